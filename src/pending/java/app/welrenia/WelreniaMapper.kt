package app.welrenia

import app.mapping2.MessageMapper
import de.torvonia.amg.odata.model.welrenia.WelreniaEntity
import de.torvonia.amg.odatamodel.model.Welrenia

object WelreniaMapper {

    /**
     * beNumber and geschlechtAlt are always set to empty strings, not copied. A missing
     * isGeschlossen becomes false. messagesAlt is mapped one message at a time, keeping its order.
     */
    fun toWelreniaModel(welrenia: WelreniaEntity): Welrenia = Welrenia(
        adresseAenderungsDatum = welrenia.adresseAenderungsDatum,
        insuranceNumber = welrenia.insuranceNumber,
        geburtsdatum = welrenia.geburtsdatum,
        gender = if (welrenia.geschlechtAlt == "1") {
            // Only the code "1" gives FEMALE; any other value, including null, gives MALE.
            Welrenia.Gender.FEMALE
        } else {
            Welrenia.Gender.MALE
        },
        grdNamensaenderungAlt = welrenia.grdNamensaenderungAlt,
        grdNamensaenderungIdAlt = welrenia.grdNamensaenderungIdAlt,
        hausnummerAlt = welrenia.hausnummerAlt,
        isCheck = welrenia.isCheck,
        isGeschlossen = welrenia.isGeschlossen ?: false,
        isPasswortInitial = welrenia.isPasswortInitial,
        land = welrenia.land,
        nachnameAlt = welrenia.nachnameAlt,
        nationalitaetAlt = welrenia.nationalitaetAlt,
        nationalityIsoAlt = welrenia.nationalityIsoAlt,
        ortAlt = welrenia.ortAlt,
        ortsteilAlt = welrenia.ortsteilAlt,
        plzAlt = welrenia.plzAlt,
        regionIDAlt = welrenia.regionIDAlt,
        statusAlt = welrenia.statusAlt,
        statusTextAlt = welrenia.statusTextAlt,
        strasseAlt = welrenia.strasseAlt,
        titelAlt = welrenia.titelAlt,
        titelKeyAlt = welrenia.titelKeyAlt,
        updateTypAlt = welrenia.updateTypAlt,
        urkundeNameAlt = welrenia.urkundeNameAlt,
        versandartAlt = welrenia.versandartAlt,
        versichertenIDAlt = welrenia.versichertenIDAlt,
        vornameAlt = welrenia.vornameAlt,
        vorsatzAlt = welrenia.vorsatzAlt,
        vorsatzKeyAlt = welrenia.vorsatzKeyAlt,
        zusatz = welrenia.zusatz,
        zusatzKeyAlt = welrenia.zusatzKeyAlt,
        beNumber = "",
        geschlechtAlt = "",
        kvnr = welrenia.kvnr,
        insuranceNumberAlt = welrenia.insuranceNumberAlt,
        countryTextAlt = welrenia.countryTextAlt,
        versandartTextAlt = welrenia.versandartTextAlt,
        buildingAlt = welrenia.buildingAlt,
        floorAlt = welrenia.floorAlt,
        roomNumberAlt = welrenia.roomNumberAlt,
        nameCoAlt = welrenia.nameCoAlt,
        messagesAlt = welrenia.messagesAlt.map { MessageMapper.map(it) },
    )
}

/*
 * Converts an odata WelreniaEntity into the Welrenia model in a single constructor call, mostly
 * renaming fields and copying their values as they are. Only a few values are transformed: gender
 * is derived from a string code, the closed flag gets a default, both resource paths are fixed,
 * and each message goes through MessageMapper.
 */
package app.welrenia

import app.mapping2.MessageMapper
import de.torvonia.amg.odata.model.welrenia.WelreniaEntity
import de.torvonia.amg.odatamodel.model.Welrenia

object WelreniaMapper {

    /**
     * resourcePath and editResourcePath are always set to empty strings, not copied. A missing
     * isGeschlossen becomes false. messages are mapped one message at a time, keeping their order.
     */
    fun toWelreniaModel(welrenia: WelreniaEntity): Welrenia = Welrenia(
        lastAddressChangeDate = welrenia.adresseAenderungsDatum,
        salutation = welrenia.anrede,
        birthDate = welrenia.geburtsdatum,
        gender = if (welrenia.geschlecht == "1") {
            // Only the exact string "1" gives FEMALE. Any other value, such as "2" or "0", falls
            // through to MALE, so the model never holds an unknown gender.
            Welrenia.Gender.FEMALE
        } else {
            Welrenia.Gender.MALE
        },
        nameChangeReason = welrenia.grdNamensaenderung,
        nameChangeReasonId = welrenia.grdNamensaenderungId,
        houseNumber = welrenia.hausnummer,
        isCheck = welrenia.isCheck,
        membershipExpired = welrenia.isGeschlossen ?: false,
        isInitialPassword = welrenia.isPasswortInitial,
        country = welrenia.land,
        lastName = welrenia.nachname,
        nationality = welrenia.nationalitaet,
        nationalityIso = welrenia.nationalityIso,
        city = welrenia.ort,
        district = welrenia.ortsteil,
        postCode = welrenia.plz,
        regionId = welrenia.regionID,
        status = welrenia.status,
        statusText = welrenia.statusText,
        street = welrenia.strasse,
        academicTitle = welrenia.titel,
        academicTitleKey = welrenia.titelKey,
        updateType = welrenia.updateTyp,
        documentName = welrenia.urkundeName,
        shippingTypeKey = welrenia.versandart,
        username = welrenia.versichertenID,
        firstName = welrenia.vorname,
        namePrefix = welrenia.vorsatz,
        namePrefixKey = welrenia.vorsatzKey,
        nameSuffix = welrenia.zusatz,
        nameSuffixKey = welrenia.zusatzKey,
        resourcePath = "",
        editResourcePath = "",
        welreniaNumber = welrenia.kvnr,
        insuranceNumber = welrenia.insuranceNumber,
        countryText = welrenia.countryText,
        shippingType = welrenia.versandartText,
        building = welrenia.building,
        floor = welrenia.floor,
        roomNumber = welrenia.roomNumber,
        nameCo = welrenia.nameCo,
        messages = welrenia.messages.map { MessageMapper.map(it) },
    )
}

package de.torvonia.amg.odata.model.welrenia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.common.network.odata.ODataNavigation
import java.time.ZonedDateTime

/**
 * Versichertendaten.
 */
@JsonClass(generateAdapter = true)
data class WelreniaEntity(
	@Json(name = "adresseAenderungsDatum")
	val adresseAenderungsDatum: ZonedDateTime?,
	@Json(name = "anrede")
	val anrede: String?,
	@Json(name = "geburtsdatum")
	val geburtsdatum: ZonedDateTime?,
	@Json(name = "geschlecht")
	val geschlecht: String?,
	@Json(name = "grdNamensaenderung")
	val grdNamensaenderung: String?,
	@Json(name = "grdNamensaenderungId")
	val grdNamensaenderungId: String?,
	@Json(name = "hausnummer")
	val hausnummer: String?,
	@Json(name = "isCheck")
	val isCheck: Boolean?,
	@Json(name = "isGeschlossen")
	val isGeschlossen: Boolean?,
	@Json(name = "isPasswortInitial")
	val isPasswortInitial: Boolean?,
	@Json(name = "kvnr")
	val kvnr: String,
	@Json(name = "land")
	val land: String?,
	@Json(name = "nachname")
	val nachname: String?,
	@Json(name = "nationalitaet")
	val nationalitaet: String?,
	@Json(name = "nationalitaet_iso")
	val nationalityIso: String?,
	@Json(name = "ort")
	val ort: String?,
	@Json(name = "ortsteil")
	val ortsteil: String?,
	@Json(name = "PLZ")
	val plz: String?,
	@Json(name = "regionID")
	val regionID: String?,
	@Json(name = "status")
	val status: Int?,
	@Json(name = "statusText")
	val statusText: String?,
	@Json(name = "strasse")
	val strasse: String?,
	@Json(name = "titel")
	val titel: String?,
	@Json(name = "titelKey")
	val titelKey: String?,
	@Json(name = "update_typ")
	val updateTyp: String?,
	@Json(name = "urkundeName")
	val urkundeName: String?,
	@Json(name = "versandart")
	val versandart: String?,
	@Json(name = "versichertenID")
	val versichertenID: String,
	@Json(name = "vorname")
	val vorname: String?,
	@Json(name = "vorsatz")
	val vorsatz: String?,
	@Json(name = "vorsatzKey")
	val vorsatzKey: String?,
	@Json(name = "zusatz")
	val zusatz: String?,
	@Json(name = "zusatzKey")
	val zusatzKey: String?,
	@Json(name = "kassenIk")
	val insuranceNumber: String?,
	@Json(name = "landText")
	val countryText: String?,
	@Json(name = "versandartText")
	val versandartText: String?,
	@Json(name = "adrzBuilding")
	val building: String?,
	@Json(name = "adrzFloor")
	val floor: String?,
	@Json(name = "adrzRoomNo")
	val roomNumber: String?,
	@Json(name = "adrzNameCo")
	val nameCo: String?,
	@ODataNavigation
	@Json(name = "versicherterToMeldungen")
	val messages: List<MyDataMessageEntity>
)

/*
 * Maps the JSON of an address-change record, whose wire keys are mostly German, onto English-named
 * properties that Moshi reads and writes. Every field but message defaults to null, so Kotlin
 * callers must pass message when constructing the class.
 */
package de.torvonia.amg.odata.model.address

import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ChangeAddressEntity (
    @Json(name = "regionId") var regionId: String? = null,
    @Json(name = "land") var country: String? = null,
    @Json(name = "plz") var postCode: String? = null,
    @Json(name = "strasse") var street: String? = null,
    @Json(name = "hausnummer") var houseNumber: String? = null,
    @Json(name = "ort") var city: String? = null,
    @Json(name = "ortsteil") var district: String? = null,
    // co
    @Json(name = "adrzNameCo") var nameCo: String? = null,
    @Json(name = "adrzBuilding") var building: String? = null,
    // Stockwerk
    @Json(name = "adrzFloor") var floor: String? = null,
    // Wohnungs-Nr.
    @Json(name = "adrzRoomNo") var roomNumber: String? = null,
    @Json(name = "aenderungsDatum") var dateOfChange: ZonedDateTime? = null,
    @Json(name = "isKlaerfall") var isCheckCase: Boolean? = null,
    @Json(name = "adrCheckPlz") var isPostCodeWrong: Boolean? = null,
    @Json(name = "adrCheckOrt") var isCityWrong: Boolean? = null,
    @Json(name = "adrCheckStr") var isStreetWrong: Boolean? = null,
    @Json(name = "adrCheckchg") var adrCheckchg: Boolean? = null,

    @Json(name = "adresseAendernToMeldung") @ODataNavigation var message: List<MyDataMessageEntity>?
)

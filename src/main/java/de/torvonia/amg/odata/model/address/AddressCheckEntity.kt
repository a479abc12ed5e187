/*
 * Holds an address and its check result as read from JSON, with German JSON keys mapped to English
 * property names. Every property is nullable and defaults to null, so any key may be absent. The
 * statusmeldung key holds a nested StatusEntity.
 */
package de.torvonia.amg.odata.model.address

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressCheckEntity(
    @Json(name = "land")
    val country: String? = null,
    @Json(name = "PLZ")
    val postCode: String? = null,
    @Json(name = "ort")
    val city: String? = null,
    @Json(name = "strasse")
    val street: String? = null,
    @Json(name = "hausnummer")
    val houseNumber: String? = null,
    @Json(name = "resultcode")
    val resultCode: String? = null,
    @Json(name = "adrCheckPlz")
    val isPostCodeWrong: Boolean? = null,
    @Json(name = "adrCheckOrt")
    val isCityWrong: Boolean? = null,
    @Json(name = "adrCheckStr")
    val isStreetWrong: Boolean? = null,
    @Json(name = "statusmeldung")
    val status: StatusEntity? = null
)

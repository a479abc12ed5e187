/*
 * Holds a vzwkId together with name and postal address fields, each bound to its German JSON key
 * for Moshi's generated adapter.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only vzwkId is non-nullable; the other ten properties may all be left null.
 */
@JsonClass(generateAdapter = true)
data class CurrentMembershipCertificateRequestEntity(
    @Json(name = "vzwkId")
    val vzwkId: String,
    @Json(name = "vzwkFreitext")
    val vzwkFreitext: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "adresszusatz")
    val addressAddition: String?,
    @Json(name = "strasse")
    val street: String?,
    @Json(name = "postfach")
    val postfach: String?,
    @Json(name = "hausnummer")
    val houseNumber: String?,
    @Json(name = "postleitzahl")
    val zip: String?,
    @Json(name = "ort")
    val city: String?,
    @Json(name = "landISO")
    val countryIso: String?,
    @Json(name = "adressefreitext")
    val addresseFreeText: String?
)

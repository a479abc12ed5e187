/*
 * Holds two required strings and two required Booleans, each read from and written to a JSON key
 * equal to its property name; none has a default.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberShipCertificateOriginCustomizingEntity(
    @Json(name = "vzwkId")
    val vzwkId: String,

    @Json(name = "vzwkBezeichnung")
    val vzwkBezeichnung: String,

    @Json(name = "vzwkFreiTextAnzeige")
    val vzwkFreiTextAnzeige: Boolean,

    @Json(name = "vzwkFreiTextPflicht")
    val vzwkFreiTextPflicht: Boolean
)

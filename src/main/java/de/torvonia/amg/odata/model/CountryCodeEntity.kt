/*
 * Holds a country's name, code and ISO code, read from the JSON keys land, landCode and landISO.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCodeEntity(
    @Json(name = "land")
    val country: String,
    @Json(name = "landCode")
    val countryCode: String,
    @Json(name = "landISO")
    val countryIso: String
)

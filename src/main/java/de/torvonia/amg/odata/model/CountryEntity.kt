/*
 * Holds a country's name, code, ISO code and nationality, read from the JSON keys land, landCode,
 * landISO and nationalitaet.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryEntity(
    @Json(name = "land")
    val country: String,
    @Json(name = "landCode")
    val countryCode: String,
    @Json(name = "landISO")
    val countryIso: String,
    @Json(name = "nationalitaet")
    val nationality: String
)

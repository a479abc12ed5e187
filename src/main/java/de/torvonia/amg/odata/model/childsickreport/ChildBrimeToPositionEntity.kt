/*
 * Holds one record of nine values read from a JSON object with German keys, each mapped by @Json
 * to an English property name. No property is nullable or has a default, so every key must be
 * present and non-null when parsed.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ChildBrimeToPositionEntity(
    @Json(name = "kvNummer")
    val kvNumber: String,
    @Json(name = "vorname")
    val firstName: String,
    @Json(name = "jahr")
    val year: String,
    @Json(name = "vonDatum")
    val fromDate: ZonedDateTime,
    @Json(name = "bisDatum")
    val toDate: ZonedDateTime,
    @Json(name = "leistungsArt")
    val serviceType: String,
    @Json(name = "leistungsArtText")
    val serviceTypeText: String,
    @Json(name = "leistungsArtInfo")
    val serviceTypeInfo: String,
    @Json(name = "genommeneTage")
    val takenDays: Int,
)

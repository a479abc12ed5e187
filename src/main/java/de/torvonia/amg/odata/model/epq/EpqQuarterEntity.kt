package de.torvonia.amg.odata.model.epq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * representation of a quarter entity
 */
@JsonClass(generateAdapter = true)
data class EpqQuarterEntity(
    @Json(name = "quartalBez")
    val description: String,
    @Json(name = "quartalBeginn")
    val start: ZonedDateTime,
    @Json(name = "quartalEnde")
    val end: ZonedDateTime,
    @Json(name = "isDefaultQuartalBeginn")
    val isDefault: Boolean
)

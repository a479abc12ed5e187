/*
 * Holds the whole timeline read from JSON: a version number, the protection ranges under
 * protectionWeeksInfo, and the weeks.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineEntity(
    val version: Int,
    @Json(name = "protectionWeeksInfo") val protectionRange: List<TimelineProtectionRangeEntity>,
    val weeks: List<TimelineWeekEntity>,
)

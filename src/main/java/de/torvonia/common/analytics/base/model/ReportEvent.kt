package de.torvonia.common.analytics.base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing a report event.
 * [supportId] is the ID of this report.
 * [sentTimeMS] is the time the report was sent in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class ReportEvent(
    @Json(name = "supportId") val supportId: String,
    @Json(name = "sentTimeMS") val sentTimeMS: Long
)

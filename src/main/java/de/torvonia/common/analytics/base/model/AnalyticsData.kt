/*
 * Holds the auto-reporting flag and the last report event; the defaults let JSON omit either
 * field.
 */
package de.torvonia.common.analytics.base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsData(
    @Json(name = "isAutoReporting") val isAutoReporting: Boolean = false,
    @Json(name = "lastReportEvent") val lastReportEvent: ReportEvent? = null
)

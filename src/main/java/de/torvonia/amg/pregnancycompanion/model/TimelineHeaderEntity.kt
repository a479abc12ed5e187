/*
 * Holds one timeline header read from JSON: a required plain or milestone type, plus optional
 * text, headline and nested asset.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineHeaderEntity(
    val type: HeaderType,
    val text: String?,
    val headline: String?,
    val asset: TimelineAssetEntity?,
) {
    @JsonClass(generateAdapter = false)
    enum class HeaderType {
        @Json(name = "plain") Plain,
        @Json(name = "milestone") Milestone,
    }
}

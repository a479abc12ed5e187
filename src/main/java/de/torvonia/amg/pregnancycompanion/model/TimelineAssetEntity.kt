/*
 * Holds one timeline asset read from JSON: its kind, a resource name taken from the key
 * androidName, and an optional aspect ratio.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineAssetEntity(
    val type: AssetType,
    @Json(name = "androidName") val name: String,
    val aspectRatio: Float?,
) {
    @JsonClass(generateAdapter = false)
    enum class AssetType {
        @Json(name = "animation") Animation,
        @Json(name = "icon") Icon,
    }
}

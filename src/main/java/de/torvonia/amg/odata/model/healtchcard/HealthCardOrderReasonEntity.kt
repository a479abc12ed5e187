/*
 * Holds one health card order reason parsed by Moshi, mapping German JSON keys to English Kotlin
 * property names.
 */
package de.torvonia.amg.odata.model.healtchcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on a missing or null "reihenfolge", while the other four keys may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class HealthCardOrderReasonEntity(
    @Json(name = "reihenfolge") val order: String,
    @Json(name = "grund") val reason: String?,
    @Json(name = "grundArt") val reasonType: String?,
    @Json(name = "isZusatzinfoNoetig") val isAdditionalInfoRequired: Boolean?,
    @Json(name = "isKartenrueckgabeNoetig") val isCardReturnRequired: Boolean?
)

/*
 * Holds one feedback submission for Moshi's generated adapter, mapping German JSON keys to English
 * properties.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvonia.common.network.odata.model.StatusEntity

/**
 * Only feedbackText, appName and appVersion are non-null; status alone has a default, so it may be
 * absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class FeedbackEntity(
    @Json(name = "regionId") val regionId: String?,
    @Json(name = "versichertenID") val welreniaId: String?,
    @Json(name = "statusmeldung") val status: StatusEntity? = null,
    @Json(name = "feedback") val feedbackText: String,
    @Json(name = "mailadrFeedb") val mailAddress: String?,
    @Json(name = "nameapp") val appName: String,
    @Json(name = "versionapp") val appVersion: String,
    @Json(name = "betriebssystem") val operatingSystem: String?,
    @Json(name = "geraetemodel") val deviceModel: String?,
    @Json(name = "kategorie") val category: String?
)

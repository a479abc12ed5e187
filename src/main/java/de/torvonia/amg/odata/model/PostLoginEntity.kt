/*
 * Carries the post-login account flags as a Moshi-generated JSON model, renaming the German wire
 * keys.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except ogsActiveMethod and regionId is non-null, and none has a default.
 */
@JsonClass(generateAdapter = true)
data class PostLoginEntity(
    @Json(name = "benutzername") val username: String,
    @Json(name = "hatGeraetcode") val hasDeviceCode: Boolean,
    @Json(name = "hatRegtan") val hasRegtan: Boolean,
    @Json(name = "ogsAktiv") val ogsActiv: Boolean,
    @Json(name = "ogsAktivMethod") val ogsActiveMethod: String?,
    @Json(name = "hatPasswortfrage") val hasPasswordQuestion: Boolean,
    @Json(name = "regionId") val regionId: String?
)

/*
 * Carries one string from the JSON key formular, stored as escapedUrl.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalFormEntity(
    @Json(name = "formular")
    val escapedUrl: String
)

/*
 * Wraps a single string, read from the JSON key helicLink, as identifier.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalFormCustomizingEntity(
    @Json(name = "helicLink")
    val identifier: String
)

/*
 * Holds a scan context with an optional description and a required, non-null "kontext" value.
 */
package de.torvonia.amg.odata.model.scanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanContextEntity(
    @Json(name = "beschreibung")
    val description: String?,
    @Json(name = "kontext")
    val context: String
)

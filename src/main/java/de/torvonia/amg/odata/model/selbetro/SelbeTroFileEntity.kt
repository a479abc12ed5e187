/*
 * Holds a required id plus an optional content, MIME type and noDisplay flag, bound to the JSON
 * keys docID, daten, mimeType and noDisplay.
 */
package de.torvonia.amg.odata.model.selbetro

import app.common.guid.Guid
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelbeTroFileEntity(
    @Json(name = "docID")
    val docId: Guid,
    @Json(name = "daten")
    val content: String?,
    @Json(name = "mimeType")
    val mimeType: String?,
    @Json(name = "noDisplay")
    val noDisplay: Boolean?
)

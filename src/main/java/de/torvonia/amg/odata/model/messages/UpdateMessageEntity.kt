/*
 * Holds the four optional message flags sent in an update, each mapped to its German JSON key by
 * the Json annotation.
 */
package de.torvonia.amg.odata.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMessageEntity(
    @Json(name = "isGelesen")
    val isRead: Boolean?,
    @Json(name = "wiederherstellen")
    val restore: Boolean?,
    @Json(name = "isArchiviert")
    val isArchiv: Boolean?,
    @Json(name = "isBestaetigt")
    val isBestaetigt: Boolean?
)

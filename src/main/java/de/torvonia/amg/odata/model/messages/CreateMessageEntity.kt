/*
 * Describes the JSON body for creating a message, mapping German wire keys such as "betreff" and
 * "empfaenger" onto Kotlin properties. Only nachrichtID and owner are non-null. Every other field
 * may be null. Attachments ride along as an OData navigation list.
 */
package de.torvonia.amg.odata.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.amg.odata.model.attachments.AttachmentEntity
import de.torvonia.common.network.odata.ODataNavigation
import app.common.guid.Guid
import java.time.ZonedDateTime

/**
 * With generated adapters, Moshi throws JsonDataException when nachrichtID or owner is absent or
 * null. Other absent keys become null. The Moshi instance must also have adapters registered for
 * ZonedDateTime and Guid, because Moshi has no built-in support for either. The ODataNavigation
 * annotation marks the backing field of attachments.
 */
@JsonClass(generateAdapter = true)
data class CreateMessageEntity(
    @Json(name = "betreff") val subject: String?,
    @Json(name = "cc") val cc: String?,
    @Json(name = "empfaenger") val empfaenger: String?,
    @Json(name = "empfaengerEmail") val empfaengerEmail: String?,
    @Json(name = "empfangenAm") val empfangenAm: ZonedDateTime?,
    @Json(name = "gesendetAm") val gesendetAm: ZonedDateTime?,
    @Json(name = "hasAnhang") val hasAnhang: Boolean?,
    @Json(name = "herkunft") val herkunft: String?,
    @Json(name = "inhalt") val content: String?,
    @Json(name = "inhaltTyp") val contentType: String?,
    @Json(name = "isAntwort") val isResponse: Boolean?,
    @Json(name = "isArchiviert") val isArchiv: Boolean?,
    @Json(name = "isBestaetigt") val isBestaetigt: Boolean?,
    @Json(name = "isBestaetigungBenoetigt") val isBestaetigungBenoetigt: Boolean?,
    @Json(name = "isDokument") val isDocument: Boolean?,
    @Json(name = "isGelesen") val isRead: Boolean?,
    @Json(name = "isInbox") val isInbox: Boolean?,
    @Json(name = "isOutbox") val isOutbox: Boolean?,
    @Json(name = "nachrichtID") val nachrichtID: Guid,
    @Json(name = "owner") val owner: String,
    @Json(name = "sender") val sender: String?,
    @Json(name = "senderEmail") val senderEmail: String?,
    @Json(name = "status") val status: Short?,
    @Json(name = "statusText") val statusText: String?,
    @Json(name = "wichtigkeit") val priority: String?,
    @Json(name = "wiederherstellen") val restore: Boolean?,
    @Json(name = "contentHTML") val isContentHtml: Boolean?,
    @Json(name = "kategorieID") val categoryId: Int?,
    @field:ODataNavigation @Json(name = "anhaenge") val attachments: List<AttachmentEntity>? = null
)

package de.torvonia.amg.odata.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.common.guid.Guid
import java.time.ZonedDateTime

/**
 * Represents a Inbox/Sent message.
 */
@JsonClass(generateAdapter = true)
data class MessageEntity(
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

    /**
     * If true, this message is an answer (reply) to a previous message.
     */
    @Json(name = "isAntwort") val isResponse: Boolean?,

    /**
     * True if archived.
     */
    @Json(name = "isArchiviert") val isArchiv: Boolean?,

    @Json(name = "isBestaetigt") val isBestaetigt: Boolean?,

    /**
     * True if this message requires confirmation.
     */
    @Json(name = "isBestaetigungBenoetigt") val isBestaetigungBenoetigt: Boolean?,

    /**
     * True if this entity is a document.
     */
    @Json(name = "isDokument") val isDocument: Boolean?,

    /**
     * True if read.
     */
    @Json(name = "isGelesen") val isRead: Boolean?,

    /**
     * True if this message is in the inbox (mail received).
     */
    @Json(name = "isInbox") val isInbox: Boolean?,

    /**
     * True if this message is in the outbox (mail sent).
     */
    @Json(name = "isOutbox") val isOutbox: Boolean?,

    /**
     * Message identifier
     */
    @Json(name = "nachrichtID") val nachrichtID: Guid,

    @Json(name = "owner") val owner: String,
    @Json(name = "sender") val sender: String?,
    @Json(name = "senderEmail") val senderEmail: String?,

    @Json(name = "status") val status: Short?,

    @Json(name = "statusText") val statusText: String?,

    /**
     * Wichtigkeit.
     */
    @Json(name = "wichtigkeit") val priority: String?,

    /**
     * Wiederherstellen.
     */
    @Json(name = "wiederherstellen") val restore: Boolean?,

    /**
     * Is HTML content.
     */
    @Json(name = "contentHTML") val isContentHtml: Boolean?,

    /**
     * Category id for entity.
     */
    @Json(name = "kategorieID") val categoryId: Int?
)

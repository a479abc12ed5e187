/*
 * Holds the display fields of one attachment; only the id is required, while name, size and MIME
 * type may be null.
 */
package de.torvonia.amg.mailboxui.attachments

import androidx.compose.runtime.Immutable
/**
 * UI model of a message attachment.
 */
@Immutable
data class Attachment(
    val attachmentId: String,
    val fileName: String?,
    val fileSize: Int?,
    val mimeType: String?
) {
    /**
     * Copies all four fields from another instance.
     */
    constructor(attachment: de.torvonia.amg.mailboxui.attachments.Attachment) : this(
        attachmentId = attachment.attachmentId,
        fileName = attachment.fileName,
        fileSize = attachment.fileSize,
        mimeType = attachment.mimeType
    )
}

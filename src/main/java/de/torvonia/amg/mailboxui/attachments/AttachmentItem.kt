package de.torvonia.amg.mailboxui.attachments

import androidx.compose.runtime.Immutable
/**
 * UI model of a message attachment.
 */
@Immutable
data class AttachmentItem(
    val attachmentId: String,
    val fileName: String?,
    val fileSize: Int?,
    val mimeType: String?
) {
    /**
     * Copies the four fields of a message attachment.
     */
    constructor(attachment: de.torvonia.amg.odatamodel.model.Attachment) : this(
        attachmentId = attachment.attachmentId,
        fileName = attachment.fileName,
        fileSize = attachment.fileSize,
        mimeType = attachment.mimeType
    )
}

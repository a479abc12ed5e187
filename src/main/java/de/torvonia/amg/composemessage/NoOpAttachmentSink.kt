package de.torvonia.amg.composemessage

import de.torvonia.amg.mailboxui.attachments.AttachmentItem

/**
 * No-op sink for attachment callbacks.
 */
internal object NoOpAttachmentSink {
    /**
     * Ignores the attachment; stands in where an attachment callback is required.
     */
    fun consume(attachment: AttachmentItem) = Unit
}

package de.torvonia.amg.composemessage

import de.torvonia.amg.mailboxui.attachments.AttachmentItem

/**
 * No-op handler for attachment callbacks.
 */
internal object NoOpAttachmentHandler {
    /**
     * Ignores the attachment; stands in where an attachment callback is required.
     */
    fun consume(attachment: AttachmentItem) = Unit
}

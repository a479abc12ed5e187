/*
 * Wraps one attachment as a callback that, when given a ComposeAttachmentHandler, asks that
 * handler to remove the attachment.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.odatamodel.model.Attachment

internal class AttachmentAction(private val attachment: Attachment) :
    (ComposeAttachmentHandler) -> Unit {
    override fun invoke(handler: ComposeAttachmentHandler) {
        handler.removeAttachment(attachment)
    }
}

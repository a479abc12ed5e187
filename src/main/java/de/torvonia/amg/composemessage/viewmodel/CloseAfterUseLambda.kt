/*
 * Invoking an instance closes the ComposeAttachmentHandler it is given.
 */
package de.torvonia.amg.composemessage.viewmodel

internal class CloseAfterUseLambda : (ComposeAttachmentHandler) -> Unit {
    override fun invoke(handler: ComposeAttachmentHandler) {
        handler.close()
    }
}

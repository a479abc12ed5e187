/*
 * Returns true when the attachment error was a ComposeMessageUseCaseException, first showing the
 * unsupported-attachment message on the view model; other errors return false without any message.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.R
import de.torvonia.amg.composemessage.usecases.AttachmentResult
import de.torvonia.amg.composemessage.usecases.ComposeMessageUseCaseException
import de.torvonia.common.core.android.Message

private class UnsupportedAttachmentCheck(
    private val attachmentResult: AttachmentResult,
    private val viewModel: ComposeMessageViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The result must be AttachmentResult.Error, or this cast throws ClassCastException.
        val error = (attachmentResult as AttachmentResult.Error).throwable as? ComposeMessageUseCaseException
        if (error != null) {
            viewModel.showMessage(Message.Id(R.string.unsupported_attachment_error))
        }
        return error != null
    }
}

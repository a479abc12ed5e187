/*
 * Suspending helper that removes the attachment with the given label through the view model's
 * attachment use case and returns that result.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.usecases.AttachmentResult

internal suspend fun deleteAttachmentCoroutine(
    label: String,
    viewModel: ComposeMessageViewModel
): AttachmentResult {
    return viewModel.attachmentUseCase.removeAttachment(label)
}

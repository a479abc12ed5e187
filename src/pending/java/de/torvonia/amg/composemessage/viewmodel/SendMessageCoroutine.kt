/*
 * Sends the composed message through the view model's sendMail, or shows an internal error dialog
 * when a required input is missing.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.R
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog

internal suspend fun sendMessageCoroutine(
    state: ComposeMessageState?,
    latestAttachments: List<Attachment>?,
    mode: ComposeMessageMode?,
    viewModel: ComposeMessageViewModel
) {
    // All three inputs are required; if any is null, nothing is sent, and dismissing the dialog
    // resets the loading state.
    if (state == null || latestAttachments == null || mode == null) {
        viewModel.loadingState.value = ErrorDialog(
            message = Message.Id(R.string.internal_error),
            onDismiss = SendErrorDismissAction(viewModel)
        )
    } else {
        // Attachments come from the latestAttachments argument rather than from the state, and
        // whether a draft was loaded is checked at send time.
        viewModel.sendMail.send(
            mode,
            state.subjectText,
            state.messageBody,
            latestAttachments,
            viewModel.isDraftLoaded(),
            state.categoryValue
        )
    }
}

/*
 * Handles a failed draft save by putting an error dialog into the loading state and also posting
 * the same message through showMessage, then returning true.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog

internal class SaveDraftErrorAction(private val viewModel: ComposeMessageViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        // Dismissing this dialog clears the loading state again through DismissDialogAction.
        viewModel.loadingState.value = ErrorDialog(
            message = Message.Id(R.string.mailbox_compose_save_draft_error),
            onDismiss = DismissDialogAction(viewModel)
        )
        viewModel.showMessage(
            Message.Id(R.string.mailbox_compose_save_draft_error)
        )
        return true
    }
}

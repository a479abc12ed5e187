/*
 * Dismiss callback for the send error dialog: whatever action is passed, it resets the view
 * model's loading state to null.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.common.ui.compose.components.dialogs.CustomDialog

internal class SendErrorDismissAction(private val viewModel: ComposeMessageViewModel) :
    (CustomDialog.DialogAction) -> Unit {

    override fun invoke(action: CustomDialog.DialogAction) {
        viewModel.loadingState.value = null
    }
}

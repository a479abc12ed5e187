/*
 * Dialog callback that ignores which action fired and sets the view model's loading state to null,
 * clearing any dialog held there.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.common.ui.compose.components.dialogs.CustomDialog

internal class DismissDialogAction(private val viewModel: ComposeMessageViewModel) :
    (CustomDialog.DialogAction) -> Unit {
    override fun invoke(action: CustomDialog.DialogAction) {
        viewModel.loadingState.value = null
    }
}

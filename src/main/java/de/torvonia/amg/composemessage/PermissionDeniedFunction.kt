package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel

/**
 * Delegate a denied permission to the ViewModel.
 */
internal class PermissionDeniedFunction internal constructor(
    private val viewModel: ComposeMessageViewModel,
) {
    fun notifyPermissionDenied() {
        // No local handling; the ViewModel decides how to react to the denial.
        viewModel.showScannerDialog()
    }
}

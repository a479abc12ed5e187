package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel

/**
 * Delegate the back click to the ViewModel.
 */
internal class BackClickFunction internal constructor(
    private val viewModel: ComposeMessageViewModel,
) {
    fun notifyBackClick() {
        // Only forwards the click; navigation decisions belong to the ViewModel.
        viewModel.onBackPressed()
    }
}

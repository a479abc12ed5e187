package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel

/**
 * Delegate message text changes to the ViewModel.
 */
internal class MessageChangeFunction internal constructor(
    private val viewModel: ComposeMessageViewModel,
) {
    fun notifyMessageChange(message: String) {
        // Forwards every change unfiltered, including an empty message.
        viewModel.onMessageChanged(message)
    }
}

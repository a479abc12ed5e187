package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel

/**
 * Delegate the send action to the ViewModel.
 */
internal class SendClickFunction internal constructor(
    private val viewModel: ComposeMessageViewModel,
) {
    fun notifySendClick() {
        // Sends nothing directly; the ViewModel decides what a send click does.
        viewModel.onSendClick()
    }
}

/*
 * Shows or hides the view model's progress dialog with the draft-check text, following the Boolean
 * it is invoked with.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.R

internal class DraftCheckLambda(
    private val viewModel: ComposeMessageViewModel
) : (Boolean) -> Unit {
    override fun invoke(isChecking: Boolean) {
        onDraftCheckFinished(isChecking)
    }

    private fun onDraftCheckFinished(isChecking: Boolean) {
        viewModel.setProgressDialog(isChecking, R.string.checking_for_message_draft)
    }
}

/*
 * Callback that applies a new compose mode to the current state through the view model and
 * republishes the state.
 */
package de.torvonia.amg.composemessage.viewmodel

import androidx.lifecycle.MutableLiveData

internal class ModeUpdater(
    private val stateLiveData: MutableLiveData<ComposeMessageState>,
    private val viewModel: ComposeMessageViewModel
) : (ComposeMessageMode) -> Unit {

    override fun invoke(newMode: ComposeMessageMode) {
        // While the state is null, nothing is published and the mode is discarded.
        stateLiveData.value = stateLiveData.value?.let {
            viewModel.withModeOf(it, newMode)
        }
    }
}

/*
 * Callback that writes a sending flag into the current compose state through withSendingOf and
 * republishes it.
 */
package de.torvonia.amg.composemessage.viewmodel

import androidx.lifecycle.MutableLiveData

internal class BooleanUpdater(
    private val stateLiveData: MutableLiveData<ComposeMessageState>,
    private val viewModel: ComposeMessageViewModel
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // A null state is left null, so a flag that arrives before the first state is lost.
        stateLiveData.value = stateLiveData.value?.let {
            viewModel.withSendingOf(it, value)
        }
    }
}

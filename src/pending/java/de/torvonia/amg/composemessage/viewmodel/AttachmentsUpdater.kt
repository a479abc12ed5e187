/*
 * Callback that merges a new attachment list into the current compose state through the view model
 * and publishes the result.
 */
package de.torvonia.amg.composemessage.viewmodel

import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.odatamodel.model.Attachment

internal class AttachmentsUpdater(
    private val stateLiveData: MutableLiveData<ComposeMessageState>,
    private val viewModel: ComposeMessageViewModel
) : (List<Attachment>) -> Unit {

    override fun invoke(values: List<Attachment>) {
        // If the LiveData holds no state yet, the value stays null and the attachments are
        // dropped.
        stateLiveData.value = stateLiveData.value?.let {
            viewModel.withAttachmentsOf(it, values)
        }
    }
}

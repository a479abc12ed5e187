/*
 * Defines the contract between a generic document list view and its presenter, which publishes
 * state as StateFlows and receives user actions.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import io.gallero.genericdocument.entity.GenericDocument
import kotlinx.coroutines.flow.StateFlow

interface GenericDocumentListView {
    interface Presenter {
        fun submitButtonClick()

        fun observeLoading(): StateFlow<Boolean>
        fun observeDocuments(): StateFlow<List<GenericDocument>>
        fun observeProgress(): StateFlow<Double>

        fun onBackPressed()
        fun onScanClicked()
        fun onDeleteClicked()
    }

    fun bindViewModel(viewModel: Presenter)
}

package io.gallero.sdk.ui.view.genericdocument.list

import io.gallero.genericdocument.entity.GenericDocument
import kotlinx.coroutines.flow.t0_2

interface GenericDocumentListView {
    /**
     * Receives the view's user actions and exposes loading state, documents and progress for the
     * view to observe.
     */
    interface Presenter {
        fun onStart()

        fun observeLoading(): t0_2<Boolean>
        fun observeDocuments(): t0_2<List<GenericDocument>>
        fun observeProgress(): t0_2<Double>

        fun onBackPressed()
        fun onScanClicked()
        fun onDeleteClicked()
    }

    fun setPresenter(presenter: Presenter)
}

package io.gallero.sdk.ui.view.genericdocument.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.results.WrappingResultCache
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.view.genericdocument.DocumentRecognitionState
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentScanController
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentScanState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LoggerFactory

class GenericDocumentFieldListViewModel(
    private val scanningSession: GenericDocumentScanController,
    private val resultRepository: WrappingResultCache<Any>
) : ViewModel(), GenericDocumentListView.Presenter, EventBus by EventBusImpl() {
    private val documents: MutableStateFlow<List<GenericDocument>> = MutableStateFlow(listOf())
    private val progress: MutableStateFlow<Double> = MutableStateFlow(0.0)
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Mirrors each recognition state into the flows. Once an error is logged the collection ends
     * and no further states arrive.
     */
    init {
        scanningSession.getState().onEach {
            updateFields(it)
        }.catch {
            LoggerFactory.getLogger().logException(it)
        }.launchIn(viewModelScope)
    }

    private fun updateFields(state: DocumentRecognitionState) {
        progress.value = state.averageConfidence
        // Replaces the list with a snapshot of the map's values, in the map's iteration order.
        documents.value = state.documents.values.toList()
    }

    override fun onScanClicked() {
        scanningSession.reset()
    }

    override fun onDeleteClicked() {
        scanningSession.setTorchEnabled(true)
        loading.value = true
    }

    override fun onBackPressed() {
        scanningSession.setTorchEnabled(false)
        loading.value = false
    }

    override fun submitButtonClick() {
        // Results are wrapped at click time, before the coroutine starts, so later scans do not
        // change this emission.
        // The cache wraps documents, so each wrapper is one of a GenericDocument.
        @Suppress("UNCHECKED_CAST")
        val result = scanningSession.getScannedDocuments().map { resultRepository.wrapResult(it) as ResultWrapper<GenericDocument> }
        // Runs in viewModelScope, so the emission is cancelled if the view model is cleared first.
        viewModelScope.launch {
            emit(GenericDocumentScanState.DocumentScanningFinished(result))
        }
    }

    override fun observeProgress(): MutableStateFlow<Double> {
        return progress
    }

    override fun observeLoading(): MutableStateFlow<Boolean> {
        return loading
    }

    override fun observeDocuments(): MutableStateFlow<List<GenericDocument>> {
        return documents
    }
}

/*
 * Collects barcodes from a scanning session into a selection list that the UI observes, and
 * reports each change and the final result as events. Results from BarcodeResultFlow pass through
 * selectRecognizedItems, where the paused and manual-only flags and the current BarcodeFilter
 * decide what is added. Taps toggle single items through onBarcodeSelected, and the highlight
 * delegate matches items by format and text. When a BarcodeFormatter is injected, items appear at
 * once and are swapped for their formatted versions later on the io dispatcher. Events go out
 * through the wrapped EventBusImpl.
 */
package io.gallero.sdk.ui.view.barcode.batch

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode.BarcodeFilter
import barcode.DefaultBarcodeFilter
import dispatchers.DispatchersProvider
import barcode.config2.BarcodeFormatter
import io.gallero.sdk.barcode.entity.BarcodeFormattedData
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow
import io.gallero.sdk.ui.view.barcode.BarcodeScanEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LoggerFactory

internal class BraroTecListViewModel @Inject constructor(
    private val dataMapper: BarcodeFormatter?,
    barcodeScanningSession: BarcodeResultFlow,
    private val dispatchersProvider: DispatchersProvider
) : ViewModel(), WelbeRenContract.View2, EventBus {

    private val eventHandler = EventBusImpl()

    /*  Barcodes selected so far in the current scanning session.
     */
    private val selectedItemsFlow = MutableStateFlow(listOf<BarcodeItem>())
    /**
     * Returns the mutable backing flow itself, so a holder of the interface can also write the
     * selection.
     */
    override val barcodeItemsFlow: MutableStateFlow<List<BarcodeItem>> get() = selectedItemsFlow

    private var paused = false
    private var manualSelectionOnly = false
    /**
     * Holds only a DefaultBarcodeFilter until showError replaces it, so the null-safe calls below
     * never see null.
     */
    private var barcodeFilter: BarcodeFilter? = null

    override val polygonsViewCallback = object : BarcodePolygonsView.BarcodeHighlightDelegate {
        override fun isSelected(barcodeItem: BarcodeItem): Boolean {
            return selectedItemsFlow.value.any {
                // Matches on format plus text with extension rather than object equality, so a
                // fresh scan of an already chosen code is highlighted too.
                it.barcodeFormat == barcodeItem.barcodeFormat && it.getTextWithExtension() == barcodeItem.getTextWithExtension()
            }
        }
    }

    init {
        barcodeFilter = barcodeFilter ?: DefaultBarcodeFilter()

        // An exception is logged in catch and ends this collection, so later session results are
        // no longer processed.
        barcodeScanningSession.getResults()
            .filterNot { it.barcodeItems.isEmpty() }
            .map { selectRecognizedItems(it.barcodeItems, false) }
            .catch { LoggerFactory.getLogger().logException(it) }
            .flowOn(dispatchersProvider.default)
            .launchIn(viewModelScope)
    }

    /**
     * Sets manual selection mode on/off
     */
    override fun setScanningEnabled(enabled: Boolean) {
        this.manualSelectionOnly = enabled
    }

    /**
     * Emits the selected barcodes as the finished scan result
     */
    override fun resumeScanning() {
        viewModelScope.launch {
            emit(BarcodeScanEvent.BarcodesScanFinished(selectedItemsFlow.value))
        }
    }

    /**
     * Clears the selected barcodes
     */
    override fun onCameraReady() {
        selectedItemsFlow.value = emptyList()
    }

    /**
     * Stops taking over scanned barcodes
     */
    override fun onPause() {
        paused = true
    }

    /**
     * Emits the selected barcodes as the finished scan result
     */
    override fun onFinished() {
        resumeScanning()
    }

    /**
     * Deselects the barcode if it is already selected, otherwise selects it
     */
    override fun onBarcodeSelected(selected: BarcodeItem) {
        // Looks up the stored item, so the removal below deletes the instance already in the list.
        selectedItemsFlow.value
            .firstOrNull { it.barcodeFormat == selected.barcodeFormat && it.getTextWithExtension() == selected.getTextWithExtension() }
            ?.let { barcodeItem -> onBarcodeDeselected(barcodeItem) }
            ?: run {
                // Runs in a coroutine because selecting may emit an event, which suspends.
                viewModelScope.launch { selectRecognizedItems(listOf(selected), true) }
            }
    }

    /**
     * Removes the barcode from the selection
     */
    override fun onBarcodeDeselected(barcodeItem: BarcodeItem) {
        selectedItemsFlow.update { it.minus(barcodeItem) }
    }

    private suspend fun selectRecognizedItems(barcodeItems: List<BarcodeItem>, isManualSelection: Boolean) {
        // A tap is taken unless paused. A scanned result is taken only when manual-only mode is
        // off and the session is not paused.
        if ((isManualSelection || manualSelectionOnly.not()) && paused.not()) {
            val itemsToProcess = barcodeItems
                .filter { item -> barcodeFilter?.acceptWith(item, selectedItemsFlow.value) == true }

            if (itemsToProcess.isNotEmpty()) {
                if (dataMapper == null) {
                    addFormattedItems(itemsToProcess)
                } else {
                    addItemsWithMapper(itemsToProcess, dataMapper)
                }
                // Sent once per call that added at least one item, never when the filter rejected
                // them all.
                emit(BarcodeScanEvent.BarcodesScanCancelled)
            }
        }
    }

    private fun addFormattedItems(itemsToProcess: List<BarcodeItem>) {
        itemsToProcess
            .map { BarcodeItem(it, BarcodeFormattedData(it.barcodeFormat.name, it.getTextWithExtension())) }
            .forEach { item -> selectedItemsFlow.update { it + item } }
    }

    private fun addItemsWithMapper(itemsToProcess: List<BarcodeItem>, dataMapper: BarcodeFormatter) {
        // Raw items are shown right away, and formatting happens afterwards.
        selectedItemsFlow.update { it + itemsToProcess }
        // Replaces the added items by their formatted versions once the mapper is done
        flow {
            itemsToProcess.forEach { item ->
                val updated = BarcodeItem(item, dataMapper.format(item))
                selectedItemsFlow.update { list ->
                    if (list.contains(item)) list.replaceElement(item, updated) else list
                }
            }
            // The single emission lets launchIn collect the flow, so the work above runs on the io
            // dispatcher.
            emit(Unit)
        }.take(1)
            .catch { LoggerFactory.getLogger().logException(it) }
            .flowOn(dispatchersProvider.io)
            .launchIn(viewModelScope)
    }

    private fun <E> List<E>.replaceElement(old: E, new: E): List<E> {
        // Replaces every element equal to old, not just the first.
        return map { if (it == old) new else it }
    }

    override suspend fun <T : Event> emit(event: T) = eventHandler.emit(event)

    override val events get() = eventHandler.events

    override fun showError(barcodeFilter: BarcodeFilter) {
        this.barcodeFilter = barcodeFilter
    }

    override fun clearOverlay() {
        // Lifts the pause set by onPause, so new results are taken again.
        paused = false
    }
}

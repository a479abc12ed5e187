package de.torvonia.common.features.scannercore.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.network3.NetworkStatus
import cafe.adriel.voyager.navigator.Navigator
import de.torvonia.common.core.FileSizeFormatter
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.features.scannercore.domain.PageStore
import de.torvonia.common.features.scannercore.screens.ScannerOverviewScreen
import de.torvonia.common.features.scannercore.screens.ScannerPreviewScreen
import de.torvonia.common.features.scannercore.screens.ScannerSortScreen
import de.torvonia.common.features.scannercore.util.BitmapLoader
import de.torvonia.common.features.scannercore.util.DocumentHelper
import de.torvonia.common.features.scannercore.util.components.ScannerPermissionDeniedDialog
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.ui.compose.util.ComposableContent
import io.gallero.sdk.persistence.Page
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.message.ErrorNotice

/**
 * State and actions of the scanner screens: the pages taken so far (kept in [pageStore]), the
 * selected page, the size check of the resulting PDF and the way back to the caller.
 */
class ScannerViewModel(
    private val bitmapLoader: BitmapLoader,
    private val pageStore: PageStore,
    private val documentHelper: DocumentHelper,
    private val dispatchers: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val networkStatus: NetworkStatus,
    private val scannerParameter: ScannerParameter,
) : ViewModel() {

    /** Calls on the hosting activity: start a scan, edit a page, close. */
    val viewEvents = ViewBroadcaster<ScannerCallbacks>()

    /** Moves between the scanner screens. */
    val navigationEvents = ViewBroadcaster<Navigator>()

    private val _state = MutableLiveData(ScannerState(scannerParameter = scannerParameter))
    val state: LiveData<ScannerState> = _state

    private val _buttonState = MutableLiveData(ScannerInfoButtonState())
    val buttonState: LiveData<ScannerInfoButtonState> = _buttonState

    private val _snackbarState = MutableLiveData<ScannerViewState>(ScannerViewState.Hidden)
    val snackbarState: LiveData<ScannerViewState> = _snackbarState

    private val _dialog = MutableLiveData<ComposableContent?>(null)
    val dialog: LiveData<ComposableContent?> = _dialog

    init {
        refreshDocuments()
    }

    private val currentState: ScannerState
        get() = _state.value ?: ScannerState(scannerParameter = scannerParameter)

    private fun selectedPage(): Page? =
        currentState.documentList.getOrNull(currentState.selectedIndex)?.let { pageStore.findPage(it.pageId) }

    /**
     * Rebuilds the page list from the page store. The selection stays on its index, moves to the
     * last page when [selectLast] is set, and is cleared when there are no pages.
     */
    private fun refreshDocuments(selectLast: Boolean = false) {
        val documents = pageStore.getPageViewModels()
        val state = currentState
        val selectedIndex = when {
            documents.isEmpty() -> -1
            selectLast -> documents.lastIndex
            else -> state.selectedIndex.coerceIn(0, documents.lastIndex)
        }
        _state.value = state.copy(
            documentList = documents,
            selectedIndex = selectedIndex,
            isOnline = networkStatus.isOnline(),
            cropButtonEnabled = documents.isNotEmpty(),
            deleteButtonEnabled = documents.isNotEmpty(),
            sortButtonEnabled = documents.size > 1,
            addButtonEnabled = scannerParameter.allowMultiple || documents.isEmpty(),
        )
        // "Übernehmen" opens the overview as soon as there are pages; the overview works out the PDF's size.
        _buttonState.value = (_buttonState.value ?: ScannerInfoButtonState()).copy(buttonEnabled = documents.isNotEmpty())
    }

    /** Adds the pages of a camera, gallery or PDF result to the page store. */
    fun onMediaResult(result: ScannerMediaResult) {
        viewModelScope.launch {
            when (result) {
                is ScannerMediaResult.Camera -> result.data.forEach { pageStore.addPage(it) }
                is ScannerMediaResult.Photos -> withContext(dispatchers.io) {
                    bitmapLoader.loadBitmaps(result.data).forEach { bitmap ->
                        bitmap.onSuccess { pageStore.addBitmap(it) }
                    }
                }
                is ScannerMediaResult.Document -> {
                    val pageIds = documentHelper.getPagesFromDocument(result.data)
                    withContext(dispatchers.io) { pageIds.forEach { pageStore.addPageById(it) } }
                }
            }
            refreshDocuments(selectLast = true)
        }
    }

    fun onSheetDismiss() {
        _snackbarState.value = ScannerViewState.Hidden
    }

    fun onItemClick(index: Int) {
        _state.value = currentState.copy(selectedIndex = index)
    }

    /** Opens the selected page for cropping; the result comes back through [onCropResult]. */
    fun onCropDocumentClick() {
        val page = selectedPage() ?: return
        viewEvents.dispatch { addPage(page) }
    }

    fun onCropResult(page: Page?) {
        page ?: return
        pageStore.upsertPage(page)
        refreshDocuments()
    }

    fun onDeleteDocumentClick() {
        val page = selectedPage() ?: return
        pageStore.removePage(page)
        refreshDocuments()
    }

    fun onSortDocumentClick() {
        navigationEvents.dispatch { push(ScannerSortScreen()) }
    }

    fun onDocumentsSorted(documents: List<ScannerDocument>) {
        pageStore.reorderPages(documents)
        refreshDocuments()
        navigationEvents.dispatch { pop() }
    }

    /** Goes to the overview and works out the size of the PDF that would be sent. */
    fun onOverviewClick() {
        refreshDocuments()
        _snackbarState.value = if (networkStatus.isOnline()) ScannerViewState.Hidden else ScannerViewState.Empty
        _buttonState.value = ScannerInfoButtonState(isCalculating = true)
        navigationEvents.dispatch { push(ScannerOverviewScreen()) }
        viewModelScope.launch {
            val size = documentHelper.getDocumentByteArray()?.size
            val maxUploadSize = scannerParameter.maxUploadSize
            val tooLarge = size != null && maxUploadSize != null && size > maxUploadSize
            _buttonState.value = ScannerInfoButtonState(
                fileSize = size ?: 0,
                isCalculating = false,
                infoText = FileSizeFormatter.format(size).orEmpty(),
                infoError = size == null || tooLarge,
                buttonEnabled = size != null && !tooLarge && networkStatus.isOnline(),
                buttonReason = if (!networkStatus.isOnline()) ErrorNotice.OfflineError else ErrorNotice.UnknownError,
            )
        }
    }

    fun onDocumentPreviewClick(page: Int) {
        navigationEvents.dispatch { push(ScannerPreviewScreen(page)) }
    }

    /** The PDF made of the current pages, as bytes; null if it could not be made. */
    fun pdfBytes(): LiveData<ByteArray?> = liveData {
        emit(documentHelper.getDocumentByteArray())
    }

    /** Hands the pages back to the caller of the scanner. */
    fun onSubmitClick() {
        viewEvents.dispatch { startScan(scannerParameter, Activity.RESULT_OK) }
    }

    fun onPermissionDenied() {
        _dialog.value = ScannerPermissionDeniedDialog(onClose = { _dialog.value = null })
    }

    fun onBackClick() {
        navigationEvents.dispatch { pop() }
    }

    fun onCloseClick() {
        viewEvents.dispatch { close() }
    }
}

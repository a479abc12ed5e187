/*
 * Holds the state of a multi-object scanning screen and turns each captured image into saved
 * pages. A captured image goes to the detect-and-save use case, and each batch of pages it emits
 * is added to one shared list. After that, either the page count is updated so scanning continues,
 * or a SaveAndFinish event carrying that list is sent. Save, cancel and licence failures reach the
 * screen only as events on the flow of the embedded event bus.
 */
package io.gallero.sdk.ui.view.multiple_objects

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import detection.ObjectDetector
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import io.gallero.sdk.util.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LoggerFactory

class BusinessCardsScannerViewModel(
    override val scanner: ObjectDetector,
    private val detectSaveUseCase: DetectSaveMultipleObjectsUseCase
) : ViewModel(), MultipleObjectsScannerView.ScannerViewModel, EventBus {

    override val saving = MutableStateFlow(false)

    override val finishing = MutableStateFlow(false)

    /**
     * Upper bound on saved pages before a snap ends the session; null means no bound, and only
     * setMaxPageCount sets it.
     */
    private var maxPageCount: Int? = null

    override val multiPage: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun toggleMultiPage() {
        multiPage.value = !multiPage.value
    }

    override val processing = MutableStateFlow(false)

    override val flashOn = MutableStateFlow(false)

    override val pageCount = MutableStateFlow(0)

    private var savingJob: Job? = null

    override var scanEnabled: Boolean = true

    // logger
    @Suppress("RemoveExplicitTypeArguments")
    private val loggerLazy: Lazy<Logger> = lazy<Logger> { LoggerFactory.getLogger() }
    private val logger: Logger by loggerLazy

    /**
     * Every event, whether from the emit override or from the click handlers, goes through this
     * one dispatcher and so appears on the same flow.
     */
    private val eventDispatcher: EventBusImpl = EventBusImpl()
    override val events: SharedFlow<Event>
        get() = eventDispatcher.events

    override suspend fun <T : Event> emit(event: T) {
        eventDispatcher.emit(event)
    }

    override fun onSaveClicked() {
        viewModelScope.launch {
            sendSaveEvent()
        }
    }

    override fun onCancelClicked() {
        viewModelScope.launch {
            sendCancelEvent()
        }
    }

    /**
     * Each snap cancels the collection started by the previous snap before starting its own, but
     * pages that snap already added to savedPages stay.
     */
    override fun onImageSnapped(image: ByteArray, captureInfo: CaptureInfo) {
        viewModelScope.launch {
            // Set before the work starts; it is reset on error or when scanning continues, but
            // stays true once a SaveAndFinish event is sent.
            processing.value = true
            savingJob?.cancel()
            // flowOn puts detection and saving on Default, the list updates run on the main
            // thread, and launchIn ends collection when the ViewModel is cleared.
            savingJob = detectSaveUseCase.detectAndSave(image, captureInfo)
                .flowOn(Dispatchers.Default)
                .onEach {
                    savedPages.addAll(it)
                    // A null limit makes the let yield null, and null != false is true, so only
                    // the flash flag decides; with a limit of 3, a list grown to 2 continues,
                    // while one grown to 3 gives false and finishes.
                    if (flashOn.value && maxPageCount?.let { savedPages.size < it } != false) {
                        // report progress and keep scanning
                        processing.value = false
                        pageCount.value = savedPages.size
                    } else {
                        // finish with the pages saved so far
                        emit(ScannerEvent.SaveAndFinish(snappedObjects = savedPages))
                    }
                }
                .catch {
                    // An error from detection or saving ends this snap's flow without sending an
                    // event; pages collected earlier are kept.
                    processing.value = false
                    logger.logException(it)
                }
                .launchIn(viewModelScope)
        }
    }

    override fun onLicenseInvalid() {
        viewModelScope.launch {
            emit(SealedEvent.Confirmed)
        }
    }

    override fun toggleFlash() {
        flashOn.value = !flashOn.value
    }

    override fun startScan(params: ObjectDetector.DetectorParams) {
        scanner.setParams(params)
    }

    /**
     * Collects pages across all snaps for the life of the ViewModel; this same list object is
     * passed in every SaveAndFinish event.
     */
    private val savedPages: MutableList<Page> = mutableListOf()

    fun setMaxPageCount(count: Int) {
        maxPageCount = count
    }

    private suspend fun sendSaveEvent() {
        // Sends whatever has been collected, which is an empty list if no snap has produced pages
        // yet.
        emit(ScannerEvent.SaveAndFinish(snappedObjects = savedPages))
    }

    private suspend fun sendCancelEvent() {
        emit(SealedEvent.Dismissed)
    }

    fun setFlashOn(on: Boolean) {
        flashOn.value = on
    }

    fun setMultiPage(on: Boolean) {
        multiPage.value = on
    }
}

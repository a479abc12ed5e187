/*
 * Runs a document-capture camera screen: it holds the screen's state in state and shared flows
 * that the camera view reads and writes through the CameraControls methods, and it turns each
 * captured frame into a saved draft page. A frame from processFrame is saved on a background
 * dispatcher, optionally filtered, and appended to snappedPages. The ViewModel then either keeps
 * capturing or finalizes all snapped pages. Outcomes leave through emit() on the delegated event
 * bus: CloseSnapping on success, Dismissed after a failure or a back press, and Confirmed when the
 * license is reported invalid.
 */
package io.gallero.sdk.ui.view.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import app.imaging.FilterType
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageProcessor
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import dispatchers.DispatchersProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The EventBusImpl delegate supplies emit(), which carries the SealedEvent and CameraAction
 * results. The CameraControls overrides expose the mutable flows themselves, so callers can change
 * state directly.
 */
class DocumentScannerCameraViewModel @Inject constructor(
    private val scanner: ContourDetector,
    private val saveTakenPictureUseCase: TakenPictureSaver,
    private val filterDraftDocumentPageUseCase: DraftPageFilterUseCase,
    private val removeDraftPageUseCase: RemoveDraftPageUseCase,
    private val finalizePagesUseCase: FinalizePagesUseCase,
    private val dispatchersProvider: DispatchersProvider
) : ViewModel(), CameraView.CameraControls, EventBus by EventBusImpl() {

    /* ------------------------------------------------------------------
       STATE
    ------------------------------------------------------------------ */

    private val logger: Logger = LoggerFactory.getLogger()

    private val shutterEnabled = MutableStateFlow(false)
    private val snappingEnabled = MutableStateFlow(false)
    private val torchAvailable = MutableStateFlow(false)
    private val snappedPages = MutableStateFlow<List<Page>>(emptyList())
    /**
     * Started eagerly in viewModelScope, so it tracks snappedPages from construction with an
     * initial value of 0. For example, after three pages are appended it reads 3.
     */
    private val pageCountFlow =
        snappedPages
            .map { it.size }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val autoSnapEnabled = MutableStateFlow(false)
    private val flashAvailable = MutableStateFlow(true)
    private val snappingAllowed = MutableStateFlow(false)
    private val loading = MutableStateFlow(true)
    private val contourVisible = MutableStateFlow(false)
    private val cameraOpened = MutableStateFlow(false)
    private val detectionResult = MutableStateFlow(FilterType.NONE)
    /**
     * Stays null until setScaleFactor stores a zoom value.
     */
    private val zoomLevel = MutableStateFlow<Float?>(null)
    /**
     * Both shared flows use the default settings, with no replay and no buffer. Emission suspends
     * until every current collector has received the value, and values emitted with no collector
     * are lost.
     */
    private val detectionStatusFlow = MutableSharedFlow<DetectionStatus>()
    private val pageOutputFlow = MutableSharedFlow<Unit>()

    // Internal flags
    private var autoCaptureEnabled = false
    /**
     * Holds the most recent save, so that a new frame can cancel a save that has not finished.
     */
    private var saveJob: Job? = null
    /**
     * A null limit means the page count is not checked when deciding whether to keep capturing.
     */
    private var pageLimit: Int? = null
    private var keyCode: Int? = null
    private var scaleFactor = 1.0f
    /**
     * Starts at the PageProcessor default until setDocumentImageSizeLimit replaces it. It is read
     * when each frame is saved.
     */
    private var documentImageSizeLimit: PageProcessor.Configuration.Size =
        PageProcessor.Configuration.default.documentImageSizeLimit


    /* ------------------------------------------------------------------
       INITIALIZATION
    ------------------------------------------------------------------ */

    init {
        // These calls run the same 0–100 checks as the public setters and push the default scores
        // into the detector at construction.
        setAcceptedAngleScore(ACCEPTED_ANGLE_SCORE)
        setAcceptedSizeScore(ACCEPTED_SIZE_SCORE)
    }

    /* ------------------------------------------------------------------
       LOGIC
    ------------------------------------------------------------------ */

    private fun finalizePagesAndClose() {
        // The page list is read when the coroutine starts, so every step inside this call works on
        // the pages snapped so far.
        viewModelScope.launch {
            // The catch completes the flow normally, so a flag keeps the CloseSnapping emit below
            // from running after a failure.
            var failed = false
            finalizePagesUseCase.finalizePages(observeSnappedPages().value).catch {
                failed = true
                logger.logException(it)
                // On failure, the draft pages are deleted before Dismissed is emitted. collect()
                // waits for the removal to complete first.
                removeDraftPageUseCase.removeDraftPages(observeSnappedPages().value).collect()
                this@DocumentScannerCameraViewModel.emit(SealedEvent.Dismissed)
            }.collect()
            if (!failed) emit(CameraAction.CloseSnapping(observeSnappedPages().value))
        }
    }

    private fun storePageInDraftRepository(frame: ByteArray, info: CaptureInfo) {
        // Cancelling drops any unfinished save, so the frame that save belonged to never becomes a
        // page.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            saveTakenPictureUseCase.saveTakenPicture(
                frame, info, scaleFactor, documentImageSizeLimit = documentImageSizeLimit
            ).map {
                // The filter is read when the save result arrives, not when the frame was
                // captured.
                val filter = observeDetectionResult().value
                val page =
                    if (filter != FilterType.NONE) filterDraftDocumentPageUseCase.applyFilter(it, filter) ?: it else it
                // The += builds a new list, so the StateFlow emits a change and pageCountFlow
                // follows it.
                snappedPages.value += page
                // With autoSnapEnabled true and pageLimit 3, the first two pages give sizes 1 and
                // 2, which are below 3, so capture continues. The third page gives size 3 and
                // triggers finalizing. With autoSnapEnabled false, finalizing starts after the
                // first page.
                if (autoSnapEnabled.value && (pageLimit == null || snappedPages.value.size < pageLimit!!)) {
                    contourVisible.value = false
                } else {
                    finalizePagesAndClose()
                }
            }.flowOn(dispatchersProvider.background).catch {
                contourVisible.value = false
                logger.logException(it)
            }.collect()
        }
    }

    /* ------------------------------------------------------------------
   EVENT HANDLERS
   ------------------------------------------------------------------ */

    override fun setSelectedPageIndex(index: Int?) {
        // The index is kept in keyCode, which both selectedPageIndex and onKeyEvent read.
        keyCode = index
    }

    override fun stopCapture() {
        finalizePagesAndClose()
    }

    override val selectedPageIndex: Int?
        get() = keyCode

    override fun stopAutoSnapping() {
        torchAvailable.value = !torchAvailable.value
    }

    override fun onLicenseInvalid() {
        viewModelScope.launch {
            emit(SealedEvent.Confirmed)
        }
    }

    override fun onCameraReady() {
        observeLoading().value = !observeLoading().value
    }

    override fun resumeCamera() {
        contourVisible.value = false
    }

    override fun handleBackPressed() {
        viewModelScope.launch {
            // Draft pages are removed before the dismissal event, and collect() waits for the
            // removal to finish.
            removeDraftPageUseCase.removeDraftPages(observeSnappedPages().value).collect()
            emit(SealedEvent.Dismissed)
        }
    }

    override fun setFlashEnabled(value: Boolean) {
        cameraOpened.value = value
    }

    /**
     * The contour is shown while a frame is being saved. storePageInDraftRepository hides it again
     * when capture continues or when the save fails.
     */
    override fun processFrame(image: ByteArray, captureInfo: CaptureInfo) {
        contourVisible.value = true
        storePageInDraftRepository(image, captureInfo)
    }

    override fun setAutoSnapping(value: Boolean) {
        autoCaptureEnabled = value
    }

    override fun observeAutoSnapEnabled(): MutableStateFlow<Boolean> = autoSnapEnabled

    override fun publishDetectionStatus(status: DetectionStatus) {
        // Launched in a coroutine because emit on the shared flow suspends until collectors
        // receive the status.
        viewModelScope.launch { observeDetectionStatus().emit(status) }
    }

    override fun isProcessing(): Boolean = autoCaptureEnabled

    override fun startPreview() {
        finalizePagesAndClose()
    }

    override fun observeDetectionStatus(): MutableSharedFlow<DetectionStatus> = detectionStatusFlow

    override fun observeSelectedPageCount(): StateFlow<Int> = pageCountFlow

    override fun observeLoading(): MutableStateFlow<Boolean> = loading

    override fun clearSnappedPages() {
        observeAutoSnapEnabled().value = !observeAutoSnapEnabled().value
    }

    override fun observeSnappedPages(): MutableStateFlow<List<Page>> = snappedPages

    override fun observeSnappingAllowed(): MutableStateFlow<Boolean> = snappingAllowed

    override fun observeCameraOpened(): MutableStateFlow<Boolean> = cameraOpened

    override fun observeSnappingEnabled(): MutableStateFlow<Boolean> = snappingEnabled

    override fun observeCloseSignal(): MutableSharedFlow<Unit> = pageOutputFlow

    override fun observeFlashAvailable(): MutableStateFlow<Boolean> = flashAvailable

    override fun observeTorchAvailable(): MutableStateFlow<Boolean> = torchAvailable

    override fun observeZoomLevel(): MutableStateFlow<Float?> = zoomLevel

    override fun observeContourVisible(): MutableStateFlow<Boolean> = contourVisible

    override fun observeDetectionResult(): MutableStateFlow<FilterType> = detectionResult

    override fun observeShutterEnabled(): MutableStateFlow<Boolean> = shutterEnabled

    override val contourDetector: ContourDetector
        get() = scanner

    /* ------------------------------------------------------------------
       EXTERNAL INTERFACE
    ------------------------------------------------------------------ */

    fun onKeyEvent(keyCode: Int): Boolean {
        // The key code must equal the stored index. A null index never matches, so the call
        // returns false and no close signal is sent.
        return if (selectedPageIndex != null && selectedPageIndex == keyCode) {
            // The close signal is emitted asynchronously, so the true result returns before
            // collectors receive it.
            viewModelScope.launch { observeCloseSignal().emit(Unit) }
            true
        } else false
    }

    fun setFlashEnabled2(enabled: Boolean) {
        flashAvailable.value = enabled
    }

    fun setCapturing(capturing: Boolean) {
        loading.value = capturing
    }

    fun setScaleFactor(scaleFactor: Float) {
        zoomLevel.value = scaleFactor
    }

    fun resetFlash() {
        shutterEnabled.value = false
    }

    fun setAutoCapture(enable: Boolean) {
        torchAvailable.value = enable
    }

    fun setDocumentImageSizeLimit(documentImageSizeLimit: PageProcessor.Configuration.Size) {
        this.documentImageSizeLimit = documentImageSizeLimit
    }

    fun setAccepted(on: Boolean) {
        snappingAllowed.value = on
    }

    fun setImageFilterType(imageFilterType: FilterType) {
        detectionResult.value = imageFilterType
    }

    fun setScaleFactorValue(scale: Float) {
        scaleFactor = scale
    }

    fun setPageLimit(limit: Int) {
        pageLimit = limit
    }

    fun setManualCapture(enable: Boolean) {
        autoSnapEnabled.value = enable
    }

    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        // The accepted range is 0 to 100 inclusive. For example, 100.5 throws and the detector
        // keeps its previous score.
        if (acceptedAngleScore < 0 || acceptedAngleScore > 100) {
            throw IllegalArgumentException("Invalid acceptedAngleScore value.")
        }
        scanner.updateAcceptedAngleScore(acceptedAngleScore)
    }

    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        // Uses the same inclusive 0–100 range as the angle score. A rejected value never reaches
        // the detector.
        if (acceptedSizeScore < 0 || acceptedSizeScore > 100) {
            throw IllegalArgumentException("Invalid acceptedSizeScore value.")
        }
        scanner.updateAcceptedSizeScore(acceptedSizeScore)
    }

    /* ------------------------------------------------------------------
       CONSTANTS
    ------------------------------------------------------------------ */

    companion object {
        /**
         * Applied to the detector in init. Both values lie inside the 0–100 range that the setters
         * enforce.
         */
        const val ACCEPTED_ANGLE_SCORE : Double = 75.0
        const val ACCEPTED_SIZE_SCORE : Double = 80.0
    }
}

/*
 * Connects the scan controller and the recognizer to the camera view. At creation, init subscribes
 * in viewModelScope to the controller's flows and mirrors them into local state flows that the
 * view observes, and it also pushes auto-capture changes back to the controller. Controller states
 * set the scan step directly. A readiness signal moves the step from NOT_READY to INITIAL.
 * Successful recognitions from the camera are forwarded to the controller, while user and
 * permission actions emit one-off events through the shared event bus.
 */
package io.gallero.sdk.ui.view.genericdocument

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import genericdocument.handler.DocumentRecognizer
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LoggerFactory

internal class GenericDocumentCameraViewModel(
    private val scanningSession: GenericDocumentScanController,
    private val genericDocumentRecognizer: DocumentRecognizer
) : ViewModel(),
    GenericDocumentView.GenericDocumentController, EventBus {
    /**
     * Owns the shared flow returned by events, and every emit here delegates to it, so the view
     * reads a single event stream.
     */
    private val eventDispatcher: EventBusImpl = EventBusImpl()

    private val processing = MutableStateFlow(false)
    private val scanning = MutableStateFlow(false)
    private val torchOn = MutableStateFlow(false)
    private val step = MutableStateFlow(GenericDocumentStep.NOT_READY)
    /**
     * Public so the host can toggle auto-capture. Every value, including the initial false,
     * reaches the controller's detection switch, because a state flow replays its current value to
     * the init collector.
     */
    val autoCaptureEnabled = MutableStateFlow(false)

    /**
     * Returns the same flow as step, so writes through scanStage and through step change one
     * shared state.
     */
    override val scanStage: MutableStateFlow<GenericDocumentStep>
        get() = step

    override val recognizer: DocumentRecognizer
        get() = genericDocumentRecognizer

    override val events: SharedFlow<Event>
        get() = eventDispatcher.events

    /**
     * Hands out the mutable flow itself, so callers can both observe and write the processing
     * flag.
     */
    override fun observeDetectionEnabled(): MutableStateFlow<Boolean> = processing

    override fun observeTorchEnabled(): MutableStateFlow<Boolean> = torchOn

    override fun observeLoading(): MutableStateFlow<Boolean> = scanning

    init {
        // Seeds the recognizer's sharpnessScore with DEFAULT_ZOOM (80) at creation; setZoomLevel
        // overwrites the same property later.
        genericDocumentRecognizer.sharpnessScore = DEFAULT_ZOOM

        autoCaptureEnabled
            .onEach { scanningSession.setDetectionEnabled(it) }
            .launchIn(viewModelScope)

        scanningSession.getTorchEnabled().onEach { observeLoading().value = it }
            .launchIn(viewModelScope)

        // Because catch comes after onEach, an exception from the handler or from upstream is
        // logged and ends this collection instead of failing the scope.
        scanningSession.getDetectionEnabled()
            .onEach(::onCameraReadyChanged)
            .catch { LoggerFactory.getLogger().logException(it) }
            .launchIn(viewModelScope)

        scanningSession
            .getState()
            .onEach(::onRecognitionStateChanged)
            .catch { LoggerFactory.getLogger().logException(it) }
            .launchIn(viewModelScope)
    }

    fun resetProcessing() {
        observeDetectionEnabled().value = false
    }

    /**
     * Sets the current torch status of the camera.
     *
     * @param value The status of the torch.
     */
    fun setTorchOn(value: Boolean) {
        observeTorchEnabled().value = value
    }

    /**
     * Process states coming from the scanning session.
     */
    private fun onRecognitionStateChanged(state: DocumentRecognitionState) {
        // Overwrites the step unconditionally, so a controller state can set any step regardless
        // of camera readiness.
        scanStage.value = state.step
    }

    /**
     * Moves the step from NOT_READY to INITIAL once the camera is ready.
     */
    private fun onCameraReadyChanged(cameraReady: Boolean) {
        // Example: with step NOT_READY, a true value gives INITIAL; any later value leaves other
        // steps untouched, so the transition fires only while still NOT_READY.
        if (scanStage.value == GenericDocumentStep.NOT_READY && cameraReady) {
            scanStage.value = GenericDocumentStep.INITIAL
        }
    }

    override suspend fun <T : Event> emit(event: T) {
        eventDispatcher.emit(event)
    }

    override fun onCancelClicked() {
        // emit suspends, so it runs in a coroutine tied to the ViewModel, which is cancelled if
        // the ViewModel is cleared.
        viewModelScope.launch { emit(SealedEvent.Dismissed) }
    }

    override fun stopScanning() {
        observeTorchEnabled().value = !observeTorchEnabled().value
    }

    override fun documentScanned(
        result: CameraResult<GenericDocumentRecognitionResult, LicenseException>
    ) {
        when (result) {
            is CameraResult.CameraResultSuccess -> {
                val recognitionResult = result.value
                // Results with any other status are dropped without reaching the controller.
                if (recognitionResult.status == GenericDocumentRecognitionResult.RecognitionStatus.Success) {
                    scanningSession.handleRecognitionResult(recognitionResult)
                }
            }
            is CameraResult.CameraResultFailure -> {
                viewModelScope.launch { emit(SealedEvent.Confirmed) }
            }
        }
    }

    override fun setZoomLevel(zoomLevel: Float) {
        recognizer.sharpnessScore = zoomLevel
    }

    override fun onActivateCameraPermission() {
        viewModelScope.launch { emit(UiState.Done) }
    }

    override fun setDocumentTypes(documentTypes: List<RootDocumentType>) {
        // Replaces the recognizer's type list with the given list as a whole.
        recognizer.documentTypes = documentTypes
    }

    companion object {
        /**
         * Declared as a Float so it can be assigned to sharpnessScore directly.
         */
        const val DEFAULT_ZOOM = 80f
    }
}

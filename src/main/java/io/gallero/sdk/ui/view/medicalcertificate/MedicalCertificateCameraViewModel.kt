/*
 * Keeps the medical certificate camera screen's state in state flows and turns captured frames
 * into events. An init collector ties the status text and error visibility to camera activity and
 * restarts the snap timer when the camera turns on. onFrameCaptured recognizes each frame on the
 * io dispatcher in one tracked job; success is wrapped by the result cache and emitted, while
 * failure shows the error dialog and switches the camera off. subscribeResults shows the scanning
 * hint once the snap delay has passed.
 */
package io.gallero.sdk.ui.view.medicalcertificate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvono.MedicalCertificateScanner
import app.results.WrappingResultCache
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.mc.configuration.UserGuidanceStringValues
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dispatchers.DispatchersProvider

class MedicalCertificateCameraViewModel internal constructor(
    scanner: MedicalCertificateScanner,
    private val dispatchersProvider: DispatchersProvider,
    private val resultRepository: WrappingResultCache<MedicalCertificateRecognizerResult>
) : MedicalCertificateCameraContract.MedicalCertificateCameraControls, EventBus, ViewModel() {

    override var scanConfig: MedicalCertificateScanner = scanner

    private val eventBus = EventBusImpl()
    /**
     * Holds the running recognition so that a newer frame can cancel it; it stays null until the
     * first frame arrives.
     */
    private var savingJob: Job? = null
    internal var configuration = UserGuidanceStringValues()

    var autoDetect: Boolean
    var autoSnap: Boolean

    private val _isCameraActive = MutableStateFlow(false)
    private val _isProcessing = MutableStateFlow(false)
    private val _isCapturing = MutableStateFlow(false)
    private val _statusText = MutableStateFlow("")
    private val _isErrorVisible = MutableStateFlow(true)
    private val _isErrorDialogVisible = MutableStateFlow(false)

    /**
     * Reference point for the snap delay; it is set at construction and reset each time the camera
     * becomes active.
     */
    private var lastCaptureTimeMillis: Long = System.currentTimeMillis()

    companion object{
        internal const val SNAP_DELAY_MILLIS = 3000
    }

    init {
        // A state flow replays its current value, so this collector first sees false and at once
        // clears the status text and hides the error.
        isCameraActive
            .onEach {
                val status = if (it) {
                    // restart timer if camera starts again
                    markCaptureTime()
                    configuration.startScanning ?: ""
                } else ""

                _statusText.value = status
                // The error is shown while the camera is active and hidden when it stops,
                // including when the failure path switches the camera off.
                isErrorVisible.value = it
            }
            .launchIn(viewModelScope)

         autoDetect = true
         autoSnap = true

    }

    private fun markCaptureTime() {
        lastCaptureTimeMillis = System.currentTimeMillis()
    }

    private suspend fun emitFinishEvent() = emit(SealedEvent.Dismissed)

    override fun onFrameCaptured(image: ByteArray, captureInfo: CaptureInfo) {
        isCapturing.value = true
        isErrorVisible.value = false
        // Requests cancellation of any recognition still running for an earlier frame, so only the
        // newest job is tracked.
        savingJob?.cancel()
        savingJob = viewModelScope.launch(dispatchersProvider.io) {
                    _statusText.value = configuration.processing ?: ""
                    val result = (scanConfig.recognizeMcJpeg(
                        image,
                        captureInfo.imageOrientation,
                        false,
                        autoDetect,
                        autoSnap,
                        true
                    ) ?: MedicalCertificateRecognizerResult(recognitionSuccessful = false)).let {
                        // A null or unsuccessful recognizer result becomes a fresh result carrying
                        // only the failure flag, so no partial fields travel further.
                        if (it.recognitionSuccessful)
                            it
                        else
                            MedicalCertificateRecognizerResult(recognitionSuccessful = false)
                    }

                    if (result.recognitionSuccessful) {
                        // Only successful results are wrapped by the cache and emitted;
                        // isCapturing is left true on this path.
                        emit(MedicalCertificateCameraEvent.MedicalCertificateScanned(resultRepository.wrapResult(result)))
                    } else {
                        // display message that scanning was not successful
                        _statusText.value = ""
                        _isCapturing.value = false
                        isErrorVisible.value = false
                        _isErrorDialogVisible.value = true
                        // Turning the camera off also fires the init collector, which clears the
                        // status text and hides the inline error again.
                        _isCameraActive.value = false
                    }
        }
    }

    override val isCameraActive: MutableStateFlow<Boolean>
        get() = _isCameraActive

    override val isProcessing: MutableStateFlow<Boolean>
        get() = _isProcessing

    override val isCapturing: MutableStateFlow<Boolean>
        get() = _isCapturing

    override val statusMessage: MutableStateFlow<String>
        get() = _statusText

    override val isErrorVisible: MutableStateFlow<Boolean>
        get() = _isErrorVisible

    override val isErrorDialogVisible: MutableStateFlow<Boolean>
        get() = _isErrorDialogVisible

    fun setFlashEnabled(enabled: Boolean) {
        isProcessing.value = enabled
    }

    fun resetCaptureState() {
        isCameraActive.value = false
        isErrorDialogVisible.value = false
    }

    override fun startScanning() {
        viewModelScope.launch {
            emitFinishEvent()
        }
    }

    override fun stopScanning() {
        isProcessing.value = _isProcessing.value.not()
    }

    override val events: SharedFlow<Event> get() = eventBus.events

    override suspend fun <T : Event> emit(event: T) = eventBus.emit(event)

    override fun subscribeResults(result: CameraResult<MedicalCertificateRecognizerResult, LicenseException>) {
        if (result is CameraResult.CameraResultSuccess) {
                // Example: the camera is activated at 10000 ms. A successful frame at 12500 ms
                // leaves the status alone. One at 13001 ms, more than 3000 ms later, shows the
                // scanning text, provided the error line is visible.
                if (System.currentTimeMillis() - lastCaptureTimeMillis > SNAP_DELAY_MILLIS && _isErrorVisible.value)
                    _statusText.value = configuration.scanning ?: ""
        } else {
            // A failure (the licence refused) is reported as Confirmed, which the screen ends on.
            viewModelScope.launch { emit(SealedEvent.Confirmed) }
        }
    }

    override fun resetScanning() {
        // Only hides the error dialog; camera activity and the status text are left as they are.
        _isErrorDialogVisible.value = false
    }

    override fun triggerSnap() {
        _statusText.value = configuration.capturing ?: ""
    }
}

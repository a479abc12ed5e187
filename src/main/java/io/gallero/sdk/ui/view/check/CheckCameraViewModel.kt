/*
 * Drives the check camera screen. Recognizer results arrive through onCheckRecognized and are
 * either emitted at once when auto-snap is off, or stored until onCheckSnapped supplies a JPEG.
 * That JPEG is cropped to the detected contour, rotated, and takes the stored result's image
 * place. A flow collected in viewModelScope mirrors isBusy into isScanning and the status text.
 * Events leave through the delegated EventBus: cancel emits Dismissed and a recognizer failure
 * emits Confirmed.
 */
package io.gallero.sdk.ui.view.check

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.document.check.CheckType
import app.imaging.BitmapProcessor
import app.results.WrappingResultCache
import check.recognition.CheckScanner
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.process.RotateOperation
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.check.configuration.UserGuidanceStrings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dispatchers.DispatchersProvider

internal class CheckCameraViewModel(
    override val checkRecognizer: CheckScanner,
    override val contourDetector: ContourDetector,
    override val imageProcessor: BitmapProcessor,
    private val dispatchersProvider: DispatchersProvider,
    private val resultRepository: WrappingResultCache<CheckRecognizerResult>,
) : ViewModel(),
    EventBus by EventBusImpl(), CheckCameraContract.CheckCameraViewModelContract {

    /**
     * Turning true resets the recognition timer and shows the startScanning text; turning false
     * clears the text; either way the value is copied into isScanning.
     */
    override val isBusy = MutableStateFlow(false)
    override val statusText = MutableStateFlow("")

    /**
     * Set only by a SUCCESS result while auto-snap is on and never cleared here, so a later snap
     * reuses the most recent stored result.
     */
    private var lastResult: CheckRecognizerResult? = null
    /**
     * Start of the 3000 ms window: reset at t=0, a success at t=3500 gives 3500 > 3000 and
     * switches to the scanning text, while one at t=2000 leaves the text alone.
     */
    private var lastRecognitionTime: Long = System.currentTimeMillis()
    /**
     * Holds the latest snapshot job so that a new snap cancels one still running.
     */
    private lateinit var savingJob: Job
    var configuration = UserGuidanceStrings()
    override val isFlashOn = MutableStateFlow(false)
    override val isScanning = MutableStateFlow(true)
    override val isSaving = MutableStateFlow(false)
    override var autoSnapEnabled = MutableStateFlow(true)

    companion object {
        internal const val RECOGNIZED_TIMEOUT_MS = 3000
    }

    /**
     * A StateFlow replays its current value, so this also runs once at start with false, clearing
     * the text and setting isScanning to false.
     */
    init {
        isBusy.onEach {
            if (it) {
                resetRecognitionTimer()
                statusText.value = configuration.startScanning ?: ""
            } else {
                statusText.value = ""
            }
            isScanning.value = it
        }
            .launchIn(viewModelScope)
    }

    /**
     * Crops only when a stored result exists and detection gives an OK-family status with a
     * non-empty polygon; otherwise, or if the processor returns null, it falls back to rotation
     * alone.
     */
    private fun processImage(image: ByteArray, captureInfo: CaptureInfo): Bitmap {
        // Decode the jpeg bytes and apply cropping and rotation
        val detectionResult = contourDetector.detectImageData(image)
        var bitmap: Bitmap? = null
        if (detectionResult != null &&
            lastResult != null &&
            // Any OK status gives a polygon that is usable for cropping
            (detectionResult.status == DetectionStatus.OK ||
                detectionResult.status == DetectionStatus.OK_BUT_TOO_SMALL ||
                detectionResult.status == DetectionStatus.OK_BUT_BAD_ANGLES ||
                detectionResult.status == DetectionStatus.OK_BUT_BAD_ASPECT_RATIO) &&
            !detectionResult.polygonF.isEmpty()
        ) {
            bitmap = imageProcessor.processJpegWithOperations(
                image,
                listOf(
                    CropOperation(detectionResult.polygonF),
                    RotateOperation(captureInfo.imageOrientation),
                ),
            )
        }
        if (bitmap == null) {
            // Rotating about the centre through createBitmap swaps width and height for 90 or 270
            // degrees.
            val bmp = BitmapFactory.decodeByteArray(image, 0, image.size)
            val matrix = Matrix()
            matrix.setRotate(
                captureInfo.imageOrientation.toFloat(),
                bmp.width / 2f,
                bmp.height / 2f,
            )
            bitmap = Bitmap.createBitmap(
                bmp,
                0,
                0,
                bmp.width,
                bmp.height,
                matrix,
                false,
            )
        }
        return bitmap
    }

    private fun resetRecognitionTimer() {
        lastRecognitionTime = System.currentTimeMillis()
    }

    private suspend fun sendCancelEvent() {
        emit(SealedEvent.Dismissed)
    }

    override fun onCheckRecognized(result: CameraResult<CheckRecognizerResult, LicenseException>) {
        viewModelScope.launch {
            if (result is CameraResult.CameraResultSuccess) {
                // The timeout is checked before the status, so any successful callback, whatever
                // its status, can update the text.
                if (isScanning.value &&
                    (System.currentTimeMillis() - lastRecognitionTime) > RECOGNIZED_TIMEOUT_MS
                ) {
                    statusText.value = configuration.scanning ?: ""
                }
                val result = result.value
                if (result.status == CheckRecognizerStatus.SUCCESS) {
                    // With auto-snap on, onCheckSnapped later builds the final result from this
                    // one; with it off, this result is emitted directly and scanning stops.
                    if (autoSnapEnabled.value) {
                        // Store last result until snap callback is invoked.
                        lastResult = result
                    } else {
                        statusText.value = configuration.processing ?: ""
                        isScanning.value = false
                        val rtuResult =
                            resultRepository.wrapResult(result)
                        emit(CheckCameraEvent.CheckRecognized(rtuResult))
                    }
                }
            } else if (result is CameraResult.CameraResultFailure) {
                // A failure stops scanning and confirms the screen without emitting a result.
                isScanning.value = false
                emit(SealedEvent.Confirmed)
            }
        }
    }

    override fun onCheckSnapped(image: ByteArray, captureInfo: CaptureInfo) {
        isSaving.value = true
        isScanning.value = false
        // Reading an unassigned lateinit property throws, so the first snap skips the cancel.
        if (::savingJob.isInitialized) {
            savingJob.cancel()
        }
        // Decoding and cropping run on the io dispatcher, and the state flows are also written
        // from there.
        savingJob = viewModelScope.launch(dispatchersProvider.io) {
            statusText.value = configuration.processing ?: ""
            val output = processImage(image, captureInfo)
            // Status and check data come from the stored auto-snap result; only the image is
            // replaced by the processed snapshot. Without a stored result nothing is emitted.
            val storedResult = lastResult
            // Without a stored result, saving ends and scanning resumes only if the screen is
            // still busy.
            if (storedResult == null) {
                isSaving.value = false
                isScanning.value = isBusy.value
                return@launch
            }
            // Keeps the recognized status and check data and replaces only the image with the
            // processed snapshot.
            val newResult = CheckRecognizerResult(
                storedResult.status,
                storedResult.check,
                output,
            )
            val rtuResult =
                resultRepository.wrapResult(newResult)
            emit(CheckCameraEvent.CheckRecognized(rtuResult))
        }
    }

    override fun onCancelClicked() {
        viewModelScope.launch {
            sendCancelEvent()
        }
    }

    fun setAutoSnapEnabled(value: Boolean) {
        autoSnapEnabled.value = value
    }

    override fun toggleFlash() {
        isFlashOn.value = !isFlashOn.value
    }

    fun setFlashOn(value: Boolean) {
        isFlashOn.value = value
    }

    fun clearBusy() {
        isBusy.value = false
    }

    /**
     * Passes the accepted check types straight to the scanner.
     */
    override fun setAcceptedCheckStandards(acceptedCheckStandards: ArrayList<CheckType>) {
        checkRecognizer.setResultHandlers(acceptedCheckStandards)
    }

    /**
     * Shows the capturing text, or an empty string when none is configured.
     */
    override fun resetStatusText() {
        statusText.value = configuration.capturing ?: ""
    }
}

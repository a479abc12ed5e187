/*
 * Connects camera callbacks to a barcode detector and turns detection results into UI events.
 * Setters store scanner settings in private fields, and onCameraOpened pushes most of them into
 * the detector through applyConfig, so those settings must be set before the camera opens. Torch,
 * processing, dismiss, filter and save-request state go to observers as MutableStateFlows, and
 * events go out through the delegated EventBus. A result runs from onBarcodeResult through
 * handleSuccessDetect. Depending on imageGenerationType it is emitted at once, after a preview
 * frame is saved, or after onPictureTaken saves a picture, and it is then published to
 * barcodeScanningSession.
 */
package io.gallero.sdk.ui.view.barcode

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode.BarcodeDetector
import barcode.BarcodeFilter
import barcode.DefaultBarcodeFilter
import barcode.config2.BarcodeEngineMode
import barcode.config2.BarcodeFormat
import barcode.config2.BarcodeScannerAdditionalConfig
import barcode.config2.ChecksumMode
import barcode.config2.CodeDensity
import barcode.config2.DocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageType
import io.gallero.sdk.ui.view.interactor.BarcodePictureSaver
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LoggerFactory
import dispatchers.DispatchersProvider

/**
 * Each instance delegates EventBus to its own new EventBusImpl, so every emit call in this class
 * goes to that per-instance bus.
 */
internal class BarcodeScannerViewModel(
    override val scanner: BarcodeDetector,
    private val saveBarcodeTakenPictureUseCase: BarcodePictureSaver,
    private val saveBarcodePreviewFrameUseCase: SaveBarcodePreviewFrameUseCase,
    private val barcodeScanningSession: BarcodeResultFlow,
    private val dispatchersProvider: DispatchersProvider
    ) : ViewModel(), BarcodeScannerContract.BarcodeScannerPresenter, EventBus by EventBusImpl() {

    /**
     * Exposed as cameraActiveState; this class only resets it to false, in clearDismissState.
     */
    private val dismissState = MutableStateFlow(false)
    /**
     * Set to previewEnabled whenever a detection or a taken picture is handled.
     */
    private val processingState = MutableStateFlow(false)
    private val torchState = MutableStateFlow(false)
    /**
     * Exposed through autoFocusState and raised by applyConfig in CAPTURED_IMAGE mode.
     */
    private val saveRequested = MutableStateFlow(false)
    /**
     * The cast types the flow as BarcodeFilter, so setBarcodeFilter can store any implementation
     * and not only the default.
     */
    private val barcodeFilterState = MutableStateFlow(DefaultBarcodeFilter() as BarcodeFilter)
    /**
     * Non-null once a timer has started and never cleared afterwards, so at most one auto-close
     * timer runs per view model, even if the camera opens again.
     */
    private var autoCloseJob: Job? = null
    /**
     * Epoch milliseconds; it stays 0 until onCameraOpened, so results arriving earlier pass the
     * check in onBarcodeResult.
     */
    private var autoCloseDeadline: Long = 0L

    /**
     * Cancel emits Dismissed, whereas the auto-close timer emits Idle through the same helper.
     */
    override fun onCancelClicked() {
        viewModelScope.launch {
            emitTimeoutEvent(isTimeout = false)
        }
    }
    override fun onFlashClicked() {
        torchState.value = !torchState.value // toggle torch
    }

    fun clearDismissState() {
        dismissState.value = false
    }
    /**
     * With timeoutOffset 500 and the camera opening at time T, results are ignored until T + 500
     * ms.
     */
    override fun onCameraOpened() {
        applyConfig()
        startAutoCloseTimer()
        autoCloseDeadline = System.currentTimeMillis() + timeoutOffset
    }
    fun setImageGenerationType(barcodeImageGenerationType: BarcodeImageType) {
        imageGenerationType = barcodeImageGenerationType
    }
    fun setTorchEnabled(enabled: Boolean) {
        torchState.value = enabled
    }
    override fun setBarcodeFilter(barcodeFilter: BarcodeFilter) {
        barcodeFilterState.value = barcodeFilter
    }
    override fun onBarcodeItemSelected(barcodeItem: BarcodeItem) {
        viewModelScope.launch { emit(ScannerEvent.BarcodeSelected(barcodeItem)) }
    }

    /**
     * These setters only store values. applyConfig reads them on the next onCameraOpened, while
     * previewEnabled and lastResultTime are read each time a result is handled.
     */
    override fun setLowPowerMode(value: Boolean) {
        continuousScan = value
    }

    override fun setMinimum1DQuietZone(value: Int) {
        maxFrames = value
    }

    override fun setMultipleScanEnabled(value: Boolean) {
        previewEnabled = value
    }

    /**
     * Seconds; 0 disables the auto-close timer.
     */
    override fun setAutoCancelTimeout(value: Int) {
        autoCloseTimeout = value
    }

    override fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        this.barcodeFormats = barcodeFormats
    }

    override fun setAcceptedDocumentFormats(formats: List<DocumentFormat>) {
        this.formats = formats
    }

    /**
     * Sent as delayAfterScanMs in the BarcodeScanned event emitted in NONE mode.
     */
    override fun setDelayAfterScan(value: Long) {
        lastResultTime = value
    }

    /**
     * Read only in onCameraOpened, where it becomes the grace period before results are accepted.
     */
    override fun setInitialScanTimeout(value: Long) {
        timeoutOffset = value
    }

    override fun setMaximumTextLength(value: Int) {
        maxLength = value
    }

    override fun setMinimumTextLength(value: Int) {
        minLength = value
    }

    override fun setGs1DecodingEnabled(value: Boolean) {
        scanEnabled = value
    }

    override fun setStripCheckDigits(value: Boolean) {
        allowDuplicates = value
    }

    override fun setEngineMode(engineMode: BarcodeEngineMode) {
        this.engineMode = engineMode
    }

    override fun setCodeDensity(codeDensity: CodeDensity) {
        this.codeDensity = codeDensity
    }

    override fun setMsiPlesseyChecksumAlgorithms(msiPlesseyChecksumAlgorithms: EnumSet<ChecksumMode>) {
        this.msiChecksumAlgorithms = msiPlesseyChecksumAlgorithms
    }

    override fun autoFocusState(): MutableStateFlow<Boolean> = saveRequested

    override fun barcodeFilterState(): MutableStateFlow<BarcodeFilter> = barcodeFilterState
    override fun cameraActiveState(): MutableStateFlow<Boolean> = dismissState
    override fun flashState(): MutableStateFlow<Boolean> = torchState
    override fun processingState(): MutableStateFlow<Boolean> = processingState

    /**
     * While null, applyConfig leaves the detector's own format lists unchanged.
     */
    private var barcodeFormats: List<BarcodeFormat>? = null
    private var formats:List<DocumentFormat>?=null
    private var engineMode: BarcodeEngineMode? = BarcodeEngineMode.NextGen
    private var minLength: Int = 0
    private var maxLength: Int = 0
    private var maxFrames: Int = 10
    private var scanEnabled:Boolean = true
    /**
     * These values are passed unchanged into BarcodeScannerAdditionalConfig by applyConfig.
     */
    private var msiChecksumAlgorithms: EnumSet<ChecksumMode> =
        BarcodeScannerAdditionalConfig.defaultMsiPlesseyChecksumAlgorithms
    private var allowDuplicates:Boolean = false
    private var continuousScan = false
    private var codeDensity: CodeDensity = BarcodeScannerAdditionalConfig.defaultCodeDensity
    private var imageGenerationType: BarcodeImageType = BarcodeImageType.NONE
    /**
     * Holds the latest CAPTURED_IMAGE result until onPictureTaken has a saved image path to pair
     * it with.
     */
    private var lastScanningResult: BarcodeScanningResult? = null
    private var autoCloseTimeout: Int = 0
    private var previewEnabled: Boolean = true
    private var timeoutOffset: Long = 0L
    private var lastResultTime: Long = 0L

    /**
     * The picture is saved on the background dispatcher. Each path the saver emits is paired with
     * the stored result, and save errors are logged rather than rethrown.
     */
    override fun onPictureTaken( image: ByteArray,rotation:Int) {
        processingState.value = previewEnabled
        saveBarcodeTakenPictureUseCase.saveTakenPicture(image, rotation)
            .flowOn(dispatchersProvider.background)
            .onEach {
                // If no result has been stored yet, the saved path is dropped and no event is
                // emitted.
                lastScanningResult?.let { barcodeScanningResult ->
                    emit(
                        ScannerEvent.BarcodeScanned(
                            result = barcodeScanningResult,
                            barcodeImagePath = it
                        )
                    )
                }
            }
            .catch {
                LoggerFactory.getLogger().logException(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A failure emits Confirmed, while a success carrying a null value is ignored.
     */
    override fun onBarcodeResult(result: CameraResult<out BarcodeScanningResult?, out LicenseException?>) {
        viewModelScope.launch {
            // results arriving before the initial delay has passed are ignored
            if (System.currentTimeMillis() > autoCloseDeadline) {
                when (result) {
                    is CameraResult.CameraResultSuccess -> {
                        result.value?.let { handleSuccessDetect(it) }
                    }

                    is CameraResult.CameraResultFailure -> {
                        emit(SealedEvent.Confirmed)
                    }
                }
            }
        }
    }
    /**
     * Empty results return early, so they are neither emitted nor published.
     */
    private suspend fun handleSuccessDetect(barcodeScanningResult: BarcodeScanningResult) {
        if (barcodeScanningResult.barcodeItems.isEmpty())
            return
        when (imageGenerationType) {
            BarcodeImageType.NONE ->{
                // When previewEnabled is false, processing is cleared and no event is emitted for
                // this result.
                processingState.value = previewEnabled
                if (previewEnabled) {
                    emit(
                        ScannerEvent.BarcodeScanned(
                            barcodeScanningResult,
                            delayAfterScanMs = lastResultTime
                        )
                    )
                }
            }
            BarcodeImageType.VIDEO_FRAME -> {
                processingState.value = previewEnabled
                // A result without a preview frame emits nothing here but is still published
                // below.
                barcodeScanningResult.previewFrame?.let {
                    savePreviewFrameAndFinish(
                        barcodeScanningResult,
                        it
                    )
                }
            }
            // No event is emitted in this mode until a picture is taken.
            BarcodeImageType.CAPTURED_IMAGE -> lastScanningResult =
                barcodeScanningResult
            else -> {}
        }
        // The VIDEO_FRAME save runs asynchronously, so this publish can happen before its
        // BarcodeScanned event is emitted.
        barcodeScanningSession.publish(barcodeScanningResult)
    }
    private suspend fun emitTimeoutEvent(isTimeout: Boolean) {
        emit(if (isTimeout) ScannerEvent.Idle else SealedEvent.Dismissed)
    }

    /**
     * Each frame path the saver emits produces a BarcodeScanned event; errors are logged and the
     * flow ends.
     */
    private fun savePreviewFrameAndFinish(barcodeScanningResult: BarcodeScanningResult, bitmap: Bitmap) {
        saveBarcodePreviewFrameUseCase.savePreviewFrame(bitmap).flowOn(
            dispatchersProvider.background
        ).onEach {
            emit(
                ScannerEvent.BarcodeScanned(
                    barcodeScanningResult,
                    barcodePreviewFramePath = it
                )
            )
        }.catch {
            LoggerFactory.getLogger().logException(it)
        }.launchIn(viewModelScope)
    }
    /**
     * With autoCloseTimeout 30, the job waits 30000 ms and then emits Idle.
     */
    private fun startAutoCloseTimer() {
        if (autoCloseTimeout != 0 && autoCloseJob == null) {
            autoCloseJob = viewModelScope.launch {
                delay(
                    TimeUnit.MILLISECONDS.convert(
                        autoCloseTimeout
                            .toLong(), TimeUnit.SECONDS
                    )
                )
                emitTimeoutEvent(isTimeout = true)
            }
        }
    }

    private fun applyConfig() {
        // The settings are applied inside the detector's updateConfig block, which receives the
        // current config to change.
        scanner.updateConfig { it.apply {
            barcodeFormats?.let {
                setBarcodeFormats(it)
            }
            formats?.let { setAcceptedDocumentFormats(it) }
            engineMode?.let { setEngineMode(it) }


            // The arguments are positional, so their order must match the constructor's parameter
            // order.
            setAdditionalConfig(
                BarcodeScannerAdditionalConfig(
                    minLength,
                    maxLength,
                    maxFrames,
                    scanEnabled,
                    msiChecksumAlgorithms,
                    allowDuplicates,
                    continuousScan,
                    codeDensity
                )
            )


            // VIDEO_FRAME makes the detector attach the previewFrame that handleSuccessDetect
            // saves.
            when (imageGenerationType) {
                BarcodeImageType.VIDEO_FRAME -> setSaveCameraPreviewFrame(true)
                // For captured images, the scanner config is not changed here. Instead,
                // saveRequested is raised so observers of autoFocusState can trigger the picture
                // that reaches pageSnapped.
                BarcodeImageType.CAPTURED_IMAGE -> saveRequested.value = true
                else -> {}
            }

        } }
    }

}

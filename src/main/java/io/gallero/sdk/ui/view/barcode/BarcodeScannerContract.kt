/*
 * Declares the two halves of the barcode scanner screen. The view side receives display settings
 * such as loading state, camera module, zoom, overlay colours and text format, and it is handed
 * its presenter through setPresenter. The presenter side takes scanning options, user actions and
 * camera callbacks. It exposes autofocus, filter, camera-active, flash and processing state as
 * StateFlows that observers read.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.LicenseException
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.view.base.LoadingContract
import barcode.BarcodeDetector
import barcode.BarcodeFilter
import barcode.config2.BarcodeEngineMode
import barcode.config2.BarcodeFormat
import barcode.config2.ChecksumMode
import barcode.config2.CodeDensity
import barcode.config2.DocumentFormat
import barcode.ui.BarcodeScanMode
import orientation.CameraOrientationMode

import java.util.EnumSet

import kotlinx.coroutines.flow.StateFlow

/**
 * Barcode scanner view that is driven by a [BarcodeScannerPresenter].
 */
interface BarcodeScannerContract {
    /**
     * Switches the view between the states that LoadingContract describes.
     */
    fun setViewState(viewState: LoadingContract)
    fun setScanningActive(active: Boolean)
    fun setPresenter(presenter: BarcodeScannerPresenter)
    fun setBarcodeHighlightedDelegate(delegate: BarcodePolygonsView.BarcodeHighlightDelegate)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(mode: CameraOrientationMode)
    fun setCameraZoomFactor(factor: Float)
    fun setCameraZoomRange(range: ZoomRange)
    fun setSelectionOverlayEnabled(enabled: Boolean)
    fun setSelectionOverlayHighlightedPolygonColor(color: Int)
    fun setSelectionOverlayHighlightedTextColor(color: Int)
    fun setSelectionOverlayHighlightedTextContainerColor(color: Int)
    fun setSelectionOverlayPolygonColor(color: Int)
    fun setSelectionOverlayTextColor(color: Int)
    fun setSelectionOverlayTextContainerColor(color: Int)
    fun setSelectionOverlayTextFormat(format: BarcodeScanMode)
    fun setSuccessfulDetectionInterval(interval: Long)

    /**
     * Receives configuration through its setters and reports to the view through the StateFlow
     * accessors, so observers read the latest value rather than a single past event.
     */
    interface BarcodeScannerPresenter {
        fun setLowPowerMode(enabled: Boolean)
        fun setMinimum1DQuietZone(size: Int)
        fun setMultipleScanEnabled(enabled: Boolean)
        // Each StateFlow accessor returns a stream that always holds a current value, so a new
        // collector gets the present autofocus state at once.
        fun autoFocusState(): StateFlow<Boolean>
        fun setAutoCancelTimeout(timeout: Int)
        fun setBarcodeFormatsFilter(formats: List<BarcodeFormat>)
        fun barcodeFilterState(): StateFlow<BarcodeFilter>
        fun cameraActiveState(): StateFlow<Boolean>
        fun flashState(): StateFlow<Boolean>
        fun setDelayAfterScan(delay: Long)
        fun onCancelClicked()
        fun onFlashClicked()
        // The detector this presenter works with.
        val scanner: BarcodeDetector
        fun processingState(): StateFlow<Boolean>
        fun setInitialScanTimeout(timeout: Long)
        fun onCameraOpened()
        fun setCodeDensity(density: CodeDensity)
        fun setBarcodeFilter(filter: BarcodeFilter)
        // More than one checksum mode can be enabled at the same time, which is why an EnumSet is
        // passed rather than a single mode.
        fun setMsiPlesseyChecksumAlgorithms(modes: EnumSet<ChecksumMode>)
        fun setGs1DecodingEnabled(enabled: Boolean)
        fun setAcceptedDocumentFormats(formats: List<DocumentFormat>)
        fun setMaximumTextLength(length: Int)
        fun onBarcodeItemSelected(item: BarcodeItem)
        fun setMinimumTextLength(length: Int)
        // Receives the captured image bytes together with their rotation, so the receiver can
        // account for how the image is oriented.
        fun onPictureTaken(image: ByteArray, rotation: Int)
        // The result carries either a BarcodeScanningResult or a LicenseException, and both type
        // arguments are nullable.
        fun onBarcodeResult(result: CameraResult<out BarcodeScanningResult?, out LicenseException?>)
        fun setStripCheckDigits(enabled: Boolean)
        fun setEngineMode(mode: BarcodeEngineMode)
    }
}

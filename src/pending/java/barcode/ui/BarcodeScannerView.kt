package barcode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import barcode.BarcodeCameraController
import barcode.BarcodeDetector
import barcode.BarcodeDetectorFrameHandler
import barcode.BarcodeFilter
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import orientation.CameraOrientationMode
import resources.R

/**
 * The barcode scanner view: a camera preview whose frames go to a barcode detector, with a finder
 * over it and the selection overlay of the found barcodes. setCameraListener picks the camera
 * (it has to come first), configure then wires the detector, its result handler and the
 * selection listener, which also hears when the camera has opened (onShutter) and when a picture
 * was taken.
 */
class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BarcodeScannerController {

    init {
        LayoutInflater.from(context).inflate(R.layout.gallero_sdk_barcode_scanner_view, this, true)
    }

    private val cameraView: GalleroCameraContainerView = findViewById(R.id.gallero_camera_view)
    private val polygonsView: BarcodePolygonsView = findViewById(R.id.barcode_polygons_view)
    private var frameHandler: BarcodeDetectorFrameHandler? = null
    private var cameraController: BarcodeCameraController? = null
    private var cameraOpened = false

    override val finderViewController: BarcodeFinderOverlayView = findViewById(R.id.finder_overlay)

    override val cameraConfiguration = CameraSettings()

    /** The camera's settings; the camera plays no sound of its own when it focuses. */
    inner class CameraSettings : CameraConfiguration {
        var autoFocusSound = false
            private set

        override fun getDelayAfterFocusCompleteMs(): Long = cameraView.getDelayAfterFocusCompleteMs()
        override fun setDelayAfterFocusCompleteMs(delayMs: Long) = cameraView.setDelayAfterFocusCompleteMs(delayMs)
        override fun setCameraModule(cameraModule: CameraFacing) = cameraView.setCameraModule(cameraModule)
        override fun setAutoFocusSound(enabled: Boolean) {
            autoFocusSound = enabled
        }
        /**
         * The camera has no minimum-focus lock: with the focus distance locked it focuses once
         * instead of continuously.
         */
        fun setMinFocusDistanceLock(locked: Boolean) {
            if (locked) cameraView.autoFocus() else cameraView.continuousFocus()
        }
        override fun setOpticalZoomLevel(opticalZoomLevel: Float) = cameraView.setOpticalZoomLevel(opticalZoomLevel)
        override fun setOpticalZoomRange(zoomRange: ZoomRange) = cameraView.setOpticalZoomRange(zoomRange)
        override fun setForceMaxSnappingSize(enabled: Boolean) = cameraView.setForceMaxSnappingSize(enabled)
        override fun setCameraOrientationMode(mode: CameraOrientationMode) = when (mode) {
            CameraOrientationMode.PORTRAIT -> cameraView.lockToPortrait(false)
            CameraOrientationMode.LANDSCAPE -> cameraView.lockToLandscape(false)
        }
        override fun setCameraPreviewMode(mode: PreviewFitMode) = cameraView.setPreviewMode(mode)
        override fun setShutterSound(enabled: Boolean) = cameraView.setShutterSound(enabled)
    }

    override val selectionOverlayController = SelectionOverlay()

    override val viewController = ViewController()

    override fun setCameraListener(config: CameraUiSettings) {
        cameraView.cameraType = if (config.useCameraX) {
            GalleroCameraContainerView.CameraType.CAMERA_X
        } else {
            GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }
    }

    override fun configure(
        barcodeDetector: BarcodeDetector,
        resultHandler: BarcodeDetectorFrameHandler.ResultHandler?,
        selectionListener: BarcodeSelectionListener?
    ) {
        val handler = BarcodeDetectorFrameHandler.create(cameraView, barcodeDetector)
        resultHandler?.let { handler.addHandler(it) }
        frameHandler = handler
        // The controller takes a picture after a detection while it is enabled (see
        // ViewController.setAutoFocusEnabled); it starts disabled.
        cameraController = BarcodeCameraController.create(cameraView, handler).apply { isEnabled = false }
        cameraView.setCameraOpenCallback(CameraOpenCallback {
            cameraOpened = true
            selectionListener?.onShutter()
        })
        if (selectionListener != null) {
            cameraView.addPictureCallback(object : CaptureCallback() {
                override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                    selectionListener.onPictureTaken(image, captureInfo)
                }
            })
        }
    }

    /** True once the camera has opened, until the preview is paused or stopped. */
    override fun isCameraActive(): Boolean = cameraOpened

    /** Colours and format of the selection overlay's polygons and labels. */
    inner class SelectionOverlay : SelectionOverlayController {
        var titleResource = 0
            private set
        var subtitleResource = 0
            private set
        var scanMode: BarcodeScanMode? = null
            private set
        var polygonStyle: BarcodePolygonsView.PolygonStyle? = null
            private set
        var labelStyle: BarcodePolygonsView.PolygonLabelStyle? = null
            private set
        var highlightedPolygonStyle: BarcodePolygonsView.PolygonStyle? = null
            private set
        var highlightedLabelStyle: BarcodePolygonsView.PolygonLabelStyle? = null
            private set
        var cornerColor = 0
            private set
        var highlightDelegate: BarcodePolygonsView.BarcodeHighlightDelegate? = null
            private set

        override fun setTitleResource(titleResource: Int) { this.titleResource = titleResource }
        override fun setSubtitleResource(subtitleResource: Int) { this.subtitleResource = subtitleResource }
        override fun setHighlightColor(@ColorInt color: Int) {
            highlightedPolygonStyle = (highlightedPolygonStyle ?: defaultPolygonStyle()).copy(strokeColor = color)
        }
        override fun setHighlightBackgroundColor(@ColorInt color: Int) {
            highlightedLabelStyle = (highlightedLabelStyle ?: defaultLabelStyle()).copy(containerColor = color)
        }
        /** The text colour of a highlighted barcode's label. */
        fun setHighlightedTextColor(@ColorInt color: Int) {
            highlightedLabelStyle = (highlightedLabelStyle ?: defaultLabelStyle()).copy(textColor = color)
        }
        /** The text colour of a barcode's label. */
        fun setTextColor(@ColorInt color: Int) {
            labelStyle = (labelStyle ?: defaultLabelStyle()).copy(textColor = color)
        }
        /** The colour of the box behind a barcode's label. */
        fun setTextContainerColor(@ColorInt color: Int) {
            labelStyle = (labelStyle ?: defaultLabelStyle()).copy(containerColor = color)
        }
        override fun setBarcodeScanMode(mode: BarcodeScanMode) { scanMode = mode }
        override fun setPolygonStyle(style: BarcodePolygonsView.PolygonStyle?) { polygonStyle = style }
        override fun setLineColor(@ColorInt color: Int) {
            polygonStyle = (polygonStyle ?: defaultPolygonStyle()).copy(strokeColor = color)
        }
        override fun setLineWidth(lineWidth: Int) {
            polygonStyle = (polygonStyle ?: defaultPolygonStyle()).copy(strokeWidth = lineWidth)
        }
        override fun setCornerColor(@ColorInt color: Int) { cornerColor = color }
        override fun setPolygonLabelStyle(polygonLabelStyle: BarcodePolygonsView.PolygonLabelStyle?) {
            labelStyle = polygonLabelStyle
        }
        override fun setFillColor(@ColorInt color: Int) {
            polygonStyle = (polygonStyle ?: defaultPolygonStyle()).copy(fillColor = color)
        }
        override fun setBarcodeHighlightedDelegate(delegate: BarcodePolygonsView.BarcodeHighlightDelegate?) {
            highlightDelegate = delegate
        }
        override fun setEnabled(enabled: Boolean) {
            polygonsView.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        private fun defaultPolygonStyle() = BarcodePolygonsView.PolygonStyle(DEFAULT_COLOR, 0, DEFAULT_LINE_WIDTH)
        private fun defaultLabelStyle() = BarcodePolygonsView.PolygonLabelStyle(DEFAULT_COLOR, 0)
    }

    /** The camera's preview, flash and focus, and the barcode detection on its frames. */
    inner class ViewController : BarcodeViewController {
        private var previewRunning = false

        override val isPreviewRunning: Boolean get() = previewRunning
        override val isZoomSupported: Boolean get() = true

        /** Time after a successful detection during which frames are not detected again. */
        override var timeoutMillis: Long = 0L
            set(value) {
                field = value
                frameHandler?.setCacheWindow(value)
            }

        override fun setViewListener(filter: BarcodeFilter?) {
            frameHandler?.filter = filter
        }

        /** Detection on the preview frames is switched on or off; the preview runs on. */
        fun setBarcodeDetectionEnabled(enabled: Boolean) {
            frameHandler?.isEnabled = enabled
        }

        override fun startPreview() {
            cameraView.startPreview()
            previewRunning = true
        }

        override fun stopPreview() {
            cameraView.stopPreview()
            previewRunning = false
        }

        override fun setFlashEnabled(enabled: Boolean) = cameraView.useFlash(enabled)
        override fun setTorchEnabled(enabled: Boolean) = cameraView.useFlash(enabled)

        /** While enabled, a detection makes the camera take a picture (the picture callback gets it). */
        override fun setAutoFocusEnabled(enabled: Boolean) {
            cameraController?.isEnabled = enabled
        }

        override fun takePicture() = cameraView.takePicture(false)
        override fun autoFocus() = cameraView.autoFocus()

        override fun onResume() {
            cameraView.startCustomLifecycle()
            previewRunning = true
        }

        override fun onPause() {
            cameraView.stopCustomLifecycle()
            previewRunning = false
            cameraOpened = false
        }

        override fun release() {
            frameHandler?.let { cameraView.removeFrameProcessor(it) }
            frameHandler = null
            cameraController = null
        }

        override fun setZoomLevel(zoomLevel: Float) = cameraView.setOpticalZoomLevel(zoomLevel)
        override fun setPinchToZoomEnabled(enabled: Boolean) = cameraView.setPinchZoomEnabled(enabled)
    }

    private companion object {
        const val DEFAULT_COLOR = 0xFF00FF00.toInt()
        const val DEFAULT_LINE_WIDTH = 4
    }
}

/*
 * Shows a camera preview with a polygon overlay for document detection and exposes it through
 * three ScannerView facets. polygonConfiguration forwards styling to the polygon view,
 * cameraConfiguration forwards camera options, and viewController drives lifecycle, capture,
 * detection and auto-snapping. The required order is attachCameraView to choose the camera type
 * and install callbacks, then bindDetector before any viewController call that touches the frame
 * handler or auto-snapper. Those two fields are lateinit, so an earlier access throws
 * UninitializedPropertyAccessException. Each time the camera opens, onShutter is reported and a
 * picture is taken, and captured bytes go to the ScannerCallbacks passed to bindDetector.
 */
package io.gallero.sdk.docdetection.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.CompletionCallback
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import scanner.ui.CameraConfiguration
import scanner.ui.PolygonConfiguration
import scanner.ui.ScannerCallbacks
import scanner.ui.ScannerView
import scanner.ui.ScannerViewController
import orientation.CameraOrientationMode
import app.contour.ContourAutoSnapper
import app.contour.ContourDetectorFrameHandler
import databinding.DocumentScannerBinding

/**
 * The constructor has a default attrs value, which lets the view be created from code with only a
 * Context as well as inflated from XML.
 */
class DocumentScannerView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ScannerView {

    companion object {
        /**
         * Delay before the capture is started after the camera was opened, used for the CWAC camera.
         */
        const val CALLBACK_DELAY_MS = 300L
    }

    /**
     * Inflating with attachToParent true adds the layout as a child of this FrameLayout during
     * construction, so the polygon and camera views exist before any configuration call.
     */
    private val binding = DocumentScannerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is null until bindDetector runs, and every use goes through a safe call, so shutter and
     * picture events before binding are dropped.
     */
    private var resultListener: ScannerCallbacks? = null
    /**
     * Assigned only in bindDetector, and any earlier read throws.
     */
    private lateinit var contourDetectorFrameHandler: ContourDetectorFrameHandler
    /**
     * Assigned only in bindDetector, and it is shared by every auto-snap control in
     * viewController.
     */
    private lateinit var autoSnappingController: ContourAutoSnapper

    override val polygonConfiguration: PolygonConfiguration = object : PolygonConfiguration {
        override fun setStrokeWidth(@Px size: Int) {
            binding.polygonView.setStrokeWidth(size)
        }

        override fun setCornerRadius(@Px size: Int) {
            binding.polygonView.setCornerRadius(size)
        }

        override fun setStrokeColor(@ColorInt color: Int) {
            binding.polygonView.setStrokeColor(color)
        }

        override fun setFillColor(@ColorInt color: Int) {
            binding.polygonView.setFillColor(color)
        }

        override fun setFillColorOK(@ColorInt color: Int) {
            binding.polygonView.setFillColorOK(color)
        }

        override fun setStrokeColorOK(@ColorInt color: Int) {
            binding.polygonView.setStrokeColorOK(color)
        }

        override fun setAutoSnapProgressStrokeWidth(@Px size: Int) {
            binding.polygonView.setAutoSnappingProgressStrokeWidth(size)
        }

        override fun setAutoSnapProgressStrokeColor(@ColorInt color: Int) {
            binding.polygonView.setAutoSnappingProgressStrokeColor(color)
        }

        override fun setDrawShadowsEnabled(value: Boolean) {
            binding.polygonView.setDrawShadows(value)
        }

        override fun setAutoSnapProgressEnabled(value: Boolean) {
            binding.polygonView.autoSnapProgressEnabled = value
        }

        override fun setPolygonEnabled(visible: Boolean) {
            // GONE hides the overlay and frees its layout space, but its frame listener stays
            // registered with the frame handler.
            binding.polygonView.visibility = if (visible) View.VISIBLE else View.GONE
        }

    }

    override val cameraConfiguration: CameraConfiguration = object : CameraConfiguration {
        override fun setShutterSound(playSound: Boolean) {
            binding.galleroCameraView.setShutterSound(playSound)
        }

        override fun setDelayAfterFocusCompleteMs(delay: Long) {
            binding.galleroCameraView.setDelayAfterFocusCompleteMs(delay)
        }

        override fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
            binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
        }

        override fun setCameraModule(cameraModule: CameraFacing) {
            this@DocumentScannerView.binding.galleroCameraView.setCameraModule(cameraModule)
        }

        override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
            // Only PORTRAIT and LANDSCAPE apply a lock. Any other mode leaves the current lock as
            // it is rather than unlocking.
            when (cameraOrientationMode) {
                CameraOrientationMode.PORTRAIT -> this@DocumentScannerView.binding.galleroCameraView.lockToPortrait(true)
                CameraOrientationMode.LANDSCAPE -> this@DocumentScannerView.binding.galleroCameraView.lockToLandscape(true)
                else -> {}
            }
        }

        // The safe cast turns this into a no-op when the inner camera view is not a
        // GalleroCameraView.
        override fun setAutoFocusSound(enabled: Boolean) {
            (this@DocumentScannerView.binding.galleroCameraView.galleroCameraView as? GalleroCameraView)?.setAutoFocusSound(enabled)
        }

        override fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean) {
            this@DocumentScannerView.binding.galleroCameraView.setForceMaxSnappingSize(
                forceMaxSnappingSize
            )
        }

        override fun setOpticalZoomLevel(value: Float) {
            this@DocumentScannerView.binding.galleroCameraView.setOpticalZoomLevel(value)
        }

        override fun setOpticalZoomRange(zoomRange: ZoomRange) {
            this@DocumentScannerView.binding.galleroCameraView.setOpticalZoomRange(zoomRange)
        }

        override fun getDelayAfterFocusCompleteMs(): Long {
            return this@DocumentScannerView.binding.galleroCameraView.getDelayAfterFocusCompleteMs()
        }

    }

    override val viewController: ScannerViewController = object : ScannerViewController {

        // Like pauseCamera, this stops the custom lifecycle, and onResume restarts it with
        // startCustomLifecycle.
        override fun onPause() {
            this@DocumentScannerView.binding.galleroCameraView.stopCustomLifecycle()
        }

        // This writes the same flag as setAutoSnappingEnabledFlag and setShutterEnabled, so
        // whichever call comes last wins.
        override fun setAutoSnappingEnabled(enabled: Boolean) {
            autoSnappingController.enabled = enabled
        }

        override fun setAutoSnappingEnabledFlag(enabled: Boolean) {
            autoSnappingController.enabled = enabled
        }

        override fun isAutoSnappingEnabledFlag(): Boolean {
            return autoSnappingController.enabled
        }

        override fun setSensitivity(sensitivity: Float) {
            autoSnappingController.setSensitivity(sensitivity)
        }

        // After bindDetector this returns false until setShouldShowPolygonView(true) enables the
        // frame handler.
        override fun isDetectionRunning(): Boolean {
            return contourDetectorFrameHandler.enabled
        }

        // This switches the frame handler itself rather than the polygon view's visibility, so it
        // affects the overlay's listener and any detection handler added in bindDetector.
        override fun setShouldShowPolygonView(enabled: Boolean) {
            this@DocumentScannerView.contourDetectorFrameHandler.enabled = enabled
        }

        override fun setAspectRatios(aspectRatios: List<PageAspectRatio?>?) {
            // Null entries are dropped, and a null list is passed on as null. For example, [A4,
            // null] becomes [A4].
            contourDetectorFrameHandler.setRequiredPageAspectRatios(aspectRatios?.filterNotNull())
        }

        override fun setMinimumOverlap(overlap: Double) {
            contourDetectorFrameHandler.setMinimumOverlap(overlap)
        }

        override fun setMaximumOverlap(overlap: Double) {
            contourDetectorFrameHandler.setMaximumOverlap(overlap)
        }

        override fun onResume() {
            this@DocumentScannerView.binding.galleroCameraView.startCustomLifecycle()
        }

        override fun takePicture() {
            binding.galleroCameraView.takePicture()
        }

        override fun useFlash(enabled: Boolean) {
            binding.galleroCameraView.useFlash(enabled)
        }

        override fun setAutoFocusOnTouch(enabled: Boolean) {
            binding.galleroCameraView.setAutoFocusOnTouch(enabled)
        }

        override fun continuousFocus() {
            binding.galleroCameraView.continuousFocus()
        }

        override fun startPreview() {
            binding.galleroCameraView.startPreview()
        }

        override fun stopPreview() {
            binding.galleroCameraView.stopPreview()
        }

        override fun pauseCamera() {
            binding.galleroCameraView.stopCustomLifecycle()
        }

        // Unlike pauseCamera, this calls stopCamera and does not stop the custom lifecycle.
        override fun release() {
            binding.galleroCameraView.stopCamera()
        }

        override fun setZoomLevel(zoomLevel: Float) {
            binding.galleroCameraView.setPhysicalZoom(zoomLevel)
        }

        // A bad aspect ratio no longer holds the auto snap back.
        override fun setIgnoreBadAspectRatio(ignore: Boolean) {
            autoSnappingController.setBadAspectAllowed(ignore)
        }

        // The auto-snap countdown starts again from the next detected frame.
        override fun resetDetection() {
            autoSnappingController.resetSnapState()
        }

        // Only returns focus to continuous mode. The frame handler's enabled flag and the
        // auto-snap state are left untouched.
        override fun resumeDetection() {
            binding.galleroCameraView.continuousFocus()
        }

        // Without the shutter, no auto snap takes a picture either.
        override fun setShutterEnabled(enabled: Boolean) {
            autoSnappingController.enabled = enabled
        }
    }

    override fun attachCameraView(cameraUiSettings: CameraUiSettings) {
        // The camera implementation is picked from cameraUiSettings.useCameraX, and the open
        // callback below branches on the same flag.
        binding.galleroCameraView.cameraType =
            if (cameraUiSettings.useCameraX) GalleroCameraContainerView.CameraType.CAMERA_X
            else GalleroCameraContainerView.CameraType.CWAC_CAMERA

        binding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)

        // With CameraX the shutter and capture run as soon as the camera opens. Otherwise the
        // capture is posted to the view's queue, so a camera opening at time t is captured at
        // about t + 300 ms.
        binding.galleroCameraView.setCameraOpenCallback {
            // The CWAC camera starts the capture only after a delay
            if (cameraUiSettings.useCameraX) startCaptureAfterDelay()
            else this@DocumentScannerView.binding.galleroCameraView.postDelayed(
                { startCaptureAfterDelay() },
                CALLBACK_DELAY_MS
            )
        }

        // Captured JPEG bytes and their CaptureInfo go to resultListener, so a picture arriving
        // before bindDetector has set it is dropped.
        binding.galleroCameraView.addPictureCallback(object : CaptureCallback() {
            override fun onPictureCaptured(imageData: ByteArray, captureInfo: CaptureInfo) {
                resultListener?.onPictureTaken(
                    imageData,
                    captureInfo
                )
            }
        })
    }

    /**
     * The frame handler and auto-snapper are both created for the same camera view and detector,
     * and each starts disabled. Nothing is detected or auto-snapped until viewController enables
     * them.
     */
    override fun bindDetector(
        contourDetector: ContourDetector,
        detectionHandler: ContourDetectorFrameHandler.DetectionHandler?,
        scannerCallbacks: ScannerCallbacks?
    ) {
        contourDetectorFrameHandler = ContourDetectorFrameHandler.obtainFor(binding.galleroCameraView, contourDetector)
        // Setting up the autoSnapping controller
        autoSnappingController = ContourAutoSnapper.createForDetector(binding.galleroCameraView, contourDetector)

        contourDetectorFrameHandler.enabled = false

        // The polygon overlay's listener is always registered, and the optional detection handler
        // is added only when it is non-null.
        contourDetectorFrameHandler.addHandler(binding.polygonView.frameListener)

        // attaching the optional detection handler
        if (detectionHandler != null) {
            contourDetectorFrameHandler.addHandler(detectionHandler)
        }

        //Connecting the polygon view to the auto snapping controller
        autoSnappingController.enabled = false
        // The polygon view receives auto-snap progress, which it draws with the stroke set through
        // setAutoSnapProgressStrokeWidth and setAutoSnapProgressStrokeColor.
        autoSnappingController.progressListener = binding.polygonView
        // Set last, so shutter and picture events start reaching the caller only once the detector
        // wiring is complete.
        resultListener = scannerCallbacks
    }

    /**
     * Notifies onShutter, then takes a picture. The completion callback is installed first so
     * focus returns to continuous mode once that capture finishes. The picture itself reaches
     * onPictureTaken through the capture callback added in attachCameraView.
     */
    fun startCaptureAfterDelay() {
        // The shutter is reported before the capture starts, and it reaches the caller only when
        // bindDetector has already set resultListener.
        resultListener?.onShutter()
        binding.galleroCameraView.setCaptureCallback(object : CompletionCallback {
            override fun onComplete() {
                this@DocumentScannerView.binding.galleroCameraView.continuousFocus()
            }
        })
        this@DocumentScannerView.binding.galleroCameraView.takePicture()
    }
}

/*
 * Declares the contract between a camera view and the controller that drives it. The view receives
 * its controller through setController and a loading handler through attachView. It then reads
 * ongoing state from the controller as StateFlow values and one-off signals as SharedFlow values,
 * and pushes frames, toggles and page selections back through the controller's methods. The
 * view-level setters choose the camera module, orientation mode and preview fit.
 */
package io.gallero.sdk.ui.view.camera

import app.imaging.FilterType
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import orientation.CameraOrientationMode

interface CameraView {
    /**
     * Contract of the controller that drives the camera view.
     */
    interface CameraControls {
        fun stopCapture()
        fun handleBackPressed()
        fun resumeCamera()
        fun onLicenseInvalid()
        fun startPreview()
        fun observeTorchAvailable(): StateFlow<Boolean>
        fun observeFlashAvailable(): StateFlow<Boolean>
        fun observeZoomLevel(): StateFlow<Float?>
        fun observeDetectionResult(): StateFlow<FilterType>
        /**
         * An emission carries only Unit, so collectors react to the emission itself.
         */
        fun observeCloseSignal(): SharedFlow<Unit>
        fun observeAutoSnapEnabled(): StateFlow<Boolean>
        fun observeDetectionStatus(): SharedFlow<DetectionStatus>
        fun isProcessing(): Boolean
        fun observeContourVisible(): StateFlow<Boolean>
        fun observeCameraOpened(): StateFlow<Boolean>
        fun setAutoSnapping(enabled: Boolean)
        /**
         * Frames arrive as raw bytes paired with their CaptureInfo.
         */
        fun processFrame(data: ByteArray, captureInfo: CaptureInfo)
        fun onCameraReady()
        val contourDetector: ContourDetector
        fun observeSnappingAllowed(): StateFlow<Boolean>
        fun observeSelectedPageCount(): StateFlow<Int>
        fun observeSnappingEnabled(): StateFlow<Boolean>
        /**
         * Both this property and setSelectedPageIndex accept null as well as an index.
         */
        val selectedPageIndex: Int?
        fun clearSnappedPages()
        fun observeSnappedPages(): StateFlow<List<Page>>
        fun setSelectedPageIndex(index: Int?)
        /**
         * Unlike the other observers, this returns a mutable flow that any holder may write to,
         * and the scanner activity writes loading state into it.
         */
        fun observeShutterEnabled(): MutableStateFlow<Boolean>
        fun stopAutoSnapping()
        fun setFlashEnabled(enabled: Boolean)
        fun publishDetectionStatus(status: DetectionStatus)
        fun observeLoading(): StateFlow<Boolean>
    }

    /**
     * Initializes the camera with controller
     */
    fun setController(controller: CameraControls)

    /**
     * Handle the [LoadingContract] events
     */
    fun attachView(view: LoadingContract)

    /**
     * Selects the camera module to use
     */
    fun setCameraModule(mode: CameraFacing)

    /**
     * The [CameraOrientationMode] to use for the preview
     */
    fun setCameraOrientationMode(orientationMode: CameraOrientationMode)

    /**
     * Dictate how the camera preview should fit in the area
     * @param value of [PreviewFitMode]
     */
    fun setCameraPreviewMode(value: PreviewFitMode)
}

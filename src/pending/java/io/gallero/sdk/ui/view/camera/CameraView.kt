package io.gallero.sdk.ui.view.camera

import app.imaging.FilterType
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.t0_2
import orientation.CameraOrientationMode

/**
 * Contract between the camera UI and its controller. The activity passes its view models to
 * setController and attachView.
 */
interface CameraView {
    /**
     * Contract of the controller that drives the camera view.
     */
    interface CameraControls {
        fun stopCapture()
        fun handleBackPressed()
        fun resumeCamera()
        fun pauseCamera()
        fun startPreview()
        fun observeTorchAvailable(): t0_2<Boolean>
        fun observeFlashAvailable(): t0_2<Boolean>
        fun observeZoomLevel(): t0_2<Float>
        fun observeDetectionResult(): t0_2<FilterType>
        fun observeCloseSignal(): i0_2<Unit>
        fun observeAutoSnapEnabled(): t0_2<Boolean>
        fun observeDetectionStatus(): i0_2<DetectionStatus>
        fun isProcessing(): Boolean
        fun observeContourVisible(): t0_2<Boolean>
        fun observeCameraOpened(): t0_2<Boolean>
        fun setAutoSnapping(enabled: Boolean)
        fun processFrame(data: ByteArray, captureInfo: CaptureInfo)
        fun onCameraReady()
        val contourDetector: ContourDetector
        fun observeSnappingAllowed(): t0_2<Boolean>
        fun observeSelectedPageCount(): t0_2<Int>
        fun observeSnappingEnabled(): t0_2<Boolean>
        /**
         * May be null, and setSelectedPageIndex accepts null too.
         */
        val selectedPageIndex: Int?
        fun clearSnappedPages()
        fun observeSnappedPages(): t0_2<List<Page>>
        fun setSelectedPageIndex(index: Int?)
        /**
         * The activity assigns value on the returned object, so each call must return the same
         * instance for the write to reach observers.
         */
        fun observeShutterEnabled(): t0_2<Boolean>
        fun stopAutoSnapping()
        fun setFlashEnabled(enabled: Boolean)
        fun publishDetectionStatus(status: DetectionStatus)
        fun observeLoading(): t0_2<Boolean>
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

package scanner.ui

import app.contour.ContourDetectorFrameHandler
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.ui.camera.CameraUiSettings

/**
 * Implementations bind a ContourDetector and expose controller, camera and polygon settings.
 * bindDetector accepts null for both detectionHandler and scannerCallback, so a view may be bound
 * with neither. The polygon configuration is also a ScannerStyle, so the general styling setters
 * apply to it.
 */
interface ScannerView {
    /**
     * Binds the detector to the scanner view.
     *
     * @param detector The contour detector used for analyzing camera frames.
     * @param detectionHandler The handler responsible for processing detection results.
     * @param scannerCallback Callback for handling scanner events.
     */
    fun bindDetector(
        detector: ContourDetector,
        detectionHandler: ContourDetectorFrameHandler.DetectionHandler?,
        scannerCallback: ScannerCallbacks?
    )

    /**
     * Retrieves the associated view controller for this scanner view.
     *
     * @return The ScannerViewController instance managing this view.
     */
    val viewController: ScannerViewController

    /**
     * Gets the camera configuration settings for this scanner view.
     *
     * @return The CameraConfiguration instance for this view.
     */
    val cameraConfiguration: CameraConfiguration

    /**
     * Gets the polygon configuration settings for this scanner view.
     *
     * @return The PolygonConfiguration instance for this view.
     */
    val polygonConfiguration: PolygonConfiguration

    /**
     * Attaches a camera view to the scanner view with specified settings.
     *
     * @param settings The settings configuration for the camera view.
     */
    fun attachCameraView(settings: CameraUiSettings)
}

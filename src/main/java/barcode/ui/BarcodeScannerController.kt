/*
 * Describes a barcode scanner: it exposes camera, viewfinder, overlay and view controllers, and
 * its configure call binds a detector with an optional result handler and selection listener.
 */
package barcode.ui

import barcode.BarcodeDetector
import barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.ui.camera.CameraUiSettings

interface BarcodeScannerController {
    val cameraConfiguration: CameraConfiguration
    val finderViewController: FinderViewListener
    val selectionOverlayController: SelectionOverlayController
    fun setCameraListener(config: CameraUiSettings)
    fun configure(barcodeDetector: BarcodeDetector, resultHandler: BarcodeDetectorFrameHandler.ResultHandler?, selectionListener: BarcodeSelectionListener?)
    fun isCameraActive(): Boolean
    val viewController: BarcodeViewController
}

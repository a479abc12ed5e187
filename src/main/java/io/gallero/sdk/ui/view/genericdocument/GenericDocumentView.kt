package io.gallero.sdk.ui.view.genericdocument

import genericdocument.handler.DocumentRecognizer
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.StateFlow
import orientation.CameraOrientationMode

/**
 * Interface holding all public functions for the GenericDocument Scanning View
 */
interface GenericDocumentView {
    /**
     * Interface holding all public modifiers for the GenericDocument Scanning View
     */
    interface GenericDocumentController {

        /**
         * As a StateFlow, this gives a new collector the current step at once and does not re-emit
         * an equal step.
         */
        val scanStage: StateFlow<GenericDocumentStep>

        val recognizer: DocumentRecognizer

        /**
         * Both flows give the current value on subscription, so the UI can mirror detection and
         * torch state without waiting for a change.
         */
        fun observeDetectionEnabled(): StateFlow<Boolean>
        fun observeTorchEnabled(): StateFlow<Boolean>
        /**
         * Starts document detection/scanning.
         */
        fun onCancelClicked()

        /**
         * Stops document detection/scanning.
         */
        fun stopScanning()

        /**
         * Observes the loading state.
         */
        fun observeLoading(): StateFlow<Boolean>

        /**
         * Sets the callback that receives the recognition results.
         * @param callback a CameraResult callback
         */
        fun documentScanned(result: CameraResult<GenericDocumentRecognitionResult, LicenseException>)

        /**
         * Sets the camera zoom level.
         */
        fun setZoomLevel(zoomLevel: Float)

        fun onActivateCameraPermission()

        /**
         * Sets the document types to recognize.
         */
        fun setDocumentTypes(documentTypes: List<RootDocumentType>)
    }

    /**
     * Binds a loading contract.
     */
    fun bindView(loadingContract: LoadingContract)

    /**
     * Pass instance of [GenericDocumentController] to this view.
     * @param controller [GenericDocumentController]
     */
    fun setController(controller: GenericDocumentController)

    /**
     * Pass instance of constructed [CameraFacing] to this view.
     * @param cameraModule constructed [CameraFacing]
     */
    fun setCameraModule(cameraModule: CameraFacing)

    /**
     * Sets the orientation mode for the GenericDocumentScanningView.
     */
    fun setCameraOrientationMode(mode: CameraOrientationMode)
}

/*
 * Declares how the check camera screen is wired: a host receives the camera facing, a loading
 * view, a view model and an orientation mode through four setters. The nested view-model contract
 * exposes screen state as StateFlows, together with the scanner, contour detector and bitmap
 * processor. It takes recognizer outcomes, snapped JPEG frames, cancel and flash input.
 */
package io.gallero.sdk.ui.view.check

import app.document.check.CheckType
import app.imaging.BitmapProcessor
import check.recognition.CheckScanner
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.StateFlow
import orientation.CameraOrientationMode

interface CheckCameraContract {

    interface CheckCameraViewModelContract {
        val isBusy: StateFlow<Boolean>
        val isScanning: StateFlow<Boolean>
        val statusText: StateFlow<String>
        val isFlashOn: StateFlow<Boolean>
        val isSaving: StateFlow<Boolean>

        val autoSnapEnabled: StateFlow<Boolean>
        val checkRecognizer: CheckScanner
        val contourDetector: ContourDetector
        val imageProcessor: BitmapProcessor

        fun setAcceptedCheckStandards(acceptedCheckStandards: ArrayList<CheckType>)
        fun resetStatusText()
        /**
         * Receives each recognizer outcome; a failure carries a LicenseException rather than a
         * check result.
         */
        fun onCheckRecognized(result: CameraResult<CheckRecognizerResult, LicenseException>)
        /**
         * Gets the captured JPEG bytes with the capture info whose orientation is used to rotate
         * the image.
         */
        fun onCheckSnapped(
            image: ByteArray,
            captureInfo: CaptureInfo,
        )

        fun onCancelClicked()
        fun toggleFlash()
    }

    fun setCameraModule(cameraFacing: CameraFacing)
    fun setView(view: LoadingContract)
    fun setViewModel(viewModel: CheckCameraViewModelContract)
    fun setCameraOrientationMode(orientationMode: CameraOrientationMode)
}

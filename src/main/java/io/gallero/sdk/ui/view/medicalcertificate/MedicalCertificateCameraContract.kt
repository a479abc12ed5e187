/*
 * Sets the two-way link between a certificate camera view and its controller. The view receives a
 * loading source, a controller, a camera facing and an orientation mode. The controller exposes
 * the scanner and mutable flows for camera, processing, capture, status and error state, plus
 * entry points for frames, results and scanning. Because the flows are mutable, either side can
 * write them.
 */
package io.gallero.sdk.ui.view.medicalcertificate

import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.MutableStateFlow
import orientation.CameraOrientationMode
import app.welvono.MedicalCertificateScanner

interface MedicalCertificateCameraContract {
    fun attachView(loadingState: LoadingContract)
    fun attachController(controller: MedicalCertificateCameraControls)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)

    interface MedicalCertificateCameraControls {
        val scanConfig: MedicalCertificateScanner
        // The recognizer activity writes this flow from the permission view model's loading state.
        val isCameraActive: MutableStateFlow<Boolean>
        val isProcessing: MutableStateFlow<Boolean>
        val isCapturing: MutableStateFlow<Boolean>
        val statusMessage: MutableStateFlow<String>
        val isErrorVisible: MutableStateFlow<Boolean>
        val isErrorDialogVisible: MutableStateFlow<Boolean>

        fun subscribeResults(result: CameraResult<MedicalCertificateRecognizerResult, LicenseException>)
        fun onFrameCaptured(frame: ByteArray, frameInfo: CaptureInfo)
        fun resetScanning()
        fun startScanning()
        fun stopScanning()
        fun triggerSnap()
    }
}

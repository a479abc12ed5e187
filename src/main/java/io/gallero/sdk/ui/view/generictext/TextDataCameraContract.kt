/*
 * Declares the contract between the text data camera view and its view model. The view receives a
 * loading source, a view model, the camera facing and an orientation mode. The view model takes
 * recognition results and supplies the recognizer configuration.
 */
package io.gallero.sdk.ui.view.generictext

import app.ocr.GenericTextRecognizer
import app.textscanner.TextDataScannerStep
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.generictext.GenericTextRecognitionResult
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.MutableStateFlow
import orientation.CameraOrientationMode

internal interface TextDataCameraContract {

    fun setView(view: LoadingContract)
    fun bindViewModel(viewModel: TextDataScannerViewModel)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)

    interface TextDataScannerViewModel {
        fun genericTextScanned(result: CameraResult<GenericTextRecognitionResult, LicenseException>)
        // Returned as a mutable flow, so callers write it directly; the activity sets it from the
        // loading state.
        fun isScanning(): MutableStateFlow<Boolean>
        fun isFinished(): MutableStateFlow<Boolean>
        fun onCancelClicked()
        fun resumeScanning()
        fun getCameraConfig(): GenericTextRecognizer
        fun isBusy(): MutableStateFlow<Boolean>
        val currentStep: MutableStateFlow<TextDataScannerStep>
    }
}

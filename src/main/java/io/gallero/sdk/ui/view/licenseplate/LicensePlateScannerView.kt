/*
 * Contract between the license plate camera view and its view model: the view receives a loading
 * listener, its view model, the camera facing and an orientation mode. The view model exposes the
 * scan configuration, mutable state flows for finished, auto-capture, torch and dialog state, and
 * calls to start, stop, hide and retry scanning.
 */
package io.gallero.sdk.ui.view.licenseplate

import app.config.licenseplate.LicensePlateScanner
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.licenseplate.LicensePlateScanResult
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.MutableStateFlow
import orientation.CameraOrientationMode

interface LicensePlateScannerView {
    fun setListener(listener: LoadingContract)
    fun setViewModel(viewModel: LicensePlateScannerViewModel)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(newCameraOrientationMode: CameraOrientationMode)

    interface LicensePlateScannerViewModel {
        val scanConfigurations: LicensePlateScanner
        val finishedState: MutableStateFlow<Boolean>
        fun setResultCallback(result: CameraResult<LicensePlateScanResult?, LicenseException>)
        val confirmationDialogState: MutableStateFlow<ConfirmationDialogState>

        fun onDialogDismissed()

        fun onCameraStopped()

        fun stopScanning()
        fun startScanning()
        val autoCaptureState: MutableStateFlow<Boolean>
        val torchEnabledState: MutableStateFlow<Boolean>
        fun hideScanner()

        fun onRetryRequested()

        // The three states written to and read from confirmationDialogState.
        enum class ConfirmationDialogState {
            NOT_SHOWN, PENDING, REMOVED
        }
    }
}

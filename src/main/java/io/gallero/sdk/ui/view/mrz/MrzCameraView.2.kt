package io.gallero.sdk.ui.view.mrz

import app.mrz.engine.MrzEngine
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.StateFlow
import orientation.CameraOrientationMode

interface MrzCameraView {
    fun setContainerView(containerView: LoadingContract)
    fun setViewModel(viewModel: MrzCameraViewModel)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)

    /**
     * The view observes these read-only flows, and only the implementing view model changes them.
     */
    interface MrzCameraViewModel {
        val scanner: MrzEngine
        val processing: StateFlow<Boolean>
        val flashEnabled: StateFlow<Boolean>
        val resultDialogShown: StateFlow<Boolean>
        fun toggleFlash()
        // Called for each camera result, either a failure or a success whose value may be null.
        fun onMrzResult(result: CameraResult<MRZRecognitionResult, LicenseException>)
        fun onCancelClicked()
    }
}

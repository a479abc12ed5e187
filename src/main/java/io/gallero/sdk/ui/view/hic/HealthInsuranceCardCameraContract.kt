package io.gallero.sdk.ui.view.hic

import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.view.base.LoadingContract
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import orientation.CameraOrientationMode
import healthcard.HealthCardRecognizer
import kotlinx.coroutines.flow.StateFlow

/**
 * An interface which defines the functionality of the HealthInsuranceCardCameraView
 */
internal interface HealthInsuranceCardCameraContract {

    /**
     * An interface which defines the required functionality of the ViewModel used in this
     * interface. This is used to provide flexibility to the viewModel used to power this view.
     */
    interface CameraViewModel {
        /**
         * The view sees these flows as read-only StateFlow, so the ViewModel stays the only writer
         * even when it exposes MutableStateFlow.
         */
        val scanning: StateFlow<Boolean>
        val scanSucceeded: StateFlow<Boolean>
        val flashEnabled: StateFlow<Boolean>
        /**
         * The recognizer comes from the ViewModel, so the view and the ViewModel use the same
         * instance.
         */
        val scanner: HealthCardRecognizer
        /**
         * Receives every camera result. A failure carries a LicenseException instead of a
         * recognition result.
         */
        fun scan(result: CameraResult<HealthInsuranceCardRecognitionResult?, LicenseException>)
        fun onCancelClicked()
        fun toggleFlash()
    }

    /**
     * Set the [LoadingContract] of this class. Depending on the contract, we either start or stop
     * scanning.
     */
    fun setBaseView(baseView: LoadingContract)

    /**
     * Sets the [CameraViewModel] of this view. The ViewModel powers the underlying functionality of
     * this view.
     */
    fun setViewModel(cameraViewModel: CameraViewModel)

    /**
     * Sets the [CameraFacing]
     * @param facing The [CameraFacing] that will be used by the Camera
     * */
    fun setCameraModule(facing: CameraFacing)

    /**
     * Used to lock the camera preview in the desired view mode
     * @param mode The [CameraOrientationMode] that will be used by the Camera
     * */
    fun setCameraOrientationMode(mode: CameraOrientationMode)
}

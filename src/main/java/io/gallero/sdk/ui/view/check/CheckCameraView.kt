package io.gallero.sdk.ui.view.check

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import check.recognition.CheckAutoSnapper
import check.recognition.CheckFrameHandler
import check.recognition.CheckScanner
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.autosnapping.SnapTrigger
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import gallero.ui.views.CameraPermissionBinding
import checkbinding.CheckCameraBinding
import orientation.CameraOrientationMode

/**
 * Camera screen for scanning checks: hosts the camera preview, the flash toggle,
 * the camera permission view and the auto-snapping of checks.
 */
class CheckCameraView constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), CheckCameraContract {
    private lateinit var viewModel: CheckCameraContract.CheckCameraViewModelContract
    private lateinit var permissionViewModel: LoadingContract
    private lateinit var frameHandler: CheckFrameHandler
    private lateinit var autoSnappingController: CheckAutoSnapper
    internal var binding: CheckCameraBinding
    internal var permissionBinding: CameraPermissionBinding

    var snappingCallback: SnapTrigger.SnapGate? = null

    init {
        binding = CheckCameraBinding.inflate(LayoutInflater.from(context), this, true)
        permissionBinding = binding.cameraPermissionView

        binding.shutterButton.setOnClickListener { onShutterClicked(it) }
        binding.flashButton.setOnClickListener { onFlashClicked(it) }
        permissionBinding.enableCameraButton.setOnClickListener { onPermissionRequestClicked(it) }

        // INVISIBLE rather than GONE keeps the button's space in the layout on devices without a
        // flash.
        val hasFlash = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        binding.flashButton.visibility = if (hasFlash) View.VISIBLE else View.INVISIBLE

        CameraViewUtils.alignFinderWithToolbar(
            binding.finderOverlay,
            binding.cameraTopToolbar
        )
    }


    /**
     * Takes a picture on a click on the shutter button.
     */
    private fun onShutterClicked(shutterButton: View) {
        binding.galleroCameraView.takePicture(false)
    }

    /**
     * Asks the view model to toggle the flash.
     */
    private fun onFlashClicked(flashButton: View) {
        viewModel.toggleFlash()
    }

    /**
     * Asks the permission view model to refresh.
     */
    private fun onPermissionRequestClicked(view: View) {
        permissionViewModel.refresh()
    }

    /**
     * Called once the camera is opened: disables the shutter sound, resumes focusing
     * and applies the current flash state.
     */
    private fun restartCamera() {
        binding.galleroCameraView.setShutterSound(false)
        binding.galleroCameraView.continuousFocus()
        // This applies the view model's current flash flag to the newly opened camera.
        updateFlashState(viewModel.isFlashOn.value)
    }

    /**
     * Turns the flash off and hands the captured image to the view model.
     *
     * @param imageData Byte array of the original image data captured by the camera.
     * @param captureInfo Information about the capture.
     */
    private fun submitImage(imageData: ByteArray, captureInfo: CaptureInfo) {
        // Only the camera's flash is switched off here. The flash button and the view model's
        // isFlashOn are left unchanged.
        binding.galleroCameraView.useFlash(false)
        viewModel.onCheckSnapped(imageData, captureInfo) 
    }


    /**
     * Creates the frame handler and the auto-snapping controller for the given recognizer.
     * Frame results are forwarded to the view model, and auto-snapping starts disabled.
     *
     * @param checkRecognizer The CheckScanner instance used for detecting checks in each frame.
     */
    private fun setCheckRecognizer(checkRecognizer: CheckScanner) {
        frameHandler = CheckFrameHandler.create(
            binding.galleroCameraView,
            checkRecognizer
        )
        frameHandler.addListener { onFrameResult(it) }
        autoSnappingController = CheckAutoSnapper.createWithFrameHandler(
            binding.galleroCameraView,
            frameHandler
        )
        autoSnappingController.setSnapGate(object : SnapTrigger.SnapGate {
            override fun shouldSnap(): Boolean {
                snappingCallback?.shouldSnap()
                return false
            }
        })
        // Auto-snapping stays off until the autoSnapEnabled collector or the end of a save turns
        // it on.
        autoSnappingController.enabled = false
    }

    /**
     * Forwards each frame handler result to the view model.
     *
     * @param result The result from the frame handler.
     * @return always false
     */
    private fun onFrameResult(result: CameraResult<CheckRecognizerResult?, LicenseException>): Boolean {
        @Suppress("UNCHECKED_CAST")
        viewModel.onCheckRecognized(result as CameraResult<CheckRecognizerResult, LicenseException>)

        return false
    }

    /**
     * Subscribes to the ViewModel's loading state to update the visibility of the permission view.
     *
     * @param viewModel The LoadingContract instance representing the ViewModel to subscribe to.
     */
    private fun subscribePermissionViewModel(viewModel: LoadingContract) {
        // Without a view tree lifecycle owner, the permission view keeps its current visibility.
        findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
            viewModel.loadingState.onEach {
                updatePermissionVisibility(it)
            }.launchIn(scope)
        }
    }

    /**
     * Binds the ViewModel's state flows to the camera, the frame handler, the auto-snapper and the views.
     *
     * @param viewModel The ViewModel instance to subscribe to.
     */
    private fun subscribeViews(viewModel: CheckCameraContract.CheckCameraViewModelContract) {
        // Without a view tree lifecycle owner, for example before the view is attached, nothing is
        // collected. Collection ends with the owner's lifecycle scope.
        findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
            viewModel.isBusy.onEach { busy ->
                if (busy) {
                    binding.galleroCameraView.startPreview()
                } else {
                    binding.galleroCameraView.stopPreview()
                }
            }.launchIn(scope)

            viewModel.isFlashOn.onEach { flashEnabled ->
                updateFlashState(flashEnabled)
            }.launchIn(scope)

            viewModel.autoSnapEnabled.onEach { autoSnapEnabled ->
                frameHandler.setReturnImageOnSuccess(!autoSnapEnabled)
                autoSnappingController.enabled = autoSnapEnabled
            }.launchIn(scope)

            viewModel.statusText.onEach { status ->
                binding.hint.visibility = if (status.isNotEmpty()) View.VISIBLE else View.GONE
                binding.hint.text = status
            }.launchIn(scope)

            viewModel.isScanning.onEach { scanning ->
                frameHandler.active = scanning
            }.launchIn(scope)

            viewModel.isSaving.onEach { saving ->
                binding.controls.visibility = if (saving) GONE else VISIBLE
                binding.flashButton.isEnabled = !saving

                // While saving, recognition, auto-snapping and the preview are all stopped, so no
                // new frame results or snaps arrive during the save.
                if (saving) {
                    frameHandler.active = false
                    autoSnappingController.enabled = false
                    binding.galleroCameraView.stopPreview()
                    binding.progressOverlay.show()
                } else {
                    binding.progressOverlay.hide()
                    frameHandler.active = true
                    // Saving disabled auto-snapping whatever the flag said, so the current
                    // autoSnapEnabled value is read again here rather than simply set to true.
                    autoSnappingController.enabled = viewModel.autoSnapEnabled.value
                    binding.cameraTopToolbar.visibility = VISIBLE
                    binding.galleroCameraView.continuousFocus()
                    binding.galleroCameraView.startPreview()
                }
            }.launchIn(scope)
        }
    }


    /**
     * Shows or hides the permission view.
     *
     * @param hidePermissionView A boolean indicating whether the permission view should be hidden.
     */
    private fun updatePermissionVisibility(hidePermissionView: Boolean) {
        if (hidePermissionView) {
            // A true loading state hides the permission view.
            permissionBinding.container.visibility = View.GONE
        } else {
            permissionBinding.container.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the flash state to the flash button and the camera,
     * but only while the view model's busy flag is set.
     *
     * @param isFlashEnabled Boolean stating whether the flash should be enabled or not.
     */
    private fun updateFlashState(isFlashEnabled: Boolean) {
        // While isBusy is false, both the button and the camera keep their previous flash state.
        // restartCamera applies the flag again once the camera opens.
        if (viewModel.isBusy.value) {
            binding.flashButton.isChecked = isFlashEnabled
            binding.galleroCameraView.useFlash(isFlashEnabled)
        }
    }

    override fun setView(viewModel: LoadingContract) {
        permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    /**
     * Sets the viewModel, creates the frame handler and the auto-snapping controller
     * for its CheckScanner and subscribes the views to its state.
     *
     * @param viewModel The ViewModel for the Checker.
     */
    override fun setViewModel(viewModel: CheckCameraContract.CheckCameraViewModelContract) {
        // The view model has to be stored first, because the flow collectors and updateFlashState
        // read this field.
        this.viewModel = viewModel

        // This has to run before subscribeViews, because its collectors use the lateinit
        // frameHandler and autoSnappingController.
        setCheckRecognizer(viewModel.checkRecognizer)
        subscribeViews(viewModel)
    }

    override fun onDetachedFromWindow() {
        // The camera is paused before the view is detached from the window.
        binding.galleroCameraView.stopPreview()
        super.onDetachedFromWindow()
    }

    /**
     * Applies the given CameraUiSettings to the camera view.
     *
     * @param cameraUiSettings The UI settings for the camera view.
     */
    fun applyCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        // useCameraX selects the CameraX implementation. Otherwise CWAC_CAMERA is used.
        binding.galleroCameraView.cameraType =
            if (cameraUiSettings.useCameraX) {
                GalleroCameraContainerView.CameraType.CAMERA_X
            } else {
                GalleroCameraContainerView.CameraType.CWAC_CAMERA
            }

        // FIT_IN is the default here. A later setCameraPreviewMode call replaces it.
        binding.galleroCameraView.setPreviewMode(PreviewFitMode.FIT_IN)
        binding.galleroCameraView.setForceMaxSnappingSize(true)
        // The finder is limited to one aspect ratio of 8.5 by 4.5, about 1.89 to 1.
        binding.finderOverlay.setRequiredAspectRatios(listOf(finderAspectRatio))

        binding.galleroCameraView.addPictureCallback(object : CaptureCallback() {
            override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                submitImage(image, captureInfo)
            }
        })
        binding.galleroCameraView.setCameraOpenCallback {
            restartCamera()
        }
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.galleroCameraView.setCameraModule(cameraModule)
    }

    /**
     * Sets the camera orientation mode.
     *
     * @param cameraOrientationMode It indicates whether the camera is used in landscape or portrait mode.
     */
    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        when (cameraOrientationMode) {
            // The argument true locks the orientation. Modes other than PORTRAIT and LANDSCAPE
            // leave the current lock unchanged.
            CameraOrientationMode.PORTRAIT -> binding.galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> binding.galleroCameraView.lockToLandscape(true)
            else -> {}
        }
    }

    /**
     * Sets the camera preview mode.
     *
     * @param  cameraPreviewMode
     * @see PreviewFitMode
     */
    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        // Whichever of this method and applyCameraUiSettings runs last sets the preview mode.
        binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    companion object {
        private const val SCALE_FACTOR = 1.4f

        private val finderAspectRatio = FinderAspectRatio(8.5, 4.5)
    }
}

package io.gallero.sdk.ui.view.licenseplate

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.licenseplate.LicensePlateFrameHandler
import app.config.licenseplate.LicensePlateScanner
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.licenseplate.LicensePlateScanResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.base.LoadingContract
import io.gallero.sdk.ui.view.interactor.AutoSnapTimer
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerView.LicensePlateScannerViewModel
import databinding.LicensePlateBinding
import databinding.LicensePlateDescriptionBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import gallero.ui.views.CameraPermissionBinding
import orientation.CameraOrientationMode

/**
 * A view that wraps the camera view and handles the logic for the camera and the view.
 */

internal class LicensePlateCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), LicensePlateScannerView, LicensePlateFrameHandler.ResultHandler {

    /**
     * setViewModel must run before any click, frame result or camera-open callback; reading this
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LicensePlateScannerViewModel
    private lateinit var permissionViewModel: LoadingContract
    private lateinit var frameHandler: LicensePlateFrameHandler
    private val shakeDetector = AutoSnapTimer(context)

    internal var binding = LicensePlateBinding.inflate(LayoutInflater.from(context), this, true)
    internal var permissionBinding: CameraPermissionBinding = binding.cameraPermissionView
    internal var descriptionBinding = LicensePlateDescriptionBinding.bind(binding.root)

    init {
        binding.cameraButton.setOnClickListener {
            viewModel.stopScanning()
        }
        binding.flashButton.setOnClickListener {
            viewModel.onDialogDismissed()
        }
        permissionBinding.enableCameraButton.setOnClickListener { permissionViewModel.refresh() }
        binding.galleroCameraView.setPhysicalZoom(ZOOM_LEVEL)
        // A 4:1 finder: with a width of 800 px it is 200 px high.
        binding.finderOverlay.setRequiredAspectRatios(listOf(ASPECT_RATIO))
        binding.flashButton.visibility = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the layout, so the toolbar does not shift.
            View.INVISIBLE
        }
        shakeDetector.delayMillis = SHAKE_DELAY_MS
        CameraViewUtils.alignFinderWithToolbar(binding.finderOverlay,binding.cameraTopToolbar)
    }

    override fun setListener(viewModel: LoadingContract) {
        permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    override fun setViewModel(viewModel: LicensePlateScannerViewModel) {
        this.viewModel = viewModel
        setLicensePlateScanner(viewModel.scanConfigurations)
        subscribeViews(viewModel)
    }

    /**
     * Frames are forwarded to the view model only while the timer reports isAutoSnapDue. After a
     * successful, validated result the frame handler is disabled, so no more frames are processed
     * until finishedState turns false. This always returns false.
     */
    override fun handle(result: CameraResult<LicensePlateScanResult?, LicenseException>): Boolean {
        if (shakeDetector.isAutoSnapDue()) {
            viewModel.setResultCallback(result)
            if (result is CameraResult.CameraResultSuccess && result.value?.validationSuccessful == true) {
                frameHandler.enabled = false
            }
        }
        return false
    }

    private fun subscribePermissionViewModel(loadingContract: LoadingContract) {
        // If the view has no lifecycle owner yet, for example before it is attached, nothing is
        // subscribed and permission changes are ignored. Call this only once the view is in a tree
        // with an owner.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            loadingContract.loadingState.onEach { setPermissionVisible(it) }.launchIn(lifecycleOwner.lifecycleScope)
        }
    }

    private fun subscribeViews(viewModel: LicensePlateScannerViewModel) {
        // Without a lifecycle owner none of these flows is collected. The collectors stop when
        // that owner's lifecycleScope is cancelled.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            viewModel.autoCaptureState.onEach(this::updateFlashState).launchIn(lifecycleOwner.lifecycleScope)
            // React to the torch state together with the confirmation dialog state
            viewModel.torchEnabledState.combine(viewModel.confirmationDialogState) { enabled, dialogState ->
                enabled to dialogState
            }.onEach { (torchEnabled, dialogState) ->
                when (dialogState) {
                    LicensePlateScannerViewModel.ConfirmationDialogState.NOT_SHOWN -> {
                        if (torchEnabled) {
                            binding.galleroCameraView.startPreview()
                        } else {
                            binding.galleroCameraView.stopPreview()
                        }
                    }
                    LicensePlateScannerViewModel.ConfirmationDialogState.PENDING -> {
                        binding.galleroCameraView.useFlash(false)
                        binding.galleroCameraView.stopPreview()
                        viewModel.onRetryRequested()
                    }
                    LicensePlateScannerViewModel.ConfirmationDialogState.REMOVED -> {
                        binding.galleroCameraView.startPreview()
                        viewModel.startScanning()
                        // The PENDING branch turned the flash off, so the flash state is applied
                        // again once scanning restarts.
                        updateFlashState(viewModel.autoCaptureState.value)
                    }
                    else -> Unit
                }
            }.launchIn(lifecycleOwner.lifecycleScope)
            // Keeps frame processing in step with finishedState: off while finished, back on when
            // it clears.
            viewModel.finishedState.onEach { frameHandler.enabled = !it }.launchIn(lifecycleOwner.lifecycleScope)

        }
    }

    private fun setPermissionVisible(visible: Boolean) {

        if (visible) {
            permissionBinding.container.visibility = View.GONE
        } else {
            permissionBinding.container.visibility = View.VISIBLE
        }
    }

    private fun setLicensePlateScanner(scanner: LicensePlateScanner) {
        // Each call creates a new frame handler and registers this view as its result handler.
        frameHandler = LicensePlateFrameHandler.create(binding.galleroCameraView, scanner)
        frameHandler.addResultHandler(this)
    }

    private fun updateFlashState(enabled: Boolean) {
        // The flash is changed only while torchEnabledState is true; otherwise the button and the
        // camera are left as they are.
        if (viewModel.torchEnabledState.value) {
            binding.flashButton.isChecked = enabled
            binding.galleroCameraView.useFlash(enabled)
        }
    }

    /**
     * Runs through cameraOpenCallback, which is set in configureCamera, so both configureCamera
     * and setViewModel must come before the camera opens.
     */
    private fun onCameraOpened() {
        binding.galleroCameraView.setShutterSound(false)
        binding.galleroCameraView.continuousFocus()
        updateFlashState(viewModel.autoCaptureState.value)
    }

    fun configureCamera(cameraUiSettings: CameraUiSettings) {

        binding.galleroCameraView.cameraType = if (cameraUiSettings.useCameraX) {
            GalleroCameraContainerView.CameraType.CAMERA_X
        } else {
            GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }
        // This is the default preview mode. A later setCameraPreviewMode call replaces it.
        binding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN);
        binding.galleroCameraView.setCameraOpenCallback { onCameraOpened() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shakeDetector.stopListening()
    }

    override fun onDetachedFromWindow() {
        binding.galleroCameraView.stopPreview()
        shakeDetector.startListening()
        super.onDetachedFromWindow()
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.galleroCameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> binding.galleroCameraView.lockToPortrait(true)
            // Any other mode leaves the orientation lock unchanged.
            CameraOrientationMode.LANDSCAPE -> binding.galleroCameraView.lockToLandscape(true)
            else -> Unit
        }
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    internal fun setSignificantShakeDelay(delay: Long) {
        // Replaces the default SHAKE_DELAY_MS of 1000 ms set in init.
        shakeDetector.delayMillis = delay
    }
    companion object {
        private const val SHAKE_DELAY_MS = 1000L
        private const val ZOOM_LEVEL = 1.4f
        private val ASPECT_RATIO = FinderAspectRatio(4.0, 1.0)
    }
}

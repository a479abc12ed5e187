/*
 * Shows a camera preview for multi-object scanning, sends button taps to a scanner view model and
 * mirrors that model's flows back onto the camera and its controls. A host calls setBaseView and
 * setViewModel; the latter attaches the detector to the camera before collecting the flows.
 * setCameraUiSettings registers the capture callback and the camera-open callback that arms the
 * shutter. Captured pictures go through onPictureTaken to the view model, whose processing,
 * flashOn, multiPage, pageCount, saving and finishing flows then drive preview start and stop,
 * button states and whether the detector handles frames. Flows are collected in the view tree
 * lifecycle owner's scope, and without such an owner nothing is collected.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.content.Context
import android.content.pm.PackageManager
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.MultipleObjectsDetectorViewBinding
import detection.ObjectDetector
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.multipleobjects.MultipleObjectsScanner
import orientation.CameraOrientationMode
import gallero.ui.views.CameraPermissionBinding
import res.R

class MultipleObjectsCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    MultipleObjectsScannerView {

    /**
     * Assigned in setMultipleObjectsDetector; applyPictureState and the finishing collector read
     * it, so touching it before setViewModel throws UninitializedPropertyAccessException.
     */
    private lateinit var frameHandler: MultipleObjectsScanner
    /**
     * Lateinit: the click listeners set in init dereference it, so a tap before setViewModel
     * throws.
     */
    private lateinit var cameraViewModel: MultipleObjectsScannerView.ScannerViewModel
    private lateinit var permissionViewModel: LoadingContract
    internal var binding: MultipleObjectsDetectorViewBinding
    internal var permissionBinding: CameraPermissionBinding

    /**
     * Read once from resources in init and used whenever saveButtonFormat is null or empty.
     */
    private val snappedPagesCountFormat: String

    /**
     * Set through setSaveButtonFormat; it takes effect on the next pageCount emission, not at
     * once.
     */
    private var saveButtonFormat: String? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding =
            MultipleObjectsDetectorViewBinding.inflate(layoutInflater, this, true)
        permissionBinding = binding.cameraPermissionView
        snappedPagesCountFormat = resources.getString(R.string.multiple_object_detector_snapped_pages_count_format)

        binding.cancelButton.setOnClickListener { cameraViewModel.onCancelClicked() }
        binding.saveButton.setOnClickListener { cameraViewModel.onSaveClicked() }
        // The batch button's tap goes to toggleFlash and the flash button's tap to
        // toggleMultiPage; subscribeViews pairs them back the same way, with flashOn driving the
        // batch button and multiPage the flash button.
        binding.batchButton.setOnClickListener { cameraViewModel.toggleFlash() }
        binding.flashButton.setOnClickListener { cameraViewModel.toggleMultiPage() }
        permissionBinding.enableCameraButton.setOnClickListener { permissionViewModel.refresh() }
        // On devices without a flash the button stays GONE, because applyPictureState only changes
        // its enabled state, never its visibility.
        binding.flashButton.visibility =
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) View.VISIBLE else View.GONE
    }

    private fun setBatchChecked(checked: Boolean) {
        // The check is applied only while saving is true; the !! throws if saving holds null.
        if (this.cameraViewModel.saving.value!!) {
            binding.batchButton.isChecked = checked
        }
    }

    private fun updatePermissionVisibility(isGranted: Boolean) {
        if (isGranted) {
            permissionBinding.container.visibility = View.GONE
        } else {
            permissionBinding.container.visibility = View.VISIBLE
        }
    }

    private fun setFlashChecked(checked: Boolean) {
        // Besides checking the button, this switches the camera flash, again only while saving is
        // true.
        if (this@MultipleObjectsCameraView.cameraViewModel.saving.value!!) {
            binding.flashButton.isChecked = checked
            binding.cameraView.useFlash(checked)
        }
    }

    private fun updateSnappedPagesCount(numberSnapped: Int) {
        // The save button stays hidden while the count is zero or less, or while flashOn is
        // false. The text is formatted only when the button is shown.
        val numberSnappedLt0 = cameraViewModel.flashOn.value!! && numberSnapped > 0
        binding.saveButton.visibility = if (numberSnappedLt0) View.VISIBLE else View.GONE
        if (numberSnappedLt0) {
            // With no custom format set, snappedPagesCountFormat is used; for 3 snapped pages
            // String.format fills 3 into that format.
            val format = if (this.saveButtonFormat.isNullOrEmpty()) snappedPagesCountFormat else saveButtonFormat!!
            binding.saveButton.text = String.format(format, numberSnapped)
        }
    }

    private fun initCameraState() {
        binding.cameraView.continuousFocus()
        // Runs from the camera-open callback, so the flash button and the camera flash follow
        // multiPage each time the camera opens.
        setFlashChecked(cameraViewModel.multiPage.value!!)
        binding.cameraView.setShutterSound(cameraViewModel.scanEnabled)
        binding.batchButton.isChecked = cameraViewModel.flashOn.value!!
        // The shutter button only becomes active a moment after the camera has opened
        binding.cameraView.postDelayed({
            // Each tap disables the shutter until applyPictureState enables it again when
            // processing becomes false.
            binding.shutterButton.setOnClickListener {
                binding.shutterButton.isEnabled = false
                binding.cameraView.takePicture(false)
            }
        }, DELAY_MILLIS)
    }

    private fun setMultipleObjectsDetector(detector: ObjectDetector) {
        // The scanner from the view model is bound to this camera view; both handlers below
        // receive every detection result.
        frameHandler = MultipleObjectsScanner.attachTo(binding.cameraView, detector)
        frameHandler.addHandler(binding.polygonView.detectionListener)
        // A refused licence reaches the view model, which ends the screen with the licence error.
        frameHandler.addHandler(object : MultipleObjectsScanner.ResultHandler {
            override fun handle(result: CameraResult<out MultipleObjectsScanner.DetectionResult, out LicenseException>): Boolean {
                // Any failure result is treated as a licence failure and passed to the view model.
                if (result is CameraResult.CameraResultFailure) cameraViewModel.onLicenseInvalid()
                return false
            }
        })
    }

    private fun applyPictureState(state: CameraPictureProcessingState) {
        val isProcessing = state.pictureProcessing
        val interactionEnabled = isProcessing.not()
        binding.progressView.visibility = if (isProcessing) View.VISIBLE else View.GONE
        if (isProcessing) binding.fadeAnimationView.fadeIn() else binding.fadeAnimationView.fadeOut()

        binding.flashButton.isEnabled = interactionEnabled
        binding.batchButton.isEnabled = interactionEnabled
        binding.shutterButton.isEnabled = interactionEnabled
        binding.saveButton.isEnabled = interactionEnabled
        binding.polygonView.visibility = if (isProcessing) View.GONE else View.VISIBLE

        // The delayed transition must start before the shutter visibility change so that the Slide
        // animates it.
        TransitionManager.beginDelayedTransition(binding.contentLayout, Slide())
        binding.shutterButton.visibility = if (isProcessing) View.GONE else View.VISIBLE
        // While a picture is processing, the detector stops handling frames.
        frameHandler.enabled = interactionEnabled
        // onPictureTaken switches the flash off, so the flash state is taken from multiPage
        // again when the preview restarts.
        if (interactionEnabled) {
            // Flash and focus are set again before startPreview, so the restarted preview uses the
            // current multiPage value.
            binding.cameraView.useFlash(cameraViewModel.multiPage.value!!)
            binding.cameraView.continuousFocus()
            binding.cameraView.startPreview()
        } else {
            binding.cameraView.stopPreview()
        }
    }

    private fun subscribePermissionViewModel() {
        // If the view has no lifecycle owner yet, nothing is subscribed and the permission panel
        // keeps its layout visibility.
        findViewTreeLifecycleOwner()?.let { it.lifecycleScope }?.let { scope ->
            permissionViewModel.loadingState
                .onEach { isGranted -> updatePermissionVisibility(isGranted) }
                .launchIn(scope)
        }
    }

    private fun subscribeViews() {
        findViewTreeLifecycleOwner()?.let { it.lifecycleScope }?.let { scope ->

            // saving mirrors the granted camera permission (the fragment sets it): the camera runs while it holds.
            cameraViewModel.saving.onEach { isSaving ->
                if (isSaving) binding.cameraView.startCustomLifecycle() else binding.cameraView.stopCustomLifecycle()
            }.launchIn(scope)
            cameraViewModel.multiPage.onEach { isMultiPage -> setFlashChecked(isMultiPage) }
                .launchIn(scope)
            cameraViewModel.flashOn.onEach { isFlashOn -> setBatchChecked(isFlashOn) }
                .launchIn(scope)
            cameraViewModel.pageCount.onEach { count -> updateSnappedPagesCount(count) }.launchIn(scope)
            // combine emits once both flows have a value and again whenever either changes, so
            // each flashOn change also reruns applyPictureState and restarts or stops the preview.
            cameraViewModel.processing
                .combine(cameraViewModel.flashOn) { isProcessing, batch ->
                    CameraPictureProcessingState(
                        isProcessing,
                        batch
                    )
                }
                .onEach { state -> applyPictureState(state) }
                .launchIn(scope)
            // applyPictureState also sets enabled, so whichever flow emits last decides
            // whether frames are handled.
            cameraViewModel.finishing.onEach { finishing ->
                frameHandler.enabled = !finishing
            }.launchIn(scope)
        }
    }

    override fun setBaseView(viewModel: LoadingContract) {
        // Must be called before any tap on the enable-camera button, whose listener uses
        // permissionViewModel.
        permissionViewModel = viewModel
        subscribePermissionViewModel()
    }

    override fun setViewModel(viewModel: MultipleObjectsScannerView.ScannerViewModel) {
        cameraViewModel = viewModel
        // The scanner must be attached before subscribeViews, because its collectors set
        // frameHandler.enabled.
        setMultipleObjectsDetector(viewModel.scanner)
        subscribeViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the camera when the view leaves the window, whatever value saving holds at that
        // moment.
        binding.cameraView.stopCustomLifecycle()
    }

    fun setCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        // The camera implementation is chosen from the settings before the callbacks are
        // registered.
        binding.cameraView.cameraType =
            if (cameraUiSettings.useCameraX) GalleroCameraContainerView.CameraType.CAMERA_X
            else GalleroCameraContainerView.CameraType.CWAC_CAMERA
        // Each call adds another picture callback, so calling this twice delivers each capture
        // twice.
        binding.cameraView.addPictureCallback(object : CaptureCallback() {
            override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                onPictureTaken(image, captureInfo)
            }
        })
        binding.cameraView.setPreviewMode(PreviewFitMode.FILL_IN)
        // initCameraState runs on every camera open, so the shutter listener is set again after
        // each delay.
        binding.cameraView.setCameraOpenCallback { initCameraState() }
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.cameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Any other mode leaves the camera's orientation as it is.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> {
                binding.cameraView.lockToPortrait(true)
            }
            CameraOrientationMode.LANDSCAPE -> {
                binding.cameraView.lockToLandscape(true)
            }
            else -> {
            }
        }
    }

    override fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        binding.cameraView.setPreviewMode(cameraPreviewMode)
    }

    override fun setSaveButtonFormat(format: String) {
        this.saveButtonFormat = format
    }

    fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
        // The flash is switched off before the image is handed on; applyPictureState restores it
        // from multiPage when processing ends.
        binding.cameraView.useFlash(false)
        cameraViewModel.onImageSnapped(image, captureInfo)
    }

    /**
     * Pairs processing with flashOn so that one combined value reaches applyPictureState.
     */
    private data class CameraPictureProcessingState(
        val pictureProcessing: Boolean,
        val isBatch: Boolean
    )

    private companion object {
        /**
         * Delay in milliseconds between the camera opening and the shutter button getting its
         * click listener.
         */
        private const val DELAY_MILLIS: Long = 1000
    }
}

/*
 * Hosts a camera preview for scanning medical certificates and drives it from state flows supplied
 * by a controller. The init block sizes the finder to the screen orientation and wires the
 * buttons. attachController stores the controls and builds the frame handler and auto-snapper from
 * its scanConfig, then collects the controller's flows to start or stop the preview, toggle the
 * flash, show guidance text and switch between capturing and previewing. attachView does the same
 * for the permission overlay. configureCamera registers the picture and open callbacks, which
 * forward captures to the controller, so those callbacks expect attachController to have run.
 */
package io.gallero.sdk.ui.view.medicalcertificate

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import orientation.CameraOrientationMode
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.autosnapping.SnapTrigger
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import databinding.MedicalCertificateViewBinding
import app.welvono.MedicalCertificateAutoSnapper
import app.welvono.MedicalCertificateFrameHandler
import app.welvono.MedicalCertificateScanner
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import gallero.ui.views.CameraPermissionBinding

/**
 * The context must be an Activity, because the init block casts it and a ClassCastException would
 * be thrown otherwise.
 */
class MedicalCertificateCameraView(
    context: Context,
    attrs: AttributeSet

) : FrameLayout(context, attrs), MedicalCertificateCameraContract {
    /**
     * This is lateinit and set only by attachController, so any camera or flow callback that fires
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MedicalCertificateCameraContract.MedicalCertificateCameraControls
    private lateinit var permissionViewModel: LoadingContract

    /**
     * Both of these are built together in setMedicalCertificateRecognizer, and the collectors in
     * subscribeViews rely on them already existing.
     */
    private lateinit var frameHandler: MedicalCertificateFrameHandler
    private lateinit var autoSnappingController: MedicalCertificateAutoSnapper

    internal var binding = MedicalCertificateViewBinding.inflate(LayoutInflater.from(context), this, true)
    internal var permissionBinding: CameraPermissionBinding = binding.cameraPermissionView
    /**
     * The snap gate installed on the auto-snapper calls this when it is non-null.
     */
    var snappingCallback: SnapTrigger.SnapGate? = null

    init {
        // Portrait uses a 3:4 finder, landscape a 4:3 finder
        val sensor = if ((context as Activity).resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the finder's width side comes from 3.0 and its height side from 4.0,
            // giving a frame taller than it is wide.
            FinderAspectRatio(SHORT_SIDE_RATIO, LONG_SIDE_RATIO)
        } else {
            FinderAspectRatio(LONG_SIDE_RATIO, SHORT_SIDE_RATIO)
        }

        // Only this one ratio is passed, so the overlay has no alternative aspect ratio to fall
        // back on.
        binding.finderOverlay.setRequiredAspectRatios(listOf(sensor))

        // The ratio string puts the finder's width before its height.
        binding.innerFinder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.dimensionRatio = "${sensor.width}:${sensor.height}"
        }
        binding.cancelButton.setOnClickListener { onCloseClicked(it) }
        binding.flashButton.setOnClickListener { onFlashClicked(it) }
        permissionBinding.enableCameraButton.setOnClickListener { onPermissionRequestClicked(it) }
        (context as Activity).let { activity ->
            binding.flashButton.visibility = if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        CameraViewUtils.alignFinderWithToolbar(binding.finderOverlay, binding.cameraTopToolbar)
    }

    private fun onCloseClicked(view: View) {
        viewModel.startScanning()
    }

    private fun onFlashClicked(view: View) {
        viewModel.stopScanning()
    }

    private fun onPermissionRequestClicked(view: View) {
        permissionViewModel.refresh()
    }

    /**
     * A true argument hides the container with GONE, and false shows it again.
     */
    private fun setPermissionOverlayVisible(hidden: Boolean) {
        if (hidden) {
            permissionBinding.container.visibility = View.GONE
        } else {
            permissionBinding.container.visibility = View.VISIBLE
        }
    }

    private fun updateTorchState(flashIsOn: Boolean) {
        // When the camera is inactive, neither the button's checked state nor the flash is
        // changed, so the requested value is dropped and not applied later.
        if (viewModel.isCameraActive.value) {
            binding.flashButton.isChecked = flashIsOn
            binding.galleroCameraView.useFlash(flashIsOn)
        }
    }

    private fun onCameraOpened() {
        // Once the camera opens, the shutter sound is turned off and the torch is synced to
        // isProcessing before the preview starts.
        binding.galleroCameraView.setShutterSound(false)
        updateTorchState(viewModel.isProcessing.value)
        binding.galleroCameraView.startPreview()
    }

    private fun submitCapture(bs: ByteArray, info: CaptureInfo) {
        // The flash is turned off before the frame is handed to the controller, so it does not
        // stay lit after a capture.
        binding.galleroCameraView.useFlash(false)
        viewModel.onFrameCaptured(bs, info)
    }

    private fun setMedicalCertificateRecognizer(recognizer: MedicalCertificateScanner) {
        // The frame handler reads from the camera view and is used as the source for the
        // auto-snapper attached below, so it has to be created first.
        frameHandler = MedicalCertificateFrameHandler.create(binding.galleroCameraView, recognizer)
        frameHandler.addHandler(object : MedicalCertificateFrameHandler.FrameListener {
            override fun handle(result: CameraResult<MedicalCertificateRecognizerResult, LicenseException>): Boolean {
                // Each recognizer result, including license failures carried in CameraResult, is
                // passed unchanged to the controller.
                viewModel.subscribeResults(result)
                return false
            }
        })
        autoSnappingController = MedicalCertificateAutoSnapper.attach(binding.galleroCameraView, frameHandler)

        autoSnappingController.setSnapGate(object : SnapTrigger.SnapGate {
            override fun shouldSnap(): Boolean {
                snappingCallback?.shouldSnap()
                return false
            }
        })
    }

    private fun subscribePermissionViewModel(viewModel: LoadingContract) {
        // Without a view tree lifecycle owner nothing is collected, and no error is raised.
        // Collectors run in the owner's lifecycleScope and are cancelled when it is destroyed.
        findViewTreeLifecycleOwner()?.let {
            val scope = it.lifecycleScope
            viewModel.loadingState
                .onEach { hidden: Boolean -> setPermissionOverlayVisible(hidden) }
                .launchIn(scope)
        }
    }

    /**
     * Every call launches a new set of collectors, so attaching the controller twice leaves
     * duplicate collectors writing to the same views.
     */
    private fun subscribeViews(viewModel: MedicalCertificateCameraContract.MedicalCertificateCameraControls) {
        findViewTreeLifecycleOwner()?.let {
            val scope = it.lifecycleScope
            viewModel.isCameraActive
                .onEach { cameraActive ->
                    if (cameraActive) {
                        binding.galleroCameraView.startPreview()
                    } else {
                        binding.galleroCameraView.stopCamera()
                    }
                }
                .launchIn(scope)

            viewModel.isProcessing
                .onEach { updateTorchState(it) }
                .launchIn(scope)

            viewModel.statusMessage
                .onEach {
                    // An empty message hides the guidance view instead of showing a blank label.
                    binding.userGuidanceView.isVisible = it.isNotEmpty()
                    binding.userGuidanceView.text = it
                }
                .launchIn(scope)

            viewModel.isErrorVisible
                .onEach { frameHandler.isEnabled = it }
                .launchIn(scope)

            viewModel.isCapturing
                .onEach { capturing ->
                    binding.permissionOverlay.visibility = if (capturing) VISIBLE else GONE
                    binding.flashButton.isEnabled = !capturing
                    // Capturing stops frame analysis, auto-snapping and the preview, and shows
                    // progress. Leaving it does the reverse in the opposite order, brings the
                    // toolbar back, restarts the preview and resumes continuous focus.
                    if (capturing) {
                        frameHandler.isEnabled = false
                        autoSnappingController.enabled = false
                        binding.galleroCameraView.stopPreview()
                        binding.progressView.showProgress()
                    } else {
                        binding.progressView.hideProgress()
                        frameHandler.isEnabled = true
                        autoSnappingController.enabled = true
                        binding.cameraTopToolbar.visibility = VISIBLE
                        binding.galleroCameraView.startPreview()
                        binding.galleroCameraView.continuousFocus()
                    }
                }
                .launchIn(scope)
        }
    }

    //region MedicalCertificateCameraContract
    override fun attachView(viewModel: LoadingContract) {
        permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    override fun attachController(viewModel: MedicalCertificateCameraContract.MedicalCertificateCameraControls) {
        this.viewModel = viewModel
        // The recognizer has to be set up before subscribeViews, because its collectors write to
        // frameHandler and autoSnappingController.
        setMedicalCertificateRecognizer(viewModel.scanConfig)
        subscribeViews(viewModel)
    }

    //endregion
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The camera is stopped before the superclass detaches the view, so the preview does not
        // keep running once the view leaves the window.
        binding.galleroCameraView.stopCamera()
        super.onDetachedFromWindow()
    }

    fun configureCamera(cameraUiSettings: CameraUiSettings) {
        // The useCameraX setting picks the CameraX backend, and any other value falls back to the
        // CWAC camera.
        binding.galleroCameraView.cameraType = if (cameraUiSettings.useCameraX) {
            GalleroCameraContainerView.CameraType.CAMERA_X
        } else {
            GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }

        // FILL_IN is forced here and replaces any earlier mode, while setCameraPreviewMode can
        // change it again afterwards.
        this.binding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)
        this.binding.galleroCameraView.setForceMaxSnappingSize(true)
        // Every captured picture goes through submitCapture, which turns off the flash before
        // passing the bytes and capture info to the controller.
        binding.galleroCameraView.addPictureCallback(object : CaptureCallback() {
            override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                submitCapture(image, captureInfo)
            }
        })
        binding.galleroCameraView.setCameraOpenCallback { onCameraOpened() }
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        this.binding.galleroCameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Only PORTRAIT and LANDSCAPE lock the camera view, and any other mode leaves the current
        // lock as it is.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> this.binding.galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> this.binding.galleroCameraView.lockToLandscape(true)
            else -> {
            }
        }
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        this.binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    /**
     * These two values describe a 4:3 frame, and the init block swaps them depending on whether
     * the screen is in portrait or landscape.
     */
    companion object Defaults {
        const val LONG_SIDE_RATIO = 4.0
        const val SHORT_SIDE_RATIO = 3.0
    }
}

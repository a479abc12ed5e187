/*
 * Hosts the camera preview for generic document scanning and links it to a controller and a
 * loading contract. Frames reach a recognizer through a frame handler, and this view, as that
 * handler's result handler, passes each result to the controller. Controller flows for detection,
 * loading, torch and scan stage drive the camera lifecycle, the frame handler, the flash and the
 * toasts. The permission overlay follows the loading contract's state. Call setController before
 * any click, result or camera-open event, because those paths read the controller.
 */
package io.gallero.sdk.ui.view.genericdocument

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import genericDocument.GenericDocumentCameraViewBinding
import genericdocument.handler.DocumentRecognizer
import genericdocument.handler.GenericDocumentRecognizerFrameHandler
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.view.base.LoadingContract
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentViewConfiguration
import io.gallero.sdk.ui.view.widget.ToastView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import orientation.CameraOrientationMode
import gallero.ui.views.CameraPermissionBinding

class GenericDocumentCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs), GenericDocumentView, GenericDocumentRecognizerFrameHandler.ResultHandler {

    /**
     * Set only by setController. Click listeners, handle and onCameraOpened read it, so any of
     * them throws UninitializedPropertyAccessException if it runs earlier.
     */
    private lateinit var cameraViewModel: GenericDocumentView.GenericDocumentController

    private lateinit var loadingViewModel: LoadingContract

    /**
     * Stays null until setController runs. It is replaced each time a recognizer is set, so the
     * loading flow always toggles the current handler.
     */
    private var frameHandler: GenericDocumentRecognizerFrameHandler? = null

    /**
     * Read each time a toast is shown, so a new value takes effect on the next toast.
     */
    var appearanceConfiguration: GenericDocumentViewConfiguration =
        GenericDocumentViewConfiguration.fromContext(context)

    /**
     * Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout.
     */
    internal val binding = GenericDocumentCameraViewBinding.inflate(LayoutInflater.from(context), this, true)

    internal val permissionBinding: CameraPermissionBinding = binding.cameraPermissionView

    companion object {
        /**
         * The ratio is width to height, about 1.47 to 1, so the finder is wider than it is tall.
         */
        private val finderAspectRatio = FinderAspectRatio(width = 320.0, height = 218.0)
    }

    init {

        binding.cancelView.setOnClickListener {
            cameraViewModel.onCancelClicked()
        }

        binding.flashButton.setOnClickListener {
            cameraViewModel.stopScanning()
        }

        permissionBinding.enableCameraButton.setOnClickListener {
            cameraViewModel.onActivateCameraPermission()
        }

        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout on devices
        // without a flash.
        binding.flashButton.visibility =
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) View.VISIBLE else View.INVISIBLE

        // finder aspect ratio:
        binding.finderOverlay.setRequiredAspectRatios(listOf(finderAspectRatio))
        CameraViewUtils.alignFinderWithToolbar(binding.finderOverlay, binding.cameraTopToolbar)
    }

    override fun bindView(viewModel: LoadingContract) {
        loadingViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    override fun setController(viewModel: GenericDocumentView.GenericDocumentController) {
        cameraViewModel = viewModel
        setDocumentRecognizer(viewModel.recognizer)
        subscribeViews(viewModel)
    }

    override fun handle(result: CameraResult<GenericDocumentRecognitionResult, LicenseException>): Boolean {
        cameraViewModel.documentScanned(result)
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the camera when the view leaves the window, whatever the detection flow last
        // emitted.
        binding.galleroCameraView.stopCustomLifecycle()
    }

    fun setCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        // A true flag selects CameraX. Any other value selects the CWAC camera.
        binding.galleroCameraView.cameraType = when (cameraUiSettings.useCameraX) {
            true -> GalleroCameraContainerView.CameraType.CAMERA_X
            else -> GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }
        // This resets the preview mode to FILL_IN, so setCameraPreviewMode only has effect if it
        // is called after this method.
        binding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)
        binding.galleroCameraView.setCameraOpenCallback { onCameraOpened() }
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.galleroCameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Any other mode leaves the current orientation lock in place. Nothing is unlocked.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> binding.galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> binding.galleroCameraView.lockToLandscape(true)
            else -> {} // no action
        }
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    private fun onCameraOpened() {
        // The current torch value is applied before the preview starts, so a torch already enabled
        // in the controller is lit as soon as the camera opens.
        binding.galleroCameraView.setShutterSound(false)
        updateTorchState(cameraViewModel.observeTorchEnabled().value)
        binding.galleroCameraView.startPreview()
    }

    private fun showToast(text: String) {

        binding.toastView.setToastBackgroundColor(appearanceConfiguration.tipBackgroundColor)
        binding.toastView.setTextColor(appearanceConfiguration.tipTextColor)
        binding.toastView.show(text, ToastView.Duration.SHORT)
    }

    private fun setDocumentRecognizer(recognizer: DocumentRecognizer) {
        // Clears the old handler's result handlers and removes it from the camera. Without this,
        // repeated setController calls would leave several recognizers processing frames and
        // reporting results.
        frameHandler?.let {
            it.removeAllResultHandlers()
            binding.galleroCameraView.removeFrameProcessor(it)
        }

        // create may return a handler already attached to this camera view. Adding this view
        // as its result handler routes recognition results to the controller.
        frameHandler = GenericDocumentRecognizerFrameHandler.create(binding.galleroCameraView, recognizer).also {
            it.addResultHandler(this)
        }
    }

    private fun subscribePermissionViewModel(viewModel: LoadingContract) {
        // Returns null when the view has no lifecycle owner, for example before it is attached. In
        // that case nothing is subscribed and the overlay keeps its current visibility. Collection
        // stops when the owner's lifecycle scope is cancelled.
        findViewTreeLifecycleOwner()?.let {
            val scope = it.lifecycleScope
            viewModel.loadingState
                .onEach(::updatePermissionView)
                .launchIn(scope)
        }
    }


    private fun subscribeViews(viewModel: GenericDocumentView.GenericDocumentController) {
        // Subscriptions depend on the lifecycle owner in the same way as the permission
        // subscription. Each call adds collectors, so calling setController twice on one lifecycle
        // doubles them.
        findViewTreeLifecycleOwner()?.let {

            val scope = it.lifecycleScope

            // Starts or stops the camera's custom lifecycle to match the controller's detection
            // state.
            viewModel.observeDetectionEnabled()
                .onEach {
                    if (it) {
                        binding.galleroCameraView.startCustomLifecycle()
                    } else {
                        binding.galleroCameraView.stopCustomLifecycle()
                    }
                }
                .launchIn(scope)


            viewModel.observeLoading()
                .onEach {
                    // Frames are not recognized while loading. A loading value of true sets
                    // enabled to false.
                    frameHandler?.enabled = !it
                }
                .launchIn(scope)

            viewModel.observeTorchEnabled()
                .onEach {
                    updateTorchState(it)
                }
                .launchIn(scope)


            // Each listed stage shows one toast from the appearance configuration. Any other stage
            // shows nothing.
            viewModel.scanStage
                .onEach { stage ->
                    when (stage) {
                        GenericDocumentStep.INITIAL -> {
                            showToast(appearanceConfiguration.startScanningTitle)
                        }

                        GenericDocumentStep.FRONT_DONE -> {
                            showToast(appearanceConfiguration.scanBackSideTitle)
                        }

                        GenericDocumentStep.BACK_DONE -> {
                            showToast(appearanceConfiguration.scanFrontSideTitle)
                        }

                        GenericDocumentStep.ALL_DONE -> {
                            showToast(appearanceConfiguration.scannedEverythingTitle)
                        }

                        else -> {}
                    }
                }
                .launchIn(scope)

        }
    }

    /**
     * For example, a granted value of true hides the overlay with GONE, and false shows it over
     * the camera.
     */
    private fun updatePermissionView(granted: Boolean) {
        if (granted) {
            permissionBinding.container.visibility = GONE
        } else {
            permissionBinding.container.visibility = VISIBLE
        }
    }

    private fun updateTorchState(enabled: Boolean) {
        // The torch value is applied only while detection is enabled. Otherwise it is ignored, and
        // neither the button state nor the flash changes until a later torch emission or camera
        // open.
        if (cameraViewModel.observeDetectionEnabled().value) {
            binding.flashButton.isChecked = enabled
            binding.galleroCameraView.useFlash(enabled)
        }
    }
}

/*
 * Hosts a barcode camera screen as a FrameLayout: it inflates the scanner layout, places a
 * description overlay inside the finder, and wires the cancel, flash and enable-camera buttons to
 * two view models. Setup comes in two calls from the owner: setViewState binds the permission
 * LoadingContract, whose loading state shows or hides the permission container, and setPresenter
 * binds the presenter, configures the detector with callbacks into it and collects its state flows
 * in the view tree's lifecycle scope. Detection results, selected items and taken pictures flow
 * back to the presenter, while the remaining setters pass camera and overlay options straight to
 * the scanner view. Detaching from the window pauses the camera.
 */
package io.gallero.sdk.ui.view.barcode

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import barcode.BarcodeDetector
import barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageType
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import orientation.CameraOrientationMode
import gallero.ui.views.CameraPermissionBinding
import res.R
import app.brarotec.BarcodeDescriptionBinding
import app.brarotec.BarcodeScannerBinding
import barcode.ui.BarcodeScanMode
import barcode.ui.BarcodeSelectionListener

/**
 * Screen view that turns presenter state into camera controller calls and camera events into
 * presenter calls; setPresenter must run before any button click or camera callback, because those
 * read the lateinit viewModel and would throw while it is unset.
 */
class BarcodeCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), BarcodeScannerContract {

    companion object {
        /**
         * Wait before the single retry of applyInitialState in onShutter when the camera is not
         * active yet.
         */
        private const val retryDelayMillis = 300L
    }

    private var barcodeImageGenerationType: BarcodeImageType = BarcodeImageType.NONE

    /**
     * Detector result handler handed to the scanner view in setBarcodeDetector; every frame result
     * is forwarded to onBarcodeScanResult.
     */
    private val resultListener = object : BarcodeDetectorFrameHandler.ResultHandler {
        override fun handle(result: CameraResult<out BarcodeScanningResult?, out LicenseException?>) = onBarcodeScanResult(result)
    }
    /**
     * Inflated attached to this FrameLayout, so the scanner layout is the view's whole content.
     */
    internal var cameraBinding: BarcodeScannerBinding =
        BarcodeScannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Inflated with attachToParent false so init can hand its root to the finder controller as an
     * overlay instead of adding it as a plain child.
     */
    internal val descriptionBinding: BarcodeDescriptionBinding = BarcodeDescriptionBinding.inflate(
        LayoutInflater.from(context),
        cameraBinding.scannerView,
        false
    )

    /**
     * Permission screen nested in the scanner layout; its container visibility follows the
     * permission view model's loading state.
     */
    internal var permissionBinding: CameraPermissionBinding = cameraBinding.cameraPermissionView

    private lateinit var viewModel: BarcodeScannerContract.BarcodeScannerPresenter
    private lateinit var permissionViewModel: LoadingContract

    /**
     * Collectors of the last setViewState and setPresenter calls; the activity calls both on every
     * resume, so the previous ones are cancelled first.
     */
    private var permissionJob: Job? = null
    private val presenterJobs = mutableListOf<Job>()

    init {
        // Adds the description above the finder before the inset check below measures its height.
        cameraBinding.scannerView.finderViewController.addOverlayView(descriptionBinding.root)

        // Keep at least the extended bottom inset below the finder when the description is shorter
        descriptionBinding.root.doOnLayout { rootView ->
            if (rootView.height < resources.getDimension(R.dimen.extended_bottom_finder_inset)) {
                // Runs once after the description's first layout; for example a 40 px description
                // against a 96.4 px dimension sets the bottom inset to 96.
                cameraBinding.scannerView.finderViewController
                    .setFinderInset(bottom = resources.getDimension(R.dimen.extended_bottom_finder_inset).roundToInt())
            }
        }

        // The cancel view forwards to the presenter's onCancelClicked through onCaptureClick.
        cameraBinding.cancelView.setOnClickListener { onCaptureClick() }
        cameraBinding.flashButton.setOnClickListener { onFlashClick() }
        // INVISIBLE rather than GONE keeps the button's space in the toolbar on devices without a
        // flash.
        cameraBinding.flashButton.visibility = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) VISIBLE else INVISIBLE

        CameraViewUtils.alignFinderWithToolbar(cameraBinding.scannerView.finderViewController, cameraBinding.cameraTopToolbar)
        // Tapping enable camera asks the permission view model to refresh, which can emit a new
        // loading state to updatePermissionVisibility.
        permissionBinding.enableCameraButton.setOnClickListener { onPermissionRequestClick() }
    }

    private fun onCaptureClick() {
        viewModel.onCancelClicked()
    }

    private fun onFlashClick() {
        viewModel.onFlashClicked()
    }

    private fun onPermissionRequestClick() {
        permissionViewModel.refresh()
    }

    /**
     * Hands every detector result to the presenter and returns false to the frame handler in all
     * cases.
     */
    private fun onBarcodeScanResult(result: CameraResult<out BarcodeScanningResult?, out LicenseException?>): Boolean {
        viewModel.onBarcodeResult(result)
        return false
    }

    private fun pauseCamera() {
        cameraBinding.scannerView.viewController.onPause()
    }

    /**
     * Syncs the flash button and torch with the presenter's current flash value, then tells the
     * presenter the camera is open; reached only from onShutter.
     */
    private fun applyInitialState() {
        updateFlashState(viewModel.flashState().value)
        viewModel.onCameraOpened()
    }

    /**
     * If the view tree has no lifecycle owner, for example before attachment, nothing is collected
     * and any earlier permission job keeps running.
     */
    private fun subscribePermissionViewModel(vm: LoadingContract) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.let { coroutineScope ->
            permissionJob?.cancel()
            // true hides the permission screen and may start the preview; false shows it.
            permissionJob = vm.loadingState.onEach { permissionGranted ->
                updatePermissionVisibility(permissionGranted)
            }.launchIn(coroutineScope)
        }
    }

    /**
     * Gives the scanner view the presenter's detector together with the shared result handler and
     * a selection listener that forwards item picks, pictures and shutter events to viewModel.
     */
    private fun setBarcodeDetector(detector: BarcodeDetector) {
        cameraBinding.scannerView.configure(
            barcodeDetector = detector,
            resultHandler = resultListener,
            selectionListener = object : BarcodeSelectionListener {
                override fun onBarcodeItemSelected(barcodeItem: BarcodeItem) {
                    viewModel.onBarcodeItemSelected(barcodeItem)
                }

                override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
                    // Turns the torch off as soon as a picture arrives, before the presenter
                    // handles the image and its orientation.
                    cameraBinding.scannerView.viewController.setFlashEnabled(false)
                    viewModel.onPictureTaken(image, captureInfo.imageOrientation)
                }

                override fun onShutter() {
                    // apply the initial state now, or try again once after a short delay
                    if (cameraBinding.scannerView.isCameraActive()) {
                        applyInitialState()
                    } else {
                        // The delayed call runs applyInitialState without checking again whether
                        // the camera is active.
                        cameraBinding.scannerView.postDelayed({ applyInitialState() }, retryDelayMillis)
                    }
                }
            }
        )
    }

    /**
     * Replaces every earlier presenter collector with five new ones, so a second setPresenter does
     * not leave two sets driving the same controller; as with permissions, a missing lifecycle
     * owner skips both the cancel and the subscription.
     */
    private fun subscribeViews(vm: BarcodeScannerContract.BarcodeScannerPresenter) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.let { coroutineScope ->
            presenterJobs.forEach { it.cancel() }
            presenterJobs.clear()
            // Each emission resumes or pauses the camera controller, so the presenter decides when
            // the camera runs.
            presenterJobs += vm.cameraActiveState().onEach { resumed ->
                when {
                    resumed -> cameraBinding.scannerView.viewController.onResume()
                    else -> cameraBinding.scannerView.viewController.onPause()
                }
            }.launchIn(coroutineScope)

            // Detection is switched off while the presenter is processing and back on when it is
            // not.
            presenterJobs += vm.processingState().onEach { processing ->
                cameraBinding.scannerView.viewController.setBarcodeDetectionEnabled(!processing)
            }.launchIn(coroutineScope)

            presenterJobs += vm.flashState().onEach { enabled ->
                updateFlashState(enabled)
            }.launchIn(coroutineScope)

            presenterJobs += vm.autoFocusState().onEach { enable ->
                cameraBinding.scannerView.viewController.setAutoFocusEnabled(enable)
            }.launchIn(coroutineScope)

            // The presenter's barcode filter is passed to the controller as its view listener.
            presenterJobs += vm.barcodeFilterState().onEach { filter ->
                cameraBinding.scannerView.viewController.setViewListener(filter)
            }.launchIn(coroutineScope)
        }
    }

    /**
     * After permission is granted the preview is started only if the camera is already active;
     * otherwise it is left to the camera's own resume path.
     */
    private fun updatePermissionVisibility(value: Boolean) {
        if (!value) {
            permissionBinding.container.visibility = VISIBLE
        } else {
            permissionBinding.container.visibility = GONE
            if (cameraBinding.scannerView.isCameraActive())
                cameraBinding.scannerView.viewController.startPreview()
        }
    }

    /**
     * While the camera is inactive a flash change is dropped entirely, leaving both the button and
     * the torch unchanged, and applyInitialState later reapplies the presenter's current value.
     */
    private fun updateFlashState(enabled: Boolean) {
        val cameraActive = viewModel.cameraActiveState().value
        if (cameraActive) {
            cameraBinding.flashButton.isChecked = enabled
            cameraBinding.scannerView.viewController.setFlashEnabled(enabled)
        }
    }

    /**
     * Stored before subscribing because the enable-camera button calls refresh on this model.
     */
    override fun setViewState(viewModel: LoadingContract) {
        permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    /**
     * Active scanning locks the minimum focus distance and inactive scanning releases it.
     */
    override fun setScanningActive(active: Boolean) {
        cameraBinding.scannerView.cameraConfiguration.setMinFocusDistanceLock(active)
    }

    /**
     * viewModel is assigned first because the listeners created in setBarcodeDetector and the
     * collectors in subscribeViews all call back into it.
     */
    override fun setPresenter(viewModel: BarcodeScannerContract.BarcodeScannerPresenter) {
        this.viewModel = viewModel
        setBarcodeDetector(viewModel.scanner)
        subscribeViews(viewModel)
    }

    /**
     * The camera is paused on detach, while the coroutine jobs are left to the lifecycle scope
     * that launched them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseCamera()
    }

    /**
     * Also forces FILL_IN preview, so a setCameraPreviewMode call made earlier is overridden,
     * while one made afterwards replaces it.
     */
    fun applyCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        cameraBinding.scannerView.setCameraListener(cameraUiSettings)
        cameraBinding.scannerView.cameraConfiguration.setCameraPreviewMode(PreviewFitMode.FILL_IN)
    }

    /**
     * The delegate is passed to the selection overlay, which highlights detected barcodes.
     */
    override fun setBarcodeHighlightedDelegate(barcodeHighlightDelegate: BarcodePolygonsView.BarcodeHighlightDelegate) {
        cameraBinding.scannerView.selectionOverlayController.setBarcodeHighlightedDelegate(barcodeHighlightDelegate)
    }

    /**
     * Only stores the type in this view, with no call to the scanner.
     */
    fun setBarcodeImageGenerationType(barcodeImageGenerationType: BarcodeImageType) {
        this.barcodeImageGenerationType = barcodeImageGenerationType
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        cameraBinding.scannerView.cameraConfiguration.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        cameraBinding.scannerView.cameraConfiguration.setCameraOrientationMode(cameraOrientationMode)
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        cameraBinding.scannerView.cameraConfiguration.setCameraPreviewMode(cameraPreviewMode)
    }

    /**
     * The factor and the range below are handed to the camera configuration as optical zoom
     * settings.
     */
    override fun setCameraZoomFactor(zoom: Float) {
        cameraBinding.scannerView.cameraConfiguration.setOpticalZoomLevel(zoom)
    }

    override fun setCameraZoomRange(zoomRange: ZoomRange) {
        cameraBinding.scannerView.cameraConfiguration.setOpticalZoomRange(zoomRange)
    }

    /**
     * The remaining overlay setters each pass one value straight to the selection overlay
     * controller.
     */
    override fun setSelectionOverlayEnabled(selectionOverlayEnabled: Boolean) {
        cameraBinding.scannerView.selectionOverlayController.setEnabled(selectionOverlayEnabled)
    }

    override fun setSelectionOverlayHighlightedPolygonColor(selectionOverlayHighlightedPolygonColor: Int) {
        cameraBinding.scannerView.selectionOverlayController.setHighlightColor(selectionOverlayHighlightedPolygonColor)
    }

    override fun setSelectionOverlayHighlightedTextColor(selectionOverlayHighlightedTextColor: Int) {
        cameraBinding.scannerView.selectionOverlayController.setHighlightedTextColor(selectionOverlayHighlightedTextColor)
    }

    override fun setSelectionOverlayHighlightedTextContainerColor(selectionOverlayHighlightedTextContainerColor: Int) {
        cameraBinding.scannerView.selectionOverlayController.setHighlightBackgroundColor(selectionOverlayHighlightedTextContainerColor)
    }

    override fun setSelectionOverlayPolygonColor(selectionOverlayPolygonColor: Int) {
        cameraBinding.scannerView.selectionOverlayController.setLineColor(selectionOverlayPolygonColor)
    }

    override fun setSelectionOverlayTextColor(selectionOverlayTextColor: Int) {
        cameraBinding.scannerView.selectionOverlayController.setTextColor(selectionOverlayTextColor)
    }

    override fun setSelectionOverlayTextContainerColor(selectionOverlayTextContainerColor: Int) {
        cameraBinding.scannerView.selectionOverlayController.setTextContainerColor(selectionOverlayTextContainerColor)
    }

    override fun setSelectionOverlayTextFormat(format: BarcodeScanMode) {
        cameraBinding.scannerView.selectionOverlayController.setBarcodeScanMode(format)
    }

    /**
     * The interval becomes the view controller's timeoutMillis.
     */
    override fun setSuccessfulDetectionInterval(interval: Long) {
        cameraBinding.scannerView.viewController.timeoutMillis = interval
    }

}

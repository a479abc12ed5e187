/*
 * A camera view that scans health insurance cards, shows a status text for each recognition result
 * and passes that result to a view model. Its constructor inflates the layout, widens the finder's
 * bottom inset when the placeholder below it is too short, wires the buttons and sets the card's
 * aspect ratio on the finder. setViewModel builds the frame handler and starts collecting the view
 * model's flows, and setBaseView collects the permission state. Both collections need a lifecycle
 * owner in the view tree. Results arrive through handle, which posts a status text and then
 * forwards the result to the view model.
 */
package io.gallero.sdk.ui.view.hic

import resources.R
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.use
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import orientation.CameraOrientationMode
import app.hic.view.HicCameraViewBinding
import app.hic.view.HicDescriptionViewBinding
import healthcard.HealthCardFrameHandler
import healthcard.HealthCardRecognizer
import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt
import gallero.ui.views.CameraPermissionBinding

/**
 * Is both the contract's view side and the frame handler's result listener; setHicScanner
 * registers it, after which results reach handle.
 */
internal class HealthInsuranceCardCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), HealthInsuranceCardCameraContract,
    HealthCardFrameHandler.ResultListener {

    /**
     * Assigned only in setViewModel, while the click listeners, handle, startCamera and
     * setTorchState all read it, so setViewModel must run before any of them.
     */
    private lateinit var viewModel: HealthInsuranceCardCameraContract.CameraViewModel

    internal val cameraBinding = HicCameraViewBinding.inflate(LayoutInflater.from(context), this, true)
    internal val permissionBinding: CameraPermissionBinding = cameraBinding.cameraPermissionView
    /**
     * Binds to the root that was already inflated instead of inflating again, so the description
     * views must be part of the camera layout.
     */
    internal val descriptionBinding: HicDescriptionViewBinding = HicDescriptionViewBinding.bind(cameraBinding.root)
    /**
     * Assigned in setBaseView and read when the enable-camera button is clicked.
     */
    private lateinit var permissionViewModel: LoadingContract

    /**
     * Created in setHicScanner; the scanSucceeded collector switches its enabled flag.
     */
    private lateinit var healthInsuranceCardScannerFrameHandler: HealthCardFrameHandler
    /**
     * showDetectionStatus uses these custom status texts when they are non-empty and otherwise
     * falls back to resources.
     */
    var detectionStatusDefaultText: String = ""
    var detectionStatusFailedDetectionText: String = ""
    var detectionStatusFailedValidationText: String = ""
    var detectionStatusSuccessText: String = ""

    init {
        val finderBottomPlaceholder = cameraBinding.finderBottomPlaceholder
        // A placeholder that is not laid out yet has no final height, so the check waits for its
        // next layout pass. Example: if the dimen is 100px and the placeholder is 60px, the bottom
        // inset becomes 100, but at 140px the insets stay unchanged.
        if (finderBottomPlaceholder.isLayoutRequested || !ViewCompat.isLaidOut(finderBottomPlaceholder)) {
            finderBottomPlaceholder.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                        oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes the check run only once, so later layout
                    // changes don't reapply the inset.
                    v.removeOnLayoutChangeListener(this)
                    if (v.height < resources.getDimension(R.dimen.extended_bottom_finder_inset)) {
                        // Only the bottom inset is replaced, and left, top and right keep their
                        // current values.
                        val insets = cameraBinding.finderOverlay.finderInsets
                        cameraBinding.finderOverlay.setFinderInset(
                            insets.left, insets.top, insets.right,
                            resources.getDimension(R.dimen.extended_bottom_finder_inset).roundToInt()
                        )
                    }
                }
            })
        } else if (finderBottomPlaceholder.height < resources.getDimension(R.dimen.extended_bottom_finder_inset)) {
            val insets = cameraBinding.finderOverlay.finderInsets
            cameraBinding.finderOverlay.setFinderInset(
                insets.left, insets.top, insets.right,
                resources.getDimension(R.dimen.extended_bottom_finder_inset).roundToInt()
            )
        }

        cameraBinding.cancelView.setOnClickListener { viewModel.onCancelClicked() }
        cameraBinding.flashButton.setOnClickListener { viewModel.toggleFlash() }
        // Without a flash the button becomes INVISIBLE rather than GONE, so it still takes up its
        // space in the toolbar.
        cameraBinding.flashButton.visibility = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
            VISIBLE else INVISIBLE

        // A finder of width 320 and height 218 is about 1.47 times as wide as it is tall.
        cameraBinding.finderOverlay.setRequiredAspectRatios(listOf(HIC_ASPECT_RATIO))
        CameraViewUtils.alignFinderWithToolbar(cameraBinding.finderOverlay, cameraBinding.cameraTopToolbar)

        permissionBinding.enableCameraButton.setOnClickListener { permissionViewModel.refresh() }
    }

    override fun setBaseView(viewModel: LoadingContract) {
        this.permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    private fun subscribePermissionViewModel(permissionViewModel: LoadingContract) {
        // With no lifecycle owner found this does nothing, so the button and overlay never react
        // to permission changes. Collection ends with the owner's lifecycleScope.
        findViewTreeLifecycleOwner()?.lifecycleScope?.run {
            permissionViewModel.loadingState
                .onEach { permissionGranted ->
                    updatePermissionVisibility(permissionGranted)
                }
                .launchIn(this)
        }
    }

    override fun setViewModel(viewModel: HealthInsuranceCardCameraContract.CameraViewModel) {
        this.viewModel = viewModel
        // The frame handler must exist before subscribeViews, because the scanSucceeded collector
        // writes to it.
        setHicScanner(viewModel.scanner)
        subscribeViews(viewModel)
    }

    private fun subscribeViews(viewModel: HealthInsuranceCardCameraContract.CameraViewModel) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.run {
            viewModel.scanning
                .onEach { scanning ->
                    if (scanning) {
                        cameraBinding.galleroCameraView.startPreview()
                    } else {
                        cameraBinding.galleroCameraView.stopPreview()
                    }
                }
                .launchIn(this)

            viewModel.scanSucceeded
                .onEach { scanSucceeded -> healthInsuranceCardScannerFrameHandler.enabled = !scanSucceeded }
                .launchIn(this)

            viewModel.flashEnabled
                .onEach { flashEnabled -> setTorchState(flashEnabled) }
                .launchIn(this)
        }
    }

    override fun handle(result: CameraResult<HealthInsuranceCardRecognitionResult?, LicenseException>): Boolean {
        when (result) {
            is CameraResult.CameraResultSuccess -> {
                // post queues the text update on the view's UI thread instead of setting the text
                // from the thread that called handle.
                descriptionBinding.description.post {
                    showDetectionStatus(result.value?.status)
                }
            }
            is CameraResult.CameraResultFailure -> {
                descriptionBinding.description.post {
                    // showDetectionStatus ignores null, so a failure leaves the current
                    // description text unchanged.
                    showDetectionStatus(null)
                }
            }
        }

        // The view model receives each result, success or failure, after the text update has been
        // queued.
        viewModel.scan(result)

        return false
    }

    private fun setHicScanner(scanner: HealthCardRecognizer) {
        healthInsuranceCardScannerFrameHandler = HealthCardFrameHandler.create(cameraBinding.galleroCameraView, scanner)
        healthInsuranceCardScannerFrameHandler.addListener(this)
    }

    private fun startCamera() {
        // Runs from the camera-open callback set in setCameraUiSettings, and it reapplies the view
        // model's current flash flag to the newly opened camera.
        cameraBinding.galleroCameraView.setShutterSound(false)

        setTorchState(viewModel.flashEnabled.value)
        cameraBinding.galleroCameraView.continuousFocus()
    }

    private fun stopScanner() {
        cameraBinding.galleroCameraView.stopPreview()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window stops the preview, whatever the scanning flag says.
        stopScanner()
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        cameraBinding.galleroCameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Only PORTRAIT and LANDSCAPE lead to a lock call, and any other mode leaves the camera's
        // orientation setting alone.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> {
                cameraBinding.galleroCameraView.lockToPortrait(true)
            }
            CameraOrientationMode.LANDSCAPE -> {
                cameraBinding.galleroCameraView.lockToLandscape(true)
            }
            else -> {}
        }

    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        cameraBinding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    fun setCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        if (cameraUiSettings.useCameraX) {
            cameraBinding.galleroCameraView.cameraType = GalleroCameraContainerView.CameraType.CAMERA_X
        } else {
            cameraBinding.galleroCameraView.cameraType = GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }
        // This forces FILL_IN and overrides any earlier setCameraPreviewMode call, so
        // setCameraPreviewMode must run afterwards for its mode to take effect.
        cameraBinding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)
        // Until this is called, no open callback is set, so startCamera never runs.
        cameraBinding.galleroCameraView.setCameraOpenCallback { startCamera() }
    }


    private fun updatePermissionVisibility(permissionGranted: Boolean) {
        if (permissionGranted) {
            permissionBinding.root.visibility = GONE
        } else {
            permissionBinding.root.visibility = VISIBLE
        }
    }

    // The torch is only switched while the camera is scanning.
    private fun setTorchState(flashEnabled: Boolean) {
        if (viewModel.scanning.value) {
            // Keeps the toggle's checked state in step with the torch, and a change made while not
            // scanning updates neither.
            cameraBinding.flashButton.isChecked = flashEnabled
            cameraBinding.galleroCameraView.useFlash(flashEnabled)
        }
    }

    private fun showDetectionStatus(status: HealthInsuranceCardDetectionStatus?) {
        // A null status, from a failure or a success with no value, leaves the text as it is.
        status?.let {
            when (status) {
                // A non-empty custom text wins; otherwise the status's string resource is shown.
                HealthInsuranceCardDetectionStatus.SUCCESS ->
                    if (this.detectionStatusSuccessText != "")
                        descriptionBinding.description.setText(this.detectionStatusSuccessText)
                     else
                        descriptionBinding.description.setText(R.string.hic_detection_status_success_text)
                HealthInsuranceCardDetectionStatus.INCOMPLETE_VALIDATION ->
                    if (this.detectionStatusFailedValidationText != "")
                        descriptionBinding.description.setText(this.detectionStatusFailedValidationText)
                    else
                        descriptionBinding.description.setText(R.string.hic_detection_status_failed_validation_text)
                HealthInsuranceCardDetectionStatus.FAILED_DETECTION ->
                    if (this.detectionStatusFailedDetectionText != "")
                        descriptionBinding.description.setText(this.detectionStatusFailedDetectionText)
                    else
                        descriptionBinding.description.setText(R.string.hic_detection_status_failed_detection_text)
                else -> {
                    if (this.detectionStatusDefaultText != "")
                        descriptionBinding.description.setText(this.detectionStatusDefaultText)
                    else
                        descriptionBinding.description.setText(
                            context.obtainStyledAttributes(intArrayOf(R.attr.hic_finder_description)).use { it.getResourceId(0, 0) }
                        )
                }
            }
        }
    }

    companion object {
        /**
         * setRequiredAspectRatios in the constructor applies this ratio to the finder overlay.
         */
        private val HIC_ASPECT_RATIO = FinderAspectRatio(
            width = 320.0,
            height = 218.0,
        )
    }
}

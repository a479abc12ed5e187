/*
 * Runs a camera preview with document-scanner controls, a camera-permission overlay and a timed
 * guidance hint, and connects them to two view models. attachView drives the permission overlay
 * from a loading-state flow. setController stores the controls view model, binds its contour
 * detector to the camera and subscribes the buttons, zoom, flash and hint to its flows in the
 * view's lifecycle scope. Detection results go from the camera callback into the view model, come
 * back through its detection-status flow and reach updateHint. updateHint skips repeats using
 * lastDetectionStatus and hides the hint later through a Handler.
 */
package io.gallero.sdk.ui.view.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import databinding.CameraControlsHolder
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import orientation.CameraOrientationMode
import gallero.ui.views.CameraPermissionBinding
import res.R
import scanner.ui.ScannerCallbacks
import java.util.concurrent.TimeUnit

/**
 * Hint text fields left empty fall back to theme attribute strings in updateHint; a non-empty
 * value is shown as given.
 */
class DocumentScannerCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), CameraView {

    /**
     * Set by setController. The click listeners and flow collectors read it, so a click before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CameraView.CameraControls
    /**
     * Set by attachView. The enable-camera button reads it at click time.
     */
    private lateinit var permissionViewModel: LoadingContract
    var binding: CameraControlsHolder
    var permissionBinding: CameraPermissionBinding
    /**
     * When empty, updatePageCount uses the plural resource; otherwise this is a format string that
     * gets the page count as its only argument.
     */
    var pageText: String = ""
    /**
     * Format string for the page count button's content description; when empty, the description
     * is set to null.
     */
    var pageTextContentDescription: String = ""
    /**
     * Custom hint texts, one per detection status; an empty string selects the matching theme
     * attribute string instead.
     */
    var hintTooDark = ""
    var hintTooNoisy = ""
    var hintNothingDetected = ""
    var hintBadAspectRatio = ""
    var hintBadAngles = ""
    var hintTooSmall = ""
    var hintDontMove = ""

    /**
     * Runs the delayed hide of the hint. updateHint clears all its pending callbacks before
     * setting a new text, so only the newest hint's timer remains.
     */
    private val handler: Handler
    /**
     * Status whose hint is on screen. A repeat of it leaves the hint and its timer untouched. It
     * is reset to null whenever the hint is cleared or hidden, so the same status can show again.
     */
    private var lastDetectionStatus: DetectionStatus? = null
    /**
     * Delayed job that turns auto-snapping on. updateCameraMode cancels it when processing starts.
     */
    private var autoSnapJob: Job? = null
    /**
     * Posted by showHint. Resetting lastDetectionStatus lets the same status show its hint again
     * on its next emission.
     */
    private val hideHintAction: () -> Unit = {
        binding.userGuidanceHint.visibility = View.GONE
        lastDetectionStatus = null
    }

    init {
        // The layout is inflated into this view itself. The listeners below only capture the
        // lateinit view models, so those are read at click time, not during construction.
        val inflater = LayoutInflater.from(context)
        binding = CameraControlsHolder.inflate(inflater, this, true)
        permissionBinding = binding.cameraPermissionView
        // The no-argument Handler binds to the looper of the thread that constructs the view.
        handler = Handler()
        binding.backButton.setOnClickListener { viewModel.handleBackPressed() }
        binding.pageCountButton.setOnClickListener { viewModel.stopCapture() }
        binding.autoSnappingButton.setOnClickListener { viewModel.onCameraReady() }
        binding.multiPageButton.setOnClickListener { viewModel.clearSnappedPages() }
        binding.flashButton.setOnClickListener { viewModel.stopAutoSnapping() }
        permissionBinding.enableCameraButton.setOnClickListener { permissionViewModel.refresh() }
        context.run {
            // The flash button is hidden on devices without the camera flash feature.
            binding.flashButton.visibility = if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun attachView(viewModel: LoadingContract) {
        // Stored before subscribing so the enable-camera button can call refresh.
        this.permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    override fun setController(viewModel: CameraView.CameraControls) {
        // Stored first because the detector callbacks and the collectors set up next read
        // this.viewModel.
        this.viewModel = viewModel
        setContourDetector(viewModel.contourDetector)
        subscribeViews(viewModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the camera controller when the view leaves the window. The flow collectors
        // follow the lifecycle scope, not window attachment.
        binding.cameraView.viewController.release()
    }

    /**
     * This setter and the two after it only forward to the embedded camera view's configuration.
     */
    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.cameraView.cameraConfiguration.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        binding.cameraView.cameraConfiguration.setCameraOrientationMode(cameraOrientationMode)
    }

    override fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        binding.cameraView.cameraConfiguration.setCameraPreviewMode(cameraPreviewMode)
    }

    fun setCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        binding.cameraView.attachCameraView(cameraUiSettings)
    }

    private fun subscribePermissionViewModel(viewModel: LoadingContract) {
        // If no lifecycle owner is found in the view tree, it returns without subscribing and the
        // overlay is never updated.
        val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        viewModel.loadingState.onEach {
            updatePermissionVisibility(it)
        }.launchIn(lifecycleScope)
    }

    private fun subscribeViews(viewModel: CameraView.CameraControls) {
        // Same early return: without a lifecycle owner, none of the flows below is collected.
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return

        // Enabled resumes the preview controller; disabled pauses it.
        viewModel.observeShutterEnabled().onEach {
            if (it) {
                binding.cameraView.viewController.onResume()
            } else {
                binding.cameraView.viewController.onPause()
            }
        }.launchIn(scope)

        // The polygon view is shown only while snapping is disabled.
        viewModel.observeSnappingEnabled().onEach {
            binding.cameraView.viewController.setShouldShowPolygonView(!it)
        }.launchIn(scope)

        viewModel.observeTorchAvailable().onEach {
            updateFlashButton(it)
        }.launchIn(scope)

        viewModel.observeAutoSnapEnabled().onEach {
            updateMultiPageButton(it)
        }.launchIn(scope)

        // Values map by position. CameraViewState gets flash-available as autoSnapping,
        // snapping-allowed as forceUserGuidance, contour-visible as pictureProcessing and
        // auto-snap-enabled as multiPage.
        combine(
            viewModel.observeFlashAvailable(),
            viewModel.observeSnappingAllowed(),
            viewModel.observeContourVisible(),
            viewModel.observeAutoSnapEnabled(), { autoSnapping, forceUserGuidance, pictureProcessing, multiPage ->
                CameraViewState(autoSnapping, forceUserGuidance, pictureProcessing, multiPage)
            }
        ).onEach {
            // combine emits only after all four flows have emitted once, and then again on every
            // change.
            updateCameraMode(it)
        }.launchIn(scope)

        // Values map by position: flash-available becomes updateHint's autoSnapping argument and
        // snapping-allowed its forceUserGuidance. The update is posted to the hint view's message
        // queue, not run inline.
        combine(
            viewModel.observeFlashAvailable(),
            viewModel.observeSnappingAllowed(),
            viewModel.observeDetectionStatus(),
            { flash, forceUserGuidance, status ->
                binding.userGuidanceHint.post {
                    updateHint(status, flash, forceUserGuidance)
                }
            }
        ).launchIn(scope)

        viewModel.observeSelectedPageCount().onEach {
            updatePageCount(it)
        }.launchIn(scope)

        // Null zoom levels are ignored, and the last level set stays in effect.
        viewModel.observeZoomLevel().onEach {
            if (it != null) {
                binding.cameraView.viewController.setZoomLevel(it)
            }
        }.launchIn(scope)

        viewModel.observeCameraOpened().onEach {
            // The camera-opened flag becomes the ignore-bad-aspect-ratio switch. updateHint and
            // shouldShowHint read the same flag to handle the aspect-ratio status.
            binding.cameraView.viewController.setIgnoreBadAspectRatio(it)
        }.launchIn(scope)

        viewModel.observeCloseSignal().onEach {
            // Capture is disabled only after onShutter has installed the shutter click listener.
            if (binding.shutterButton.hasOnClickListeners()) {
                disableCapture()
            }
        }.launchIn(scope)
    }

    /**
     * Positional bundle of the four combined flags consumed by updateCameraMode.
     */
    private data class CameraViewState(
        val autoSnapping: Boolean,
        val forceUserGuidance: Boolean,
        val pictureProcessing: Boolean,
        val multiPage: Boolean,
    )

    /**
     * While pictureProcessing is true, every control is disabled, the overlays and auto-snap are
     * turned off, the pending auto-snap job is cancelled and the shutter slides out. The early
     * return skips the restore path. Otherwise the progress is hidden, auto-snap state is
     * reapplied, detection is reset and resumed, and the shutter slides back unless the view model
     * still reports processing.
     */
    private suspend fun updateCameraMode(viewState: CameraViewState) {
        binding.processingView.visibility = if (viewState.pictureProcessing) View.VISIBLE else View.GONE
        binding.flashButton.isEnabled = !viewState.pictureProcessing
        binding.autoSnappingButton.isEnabled = !viewState.pictureProcessing
        binding.multiPageButton.isEnabled = !viewState.pictureProcessing
        binding.shutterButton.isEnabled = !viewState.pictureProcessing
        binding.pageCountButton.isEnabled = !viewState.pictureProcessing
        if (viewState.pictureProcessing) {
            binding.cameraView.viewController.setShouldShowPolygonView(false)
            autoSnapJob?.cancel()
            binding.cameraView.viewController.setAutoSnappingEnabled(false)
            binding.processingProgress.show()
            binding.cameraView.polygonConfiguration.setPolygonEnabled(false)
            binding.userGuidanceHint.visibility = View.GONE
            // beginDelayedTransition has to run before the visibility change, or Slide has nothing
            // to animate.
            TransitionManager.beginDelayedTransition(binding.bottomBar, Slide())
            binding.shutterButton.visibility = View.GONE
            return
        }

        binding.processingProgress.hide()
        updateAutoSnappingState(viewState.autoSnapping, viewState.forceUserGuidance)
        /**
         * Reads the auto-snap flow's current value directly instead of the multiPage field.
         */
        binding.multiPageButton.setChecked(viewModel.observeAutoSnapEnabled().value)
        binding.topBar.visibility = View.VISIBLE
        /**
         * Reset precedes resume, so detection resumes from a reset state.
         */
        binding.cameraView.viewController.resetDetection()
        binding.cameraView.viewController.resumeDetection()

        if (!viewModel.isProcessing()) {
            TransitionManager.beginDelayedTransition(binding.bottomBar, Slide())
            binding.shutterButton.visibility = View.VISIBLE
        }
    }

    /**
     * The polygon is drawn when either flag is true, but the auto-snap progress only when autoSnap
     * is true.
     */
    private suspend fun updateAutoSnappingState(autoSnap: Boolean, forceUserGuidance: Boolean) {
        binding.autoSnappingButton.isChecked = autoSnap
        binding.cameraView.polygonConfiguration.setPolygonEnabled(autoSnap || forceUserGuidance)
        binding.cameraView.polygonConfiguration.setAutoSnapProgressEnabled(autoSnap)
        binding.cameraView.viewController.setShouldShowPolygonView((autoSnap || forceUserGuidance))
        if (autoSnap) {
            binding.shutterButton.switchToAuto()
            // Auto-snapping is enabled after one second, and only if the auto-snap button is still
            // checked then. The job is kept so updateCameraMode can cancel it.
            autoSnapJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS))
                binding.cameraView.viewController.setAutoSnappingEnabled(binding.autoSnappingButton.isChecked)
            }
        } else {
            binding.shutterButton.switchToManual()
            binding.cameraView.viewController.setAutoSnappingEnabled(false)
        }
    }

    /**
     * A true loading state hides the permission overlay; false shows it.
     */
    private fun updatePermissionVisibility(isEnabled: Boolean) {
        if (isEnabled) {
            permissionBinding.container.visibility = View.GONE
        } else {
            permissionBinding.container.visibility = View.VISIBLE
        }
    }

    private fun updateFlashButton(isVisible: Boolean) {
        // Flash state is applied only while the shutter-enabled flow is true. Emissions at other
        // times are dropped, but onShutter reapplies the current torch value.
        if (viewModel.observeShutterEnabled().value) {
            binding.flashButton.isChecked = isVisible
            binding.cameraView.viewController.useFlash(isVisible)
        }
    }

    private fun updateMultiPageButton(isVisible: Boolean) {
        // Same gate as updateFlashButton: changes arriving while the shutter flow is false are not
        // applied later.
        if (viewModel.observeShutterEnabled().value) {
            binding.multiPageButton.setChecked(isVisible)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageCount(count: Int) {
        if (pageText == "") {
            binding.pageCountButton.text = resources.getQuantityString(R.plurals.snapped_pages_count, count, count)
        } else {
            binding.pageCountButton.text = String.format(pageText, count)
        }
        if (pageTextContentDescription.isEmpty()) {
            binding.pageCountButton.contentDescription = null
        } else {
            binding.pageCountButton.contentDescription = String.format(pageTextContentDescription, count)
        }
        binding.pageCountButton.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun setContourDetector(detector: ContourDetector) {
        // Each successful frame publishes its detection status to the view model, and a failure
        // result is reported as an invalid license.
        binding.cameraView.bindDetector(detector,
            { result ->
                when (result) {
                    is CameraResult.CameraResultSuccess -> {
                        viewModel.publishDetectionStatus(result.value.status)
                    }

                    is CameraResult.CameraResultFailure -> {
                        viewModel.onLicenseInvalid()
                    }
                }
                // Returned for every result, success or failure.
                false
            },
            object : ScannerCallbacks {
                override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
                    forwardPicture(image, captureInfo)
                }

                // On each shutter event, this sets the shutter sound from the loading flow,
                // reapplies the torch state and resumes the camera. After HINT_DELAY_MS it
                // installs a shutter listener that disables capture. From then on, the close
                // signal also disables capture.
                override fun onShutter() {
                    binding.cameraView.cameraConfiguration.setShutterSound(viewModel.observeLoading().value)
                    updateFlashButton(viewModel.observeTorchAvailable().value)
                    viewModel.resumeCamera()
                    binding.cameraView.postDelayed({
                        binding.shutterButton.setOnClickListener {
                            disableCapture()
                        }
                    }, HINT_DELAY_MS)
                }
            }
        )
    }

    /**
     * Disables both the button and the controller's shutter.
     */
    private fun disableCapture() {
        binding.shutterButton.isEnabled = false
        binding.cameraView.viewController.setShutterEnabled(false)
    }

    private fun forwardPicture(bs: ByteArray, info: CaptureInfo) {
        viewModel.processFrame(data = bs, captureInfo = info)
    }

    /**
     * Clears the hint when shouldShowHint is true or both flags are false. Does nothing when the
     * status equals the one already shown. Otherwise it cancels pending hides, picks the status's
     * text and shows it. Example: forceUserGuidance true, autoSnapping false, status
     * ERROR_TOO_DARK: shouldShowHint is false and guidance is on, so the too-dark text shows and
     * hides 5000 ms later unless a different status arrives first.
     */
    private fun updateHint(status: DetectionStatus?, autoSnapping: Boolean, forceUserGuidance: Boolean) {
        val showHint = shouldShowHint(autoSnapping, forceUserGuidance, status)
        // No hint while user guidance is off or the detection already looks good
        if (showHint || isUserGuidanceOff(forceUserGuidance, autoSnapping)) {
            clearHint()
            lastDetectionStatus = null
            return
        } else if (lastDetectionStatus == status) {
            return
        }

        // Cancels the previous hint's pending hide, so its timer cannot hide the new text early.
        handler.removeCallbacksAndMessages(null)
        when (status) {
            DetectionStatus.OK_BUT_TOO_SMALL -> {
                if (hintTooSmall == "") {
                    binding.userGuidanceHint.setText(getAttrResourceId(R.attr.too_small_hint))
                } else {
                    binding.userGuidanceHint.setText(hintTooSmall)
                }
            }

            DetectionStatus.OK_BUT_BAD_ANGLES -> {
                if (hintBadAngles == "") {
                    binding.userGuidanceHint.setText(getAttrResourceId(R.attr.bad_angles_hint))
                } else {
                    binding.userGuidanceHint.setText(hintBadAngles)
                }
            }

            DetectionStatus.OK_BUT_BAD_ASPECT_RATIO -> {
                // With the camera-opened flag set, a bad aspect ratio shows the don't-move text;
                // without it, the bad-aspect-ratio text.
                if (viewModel.observeCameraOpened().value) {
                    if (hintDontMove == "") {
                        binding.userGuidanceHint.setText(getAttrResourceId(R.attr.dont_move_hint))
                    } else {
                        binding.userGuidanceHint.setText(hintDontMove)
                    }
                } else {
                    if (hintBadAspectRatio == "") {
                        binding.userGuidanceHint.setText(getAttrResourceId(R.attr.bad_aspect_ratio_hint))
                    } else {
                        binding.userGuidanceHint.setText(hintBadAspectRatio)
                    }

                }
            }

            // OK reaches this branch only when autoSnapping is true; in the other cases
            // shouldShowHint or isUserGuidanceOff has already cleared the hint.
            DetectionStatus.OK -> {
                if (hintDontMove == "") {
                    binding.userGuidanceHint.setText(getAttrResourceId(R.attr.dont_move_hint))
                } else {
                    binding.userGuidanceHint.setText(hintDontMove)
                }
            }

            DetectionStatus.ERROR_NOTHING_DETECTED -> {
                if (hintNothingDetected == "") {
                    binding.userGuidanceHint.setText(getAttrResourceId(R.attr.nothing_detected_hint))
                } else {
                    binding.userGuidanceHint.setText(hintNothingDetected)
                }
            }

            DetectionStatus.ERROR_TOO_NOISY -> {
                if (hintTooNoisy == "") {
                    binding.userGuidanceHint.setText(getAttrResourceId(R.attr.too_noisy_hint))
                } else {
                    binding.userGuidanceHint.setText(hintTooNoisy)
                }
            }

            DetectionStatus.ERROR_TOO_DARK -> {
                if (hintTooDark == "") {
                    binding.userGuidanceHint.setText(getAttrResourceId(R.attr.too_dark_hint))
                } else {
                    binding.userGuidanceHint.setText(hintTooDark)
                }
            }

            else -> {
                clearHint()
                lastDetectionStatus = null
                return
            }
        }
        // Recorded before showing, so later emissions of the same status are skipped.
        lastDetectionStatus = status
        showHint(status)
    }

    /**
     * True only when autoSnapping is false, guidance is forced, and the status is OK, or a bad
     * aspect ratio while the camera-opened flag is set. In that case updateHint clears the hint.
     */
    private fun shouldShowHint(autoSnapping: Boolean, forceUserGuidance: Boolean, detectionStatus: DetectionStatus?): Boolean {
        return when {
            autoSnapping -> false
            !forceUserGuidance -> false
            detectionStatus == DetectionStatus.OK -> true
            detectionStatus == DetectionStatus.OK_BUT_BAD_ASPECT_RATIO && viewModel.observeCameraOpened().value -> true
            else -> false
        }
    }

    private fun isUserGuidanceOff(forceUserGuidance: Boolean, autoSnapping: Boolean): Boolean {
        return !forceUserGuidance && !autoSnapping
    }

    private fun showHint(status: DetectionStatus?) {
        // The text is announced for accessibility and then hidden after AUTO_SNAP_DELAY_MS.
        binding.userGuidanceHint.visibility = View.VISIBLE
        binding.userGuidanceHint.announceForAccessibility(binding.userGuidanceHint.text)
        handler.postDelayed({ hideHintAction() }, AUTO_SNAP_DELAY_MS)
    }

    private fun clearHint() {
        // Unlike hideHintAction, this also empties the text. It does not cancel a pending hide.
        binding.userGuidanceHint.text = ""
        binding.userGuidanceHint.visibility = View.GONE
    }

    // Resolves the resource id that the given theme attribute points to
    private fun getAttrResourceId(attr: Int): Int {
        // Resolves against the context's theme and returns 0 when the attribute is unset. The
        // TypedArray is recycled in finally, even if reading throws.
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
    }

    companion object {

        /**
         * Wait after a shutter event before the shutter click listener that disables capture is
         * installed.
         */
        private const val HINT_DELAY_MS = 1000L
        /**
         * How long a shown hint stays visible before hideHintAction hides it.
         */
        private const val AUTO_SNAP_DELAY_MS = 5000L
    }
}

/*
 * Runs the camera screen of a step-based scanning workflow: it wires the camera buttons, shows
 * detection hints for each frame, and passes frames and captured images to a presenter. Setup has
 * an order. initCamera creates the frame handler and the auto-snapper; setPresenter and
 * setViewListener then subscribe to the flows of the presenter and the loading contract in the
 * view tree lifecycle scope. Frames go from the camera view through WorkflowFrameHandler to the
 * finder overlay, to the polygon view when it is attached, and to frameResultListener. Each
 * workflow step resets the overlays and turns detection back on; a capture, processing, or the
 * error-processing flag turn it off again.
 */
package io.gallero.sdk.ui.view.workflow

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.gallero.sdk.R
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.ui.camera.toFinderAspectRatios
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.entity.workflow.WorkflowError
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.view.base.LoadingContract
import io.gallero.sdk.ui.view.workflow.camera.WorkflowAutoSnapper
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import gallero.ui.views.CameraPermissionBinding
import ui.binding.WorkflowCameraViewBinding
import orientation.CameraOrientationMode

/**
 * initCamera must run before setPresenter, because the workflowScannersFactory setter and the flow
 * collectors use workflowFrameHandler and autoSnappingController. Clicks and callbacks use
 * viewModel, so setPresenter must run before the user can press a button.
 */
class WorkflowCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        IWorkflowCameraView {

    /**
     * The layout is inflated and attached to this view while properties are initialized, so the
     * init block below can already bind click listeners.
     */
    val binding = WorkflowCameraViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var viewModel: IWorkflowCameraView.WorkflowCameraViewPresenter
    private lateinit var permissionViewModel: LoadingContract

    private lateinit var workflowFrameHandler: WorkflowFrameHandler
    private lateinit var autoSnappingController: WorkflowAutoSnapper

    /**
     * Holds the frame whose hint is showing, so a repeat of the same frame data does not restart
     * the hint timer. hideHintAction clears it, so equal data can show a hint again after the
     * timeout.
     */
    private var lastDetectedFrame: WorkflowFrameHandler.DetectedFrameData? = null

    /**
     * When a hint text is left empty, showHint uses the string resource from the matching theme
     * attribute instead.
     */
    var hintTooDark: String = ""
    var hintTooNoisy: String = ""
    var hintNothingDetected: String = ""
    var hintBadAspectRatio: String = ""
    var hintBadAngles: String = ""
    var hintOffCenter: String = ""
    var hintTooSmall: String = ""
    var hintDontMove: String = ""

    /**
     * Uses autoSnappingController, so this works only after initCamera.
     */
    fun setAutosnappingSensitivity(sensitivity: Float) {
        autoSnappingController.setSensitivity(sensitivity)
    }

    var permissionBinding: CameraPermissionBinding = binding.cameraPermissionView

    /**
     * Created without a Looper, so it posts to the thread that builds the view. It only schedules
     * hideHintAction and cancels it.
     */
    private val handler = Handler()

    /**
     * A non-null factory is passed on to the frame handler; null is ignored, so the handler keeps
     * its earlier factory.
     */
    var workflowScannersFactory: WorkflowScannerFactory? = null
        set(value) {
            if (value != null) {
                workflowFrameHandler.workflowScannersFactory = value
            }
        }

    init {
        binding.cancelView.setOnClickListener(::onCancelClicked)
        binding.flashButton.setOnClickListener(::onFlashClicked)
        binding.shutterButton.setOnClickListener(::onShutterClicked)
        permissionBinding.enableCameraButton.setOnClickListener(::onPermissionRequested)

        // INVISIBLE rather than GONE keeps the space of the flash button in the layout on devices
        // without a flash.
        binding.flashButton.visibility =
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
                    View.VISIBLE
                else
                    View.INVISIBLE
    }

    private fun onCancelClicked(v: View) {
        viewModel.onCancelClicked()
    }

    /**
     * This click does not switch the flash itself. Only updateFlashToggle, updateBusyState and
     * processCapturedPicture call useFlash.
     */
    private fun onFlashClicked(v: View) {
        viewModel.toggleLoading()
    }

    /**
     * The shutter is disabled before capture so a second tap cannot start another picture.
     * resetWorkflowState enables it again when a step is applied.
     */
    private fun onShutterClicked(v: View) {
        binding.shutterButton.isEnabled = false
        binding.galleroCameraView.takePicture(false)
    }

    private fun onPermissionRequested(v: View) {
        permissionViewModel.refresh()
    }

    /**
     * Returns false in every case. A success without a workflowStepResult is dropped before the
     * presenter sees it. Hints appear only for steps that want a captured page and only while
     * loadingFlag is false, and they are posted to the hint view so the UI change runs on its
     * thread. Any failure result is reported as onLicenseInvalid.
     */
    private val frameResultListener = WorkflowFrameHandler.ResultListener { result ->
        if (result is CameraResult.CameraResultSuccess) {

            val frameData = result.value
            val stepResult = frameData.workflowStepResult ?: return@ResultListener false

            if (stepResult.step.wantsCapturedPage) {
                if (!viewModel.loadingFlag.value) {
                    binding.hint.post { showDetectionHint(frameData) }
                }
            }

            viewModel.handleCameraEvent(frameData)
        } else if (result is CameraResult.CameraResultFailure) {
            viewModel.onLicenseInvalid()
        }
        false
    }

    private val hideHintAction = Runnable {
        binding.hint.visibility = View.GONE
        lastDetectedFrame = null
    }

    /**
     * useCameraX picks CAMERA_X; otherwise CWAC_CAMERA is used. Both controllers are created
     * disabled and stay off until onStepChanged turns them on.
     */
    fun initCamera(cameraUiSettings: CameraUiSettings) {
        binding.galleroCameraView.cameraType =
                if (cameraUiSettings.useCameraX) GalleroCameraContainerView.CameraType.CAMERA_X
                else GalleroCameraContainerView.CameraType.CWAC_CAMERA

        workflowFrameHandler = WorkflowFrameHandler.getOrCreate(binding.galleroCameraView).apply {
            enabled = false
            addHandler(binding.finderOverlay.workflowResultHandler)
            addHandler(frameResultListener)
        }

        autoSnappingController = WorkflowAutoSnapper.create(binding.galleroCameraView, workflowFrameHandler).apply {
            enabled = false
        }

        binding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)
        binding.galleroCameraView.setCameraOpenCallback { onCameraOpened() }
        binding.galleroCameraView.addPictureCallback(object : CaptureCallback() {
            override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                processCapturedPicture(image, captureInfo)
            }
        })
    }

    /**
     * First applies the presenter state to the opened camera. After cameraOpenDelayMs (1000 ms)
     * the shutter click is bound to onShutterTapped.
     */
    private fun onCameraOpened() {
        applyViewModelState()
        binding.galleroCameraView.postDelayed({
            binding.shutterButton.setOnClickListener(::onShutterTapped)
        }, cameraOpenDelayMs)
    }

    private fun onShutterTapped(view: View) {
        binding.shutterButton.isEnabled = false
        binding.galleroCameraView.takePicture(false)
    }

    private fun releaseCamera() {
        binding.galleroCameraView.stopCustomLifecycle()
    }

    /**
     * The flash follows busyFlag, but only when processingFlag is true (see updateFlashToggle).
     * The shutter sound follows cancelableFlag. The presenter is then told to pause scanning.
     */
    private fun applyViewModelState() {
        binding.galleroCameraView.continuousFocus()

        updateFlashToggle(viewModel.busyFlag.value)

        binding.galleroCameraView.setShutterSound(viewModel.cancelableFlag.value)

        viewModel.pauseScanning()
    }

    /**
     * The flash, detection and auto-snap are turned off before the image goes to the presenter, so
     * no further frames or auto-captures arrive during processing. They come back only when
     * onStepChanged runs again.
     */
    private fun processCapturedPicture(bs: ByteArray, info: CaptureInfo) {
        binding.galleroCameraView.useFlash(false)

        workflowFrameHandler.enabled = false
        autoSnappingController.enabled = false

        viewModel.onImageCaptured(bs, info)
    }

    /**
     * Undoes what onStepChanged sets up: both overlays hidden, the polygon listener removed,
     * detection and auto-snap off, and both buttons enabled again.
     */
    private fun resetWorkflowState() {
        binding.flashButton.isEnabled = true
        binding.shutterButton.isEnabled = true

        workflowFrameHandler.enabled = false
        workflowFrameHandler.removeHandler(binding.polygonView.resultListener)
        autoSnappingController.enabled = false

        binding.finderOverlay.visibility = View.GONE
        binding.finderOverlay.setRequiredAspectRatios(emptyList())
        binding.polygonView.visibility = View.GONE
    }

    /**
     * Example: with OK_BUT_BAD_ASPECT_RATIO and cameraEnabledFlag true, the don't-move hint is
     * shown instead of the bad-aspect hint. The same flag goes to the auto-snapper through
     * setBadAspectAllowed. For an unlisted status the hint is hidden at once, with no timer and no
     * change to lastDetectedFrame.
     */
    private fun showDetectionHint(frameData: WorkflowFrameHandler.DetectedFrameData) {
        if (lastDetectedFrame == frameData) {
            return
        }

        // Cancels any hide still pending from an earlier hint, so the new hint stays visible for
        // the full duration.
        handler.removeCallbacksAndMessages(null)
        when (frameData.detectionStatus) {
            DetectionStatus.OK -> showHint(hintDontMove, R.attr.dont_move_hint)
            DetectionStatus.OK_BUT_TOO_SMALL -> showHint(hintTooSmall, R.attr.too_small_hint)
            DetectionStatus.OK_BUT_BAD_ANGLES -> showHint(hintBadAngles, R.attr.bad_angles_hint)
            DetectionStatus.OK_BUT_BAD_ASPECT_RATIO ->
                if (viewModel.cameraEnabledFlag.value) {
                    showHint(hintDontMove, R.attr.dont_move_hint)
                } else {
                    showHint(hintBadAspectRatio, R.attr.bad_aspect_ratio_hint)
                }
            DetectionStatus.OK_OFF_CENTER -> showHint(hintOffCenter, R.attr.off_center_hint)
            DetectionStatus.ERROR_NOTHING_DETECTED -> showHint(hintNothingDetected, R.attr.nothing_detected_hint)
            DetectionStatus.ERROR_TOO_NOISY -> showHint(hintTooNoisy, R.attr.too_noisy_hint)
            DetectionStatus.ERROR_TOO_DARK -> showHint(hintTooDark, R.attr.too_dark_hint)
            else -> {
                binding.hint.visibility = View.GONE
                return
            }
        }
        binding.hint.visibility = View.VISIBLE

        // The hint hides itself after hintDurationMs (5000 ms) unless a new hint replaces it
        // first.
        handler.postDelayed(hideHintAction, hintDurationMs.toLong())
        lastDetectedFrame = frameData
    }

    private fun showHint(text: String, attrId: Int) {
        if (text == "") {
            binding.hint.setText(resourceIdOf(attrId))
        } else {
            binding.hint.text = text
        }
    }

    /**
     * Resolves the attribute against the context theme and returns 0 when the theme does not set
     * it. The finally block recycles the TypedArray even if the read throws.
     */
    private fun resourceIdOf(attrId: Int): Int {
        val array = context.obtainStyledAttributes(intArrayOf(attrId))
        try {
            return array.getResourceId(0, 0)
        } finally {
            array.recycle()
        }
    }

    /**
     * For DIALOG, every dismissal, including the cancel from the OK button, calls finishScanning.
     * TOAST shows a short toast. Any other mode shows nothing.
     */
    private fun showWorkflowMessage(message: WorkflowError) {
        when (message.showMode) {
            WorkflowError.ShowMode.DIALOG ->
                AlertDialog
                        .Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setMessage(message.localizedDescription)
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.cancel()
                        }
                        .setOnDismissListener {
                            viewModel.finishScanning()
                        }
                        .create()
                        .show()
            WorkflowError.ShowMode.TOAST ->
                Toast.makeText(context, message.localizedDescription, Toast.LENGTH_SHORT).show()
            else -> {
            }
        }
    }

    /**
     * The camera lifecycle is stopped when the view leaves the window. The lifecycleScope
     * collectors stop only when their owner is destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseCamera()
    }

    /**
     * Subscribes at once. Without a view tree lifecycle owner (for example before attachment),
     * nothing is collected.
     */
    override fun setViewListener(permissionViewModel: LoadingContract) {
        this.permissionViewModel = permissionViewModel

        subscribePermissionView(permissionViewModel)
    }

    /**
     * The same rule applies: if no lifecycle owner is found yet, no presenter flow is collected.
     */
    override fun setPresenter(viewModel: IWorkflowCameraView.WorkflowCameraViewPresenter) {
        this.viewModel = viewModel

        workflowScannersFactory = viewModel.workflowScannersFactory

        subscribeViewModel(viewModel)
    }

    private fun subscribePermissionView(permissionViewModel: LoadingContract) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.run {
            permissionViewModel.loadingState.onEach { enabled ->
                updatePermissionVisibility(enabled)
            }.launchIn(this)
        }
    }

    private fun subscribeViewModel(viewModel: IWorkflowCameraView.WorkflowCameraViewPresenter) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.run {
            // processingFlag alone starts and stops the custom camera lifecycle.
            viewModel.processingFlag.onEach { cameraReady ->
                if (cameraReady)
                    binding.galleroCameraView.startCustomLifecycle()
                else
                    binding.galleroCameraView.stopCustomLifecycle()
            }.launchIn(this)
            viewModel.busyFlag.onEach { isScanning ->
                updateFlashToggle(isScanning)
            }.launchIn(this)
            // Only a true value locks the controls. The unlock comes from the combine below, which
            // applies the step again.
            viewModel.errorProcessingFlag.onEach { isFlashEnabled ->
                setControlsLocked(isFlashEnabled)
            }.launchIn(this)
            viewModel.loadingFlag.onEach { isProcessing ->
                updateBusyState(isProcessing)
            }.launchIn(this)
            viewModel.cameraEnabledFlag.onEach { isCompleted ->
                autoSnappingController.setBadAspectAllowed(isCompleted)
            }.launchIn(this)
            // combine emits whenever any of the three flows changes. When processing or error
            // processing goes back to false, the current step is applied again, which re-enables
            // detection. distinctUntilChanged applies only to the step flow.
            combine(
                    viewModel.workflowStepFlow.distinctUntilChanged(),
                    viewModel.loadingFlag,
                    viewModel.errorProcessingFlag
            ) { step: WorkflowStep, isProcessing: Boolean, isFlashEnabled: Boolean ->
                if (!isProcessing && !isFlashEnabled) onStepChanged(step)
            }.launchIn(this)
            viewModel.workflowResultEvents.onEach { message ->
                showWorkflowMessage(message)
            }.launchIn(this)
        }
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.galleroCameraView.setCameraModule(cameraModule)
    }

    /**
     * Only PORTRAIT and LANDSCAPE lock the camera view; any other mode leaves the orientation
     * unchanged.
     */
    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> binding.galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> binding.galleroCameraView.lockToLandscape(true)
            else -> {
            }
        }
    }

    override fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    /**
     * Steps with no required aspect ratios use the polygon view and its listener. Otherwise the
     * finder overlay is shown with those ratios. currentStep is set before the handler is enabled,
     * so the first processed frame already uses the new step. Auto-snap is turned on only for
     * steps that want a captured page, and an empty title or message hides its view.
     */
    private fun onStepChanged(step: WorkflowStep) {
        resetWorkflowState()

        if (step.requiredAspectRatios.isEmpty()) {
            binding.polygonView.visibility = View.VISIBLE

            workflowFrameHandler.addHandler(binding.polygonView.resultListener)
        } else {
            binding.finderOverlay.setRequiredAspectRatios(step.requiredAspectRatios.toFinderAspectRatios())
            binding.finderOverlay.visibility = View.VISIBLE
        }

        workflowFrameHandler.currentStep = step
        workflowFrameHandler.enabled = true

        if (step.wantsCapturedPage) {
            autoSnappingController.enabled = true
        }

        binding.finderTitle.visibility = if (step.title.isEmpty()) View.GONE else View.VISIBLE
        binding.finderTitle.text = step.title
        binding.finderMessage.visibility = if (step.message.isEmpty()) View.GONE else View.VISIBLE
        binding.finderMessage.text = step.message
    }

    /**
     * A true loadingState hides the camera-permission container; false shows it.
     */
    private fun updatePermissionVisibility(isLoading: Boolean) {
        permissionBinding.container.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Only locks. A false value changes nothing here, because unlocking happens when onStepChanged
     * calls resetWorkflowState.
     */
    private fun setControlsLocked(isEnabled: Boolean) {
        if (isEnabled) {
            binding.flashButton.isEnabled = false
            binding.shutterButton.isEnabled = false

            workflowFrameHandler.enabled = false
            autoSnappingController.enabled = false

            binding.polygonView.visibility = View.GONE
            binding.hint.visibility = View.GONE
        }
    }

    /**
     * Ignored while processingFlag is false. Example: if busyFlag turns true before the camera is
     * ready, nothing happens; applyViewModelState reads busyFlag.value again when the camera
     * opens.
     */
    private fun updateFlashToggle(isScanning: Boolean) {
        if (viewModel.processingFlag.value) {
            binding.flashButton.isChecked = isScanning
            binding.galleroCameraView.useFlash(isScanning)
        }
    }

    private fun updateBusyState(isEnabled: Boolean) {
        // While processing, the preview is stopped and every capture path is disabled. When
        // processing ends, the flash is restored from busyFlag before the preview restarts.
        binding.progressView.visibility = if (isEnabled) View.VISIBLE else View.GONE

        // This branch hides the shutter and disables both buttons. The other branch shows the
        // shutter again but leaves it disabled until resetWorkflowState runs for the next applied
        // step.
        if (isEnabled) {
            binding.flashButton.isEnabled = false
            binding.shutterButton.isEnabled = false

            workflowFrameHandler.enabled = false
            autoSnappingController.enabled = false

            binding.polygonView.visibility = View.GONE
            binding.shutterButton.visibility = View.GONE
            binding.hint.visibility = View.GONE

            binding.galleroCameraView.stopPreview()
            binding.fadeAnimationView.startAnimation()
        } else {
            binding.galleroCameraView.useFlash(viewModel.busyFlag.value)
            binding.galleroCameraView.continuousFocus()
            binding.galleroCameraView.startPreview()
            binding.shutterButton.visibility = View.VISIBLE

            binding.fadeAnimationView.stopAnimation()
        }
    }

    /**
     * hintDurationMs is how long a detection hint stays visible, in ms. cameraOpenDelayMs is the
     * wait after the camera opens before the shutter is bound again.
     */
    companion object {
        private const val hintDurationMs = 5000
        private const val cameraOpenDelayMs = 1000.toLong()
    }
}

package io.gallero.sdk.ui.view.generictext

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ocr.GenericTextRecognizer
import app.ocr.TextFilterStrategy
import app.ocr.TextRecognitionFrameProcessor
import app.textscanner.TextDataScannerStep
import bindings.GenericTextCameraBinding
import bindings.GenericTextDescriptionBinding
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.generictext.GenericTextRecognitionResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.base.LoadingContract
import io.gallero.sdk.ui.view.interactor.AutoSnapTimer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import gallero.ui.views.CameraPermissionBinding
import orientation.CameraOrientationMode

internal class TextDataCameraView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs),
    TextDataCameraContract,
    TextRecognitionFrameProcessor.ResultHandler {

    private lateinit var viewModel: TextDataCameraContract.TextDataScannerViewModel
    private lateinit var frameHandler: TextRecognitionFrameProcessor

    private val recognitionGate = AutoSnapTimer(context)

    private lateinit var genericTextRecognizer: GenericTextRecognizer

    /**
     * Declared first because permissionBinding and descriptionBinding are initialized from it in
     * declaration order.
     */
    internal var binding: GenericTextCameraBinding = GenericTextCameraBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    internal var permissionBinding: CameraPermissionBinding = binding.cameraPermissionView

    private lateinit var permissionViewModel: LoadingContract

    internal var descriptionBinding: GenericTextDescriptionBinding = GenericTextDescriptionBinding.bind(binding.root)

    companion object {
        private const val PHYSICAL_ZOOM = 1.4f
        private const val DEFAULT_FINDER_HEIGHT = 40f
        private const val FALLBACK_FINDER_HEIGHT = 70f
        private const val DEFAULT_DELAY_MS = 1_000L
        // This is a 4:1 width-to-height finder, replaced by each step's aspect ratio.
        private val DEFAULT_ASPECT_RATIO = FinderAspectRatio(4.0, 1.0)
    }

    init {
        binding.captureButton.setOnClickListener {
            this.onCaptureClick(
                it
            )
        }
        binding.flashButton.setOnClickListener {
            this.onFlashButtonClick(it)
        }
        permissionBinding.enableCameraButton.setOnClickListener {
            this.onPermissionButtonClick(it)
        }

        binding.galleroCameraView.setPhysicalZoom(PHYSICAL_ZOOM)

        // This is the initial finder height until the first step sets its own.
        binding.finderOverlay.fixedFinderHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FINDER_HEIGHT, resources.displayMetrics
        ).toInt()
        binding.finderOverlay.requiredAspectRatios = listOf(DEFAULT_ASPECT_RATIO)

        // INVISIBLE keeps the button's layout space when the device has no flash.
        binding.flashButton.visibility = when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) -> {
                View.VISIBLE
            }

            else -> View.INVISIBLE
        }

        CameraViewUtils.alignFinderWithToolbar(binding.finderOverlay, binding.cameraTopToolbar)
    }

    private fun configureCamera() {
        binding.galleroCameraView.setShutterSound(false)
        binding.galleroCameraView.startPreview()

        // This reads viewModel, so bindViewModel must run before the camera opens.
        setFlashState(viewModel.isFinished().value)

        // Adjust word box view when camera frame and preview sizes change:
        binding.galleroCameraView.addFrameProcessor(object : FrameProcessor {
            override fun process(previewFrame: FrameProcessor.Frame): Boolean {
                // lets adjust the word box view to the final preview size:
                binding.wordBoxView.frameWidth = previewFrame.width
                binding.wordBoxView.frameHeight = previewFrame.height
                binding.wordBoxView.frameOrientation = previewFrame.frameOrientation

                return false
            }
        })
    }

    private fun drawWordBoxes(result: CameraResult<GenericTextRecognitionResult, LicenseException>) {
        // This cast holds only because the sole caller passes a success result. A failure result
        // would throw ClassCastException.
        result as CameraResult.CameraResultSuccess
        binding.wordBoxView.updateWordBoxes(result.value.wordBoxes)
    }

    private fun onCameraOpened() {
        configureCamera()
    }

    private fun onCaptureClick(view: View) {
        viewModel.onCancelClicked()
    }

    private fun onFlashButtonClick(view: View) {
        viewModel.resumeScanning()
    }

    private fun onPermissionButtonClick(view: View) {
        permissionViewModel.refresh()
    }

    private fun setGenericTextRecognizer(
        textScanner: GenericTextRecognizer,
    ) {
        this.genericTextRecognizer = textScanner
        frameHandler = TextRecognitionFrameProcessor.attach(binding.galleroCameraView, textScanner)
        frameHandler.addResultHandler(this)
    }

    private fun subscribePermissionViewModel(viewModel: LoadingContract) {
        // Without a lifecycle owner in the view tree, this returns without subscribing and the
        // permission view never updates.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return

        viewModel.loadingState
            .onEach(::setPermissionViewVisible)
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    private fun subscribeViews(viewModel: TextDataCameraContract.TextDataScannerViewModel) {
        // Without a lifecycle owner in the view tree, none of the flows below are collected.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return

        viewModel.isScanning().onEach { scanning ->
            when {
                scanning -> binding.galleroCameraView.startPreview()
                else -> binding.galleroCameraView.stopPreview()
            }
        }.launchIn(lifecycleOwner.lifecycleScope)

        viewModel.isFinished().onEach(::setFlashState).launchIn(lifecycleOwner.lifecycleScope)
        viewModel.isBusy().onEach { busySignal ->
            frameHandler.enabled = !busySignal
        }.launchIn(lifecycleOwner.lifecycleScope)

        viewModel.currentStep
            .onEach(::applyRecognitionStep)
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    private fun setPermissionViewVisible(visible: Boolean) {
        if (visible) {
            permissionBinding.container.visibility = View.GONE
        } else {
            permissionBinding.container.visibility = View.VISIBLE
        }
    }

    /**
     * Flash changes are applied only while scanning. Otherwise they are dropped, not deferred.
     */
    private fun setFlashState(flash: Boolean) {
        if (viewModel.isScanning().value) {
            binding.flashButton.isChecked = flash
            binding.galleroCameraView.useFlash(flash)
        }
    }

    /**
     * Stores the permission view model and shows or hides the permission view from its state.
     */
    override fun setView(viewModel: LoadingContract) {
        this.permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    override fun bindViewModel(viewModel: TextDataCameraContract.TextDataScannerViewModel) {
        this.viewModel = viewModel
        // Order matters. frameHandler and genericTextRecognizer must exist before subscribeViews,
        // since the isBusy and uiEvents collectors use them.
        setGenericTextRecognizer(viewModel.getCameraConfig())
        subscribeViews(viewModel)
    }

    /**
     * Results reach the view model only when the gate reports it is due, so the delay set in
     * applyRecognitionStep spaces out callbacks. Frames arriving in between are dropped.
     */
    override fun handle(result: CameraResult<GenericTextRecognitionResult, LicenseException>): Boolean {
        if (recognitionGate.isAutoSnapDue()) {
            viewModel.genericTextScanned(result)

            if (result is CameraResult.CameraResultSuccess) {
                if (result.value.validationSuccessful) {
                    // After a validated result, frame processing stops. It resumes only when
                    // isBusy emits false, because that flow calls setEnabled(!busy).
                    frameHandler.enabled = false
                }

                // post runs the drawing on this view's UI thread, whichever thread handle was
                // called on.
                post {
                    drawWordBoxes(result)
                }
            }
        }

        return false
    }

    /**
     * genericTextRecognizer is lateinit, so this throws if bindViewModel has not run yet.
     */
    internal fun applyRecognitionStep(step: TextDataScannerStep) {
        genericTextRecognizer.autoRotate = step.getShouldMatchSubstringValue()
        genericTextRecognizer.setValidator(step.getPatternValue(), step.getValidationCallbackValue())
        genericTextRecognizer.setCleaner(step.getCleanRecognitionResultCallbackValue())
        genericTextRecognizer.allowedChars = step.getAllowedSymbolSet()
        genericTextRecognizer.filterStrategy = step.textFilterStrategy

        // -1 selects a default that depends on the filter strategy
        recognitionGate.delayMillis = when (step.getSignificantShakeDelayValue()) {
            -1L -> if (step.textFilterStrategy == TextFilterStrategy.Document) {
                0L
            } else {
                DEFAULT_DELAY_MS
            }

            else -> step.getSignificantShakeDelayValue()
        }

        descriptionBinding.descriptionText.text = step.getGuidanceTextValue()

        binding.finderOverlay.zoomLevel = step.getPreferredZoomValue()

        // A value of -1f gives 70 dp for the license plate and LCD strategies and 40 dp otherwise.
        // For example, 40 dp at density 2.0 becomes 80 px, and toInt truncates any fraction.
        val finderPixelHeight = when (step.getUnzoomedFinderHeightValue()) {
            -1f -> when (step.textFilterStrategy) {
                TextFilterStrategy.LicensePlateClassic,
                TextFilterStrategy.LicensePlateML,
                TextFilterStrategy.LcdDotMatrixDisplay -> FALLBACK_FINDER_HEIGHT

                else -> DEFAULT_FINDER_HEIGHT
            }

            else -> step.getUnzoomedFinderHeightValue()
        }

        binding.finderOverlay.fixedFinderHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, finderPixelHeight, resources.displayMetrics
        ).toInt()
        binding.finderOverlay.requiredAspectRatios = listOf(step.getAspectRatioValue())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recognitionGate.stopListening()
    }

    override fun onDetachedFromWindow() {
        // The preview is stopped before the view leaves the window.
        binding.galleroCameraView.stopPreview()
        recognitionGate.startListening()
        super.onDetachedFromWindow()
    }

    fun applyCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        binding.galleroCameraView.cameraType = if (cameraUiSettings.useCameraX) {
            GalleroCameraContainerView.CameraType.CAMERA_X
        } else {
            GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }

        // Fill is the default here. setCameraPreviewMode can override it later.
        binding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)

        // This callback triggers configureCamera, so it must be set before the camera opens.
        binding.galleroCameraView.setCameraOpenCallback { onCameraOpened() }
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        binding.galleroCameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Any other orientation mode leaves the camera's current setting unchanged.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> {
                binding.galleroCameraView.lockToPortrait(true)
            }

            CameraOrientationMode.LANDSCAPE -> {
                binding.galleroCameraView.lockToLandscape(true)
            }

            else -> {}
        }
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
    }
}

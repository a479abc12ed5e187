/*
 * Hosts the MRZ camera screen: it inflates the camera layout, wires the cancel, flash and
 * permission buttons, sets the finder overlay's ratio, and drives the camera preview from a view
 * model's state flows. setViewModel attaches an MRZ frame handler to the camera view and registers
 * this view as its result handler, so each recognition result goes to the view model. The
 * processing flow starts and stops the preview, resultDialogShown pauses recognition, and
 * flashEnabled switches the flash only while processing. applyCameraUiSettings picks the camera
 * implementation and installs an open callback that sets shutter sound, flash and focus, which
 * reads the view model.
 */
package io.gallero.sdk.ui.view.mrz

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ui.mrz.MrzCameraViewBinding
import ui.mrz.MrzDescriptionViewBinding
import io.gallero.mrzscanner.model.MRZRecognitionResult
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
import kotlinx.coroutines.flow.StateFlow
import app.mrz.engine.MrzEngine
import app.mrz.engine.MrzScannerFrameHandler
import orientation.CameraOrientationMode
import gallero.ui.views.CameraPermissionBinding
import resources.R

open class MRZCameraView(context: Context, attrs: AttributeSet) :
  FrameLayout(context, attrs), MrzCameraView, MrzScannerFrameHandler.ResultHandler {

  /**
   * inflate attaches the layout to this view and returns this view, so findViewById searches the
   * inflated tree. getLayoutRes is called while this property initializes, before any subclass's
   * own fields are set, so an override must not read them.
   */
  val cameraBinding: MrzCameraViewBinding =
    MrzCameraViewBinding.bind(
      LayoutInflater.from(context)
        .inflate(getLayoutRes(), this, true)
        .findViewById(R.id.cameraRootLayout)
    )

  /**
   * Bound to the same root as cameraBinding, so both bindings reach views of one inflated layout.
   */
  val descriptionBinding: MrzDescriptionViewBinding = MrzDescriptionViewBinding.bind(
    cameraBinding.root
  )

  val permissionBinding: CameraPermissionBinding = cameraBinding.cameraPermissionView

  /**
   * Read by the click handlers, handle, updateFlashState and startCamera, so setViewModel must run
   * before any of them fires or the lateinit access throws.
   */
  lateinit var cameraViewModel: MrzCameraView.MrzCameraViewModel
  /**
   * Assigned only in setMrzScanner; the resultDialogShown collector enables or disables it.
   */
  private lateinit var mrzScannerFrameHandler: MrzScannerFrameHandler
  lateinit var permissionViewModel: LoadingContract

  init {
    cameraBinding.cancelView.setOnClickListener(::onBackClick)
    cameraBinding.flashButton.setOnClickListener(::onFlashClick)
    // INVISIBLE rather than GONE keeps the button's space in the toolbar on devices without a
    // flash.
    cameraBinding.flashButton.visibility =
      if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) View.VISIBLE
      else View.INVISIBLE
    permissionBinding.enableCameraButton.setOnClickListener(::onPermissionRequestClick)
    // The overlay accepts only the fixed ratio from the companion object.
    cameraBinding.finderOverlay.requiredAspectRatios = listOf(finderAspectRatio)
    CameraViewUtils.alignFinderWithToolbar(cameraBinding.finderOverlay, cameraBinding.cameraTopToolbar)
  }

  private fun onBackClick(view: View) {
    cameraViewModel.onCancelClicked()
  }

  private fun onFlashClick(view: View) {
    cameraViewModel.toggleFlash()
  }

  private fun onPermissionRequestClick(view: View) {
    permissionViewModel.refresh()
  }

  private fun subscribePermissionViewModel(viewModel: LoadingContract) {
    // With no lifecycle owner in the view tree, for example before attachment, the subscription is
    // skipped and never retried.
    val owner = findViewTreeLifecycleOwner() ?: return
    viewModel.loadingState.onEach(::setPermissionViewVisible).launchIn(owner.lifecycleScope)
  }

  private fun subscribeViews(viewModel: MrzCameraView.MrzCameraViewModel) {
    val owner = findViewTreeLifecycleOwner() ?: return

    viewModel.processing.onEach { available ->
      if (available) {
        cameraBinding.galleroCameraView.startPreview()
      } else {
        cameraBinding.galleroCameraView.stopPreview()
      }
    }.launchIn(owner.lifecycleScope)

    // While a result dialog is shown the frame handler is disabled, so no further recognition
    // results arrive until it closes.
    viewModel.resultDialogShown.onEach { enabled ->
      mrzScannerFrameHandler.setEnabled(!enabled)
    }.launchIn(owner.lifecycleScope)

    viewModel.flashEnabled.onEach(::updateFlashState).launchIn(owner.lifecycleScope)
  }

  override fun setContainerView(viewModel: LoadingContract) {
    this.permissionViewModel = viewModel
    subscribePermissionViewModel(viewModel)
  }

  override fun setViewModel(viewModel: MrzCameraView.MrzCameraViewModel) {
    this.cameraViewModel = viewModel
    setMrzScanner(viewModel.scanner)
    subscribeViews(viewModel)
  }

  private fun setMrzScanner(engine: MrzEngine) {
    this.mrzScannerFrameHandler = MrzScannerFrameHandler.attach(
      cameraBinding.galleroCameraView,
      engine
    )
    mrzScannerFrameHandler.addHandler(this)
  }

  /**
   * Forwards every result, successful or carrying a LicenseException, to the view model unchanged.
   */
  override fun handle(result: CameraResult<MRZRecognitionResult, LicenseException>): Boolean {
    cameraViewModel.onMrzResult(result)
    return false
  }

  private fun updateFlashState(enabled: Boolean) {
    // Flash changes made while not processing are not applied here; startCamera later applies the
    // current flashEnabled value once the camera opens.
    if (cameraViewModel.processing.value == true) {
      cameraBinding.flashButton.isChecked = enabled
      cameraBinding.galleroCameraView.useFlash(enabled)
    }
  }

  @LayoutRes
  protected open fun getLayoutRes(): Int {
    return R.layout.gallero_sdk_mrz_camera_view
  }

  private fun releaseCamera() {
    cameraBinding.galleroCameraView.stopPreview()
  }

  /**
   * Runs from the open callback set in applyCameraUiSettings, so it needs both
   * applyCameraUiSettings and setViewModel to have been called before the camera opens.
   */
  private fun startCamera() {
    cameraBinding.galleroCameraView.setShutterSound(false)
    updateFlashState(cameraViewModel.flashEnabled.value)
    cameraBinding.galleroCameraView.continuousFocus()
  }

  fun applyCameraUiSettings(cameraUiSettings: CameraUiSettings) {
    cameraBinding.galleroCameraView.cameraType =
      if (cameraUiSettings.useCameraX) GalleroCameraContainerView.CameraType.CAMERA_X else GalleroCameraContainerView.CameraType.CWAC_CAMERA
    // FILL_IN is set here, and setCameraPreviewMode can replace it later.
    cameraBinding.galleroCameraView.setPreviewMode(PreviewFitMode.FILL_IN)
    cameraBinding.galleroCameraView.setCameraOpenCallback {
      startCamera()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    releaseCamera()
  }

  /**
   * A true loadingState hides the permission container; false shows it with its enable button.
   */
  protected open fun setPermissionViewVisible(visible: Boolean) {
    if (visible) {
      permissionBinding.container.visibility = View.GONE
    } else {
      permissionBinding.container.visibility = View.VISIBLE
    }
  }

  override fun setCameraModule(cameraModule: CameraFacing) {
    cameraBinding.galleroCameraView.setCameraModule(cameraModule)
  }

  override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
    // Modes other than PORTRAIT and LANDSCAPE leave the camera's orientation lock as it is.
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

  companion object {
    /**
     * A 296 by 60 ratio, a wide and short window.
     */
    private val finderAspectRatio = FinderAspectRatio(296.0, 60.0)
  }
}

/**
 * Calls this view accepts from its host: the permission loading contract, the camera view model,
 * camera facing and orientation lock.
 */
interface MrzCameraView {
    fun setContainerView(containerView: LoadingContract)
    fun setViewModel(viewModel: MrzCameraViewModel)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)

    /**
     * State flows the view collects plus the callbacks it fires on cancel, flash toggle and each
     * MRZ result.
     */
    interface MrzCameraViewModel {
        val scanner: MrzEngine
        val processing: StateFlow<Boolean>
        val flashEnabled: StateFlow<Boolean>
        val resultDialogShown: StateFlow<Boolean>
        fun toggleFlash()
        fun onMrzResult(result: CameraResult<MRZRecognitionResult, LicenseException>)
        fun onCancelClicked()
    }
}

package io.gallero.sdk.ui.view.multiple_objects

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import detection.ObjectDetector
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseActivity
import io.gallero.sdk.ui.view.base.BaseFragment
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import camera.options.CameraOptionKey
import camera.options.CameraOptionKey.*
import camera.options.CameraOptions
import orientation.CameraOrientationMode
import resources.R

abstract class BaseMultipleObjectsDetectorFragment : BaseFragment() {
    private lateinit var cameraView: MultipleObjectsCameraView
    /**
     * Keys map to the values read from the CUSTOM_CONFIGURATION argument bundle. The map stays
     * empty when no bundle is given.
     */
    private var configuration: Map<String, Any> = HashMap()

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Both view models come from the same injected factory and are scoped to this fragment.
     */
    protected val viewModel: BusinessCardsScannerViewModel by viewModels { factory }
    private val baseViewModel: PermissionViewModel by viewModels { factory }

    /**
     * Applies configuration to Camera View.
     */
    private fun applyConfiguration() {
        val cameraView = cameraView
        CameraOptionKey.values().forEach { optionKey ->
            when (optionKey) {
                FLASH_ENABLED -> consumeConfigValue<Boolean>(optionKey, viewModel::setFlashOn)
                BATCH_ENABLED -> consumeConfigValue<Boolean>(optionKey, viewModel::setMultiPage)
                // Any Number type is accepted. toInt truncates, so 3.9 becomes 3.
                MAX_NUMBER_OF_OBJECTS -> consumeConfigValue<Number>(optionKey) { viewModel.setMaxPageCount(it.toInt()) }
                CAMERA_PREVIEW_MODE -> consumeConfigValue<PreviewFitMode>(
                    optionKey,
                    cameraView::setCameraPreviewMode
                )
                ORIENTATION_LOCK_MODE -> consumeConfigValue<CameraOrientationMode>(
                    optionKey,
                    cameraView::setCameraOrientationMode
                )
                CAMERA_MODULE -> consumeConfigValue<CameraFacing>(optionKey, cameraView::setCameraModule)
                POLYGON_COLOR -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.polygonView.setStrokeColor(it.toInt())
                }
                POLYGON_LINE_WIDTH -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.polygonView.setStrokeWidth(it.toFloat())
                }
                POLYGON_BACKGROUND_COLOR -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.polygonView.setFillColor(it.toInt())
                }
                SHUTTER_BUTTON_OUTER_COLOR -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.shutterButton.setShutterButtonManualOuterColor(it.toInt())
                }
                SHUTTER_BUTTON_INNER_COLOR -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.shutterButton.setShutterButtonManualInnerColor(it.toInt())
                }
                SHUTTER_SOUND_ENABLED -> consumeConfigValue<Boolean>(optionKey) { viewModel.scanEnabled = it }
                TOP_BAR_BACKGROUND_COLOR -> consumeConfigValue<Number>(optionKey) {
                    // Throws if the camera view's context is not an Activity.
                    val window = (cameraView.context as Activity).window
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = it.toInt()
                    // A light bar gets dark status icons. This assignment replaces any other
                    // systemUiVisibility flags. Darker colors leave the flags unchanged.
                    if (ColorUtils.calculateLuminance(it.toInt()) > 0.5) {
                        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    cameraView.binding.topToolbar.setBackgroundColor(it.toInt())
                }
                TOP_BAR_BUTTONS_ACTIVE_COLOR,
                TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                    // This branch runs once for each of the two keys and rebuilds the same list
                    // both times. It also runs when neither key is configured, so the resource
                    // defaults are applied either way. Configured values must be stored as Int;
                    // other Number types fail this cast.
                    val activeColor = if (TOP_BAR_BUTTONS_ACTIVE_COLOR.key in configuration) {
                        configuration[TOP_BAR_BUTTONS_ACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.gallero_sdk_colorAccent)
                    }
                    val inactiveColor = if (TOP_BAR_BUTTONS_INACTIVE_COLOR.key in configuration) {
                        configuration[TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.gallero_sdk_camera_tool_button_color_inactive)
                    }
                    // ColorStateList takes the first matching state, so a pressed button shows the
                    // active color even when unchecked. Any other unchecked button gets the
                    // inactive color.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked),
                    )

                    val colors = intArrayOf(
                        activeColor,
                        activeColor,
                        inactiveColor
                    )

                    val colorStateList = ColorStateList(
                        states, colors
                    )
                    cameraView.binding.flashButtonIcon.setColorFilter(colorStateList)
                    cameraView.binding.flashButtonText.setTextColor(colorStateList)
                    cameraView.binding.batchButtonIcon.setColorFilter(colorStateList)
                    cameraView.binding.batchButtonText.setTextColor(colorStateList)
                }
                BOTTOM_BAR_BACKGROUND_COLOR -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.bottomToolbar.setBackgroundColor(it.toInt())
                    cameraView.permissionBinding.container.setBackgroundColor(it.toInt())
                }
                BOTTOM_BAR_BUTTONS_COLOR -> consumeConfigValue<Number>(optionKey) {
                    cameraView.binding.saveButton.setTextColor(it.toInt())
                    cameraView.binding.saveButton.compoundDrawables.forEach { drawable ->
                        drawable?.setColorFilter(
                            it.toInt(),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    cameraView.binding.cancelButton.setTextColor(it.toInt())
                    cameraView.permissionBinding.explanationText.setTextColor(it.toInt())
                    cameraView.permissionBinding.enableCameraButton.setTextColor(it.toInt())
                    cameraView.permissionBinding.icon.setColorFilter(it.toInt())
                }
                CAMERA_BACKGROUND_COLOR -> consumeConfigValue<Number>(optionKey) {
                    // The preview child may not exist yet. In that case the container is colored
                    // instead.
                    val cameraPreview =
                        cameraView.binding.cameraView.findViewById<View>(R.id.camera_preview_view)
                    if (cameraPreview != null) {
                        cameraPreview.setBackgroundColor(it.toInt())
                    } else {
                        cameraView.binding.cameraView.setBackgroundColor(it.toInt())
                    }
                }
                BATCH_BUTTON_HIDDEN -> consumeConfigValue<Boolean>(optionKey) {
                    cameraView.binding.batchButton.visibility = if (it) View.GONE else View.VISIBLE
                }
                FLASH_BUTTON_HIDDEN -> consumeConfigValue<Boolean>(optionKey) {
                    cameraView.binding.flashButton.visibility = if (it) View.GONE else View.VISIBLE
                }
                CANCEL_BUTTON_TITLE -> consumeConfigValue<String>(optionKey) {
                    cameraView.binding.cancelButton.text = it
                }
                PAGE_COUNTER_BUTTON_TITLE_FORMAT -> consumeConfigValue<String>(
                    optionKey,
                    cameraView::setSaveButtonFormat
                )
                BATCH_BUTTON_TITLE -> consumeConfigValue<String>(optionKey) {
                    cameraView.binding.batchButtonText.text = it
                }
                FLASH_BUTTON_TITLE -> consumeConfigValue<String>(optionKey) {
                    cameraView.binding.flashButtonText.text = it
                }
                ENABLE_CAMERA_EXPLANATION_TEXT -> consumeConfigValue<String>(optionKey) {
                    cameraView.permissionBinding.explanationText.text = it
                }
                ENABLE_CAMERA_BUTTON_TITLE -> consumeConfigValue<String>(optionKey) {
                    cameraView.permissionBinding.enableCameraButton.text = it
                }
                // Scanning starts here only when a range is configured, using its minimum and
                // maximum aspect ratios.
                DETECT_OBJECT_ASPECT_RATIO_RANGE -> consumeConfigValue<CameraOptions.AspectRatioRange>(optionKey) {
                    val params =
                        ObjectDetector.DetectorParams(
                            minAspectRatio = it.minimumAspectRatio,
                            maxAspectRatio = it.maximumAspectRatio
                        )
                    viewModel.startScan(params)
                }
                USE_BUTTONS_ALL_CAPS -> consumeConfigValue<Boolean>(optionKey) {
                    cameraView.binding.cancelButton.isAllCaps = it
                    cameraView.binding.saveButton.isAllCaps = it
                    cameraView.permissionBinding.enableCameraButton.isAllCaps = it
                }
                else -> {}
            }
        }
    }

    // Passes the configured value for the given key to the consumer, if one was provided.
    private inline fun <reified T> consumeConfigValue(
        key: CameraOptionKey,
        consumer: (T) -> Unit
    ) {
        // An absent key skips the consumer, so the view keeps its layout default. A stored value
        // of another type fails the cast and throws.
        if (key.key in configuration) {
            consumer(configuration[key.key]!! as T)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only keys defined in CameraOptionKey are copied; other bundle entries are dropped. A key
        // present with a null value throws here.
        arguments?.getBundle("CUSTOM_CONFIGURATION")
            ?.let { bundle ->
                configuration = CameraOptionKey.values().filter { bundle.containsKey(it.key) }
                    .associateTo(HashMap()) { it.key to bundle.getSerializable(it.key)!! }
            }
        // Mirrors the permission model's loading state into the saving flag of the scanner model.
        baseViewModel.loadingState
            .onEach { viewModel.saving.value = it }
            .launchIn(lifecycleScope)
        viewModel.events
            .onEach(::handleUiEvent)
            .launchIn(lifecycleScope)
        baseViewModel.events
            .onEach(::handleUiEvent)
            .launchIn(lifecycleScope)
    }

    private fun handleUiEvent(event: Event) {
        // The hosting activity must be a BaseMultipleObjectsDetectorActivity, or this cast throws
        // for every event.
        val baseActivity: BaseActivity = requireActivity() as BaseMultipleObjectsDetectorActivity
        // Dismissed cancels and Confirmed reports a license error. Idle checks the camera
        // permission and Done requests it.
        when (event) {
            is SealedEvent.Dismissed -> cancel()
            is SealedEvent.Confirmed -> onLicenseError()
            is ScannerEvent.SaveAndFinish -> {
                (requireActivity() as BaseMultipleObjectsDetectorActivity).finishWithResult(event.snappedObjects)
            }
            is UiState.Idle -> baseActivity.ensureCameraPermission()
            is UiState.Done -> baseActivity.requestCameraPermission()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's inflater instead of the one passed in. If the fragment is
        // detached, view is null and the next line throws.
        val view = activity?.layoutInflater?.inflate(
            R.layout.gallero_sdk_fragment_multiple_objects_detector,
            container,
            false
        )
        cameraView = view!!.findViewById(R.id.multipleObjectsDetectorView)
        cameraView.setCameraUiSettings(cameraUiSettings)
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored. For this code the dialog is dismissed
        // whether or not permission was granted.
        if (requestCode == 2726) {
            baseViewModel.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the screen becomes visible again after a permission
        // dialog.
        baseViewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs cameraView, which is assigned in onCreateView. Configuration is applied
        // before the view models are bound.
        applyConfiguration()
        cameraView.setViewModel(viewModel)
        cameraView.setBaseView(baseViewModel)
    }

    companion object {
        const val TAG = "MultipleObjectsDetectorFragmentTAG"
    }
}

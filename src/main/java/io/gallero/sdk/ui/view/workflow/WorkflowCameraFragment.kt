/*
 * Hosts the workflow document camera screen: it unpacks a scanner configuration map, a workflow
 * and a step-to-processor class map from its arguments, builds a Dagger component from them and
 * injects a view-model factory. Two view models drive it: the permission model's loading state is
 * mirrored into the camera model's processing flag, and events from both are collected and turned
 * into calls on the hosting WorkflowScannerActivity. Calls follow the lifecycle order. onCreate
 * parses and injects, and onCreateView inflates the binding and hands the workflow to the camera
 * model. onViewCreated pushes every configured value onto views and models before wiring listener
 * and presenter, and onStart/onStop own the success-beep player.
 */
package io.gallero.sdk.ui.view.workflow

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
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
import app.camera.config.WorkflowItem
import ui.binding.FragmentWorkflowCameraBinding
import app.di.factory.WorkflowViewModelModule
import io.gallero.sdk.R
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.persistence.PageProcessor
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.DaggerWorkflowComponent
import io.gallero.sdk.ui.di.components.WorkflowComponent
import io.gallero.sdk.ui.entity.workflow.Workflow
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowStepProcessor
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseFragment
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import orientation.CameraOrientationMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Serializable
import java.util.HashMap
import javax.inject.Inject

class WorkflowCameraFragment : BaseFragment() {

    companion object {

        /**
         * Argument keys: the configuration map travels as a nested Bundle under the first key, the
         * workflow as a Parcelable and the scanner map as a Serializable HashMap.
         */
        private const val customConfigurationKey = "CUSTOM_CONFIGURATION"
        private const val workflowKey = "WORKFLOW"
        private const val customWorkflowScannersKey = "CUSTOM_WORKFLOW_SCANNERS"

        const val cameraFragmentTag = "CameraFragmentTAG"

        /**
         * Creates the fragment configured with [documentScannerConfiguration] to perform [workflow],
         * using [workflowScanners] as custom scanners for the workflow steps.
         */

        fun newInstance(
            documentScannerConfiguration: Map<String, Serializable>,
            workflow: Workflow,
            workflowScanners: HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>> = hashMapOf()
        ): WorkflowCameraFragment {
            val workflowFragment = WorkflowCameraFragment()
            val args = Bundle()

            // Each map entry becomes its own serializable extra; onCreate reads back only keys
            // that match a WorkflowItem key, so other entries are carried but ignored.
            val customConfigurationBundle = Bundle().apply {
                documentScannerConfiguration.forEach { item -> putSerializable(item.key, item.value) }
            }

            args.putBundle(customConfigurationKey, customConfigurationBundle)
            args.putParcelable(workflowKey, workflow)
            // Always stored, even when empty, because onCreate reads it into a lateinit field that
            // the Dagger module needs.
            args.putSerializable(customWorkflowScannersKey, workflowScanners)

            workflowFragment.arguments = args

            return workflowFragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding() throws outside that
     * window.
     */
    private var binding: FragmentWorkflowCameraBinding? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Both view models are created lazily through the injected factory, so neither may be touched
     * before onCreate has called inject.
     */
    internal val cameraViewModel: WorkflowCameraViewModel by viewModels { factory }

    val scannerViewModel: PermissionViewModel by viewModels { factory }

    /**
     * Set in onCreate from the arguments and read in onCreateView, so the fragment must be built
     * through newInstance or that read throws.
     */
    private lateinit var workflow: Workflow

    private lateinit var workflowCameraComponent: WorkflowComponent

    /**
     * Maps workflow step classes to the processor classes for them; passed unchanged into the
     * Dagger module in onCreate.
     */
    private lateinit var customWorkflowScanners: HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>>

    /**
     * Custom configuration values for this fragment, keyed by [WorkflowItem] keys.
     *
     * These values are applied to the camera view in `onViewCreated`.
     */
    internal var customConfiguration: Map<String, Any> = hashMapOf()

    /**
     * Created in onStart and released in onStop, and only when the success beep is enabled; null
     * otherwise.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Defaults to true and can be switched off by SUCCESS_BEEP_ENABLED during onViewCreated, which
     * runs before onStart decides whether to create the player.
     */
    private var successBeepEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            if (arguments.containsKey(customConfigurationKey)) {
                // Rebuilds the configuration by walking every WorkflowItem and keeping those whose
                // key exists in the nested bundle; for example, a bundle holding IMAGE_SCALE plus
                // an unknown key yields a one-entry map. The non-null assertion holds because
                // newInstance stores only values from a map of non-null Serializables.
                arguments.getBundle(customConfigurationKey)?.let { bundle ->
                    customConfiguration = WorkflowItem
                        .values()
                        .filter { bundle.containsKey(it.key) }
                        .associateBy(
                            { it.key },
                            { bundle.getSerializable(it.key)!! }
                        )
                }
            }

            // Left uninitialized when the key is absent; the later read in onCreateView would then
            // throw.
            if (arguments.containsKey(workflowKey)) {
                workflow = arguments.getParcelable(workflowKey)!!
            }

            if (arguments.containsKey(customWorkflowScannersKey)) {
                customWorkflowScanners = arguments.getSerializable(customWorkflowScannersKey)!!
                        as HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>>
            }
        }

        // Built after parsing because the module takes the scanner map and the two score values;
        // each score is null when not configured, and a score stored as a number type other than
        // Double fails the cast here.
        workflowCameraComponent = DaggerWorkflowComponent.builder()
            .setAppComponent(getSDKUIComponent(AppComponent::class.java))
            .setAppModule(
                WorkflowViewModelModule(
                    customWorkflowScanners,
                    customConfiguration[WorkflowItem.ACCEPTED_ANGLE_SCORE.key] as Double?,
                    customConfiguration[WorkflowItem.ACCEPTED_SIZE_SCORE.key] as Double?
                )
            )
            .build()
        // Must precede the flow setup below, which touches the lazy view models that need the
        // injected factory.
        workflowCameraComponent.inject(this)

        // Mirrors each loading value from the permission model into the camera model's processing
        // flag. These collectors run in the fragment's lifecycleScope, so they outlast the view
        // and stop only when the fragment is destroyed.
        scannerViewModel.loadingState.onEach {
            cameraViewModel.processingFlag.value = it
        }.launchIn(lifecycleScope)

        // Events from both models share one dispatcher, so a given event triggers the same
        // activity call whichever model emits it.
        scannerViewModel.events.onEach {
            dispatchUiAction(it)
        }.launchIn(lifecycleScope)

        cameraViewModel.events.onEach {
            dispatchUiAction(it)
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWorkflowCameraBinding.inflate(inflater, container, false)

        // The camera is initialised as soon as the binding exists, before onViewCreated applies
        // the custom configuration to the view.
        requireBinding().workflowCameraView.initCamera(cameraUiSettings)
        cameraViewModel.setWorkflow(workflow)

        return requireBinding().root
    }

    /**
     * Translates each event into a call on the host; the cast requires the host activity to be a
     * WorkflowScannerActivity and throws otherwise. Events matching none of the listed cases fall
     * through the when and do nothing.
     */
    private fun dispatchUiAction(event: Event) {
        val workflowScannerActivity = requireActivity() as WorkflowScannerActivity

        when (event) {
            SealedEvent.Dismissed -> workflowScannerActivity.cancel()
            is WorkflowResult.Cancelled -> workflowScannerActivity.pauseCamera()
            SealedEvent.Confirmed -> workflowScannerActivity.onLicenseError()
            is WorkflowResult.FinishWorkflow -> workflowScannerActivity.finishWithResult(event)
            UiState.Idle -> workflowScannerActivity.ensureCameraPermission()
            UiState.Done -> workflowScannerActivity.requestCameraPermission()
        }
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configuration runs before the listener and presenter are attached, so the view already
        // holds its custom values when the models start interacting with it.
        applyCustomConfiguration()

        requireBinding().workflowCameraView.setViewListener(scannerViewModel)
        requireBinding().workflowCameraView.setPresenter(cameraViewModel)
    }

    /**
     * Walks every WorkflowItem once and, for most items, applies a value only when
     * customConfiguration contains its key; unconfigured items keep the view's defaults. Each
     * value is cast to the type its setter expects, so a wrongly typed entry throws
     * ClassCastException here, during onViewCreated.
     */
    private fun applyCustomConfiguration() {
        val cameraUI = requireBinding().workflowCameraView.binding

        WorkflowItem.values().forEach { item ->
            when (item) {
                WorkflowItem.FLASH_ENABLED -> {
                    applyIfConfigured(item) {
                        cameraViewModel.setLoading(customConfiguration[item.key] as Boolean)
                    }
                }
                WorkflowItem.AUTO_SNAPPING_SENSITIVITY -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.setAutosnappingSensitivity(
                            customConfiguration[item.key] as Float
                        )
                    }
                }
                WorkflowItem.DELAY_AFTER_FOCUS_COMPLETE_MS -> {
                    applyIfConfigured(item) {
                        cameraUI.galleroCameraView.setDelayAfterFocusCompleteMs(customConfiguration[item.key] as Long)
                    }
                }
                WorkflowItem.CAMERA_PREVIEW_MODE -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.setCameraPreviewMode(
                            customConfiguration[item.key] as PreviewFitMode
                        )
                    }
                }
                WorkflowItem.ORIENTATION_LOCK_MODE -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.setCameraOrientationMode(
                            customConfiguration[item.key] as CameraOrientationMode
                        )
                    }
                }
                WorkflowItem.CAMERA_MODULE -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.setCameraModule(
                            customConfiguration[item.key] as CameraFacing
                        )
                    }
                }
                WorkflowItem.IGNORE_BAD_ASPECT_RATIO -> {
                    applyIfConfigured(item) {
                        cameraViewModel.setCameraEnabled(customConfiguration[item.key] as Boolean)
                    }
                }
                WorkflowItem.IMAGE_SCALE -> {
                    applyIfConfigured(item) {
                        cameraViewModel.setPageScale(customConfiguration[item.key] as Float)
                    }
                }
                WorkflowItem.DOCUMENT_IMAGE_SIZE_LIMIT -> {
                    applyIfConfigured(item) {
                        cameraViewModel.setDocumentImageSizeLimit(
                            customConfiguration[item.key] as PageProcessor.Configuration.Size
                        )
                    }
                }
                WorkflowItem.SUCCESS_BEEP_ENABLED -> {
                    applyIfConfigured(item) {
                        successBeepEnabled = customConfiguration[item.key] as Boolean
                    }
                }
                WorkflowItem.CLEANUP_ON_CANCEL -> {
                    applyIfConfigured(item) {
                        cameraViewModel.setRemovePagesOnCancel(customConfiguration[item.key] as Boolean)
                    }
                }
                WorkflowItem.POLYGON_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setStrokeColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_COLOR_OK -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setStrokeColorOK(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_LINE_WIDTH -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setStrokeWidth(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_CORNER_RADIUS -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setCornerRadius(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_BACKGROUND_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setFillColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_BACKGROUND_COLOR_OK -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setFillColorOK(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_DRAW_SHADOWS -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setDrawShadows(customConfiguration[item.key] as Boolean)
                    }
                }
                WorkflowItem.POLYGON_PROGRESS_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setAutoSnappingProgressStrokeColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.POLYGON_PROGRESS_LINE_WIDTH -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.setAutoSnappingProgressStrokeWidth(
                            customConfiguration[item.key] as Int
                        )
                    }
                }
                WorkflowItem.POLYGON_PROGRESS_ENABLED -> {
                    applyIfConfigured(item) {
                        cameraUI.polygonView.autoSnapProgressEnabled = customConfiguration[item.key] as Boolean
                    }
                }
                WorkflowItem.SHUTTER_BUTTON_AUTO_OUTER_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.shutterButton.setShutterButtonAutoOuterColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.SHUTTER_BUTTON_AUTO_INNER_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.shutterButton.setShutterButtonAutoInnerColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.SHUTTER_BUTTON_MANUAL_OUTER_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.shutterButton.setShutterButtonManualOuterColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.SHUTTER_BUTTON_MANUAL_INNER_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.shutterButton.setShutterButtonManualInnerColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.SHUTTER_SOUND_ENABLED -> {
                    applyIfConfigured(item) {
                        cameraViewModel.setShutterSoundEnabled(customConfiguration[item.key] as Boolean)
                    }
                }
                WorkflowItem.FINDER_LINE_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.finderOverlay.setStrokeColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.FINDER_BACKGROUND_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.finderOverlay.setOverlayColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.TITLE_TEXT_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.finderTitle.setTextColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.MESSAGE_TEXT_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.finderMessage.setTextColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.USER_GUIDANCE_BACKGROUND_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.hint.setBackgroundColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.USER_GUIDANCE_TEXT_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.hint.setTextColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.TOP_BAR_BACKGROUND_COLOR -> {
                    applyIfConfigured(item) {
                        // One color paints the status bar, the toolbar and the permission
                        // container; the cast below requires the context to be an Activity.
                        val color = customConfiguration[item.key] as Int

                        (context as Activity).window?.apply {
                            // The window only draws the status bar color when it draws system bar
                            // backgrounds, so the flag is added before the color is set.
                            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            statusBarColor = color

                            // Light colors switch the status bar to dark icons: pure white has
                            // luminance 1.0 and sets the flag, while black has 0.0 and leaves
                            // visibility unchanged. The assignment replaces any other system UI
                            // visibility flags.
                            if (ColorUtils.calculateLuminance(color) > 0.5) {
                                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }

                        cameraUI.topToolbar.setBackgroundColor(color)

                        requireBinding().workflowCameraView.permissionBinding.container
                            .setBackgroundColor(color)
                    }
                }
                // Not wrapped in applyIfConfigured: this branch runs once for each of the two
                // items on every call, so both button colors are set even with neither configured,
                // falling back to the SDK's accent and inactive colors.
                WorkflowItem.TOP_BAR_BUTTONS_ACTIVE_COLOR,
                WorkflowItem.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                    val colorPressed = if (customConfiguration.containsKey(WorkflowItem.TOP_BAR_BUTTONS_ACTIVE_COLOR.key)) {
                        customConfiguration[WorkflowItem.TOP_BAR_BUTTONS_ACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context!!, R.color.gallero_sdk_colorAccent)
                    }

                    val colorNotPressed = if (customConfiguration.containsKey(WorkflowItem.TOP_BAR_BUTTONS_INACTIVE_COLOR.key)) {
                        customConfiguration[WorkflowItem.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context!!, R.color.gallero_sdk_camera_tool_button_color_inactive)
                    }

                    // A state list uses the first matching state set: a pressed or checked button
                    // gets the active color, an unchecked one the inactive color. For a checked,
                    // unpressed flash icon the second entry matches and colorPressed is used.
                    val safeColor = ColorStateList(
                        arrayOf(
                            intArrayOf(
                                android.R.attr.state_pressed
                            ),
                            intArrayOf(
                                android.R.attr.state_checked
                            ),
                            intArrayOf(
                                -android.R.attr.state_checked
                            )
                        ),
                        intArrayOf(
                            colorPressed,
                            colorPressed,
                            colorNotPressed
                        )
                    )

                    cameraUI.flashIcon.setColorFilter(safeColor)

                    // The active color is also passed as the cancel view's second argument, and
                    // the permission screen's text, button and icon use it directly as a single
                    // color.
                    cameraUI.cancelView.setColorFilter(safeColor, colorPressed)

                    requireBinding().workflowCameraView.permissionBinding.explanationText.setTextColor(colorPressed)
                    requireBinding().workflowCameraView.permissionBinding.enableCameraButton.setTextColor(colorPressed)
                    requireBinding().workflowCameraView.permissionBinding.icon.setColorFilter(colorPressed)
                }
                WorkflowItem.BOTTOM_BAR_BACKGROUND_COLOR -> {
                    applyIfConfigured(item) {
                        cameraUI.infoBottomBar.setBackgroundColor(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.CAMERA_BACKGROUND_COLOR -> {
                    applyIfConfigured(item) {
                        val backgroundColor = customConfiguration[item.key] as Int

                        // Prefers the preview child inside the holder when it exists, otherwise
                        // colors the holder itself.
                        val cameraPreviewView = cameraUI.cameraHolder.findViewById<View>(R.id.camera_preview_view)

                        if (cameraPreviewView != null) {
                            cameraPreviewView.setBackgroundColor(backgroundColor)
                        } else {
                            cameraUI.cameraHolder.setBackgroundColor(backgroundColor)
                        }
                    }
                }
                WorkflowItem.FLASH_BUTTON_HIDDEN -> {
                    applyIfConfigured(item) {
                        // true removes the flash icon along with its layout space; false shows it.
                        cameraUI.flashIcon.visibility =
                            if (customConfiguration[item.key] as Boolean) View.GONE else View.VISIBLE
                    }
                }
                WorkflowItem.CANCEL_BUTTON_TITLE -> {
                    applyIfConfigured(item) {
                        cameraUI.cancelView.setText(customConfiguration[item.key] as String)
                    }
                }
                WorkflowItem.CANCEL_BUTTON_ICON -> {
                    applyIfConfigured(item) {
                        cameraUI.cancelView.setImageDrawableResource(customConfiguration[item.key] as Int)
                    }
                }
                WorkflowItem.TEXT_HINT_OK -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintDontMove =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_TOO_SMALL -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintTooSmall =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_BAD_ANGLES -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintBadAngles =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_BAD_ASPECT_RATIO -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintBadAspectRatio =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_OFF_CENTER -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintOffCenter =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_NOTHING_DETECTED -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintNothingDetected =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_TOO_NOISY -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintTooNoisy =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.TEXT_HINT_TOO_DARK -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.hintTooDark =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.ENABLE_CAMERA_EXPLANATION_TEXT -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.permissionBinding.explanationText.text =
                            customConfiguration[item.key] as String
                    }
                }
                WorkflowItem.ENABLE_CAMERA_BUTTON_TITLE -> {
                    applyIfConfigured(item) {
                        requireBinding().workflowCameraView.permissionBinding.enableCameraButton.text =
                            customConfiguration[item.key] as String
                    }
                }
                // Either item triggers one rebuild of the hint background from both values, each
                // falling back to a resource default; when both are configured the same drawable
                // is built twice. For example, a radius of 12 alone combines 12 px corners with
                // the default hint color.
                WorkflowItem.HINT_BACKGROUND_COLOR,
                WorkflowItem.HINT_CORNER_RADIUS -> {
                    applyIfConfigured(item) {
                        val cornerRadius = if (customConfiguration.containsKey(WorkflowItem.HINT_CORNER_RADIUS.key)) {
                            customConfiguration[WorkflowItem.HINT_CORNER_RADIUS.key] as Int
                        } else {
                            requireContext().resources.getDimensionPixelSize(
                                R.dimen.default_hint_corner_radius
                            )
                        }

                        val backgroundColor = if (customConfiguration.containsKey(WorkflowItem.HINT_BACKGROUND_COLOR.key)) {
                            customConfiguration[WorkflowItem.HINT_BACKGROUND_COLOR.key] as Int
                        } else {
                            ContextCompat.getColor(requireContext(), R.color.gallero_sdk_workflow_camera_hint_bg)
                        }

                        // A fresh GradientDrawable replaces the hint background, so whichever of
                        // this branch and USER_GUIDANCE_BACKGROUND_COLOR runs later in
                        // WorkflowItem order sets the final hint background.
                        val drawable = GradientDrawable()

                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = cornerRadius.toFloat()
                        drawable.setColor(backgroundColor)

                        cameraUI.hint.background = drawable
                    }
                }
                WorkflowItem.USE_BUTTONS_ALL_CAPS -> {
                    applyIfConfigured(item) {
                        // One flag drives both the cancel view and the permission screen's enable
                        // button.
                        val useAllCaps = customConfiguration[item.key] as Boolean

                        cameraUI.cancelView.setAllCaps(useAllCaps)
                        requireBinding().workflowCameraView.permissionBinding.enableCameraButton.isAllCaps = useAllCaps
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Forwards a cancel click to the camera model's cancel handling.
     */
    fun onCancelClickedInternal() {
        cameraViewModel.onCancelClicked()
    }

    /**
     * Clearing the binding drops the reference to the destroyed view hierarchy; any later
     * requireBinding() call throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Plays only while a player exists, which is between onStart and onStop with the beep enabled;
     * otherwise the call does nothing.
     */
    fun playSuccessBeep() {
        if (successBeepEnabled) {
            mediaPlayer?.start()
        }
    }

    /**
     * Reacts only to request code 2726 by dismissing through the permission model; other codes and
     * the grant results themselves are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            2726 -> {
                scannerViewModel.dismiss()
            }
        }
    }

    /**
     * The player is recreated on every start because onStop releases it.
     */
    override fun onStart() {
        super.onStart()

        if (successBeepEnabled) {
            mediaPlayer = MediaPlayer.create(context, R.raw.bleep)
        }

        // Asks the permission model to retry each time the fragment starts.
        scannerViewModel.retry()
    }

    override fun onStop() {
        super.onStop()

        // Guarded by the same flag as creation; since the flag is fixed once the view is
        // configured, the player created in onStart is the one released here.
        if (successBeepEnabled) {
            mediaPlayer?.release()
            mediaPlayer = null
        }

        cameraViewModel.resumeScanning()
    }

    // Runs the block only if the item has a configured value; returns true in that case, null otherwise.
    private fun applyIfConfigured(item: WorkflowItem, block: (value: Any) -> Unit): Boolean? {
        // takeIf turns false into null, so the block runs only for present keys; the block
        // receives the Boolean true rather than the stored value, so each branch reads its value
        // from customConfiguration itself.
        return customConfiguration.containsKey(item.key).takeIf { it }?.also {
            block(it)
        }
    }
}

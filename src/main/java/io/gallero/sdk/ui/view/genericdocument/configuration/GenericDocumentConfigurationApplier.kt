/*
 * Applies a caller-supplied map of settings to the generic document scanning screen. It covers the
 * top bar, the camera permission prompt, the finder overlay, the field list bottom sheet, the
 * camera view model and a mutable screen configuration object. setValues stores the map, and
 * applyConfiguration then handles one key per call: it looks up that key's string, casts the value
 * to the type its target expects, and writes it there. Most keys are skipped when absent, but the
 * top bar button colors and the three details colors fall back to resource or theme colors. Calls
 * made before setValues see an empty map.
 */
package io.gallero.sdk.ui.view.genericdocument.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.gallero.genericdocument.entity.DocumentProperties
import io.gallero.genericdocument.entity.FieldProperties
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import orientation.CameraOrientationMode
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentCameraView
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentCameraViewModel
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfigKey.*
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentFieldListView
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentViewConfiguration
import resources.R

class GenericDocumentConfigurationApplier {

    /**
     * Keyed by GenericDocumentConfigKey.key strings. A value of the wrong runtime type makes the
     * cast in its branch throw ClassCastException.
     */
    private var values: Map<String, Any> = hashMapOf()

    // Runs the block only when a value for the key has been supplied
    private fun applyIfPresent(key: GenericDocumentConfigKey, block: Any.() -> Unit): Boolean? =
        values.containsKey(key.key).takeIf { it }?.also {
            block(it)
        }

    // Resolves a color attribute of the current theme to its color value
    private fun Context.resolveColorFromCurrentTheme(colorAttr: Int): Int {
        // A single attribute is requested, so the value sits at index 0 of the typed array.
        val array = obtainStyledAttributes(intArrayOf(colorAttr))
        val resourceId = try {
            // Returns 0 when the theme leaves the attribute unset or it is not a resource
            // reference; ContextCompat.getColor then throws Resources.NotFoundException for id 0.
            array.getResourceId(0, 0)
        } finally {
            // The finally block recycles the typed array even if reading it throws.
            array.recycle()
        }
        return ContextCompat.getColor(this, resourceId)
    }

    /**
     * Each call handles only the key given; keys without a branch reach else and are ignored. The
     * same key can be applied again after setValues to pick up a new value.
     */
    internal fun applyConfiguration(
        value: GenericDocumentConfigKey,
        cameraViewModel: GenericDocumentCameraViewModel,
        cameraView: GenericDocumentCameraView,
        fieldListView: GenericDocumentFieldListView,
        screenConfiguration: GenericDocumentViewConfiguration,
        context: Context,
    ) {
        val binding = cameraView.binding

        when (value) {
            TOP_BAR_BACKGROUND_COLOR ->
                applyIfPresent(key = value) {
                    val topBarColor = values[value.key] as Int

                    (context as Activity).window?.run {
                        // The window only paints statusBarColor when it draws the system bar
                        // backgrounds itself, so the flag is added first.
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = topBarColor
                        // A bright color gets dark status bar icons: white has luminance 1.0 and
                        // sets the flag, black has 0.0 and leaves systemUiVisibility unchanged.
                        // The assignment replaces all other visibility flags.
                        if (ColorUtils.calculateLuminance(topBarColor) > 0.5) decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }

                    binding.cameraTopToolbar.setBackgroundColor(topBarColor)
                    cameraView.permissionBinding.root.setBackgroundColor(topBarColor)
                }
            // Both keys share one branch, so whichever key triggers it, the state list is rebuilt
            // from both colors, each taking its resource default when not supplied.
            TOP_BAR_BUTTONS_COLOR, TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                val topBarButtonsColor =
                    if (values.containsKey(TOP_BAR_BUTTONS_COLOR.key))
                        values[TOP_BAR_BUTTONS_COLOR.key] as Int
                    else ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                val topBarButtonsInactiveColor =
                    if (values.containsKey(TOP_BAR_BUTTONS_INACTIVE_COLOR.key))
                        values[TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    else ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)

                // The first matching state set wins: pressed or checked uses the active color,
                // unchecked uses the inactive one. A checked, unpressed flash icon shows the
                // active color.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        topBarButtonsColor,
                        topBarButtonsColor,
                        topBarButtonsInactiveColor
                    )
                )
                binding.flashIcon.setColorFilter(colorStateList)
                binding.cancelView.setColorFilter(colorStateList, topBarButtonsColor)
                // The permission prompt takes only the active color, not the state list.
                cameraView.permissionBinding.explanationText.setTextColor(topBarButtonsColor)
                cameraView.permissionBinding.enableCameraButton.setTextColor(topBarButtonsColor)
                cameraView.permissionBinding.icon.setColorFilter(topBarButtonsColor)
            }
            CAMERA_OVERLAY_COLOR -> {
                applyIfPresent(value) {
                    binding.finderOverlay.setOverlayColor(values[value.key] as Int)
                }
            }
            FINDER_LINE_COLOR -> {
                applyIfPresent(value) {
                    binding.finderOverlay.setStrokeColor(values[value.key] as Int)
                }
            }
            FINDER_LINE_WIDTH -> {
                applyIfPresent(value) {
                    binding.finderOverlay.setStrokeWidth(values[value.key] as Int)
                }
            }
            CANCEL_BUTTON_TITLE -> {
                applyIfPresent(value) {
                    // The cancel, clear, submit and enable-camera texts are replaced as given;
                    // USE_BUTTONS_ALL_CAPS decides whether most of them are shown upper-cased.
                    binding.cancelView.setText(values[value.key] as String)
                }
            }
            ENABLE_CAMERA_EXPLANATION_TEXT -> {
                applyIfPresent(value) {
                    cameraView.permissionBinding.explanationText.text = values[value.key] as String
                }
            }
            ENABLE_CAMERA_BUTTON_TITLE -> {
                applyIfPresent(value) {
                    cameraView.permissionBinding.enableCameraButton.text = values[value.key] as String
                }
            }
            CANCEL_BUTTON_ICON -> {
                applyIfPresent(value) {
                    binding.cancelView.setImageDrawableResource(values[value.key] as Int)
                }
            }
            CLEAR_BUTTON_TITLE -> {
                applyIfPresent(value) {
                    fieldListView.binding.clearButton.text = values[value.key] as String
                }
            }
            SUBMIT_BUTTON_TITLE -> {
                applyIfPresent(value) {
                    fieldListView.binding.submitButton.text = values[value.key] as String
                }
            }
            START_SCANNING_TITLE -> {
                applyIfPresent(value) {
                    // This branch and the other screenConfiguration branches only store values in
                    // that object; no view is refreshed here.
                    screenConfiguration.startScanningTitle = values[value.key] as String
                }
            }
            SCANNED_EVERYTHING_TITLE -> {
                applyIfPresent(value) {
                    screenConfiguration.scannedEverythingTitle = values[value.key] as String
                }
            }
            IMAGE_TITLE -> {
                applyIfPresent(value) {
                    screenConfiguration.imageTitle = values[value.key] as String
                }
            }
            NO_DATA_TITLE -> {
                applyIfPresent(value) {
                    screenConfiguration.noDataTitle = values[value.key] as String
                }
            }
            DETAILS_BACKGROUND_COLOR -> {
                // The nullable cast turns a missing key into null, which selects the theme color;
                // a stored value that is not an Int still throws.
                val primaryColor = values[value.key] as Int?
                fieldListView.setBottomSheetBackgroundColor(
                    color = primaryColor ?: context.resolveColorFromCurrentTheme(
                        R.attr.details_color_background
                    )
                )
            }
            DETAILS_PRIMARY_COLOR -> {
                val primaryColor = values[value.key] as Int?
                fieldListView.setBottomSheetPrimaryColor(
                    color = primaryColor ?: context.resolveColorFromCurrentTheme(
                        R.attr.details_color_primary
                    )
                )
            }
            // Without a supplied accent, details_color_accent from the theme is used.
            DETAILS_ACTION_COLOR -> {
                val accentColor = values[value.key] as Int?
                    ?: context.resolveColorFromCurrentTheme(R.attr.details_color_accent)

                // The disabled state gets the accent at alpha 100 out of 255, so accent 0xFF2196F3
                // becomes 0x642196F3 when disabled. The empty state set matches every state, so it
                // must stay last or it would hide the disabled entry.
                fieldListView.binding.submitButton.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf()
                        ),
                        intArrayOf(
                            Color.argb(
                                100,
                                Color.red(accentColor),
                                Color.green(accentColor),
                                Color.blue(accentColor)
                            ),
                            accentColor
                        )
                    )
                )
            }
            FIELDS_COUNT_TEXT_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.fieldsCountTextColor = values[value.key] as Int
                }
            }
            // High, moderate and low confidence colors are three separate keys; supplying one
            // leaves the other two as they were.
            FIELD_CONFIDENCE_HIGH_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.fieldConfidenceHighColor = values[value.key] as Int
                }
            }
            FIELD_CONFIDENCE_MODERATE_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.fieldConfidenceModerateColor = values[value.key] as Int
                }
            }
            FIELD_CONFIDENCE_LOW_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.fieldConfidenceLowColor = values[value.key] as Int
                }
            }
            FIELD_CONFIDENCE_TEXT_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.fieldConfidenceTextColor = values[value.key] as Int
                }
            }
            TIP_TEXT_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.tipTextColor = values[value.key] as Int
                }
            }
            TIP_BACKGROUND_COLOR -> {
                applyIfPresent(value) {
                    screenConfiguration.tipBackgroundColor = values[value.key] as Int
                }
            }
            FIELDS_COUNT_TEXT -> {
                applyIfPresent(value) {
                    screenConfiguration.fieldsCountText = values[value.key] as String
                }
            }
            CONFIDENCE_VALUE -> {
                applyIfPresent(value) {
                    screenConfiguration.confidenceValue = values[value.key] as String
                }
            }
            SCAN_BACK_SIDE_TITLE -> {
                applyIfPresent(value) {
                    screenConfiguration.scanBackSideTitle = values[value.key] as String
                }
            }
            SCAN_FRONT_SIDE_TITLE -> {
                applyIfPresent(value) {
                    screenConfiguration.scanFrontSideTitle = values[value.key] as String
                }
            }
            // The stored Boolean turns the torch on or off through the view model.
            FLASH_ENABLED -> applyIfPresent(value) {
                cameraViewModel.setTorchOn(value = values[value.key] as Boolean)
            }
            ORIENTATION_LOCK_MODE -> applyIfPresent(value) {
                // These camera branches hand the enum value to the camera view unchanged; a value
                // of another type fails the cast.
                cameraView.setCameraOrientationMode(cameraOrientationMode = values[value.key] as CameraOrientationMode)
            }
            CAMERA_MODULE -> applyIfPresent(value) {
                cameraView.setCameraModule(cameraModule = values[value.key] as CameraFacing)
            }
            CAMERA_PREVIEW_MODE -> applyIfPresent(value) {
                cameraView.setCameraPreviewMode(cameraPreviewMode = values[value.key] as PreviewFitMode)
            }
            ACCEPTED_DOCUMENT_TYPES ->
                applyIfPresent(value) {
                    // The generic cast is unchecked, so element types are not verified here, only
                    // that the value is an ArrayList.
                    val documentTypes = values[value.key] as ArrayList<RootDocumentType>
                    cameraViewModel.setDocumentTypes(documentTypes)
                }
            SHARPNESS_ACCEPTANCE_FACTOR -> applyIfPresent(value) {
                // The value must be a boxed Float; an Int or Double stored under this key fails
                // the cast.
                val acceptanceFactor = values[value.key] as Float
                cameraViewModel.setZoomLevel(acceptanceFactor)
            }
            // One flag sets all-caps on the clear, submit and enable-camera buttons and on the
            // cancel view.
            USE_BUTTONS_ALL_CAPS -> applyIfPresent(value) {
                val useButtonsAllCaps = values[value.key] as Boolean
                fieldListView.binding.clearButton.isAllCaps = useButtonsAllCaps
                fieldListView.binding.submitButton.isAllCaps = useButtonsAllCaps
                cameraView.permissionBinding.enableCameraButton.isAllCaps = useButtonsAllCaps
                binding.cancelView.setAllCaps(useButtonsAllCaps)
            }
            FIELDS_DISPLAY_CONFIGURATION -> {
                applyIfPresent(value) {
                    // putAll merges into the existing map: entries with the same key are
                    // overwritten and all others are kept, so applying twice never removes
                    // entries.
                    screenConfiguration.fieldsDisplayMap.putAll(
                        from = values[value.key] as HashMap<String, FieldProperties>
                    )
                }
            }
            DOCUMENTS_DISPLAY_CONFIGURATION -> {
                applyIfPresent(value) {
                    // Document display settings merge the same way as field display settings.
                    screenConfiguration.documentDisplayMap.putAll(
                        from = values[value.key] as HashMap<String, DocumentProperties>
                    )
                }
            }
            EXCLUDED_FIELD_TYPES -> {
                applyIfPresent(value) {
                    // The same set instance is assigned to the recognizer and the screen
                    // configuration, so later changes to it are seen by both.
                    val excludedFieldTypes = values[value.key] as HashSet<String>
                    cameraViewModel.recognizer.excludedFieldTypes = excludedFieldTypes
                    screenConfiguration.excludedFields = excludedFieldTypes
                }
            }
            else -> {}
        }
    }

    /**
     * Replaces the whole map rather than merging. Nothing is applied here; the new values take
     * effect only through later applyConfiguration calls.
     */
    fun setValues(map: Map<String, Any>) {
        values = map
    }

    companion object {
        private const val DEFAULT_VALUE = 100
    }
}

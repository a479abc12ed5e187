/*
 * Applies a map of configuration values to a text-scanning camera screen, one key per call.
 * setValues replaces the stored map, and applyConfig reads the value for the given key, casts it
 * to the type that key needs, and passes it to the view model, the view and its bindings, the
 * activity window, or the text recognizer. Keys missing from the map are skipped, except the two
 * top bar button colour keys, which fall back to resource colours. setValues has to run before
 * applyConfig, because the map starts empty and nothing else is applied until then.
 */
package io.gallero.sdk.ui.view.generictext.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.R
import orientation.CameraOrientationMode
import io.gallero.sdk.ui.view.generictext.TextDataCameraView
import io.gallero.sdk.ui.view.generictext.TextDataScannerCameraViewModel
import common.model.OcrLanguage
import app.ocr.GenericTextRecognizer

/**
 * Keeps only the configuration map as state; the view model, view, recognizer and context are
 * passed in on every applyConfig call.
 */
class TextDataConfigurationApplier {

    /**
     * Keyed by ConfigurationKey.key strings, with values stored as Any and cast where they are
     * used, so a value of the wrong type throws ClassCastException only when its key is applied.
     */
    private var configValues: Map<String, Any> = HashMap()

    // Runs the action only when the configuration contains the given key.
    private fun applyIfPresent(
        key: ConfigurationKey,
        action: Any.() -> Unit
    ): Boolean? = configValues.containsKey(key.key).takeIf { it }?.also { it.action() }

    /**
     * Turns a theme attribute into the colour resource it points to, then into a colour int. The
     * TypedArray is recycled in finally, so it is released even if the lookup throws. An attribute
     * the theme does not set gives id 0, which getColor cannot resolve.
     */
    private fun resolveThemeColor(context: Context, @AttrRes attrRes: Int): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(attrRes))
        val colorRes = try {
            typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Handles only the one key it is given, and keys with no branch here reach else and do
     * nothing.
     */
    internal fun applyConfig(
        value: ConfigurationKey,
        viewModel: TextDataScannerCameraViewModel,
        view: TextDataCameraView,
        genericTextRecognizer: GenericTextRecognizer,
        context: Context,
    ) {
        val binding = view.binding
        when (value) {
            ConfigurationKey.FLASH_ENABLED -> applyIfPresent(value) {
                viewModel.setFlashEnabled(configValues[value.key] as Boolean)
            }

            ConfigurationKey.ORIENTATION_LOCK_MODE -> applyIfPresent(value) {
                view.setCameraOrientationMode(configValues[value.key] as CameraOrientationMode)
            }

            ConfigurationKey.CAMERA_MODULE -> applyIfPresent(value) {
                view.setCameraModule(configValues[value.key] as CameraFacing)
            }

            ConfigurationKey.CAMERA_PREVIEW_MODE -> applyIfPresent(value) {
                view.setCameraPreviewMode(configValues[value.key] as PreviewFitMode)
            }

            ConfigurationKey.TOP_BAR_BACKGROUND_COLOR -> applyIfPresent(value) {
                val color = configValues[value.key] as Int

                // The cast requires context to be an Activity, and any other Context throws
                // ClassCastException. Dark status bar icons are requested only when luminance is
                // above 0.5. For example, white (luminance 1.0) gets dark icons, while black (0.0)
                // leaves the flags as they were.
                val window = (context as Activity).window
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = color
                    if (ColorUtils.calculateLuminance(color) > 0.5) {
                        // The assignment replaces all systemUiVisibility flags with this single
                        // flag rather than adding it to the ones already set.
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }

                binding.cameraTopToolbar.setBackgroundColor(color)
                view.permissionBinding.container.setBackgroundColor(color)
            }

            // Both keys share one branch because the state list needs both colours. Either key
            // rebuilds the whole list, using the resource default for any colour missing from the
            // map, so this branch applies colours even when neither key is present.
            ConfigurationKey.TOP_BAR_BUTTONS_COLOR,
            ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                val buttonsColor =
                    if (configValues.containsKey(ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key)) {
                        configValues[ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                    }

                val inactiveColor =
                    if (configValues.containsKey(ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key)) {
                        configValues[ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(
                            context,
                            R.color.gallero_sdk_camera_tool_button_color_inactive
                        )
                    }

                // The first matching state set wins. Pressed or checked gives buttonsColor, and
                // unchecked gives inactiveColor. For example, a pressed but unchecked button
                // matches the first entry and shows buttonsColor.
                val buttonsColorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(buttonsColor, buttonsColor, inactiveColor)
                )
                binding.flashIcon.setColorFilter(buttonsColorStateList)
                binding.cancelView.setColorFilter(buttonsColorStateList, buttonsColor)
                // The permission screen has no checked state, so its text and icon use the plain
                // active colour.
                view.permissionBinding.explanationText.setTextColor(buttonsColor)
                view.permissionBinding.enableCameraButton.setTextColor(buttonsColor)
                view.permissionBinding.icon.setColorFilter(buttonsColor)
            }

            ConfigurationKey.CAMERA_OVERLAY_COLOR -> applyIfPresent(value) {
                binding.finderOverlay.setOverlayColor(configValues[value.key] as Int)
            }

            ConfigurationKey.FINDER_LINE_COLOR -> applyIfPresent(value) {
                binding.finderOverlay.setStrokeColor(configValues[value.key] as Int)
            }

            ConfigurationKey.FINDER_TEXT_HINT_COLOR -> applyIfPresent(value) {
                view.descriptionBinding.descriptionText.setTextColor(configValues[value.key] as Int)
            }

            ConfigurationKey.FINDER_LINE_WIDTH -> applyIfPresent(value) {
                binding.finderOverlay.setStrokeWidth(configValues[value.key] as Int)
            }

            ConfigurationKey.CANCEL_BUTTON_TITLE -> applyIfPresent(value) {
                binding.cancelView.setText(configValues[value.key] as String)
            }

            ConfigurationKey.CANCEL_BUTTON_ICON -> applyIfPresent(value) {
                binding.cancelView.setImageDrawableResource(configValues[value.key] as Int)
            }

            ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT -> applyIfPresent(value) {
                view.permissionBinding.explanationText.text = configValues[value.key] as String
            }

            ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE -> applyIfPresent(value) {
                view.permissionBinding.enableCameraButton.text = configValues[value.key] as String
            }

            ConfigurationKey.WORDBOX_HIGHLIGHT_COLOR -> applyIfPresent(value) {
                binding.wordBoxView.setColor(configValues[value.key] as Int)
            }

            ConfigurationKey.WORDBOX_HIGHLIGHT_ENABLED -> applyIfPresent(value) {
                // Using GONE for false also removes the word box from layout, not just from sight.
                binding.wordBoxView.visibility =
                    if (configValues[value.key] as Boolean) View.VISIBLE else View.GONE
            }

            ConfigurationKey.MINIMUM_NUMBER_OF_REQUIRED_FRAMES_WITH_EQUAL_RECOGNITION_RESULT -> {
                applyIfPresent(value) {
                    genericTextRecognizer.minTextLength = configValues[value.key] as Int
                }
            }

            ConfigurationKey.MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES -> applyIfPresent(value) {
                genericTextRecognizer.maxTextLength = configValues[value.key] as Int
            }

            ConfigurationKey.SUPPORTED_LANGUAGES -> applyIfPresent(value) {
                // Each tag must match an OcrLanguage. An unknown tag makes fromLanguageTag return
                // null, and !! then throws NullPointerException. Repeated tags collapse into one
                // entry in the set.
                val languageTags = configValues[value.key] as Array<String>
                genericTextRecognizer.languages = languageTags
                    .map { OcrLanguage.fromLanguageTag(it)!! }
                    .toSet()
            }

            ConfigurationKey.OCR_RESOLUTION_LIMIT -> applyIfPresent(value) {
                genericTextRecognizer.lineCount = configValues[value.key] as Int
            }

            // One flag controls capitalisation for both the permission screen button and the
            // cancel view.
            ConfigurationKey.USE_BUTTONS_ALL_CAPS -> applyIfPresent(value) {
                val allCaps: Boolean = configValues[value.key] as Boolean
                view.permissionBinding.enableCameraButton.isAllCaps = allCaps
                binding.cancelView.setAllCaps(allCaps)
            }

            else -> Unit
        }
    }

    /**
     * Replaces the stored map as a whole, so keys from an earlier call no longer apply. Settings
     * already pushed to the views stay until applyConfig is called again.
     */
    fun setValues(map: Map<String, Any>) {
        configValues = map
    }

}

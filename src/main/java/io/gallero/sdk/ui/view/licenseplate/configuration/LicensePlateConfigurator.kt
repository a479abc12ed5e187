/*
 * Applies caller-supplied settings, held in a map keyed by strings, to a license plate camera
 * screen: the view model's torch, the camera view and its bindings, the scanner, and the
 * confirmation dialog config. setValues swaps in the map. applyConfig then handles one
 * ConfigurationKey per call: it looks up that key's string, casts the stored value to the type the
 * target setter takes, and pushes it. Keys missing from the map are skipped, except the top bar
 * button colors, which fall back to resource colors. So setValues has to run before applyConfig,
 * or only those fallback colors get applied.
 */
package io.gallero.sdk.ui.view.licenseplate.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.config.licenseplate.LicensePlateScanner
import app.config.licenseplate.ScanStrategy
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.view.licenseplate.LicensePlateCameraView
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerCameraViewModel
import io.gallero.sdk.ui.view.licenseplate.dialog.LicensePlateDialogConfig
import orientation.CameraOrientationMode
import resources.R

class LicensePlateConfigurator {

    /**
     * Starts empty, so applyConfig called before setValues finds no keys and skips everything
     * except the button color pair.
     */
    private var values: Map<String, Any> = HashMap()

    /**
     * Each branch casts the stored value with `as`. A value of any other type under that key
     * throws ClassCastException here, not when setValues stores the map.
     */
    internal fun applyConfig(
        key: ConfigurationKey,
        viewModel: LicensePlateScannerCameraViewModel,
        view: LicensePlateCameraView,
        licensePlateScanner: LicensePlateScanner,
        confirmationDialogConfig: LicensePlateDialogConfig,
        context: Context,
    ) {
        val binding = view.binding
        when (key) {
            ConfigurationKey.FLASH_ENABLED -> applyIfPresent(key) {
                val value = values[key.key] as Boolean
                viewModel.setTorchEnabled(value)
            }
            ConfigurationKey.ORIENTATION_LOCK_MODE -> applyIfPresent(key) {
                val value = values[key.key] as CameraOrientationMode
                view.setCameraOrientationMode(value)
            }
            ConfigurationKey.CAMERA_MODULE -> applyIfPresent(key) {
                val value = values[key.key] as CameraFacing
                view.setCameraModule(value)
            }
            ConfigurationKey.TOP_BAR_BACKGROUND_COLOR -> applyIfPresent(key) {
                val value = values[key.key] as Int
                (context as Activity).window?.apply {
                    addFlags(Int.MIN_VALUE)
                    statusBarColor = value

                    // Bright backgrounds get dark status bar icons
                    if (ColorUtils.calculateLuminance(value) > 0.5) {
                        decorView?.systemUiVisibility = 8192
                    }
                }
                binding.cameraTopToolbar.setBackgroundColor(value)
                view.permissionBinding.container.setBackgroundColor(value)
            }
            // Both keys share one branch, and each call reads both colors from the map. The result
            // is the same whichever key triggered it, and it is applied even when neither key is
            // present.
            ConfigurationKey.TOP_BAR_BUTTONS_COLOR, ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                val value1 = if (values.containsKey(ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key))
                    (values[ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] as Int)
                else
                    ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                val value2 = if (values.containsKey(ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key))
                    (values[ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int)
                else
                    ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)
                // A ColorStateList uses the first state set that matches. A pressed icon gets
                // value1 whether checked or not. A checked icon gets value1. Any other unchecked
                // icon gets value2.
                val tintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        value1, value1, value2
                    )
                )

                binding.flashIcon.setColorFilter(tintList)
                binding.cancelView.setColorFilter(tintList, value1)
                // The permission screen has no pressed or checked state to show, so it takes only
                // the active color.
                view.permissionBinding.explanationText.setTextColor(value1)
                view.permissionBinding.enableCameraButton.setTextColor(value1)
                view.permissionBinding.icon.setColorFilter(value1)
            }
            ConfigurationKey.CAMERA_OVERLAY_COLOR -> applyIfPresent(key) {
                val value = values[key.key] as Int
                binding.finderOverlay.setOverlayColor(value)
            }
            ConfigurationKey.CAMERA_PREVIEW_MODE -> applyIfPresent(key) {
                val value = values[key.key] as PreviewFitMode
                view.setCameraPreviewMode(value)
            }
            ConfigurationKey.FINDER_LINE_COLOR -> applyIfPresent(key) {
                val value = values[key.key] as Int
                binding.finderOverlay.setStrokeColor(value)
            }
            ConfigurationKey.FINDER_LINE_WIDTH -> applyIfPresent(key) {
                val value = values[key.key] as Int
                binding.finderOverlay.setStrokeWidth(value)
            }
            ConfigurationKey.CANCEL_BUTTON_TITLE -> applyIfPresent(key) {
                val value = values[key.key] as String
                binding.cancelView.setText(value)
            }
            ConfigurationKey.CANCEL_BUTTON_ICON -> applyIfPresent(key) {
                val value = values[key.key] as Int
                binding.cancelView.setImageDrawableResource(value)
            }
            ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT -> applyIfPresent(key) {
                val value = values[key.key] as String
                view.permissionBinding.explanationText.text = value
            }
            ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE -> applyIfPresent(key) {
                val value = values[key.key] as String
                view.permissionBinding.enableCameraButton.text = value
            }
            ConfigurationKey.MIN_EQUAL_FRAMES_RESULTS_COUNT -> applyIfPresent(key) {
                val value = values[key.key] as Int
                licensePlateScanner.minPlateLength = value
            }
            ConfigurationKey.MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES -> applyIfPresent(key) {
                val value = values[key.key] as Int
                licensePlateScanner.maxPlateLength = value
            }
            ConfigurationKey.USE_BUTTONS_ALL_CAPS -> applyIfPresent(key) {
                val value = values[key.key] as Boolean
                view.permissionBinding.enableCameraButton.isAllCaps = value
                binding.cancelView.setAllCaps(value)
            }
            ConfigurationKey.CONFIRMATION_DIALOG_TITLE -> applyIfPresent(key) {
                val value = values[key.key] as String
                confirmationDialogConfig.dialogTitle = value
            }
            ConfigurationKey.CONFIRMATION_DIALOG_MESSAGE -> applyIfPresent(key) {
                val value = values[key.key] as String
                confirmationDialogConfig.dialogMessage = value
            }
            ConfigurationKey.CONFIRMATION_DIALOG_CONFIRM_BUTTON_TITLE -> applyIfPresent(key) {
                val value = values[key.key] as String
                confirmationDialogConfig.confirmButtonText = value
            }
            ConfigurationKey.CONFIRMATION_DIALOG_RETRY_BUTTON_TITLE -> applyIfPresent(key) {
                val value = values[key.key] as String
                confirmationDialogConfig.retryButtonText = value
            }
            ConfigurationKey.CONFIRMATION_DIALOG_ACCENT_COLOR -> applyIfPresent(key) {
                val value = values[key.key] as Int
                confirmationDialogConfig.accentColor = value
            }
            ConfigurationKey.CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED -> applyIfPresent(key) {
                val value = values[key.key] as Boolean
                confirmationDialogConfig.isButtonFilled = value
            }
            ConfigurationKey.CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED_TEXT_COLOR -> applyIfPresent(key) {
                val value = values[key.key] as Int
                confirmationDialogConfig.filledButtonTextColor = value
            }
            ConfigurationKey.FINDER_TEXT_HINT -> applyIfPresent(key) {
                val value = values[key.key] as String
                view.descriptionBinding.hintText.setText(value)
            }
            ConfigurationKey.FINDER_TEXT_HINT_COLOR -> applyIfPresent(key) {
                val value = values[key.key] as Int
                view.descriptionBinding.hintText.setTextColor(value)
            }
            ConfigurationKey.SCAN_STRATEGY -> applyIfPresent(key) {
                val value = values[key.key] as ScanStrategy
                licensePlateScanner.scanStrategy = value
            }
            ConfigurationKey.SIGNIFICANT_SHAKE_DELAY -> applyIfPresent(key) {
                // This must be stored as a Long. An Int such as 500 is boxed as Integer and fails
                // the cast, while 500L works.
                val value = values[key.key] as Long
                view.setSignificantShakeDelay(value)
            }
        }
    }

    /**
     * Runs block only when the map holds the key's string. The block gets the constant true as its
     * receiver, which none of the branches use, and re-reads the value from the map itself. It
     * returns true when applied and null when skipped; applyConfig ignores this result.
     */
    private fun applyIfPresent(
        key: ConfigurationKey,
        block: Any.() -> Unit
    ): Boolean? {
        return when {
            values.containsKey(key.key) -> {
                true.block()
                true
            }
            else -> {
                //Simply ignore this configuration not available on the given configuration object
                null
            }
        }
    }

    private fun Context.resolveColorAttr(colorAttr: Int): Int {
        // Asks the context's theme for a single attribute, so the value sits at index 0 of the
        // TypedArray.
        val typedArray = obtainStyledAttributes(intArrayOf(colorAttr))
        // The finally block recycles the TypedArray even if reading the resource id throws.
        val resourceId = try {
            typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
        // If the theme does not set the attribute, resourceId is 0 and ContextCompat.getColor
        // throws Resources.NotFoundException.
        return ContextCompat.getColor(this, resourceId)
    }

    /**
     * Replaces the whole map rather than merging into it, so keys from a previous call are
     * dropped. The map reference is kept as given, and later applyConfig calls read from it
     * directly.
     */
    fun setValues(values: Map<String, Any>) {
        this.values = values
    }
}

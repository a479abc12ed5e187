/*
 * Applies a caller-supplied map of UI settings to the health insurance card camera screen.
 * setConfiguration stores the map. applyTo later walks every ConfigKey in enum declaration order,
 * looks up each key's string in the map and pushes the value into the camera view, its
 * sub-bindings, the activity window or the view model. A key missing from the map leaves its view
 * untouched, except the top bar button tint, which falls back to the SDK accent color. Map entries
 * with no matching ConfigKey are ignored, and setConfiguration must run before applyTo for
 * settings to take effect.
 */
package io.gallero.sdk.ui.view.hic.configuration

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.hic.view.ActivityHicCameraBinding
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraViewModel
import orientation.CameraOrientationMode
import res.R

/**
 * Allows to configure the UI of the ic scanner.
 */
class HealthInsuranceCardConfigurator {

    /**
     * Starts empty, so calling applyTo before setConfiguration changes nothing except the default
     * button tint.
     */
    private var values: Map<String, Any> = hashMapOf()

    // Runs the block only when the configuration contains the given key.
    private fun checkIfValuePresented(key: ConfigKey, block: Any.() -> Unit): Boolean? {
        return values.containsKey(key.key).takeIf { it }?.apply(block)
    }

    /**
     * Each value is cast to the type its key expects, so a value of the wrong type throws
     * ClassCastException and the keys after it in enum order are never applied.
     */
    internal fun applyTo(activity: Activity, binding: ActivityHicCameraBinding, viewModel: HealthInsuranceCardCameraViewModel): Unit {
        for (key in ConfigKey.values()) {
            val cameraView = binding.camera
            when (key) {
                ConfigKey.FLASH_ENABLED -> checkIfValuePresented(key) {
                    viewModel.setFlashEnabled(values[key.key] as Boolean)
                }
                ConfigKey.ORIENTATION_LOCK_MODE -> checkIfValuePresented(key) {
                    cameraView.setCameraOrientationMode(values[key.key] as CameraOrientationMode)
                }
                ConfigKey.CAMERA_MODULE -> checkIfValuePresented(key) {
                    cameraView.setCameraModule(values[key.key] as CameraFacing)
                }
                ConfigKey.CAMERA_PREVIEW_MODE -> checkIfValuePresented(key) {
                    cameraView.setCameraPreviewMode(values[key.key] as PreviewFitMode)
                }
                ConfigKey.TOP_BAR_BACKGROUND_COLOR -> checkIfValuePresented(key) {
                    val color = values[key.key] as Int
                    // The camera view's context is cast to Activity to reach its window, which
                    // assumes the view was inflated with an Activity context.
                    val window = (cameraView.context as Activity).window
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    window?.addFlags(Int.MIN_VALUE)
                    window?.statusBarColor = color
                    // calculateLuminance yields 0 to 1: white (0xFFFFFFFF) gives 1.0, so the light
                    // status bar flag is set for dark icons, while black gives 0 and the flag is
                    // left as it was.
                    if (ColorUtils.calculateLuminance(color) > 0.5) {
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        window?.decorView?.systemUiVisibility = 8192
                    }
                    // The same color goes to the toolbar and the permission screen container, so
                    // both screen states share one background.
                    cameraView.cameraBinding.cameraTopToolbar.setBackgroundColor(color)
                    cameraView.permissionBinding.container.setBackgroundColor(color)
                }
                // This is the only branch not gated on presence, so the button tint is always set,
                // using the accent color when no value is configured.
                ConfigKey.TOP_BAR_BUTTONS_COLOR -> {
                    val color = if (values.containsKey(key.key)) {
                        values[key.key] as Int
                    } else {
                        ContextCompat.getColor(activity, R.color.gallero_sdk_colorAccent)
                    }

                    cameraView.cameraBinding.flashIcon.setColorFilter(color)
                    cameraView.cameraBinding.cancelView.setColorFilter(color, color)
                    cameraView.permissionBinding.explanationText.setTextColor(color)
                    cameraView.permissionBinding.enableCameraButton.setTextColor(color)
                    cameraView.permissionBinding.icon.setColorFilter(color)
                }
                ConfigKey.CAMERA_OVERLAY_COLOR -> checkIfValuePresented(key) {
                    cameraView.cameraBinding.finderOverlay.overlayColor = values[key.key] as Int
                }
                ConfigKey.FINDER_LINE_COLOR -> checkIfValuePresented(key) {
                    cameraView.cameraBinding.finderOverlay.strokeColor = values[key.key] as Int
                }
                ConfigKey.FINDER_TEXT_HINT_COLOR -> checkIfValuePresented(key) {
                    cameraView.descriptionBinding.description.setTextColor(values[key.key] as Int)
                }
                ConfigKey.DETECTION_STATUS_FAILED_DETECTION_TEXT -> checkIfValuePresented(key) {
                    binding.camera.detectionStatusFailedDetectionText = values[key.key] as String
                }
                ConfigKey.DETECTION_STATUS_FAILED_VALIDATION_TEXT -> checkIfValuePresented(key) {
                    binding.camera.detectionStatusFailedValidationText = values[key.key] as String
                }
                ConfigKey.DETECTION_STATUS_SUCCESS_TEXT -> checkIfValuePresented(key) {
                    binding.camera.detectionStatusSuccessText = values[key.key] as String
                }
                ConfigKey.FINDER_LINE_WIDTH -> checkIfValuePresented(key) {
                    // The Int is handed straight to strokeWidth with no unit conversion here.
                    cameraView.cameraBinding.finderOverlay.strokeWidth = values.get(key.key) as Int
                }
                ConfigKey.CANCEL_BUTTON_TITLE -> checkIfValuePresented(key) {
                    cameraView.cameraBinding.cancelView.setText(values[key.key] as String)
                }
                ConfigKey.CANCEL_BUTTON_ICON -> checkIfValuePresented(key) {
                    cameraView.cameraBinding.cancelView.setImageDrawableResource(values[key.key] as Int)
                }
                ConfigKey.FINDER_TEXT_HINT -> checkIfValuePresented(key) {
                    cameraView.descriptionBinding.description.text = values[key.key] as String
                    // The hint text also becomes the default detection status text, so this one
                    // key drives both.
                    binding.camera.detectionStatusDefaultText = values[key.key] as String
                }
                ConfigKey.ENABLE_CAMERA_EXPLANATION_TEXT -> checkIfValuePresented(key) {
                    cameraView.permissionBinding.explanationText.text = values[key.key] as String
                }
                ConfigKey.ENABLE_CAMERA_BUTTON_TITLE -> checkIfValuePresented(key) {
                    cameraView.permissionBinding.enableCameraButton.text = values[key.key] as String
                }
                ConfigKey.USE_BUTTONS_ALL_CAPS -> checkIfValuePresented(key) {
                    // One flag controls both the cancel button and the enable-camera button.
                    val allCaps = values[key.key] as Boolean
                    cameraView.cameraBinding.cancelView.setAllCaps(allCaps)
                    cameraView.permissionBinding.enableCameraButton.isAllCaps = allCaps
                }
            }
        }
    }

    fun setConfiguration(map: Map<String, Any>) {
        // Stores the map reference without copying, so later changes to a mutable map passed here
        // show up in the next applyTo call.
        values = map
    }
}

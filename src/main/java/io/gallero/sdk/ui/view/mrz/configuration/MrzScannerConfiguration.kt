/*
 * Collects MRZ scanner UI and camera settings in a string-keyed map of Serializable values, filled
 * either through the individual setters or by translating a parsed JSON configuration. fromJson
 * parses text with the prepared Gson into MrzScannerJsonConfiguration and hands it to
 * applyJsonConfig, which calls the matching setter for each field that is present. Every setter
 * writes one entry under its ConfigurationKey string, so a later call for the same key replaces
 * the earlier value. getSettings exposes the resulting map to whatever consumes the configuration.
 */
package io.gallero.sdk.ui.view.mrz.configuration

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import commonresources.R
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toFinderAspectRatio
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import io.gallero.sdk.ui.view.mrz.configuration.ConfigurationKey.*
import mrz.config.json.MrzScannerJsonConfiguration
import orientation.CameraOrientationMode
import java.io.Serializable
import java.util.HashMap

class MrzScannerConfiguration {

    companion object {

        /**
         * Starts from a fresh configuration, so only fields present in the JSON end up in the map;
         * anything absent stays unset rather than being given a default.
         */
        fun fromJson(input: String): MrzScannerConfiguration {
            val jsonConfig = GsonHelper.prepareGson()
                .fromJson(input, MrzScannerJsonConfiguration::class.java)

            return MrzScannerConfiguration().also {
                it.applyJsonConfig(jsonConfig)
            }
        }
    }

    /**
     * Keyed by ConfigurationKey.key strings; a value can only be stored if its type is
     * Serializable.
     */
    private val settings = HashMap<String, Serializable>()

    /**
     * Returns the backing map itself behind a read-only type, so setter calls made afterwards are
     * visible through a reference obtained earlier.
     */
    fun getSettings(): Map<String, Serializable> {
        return settings
    }

    /**
     * Null fields are skipped and leave any value already in the map untouched, so applying a
     * second JSON config overrides only the keys it sets.
     */
    fun applyJsonConfig(jsonConfig: MrzScannerJsonConfiguration) {

        jsonConfig.cameraModule?.let {
            this.setCameraModule(it.toCameraFacing())
        }
        jsonConfig.cameraOverlayColor?.let {
            this.setCameraOverlayColor(it.toColorInt())
        }
        jsonConfig.cancelButtonTitle?.let {
            this.setCancelButtonTitle(it)
        }
        jsonConfig.enableCameraButtonTitle?.let {
            setEnableCameraButtonTitle(it)
        }
        jsonConfig.enableCameraExplanationText?.let {
            this.setEnableCameraExplanationText(it)
        }
        jsonConfig.finderLineColor?.let {
            this.setFinderLineColor(it.toColorInt())
        }
        jsonConfig.finderLineWidth?.let {
            // The width goes through Double before Int, so a fractional value is truncated toward
            // zero: 2.9 becomes 2 and -1.5 becomes -1.
            this.setFinderLineWidth(it.toDouble().toInt())
        }
        jsonConfig.finderTextHint?.let {
            this.setFinderTextHint(it)
        }
        jsonConfig.finderTextHintColor?.let {
            this.setFinderTextHintColor(it.toColorInt())
        }
        jsonConfig.finderAspectRatio?.let {
            this.setFinderAspectRatio(it.toFinderAspectRatio())
        }
        jsonConfig.flashEnabled?.let {
            this.setFlashEnabled(it)
        }
        jsonConfig.orientationLockMode?.let {
            // If the string does not convert to an orientation, return@let skips the setter and
            // the key keeps its previous value or stays absent.
            this.setOrientationLockMode(it.toOrientation() ?: return@let)
        }
        jsonConfig.successBeepEnabled?.let {
            this.setSuccessBeepEnabled(it)
        }
        jsonConfig.topBarBackgroundColor?.let {
            this.setTopBarBackgroundColor(it.toColorInt())
        }
        // The JSON field for the active buttons color feeds the single top bar buttons color key.
        jsonConfig.topBarButtonsActiveColor?.let {
            this.setTopBarButtonsColor(it.toColorInt())
        }
        jsonConfig.useButtonsAllCaps?.let {
            this.setUseButtonsAllCaps(it)
        }
        // Only true sets the built-in back-arrow drawable as the cancel icon; false does not clear
        // an icon that was set earlier.
        jsonConfig.replaceCancelButtonWithIcon?.let {
            if (it)
                this.setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
        }
        jsonConfig.cameraPreviewMode?.let {
            this.setCameraPreviewMode(it.toScalingMode())
        }

    }

    fun setCameraModule(cameraModule: CameraFacing) {
        settings[CAMERA_MODULE.key] = cameraModule
    }

    fun setCameraOverlayColor(@ColorInt color: Int) {
        settings[CAMERA_OVERLAY_COLOR.key] = color
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        settings[CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
    }

    fun setCancelButtonIcon(@DrawableRes drawableRes: Int) {
        settings[CANCEL_BUTTON_ICON.key] = drawableRes
    }

    /**
     * Sets the title of the cancel button.
     */
    fun setCancelButtonTitle(cancelButtonTitle: String){
        settings[CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    /**
     * Sets the title of the enable camera button shown when the camera permission is missing.
     */
    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        settings[ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }

    /**
     * Sets the text for the camera explanation screen.
     */
    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        settings[ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
    }

    fun setFinderAspectRatio(finderAspectRatio: FinderAspectRatio) {
        settings[FINDER_ASPECT_RATIO.key] = finderAspectRatio
    }

    fun setFinderLineColor(@ColorInt color: Int) {
        settings[FINDER_LINE_COLOR.key] = color
    }

    /**
     * Stored as a plain Int with no range check, so zero or negative widths are kept as given.
     */
    fun setFinderLineWidth(width: Int) {
        settings[FINDER_LINE_WIDTH.key] = width
    }

    /**
     * Sets the text hint that is displayed over the finder rect.
     */
    fun setFinderTextHint(finderTextHint: String){
        settings[FINDER_TEXT_HINT.key] = finderTextHint
    }

    /**
     * Sets the color of the text hint displayed over the finder rect.
     */
    fun setFinderTextHintColor(@ColorInt color: Int){
        settings[FINDER_TEXT_HINT_COLOR.key] = color
    }

    /**
     * Defines, whether the flash should be turned on globally after startup.
     */
    fun setFlashEnabled(flashEnabled: Boolean){
        settings[FLASH_ENABLED.key] = flashEnabled
    }
    /**
     * Activity laying mode (no rotation, portrait, landscape, sensor etc.)
     */

    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        settings[ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }

    /**
     * Defines, whether a beep sound should be played after a successful scan.
     */
    fun setSuccessBeepEnabled(enabled: Boolean) {
        settings[SUCCESS_BEEP_ENABLED.key] = enabled
    }

    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        settings[TOP_BAR_BACKGROUND_COLOR.key] = color
    }

    /**
     * Sets the color of the back and flash toggle buttons.
     */
    fun setTopBarButtonsColor(@ColorInt color: Int) {
        settings[TOP_BAR_BUTTONS_COLOR.key] = color
    }

    /**
     * Defines, whether all button titles should have capitalized letters.
     */
    fun setUseButtonsAllCaps(enabled: Boolean) {
        settings[USE_BUTTONS_ALL_CAPS.key] = enabled
    }

}

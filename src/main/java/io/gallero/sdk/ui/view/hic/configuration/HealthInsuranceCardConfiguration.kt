package io.gallero.sdk.ui.view.hic.configuration

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.healthcard.config.HealthInsuranceCardScannerJsonConfiguration
import resources.R
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import orientation.CameraOrientationMode
import java.io.Serializable

/**
 * Class that provides different properties with which the view can be customized
 */
class HealthInsuranceCardConfiguration {
    /**
     * Keys are ConfigKey.key strings and every value must be Serializable. Setting the same key
     * again replaces the earlier value, and a key that was never set is simply absent.
     */
    internal val values: MutableMap<String, Serializable> = hashMapOf()

    /**
     * Only non-null JSON fields are applied, so absent fields leave existing entries untouched.
     * Calling this on a configured instance overlays the JSON onto the current values.
     */
    fun applyJson(jsonConfig: HealthInsuranceCardScannerJsonConfiguration) {

        jsonConfig.apply {
            cameraModule?.let { setCameraModule(it.toCameraFacing()) }
            cameraOverlayColor?.let { setCameraOverlayColor(it.toColorInt()) }
            cancelButtonTitle?.let(::setCancelButtonTitle)
            detectionStatusFailedDetectionText?.let(::setDetectionStatusFailedDetectionText)
            detectionStatusFailedValidationText?.let(::setDetectionStatusFailedValidationText)
            detectionStatusSuccessText?.let(::setDetectionStatusSuccessText)
            enableCameraButtonTitle?.let(::setEnableCameraButtonTitle)
            enableCameraExplanationText?.let(::setEnableCameraExplanationText)
            finderLineColor?.let { setFinderLineColor(it.toColorInt()) }
            // The value goes through Double before Int, so fractional widths are truncated toward
            // zero. For example, 2.7 becomes 2.
            finderLineWidth?.let { setFinderLineWidth(it.toDouble().toInt()) }
            finderTextHint?.let(::setFinderTextHint)
            finderTextHintColor?.let { setFinderTextHintColor(it.toColorInt()) }
            flashEnabled?.let(::setFlashEnabled)
            // If the conversion yields null, no orientation is stored and any earlier setting
            // remains.
            orientationLockMode?.toOrientation()?.let(::setCameraOrientationMode)
            topBarBackgroundColor?.let { setTopBarBackgroundColor(it.toColorInt()) }
            // The JSON field topBarButtonsActiveColor is stored under TOP_BAR_BUTTONS_COLOR.
            topBarButtonsActiveColor?.let { setTopBarButtonsColor(it.toColorInt()) }
            useButtonsAllCaps?.let(::setUseButtonsAllCaps)
            // Only an explicit true sets the fixed back-arrow icon. False or a missing value never
            // clears an icon that was set before.
            if (replaceCancelButtonWithIcon == true) setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
            // As with orientation, a mode that converts to null stores nothing.
            cameraPreviewMode?.toScalingMode()?.let(::setCameraPreviewMode)
        }
    }

    /**
     * Sets the [CameraFacing] value that will be used by the HIC Scanner camera
     * @param cameraModule The [CameraFacing] that will be used by the HIC Scanner
     */
    fun setCameraModule(cameraModule: CameraFacing) {
        values[ConfigKey.CAMERA_MODULE.key] = cameraModule
    }

    /**
     * Sets the [ColorInt] value that will be used by the Overlay of the HIC Scanner
     * @param color The [ColorInt] that will be used by the HIC Scanner Overlay
     */
    fun setCameraOverlayColor(@ColorInt color: Int) {
        values[ConfigKey.CAMERA_OVERLAY_COLOR.key] = color
    }

    /**
     * Sets the [PreviewFitMode] value that will be used by the HIC Scanner camera
     * @param cameraPreviewMode The [PreviewFitMode] that will be used by the HIC Scanner preview
     */
    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values[ConfigKey.CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
    }

    /**
     * Sets the [DrawableRes] value of the icon that will be used in the HIC Scanner Top Cancel Button
     * @param cancelButtonIcon The [DrawableRes] icon resource that will be used in the HIC Scanner Top Cancel Button
     */
    fun setCancelButtonIcon(@DrawableRes cancelButtonIcon: Int) {
        // The drawable resource id is stored as a plain Int, so it only resolves against the app's
        // own resources.
        values[ConfigKey.CANCEL_BUTTON_ICON.key] = cancelButtonIcon
    }

    /**
     * Sets the title [String] value that will be used in the HIC Scanner Bottom Cancel Button
     * @param cancelButtonTitle The [String] resource that will be used in the HIC Scanner Bottom Cancel Button
     */
    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values[ConfigKey.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    /**
     * Sets the status [String] value that will be used in the HIC Scanner Status Bar when no document is detected
     * @param detectionStatusFailedDetectionText [String] resource that will be used in the HIC Scanner Status Bar when no document is detected
     */
    fun setDetectionStatusFailedDetectionText(detectionStatusFailedDetectionText: String) {
        values[ConfigKey.DETECTION_STATUS_FAILED_DETECTION_TEXT.key] = detectionStatusFailedDetectionText
    }

    /**
     * Sets the status [String] value that will be used in the HIC Scanner Status Bar when document is not valid
     * @param detectionStatusFailedValidationText [String] resource that will be used in the HIC Scanner Status Bar when document is not valid
     */
    fun setDetectionStatusFailedValidationText(detectionStatusFailedValidationText: String) {
        values[ConfigKey.DETECTION_STATUS_FAILED_VALIDATION_TEXT.key] = detectionStatusFailedValidationText
    }

    /**
     * Sets the [String] value that will be used in the HIC Scanner Status Bar when all validations are passed
     * @param detectionStatusSuccessText [String] resource that will be used in the HIC Scanner Status Bar when all validations are passed
     */
    fun setDetectionStatusSuccessText(detectionStatusSuccessText: String) {
        values[ConfigKey.DETECTION_STATUS_SUCCESS_TEXT.key] = detectionStatusSuccessText
    }

    /**
     * Sets the [String] value that will be used in the HIC Scanner Title of the button that is displayed
     * to require camera access permission
     * @param enableCameraButtonTitle [String] resource that will be used in the HIC Scanner Title of the button that is
     * displayed to require camera access permission
     */
    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values[ConfigKey.ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }

    /**
     * Sets the explanation [String] value that will be used in the HIC Scanner; it represents the
     * text that explains the necessity for camera permission
     * @param enableCameraExplanationText [String] resource that will be used in the HIC Scanner to represent the
     * explanation text of why a camera permission is mandatory for using the library
     */
    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values[ConfigKey.ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
    }

    /**
     * Sets the [ColorInt] value that will be used in the HIC Scanner Finder Lines color
     * @param color [ColorInt] resource that represents the Finder Lines color
     */
    fun setFinderLineColor(@ColorInt color: Int) {
        values[ConfigKey.FINDER_LINE_COLOR.key] = color
    }

    /**
     * Sets the value that will be used as the HIC Scanner Finder Bracket Lines width
     * @param width value that represents the width of the Finder Bracket Lines
     */
    fun setFinderLineWidth(width: Int) {
        values[ConfigKey.FINDER_LINE_WIDTH.key] = width
    }

    /**
     * Sets the Finder Text Hint [String] value that will be used in the scanner
     * @param finderTextHint [String] resource that represents the Text Hint that will be displayed just under
     * the Finder Box
     */
    fun setFinderTextHint(finderTextHint: String) {
        values[ConfigKey.FINDER_TEXT_HINT.key] = finderTextHint
    }

    /**
     * Sets the [ColorInt] value that will be used in the Finder Text Hint color
     * @param color [ColorInt] resource that represents the Finder Text Hint color
     */
    fun setFinderTextHintColor(@ColorInt color: Int) {
        values[ConfigKey.FINDER_TEXT_HINT_COLOR.key] = color
    }

    /**
     * Sets the flash enabled [Boolean] value to set the flash enabled status of the camera
     * @param enabled [Boolean] value that indicates if the flash is enabled or not.
     * true = flash enabled, false = flash disabled
     */
    fun setFlashEnabled(enabled: Boolean) {
        values[ConfigKey.FLASH_ENABLED.key] = enabled
    }

    /**
     * Sets the [CameraOrientationMode] which can be either Portrait or Landscape
     * @param cameraOrientationMode [CameraOrientationMode] which can be either Portrait or Landscape
     */
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        values[ConfigKey.ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }

    /**
     * Sets the [ColorInt] value that defines the scanner's top bar background color
     * @param color the [ColorInt] value that defines the scanner's top bar background color
     */
    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        values[ConfigKey.TOP_BAR_BACKGROUND_COLOR.key] = color
    }

    /**
     * Sets the [ColorInt] value that defines the scanner's top bar buttons color
     * @param color the [ColorInt] value that defines the scanner's top bar buttons color
     */
    fun setTopBarButtonsColor(@ColorInt color: Int) {
        values[ConfigKey.TOP_BAR_BUTTONS_COLOR.key] = color
    }

    /**
     * Sets the boolean value true or false, which defines if the bottom bar button titles
     * should be in upper case or not
     * @param enabled the boolean value that defines if the bottom bar button titles
     *                should be in upper case or not.
     */
    fun setUseButtonsAllCaps(enabled: Boolean) {
        values[ConfigKey.USE_BUTTONS_ALL_CAPS.key] = enabled
    }

    /**
     * fromJson always builds a fresh instance, so the result contains only the keys present in the
     * parsed JSON.
     */
    companion object {
        /**
         * Creates a [HealthInsuranceCardConfiguration] by parsing a JSON String.
         *
         * @param input the [String] value that represents the JSON String with the configuration properties
         * @return the scanner configuration created by parsing the `input` String
         */
        fun fromJson(input: String): HealthInsuranceCardConfiguration {
            // The JSON is first parsed into HealthInsuranceCardScannerJsonConfiguration and then
            // copied field by field through applyJson, so the conversions there also apply here.
            return GsonHelper.prepareGson()
                .fromJson(input, HealthInsuranceCardScannerJsonConfiguration::class.java)
                .let { jsonConfig ->
                    HealthInsuranceCardConfiguration().apply { applyJson(jsonConfig) }
                }
        }
    }
}

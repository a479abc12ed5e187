package io.gallero.sdk.ui.view.mc.configuration

import androidx.annotation.ColorInt
import app.valrafen.MedicalCertificateRecognizerJsonConfiguration
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import orientation.CameraOrientationMode
import java.io.Serializable

class MedicalCertificateConfiguration {

    /**
     * Holds only the options that were set, keyed by ConfigurationKey.key. A missing key means the
     * option was never set, and a later setter call for the same key replaces the earlier value.
     * Every value must be Serializable.
     */
    val values: MutableMap<String, Serializable> = hashMapOf()

    companion object {
        /**
         * Deserializes the JSON object to the [MedicalCertificateConfiguration]
         * @param input the JSON object
         * @return the [MedicalCertificateConfiguration] instance
         */
        fun fromJson(input: String): MedicalCertificateConfiguration {
            // Gson throws on malformed JSON, so in that case no configuration is created.
            val jsonConfiguration = GsonHelper.prepareGson().fromJson(input, MedicalCertificateRecognizerJsonConfiguration::class.java)
            return MedicalCertificateConfiguration().also { it.applyJsonConfig(jsonConfiguration) }
        }
    }

    /**
     * Copies only the non-null fields, so absent JSON properties leave existing entries in values
     * untouched; calling this twice overlays the second configuration on the first. Where a field
     * first passes through a converter, the setter runs only when that conversion also gives a
     * non-null result.
     */
    fun applyJsonConfig(jsonConfiguration: MedicalCertificateRecognizerJsonConfiguration) {
        jsonConfiguration.cameraModule?.toCameraFacing()?.let(::setCameraModule)
        jsonConfiguration.cameraOverlayColor?.toColorInt()?.let(::setCameraOverlayColor)
        jsonConfiguration.cancelButtonTitle?.let(::setCancelButtonTitle)
        jsonConfiguration.enableCameraButtonTitle?.let(::setEnableCameraButtonTitle)
        jsonConfiguration.enableCameraExplanationText?.let(::setEnableCameraExplanationText)
        jsonConfiguration.errorDialogAccentColor?.toColorInt()?.let(::setErrorDialogAccentColor)
        jsonConfiguration.errorDialogMessage?.let(::setErrorDialogMessage)
        jsonConfiguration.errorDialogOkButton?.let(::setErrorDialogOkButton)
        jsonConfiguration.errorDialogOkButtonFilled?.let(::setErrorDialogOkButtonFilled)
        jsonConfiguration.errorDialogOkButtonFilledTextColor?.toColorInt()?.let(::setErrorDialogOkButtonFilledTextColor)
        jsonConfiguration.errorDialogTitle?.let(::setErrorDialogTitle)
        jsonConfiguration.finderLineColor?.toColorInt()?.let(::setFinderLineColor)
        // The width is stored as a whole number, so fractional input is truncated toward zero: 2.7
        // becomes 2 and -0.5 becomes 0.
        jsonConfiguration.finderLineWidth?.toDouble()?.toInt()?.let(::setFinderLineWidth)
        jsonConfiguration.flashEnabled?.let(::setFlashEnabled)
        jsonConfiguration.orientationLockMode?.toOrientation()?.let(::setOrientationLockMode)
        // The JSON field and the stored key are spelled "recognize", while the setter is spelled
        // "recognise".
        jsonConfiguration.recognizePatientInfo?.let(::setRecognisePatientInfo)
        jsonConfiguration.returnCroppedDocumentImage?.let(::setReturnCroppedDocumentImage)
        jsonConfiguration.showFinderOverlay?.let(::setShowFinderOverlay)
        jsonConfiguration.topBarBackgroundColor?.toColorInt()?.let(::setTopBarBackgroundColor)
        // The active color is stored under TOP_BAR_BUTTONS_COLOR; there is no separate key for
        // active buttons.
        jsonConfiguration.topBarButtonsActiveColor?.toColorInt()?.let(::setTopBarButtonsColor)
        jsonConfiguration.topBarButtonsInactiveColor?.toColorInt()?.let(::setTopBarButtonsInactiveColor)
        jsonConfiguration.useButtonsAllCaps?.let(::setUseButtonsAllCaps)
        jsonConfiguration.userGuidanceBackgroundColor?.toColorInt()?.let(::setUserGuidanceBackgroundColor)
        // All four strings are replaced as one object, so any string missing from
        // userGuidanceStrings is stored as null rather than kept from an earlier call.
        jsonConfiguration.userGuidanceStrings?.let { strings ->
            setUserGuidanceStringValues(strings.startScanning, strings.scanning, strings.capturing, strings.processing)
        }
        jsonConfiguration.userGuidanceTextColor?.toColorInt()?.let(::setUserGuidanceTextColor)
        jsonConfiguration.cameraPreviewMode?.toScalingMode()?.let(::setCameraPreviewMode)
    }

    /**
     * Sets the user guidance string values.
     */
    fun setUserGuidanceStringValues(
        startScanning: String? = null,
        scanning: String? = null,
        capturing: String? = null,
        processing: String? = null
    ) {
        // Overwrites the whole group, so passing only some arguments clears the others to null.
        values.put(ConfigurationKey.USER_GUIDANCE_STRING_VALUES.key, UserGuidanceStringValues(startScanning, scanning, capturing, processing))
    }

    /**
     * The text color of the hint string.
     */
    fun setUserGuidanceTextColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.USER_GUIDANCE_TEXT_COLOR.key, color)
    }

    /**
     * Determines which of the device's camera will be used during the capturing.
     */
    fun setCameraModule(cameraModule: CameraFacing) {
        values.put(ConfigurationKey.CAMERA_MODULE.key, cameraModule)
    }

    /**
     * Sets the background color of the camera overlay.
     */
    fun setCameraOverlayColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.CAMERA_OVERLAY_COLOR.key, color)
    }

    /**
     * How the camera preview is fitted in the parent container
     */
    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values.put(ConfigurationKey.CAMERA_PREVIEW_MODE.key, cameraPreviewMode)
    }

    /**
     * Sets the title for the cancel button in the top bar.
     */
    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values.put(ConfigurationKey.CANCEL_BUTTON_TITLE.key, cancelButtonTitle)
    }

    /**
     * Sets the text that is displayed on the button asking user to enable camera access.
     */
    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values.put(ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE.key, enableCameraButtonTitle)
    }

    /**
     * Sets the text that is shown when asking user to enable camera access.
     */
    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values.put(ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT.key, enableCameraExplanationText)
    }

    /**
     * Sets the accent color for the error dialog.
     */
    fun setErrorDialogAccentColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.ERROR_DIALOG_ACCENT_COLOR.key, color)
    }

    /**
     * Sets the error message for the error dialog.
     */
    fun setErrorDialogMessage(message: String) {
        values.put(ConfigurationKey.ERROR_DIALOG_MESSAGE.key, message)
    }

    /**
     * Sets whether the OK button should be filled.
     */
    fun setErrorDialogOkButtonFilled(isFilled: Boolean) {
        values.put(ConfigurationKey.ERROR_DIALOG_OK_BUTTON_FILLED.key, isFilled)
    }

    /**
     * Sets the text color of the filled OK button.
     */
    fun setErrorDialogOkButtonFilledTextColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.ERROR_DIALOG_OK_BUTTON_FILLED_TEXT_COLOR.key, color)
    }

    /**
     * Sets the title for the OK button in the error dialog.
     */
    fun setErrorDialogOkButton(title: String) {
        values.put(ConfigurationKey.ERROR_DIALOG_OK_BUTTON.key, title)
    }

    /**
     * Sets the title for the error dialog.
     */
    fun setErrorDialogTitle(title: String) {
        values.put(ConfigurationKey.ERROR_DIALOG_TITLE.key, title)
    }

    /**
     * Sets the color of the finder lines.
     */
    fun setFinderLineColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.FINDER_LINE_COLOR.key, color)
    }

    /**
     * Sets the width of the finder lines.
     */
    fun setFinderLineWidth(width: Int) {
        // JSON input reaches this setter only after applyJsonConfig has truncated it to an Int.
        values.put(ConfigurationKey.FINDER_LINE_WIDTH.key, width)
    }

    /**
     * Sets whether the flash is enabled.
     */
    fun setFlashEnabled(isEnabled: Boolean) {
        values.put(ConfigurationKey.FLASH_ENABLED.key, isEnabled)
    }

    /**
     * Sets the current interface orientation lock mode
     */
    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        values.put(ConfigurationKey.ORIENTATION_LOCK_MODE.key, cameraOrientationMode)
    }

    /**
     * Sets whether the patient info must be recognised on the medical certificate.
     */
    fun setRecognisePatientInfo(value: Boolean) {
        values.put(ConfigurationKey.RECOGNISE_PATIENT_INFO.key, value)
    }

    /**
     * Sets whether the cropped document image must be returned.
     */
    fun setReturnCroppedDocumentImage(value: Boolean) {
        values.put(ConfigurationKey.RETURN_CROPPED_DOCUMENT_IMAGE.key, value)
    }

    /**
     * Sets whether the finder overlay is displayed in the UI.
     */
    fun setShowFinderOverlay(value: Boolean) {
        values.put(ConfigurationKey.SHOW_FINDER_OVERLAY.key, value)
    }

    /**
     * Sets the background color of the top action bar.
     */
    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key, color)
    }

    /**
     * Sets color of the buttons in the top action bar.
     */
    fun setTopBarButtonsColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key, color)
    }

    /**
     * Sets color of the inactive buttons in the top action bar.
     */
    fun setTopBarButtonsInactiveColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key, color)
    }

    /**
     * Sets whether button captions are uppercase.
     */
    fun setUseButtonsAllCaps(value: Boolean) {
        values.put(ConfigurationKey.USE_BUTTONS_ALL_CAPS.key, value)
    }

    /**
     * Sets the background color of the user guidance.
     */
    fun setUserGuidanceBackgroundColor(@ColorInt color: Int) {
        values.put(ConfigurationKey.USER_GUIDANCE_BACKGROUND_COLOR.key, color)
    }
}

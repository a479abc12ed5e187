package ui.passportconfig

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.nfc.config.NfcScannerJsonConfiguration
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import io.gallero.sdk.ui.view.nfc.BitmapListener
import orientation.CameraOrientationMode
import resources.R
import java.io.Serializable

/**
 * UI configuration for Passport scanner.
 */
class PassportUiConfig {
    /**
     * Keyed by ConfigKey.key strings. Every stored value must be Serializable, and setting a key
     * again overwrites the earlier value.
     */
    internal val values: MutableMap<String, Serializable> = hashMapOf()

    /**
     * Initial value for the flash (torch) of the camera.
     */
    fun setFlashEnabled(value: Boolean) {
        values.put(ConfigKey.FLASH_ENABLED.key, value)
    }

    /**
     * Sets up the UI configuration using the values of the given JSON configuration.
     */
    fun applyJsonConfig(jsonConfig: NfcScannerJsonConfiguration) {

        // Only non-null JSON fields are applied, so values set before this call are kept for any
        // field the JSON omits.
        jsonConfig.cameraModule?.let { setCameraModule(it.toCameraFacing()) }

        // JSON colors are converted to a ColorInt before they are stored.
        jsonConfig.cameraOverlayColor?.let { setCameraOverlayColor(it.toColorInt()) }

        jsonConfig.cancelButtonTitle?.let { setCancelButtonTitle(it) }

        jsonConfig.enableCameraButtonTitle?.let { setEnableCameraButtonTitle(it) }

        jsonConfig.enableCameraExplanationText?.let { setEnableCameraExplanationText(it) }

        jsonConfig.finderLineColor?.let { setFinderLineColor(it.toColorInt()) }

        // The width goes through Double and is truncated toward zero, so 2.7 becomes 2 and -1.5
        // becomes -1.
        jsonConfig.finderLineWidth?.let { setFinderLineWidth(it.toDouble().toInt()) }

        jsonConfig.finderTextHint?.let { setFinderTextHint(it) }

        jsonConfig.finderTextHintColor?.let { setFinderTextHintColor(it.toColorInt()) }

        jsonConfig.flashEnabled?.let { setFlashEnabled(it) }

        // An orientation that toOrientation maps to null is skipped, not stored.
        jsonConfig.orientationLockMode?.toOrientation()?.let { setOrientationLockMode(it) }

        jsonConfig.successBeepEnabled?.let { setSuccessBeepEnabled(it) }

        jsonConfig.topBarBackgroundColor?.let { setTopBarBackgroundColor(it.toColorInt()) }

        // The JSON active color becomes the enabled-state buttons color. The inactive color, the
        // photo save callback and photo storage are never set here, only through their setters.
        jsonConfig.topBarButtonsActiveColor?.let { setTopBarButtonsColor(it.toColorInt()) }

        jsonConfig.useButtonsAllCaps?.let { setUseButtonsAllCaps(it) }

        jsonConfig.scanPassportTitle?.let { setScanPassportTitle(it) }

        jsonConfig.holdOverTheChipTitle?.let { setHoldOverTheChipTitle(it) }

        jsonConfig.downloadingDataTitle?.let { setDownloadingDataTitle(it) }

        jsonConfig.downloadErrorTitle?.let { setDownloadErrorTitle(it) }

        jsonConfig.authenticationErrorTitle?.let { setAuthErrorTitle(it) }

        jsonConfig.chipDisabledErrorTitle?.let { setChipDisabledErrorTitle(it) }

        jsonConfig.noChipErrorTitle?.let { setNoChipErrorTitle(it) }

        jsonConfig.retryButtonTitle?.let { setRetryButtonTitle(it) }

        jsonConfig.progressBarColor?.let { setProgressBarColor(it.toColorInt()) }

        // False leaves any icon set earlier in place; only true stores the back-arrow drawable.
        jsonConfig.replaceCancelButtonWithIcon?.let { replaced ->
            if (replaced) setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
        }

        jsonConfig.cameraPreviewMode?.let { setCameraPreviewMode(it.toScalingMode()) }

    }

    /**
     * Camera module to be used for the scanner.
     */
    fun setCameraModule(cameraModule: CameraFacing) {
        values.put(ConfigKey.CAMERA_MODULE.key, cameraModule)
    }

    /**
     * The color of the camera overlay. ColorInt.
     */
    fun setCameraOverlayColor(@ColorInt color: Int) {
        values.put(ConfigKey.CAMERA_OVERLAY_COLOR.key, color)
    }

    /**
     * The mode to present the camera preview.
     */
    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values.put(ConfigKey.CAMERA_PREVIEW_MODE.key, cameraPreviewMode)
    }

    /**
     * The icon drawable for cancel/navigate back button.
     */
    fun setCancelButtonIcon(@DrawableRes icon: Int) {
        // Only the resource id is stored, not the drawable itself.
        values.put(ConfigKey.CANCEL_BUTTON_ICON.key, icon)
    }

    /**
     * The text of the cancel-button.
     */
    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values.put(ConfigKey.CANCEL_BUTTON_TITLE.key, cancelButtonTitle)
    }

    /**
     * Title of the authentication error.
     */
    fun setAuthErrorTitle(title: String) {
        values.put(ConfigKey.AUTH_ERROR_TITLE.key, title)
    }

    /**
     * Title of the chip disabled error.
     */
    fun setChipDisabledErrorTitle(title: String) {
        values.put(ConfigKey.CHIP_DISABLED_ERROR_TITLE.key, title)
    }

    /**
     * Title of the data downloading error.
     */
    fun setDownloadErrorTitle(title: String) {
        values.put(ConfigKey.DOWNLOAD_ERROR_TITLE.key, title)
    }

    /**
     * Title of the data downloading indicator.
     */
    fun setDownloadingDataTitle(title: String) {
        values.put(ConfigKey.DOWNLOADING_DATA_TITLE.key, title)
    }

    /**
     * Title of the button for enabling the camera.
     */
    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values.put(ConfigKey.ENABLE_CAMERA_BUTTON_TITLE.key, enableCameraButtonTitle)
    }

    /**
     * Explanation text shown when the camera is not available.
     */
    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values.put(ConfigKey.ENABLE_CAMERA_EXPLANATION_TEXT.key, enableCameraExplanationText)
    }

    /**
     * The color of the finder line. ColorInt.
     */
    fun setFinderLineColor(@ColorInt color: Int) {
        values.put(ConfigKey.FINDER_LINE_COLOR.key, color)
    }

    /**
     * The width of the finder line.
     */
    fun setFinderLineWidth(width: Int) {
        values.put(ConfigKey.FINDER_LINE_WIDTH.key, width)
    }

    /**
     * Hint text to be displayed on the UI while scanning.
     */
    fun setFinderTextHint(finderTextHint: String) {
        values.put(ConfigKey.FINDER_TEXT_HINT.key, finderTextHint)
    }

    /**
     * The color of the text hint on the UI while scanning. ColorInt.
     */
    fun setFinderTextHintColor(@ColorInt color: Int) {
        values.put(ConfigKey.FINDER_TEXT_HINT_COLOR.key, color)
    }

    /**
     * Sets the title that asks to hold the device over the chip.
     */
    fun setHoldOverTheChipTitle(title: String) {
        values.put(ConfigKey.HOLD_OVER_THE_CHIP_TITLE.key, title)
    }

    /**
     * Title of the error shown when no chip is found.
     */
    fun setNoChipErrorTitle(title: String) {
        values.put(ConfigKey.NO_CHIP_ERROR_TITLE.key, title)
    }

    /**
     * The orientation lock mode of the scanner.
     */
    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        values.put(ConfigKey.ORIENTATION_LOCK_MODE.key, cameraOrientationMode)
    }

    /**
     * Sets a custom callback class to receive the passport photo (see also [BitmapListener]).
     */
    fun setPassportPhotoSaveCallback(clazz: Class<out BitmapListener>) {
        // The class is stored rather than a listener instance, so the entry stays Serializable.
        values.put(ConfigKey.PASSPORT_PHOTO_SAVE_CALLBACK.key, clazz)
    }

    /**
     * Color of the progress bar. ColorInt.
     */
    fun setProgressBarColor(@ColorInt color: Int) {
        values.put(ConfigKey.PROGRESS_BAR_COLOR.key, color)
    }

    /**
     * Title of the retry button.
     */
    fun setRetryButtonTitle(title: String) {
        values.put(ConfigKey.RETRY_BUTTON_TITLE.key, title)
    }

    /**
     * Sets the title of the passport scanning screen.
     */
    fun setScanPassportTitle(title: String) {
        values.put(ConfigKey.SCAN_PASSPORT_TITLE.key, title)
    }

    /**
     * Sets whether the photo image should be saved in the storage.
     */
    fun setShouldSavePhotoImageInStorage(value: Boolean) {
        values.put(ConfigKey.SHOULD_SAVE_PHOTO_IMAGE_IN_STORAGE.key, value)
    }

    /**
     * Color for the top navigation bar background. ColorInt.
     */
    fun setTopBarBackgroundColor(@ColorInt value: Int) {
        values.put(ConfigKey.TOP_BAR_BACKGROUND_COLOR.key, value)
    }

    /**
     * Color for the top navigation bar buttons (enabled state). ColorInt.
     */
    fun setTopBarButtonsColor(@ColorInt value: Int) {
        values.put(ConfigKey.TOP_BAR_BUTTONS_COLOR.key, value)
    }

    /**
     * Color for the top navigation bar buttons (disabled state). ColorInt.
     */
    fun setTopBarButtonsInactiveColor(@ColorInt value: Int) {
        values.put(ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key, value)
    }

    /**
     * Sets whether the success beep sound is enabled.
     */
    fun setSuccessBeepEnabled(value: Boolean) {
        values.put(ConfigKey.SUCCESS_BEEP_ENABLED.key, value)
    }

    /**
     * Set whether all buttons texts should have ALL-CAPS.
     */
    fun setUseButtonsAllCaps(value: Boolean) {
        values.put(ConfigKey.USE_BUTTONS_ALL_CAPS.key, value)
    }

    /**
     * Because the companion is named Factory, Java callers reach it as
     * PassportUiConfig.Factory.fromJson.
     */
    companion object Factory {

        /**
         * Creates an instance of [PassportUiConfig] from a JSON string.

         * @param input a passport UI config in JSON format.
         *
         * @return the new instance of [PassportUiConfig].
         */
        fun fromJson(input : String): PassportUiConfig {
            val nfcJsonConfig = GsonHelper.prepareGson().fromJson(input, NfcScannerJsonConfiguration::class.java)

            // The config starts empty, so only fields present in the JSON end up in values.
            return PassportUiConfig().apply {
                applyJsonConfig(nfcJsonConfig)
            }
        }
    }
}

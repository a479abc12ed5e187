/*
 * Collects license plate scanner settings as a flat map from ConfigurationKey strings to
 * Serializable values, filled by the typed setters, from a JSON string, or both. fromJson parses
 * text into LicensePlateScannerJsonConfiguration with the Gson from GsonHelper. applyJsonConfig
 * then converts each present field (colour strings to ints, numbers to Int or Long, names to
 * enums) and passes it to the matching setter. Every setter only puts one entry, so a later call
 * for the same key replaces the earlier value. Nothing is ever removed, so whichever call writes a
 * key last wins.
 */
package io.gallero.sdk.ui.view.licenseplate.configuration

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import app.config.licenseplate.ScanStrategy
import app.licenseplate.LicensePlateScannerJsonConfiguration
import app.licenseplate.toPlateType
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import resources.R
import orientation.CameraOrientationMode
import java.io.Serializable

class LicensePlateConfiguration {
    /**
     * Values keep the type their setter wrote: Int for colours, widths and icons, plus Boolean,
     * Long, String or enum values. A reader must therefore cast to that type, and a key stays
     * absent until its setter runs.
     */
    val values: MutableMap<String, Serializable> = HashMap()

    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key] = color
    }

    fun setTopBarButtonsColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] = color
    }

    fun setTopBarButtonsInactiveColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] = color
    }

    fun setUseButtonsAllCaps(useButtonsAllCaps: Boolean) {
        values[ConfigurationKey.USE_BUTTONS_ALL_CAPS.key] = useButtonsAllCaps
    }

    /**
     * Each field is applied only when non-null, so a property missing from the JSON leaves any
     * existing entry in place instead of clearing it.
     */
    fun applyJsonConfig(jsonConfig: LicensePlateScannerJsonConfiguration) {
        jsonConfig.cameraModule?.let { setCameraModule(it.toCameraFacing()) }
        jsonConfig.cameraOverlayColor?.let { setCameraOverlayColor(it.toColorInt()) }
        jsonConfig.cancelButtonTitle?.let { setCancelButtonTitle(it) }
        jsonConfig.enableCameraButtonTitle?.let { setEnableCameraButtonTitle(it) }
        jsonConfig.enableCameraExplanationText?.let { setEnableCameraExplanationText(it) }
        jsonConfig.finderLineColor?.let { setFinderLineColor(it.toColorInt()) }
        // Going through Double and then toInt truncates toward zero, so a width of 2.7 is stored
        // as 2.
        jsonConfig.finderLineWidth?.let { setFinderLineWidth(it.toDouble().toInt()) }
        jsonConfig.finderTextHint?.let { setFinderTextHint(it) }
        jsonConfig.finderTextHintColor?.let { setFinderTextHintColor(it.toColorInt()) }
        jsonConfig.flashEnabled?.let { setFlashEnabled(it) }
        // The conversion can itself yield null, and then no orientation entry is written.
        jsonConfig.orientationLockMode?.toOrientation()?.let { setOrientationLockMode(it) }
        jsonConfig.topBarBackgroundColor?.let { setTopBarBackgroundColor(it.toColorInt()) }
        // The JSON name topBarButtonsActiveColor is stored under TOP_BAR_BUTTONS_COLOR, whose key
        // is topBarButtonsColor.
        jsonConfig.topBarButtonsActiveColor?.let { setTopBarButtonsColor(it.toColorInt()) }
        jsonConfig.topBarButtonsInactiveColor?.let { setTopBarButtonsInactiveColor(it.toColorInt()) }
        jsonConfig.minNumberOfRequiredFramesWithEqualRecognitionResult?.let { setMinEqualFramesResultsCount(it.toInt()) }
        jsonConfig.maximumNumberOfAccumulatedFrames?.let { setMaximumNumberOfAccumulatedFrames(it.toInt()) }
        jsonConfig.useButtonsAllCaps?.let { setUseButtonsAllCaps(it) }
        jsonConfig.significantShakeDelay?.let { setSignificantShakeDelay(it.toLong()) }
        jsonConfig.scanStrategy?.let { setScanStrategy(it.toPlateType()) }
        jsonConfig.confirmationDialogTitle?.let { setConfirmationDialogTitle(it) }
        jsonConfig.confirmationDialogMessage?.let { setConfirmationDialogMessage(it) }
        jsonConfig.confirmationDialogConfirmButtonTitle?.let { setConfirmationDialogConfirmButtonTitle(it) }
        jsonConfig.confirmationDialogRetryButtonTitle?.let { setConfirmationDialogRetryButtonTitle(it) }
        jsonConfig.confirmationDialogAccentColor?.let { setConfirmationDialogAccentColor(it.toColorInt()) }
        jsonConfig.confirmationDialogConfirmButtonFilled?.let { setConfirmationDialogConfirmButtonFilled(it) }
        jsonConfig.confirmationDialogConfirmButtonFilledTextColor?.let { setConfirmationDialogConfirmButtonFilledTextColor(it.toColorInt()) }
        // Only true stores an icon, the bundled gallero_arrow_back_24 drawable; false writes
        // nothing and does not remove an icon set earlier.
        jsonConfig.replaceCancelButtonWithIcon?.let {
            if (it) {
                setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
            }
        }
        jsonConfig.cameraPreviewMode?.let { setCameraPreviewMode(it.toScalingMode()) }
    }

    fun setCameraModule(cameraModule: CameraFacing) {
        values[ConfigurationKey.CAMERA_MODULE.key] = cameraModule
    }

    fun setCameraOverlayColor(@ColorInt color: Int) {
        values[ConfigurationKey.CAMERA_OVERLAY_COLOR.key] = color
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values[ConfigurationKey.CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
    }

    /**
     * The drawable resource id is stored as an Int. The cancel title is not cleared, so the title
     * and the icon can both be present in values.
     */
    fun setCancelButtonIcon(@DrawableRes icon: Int) {
        values[ConfigurationKey.CANCEL_BUTTON_ICON.key] = icon
    }

    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values[ConfigurationKey.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    fun setConfirmationDialogAccentColor(@ColorInt color: Int) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_ACCENT_COLOR.key] = color
    }

    fun setConfirmationDialogConfirmButtonFilled(confirmButtonFilled: Boolean) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED.key] = confirmButtonFilled
    }

    fun setConfirmationDialogConfirmButtonFilledTextColor(@ColorInt color: Int) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED_TEXT_COLOR.key] = color
    }

    fun setConfirmationDialogConfirmButtonTitle(confirmButton: String) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_CONFIRM_BUTTON_TITLE.key] = confirmButton
    }

    fun setConfirmationDialogMessage(message: String) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_MESSAGE.key] = message
    }

    fun setConfirmationDialogRetryButtonTitle(retryButton: String) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_RETRY_BUTTON_TITLE.key] = retryButton
    }

    fun setConfirmationDialogTitle(title: String) {
        values[ConfigurationKey.CONFIRMATION_DIALOG_TITLE.key] = title
    }

    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values[ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }

    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values[ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
    }

    fun setFinderLineColor(@ColorInt color: Int) {
        values[ConfigurationKey.FINDER_LINE_COLOR.key] = color
    }

    fun setFinderLineWidth(@Px width: Int) {
        values[ConfigurationKey.FINDER_LINE_WIDTH.key] = width
    }

    fun setFinderTextHint(finderTextHint: String) {
        values[ConfigurationKey.FINDER_TEXT_HINT.key] = finderTextHint
    }

    fun setFinderTextHintColor(@ColorInt color: Int) {
        values[ConfigurationKey.FINDER_TEXT_HINT_COLOR.key] = color
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        values[ConfigurationKey.FLASH_ENABLED.key] = flashEnabled
    }

    fun setMaximumNumberOfAccumulatedFrames(frames: Int) {
        values[ConfigurationKey.MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES.key] = frames
    }

    fun setMinEqualFramesResultsCount(count: Int) {
        values[ConfigurationKey.MIN_EQUAL_FRAMES_RESULTS_COUNT.key] = count
    }

    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        values[ConfigurationKey.ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }

    fun setScanStrategy(scanStrategy: ScanStrategy) {
        values[ConfigurationKey.SCAN_STRATEGY.key] = scanStrategy
    }

    /**
     * Stored as a Long, unlike the Int frame counts, so readers must cast this entry to Long.
     */
    fun setSignificantShakeDelay(delay: Long) {
        values[ConfigurationKey.SIGNIFICANT_SHAKE_DELAY.key] = delay
    }

    companion object {
        /**
         * Returns a new instance holding entries only for the fields present in json; setters
         * called on the result afterwards overwrite those entries. Malformed JSON surfaces as the
         * exception thrown by Gson's fromJson.
         */
        fun fromJson(json: String): LicensePlateConfiguration {
            val jsonConfig = GsonHelper
                .prepareGson()
                .fromJson(json, LicensePlateScannerJsonConfiguration::class.java)
            return LicensePlateConfiguration().apply { applyJsonConfig(jsonConfig) }
        }
    }
}

/*
 * Collects scanner settings in a map keyed by ConfigurationKey strings. Values arrive through the
 * public setters or through fromJson. fromJson parses the input with Gson into a
 * TextDataScannerJsonConfiguration and hands it to applyJsonConfig, which calls the matching
 * setter for each field present. Some values are converted on the way in: colors through
 * toColorInt, numbers to Int and languages to tag strings. The resulting map is read through
 * getValues.
 */
package io.gallero.sdk.ui.view.generictext.configuration

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import java.io.Serializable
import common.model.OcrLanguage
import orientation.CameraOrientationMode
import resources.R
import app.scanner.text.TextDataScannerJsonConfiguration

class GenericTextConfiguration {

    /**
     * Each setter overwrites its own key, so the last call for a setting wins; keys never set stay
     * absent rather than holding a default.
     */
    private val values: MutableMap<String, Serializable> = HashMap()

    companion object {
        // Gson parse errors reach the caller, and the returned instance holds only the fields the
        // JSON supplied.
        fun fromJson(input: String): GenericTextConfiguration {
            val jsonConfig = GsonHelper.prepareGson()
                .fromJson(input, TextDataScannerJsonConfiguration::class.java)

            return GenericTextConfiguration().also {
                it.applyJsonConfig(jsonConfig)
            }
        }
    }

    /**
     * Returns the backing map itself under a read-only type, so setter calls made later are
     * visible to whoever holds it.
     */
    internal fun getValues(): Map<String, Serializable> {
        return values
    }

    /**
     * Null fields leave their keys untouched, so applying a second JSON config layers over the
     * first instead of resetting it.
     */
    internal fun applyJsonConfig(jsonConfig: TextDataScannerJsonConfiguration) {
        jsonConfig.cameraModule?.let { setCameraModule(it.toCameraFacing()) }
        jsonConfig.cameraOverlayColor?.let { setCameraOverlayColor(it.toColorInt()) }
        jsonConfig.cancelButtonTitle?.let { setCancelButtonTitle(it) }
        jsonConfig.enableCameraButtonTitle?.let { setEnableCameraButtonTitle(it) }
        jsonConfig.enableCameraExplanationText?.let { setEnableCameraExplanationText(it) }
        jsonConfig.finderLineColor?.let { setFinderLineColor(it.toColorInt()) }
        // Converting through Double truncates toward zero, so a width of 2.7 is stored as 2.
        jsonConfig.finderLineWidth?.let { setFinderLineWidth(it.toDouble().toInt()) }
        jsonConfig.finderTextHintColor?.let { setFinderTextHintColor(it.toColorInt()) }
        jsonConfig.flashEnabled?.let { setFlashEnabled(it) }
        // A mode that toOrientation cannot map yields null and is skipped, which keeps any earlier
        // lock mode.
        jsonConfig.orientationLockMode?.let { orientationLockMode ->
            val orientation = orientationLockMode.toOrientation()
            orientation?.let { setOrientationLockMode(it) }
        }
        jsonConfig.topBarBackgroundColor?.let { setTopBarBackgroundColor(it.toColorInt()) }
        jsonConfig.topBarButtonsActiveColor?.let { setTopBarButtonsColor(it.toColorInt()) }
        jsonConfig.topBarButtonsInactiveColor?.let { setTopBarButtonsInactiveColor(it.toColorInt()) }
        jsonConfig.wordBoxHighlightColor?.let { setWordBoxHighlightColor(it.toColorInt()) }
        jsonConfig.wordBoxHighlightEnabled?.let { setWordBoxHighlightEnabled(it) }
        jsonConfig.minimumNumberOfRequiredFramesWithEqualRecognitionResult?.let {
            setMinimumNumberOfRequiredFramesWithEqualRecognitionResult(it.toInt())
        }
        jsonConfig.maximumNumberOfAccumulatedFrames?.let {
            setMaximumNumberOfAccumulatedFrames(it.toInt())
        }
        jsonConfig.supportedLanguages?.let {
            // Unrecognized tags are dropped and duplicates collapse in the set, so a list made
            // only of unknown tags stores an empty array.
            setSupportedLanguages(it.mapNotNull { tag -> OcrLanguage.fromLanguageTag(tag) }.toSet())
        }
        // A number such as 1920.0 becomes 1920 by way of Long; a value beyond the Int range keeps
        // only the low 32 bits of the Long.
        jsonConfig.ocrResolutionLimit?.let { setOcrResolutionLimit(it.toLong().toInt()) }
        jsonConfig.useButtonsAllCaps?.let { setUseButtonsAllCaps(it) }
        // Only true has an effect, setting the bundled back-arrow icon; false does not remove an
        // icon that is already set.
        jsonConfig.replaceCancelButtonWithIcon?.let {
            if (it) {
                setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
            }
        }
        jsonConfig.cameraPreviewMode?.let {
            setCameraPreviewMode(it.toScalingMode())
        }
    }

    /**
     * The value goes into the map as it is, and the map's Serializable value type requires
     * CameraFacing to be Serializable.
     */
    fun setCameraModule(cameraModule: CameraFacing) {
        values.put(ConfigurationKey.CAMERA_MODULE.key, cameraModule)
    }

    fun setCameraOverlayColor(@ColorInt cameraOverlayColor: Int) {
        values.put(ConfigurationKey.CAMERA_OVERLAY_COLOR.key, Integer.valueOf(cameraOverlayColor))
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values.put(ConfigurationKey.CAMERA_PREVIEW_MODE.key, cameraPreviewMode)
    }

    /**
     * Stores the resource id number, not a loaded drawable.
     */
    fun setCancelButtonIcon(@DrawableRes cancelButtonIcon: Int) {
        values.put(ConfigurationKey.CANCEL_BUTTON_ICON.key, cancelButtonIcon)
    }

    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values.put(ConfigurationKey.CANCEL_BUTTON_TITLE.key, cancelButtonTitle)
    }

    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values.put(ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE.key, enableCameraButtonTitle)
    }

    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values.put(
            ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT.key,
            enableCameraExplanationText
        )
    }

    fun setFinderLineColor(@ColorInt finderLineColor: Int) {
        values.put(ConfigurationKey.FINDER_LINE_COLOR.key, finderLineColor)
    }

    fun setFinderLineWidth(@Dimension finderLineWidth: Int) {
        values.put(ConfigurationKey.FINDER_LINE_WIDTH.key, finderLineWidth)
    }

    fun setFinderTextHintColor(@ColorInt finderTextHintColor: Int) {
        values.put(ConfigurationKey.FINDER_TEXT_HINT_COLOR.key, finderTextHintColor)
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        values.put(ConfigurationKey.FLASH_ENABLED.key, flashEnabled)
    }

    fun setMaximumNumberOfAccumulatedFrames(maximumNumberOfAccumulatedFrames: Int) {
        values.put(
            ConfigurationKey.MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES.key,
            maximumNumberOfAccumulatedFrames
        )
    }

    fun setMinimumNumberOfRequiredFramesWithEqualRecognitionResult(
        minimumNumberOfRequiredFramesWithEqualRecognitionResult: Int
    ) {
        values.put(
            ConfigurationKey.MINIMUM_NUMBER_OF_REQUIRED_FRAMES_WITH_EQUAL_RECOGNITION_RESULT.key,
            minimumNumberOfRequiredFramesWithEqualRecognitionResult
        )
    }

    fun setOcrResolutionLimit(@Dimension ocrResolutionLimit: Int) {
        values.put(ConfigurationKey.OCR_RESOLUTION_LIMIT.key, ocrResolutionLimit)
    }

    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        values.put(ConfigurationKey.ORIENTATION_LOCK_MODE.key, cameraOrientationMode)
    }

    /**
     * Stored as an Array<String> of each language's ocrBlobLanguageTag, in the set's iteration
     * order; an empty set stores an empty array.
     */
    fun setSupportedLanguages(supportedLanguages: Set<OcrLanguage>) {
        values.put(
            ConfigurationKey.SUPPORTED_LANGUAGES.key,
            supportedLanguages.map { it.ocrBlobLanguageTag }.toTypedArray()
        )
    }

    fun setTopBarBackgroundColor(@ColorInt topBarBackgroundColor: Int) {
        values.put(ConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key, topBarBackgroundColor)
    }

    fun setTopBarButtonsColor(@ColorInt topBarButtonsColor: Int) {
        values.put(ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key, topBarButtonsColor)
    }

    fun setTopBarButtonsInactiveColor(@ColorInt topBarButtonsInactiveColor: Int) {
        values.put(ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key, topBarButtonsInactiveColor)
    }

    fun setUseButtonsAllCaps(useButtonsAllCaps: Boolean) {
        values.put(ConfigurationKey.USE_BUTTONS_ALL_CAPS.key, useButtonsAllCaps)
    }

    fun setWordBoxHighlightColor(@ColorInt wordBoxHighlightColor: Int) {
        values.put(ConfigurationKey.WORDBOX_HIGHLIGHT_COLOR.key, wordBoxHighlightColor)
    }

    /**
     * Independent of setWordBoxHighlightColor, so a color may be stored while highlighting stays
     * disabled.
     */
    fun setWordBoxHighlightEnabled(wordBoxHighlightEnabled: Boolean) {
        values.put(ConfigurationKey.WORDBOX_HIGHLIGHT_ENABLED.key, wordBoxHighlightEnabled)
    }
}

package io.gallero.sdk.ui.view.camera.configuration

import app.accessibility.toCameraConfig
import app.accessibility.DocumentScannerJsonConfiguration
import android.os.Build
import android.view.KeyEvent
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import orientation.CameraOrientationMode
import app.imaging.FilterType
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.persistence.PageProcessor
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

/**
 * Set of available parameters to configure the UI and behaviour of
 * the camera screen.
 */
@Suppress("DuplicatedCode")
class CameraViewConfiguration {

    /**
     * The companion is named Factory, so Java callers reach the parser as
     * CameraViewConfiguration.Factory.fromJson.
     */
    companion object Factory {
        /**
         * Builds a new configuration from a JSON string. Malformed JSON makes Gson throw before
         * any value is stored, so callers either get a fully applied configuration or an
         * exception.
         */
        fun fromJson(input: String): CameraViewConfiguration {
            // Field names and type adapters follow whatever Gson setup GsonHelper returns;
            // applyJsonConfig only sees the decoded object.
            val gson = GsonHelper.prepareGson()
            val jsonConfig = gson.fromJson(input, DocumentScannerJsonConfiguration::class.java)

            // A fresh instance starts with an empty map, so the result holds only the keys the
            // JSON actually supplied.
            val configuration = CameraViewConfiguration()
            // Fields that are missing or null in the JSON are skipped inside applyJsonConfig, so
            // no key is written for them.
            configuration.applyJsonConfig(jsonConfig)

            return configuration
        }
    }

    /**
     * The map is public and mutable, so any holder of the configuration can read or replace
     * entries directly. Every stored value must be Serializable, and Int, Boolean, String, Float,
     * Double and Long values are boxed on insertion.
     */
    val values: MutableMap<String, Serializable> = HashMap()

    //region Basic Configurations

    fun setCameraModule(cameraModule: CameraFacing) {
        values[ConfigurationKey.CAMERA_MODULE.key] = cameraModule
    }

    fun setMultiPageEnabled(multiPageEnabled: Boolean) {
        values[ConfigurationKey.MULTI_PAGE_ENABLED.key] = multiPageEnabled
    }

    fun setMultiPageButtonHidden(multiPageButtonHidden: Boolean) {
        values[ConfigurationKey.MULTI_PAGE_BUTTON_HIDDEN.key] = multiPageButtonHidden
    }

    fun setMultiPageButtonTitle(multiPageButtonTitle: String) {
        values[ConfigurationKey.MULTI_PAGE_BUTTON_TITLE.key] = multiPageButtonTitle
    }

    fun setPageCounterButtonTitle(pageCounterButtonTitle: String) {
        values[ConfigurationKey.PAGE_COUNTER_BUTTON_TITLE.key] = pageCounterButtonTitle
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values[ConfigurationKey.CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
    }

    /**
     * The count is stored as given, with no range check, so zero or negative values reach the map
     * unchanged.
     */
    fun setMaxNumberOfPages(maxNumberOfPages: Int) {
        values[ConfigurationKey.MAX_NUMBER_OF_PAGES.key] = maxNumberOfPages
    }

    fun setImageFilterType(imageFilterType: FilterType) {
        values[ConfigurationKey.IMAGE_FILTER_TYPE.key] = imageFilterType
    }

    //endregion

    //region Polygon Configurations

    fun setPolygonBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_BACKGROUND_COLOR.key] = color
    }

    fun setPolygonColor(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_COLOR.key] = color
    }

    fun setPolygonLineWidth(@Px lineWidth: Int) {
        values[ConfigurationKey.POLYGON_LINE_WIDTH.key] = lineWidth
    }

    fun setPolygonBackgroundColorOk(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_BACKGROUND_COLOR_OK.key] = color
    }

    fun setPolygonColorOk(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_COLOR_OK.key] = color
    }

    //endregion

    //region Hint view texts Configurations

    fun setTextHintOk(textHintDontMove: String) {
        // Despite the parameter name, the text is stored under TEXT_HINT_OK, and applyJsonConfig
        // fills it from textHintOK.
        values[ConfigurationKey.TEXT_HINT_OK.key] = textHintDontMove
    }

    fun setTextHintBadAspectRatio(textHintBadAspectRatio: String) {
        values[ConfigurationKey.TEXT_HINT_BAD_ASPECT_RATIO.key] = textHintBadAspectRatio
    }

    /**
     * Writes the TEXT_HINT_BAD_ANGLES key even though the method name drops the word Hint;
     * applyJsonConfig routes the JSON textHintBadAngles field here.
     */
    fun setTextBadAngles(textBadAngles: String) {
        values[ConfigurationKey.TEXT_HINT_BAD_ANGLES.key] = textBadAngles
    }

    fun setTextHintTooDark(textHintTooDark: String) {
        values[ConfigurationKey.TEXT_HINT_TOO_DARK.key] = textHintTooDark
    }

    fun setTextHintTooNoisy(textHintTooNoisy: String) {
        values[ConfigurationKey.TEXT_HINT_TOO_NOISY.key] = textHintTooNoisy
    }

    fun setTextHintNothingDetected(textHintNothingDetected: String) {
        values[ConfigurationKey.TEXT_HINT_NOTHING_DETECTED.key] = textHintNothingDetected
    }

    fun setTextHintTooSmall(textHintTooSmall: String) {
        values[ConfigurationKey.TEXT_HINT_TOO_SMALL.key] = textHintTooSmall
    }

    //endregion

    //region AutoSnapping Configurations

    fun setAutoSnappingEnabled(autoSnappingEnabled: Boolean) {
        values[ConfigurationKey.AUTO_SNAPPING_ENABLED.key] = autoSnappingEnabled
    }

    /**
     * Unlike setImageScale, the sensitivity is stored unclamped, so the caller must keep it within
     * whatever range the consumer expects.
     */
    fun setAutoSnappingSensitivity(sensitivity: Float) {
        values[ConfigurationKey.AUTO_SNAPPING_SENSITIVITY.key] = sensitivity
    }

    //endregion

    //region Colors

    fun setCameraBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.CAMERA_BACKGROUND_COLOR.key] = color
    }

    fun setPolygonProgressColor(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_PROGRESS_COLOR.key] = color
    }

    fun setPolygonProgressLineWidth(@Px lineWidth: Int) {
        values[ConfigurationKey.POLYGON_PROGRESS_LINE_WIDTH.key] = lineWidth
    }

    fun setPolygonProgressEnabled(polygonProgressEnabled: Boolean) {
        values[ConfigurationKey.POLYGON_PROGRESS_ENABLED.key] = polygonProgressEnabled
    }

    fun setPolygonDrawShadows(polygonDrawShadows: Boolean) {
        values[ConfigurationKey.POLYGON_DRAW_SHADOWS.key] = polygonDrawShadows
    }

    fun setUserGuidanceBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.USER_GUIDANCE_BACKGROUND_COLOR.key] = color
    }

    fun setUserGuidanceTextColor(@ColorInt color: Int) {
        values[ConfigurationKey.USER_GUIDANCE_TEXT_COLOR.key] = color
    }

    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key] = color
    }

    fun setTopBarButtonsActiveColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BUTTONS_ACTIVE_COLOR.key] = color
    }

    fun setTopBarButtonsInactiveColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] = color
    }

    fun setBottomBarBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.BOTTOM_BAR_BACKGROUND_COLOR.key] = color
    }

    fun setBottomBarButtonsColor(@ColorInt color: Int) {
        values[ConfigurationKey.BOTTOM_BAR_BUTTONS_COLOR.key] = color
    }

    /**
     * The radius belongs to the polygon group but sits with the colours; applyJsonConfig fills it
     * from polygonCornerRadius.
     */
    fun setPolygonCornerRadius(@Px radius: Int) {
        values[ConfigurationKey.POLYGON_CORNER_RADIUS.key] = radius
    }

    fun setShutterButtonManualOuterColor(@ColorInt color: Int) {
        values[ConfigurationKey.SHUTTER_BUTTON_MANUAL_OUTER_COLOR.key] = color
    }

    fun setShutterButtonManualInnerColor(@ColorInt color: Int) {
        values[ConfigurationKey.SHUTTER_BUTTON_MANUAL_INNER_COLOR.key] = color
    }

    fun setShutterButtonAutoOuterColor(@ColorInt color: Int) {
        values[ConfigurationKey.SHUTTER_BUTTON_AUTO_OUTER_COLOR.key] = color
    }

    fun setShutterButtonAutoInnerColor(@ColorInt color: Int) {
        values[ConfigurationKey.SHUTTER_BUTTON_AUTO_INNER_COLOR.key] = color
    }

    /**
     * Hiding the shutter button is a separate Boolean key and does not remove the four shutter
     * colour entries.
     */
    fun setShutterButtonHidden(shutterButtonHidden: Boolean) {
        values[ConfigurationKey.SHUTTER_BUTTON_HIDDEN.key] = shutterButtonHidden
    }

    //endregion

    //region Titles

    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values[ConfigurationKey.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    fun setAutoSnappingButtonTitle(autoSnappingButtonTitle: String) {
        values[ConfigurationKey.AUTO_SNAPPING_BUTTON_TITLE.key] = autoSnappingButtonTitle
    }

    fun setFlashButtonTitle(flashButtonTitle: String) {
        values[ConfigurationKey.FLASH_BUTTON_TITLE.key] = flashButtonTitle
    }

    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values[ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }

    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values[ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
    }

    fun setUseButtonsAllCaps(useButtonsAllCaps: Boolean) {
        values[ConfigurationKey.USE_BUTTONS_ALL_CAPS.key] = useButtonsAllCaps
    }

    //endregion

    //region Other

    fun setForceUserGuidance(forceUserGuidance: Boolean) {
        // applyJsonConfig never calls this setter, so the flag is set only by direct calls. The
        // same holds for setForceMaxSnappingSize, setImageFilterType, setPolygonDrawShadows,
        // setShutterSoundEnabled, setHardwareSnapButton and setDelayAfterFocusCompleteMs.
        values[ConfigurationKey.FORCE_USER_GUIDANCE.key] = forceUserGuidance
    }

    fun setIgnoreBadAspectRatio(ignoreBadAspectRatio: Boolean) {
        values[ConfigurationKey.IGNORE_BAD_ASPECT_RATIO.key] = ignoreBadAspectRatio
    }

    fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean) {
        values[ConfigurationKey.FORCE_MAX_SNAPPING_SIZE.key] = forceMaxSnappingSize
    }

    /** Stores the scale clamped to the range 0..1. */
    fun setImageScale(scale: Float) {
        // Worked example: 1.5 becomes max(0, 1.5) = 1.5 and then min(1.5, 1) = 1.0, while -0.2
        // becomes 0.0. A NaN input passes through both calls and is stored as NaN.
        values[ConfigurationKey.IMAGE_SCALE.key] = min(max(0.0f, scale), 1.0f)
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        values[ConfigurationKey.FLASH_ENABLED.key] = flashEnabled
    }

    fun setFlashButtonHidden(flashButtonHidden: Boolean) {
        values[ConfigurationKey.FLASH_BUTTON_HIDDEN.key] = flashButtonHidden
    }

    fun setAutoSnappingButtonHidden(autoSnappingButtonHidden: Boolean) {
        values[ConfigurationKey.AUTO_SNAPPING_BUTTON_HIDDEN.key] = autoSnappingButtonHidden
    }

    /**
     * Angle and size scores are stored as Double with no range check.
     */
    fun setAcceptedAngleScore(score: Double) {
        values[ConfigurationKey.ACCEPTED_ANGLE_SCORE.key] = score
    }

    fun setAcceptedSizeScore(score: Double) {
        values[ConfigurationKey.ACCEPTED_SIZE_SCORE.key] = score
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun setShutterSoundEnabled(shutterSoundEnabled: Boolean) {
        values[ConfigurationKey.SHUTTER_SOUND_ENABLED.key] = shutterSoundEnabled
    }

    fun setDocumentImageSizeLimit(height: Int, width: Int) {
        // The parameters arrive height first, but the Size is built with width first. Swapping the
        // argument order at any call site, including the one in applyJsonConfig, would transpose
        // the limit.
        values[ConfigurationKey.DOCUMENT_IMAGE_SIZE_LIMIT.key] = PageProcessor.Configuration.Size(width, height)
    }

    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        values[ConfigurationKey.ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }

    /**
     * Set Hardware Snap Button default is: key code 25 [ KeyEvent.KEYCODE_VOLUME_DOWN ]
     */
    fun setHardwareSnapButton(hardwareSnapButton: Int = KeyEvent.KEYCODE_VOLUME_DOWN) {
        // Calling this with no argument stores KeyEvent.KEYCODE_VOLUME_DOWN. Any Int is accepted,
        // with no check that it is a real key code.
        values[ConfigurationKey.HARDWARE_SNAP_BUTTON.key] = hardwareSnapButton
    }

    fun setAccessibilityConfiguration(accessibilityConfiguration: DocumentScannerAccessibilityConfiguration) {
        // The stored object must itself be Serializable, because the map's value type is
        // Serializable.
        values[ConfigurationKey.ACCESSIBILITY_CONFIGURATION.key] = accessibilityConfiguration
    }

    /**
     * The delay is read as milliseconds and stored as a Long, with no check for negative values.
     */
    fun setDelayAfterFocusCompleteMs(ms: Long) {
        values[ConfigurationKey.DELAY_AFTER_FOCUS_COMPLETE_MS.key] = ms
    }

    //endregion

    //region Application

    fun applyJsonConfig(jsonConfig: DocumentScannerJsonConfiguration) {
        // Basic Configurations
        jsonConfig.cameraModule?.let { this.setCameraModule(it.toCameraFacing()) }
        // Every block in applyJsonConfig uses ?.let, so a null field writes nothing and keeps any
        // value already in the map. Applying JSON on top of earlier setter calls therefore
        // overrides only the keys the JSON provides.
        jsonConfig.multiPageEnabled?.let { this.setMultiPageEnabled(it) }
        jsonConfig.multiPageButtonTitle?.let { this.setMultiPageButtonTitle(it) }
        jsonConfig.multiPageButtonHidden?.let { this.setMultiPageButtonHidden(it) }
        jsonConfig.pageCounterButtonTitle?.let { this.setPageCounterButtonTitle(it) }
        jsonConfig.cameraPreviewMode?.let {
            this.setCameraPreviewMode(
                it.toScalingMode()
            )
        }
        jsonConfig.maxNumberOfPages?.let {
            // The page count is narrowed to Int before storage, so any fractional part is lost.
            this.setMaxNumberOfPages(it.toInt())
        }
        // The number is narrowed to Float and then clamped by setImageScale, so a JSON imageScale
        // of 2 is stored as 1.0.
        jsonConfig.imageScale?.let { this.setImageScale(it.toDouble().toFloat()) }

        // Polygon Configurations
        jsonConfig.polygonBackgroundColor?.let {
            this.setPolygonBackgroundColor(
                it.toColorInt()
            )
        }
        jsonConfig.polygonColor?.let { this.setPolygonColor(it.toColorInt()) }
        jsonConfig.polygonLineWidth?.let { this.setPolygonLineWidth(it.toDouble().toInt()) }
        jsonConfig.polygonCornerRadius?.let {
            this.setPolygonCornerRadius(
                it.toDouble().toInt()
            )
        }
        jsonConfig.polygonBackgroundColorOK?.let {
            this.setPolygonBackgroundColorOk(
                it.toColorInt()
            )
        }
        // The OK variants feed separate keys from the plain polygon colours, so both colour pairs
        // can be configured at the same time.
        jsonConfig.polygonColorOK?.let { this.setPolygonColorOk(it.toColorInt()) }

        // Hint view texts Configurations
        jsonConfig.textHintOK?.let { this.setTextHintOk(it) }
        jsonConfig.textHintBadAspectRatio?.let { this.setTextHintBadAspectRatio(it) }
        // The JSON name keeps the word Hint, but the setter called here is setTextBadAngles.
        jsonConfig.textHintBadAngles?.let { this.setTextBadAngles(it) }
        jsonConfig.textHintTooDark?.let { this.setTextHintTooDark(it) }
        jsonConfig.textHintTooNoisy?.let { this.setTextHintTooNoisy(it) }
        jsonConfig.textHintNothingDetected?.let { this.setTextHintNothingDetected(it) }
        jsonConfig.textHintTooSmall?.let { this.setTextHintTooSmall(it) }

        // AutoSnapping Configurations
        jsonConfig.autoSnappingSensitivity?.let {
            // The sensitivity is narrowed from Double to Float, so very precise JSON values can
            // lose digits.
            this.setAutoSnappingSensitivity(
                it.toDouble().toFloat()
            )
        }
        jsonConfig.autoSnappingEnabled?.let { this.setAutoSnappingEnabled(it) }

        // Color Configurations
        jsonConfig.cameraBackgroundColor?.let {
            this.setCameraBackgroundColor(
                it.toColorInt()
            )
        }
        // JSON fields named polygonAutoSnapProgress map onto the shorter POLYGON_PROGRESS keys
        // through the setPolygonProgress setters.
        jsonConfig.polygonAutoSnapProgressColor?.let {
            this.setPolygonProgressColor(
                it.toColorInt()
            )
        }
        jsonConfig.polygonAutoSnapProgressEnabled?.let { this.setPolygonProgressEnabled(it) }
        jsonConfig.polygonAutoSnapProgressLineWidth?.let {
            this.setPolygonProgressLineWidth(
                it.toDouble().toInt()
            )
        }
        jsonConfig.userGuidanceBackgroundColor?.let {
            this.setUserGuidanceBackgroundColor(
                it.toColorInt()
            )
        }
        jsonConfig.userGuidanceTextColor?.let {
            this.setUserGuidanceTextColor(
                it.toColorInt()
            )
        }
        jsonConfig.topBarBackgroundColor?.let {
            this.setTopBarBackgroundColor(
                it.toColorInt()
            )
        }
        jsonConfig.topBarButtonsActiveColor?.let {
            this.setTopBarButtonsActiveColor(
                it.toColorInt()
            )
        }
        jsonConfig.topBarButtonsInactiveColor?.let {
            this.setTopBarButtonsInactiveColor(
                it.toColorInt()
            )
        }
        jsonConfig.bottomBarBackgroundColor?.let {
            this.setBottomBarBackgroundColor(
                it.toColorInt()
            )
        }
        jsonConfig.bottomBarButtonsColor?.let {
            this.setBottomBarButtonsColor(
                it.toColorInt()
            )
        }
        jsonConfig.shutterButtonManualOuterColor?.let {
            this.setShutterButtonManualOuterColor(
                it.toColorInt()
            )
        }
        jsonConfig.shutterButtonManualInnerColor?.let {
            this.setShutterButtonManualInnerColor(
                it.toColorInt()
            )
        }
        jsonConfig.shutterButtonAutoOuterColor?.let {
            this.setShutterButtonAutoOuterColor(
                it.toColorInt()
            )
        }
        jsonConfig.shutterButtonAutoInnerColor?.let {
            this.setShutterButtonAutoInnerColor(
                it.toColorInt()
            )
        }
        // The indicator colour and shutterButtonAutoInnerColor write the same key. When both are
        // present, this later call wins, so reordering the two blocks changes the result.
        jsonConfig.shutterButtonIndicatorColor?.let {
            this.setShutterButtonAutoInnerColor(
                it.toColorInt()
            )
        }
        // This is applied after the shutter colours, but it writes its own key, so its position
        // does not affect them.
        jsonConfig.shutterButtonHidden?.let { this.setShutterButtonHidden(it) }

        // Titles
        jsonConfig.cancelButtonTitle?.let { this.setCancelButtonTitle(it) }
        jsonConfig.autoSnappingButtonTitle?.let { this.setAutoSnappingButtonTitle(it) }
        jsonConfig.flashButtonTitle?.let { this.setFlashButtonTitle(it) }
        jsonConfig.enableCameraButtonTitle?.let { this.setEnableCameraButtonTitle(it) }
        jsonConfig.enableCameraExplanationText?.let {
            this.setEnableCameraExplanationText(
                it
            )
        }
        // This flag is stored as a plain Boolean alongside the title strings.
        jsonConfig.useButtonsAllCaps?.let { this.setUseButtonsAllCaps(it) }

        // Other
        jsonConfig.ignoreBadAspectRatio?.let { this.setIgnoreBadAspectRatio(it) }
        jsonConfig.flashEnabled?.let { this.setFlashEnabled(it) }
        jsonConfig.flashButtonHidden?.let { this.setFlashButtonHidden(it) }
        jsonConfig.autoSnappingButtonHidden?.let { this.setAutoSnappingButtonHidden(it) }
        jsonConfig.acceptedAngleScore?.let { this.setAcceptedAngleScore(it.toDouble()) }
        jsonConfig.acceptedSizeScore?.let { this.setAcceptedSizeScore(it.toDouble()) }
        jsonConfig.documentImageSizeLimit?.let {
            // Arguments are passed height first to match the setter's parameter order. Fractional
            // JSON sizes are truncated by toInt, so 1000.9 becomes 1000.
            this.setDocumentImageSizeLimit(
                it.height.toInt(),
                it.width.toInt()
            )
        }

        // Other API Fields
        jsonConfig.orientationLockMode?.let { this.setOrientationLockMode(it.toOrientation() ?: return@let) }
        // The JSON accessibility block is converted by toCameraConfig into the
        // camera-screen accessibility type before it is stored.
        jsonConfig.accessibilityConfiguration?.let {
            this.setAccessibilityConfiguration(
                it.toCameraConfig()
            )
        }

    }

//endregion

}

/*
 * Collects camera-screen settings in one mutable map keyed by CameraOptionKey strings. The values
 * have mixed types: Boolean flags, Int colors and counts, String titles, an aspect-ratio pair and
 * SDK camera types. Each setter writes exactly one entry and replaces any earlier value for that
 * key, so the last call wins. Nothing here validates or reads values back. Consumers read options
 * and must cast each value according to its key.
 */
package camera.options

import androidx.annotation.ColorInt
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import java.io.Serializable
import orientation.CameraOrientationMode

class CameraOptions {
    /**
     * The map is public and mutable, so callers can add or remove entries without the setters. An
     * option that was never set is absent, not defaulted, and the HashMap keeps no insertion
     * order.
     */
    val options: MutableMap<String, Serializable> = HashMap()

    /**
     * Both bounds are stored as one map value; as a data class, two ranges with equal bounds
     * compare equal.
     */
    data class AspectRatioRange(val minimumAspectRatio: Float, val maximumAspectRatio: Float) : Serializable

    fun setDetectObjectAspectRatioRange(aspectRatioRange: AspectRatioRange) {
        options[CameraOptionKey.DETECT_OBJECT_ASPECT_RATIO_RANGE.key] = aspectRatioRange
    }
    /**
     * Visibility is its own key, separate from the batch mode flag set by setBatchEnabled.
     */
    fun setBatchButtonHidden(hidden: Boolean) {
        options[CameraOptionKey.BATCH_BUTTON_HIDDEN.key] = hidden
    }
    fun setBatchButtonTitle(batchButtonTitle: String) {
        options[CameraOptionKey.BATCH_BUTTON_TITLE.key] = batchButtonTitle
    }
    /**
     * This stores only the mode flag; it does not show or hide the batch button.
     */
    fun setBatchEnabled(enabled: Boolean) {
        options[CameraOptionKey.BATCH_ENABLED.key] = enabled
    }
    /**
     * Colors are stored as boxed packed ARGB Int values.
     */
    fun setBottomBarBackgroundColor(@ColorInt color: Int) {
        options[CameraOptionKey.BOTTOM_BAR_BACKGROUND_COLOR.key] = color
    }
    fun setBottomBarButtonsColor(@ColorInt color: Int) {
        options[CameraOptionKey.BOTTOM_BAR_BUTTONS_COLOR.key] = color
    }
    fun setCameraBackgroundColor(@ColorInt color: Int) {
        options[CameraOptionKey.CAMERA_BACKGROUND_COLOR.key] = color
    }
    /**
     * CameraFacing, PreviewFitMode and CameraOrientationMode values are stored as-is, which compiles only because they
     * are Serializable.
     */
    fun setCameraModule(cameraModule: CameraFacing) {
        options[CameraOptionKey.CAMERA_MODULE.key] = cameraModule
    }
    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        options[CameraOptionKey.CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
    }
    fun setCancelButtonTitle(cancelButtonTitle: String) {
        options[CameraOptionKey.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }
    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        options[CameraOptionKey.ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }
    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        options[CameraOptionKey.ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
    }
    /**
     * Visibility is its own key, separate from the flash state set by setFlashEnabled.
     */
    fun setFlashButtonHidden(hidden: Boolean) {
        options[CameraOptionKey.FLASH_BUTTON_HIDDEN.key] = hidden
    }
    fun setFlashButtonTitle(flashButtonTitle: String) {
        options[CameraOptionKey.FLASH_BUTTON_TITLE.key] = flashButtonTitle
    }

    fun setFlashEnabled(enabled: Boolean) {
        options[CameraOptionKey.FLASH_ENABLED.key] = enabled
    }
    /**
     * The count is stored as given; zero or negative values are not rejected here.
     */
    fun setMaxNumberOfObjects(maxNumberOfObjects: Int) {
        options[CameraOptionKey.MAX_NUMBER_OF_OBJECTS.key] = maxNumberOfObjects
    }
    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        options[CameraOptionKey.ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }
    /**
     * The format string is stored raw; its placeholders are neither checked nor filled in here.
     */
    fun setPageCounterButtonTitleFormat(pageCounterButtonTitle: String) {
        options[CameraOptionKey.PAGE_COUNTER_BUTTON_TITLE_FORMAT.key] = pageCounterButtonTitle
    }
    fun setShutterButtonInnerColor(@ColorInt color: Int) {
        options[CameraOptionKey.SHUTTER_BUTTON_INNER_COLOR.key] = color
    }
    fun setShutterButtonOuterColor(@ColorInt color: Int) {
        options[CameraOptionKey.SHUTTER_BUTTON_OUTER_COLOR.key] = color
    }
    fun setShutterSoundEnabled(enabled: Boolean) {
        options[CameraOptionKey.SHUTTER_SOUND_ENABLED.key] = enabled
    }
    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        options[CameraOptionKey.TOP_BAR_BACKGROUND_COLOR.key] = color
    }
    /**
     * Active and inactive colors are separate entries, and setting one leaves the other unset.
     */
    fun setTopBarButtonsActiveColor(@ColorInt color: Int) {
        options[CameraOptionKey.TOP_BAR_BUTTONS_ACTIVE_COLOR.key] = color
    }
    fun setTopBarButtonsInactiveColor(@ColorInt color: Int) {
        options[CameraOptionKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] = color
    }
    fun setUseButtonsAllCaps(enabled: Boolean) {
        options[CameraOptionKey.USE_BUTTONS_ALL_CAPS.key] = enabled
    }
}

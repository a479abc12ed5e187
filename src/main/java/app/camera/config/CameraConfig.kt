/*
 * Collects camera screen settings as key-value pairs. Each setter writes its argument into the
 * shared values map under the key of the matching WorkflowItem constant. Calls can come in any
 * order. Setting the same option twice keeps only the last value, and an option never set is
 * simply absent from the map. Only two setters change what is stored: setImageScale clamps its
 * input, and setDocumentImageSizeLimit packs two numbers into one Size. Because the map and every
 * stored value are Serializable, the whole settings map can be serialized as it stands.
 */
package app.camera.config

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.Px
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.persistence.PageProcessor
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min
import orientation.CameraOrientationMode

/**
 * The class holds no defaults of its own, so anything reading values must supply its own fallback
 * for a missing key.
 */
class CameraConfig {

    /**
     * This map is public and mutable, so callers may also read, copy or edit entries directly. Its
     * value type allows null, but none of these setters ever store one. Primitive arguments are
     * boxed, so an Int color becomes a java.lang.Integer.
     */
    val values = hashMapOf<String, Serializable?>()

    fun setPolygonProgressColor(@ColorInt polygonProgressColor: Int) {
        values[WorkflowItem.POLYGON_PROGRESS_COLOR.key] =
            polygonProgressColor
    }

    fun setPolygonProgressEnabled(polygonProgressEnabled: Boolean) {
        values[WorkflowItem.POLYGON_PROGRESS_ENABLED.key] =
            polygonProgressEnabled
    }

    fun setPolygonProgressLineWidth(@Px polygonProgressLineWidth: Int) {
        values[WorkflowItem.POLYGON_PROGRESS_LINE_WIDTH.key] =
            polygonProgressLineWidth
    }

    fun setPolygonBackgroundColor(@ColorInt polygonBackgroundColor: Int) {
        values[WorkflowItem.POLYGON_BACKGROUND_COLOR.key] =
            polygonBackgroundColor
    }

    fun setPolygonBackgroundColorOk(@ColorInt polygonBackgroundColorOk: Int) {
        values[WorkflowItem.POLYGON_BACKGROUND_COLOR_OK.key] =
            polygonBackgroundColorOk
    }

    fun setPolygonColor(@ColorInt polygonColor: Int) {
        values[WorkflowItem.POLYGON_COLOR.key] = polygonColor
    }

    fun setPolygonColorOk(@ColorInt polygonColorOk: Int) {
        values[WorkflowItem.POLYGON_COLOR_OK.key] = polygonColorOk
    }

    /**
     * The corner radius and the line width carry no unit annotation and are stored unchecked.
     */
    fun setPolygonCornerRadius(polygonCornerRadius: Int) {
        values[WorkflowItem.POLYGON_CORNER_RADIUS.key] =
            polygonCornerRadius
    }

    fun setPolygonLineWidth(polygonLineWidth: Int) {
        values[WorkflowItem.POLYGON_LINE_WIDTH.key] = polygonLineWidth
    }

    fun setShutterButtonAutoInnerColor(@ColorInt autoInnerColor: Int) {
        values[WorkflowItem.SHUTTER_BUTTON_AUTO_INNER_COLOR.key] =
            autoInnerColor
    }

    fun setShutterButtonAutoOuterColor(@ColorInt autoOuterColor: Int) {
        values[WorkflowItem.SHUTTER_BUTTON_AUTO_OUTER_COLOR.key] =
            autoOuterColor
    }

    fun setShutterButtonManualInnerColor(@ColorInt manualInnerColor: Int) {
        values[WorkflowItem.SHUTTER_BUTTON_MANUAL_INNER_COLOR.key] =
            manualInnerColor
    }

    fun setShutterButtonManualOuterColor(@ColorInt manualOuterColor: Int) {
        values[WorkflowItem.SHUTTER_BUTTON_MANUAL_OUTER_COLOR.key] =
            manualOuterColor
    }

    @RequiresApi(api = 17)
    fun setShutterSoundEnabled(shutterSoundEnabled: Boolean) {
        values[WorkflowItem.SHUTTER_SOUND_ENABLED.key] =
            shutterSoundEnabled
    }

    fun setSuccessBeepEnabled(successBeepEnabled: Boolean) {
        values[WorkflowItem.SUCCESS_BEEP_ENABLED.key] = successBeepEnabled
    }

    /**
     * Hint texts are stored verbatim, empty strings included, and each one goes under its own
     * TEXT_HINT key.
     */
    fun setTextBadAngles(textBadAngles: String) {
        values[WorkflowItem.TEXT_HINT_BAD_ANGLES.key] = textBadAngles
    }

    fun setTextHintBadAspectRatio(textHintBadAspectRatio: String) {
        values[WorkflowItem.TEXT_HINT_BAD_ASPECT_RATIO.key] = textHintBadAspectRatio
    }

    fun setTextHintNothingDetected(textHintNothingDetected: String) {
        values[WorkflowItem.TEXT_HINT_NOTHING_DETECTED.key] = textHintNothingDetected
    }

    fun setTextHintOk(textHintDontMove: String) {
        values[WorkflowItem.TEXT_HINT_OK.key] = textHintDontMove
    }

    fun setTextHintOffCenter(textHintOffCenter: String) {
        values[WorkflowItem.TEXT_HINT_OFF_CENTER.key] = textHintOffCenter
    }

    fun setTextHintTooDark(textHintTooDark: String) {
        values[WorkflowItem.TEXT_HINT_TOO_DARK.key] = textHintTooDark
    }

    fun setTextHintTooNoisy(textHintTooNoisy: String) {
        values[WorkflowItem.TEXT_HINT_TOO_NOISY.key] = textHintTooNoisy
    }

    fun setTextHintTooSmall(textHintTooSmall: String) {
        values[WorkflowItem.TEXT_HINT_TOO_SMALL.key] = textHintTooSmall
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        values[WorkflowItem.TITLE_TEXT_COLOR.key] = titleTextColor
    }

    fun setTopBarBackgroundColor(@ColorInt topBarBackgroundColor: Int) {
        values[WorkflowItem.TOP_BAR_BACKGROUND_COLOR.key] =
            topBarBackgroundColor
    }

    fun setTopBarButtonsActiveColor(@ColorInt topBarButtonsActiveColor: Int) {
        values[WorkflowItem.TOP_BAR_BUTTONS_ACTIVE_COLOR.key] =
            topBarButtonsActiveColor
    }

    fun setTopBarButtonsInactiveColor(@ColorInt topBarButtonsInactiveColor: Int) {
        values[WorkflowItem.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] =
            topBarButtonsInactiveColor
    }

    /**
     * The scores and the snapping sensitivity keep their exact numeric type, Double or Float, and
     * no range is enforced on them. This differs from setImageScale.
     */
    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        values[WorkflowItem.ACCEPTED_ANGLE_SCORE.key] =
            acceptedAngleScore
    }

    fun setUseButtonsAllCaps(allCaps: Boolean) {
        values[WorkflowItem.USE_BUTTONS_ALL_CAPS.key] = allCaps
    }

    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        values[WorkflowItem.ACCEPTED_SIZE_SCORE.key] =
            acceptedSizeScore
    }

    fun setUserGuidanceBackgroundColor(@ColorInt userGuidanceBackgroundColor: Int) {
        values[WorkflowItem.USER_GUIDANCE_BACKGROUND_COLOR.key] =
            userGuidanceBackgroundColor
    }

    fun setAutoSnappingSensitivity(autoSnappingSensitivity: Float) {
        values[WorkflowItem.AUTO_SNAPPING_SENSITIVITY.key] =
            autoSnappingSensitivity
    }

    fun setUserGuidanceTextColor(@ColorInt userGuidanceTextColor: Int) {
        values[WorkflowItem.USER_GUIDANCE_TEXT_COLOR.key] =
            userGuidanceTextColor
    }

    fun setBottomBarBackgroundColor(@ColorInt bottomBarBackgroundColor: Int) {
        values[WorkflowItem.BOTTOM_BAR_BACKGROUND_COLOR.key] =
            bottomBarBackgroundColor
    }

    fun setCameraBackgroundColor(@ColorInt cameraBackgroundColor: Int) {
        values[WorkflowItem.CAMERA_BACKGROUND_COLOR.key] =
            cameraBackgroundColor
    }

    /**
     * These objects are stored as they are. This compiles only because CameraFacing,
     * PreviewFitMode and CameraOrientationMode are Serializable, as the map's value type demands.
     */
    fun setCameraModule(cameraModule: CameraFacing) {
        values[WorkflowItem.CAMERA_MODULE.key] =
            cameraModule
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        values[WorkflowItem.CAMERA_PREVIEW_MODE.key] =
            cameraPreviewMode
    }

    fun setCancelButtonIcon(@DrawableRes cancelButtonIcon: Int) {
        values[WorkflowItem.CANCEL_BUTTON_ICON.key] = cancelButtonIcon
    }

    fun setCancelButtonTitle(cancelButtonTitle: String) {
        values[WorkflowItem.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    fun setCleanupOnCancel(cleanup: Boolean) {
        values[WorkflowItem.CLEANUP_ON_CANCEL.key] = cleanup
    }

    /**
     * The entry is a boxed Long, so it must be read back as Long. Casting it to Int would throw
     * ClassCastException.
     */
    fun setDelayAfterFocusCompleteMs(delayAfterFocusMs: Long) {
        values[WorkflowItem.DELAY_AFTER_FOCUS_COMPLETE_MS.key] =
            delayAfterFocusMs
    }

    /**
     * Both dimensions go into one PageProcessor.Configuration.Size under a single key, so they are
     * always replaced together. The constructor receives height first and width second.
     */
    fun setDocumentImageSizeLimit(width: Int, height: Int) {
        values[WorkflowItem.DOCUMENT_IMAGE_SIZE_LIMIT.key] =
            PageProcessor.Configuration.Size(height, width)
    }

    fun setPolygonDrawShadows(drawShadows: Boolean) {
        values[WorkflowItem.POLYGON_DRAW_SHADOWS.key] = drawShadows
    }

    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        values[WorkflowItem.ENABLE_CAMERA_BUTTON_TITLE.key] =
            enableCameraButtonTitle
    }

    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        values[WorkflowItem.ENABLE_CAMERA_EXPLANATION_TEXT.key] =
            enableCameraExplanationText
    }

    fun setFinderBackgroundColor(@ColorInt finderBackgroundColor: Int) {
        values[WorkflowItem.FINDER_BACKGROUND_COLOR.key] =
            finderBackgroundColor
    }

    fun setFinderLineColor(@ColorInt lineColor: Int) {
        values[WorkflowItem.FINDER_LINE_COLOR.key] = lineColor
    }

    fun setFlashButtonHidden(flashButtonHidden: Boolean) {
        values[WorkflowItem.FLASH_BUTTON_HIDDEN.key] = flashButtonHidden
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        values[WorkflowItem.FLASH_ENABLED.key] = flashEnabled
    }

    fun setHintBackgroundColor(@ColorInt hintBackgroundColor: Int) {
        values[WorkflowItem.HINT_BACKGROUND_COLOR.key] =
            hintBackgroundColor
    }

    fun setHintCornerRadius(hintCornerRadius: Int) {
        values[WorkflowItem.HINT_CORNER_RADIUS.key] = hintCornerRadius
    }

    fun setIgnoreBadAspectRatio(ignoreAspectRatio: Boolean) {
        values[WorkflowItem.IGNORE_BAD_ASPECT_RATIO.key] =
            ignoreAspectRatio
    }

    /**
     * The value is clamped to 0..1 before storing: 1.5 becomes 1.0, -0.2 becomes 0.0, and 0.75 is
     * kept. NaN passes through as NaN, because kotlin.math max and min propagate it.
     */
    fun setImageScale(imageScale: Float) {
        values[WorkflowItem.IMAGE_SCALE.key] = min(max(0.0f, imageScale), 1.0f)
    }

    fun setMessageTextColor(@ColorInt messageTextColor: Int) {
        values[WorkflowItem.MESSAGE_TEXT_COLOR.key] =
            messageTextColor
    }

    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        values[WorkflowItem.ORIENTATION_LOCK_MODE.key] =
            cameraOrientationMode
    }
}

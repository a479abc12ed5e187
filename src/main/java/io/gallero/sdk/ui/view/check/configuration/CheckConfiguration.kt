/*
 * Collects the check-scanning screen's settings into one map of Serializable values, keyed by the
 * ConfigKey strings. There are two ways to fill it. fromJson deserializes a JSON string with the
 * prepared Gson into CheckRecognizerJsonConfiguration and copies it in through applyJsonConfig.
 * Otherwise callers use the setters directly. Each setter writes exactly one map entry, so a later
 * call for the same setting replaces the earlier value. The map is public and mutable, and it is
 * the only state the class keeps.
 */
package io.gallero.sdk.ui.view.check.configuration

import androidx.annotation.ColorInt
import app.document.check.CheckType
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toFinderAspectRatio
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import io.gallero.sdk.ui.view.check.configuration.ConfigKey.*
import orientation.CameraOrientationMode
import check.recognizer.CheckRecognizerJsonConfiguration
import check.recognizer.toCheckType
import java.io.Serializable

class CheckConfiguration {

  /**
   * Holds one entry per setting that has been set. A setting that was never set has no key here at
   * all, rather than a default value. This is a plain HashMap, so concurrent writers are not
   * coordinated.
   */
  val values: MutableMap<String, Serializable> = HashMap()

  companion object {

    // Always starts from a fresh instance, so fields missing from the JSON stay unset instead of
    // inheriting values from any other configuration.
    fun fromJson(input: String): CheckConfiguration = GsonHelper.prepareGson()
      .fromJson(input, CheckRecognizerJsonConfiguration::class.java)
      .let {
        CheckConfiguration().apply {
          // Runs on the new, empty instance, so the resulting map holds keys only for the fields
          // the JSON actually supplied.
          applyJsonConfig(it)
        }
      }
  }

  // Copies every value that is present in the JSON configuration; absent values are left untouched.
  fun applyJsonConfig(jsonConfig: CheckRecognizerJsonConfiguration) {

    // Every listed standard is converted with toCheckType. The result is then copied into an
    // ArrayList because the setter takes that type, which is statically Serializable.
    jsonConfig.acceptedCheckStandards?.map { it.toCheckType() }
      ?.let { acceptedStandards ->
        setAcceptedCheckStandards(ArrayList(acceptedStandards))
      }

    // The JSON value is converted with toCameraFacing, so the map stores a CameraFacing and not
    // the raw JSON form.
    jsonConfig.cameraModule?.let { setCameraModule(it.toCameraFacing()) }

    jsonConfig.cameraOverlayColor?.let { setCameraOverlayColor(it.toColorInt()) }

    jsonConfig.cancelButtonTitle?.let { cancelButtonTitle ->
      setCancelButtonTitle(cancelButtonTitle)
    }

    jsonConfig.captureHighResolutionImage?.let {
      setCaptureHighResolutionImage(it)
    }

    jsonConfig.enableCameraButtonTitle?.let {
      setEnableCameraButtonTitle(it)
    }

    jsonConfig.enableCameraExplanationText?.let {
      setEnableCameraExplanationText(it)
    }

    jsonConfig.finderAspectRatio?.let {
      setFinderAspectRatio(it.toFinderAspectRatio())
    }

    jsonConfig.finderLineColor?.let {
      setFinderLineColor(it.toColorInt())
    }

    // Passing through Double before Int truncates a fractional width toward zero; for example, 2.7
    // is stored as 2.
    jsonConfig.finderLineWidth?.toDouble()?.toInt()?.let { setFinderLineWidth(it) }

    jsonConfig.flashEnabled?.let {
      setFlashEnabled(it)
    }

    // The safe call after the conversion means a conversion that yields null also leaves the lock
    // mode unset.
    jsonConfig.orientationLockMode?.toOrientation()?.let {
      setOrientationLockMode(it)
    }

    jsonConfig.topBarBackgroundColor?.let {
      setTopBarBackgroundColor(it.toColorInt())
    }

    // The JSON's active-buttons color is stored under TOP_BAR_BUTTONS_COLOR, a key without the
    // word active.
    jsonConfig.topBarButtonsActiveColor?.let {
      setTopBarButtonsColor(it.toColorInt())
    }

    jsonConfig.topBarButtonsInactiveColor?.let {
      setTopBarButtonsInactiveColor(it.toColorInt())
    }

    jsonConfig.userGuidanceBackgroundColor?.let {
      setUserGuidanceBackgroundColor(it.toColorInt())
    }

    jsonConfig.userGuidanceTextColor?.let {
      setUserGuidanceTextColor(it.toColorInt())
    }

    // Only the start-scanning and scanning texts are carried over, so capturing and processing are
    // stored as null. The new guidance object replaces any earlier one as a whole.
    jsonConfig.userGuidanceStringValues?.let {
      setUserGuidanceStringValues(it.startScanning, it.scanning)
    }

    jsonConfig.useButtonsAllCaps?.let {
      setUseButtonsAllCaps(it)
    }

    // toScalingMode turns the JSON preview mode into the PreviewFitMode that the setter expects.
    jsonConfig.cameraPreviewMode?.let {
      setCameraPreviewMode(it.toScalingMode())
    }
  }

  /**
   * Takes ArrayList rather than List so that the stored value is known to be Serializable.
   */
  fun setAcceptedCheckStandards(acceptedCheckStandards: ArrayList<CheckType>) {
    values[ACCEPTED_CHECK_STANDARDS.key] = acceptedCheckStandards
  }

  fun setCameraModule(cameraModule: CameraFacing) {
    values[CAMERA_MODULE.key] = cameraModule
  }

  /**
   * Color setters store the packed ARGB int unchanged, boxed as a map value.
   */
  fun setCameraOverlayColor(@ColorInt cameraOverlayColor: Int) {
    values[CAMERA_OVERLAY_COLOR.key] = cameraOverlayColor
  }

  fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
    values[CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
  }

  fun setCancelButtonTitle(cancelButtonTitle: String) {
    values[CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
  }

  fun setCaptureHighResolutionImage(captureHighResolutionImage: Boolean) {
    values[CAPTURE_HIGH_RESOLUTION_IMAGE.key] = captureHighResolutionImage
  }

  fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
    values[ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
  }

  fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
    values[ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
  }

  fun setFinderAspectRatio(finderAspectRatio: FinderAspectRatio) {
    values[FINDER_ASPECT_RATIO.key] = finderAspectRatio
  }

  fun setFinderLineColor(@ColorInt finderLineColor: Int) {
    values[FINDER_LINE_COLOR.key] = finderLineColor
  }

  fun setFinderLineWidth(finderLineWidth: Int) {
    values[FINDER_LINE_WIDTH.key] = finderLineWidth
  }

  fun setFlashEnabled(flashEnabled: Boolean) {
    values[FLASH_ENABLED.key] = flashEnabled
  }

  fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
    values[ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
  }

  fun setTopBarBackgroundColor(@ColorInt topBarBackgroundColor: Int) {
    values[TOP_BAR_BACKGROUND_COLOR.key] = topBarBackgroundColor
  }

  fun setTopBarButtonsColor(@ColorInt topBarButtonsColor: Int) {
    values[TOP_BAR_BUTTONS_COLOR.key] = topBarButtonsColor
  }

  fun setTopBarButtonsInactiveColor(@ColorInt topBarButtonsInactiveColor: Int) {
    values[TOP_BAR_BUTTONS_INACTIVE_COLOR.key] = topBarButtonsInactiveColor
  }

  fun setUseButtonsAllCaps(useButtonsAllCaps: Boolean) {
    values[USE_BUTTONS_ALL_CAPS.key] = useButtonsAllCaps
  }

  fun setUserGuidanceBackgroundColor(@ColorInt userGuidanceBackgroundColor: Int) {
    values[USER_GUIDANCE_BACKGROUND_COLOR.key] = userGuidanceBackgroundColor
  }

  /**
   * All four texts are stored together as one UserGuidanceStrings entry. Calling this again
   * therefore drops any text that is not passed again; for example,
   * setUserGuidanceStringValues(scanning = "x") clears a previously set startScanning.
   */
  fun setUserGuidanceStringValues(
    startScanning: String? = null,
    scanning: String? = null,
    capturing: String? = null,
    processing: String? = null
  ) {
    values[USER_GUIDANCE_STRING_VALUES.key] =
      UserGuidanceStrings(startScanning, scanning, capturing, processing)
  }

  fun setUserGuidanceTextColor(@ColorInt userGuidanceTextColor: Int) {
    values[USER_GUIDANCE_TEXT_COLOR.key] = userGuidanceTextColor
  }
}

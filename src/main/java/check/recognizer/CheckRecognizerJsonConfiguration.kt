package check.recognizer

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.JsonFinderAspectRatio
import io.gallero.sdk.ui.configuration.json.OrientationLock
import io.gallero.sdk.ui.view.mc.configuration.UserGuidanceStringValues
/**
 * @property version: The version of this json configuration model.
 * @property screen: The name of the camera UI screen for which this configuration is for.
 * @property acceptedCheckStandards: The list of used standards for checks to be recognized.
 * @property cameraModule: The camera module to be used.
 * @property cameraOverlayColor: The color of the background overlay behind the finder outline.
 * @property cancelButtonTitle: The title of the button for canceling the check recognition.
 * @property captureHighResolutionImage: True, if the high resolution image shall be included in the result.
 * @property enableCameraButtonTitle: The title of the button for enabling the camera if it is disabled.
 * @property enableCameraExplanationText: The explanation text for enabling the camera is disabled.
 * @property finderAspectRatio: The aspect ratio of the displayed finder rectangle.
 * @property finderLineColor: The color of the lines of the finder.
 * @property finderLineWidth: The width of the lines of the finder.
 * @property flashButtonHidden: True, if the flash button shall be invisible, otherwise false.
 * @property flashButtonTitle: The title of the button for enabling/disabling the flash mode.
 * @property flashEnabled: True, if the flash shall be enabled, otherwise false.
 * @property orientationLockMode: The orientation lock mode to be used.
 * @property topBarBackgroundColor: The background color of the top bar.
 * @property topBarButtonsActiveColor: The color of the enabled top bar buttons.
 * @property topBarButtonsInactiveColor: The color of the disabled top bar buttons.
 * @property userGuidanceBackgroundColor: The background color of the cards indicating the user guidance (for example a check is detected).
 * @property userGuidanceTextColor: The text color of the cards indicating the user guidance (for example a check is detected).
 * @property userGuidanceStringValues: The texts to be showed to the user on the camera screen when recognizing a check. See UserGuidanceStringValues for available parameters.
 * @property useButtonsAllCaps: True, if all top bar button labels shall be displayed in all caps.
 * @property cameraPreviewMode: The camera preview mode.
 */
data class CheckRecognizerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var acceptedCheckStandards: List<CheckStandard>?,
    var cameraModule: CameraFacing?,
    var cameraOverlayColor: JsonColor?,
    var cancelButtonTitle: String?,
    var captureHighResolutionImage: Boolean?,
    var enableCameraButtonTitle: String?,
    var enableCameraExplanationText: String?,
    var finderAspectRatio: JsonFinderAspectRatio?,
    var finderLineColor: JsonColor?,
    var finderLineWidth: Double?,
    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,
    var userGuidanceBackgroundColor: JsonColor?,
    var userGuidanceTextColor: JsonColor?,
    var userGuidanceStringValues: UserGuidanceStringValues?,
    var useButtonsAllCaps: Boolean?,
    var cameraPreviewMode: ScalingMode?
)

/*
 * Carries MRZ scanner screen options as mutable properties typed with the UI library's JSON value
 * types, such as colors, camera facing, aspect ratio and orientation lock.
 */
package mrz.config.json

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.JsonFinderAspectRatio
import io.gallero.sdk.ui.configuration.json.OrientationLock
import io.gallero.sdk.ui.configuration.json.ScalingMode

/**
 * Every parameter is nullable with no default, so each must be passed, null included, and readers
 * must handle null; as a data class, equality and copy cover all of them.
 */
data class MrzScannerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var cameraModule: CameraFacing?,
    var cameraOverlayColor: JsonColor?,
    var cancelButtonTitle: String?,
    var enableCameraButtonTitle: String?,
    var enableCameraExplanationText: String?,
    var finderLineColor: JsonColor?,
    var finderLineWidth: Double?,
    var finderTextHint: String?,
    var finderTextHintColor: JsonColor?,
    var finderAspectRatio: JsonFinderAspectRatio?,
    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,
    var useButtonsAllCaps: Boolean?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: ScalingMode?,
)

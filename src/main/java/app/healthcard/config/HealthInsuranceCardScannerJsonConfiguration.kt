package app.healthcard.config

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock

/**
 * An object representing the configuration of the HealthInsuranceCardScanner.
 */
data class HealthInsuranceCardScannerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var cameraModule: CameraFacing?,
    var cameraOverlayColor: JsonColor?,
    var cancelButtonTitle: String?,
    var detectionStatusFailedDetectionText: String?,
    var detectionStatusFailedValidationText: String?,
    var detectionStatusSuccessText: String?,
    var enableCameraButtonTitle: String?,
    var enableCameraExplanationText: String?,
    var finderLineColor: JsonColor?,
    var finderLineWidth: Double?,
    var finderTextHint: String?,
    var finderTextHintColor: JsonColor?,
    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,
    var useButtonsAllCaps: Boolean?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: ScalingMode?
)

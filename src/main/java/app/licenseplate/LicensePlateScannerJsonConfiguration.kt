/*
 * Holds a screen's license plate scanner settings as one mutable record: typed SDK values for
 * camera facing, colors, orientation lock and preview scaling, plus plain strings, numbers and
 * flags for titles, frame counts and scan mode.
 */
package app.licenseplate

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock
/**
 * No parameter has a default, so a positional or named call must pass every one, null included.
 * Being a data class, equality and hashCode come from all these var fields, so changing one after
 * use as a map key alters its hash.
 */
data class LicensePlateScannerJsonConfiguration(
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

    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,

    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,

    var minNumberOfRequiredFramesWithEqualRecognitionResult: Int?,
    var maximumNumberOfAccumulatedFrames: Int?,
    var useButtonsAllCaps: Boolean?,
    var significantShakeDelay: Long?,
    var scanStrategy: LicensePlateMode?,

    var confirmationDialogTitle: String?,
    var confirmationDialogMessage: String?,
    var confirmationDialogConfirmButtonTitle: String?,
    var confirmationDialogRetryButtonTitle: String?,
    var confirmationDialogAccentColor: JsonColor?,
    var confirmationDialogConfirmButtonFilled: Boolean?,
    var confirmationDialogConfirmButtonFilledTextColor: JsonColor?,

    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: ScalingMode?,
)

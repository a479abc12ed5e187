package app.licenseplate

import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2

/**
 * Every property is nullable but has no default, so every caller must pass all of them and use
 * null where no value is given. The properties are var, so changing one after storing an instance
 * in a hash-based set or map changes its hashCode.
 */
data class LicensePlateScannerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var cameraModule: f_2?,
    var cameraOverlayColor: i_2?,

    var cancelButtonTitle: String?,
    var enableCameraButtonTitle: String?,
    var enableCameraExplanationText: String?,

    var finderLineColor: i_2?,
    var finderLineWidth: Double?,
    var finderTextHint: String?,
    var finderTextHintColor: i_2?,

    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: m_2?,

    var topBarBackgroundColor: i_2?,
    var topBarButtonsActiveColor: i_2?,
    var topBarButtonsInactiveColor: i_2?,

    var minNumberOfRequiredFramesWithEqualRecognitionResult: Int?,
    var maximumNumberOfAccumulatedFrames: Int?,
    var useButtonsAllCaps: Boolean?,
    var significantShakeDelay: Long?,
    var scanStrategy: LicensePlateMode?,

    var confirmationDialogTitle: String?,
    var confirmationDialogMessage: String?,
    var confirmationDialogConfirmButtonTitle: String?,
    var confirmationDialogRetryButtonTitle: String?,
    var confirmationDialogAccentColor: i_2?,
    var confirmationDialogConfirmButtonFilled: Boolean?,
    var confirmationDialogConfirmButtonFilledTextColor: i_2?,

    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: g_2?,
)

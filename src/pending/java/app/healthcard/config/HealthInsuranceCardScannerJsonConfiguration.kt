package app.healthcard.config

import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2

/**
 * An object representing the configuration of the HealthInsuranceCardScanner.
 */
data class HealthInsuranceCardScannerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var cameraModule: f_2?,
    var cameraOverlayColor: i_2?,
    var cancelButtonTitle: String?,
    var detectionStatusFailedDetectionText: String?,
    var detectionStatusFailedValidationText: String?,
    var detectionStatusSuccessText: String?,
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
    var useButtonsAllCaps: Boolean?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: g_2?
)

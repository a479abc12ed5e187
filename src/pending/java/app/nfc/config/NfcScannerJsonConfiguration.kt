package app.nfc.config

import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2

/**
 * Every property is nullable but has no default, so each constructor call must pass all of them,
 * with null where no value is given. All are var and feed equals and hashCode, so changing one
 * alters a hashed instance's key.
 */
data class NfcScannerJsonConfiguration(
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
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: i_2?,
    var topBarButtonsActiveColor: i_2?,
    var topBarButtonsInactiveColor: i_2?,
    var useButtonsAllCaps: Boolean?,
    var scanPassportTitle: String?,
    var holdOverTheChipTitle: String?,
    var downloadingDataTitle: String?,
    var downloadErrorTitle: String?,
    var authenticationErrorTitle: String?,
    var chipDisabledErrorTitle: String?,
    var noChipErrorTitle: String?,
    var retryButtonTitle: String?,
    var progressBarColor: i_2?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: g_2?,
)

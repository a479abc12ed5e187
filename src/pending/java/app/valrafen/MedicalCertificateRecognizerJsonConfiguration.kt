package app.valrafen

import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2

/**
 * Following the structure of the JSON configuration.
 */
data class MedicalCertificateRecognizerJsonConfiguration(
        var version: String?,
        var screen: String?,
        var cameraModule: f_2?,
        var cameraOverlayColor: i_2?,
        var cancelButtonTitle: String?,
        var enableCameraButtonTitle: String?,
        var enableCameraExplanationText: String?,
        var finderLineColor: i_2?,
        var finderLineWidth: Double?,
        var flashButtonHidden: Boolean?,
        var flashButtonTitle: String?,
        var flashEnabled: Boolean?,
        var orientationLockMode: m_2?,
        var topBarBackgroundColor: i_2?,
        var topBarButtonsActiveColor: i_2?,
        var topBarButtonsInactiveColor: i_2?,
        var useButtonsAllCaps: Boolean?,
        var userGuidanceBackgroundColor: i_2?,
        var userGuidanceTextColor: i_2?,
        var recognizePatientInfo: Boolean?,
        var returnCroppedDocumentImage: Boolean?,
        var errorDialogTitle: String?,
        var errorDialogMessage: String?,
        var errorDialogOkButton: String?,
        var errorDialogAccentColor: i_2?,
        var errorDialogOkButtonFilled: Boolean?,
        var errorDialogOkButtonFilledTextColor: i_2?,
        var showFinderOverlay: Boolean?,
        var userGuidanceStrings: ValraFenStrings?,
        var cameraPreviewMode: g_2?
)

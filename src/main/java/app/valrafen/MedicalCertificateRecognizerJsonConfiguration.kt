package app.valrafen

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock

/**
 * Following the structure of the JSON configuration.
 */
data class MedicalCertificateRecognizerJsonConfiguration(
        var version: String?,
        var screen: String?,
        var cameraModule: CameraFacing?,
        var cameraOverlayColor: JsonColor?,
        var cancelButtonTitle: String?,
        var enableCameraButtonTitle: String?,
        var enableCameraExplanationText: String?,
        var finderLineColor: JsonColor?,
        var finderLineWidth: Double?,
        var flashButtonHidden: Boolean?,
        var flashButtonTitle: String?,
        var flashEnabled: Boolean?,
        var orientationLockMode: OrientationLock?,
        var topBarBackgroundColor: JsonColor?,
        var topBarButtonsActiveColor: JsonColor?,
        var topBarButtonsInactiveColor: JsonColor?,
        var useButtonsAllCaps: Boolean?,
        var userGuidanceBackgroundColor: JsonColor?,
        var userGuidanceTextColor: JsonColor?,
        var recognizePatientInfo: Boolean?,
        var returnCroppedDocumentImage: Boolean?,
        var errorDialogTitle: String?,
        var errorDialogMessage: String?,
        var errorDialogOkButton: String?,
        var errorDialogAccentColor: JsonColor?,
        var errorDialogOkButtonFilled: Boolean?,
        var errorDialogOkButtonFilledTextColor: JsonColor?,
        var showFinderOverlay: Boolean?,
        var userGuidanceStrings: JsonMedicalCertificateUserGuidanceStrings?,
        var cameraPreviewMode: ScalingMode?
)

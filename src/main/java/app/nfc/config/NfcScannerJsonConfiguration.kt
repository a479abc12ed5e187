/*
 * Holds the settings for a passport chip scanning screen as one mutable value: camera and flash
 * options, finder and top-bar colours, button and hint texts, and the titles shown while reading
 * the chip and on each error. Colours, camera facing, orientation lock and preview scaling use
 * types from the io.gallero SDK's JSON configuration package.
 */
package app.nfc.config

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock
/**
 * No property has a default value, so every caller must pass each argument, even if only as null.
 */
data class NfcScannerJsonConfiguration(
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
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,
    var useButtonsAllCaps: Boolean?,
    var scanPassportTitle: String?,
    var holdOverTheChipTitle: String?,
    var downloadingDataTitle: String?,
    var downloadErrorTitle: String?,
    var authenticationErrorTitle: String?,
    var chipDisabledErrorTitle: String?,
    var noChipErrorTitle: String?,
    var retryButtonTitle: String?,
    var progressBarColor: JsonColor?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: ScalingMode?,
)

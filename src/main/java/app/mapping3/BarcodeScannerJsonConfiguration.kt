/*
 * Holds the settings for one barcode scanner screen in a flat data class. Its property types come
 * from the SDK's JSON configuration package, such as its enums, colors and overlay types. Every
 * property is a nullable var with no default, so any setting can be left unset as null or changed
 * after construction.
 */
package app.mapping3

import io.gallero.sdk.ui.configuration.json.DocumentFormat
import io.gallero.sdk.ui.configuration.json.BarcodeFormat
import io.gallero.sdk.ui.configuration.json.ImageSource
import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.QualityLevel
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.RendererType
import io.gallero.sdk.ui.configuration.json.JsonFinderAspectRatio
import io.gallero.sdk.ui.configuration.json.CheckDigitAlgorithm
import io.gallero.sdk.ui.configuration.json.OrientationLock
import io.gallero.sdk.ui.configuration.json.JsonSelectionOverlayConfiguration
/**
 * The constructor has no default values, so callers must pass all 40 arguments and use null for
 * any setting they leave out. Because every property is in the primary constructor, the generated
 * equals, hashCode, toString and copy cover all 40. For the two list properties, null and an empty
 * list are distinct values.
 */
data class BarcodeScannerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var acceptedDocumentFormats: List<DocumentFormat>?,
    var cameraOverlayColor: JsonColor?,
    var cameraModule: CameraFacing?,
    var cameraZoomFactor: Double?,
    var cancelButtonHidden: Boolean?,
    var cancelButtonTitle: String?,
    var engineMode: RendererType?,
    var finderLineColor: JsonColor?,
    var finderLineWidth: Double?,
    var finderTextHint: String?,
    var finderTextHintColor: JsonColor?,
    var finderAspectRatio: JsonFinderAspectRatio?,
    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashButtonInactiveColor: JsonColor?,
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,
    var minimumTextLength: Int?,
    var maximumTextLength: Int?,
    var minFocusDistanceLock: Boolean?,
    var minimum1DBarcodesQuietZone: Int?,
    var stripCheckDigits: Boolean?,
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsColor: JsonColor?,
    var barcodeFormats: List<BarcodeFormat>?,
    var useButtonsAllCaps: Boolean?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: ScalingMode?,
    var autoCancelTimeout: Int?,
    var gs1DecodingEnabled: Boolean?,
    var msiPlesseyChecksumAlgorithm: CheckDigitAlgorithm?,
    var lowPowerMode: Boolean?,
    var codeDensity: QualityLevel?,
    var barcodeImageGenerationType: ImageSource?,
    var initialScanDelay: Double?,
    var delayAfterScan: Double?,
    var overlayConfiguration: JsonSelectionOverlayConfiguration?
)

/*
 * Holds one flat set of scanner screen settings: camera, finder, top bar, button titles, accepted
 * document and barcode formats, decoding options, colors, timing and a selection overlay, each
 * typed with the SDK's JSON configuration types. The class has no behavior of its own, so callers
 * build an instance and then read or change its properties directly.
 */
package welberen

import io.gallero.sdk.ui.configuration.json.DocumentFormat
import io.gallero.sdk.ui.configuration.json.BarcodeFormat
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
 * Every property is a nullable var with no default, so a constructor call must pass all of them,
 * null included, though named arguments let them go in any order. As a data class it gets equals,
 * hashCode, toString and copy over all these properties. Because they are mutable, changing one
 * after storing an instance in a hash-based set or map changes its hash code and can leave it
 * unfindable there. copy is shallow, so the lists and the overlay object stay shared with the
 * original.
 */
data class WelbeRenJsonConfiguration(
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
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,
    var minimumTextLength: Int?,
    var maximumTextLength: Int?,
    var minimum1DBarcodesQuietZone: Int?,
    var minFocusDistanceLock: Boolean?,
    var stripCheckDigits: Boolean?,
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,
    var barcodeFormats: List<BarcodeFormat>?,
    var useButtonsAllCaps: Boolean?,
    var gs1DecodingEnabled: Boolean?,
    var msiPlesseyChecksumAlgorithm: CheckDigitAlgorithm?,
    var lowPowerMode: Boolean?,
    var barcodesCountText: String?,
    var barcodesCountTextColor: JsonColor?,
    var clearButtonTitle: String?,
    var detailsActionColor: JsonColor?,
    var detailsBackgroundColor: JsonColor?,
    var detailsPrimaryColor: JsonColor?,
    var fetchingStateText: String?,
    var noBarcodesTitle: String?,
    var submitButtonTitle: String?,
    var codeDensity: QualityLevel?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: ScalingMode?,
    var autoCancelTimeout: Int?,
    var initialScanDelay: Double?,
    var overlayConfiguration: JsonSelectionOverlayConfiguration?
)

/*
 * Holds one settings record for a document recognition camera screen: camera and flash options,
 * orientation lock, preview scaling, colors for the top bar, finder, field confidence levels and
 * details view, button and hint texts, accepted document types, a sharpness factor, and per-field
 * and per-document display lists. The class has no behaviour of its own; every value is a
 * nullable, mutable property.
 */
package app.document.displayconfig

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock
/**
 * None of the constructor parameters has a default, so each call must pass all of them, using null
 * where a value is absent. The generated equals, hashCode and copy cover every property.
 */
data class GenericDocumentRecognizerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: OrientationLock?,
    var cameraModule: CameraFacing?,

    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,

    var cameraOverlayColor: JsonColor?,
    var finderLineColor: JsonColor?,
    var finderLineWidth: Double?,

    var fieldsCountTextColor: JsonColor?,
    var fieldConfidenceHighColor: JsonColor?,
    var fieldConfidenceModerateColor: JsonColor?,
    var fieldConfidenceLowColor: JsonColor?,
    var fieldConfidenceTextColor: JsonColor?,
    var tipTextColor: JsonColor?,
    var tipBackgroundColor: JsonColor?,
    var detailsBackgroundColor: JsonColor?,
    var detailsPrimaryColor: JsonColor?,
    var detailsActionColor: JsonColor?,

    var cancelButtonTitle: String?,
    var clearButtonTitle: String?,
    var submitButtonTitle: String?,
    var fieldsCountText: String?,
    var confidenceValue: String?,
    var scanBackSideTitle: String?,
    var scanFrontSideTitle: String?,
    var startScanningTitle: String?,
    var scannedEverythingTitle: String?,

    var enableCameraButtonTitle: String?,
    var enableCameraExplanationText: String?,

    var imageTitle: String?,
    var noDataTitle: String?,

    var acceptedDocumentTypes: List<DocumentType>?,
    var sharpnessAcceptanceFactor: Double?,

    var fieldsDisplayConfiguration: List<JsonFieldsDisplayConfiguration>?,
    var documentsDisplayConfiguration: List<JsonDocumentsDisplayConfiguration>?,

    var excludedFieldTypes: List<String>?,


    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var useButtonsAllCaps: Boolean?,
    var replaceCancelButtonWithIcon: Boolean?,

    var cameraPreviewMode: ScalingMode?
)

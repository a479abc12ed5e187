package app.document.displayconfig

import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2

/**
 * Every property is a nullable var with no default value, so callers must pass each one, even as
 * null. The data class's equals, hashCode and copy cover all of these properties. Because they are
 * mutable, changing one after the object is stored in a hash-based set or map changes its hash,
 * and that lookup then stops finding it.
 */
data class GenericDocumentRecognizerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: m_2?,
    var cameraModule: f_2?,

    var topBarBackgroundColor: i_2?,
    var topBarButtonsActiveColor: i_2?,
    var topBarButtonsInactiveColor: i_2?,

    var cameraOverlayColor: i_2?,
    var finderLineColor: i_2?,
    var finderLineWidth: Double?,

    var fieldsCountTextColor: i_2?,
    var fieldConfidenceHighColor: i_2?,
    var fieldConfidenceModerateColor: i_2?,
    var fieldConfidenceLowColor: i_2?,
    var fieldConfidenceTextColor: i_2?,
    var tipTextColor: i_2?,
    var tipBackgroundColor: i_2?,
    var detailsBackgroundColor: i_2?,
    var detailsPrimaryColor: i_2?,
    var detailsActionColor: i_2?,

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

    var cameraPreviewMode: g_2?
)

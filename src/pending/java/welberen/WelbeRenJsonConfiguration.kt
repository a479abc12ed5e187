package welberen

import io.gallero.sdk.ui.configuration.json.b_2
import io.gallero.sdk.ui.configuration.json.c_2
import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.h_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.j_2
import io.gallero.sdk.ui.configuration.json.k_2
import io.gallero.sdk.ui.configuration.json.l_2
import io.gallero.sdk.ui.configuration.json.m_2
import io.gallero.sdk.ui.configuration.json.n_2

/**
 * Every property is nullable with no default, so each constructor call must pass all 47 arguments,
 * with null where a value is absent. As a data class, equals, hashCode and copy cover every
 * property, and copy shares the same list instances. Since all properties are var, changing one
 * after storing the instance in a hash-based set or map changes its hash and can make it
 * unfindable.
 */
data class WelbeRenJsonConfiguration(
    var version: String?,
    var screen: String?,
    var acceptedDocumentFormats: List<b_2>?,
    var cameraOverlayColor: i_2?,
    var cameraModule: f_2?,
    var cameraZoomFactor: Double?,
    var cancelButtonHidden: Boolean?,
    var cancelButtonTitle: String?,
    var engineMode: j_2?,
    var finderLineColor: i_2?,
    var finderLineWidth: Double?,
    var finderTextHint: String?,
    var finderTextHintColor: i_2?,
    var finderAspectRatio: k_2?,
    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var orientationLockMode: m_2?,
    var minimumTextLength: Int?,
    var maximumTextLength: Int?,
    var minimum1DBarcodesQuietZone: Int?,
    var minFocusDistanceLock: Boolean?,
    var stripCheckDigits: Boolean?,
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: i_2?,
    var topBarButtonsColor: i_2?,
    var topBarButtonsInactiveColor: i_2?,
    var barcodeFormats: List<c_2>?,
    var useButtonsAllCaps: Boolean?,
    var gs1DecodingEnabled: Boolean?,
    var msiPlesseyChecksumAlgorithm: l_2?,
    var lowPowerMode: Boolean?,
    var barcodesCountText: String?,
    var barcodesCountTextColor: i_2?,
    var clearButtonTitle: String?,
    var detailsActionColor: i_2?,
    var detailsBackgroundColor: i_2?,
    var detailsPrimaryColor: i_2?,
    var fetchingStateText: String?,
    var noBarcodesTitle: String?,
    var submitButtonTitle: String?,
    var codeDensity: h_2?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: g_2?,
    var autoCancelTimeout: Int?,
    var initialScanDelay: Double?,
    var overlayConfiguration: n_2?
)

package app.mapping3

import io.gallero.sdk.ui.configuration.json.b_2
import io.gallero.sdk.ui.configuration.json.c_2
import io.gallero.sdk.ui.configuration.json.d_2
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
 * Every field is nullable and has no default, so each construction must pass all forty arguments,
 * using null where a value is absent. The fields are var and take part in the generated equals and
 * hashCode, so changing one after the object is stored as a map key or set element leaves it
 * unfindable there.
 */
data class BarcodeScannerJsonConfiguration(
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
    var flashButtonInactiveColor: i_2?,
    var flashEnabled: Boolean?,
    var orientationLockMode: m_2?,
    var minimumTextLength: Int?,
    var maximumTextLength: Int?,
    var minFocusDistanceLock: Boolean?,
    var minimum1DBarcodesQuietZone: Int?,
    var stripCheckDigits: Boolean?,
    var successBeepEnabled: Boolean?,
    var topBarBackgroundColor: i_2?,
    var topBarButtonsColor: i_2?,
    var barcodeFormats: List<c_2>?,
    var useButtonsAllCaps: Boolean?,
    var replaceCancelButtonWithIcon: Boolean?,
    var cameraPreviewMode: g_2?,
    var autoCancelTimeout: Int?,
    var gs1DecodingEnabled: Boolean?,
    var msiPlesseyChecksumAlgorithm: l_2?,
    var lowPowerMode: Boolean?,
    var codeDensity: h_2?,
    var barcodeImageGenerationType: d_2?,
    var initialScanDelay: Double?,
    var delayAfterScan: Double?,
    var overlayConfiguration: n_2?
)

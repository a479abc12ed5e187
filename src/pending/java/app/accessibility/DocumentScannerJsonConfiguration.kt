package app.accessibility

import io.gallero.sdk.ui.configuration.json.f_2
import io.gallero.sdk.ui.configuration.json.g_2
import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2
import io.gallero.sdk.ui.configuration.json.o_2

/**
 * Every property is a nullable var with no default value, so each constructor call must pass all
 * of them, null included. As a data class, equals, hashCode, toString and copy cover every
 * property, accessibilityConfiguration too. Because the properties are mutable, changing one after
 * the instance is used as a key in a hash-based map or set breaks lookups for it. Reordering or
 * inserting parameters shifts positional calls and the componentN functions.
 */
data class DocumentScannerJsonConfiguration(
    var version: String?,
    var screen: String?,
    var acceptedAngleScore: Double?,
    var acceptedSizeScore: Double?,
    var autoSnappingButtonHidden: Boolean?,
    var autoSnappingButtonTitle: String?,
    var autoSnappingEnabled: Boolean?,
    var autoSnappingSensitivity: Double?,
    var bottomBarBackgroundColor: i_2?,
    var bottomBarButtonsColor: i_2?,
    var cameraModule: f_2?,
    var cameraBackgroundColor: i_2?,
    var cameraPreviewMode: g_2?,
    var cancelButtonHidden: Boolean?,
    var cancelButtonTitle: String?,
    var enableCameraButtonTitle: String?,
    var enableCameraExplanationText: String?,
    var flashButtonHidden: Boolean?,
    var flashButtonTitle: String?,
    var flashEnabled: Boolean?,
    var forceUserGuidance: Boolean?,
    var ignoreBadAspectRatio: Boolean?,
    var imageScale: Double?,
    var multiPageButtonHidden: Boolean?,
    var multiPageButtonTitle: String?,
    var multiPageEnabled: Boolean?,
    var orientationLockMode: m_2?,
    var pageCounterButtonTitle: String?,
    var polygonBackgroundColor: i_2?,
    var polygonBackgroundColorOK: i_2?,
    var polygonColor: i_2?,
    var polygonColorOK: i_2?,
    var polygonLineWidth: Double?,
    var polygonCornerRadius: Double?,
    var polygonAutoSnapProgressColor: i_2?,
    var polygonAutoSnapProgressLineWidth: Double?,
    var polygonAutoSnapProgressEnabled: Boolean?,
    var shutterButtonAutoInnerColor: i_2?,
    var shutterButtonAutoOuterColor: i_2?,
    var shutterButtonIndicatorColor: i_2?,
    var shutterButtonManualInnerColor: i_2?,
    var shutterButtonManualOuterColor: i_2?,
    var textHintBadAngles: String?,
    var textHintBadAspectRatio: String?,
    var textHintNothingDetected: String?,
    var textHintOK: String?,
    var textHintTooDark: String?,
    var textHintTooNoisy: String?,
    var textHintTooSmall: String?,
    var topBarBackgroundColor: i_2?,
    var topBarButtonsActiveColor: i_2?,
    var topBarButtonsInactiveColor: i_2?,
    var userGuidanceBackgroundColor: i_2?,
    var userGuidanceTextColor: i_2?,
    var userGuidanceFontSize: Double?,
    var documentImageSizeLimit: o_2?,
    var shutterButtonHidden: Boolean?,
    var textHintEnergySavingActive: String?,
    var maxNumberOfPages: Int?,
    var useButtonsAllCaps: Boolean?,
    var accessibilityConfiguration: DocumentScannerAccessibilityConfiguration?
)

/*
 * Holds the settings for a document scanning screen as one flat record. Its property types mirror
 * JSON values: strings, numbers and booleans, the SDK's JSON-side color, size, camera-facing,
 * scaling-mode and orientation-lock types, and a nested accessibility configuration. The class
 * only stores values and does no validation or conversion, so scores, scales and page limits
 * accept any number, including negatives or NaN.
 */
package app.accessibility

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock
import io.gallero.sdk.ui.configuration.json.JsonSize

/**
 * No parameter has a default, so every constructor call must pass each argument, even if only as
 * null; named arguments keep such calls readable. As a data class, its equals, hashCode and copy
 * cover all constructor properties. Because every property is a var, changing one after the
 * instance is stored in a hash set or used as a map key changes its hash. For example,
 * copy(flashEnabled = true) gives a new instance that differs only in that field.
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
    var bottomBarBackgroundColor: JsonColor?,
    var bottomBarButtonsColor: JsonColor?,
    var cameraModule: CameraFacing?,
    var cameraBackgroundColor: JsonColor?,
    var cameraPreviewMode: ScalingMode?,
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
    var orientationLockMode: OrientationLock?,
    var pageCounterButtonTitle: String?,
    var polygonBackgroundColor: JsonColor?,
    var polygonBackgroundColorOK: JsonColor?,
    var polygonColor: JsonColor?,
    var polygonColorOK: JsonColor?,
    var polygonLineWidth: Double?,
    var polygonCornerRadius: Double?,
    var polygonAutoSnapProgressColor: JsonColor?,
    var polygonAutoSnapProgressLineWidth: Double?,
    var polygonAutoSnapProgressEnabled: Boolean?,
    var shutterButtonAutoInnerColor: JsonColor?,
    var shutterButtonAutoOuterColor: JsonColor?,
    var shutterButtonIndicatorColor: JsonColor?,
    var shutterButtonManualInnerColor: JsonColor?,
    var shutterButtonManualOuterColor: JsonColor?,
    var textHintBadAngles: String?,
    var textHintBadAspectRatio: String?,
    var textHintNothingDetected: String?,
    var textHintOK: String?,
    var textHintTooDark: String?,
    var textHintTooNoisy: String?,
    var textHintTooSmall: String?,
    var topBarBackgroundColor: JsonColor?,
    var topBarButtonsActiveColor: JsonColor?,
    var topBarButtonsInactiveColor: JsonColor?,
    var userGuidanceBackgroundColor: JsonColor?,
    var userGuidanceTextColor: JsonColor?,
    var userGuidanceFontSize: Double?,
    var documentImageSizeLimit: JsonSize?,
    var shutterButtonHidden: Boolean?,
    var textHintEnergySavingActive: String?,
    var maxNumberOfPages: Int?,
    var useButtonsAllCaps: Boolean?,
    var accessibilityConfiguration: JsonDocumentScannerAccessibilityConfiguration?
)

/*
 * Collects settings for the generic document scanning screen into one map from string keys to
 * Serializable values. The map is filled either through the typed setters or through parse, which
 * reads JSON with Gson into GenericDocumentRecognizerJsonConfiguration and hands it to
 * applyJsonConfig. applyJsonConfig converts each non-null JSON field into the type its setter
 * takes and calls that setter, so fields absent from the JSON leave no entry at all. Every setter
 * writes under one GenericDocumentConfigKey string, so a later call for the same key replaces an
 * earlier one, whether it came from JSON or from code.
 */
package io.gallero.sdk.ui.view.genericdocument.configuration

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.document.displayconfig.GenericDocumentRecognizerJsonConfiguration
import app.document.displayconfig.toFieldPropertiesDisplayState
import app.document.displayconfig.toRootDocumentType
import io.gallero.genericdocument.entity.DocumentProperties
import io.gallero.genericdocument.entity.FieldProperties
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import orientation.CameraOrientationMode
import resources.R
import java.io.Serializable

/**
 * Set of possible configuration settings for the generic document scanning screen.
 */
class GenericDocumentConfiguration {


    companion object {
        /**
         * Builds a configuration from its JSON form.
         */
        fun parse(input: String): GenericDocumentConfiguration {
            // Gson throws on malformed JSON, so parse fails before any configuration object is
            // built.
            val jsonConfig = GsonHelper.prepareGson().fromJson(
                input, GenericDocumentRecognizerJsonConfiguration::class.java
            )
            // A fresh instance starts with an empty map, so the result holds only keys the JSON
            // actually supplied.
            val result = GenericDocumentConfiguration()
            result.applyJsonConfig(jsonConfig)
            return result
        }
    }

    /**
     * Absence of a key means the value was never set. Values must be Serializable, which is why
     * the collection setters demand HashMap, ArrayList and HashSet rather than Kotlin's read-only
     * interfaces.
     */
    val settings: MutableMap<String, Serializable> = HashMap()

    /**
     * Each setter stores its argument under a single key, replacing any earlier value, and
     * performs no validation or range check.
     */
    fun setFlashEnabled(enabled: Boolean) {
        settings[GenericDocumentConfigKey.FLASH_ENABLED.key] = enabled
    }

    fun setImageTitle(text: String) {
        settings[GenericDocumentConfigKey.IMAGE_TITLE.key] = text
    }

    fun setNoDataTitle(text: String) {
        settings[GenericDocumentConfigKey.NO_DATA_TITLE.key] = text
    }

    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        settings[GenericDocumentConfigKey.ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }

    fun setScanBackSideTitle(text: String) {
        settings[GenericDocumentConfigKey.SCAN_BACK_SIDE_TITLE.key] = text
    }

    fun setScanFrontSideTitle(text: String) {
        settings[GenericDocumentConfigKey.SCAN_FRONT_SIDE_TITLE.key] = text
    }

    fun setScannedEverythingTitle(text: String) {
        settings[GenericDocumentConfigKey.SCANNED_EVERYTHING_TITLE.key] = text
    }

    /**
     * Stored as given; no bounds are enforced here.
     */
    fun setSharpnessAcceptanceFactor(factor: Float) {
        settings[GenericDocumentConfigKey.SHARPNESS_ACCEPTANCE_FACTOR.key] = factor
    }

    fun setStartScanningTitle(text: String) {
        settings[GenericDocumentConfigKey.START_SCANNING_TITLE.key] = text
    }

    fun setSubmitButtonTitle(submitButtonTitle: String) {
        settings[GenericDocumentConfigKey.SUBMIT_BUTTON_TITLE.key] = submitButtonTitle
    }

    fun setTipBackgroundColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.TIP_BACKGROUND_COLOR.key] = color
    }

    fun setTipTextColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.TIP_TEXT_COLOR.key] = color
    }

    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.TOP_BAR_BACKGROUND_COLOR.key] = color
    }

    fun setTopBarButtonsColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.TOP_BAR_BUTTONS_COLOR.key] = color
    }

    fun setTopBarButtonsInactiveColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] = color
    }

    /**
     * Apply buttons' titles in all caps.
     */
    fun setUseButtonsAllCaps(enabled: Boolean) {
        settings[GenericDocumentConfigKey.USE_BUTTONS_ALL_CAPS.key] = enabled
    }

    /**
     * Only non-null fields are applied. Calling this on an already populated configuration
     * overlays the JSON values and keeps every key the JSON leaves null.
     */
    fun applyJsonConfig(jsonConfig: GenericDocumentRecognizerJsonConfiguration) {
        jsonConfig.flashEnabled?.let { setFlashEnabled(it) }

        // When toOrientation yields null, no orientation entry is written and any earlier value
        // stays.
        jsonConfig.orientationLockMode?.let { mode ->
            mode.toOrientation()?.let { setOrientationLockMode(it) }
        }

        // Unlike orientation, the converted camera facing is always stored once cameraModule is
        // present.
        jsonConfig.cameraModule?.let {
            setCameraModule(it.toCameraFacing())
        }

        jsonConfig.topBarBackgroundColor?.let { setTopBarBackgroundColor(it.toColorInt()) }
        // The JSON's topBarButtonsActiveColor is stored under TOP_BAR_BUTTONS_COLOR, the same key
        // setTopBarButtonsColor writes.
        jsonConfig.topBarButtonsActiveColor?.let { setTopBarButtonsColor(it.toColorInt()) }
        jsonConfig.topBarButtonsInactiveColor?.let { setTopBarButtonsInactiveColor(it.toColorInt()) }
        jsonConfig.cameraOverlayColor?.let { setCameraOverlayColor(it.toColorInt()) }
        jsonConfig.finderLineColor?.let { setFinderLineColor(it.toColorInt()) }
        // Converting through Double then Int truncates toward zero, so a width of 2.7 is stored as
        // 2.
        jsonConfig.finderLineWidth?.let { setFinderLineWidth(it.toDouble().toInt()) }
        jsonConfig.fieldsCountTextColor?.let { setFieldsCountTextColor(it.toColorInt()) }
        jsonConfig.fieldConfidenceHighColor?.let { setFieldConfidenceHighColor(it.toColorInt()) }
        jsonConfig.fieldConfidenceModerateColor?.let { setFieldConfidenceModerateColor(it.toColorInt()) }
        jsonConfig.fieldConfidenceLowColor?.let { setFieldConfidenceLowColor(it.toColorInt()) }
        jsonConfig.fieldConfidenceTextColor?.let { setFieldConfidenceTextColor(it.toColorInt()) }
        jsonConfig.tipTextColor?.let { setTipTextColor(it.toColorInt()) }
        jsonConfig.tipBackgroundColor?.let { setTipBackgroundColor(it.toColorInt()) }
        jsonConfig.detailsBackgroundColor?.let { setDetailsBackgroundColor(it.toColorInt()) }
        jsonConfig.detailsPrimaryColor?.let { setDetailsPrimaryColor(it.toColorInt()) }
        jsonConfig.detailsActionColor?.let { setDetailsActionColor(it.toColorInt()) }

        jsonConfig.cancelButtonTitle?.let { setCancelButtonTitle(it) }
        jsonConfig.clearButtonTitle?.let { setClearButtonTitle(it) }
        jsonConfig.submitButtonTitle?.let { setSubmitButtonTitle(it) }
        jsonConfig.fieldsCountText?.let { setFieldsCountText(it) }
        jsonConfig.confidenceValue?.let { setConfidenceValue(it) }
        jsonConfig.scanBackSideTitle?.let { setScanBackSideTitle(it) }
        jsonConfig.scanFrontSideTitle?.let { setScanFrontSideTitle(it) }
        jsonConfig.startScanningTitle?.let { setStartScanningTitle(it) }
        jsonConfig.scannedEverythingTitle?.let { setScannedEverythingTitle(it) }
        jsonConfig.enableCameraButtonTitle?.let { setEnableCameraButtonTitle(it) }
        jsonConfig.enableCameraExplanationText?.let { setEnableCameraExplanationText(it) }
        jsonConfig.imageTitle?.let { setImageTitle(it) }
        jsonConfig.noDataTitle?.let { setNoDataTitle(it) }
        // An empty JSON list is not skipped: it stores an empty ArrayList. Order and duplicates of
        // the converted types are kept.
        jsonConfig.acceptedDocumentTypes?.let { docTypes ->
            setAcceptedDocumentTypes(
                ArrayList(docTypes.map { typeStr ->
                    typeStr.toRootDocumentType()
                })
            )
        }
        // Narrowing to Float can lose precision: 0.1 is stored as the nearest Float, not the exact
        // Double.
        jsonConfig.sharpnessAcceptanceFactor?.let { setSharpnessAcceptanceFactor(it.toDouble().toFloat()) }
        // associate keeps the last entry when two entries share a normalizedFieldName.
        jsonConfig.fieldsDisplayConfiguration?.let {
            // associate returns a read-only Map, so it is copied into a HashMap to satisfy the
            // setter's Serializable-friendly parameter type.
            setFieldsDisplayConfiguration(
                HashMap(it.associate {
                    // Each entry keeps its display text and converts its display state with
                    // toFieldPropertiesDisplayState.
                    it.normalizedFieldName to FieldProperties(
                        defaultDisplayText = it.defaultDisplayText,
                        defaultDisplayState = it.defaultDisplayState.toFieldPropertiesDisplayState()
                    )
                })
            )
        }

        // When two entries share a normalizedDocumentName, the last one wins.
        jsonConfig.documentsDisplayConfiguration?.let {
            setDocumentsDisplayConfiguration(
                HashMap(it.associate {
                    // Document entries carry only display text; no display state is copied from
                    // the JSON.
                    it.normalizedDocumentName to DocumentProperties(
                        defaultDisplayText = it.defaultDisplayText,
                    )
                })
            )
        }

        jsonConfig.excludedFieldTypes?.let {
            // Copying into a HashSet drops duplicates and order: ["a", "a", "b"] becomes {"a",
            // "b"}.
            setExcludedFieldTypes(excludedFields = HashSet(it))
        }

        jsonConfig.useButtonsAllCaps?.let { setUseButtonsAllCaps(it) }

        // Only true writes an icon. False or absent leaves CANCEL_BUTTON_ICON as it was, so a
        // title set earlier is not cleared either way.
        jsonConfig.replaceCancelButtonWithIcon?.let {
            if (it) {
                // The JSON can only choose this fixed arrow drawable; other icons must be set
                // through setCancelButtonIcon directly.
                setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
            }
        }

        jsonConfig.cameraPreviewMode?.let { setCameraPreviewMode(it.toScalingMode()) }
    }

    /**
     * Takes ArrayList rather than List so the stored value satisfies the map's Serializable value
     * type.
     */
    fun setAcceptedDocumentTypes(documentTypes: ArrayList<RootDocumentType>) {
        settings[GenericDocumentConfigKey.ACCEPTED_DOCUMENT_TYPES.key] = documentTypes
    }

    fun setCameraModule(cameraModule: CameraFacing) {
        settings[GenericDocumentConfigKey.CAMERA_MODULE.key] = cameraModule
    }

    fun setCameraOverlayColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.CAMERA_OVERLAY_COLOR.key] = color
    }

    fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
        settings[GenericDocumentConfigKey.CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
    }

    /**
     * Stores a drawable resource id, independent of the cancel button title entry.
     */
    fun setCancelButtonIcon(@DrawableRes icon: Int) {
        settings[GenericDocumentConfigKey.CANCEL_BUTTON_ICON.key] = icon
    }

    fun setCancelButtonTitle(cancelButtonTitle: String) {
        settings[GenericDocumentConfigKey.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    fun setClearButtonTitle(clearButtonTitle: String) {
        settings[GenericDocumentConfigKey.CLEAR_BUTTON_TITLE.key] = clearButtonTitle
    }

    fun setConfidenceValue(text: String) {
        settings[GenericDocumentConfigKey.CONFIDENCE_VALUE.key] = text
    }

    fun setDetailsActionColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.DETAILS_ACTION_COLOR.key] = color
    }

    fun setDetailsBackgroundColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.DETAILS_BACKGROUND_COLOR.key] = color
    }

    fun setDetailsPrimaryColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.DETAILS_PRIMARY_COLOR.key] = color
    }

    /**
     * Keys are normalized document names; the map instance is stored as passed, not copied.
     */
    fun setDocumentsDisplayConfiguration(configuration: HashMap<String, DocumentProperties>) {
        settings[GenericDocumentConfigKey.DOCUMENTS_DISPLAY_CONFIGURATION.key] = configuration
    }

    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        settings[GenericDocumentConfigKey.ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }

    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        settings[GenericDocumentConfigKey.ENABLE_CAMERA_EXPLANATION_TEXT.key] =
            enableCameraExplanationText
    }

    /**
     * Holds field type names as raw strings; no conversion is applied here.
     */
    fun setExcludedFieldTypes(excludedFields: HashSet<String>) {
        settings[GenericDocumentConfigKey.EXCLUDED_FIELD_TYPES.key] = excludedFields
    }

    fun setFieldConfidenceHighColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.FIELD_CONFIDENCE_HIGH_COLOR.key] = color
    }

    fun setFieldConfidenceLowColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.FIELD_CONFIDENCE_LOW_COLOR.key] = color
    }

    fun setFieldConfidenceModerateColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.FIELD_CONFIDENCE_MODERATE_COLOR.key] = color
    }

    fun setFieldConfidenceTextColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.FIELD_CONFIDENCE_TEXT_COLOR.key] = color
    }

    fun setFieldsCountText(text: String) {
        settings[GenericDocumentConfigKey.FIELDS_COUNT_TEXT.key] = text
    }

    fun setFieldsCountTextColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.FIELDS_COUNT_TEXT_COLOR.key] = color
    }

    /**
     * Keys are normalized field names; the map instance is stored as passed, not copied.
     */
    fun setFieldsDisplayConfiguration(configuration: HashMap<String, FieldProperties>) {
        settings[GenericDocumentConfigKey.FIELDS_DISPLAY_CONFIGURATION.key] = configuration
    }

    fun setFinderLineColor(@ColorInt color: Int) {
        settings[GenericDocumentConfigKey.FINDER_LINE_COLOR.key] = color
    }

    /**
     * Width of the finder line.
     */
    fun setFinderLineWidth(width: Int) {
        // Stored as a plain Int with no unit conversion here; values coming from JSON arrive
        // already truncated by applyJsonConfig.
        settings[GenericDocumentConfigKey.FINDER_LINE_WIDTH.key] = width
    }
}

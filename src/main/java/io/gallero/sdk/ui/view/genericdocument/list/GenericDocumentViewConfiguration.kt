/*
 * Holds the texts, colors and display maps used to render generic document results, and builds a
 * default instance from an Android Context. fromContext reads eight strings and resolves eight
 * theme color attributes through resolveColorAttribute. It then copies the field and document
 * property maps from ModelConstants. Every property is mutable, so a caller can start from the
 * default and override single values.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import io.gallero.genericdocument.entity.DocumentProperties
import io.gallero.genericdocument.entity.FieldProperties
import io.gallero.genericdocument.entity.ModelConstants
import resources.R

/**
 * As a data class, copy() is shallow, so a copy shares the same fieldsDisplayMap and
 * documentDisplayMap instances. Also, equals and hashCode change whenever a var or map entry
 * changes.
 */
data class GenericDocumentViewConfiguration(
    var scanBackSideTitle: String,
    var scanFrontSideTitle: String,
    var startScanningTitle: String,
    var scannedEverythingTitle: String,
    var confidenceValue: String,
    var fieldsCountText: String,
    var imageTitle: String,
    var noDataTitle: String,

    @param:ColorInt var primaryColor: Int,
    @param:ColorInt var fieldsCountTextColor: Int,
    @param:ColorInt var fieldConfidenceHighColor: Int,
    @param:ColorInt var fieldConfidenceModerateColor: Int,
    @param:ColorInt var fieldConfidenceLowColor: Int,
    @param:ColorInt var fieldConfidenceTextColor: Int,
    @param:ColorInt var tipTextColor: Int,
    @param:ColorInt var tipBackgroundColor: Int,

    val fieldsDisplayMap: MutableMap<String, FieldProperties> = HashMap(),
    val documentDisplayMap: MutableMap<String, DocumentProperties> = HashMap(),
    var excludedFields: Set<String>
) {
    companion object {
        /**
         * Strings follow the locale of this context's resources, and colors come from its theme,
         * which must define every attribute resolved below.
         */
        fun fromContext(context: Context): GenericDocumentViewConfiguration {
            val scanBackSideTitle = context.getString(R.string.generic_document_scan_back_side_title)
            val scanFrontSideTitle = context.getString(R.string.generic_document_scan_front_side_title)
            val startScanningTitle = context.getString(R.string.generic_document_start_scanning_title)
            val scannedEverythingTitle = context.getString(R.string.generic_document_scanned_everything)
            val confidenceValue = context.getString(R.string.generic_document_confidence_value)
            val fieldsCountText = context.getString(R.string.generic_document_fields_count)
            val imageTitle = context.getString(R.string.generic_document_image_title)
            val noDataTitle = context.getString(R.string.generic_document_no_data_title)

            val primaryColor = resolveColorAttribute(context, R.attr.details_color_primary)
            val fieldsCountTextColor = resolveColorAttribute(context, R.attr.generic_document_fields_count_text_color)
            val fieldConfidenceHighColor = resolveColorAttribute(context, R.attr.generic_document_field_confidence_high_color)
            val fieldConfidenceModerateColor = resolveColorAttribute(context, R.attr.generic_document_field_confidence_moderate_color)
            val fieldConfidenceLowColor = resolveColorAttribute(context, R.attr.generic_document_field_confidence_low_color)
            val fieldConfidenceTextColor = resolveColorAttribute(context, R.attr.generic_document_field_confidence_text_color)
            val documentScanningAreaMessageColor = resolveColorAttribute(context, R.attr.generic_document_field_tip_text_color)
            val documentScanningAreaMessageBackgroundColor = resolveColorAttribute(context, R.attr.generic_document_field_tip_background_color)

            // Wrapping the ModelConstants maps in new HashMaps copies their entries, so editing
            // this configuration's maps leaves the shared constants untouched. The FieldProperties
            // and DocumentProperties values themselves are still shared.
            return GenericDocumentViewConfiguration(
                scanBackSideTitle = scanBackSideTitle,
                scanFrontSideTitle = scanFrontSideTitle,
                startScanningTitle = startScanningTitle,
                scannedEverythingTitle = scannedEverythingTitle,
                confidenceValue = confidenceValue,
                fieldsCountText = fieldsCountText,
                imageTitle = imageTitle,
                noDataTitle = noDataTitle,

                primaryColor = primaryColor,
                fieldsCountTextColor = fieldsCountTextColor,
                fieldConfidenceHighColor = fieldConfidenceHighColor,
                fieldConfidenceModerateColor = fieldConfidenceModerateColor,
                fieldConfidenceLowColor = fieldConfidenceLowColor,
                fieldConfidenceTextColor = fieldConfidenceTextColor,
                tipTextColor = documentScanningAreaMessageColor,
                tipBackgroundColor = documentScanningAreaMessageBackgroundColor,

                fieldsDisplayMap = HashMap(ModelConstants.fieldProps),
                documentDisplayMap = HashMap(ModelConstants.docProps),
                excludedFields = setOf(),
            )
        }

        // Resolves the theme attribute to a color resource and loads that color
        @SuppressLint("ResourceType")
        @ColorInt
        private fun resolveColorAttribute(context: Context, @AttrRes colorAttr: Int): Int {
            // Only this one attribute is requested, so index 0 of the returned TypedArray refers
            // to it.
            val attrs = context.obtainStyledAttributes(intArrayOf(colorAttr))
            val resourceId = try {
                // Returns 0 when the theme lacks the attribute or sets it to a literal color
                // rather than a resource reference.
                attrs.getResourceId(0, 0)
            } finally {
                // Recycling in finally releases the TypedArray even if reading it throws, and it
                // must not be used afterwards.
                attrs.recycle()
            }
            // A resourceId of 0 makes ContextCompat.getColor throw Resources.NotFoundException, so
            // a missing attribute fails here instead of yielding a fallback color.
            return ContextCompat.getColor(context, resourceId)
        }
    }
}

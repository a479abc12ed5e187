/*
 * Shows recognized document fields and section headers in a RecyclerView list. getItemViewType
 * maps each ListItem subclass to an ItemType ordinal. onCreateViewHolder inflates the matching
 * layout and applies the configured colors. onBindViewHolder then fills in the text, the image and
 * the confidence display on each bind. Because updates go through ListAdapter with
 * GenericDocumentItemDiffCallback, submitted lists are diffed rather than fully redrawn.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import javax.inject.Provider
import resources.R
import io.gallero.genericdocument.entity.CommonFieldType
import kotlin.math.roundToInt

class GenericDocumentFieldAdapter(
    private val context: Context,
    private val configProvider: Provider<GenericDocumentViewConfiguration>
): ListAdapter<ListItem, BaseViewHolder>(GenericDocumentItemDiffCallback()) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is FieldItem -> {
                // The cast holds because getItemViewType gives a FieldItem the FIELD type, and
                // onCreateViewHolder builds a FieldViewHolder for that type.
                val viewHolder = holder as FieldViewHolder
                val field = item.field
                viewHolder.imageView.setImageBitmap(field.image)
                val value = field.value
                viewHolder.valueView.text = value?.text
                // The label comes from the configured display map, keyed by normalized type name,
                // and falls back to the raw type name when there is no entry.
                val displayName = configProvider.get()
                    .fieldsDisplayMap[field.type.normalizedName]?.defaultDisplayText ?: field.type.name
                viewHolder.typeView.text = displayName
                // Signature and photo fields carry an image rather than recognized text, so no
                // score applies to them.
                val isBinary = field.type.commonType in listOf(CommonFieldType.Signature, CommonFieldType.Photo)
                // Binary fields and blank or null text count as fully confident; otherwise the
                // value's confidence is used, or 0 when none is available.
                val confidence = when {
                    isBinary -> 1f
                    value?.text.isNullOrBlank() -> 1f
                    else -> value?.confidence ?: 0f
                }
                // Cleared first so that a recycled holder does not keep a percentage from an
                // earlier row; only the fractional branch below sets it again.
                viewHolder.confidenceView.text = ""
                if (isBinary) {
                    // Replaces the value text set above with the configured image title.
                    viewHolder.valueView.text = configProvider.get().imageTitle
                    viewHolder.confidenceImage.visibility = View.VISIBLE
                    viewHolder.confidenceImage.setImageResource(
                        R.drawable.generic_document_scanner_checked
                    )
                } else if (confidence == 1f) {
                    viewHolder.confidenceImage.visibility = View.VISIBLE
                    viewHolder.confidenceImage.setImageResource(
                        R.drawable.generic_document_scanner_checked
                    )
                } else if (confidence == 0f) {
                    viewHolder.confidenceImage.visibility = View.VISIBLE
                    viewHolder.confidenceImage.setImageResource(
                        R.drawable.generic_document_scanner_crossed
                    )
                } else {
                    // Partial confidence shows as a whole percent instead of an icon; for example,
                    // 0.734 becomes 73.
                    viewHolder.confidenceView.text = (confidence * 100).roundToInt().toString()
                    viewHolder.confidenceImage.visibility = View.GONE
                }
                val config = configProvider.get()
                // The tint bands use strict comparisons: 0.95 is high, exactly 0.9 is moderate,
                // and 0.5 or below, including 0, is low.
                viewHolder.confidenceLayout.backgroundTintList = when {
                    confidence > 0.9 -> ColorStateList.valueOf(config.fieldConfidenceHighColor)
                    confidence > 0.5 -> ColorStateList.valueOf(config.fieldConfidenceModerateColor)
                    else -> ColorStateList.valueOf(
                        config.fieldConfidenceLowColor
                    )
                }

            }
            is SectionHeaderItem -> {
                val viewHolder = holder as SectionViewHolder
                viewHolder.valueView.text = item.header
            }
        }
    }

    /**
     * Colors are applied once per holder here, not on each bind, so configuration changes made
     * later reach only newly created holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ItemType.FIELD.ordinal -> {
                val view = LayoutInflater.from(context).inflate(R.layout.gallero_sdk_generic_document_field_item, parent, false)
                val viewHolder = FieldViewHolder(view)
                val primaryColor = configProvider.get().primaryColor
                viewHolder.valueView.setTextColor(primaryColor)
                // The type label uses the primary color at alpha 180 of 255 and the image
                // background uses it at alpha 100, so the hue stays the same but becomes partly
                // transparent.
                viewHolder.typeView.setTextColor(Color.argb(SECONDARY_TEXT_ALPHA,
                    Color.red(primaryColor),
                    Color.green(primaryColor),
                    Color.blue(primaryColor))
                )
                viewHolder.imageView.backgroundTintList = ColorStateList.valueOf(Color.argb(BACKGROUND_TINT_ALPHA,
                    Color.red(primaryColor),
                    Color.green(primaryColor),
                    Color.blue(primaryColor))
                )
                val textColor = configProvider.get().fieldConfidenceTextColor
                viewHolder.confidenceImage.imageTintList = ColorStateList.valueOf(
                    textColor)
                viewHolder.confidenceView.setTextColor(textColor)

                viewHolder
            }
            ItemType.SECTION.ordinal -> {
                val view = LayoutInflater.from(context).inflate(R.layout.gallero_sdk_generic_document_section_item, parent, false)
                val viewHolder = SectionViewHolder(view)
                viewHolder.valueView.setTextColor(configProvider.get().primaryColor)
                viewHolder
            }
            else -> {
                // Reached only when a view type is neither of the two ItemType ordinals.
                throw IllegalArgumentException("Unknown type of view holder $viewType")
            }
        }
    }

    /**
     * The when needs no else branch because ListItem is sealed; ordinals double as view type ids,
     * so reordering ItemType changes the ids but leaves this method and onCreateViewHolder
     * consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is FieldItem -> ItemType.FIELD.ordinal
            is SectionHeaderItem -> ItemType.SECTION.ordinal
        }
    }

    companion object {
        private const val SECONDARY_TEXT_ALPHA = 180
        private const val BACKGROUND_TINT_ALPHA = 100
    }
}

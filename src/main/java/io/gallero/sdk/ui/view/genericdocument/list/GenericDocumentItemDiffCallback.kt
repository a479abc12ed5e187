/*
 * Tells ListAdapter which field and section rows are the same entry and whether their displayed
 * content has changed.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import androidx.recyclerview.widget.DiffUtil
import io.gallero.genericdocument.entity.CommonFieldType

class GenericDocumentItemDiffCallback: DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Items of different types return early, which keeps the casts below from failing.
        if (oldItem.type != newItem.type) {
            return false
        }
        return when (oldItem) {
            is FieldItem -> {
                val newFieldItem = newItem as FieldItem
                if (oldItem.field.type.commonType in listOf(CommonFieldType.Photo, CommonFieldType.Signature)) {
                    // Image fields compare their bitmaps with sameAs; a missing old image always
                    // counts as changed, which forces a rebind.
                    oldItem.field.image?.sameAs(newFieldItem.field.image) ?: false
                } else {
                    // Text fields count as unchanged only when both text and confidence match,
                    // since both are displayed.
                    oldItem.field.value?.text == newFieldItem.field.value?.text &&
                            oldItem.field.value?.confidence == newFieldItem.field.value?.confidence
                }
            }
            is SectionHeaderItem -> oldItem.header == (newItem as SectionHeaderItem).header
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        return when (oldItem) {
            is FieldItem -> oldItem.field.type == (newItem as FieldItem).field.type
            is SectionHeaderItem -> oldItem.header == (newItem as SectionHeaderItem).header
        }
    }
}

/*
 * ViewHolder shortcuts to the item view's context, resources and strings, plus an announcement of
 * the item's position in the list.
 */
package de.torvonia.amg.base.core.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.R
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

val RecyclerView.ViewHolder.resources: Resources
    get() = itemView.context.resources

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String =
    itemView.context.getString(resId)

/**
 * bindingAdapterPosition is zero-based, so the first item reads as 1 of total; an unbound holder's
 * NO_POSITION (-1) would yield 0.
 */
fun RecyclerView.ViewHolder.setAccessibilityListPosition(view: View, total: Int) {
    // setDescription comes from AccessibilityUtils through this with block.
    with(AccessibilityUtils) {
        view.setDescription(
            itemView.context.getString(
                R.string.accessibility_element_in_list,
                bindingAdapterPosition + 1, total
            )
        )
    }
}

/*
 * Draws the theme's list divider drawable at the bottom of every visible RecyclerView item and
 * above the item at adapter position 0. It reserves matching space through item offsets.
 */
package app2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val drawable: Drawable

    init {
        val style = context.obtainStyledAttributes(DIVIDER_ATTRS)
        // Construction fails with IllegalStateException when the theme supplies no listDivider
        // drawable.
        drawable = style.getDrawable(0) ?: throw IllegalStateException("android.R.attr.listDivider not set in Theme")
        style.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = drawable.intrinsicHeight
        // Example: a 2 px divider gives the first item 2 px above and 2 px below, and every other
        // item 0 above and 2 below.
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) height else 0
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val width = parent.width
        for (childIndex in 0 until parent.childCount) {
            val child = parent.getChildAt(childIndex)
            val position = parent.getChildAdapterPosition(child)
            val bottom = child.bottom
            // Covers the last intrinsicHeight pixels up to the child's bottom edge, across the
            // full RecyclerView width.
            drawable.setBounds(0, bottom - drawable.intrinsicHeight, width, bottom)
            drawable.draw(c)
            if (position == 0) {
                // Position 0 also gets a divider ending at its top edge, inside the space reserved
                // above it.
                drawable.setBounds(0, child.top - drawable.intrinsicHeight, width, child.top)
                drawable.draw(c)
            }
        }
    }

    companion object {
        private val DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}

/*
 * An AppCompatImageView with a checked flag that is merged into its drawable state, so state-list
 * drawables can show it. setChecked and toggle only change the flag and redraw, and the flag is
 * not kept across instance-state saves.
 */
package io.gallero.sdk.ui.utils

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view subclass of checked (i.e. [Checkable]) objects.
 */
class CheckableImageView : AppCompatImageView, Checkable {
    private var checked = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    @TargetApi(11)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (checked) {
            // One slot is reserved so the checked state can be merged in place; with extraSpace 0,
            // for example, the array has room for exactly one added state.
            super.onCreateDrawableState(extraSpace + 1).also {
                mergeDrawableStates(it, CHECKED_STATE_SET)
            }
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        destroyDrawingCache()
        refreshDrawableState()
        invalidate()
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}

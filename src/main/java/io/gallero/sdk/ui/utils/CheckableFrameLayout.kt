/*
 * A FrameLayout that keeps a checked flag and, while it is set, adds the state held in
 * CHECKED_STATE_SET to its drawable state. setChecked stores the flag, pushes it to every
 * Checkable descendant at any depth, then rebuilds the drawable state and redraws. toggle goes
 * through setChecked, so descendants follow toggles too.
 */
package io.gallero.sdk.ui.utils

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout

/**
 * A frame layout subclass of checked (i.e. [Checkable]) objects.
 */
class CheckableFrameLayout : FrameLayout, Checkable {
    private var isChecked = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    @TargetApi(11)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * Walks depth-first; a child that is both Checkable and a ViewGroup is set first and then
     * descended into.
     */
    private fun setCheckedRecursively(viewGroup: ViewGroup, checked: Boolean) {
        var i = 0
        val count = viewGroup.childCount
        while (i < count) {
            val child = viewGroup.getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            }
            if (child is ViewGroup) {
                setCheckedRecursively(child, checked)
            }
            ++i
        }
    }

    override fun isChecked(): Boolean {
        return this.isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray
        if (this.isChecked) {
            // The extra slot lets mergeDrawableStates append one more state without overflowing
            // the array.
            drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        } else {
            drawableState = super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        this.isChecked = checked
        this.setCheckedRecursively(this, checked)
        destroyDrawingCache()
        // This makes onCreateDrawableState run again, so drawables pick up the new flag.
        refreshDrawableState()
        invalidate()
    }

    override fun toggle() {
        if (isChecked()) {
            setChecked(false)
        } else {
            setChecked(true)
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(16842912)
    }
}

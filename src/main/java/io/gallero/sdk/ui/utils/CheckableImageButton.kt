/*
 * A TintableImageButton with a checked flag that is merged into its drawable state and survives
 * saving and restoring instance state. setChecked and toggle change only the flag and redraw; no
 * child views are touched. The flag is written into a SavedState that wraps the superclass state,
 * and is read back on restore.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

class CheckableImageButton : TintableImageButton, Checkable {

    private var checked = false

    /**
     * Only this XML-inflation constructor exists, so the button cannot be built from a Context
     * alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray
        return if (checked) {
            drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state this class did not produce goes to the superclass unchanged, and the flag
        // stays as it is.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        isChecked = state.checked
    }

    override fun onSaveInstanceState(): Parcelable {
        val onSaveInstanceState = SavedState(super.onSaveInstanceState())
        onSaveInstanceState.checked = isChecked
        return onSaveInstanceState
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        destroyDrawingCache()
        refreshDrawableState()
        invalidate()
    }

    override fun toggle() {
        isChecked = !checked
    }

    class SavedState : View.BaseSavedState {
        var checked = false

        internal constructor(savedState: Parcelable?) : super(savedState)

        private constructor(parcel: Parcel) : super(parcel) {
            // The read order must match writeToParcel: superclass fields first, then one byte
            // where 1 means checked and any other value means unchecked.
            this.checked = parcel.readByte().toInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            super.writeToParcel(parcel, i)
            parcel.writeByte((if (this.checked) 1 else 0).toByte())
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}

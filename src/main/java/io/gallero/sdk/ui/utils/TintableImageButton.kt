package io.gallero.sdk.ui.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import camera.R

/**
 * A tintable image button subclass.
 */
open class TintableImageButton : AppCompatImageButton {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        applyAttributes(context, attributeSet, 0)
    }

    @TargetApi(11)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        applyAttributes(context, attributeSet, defStyleAttr)
    }

    /**
     * The internal color filter to be applied to the image.
     */
    private var tintList: ColorStateList? = null

    /**
     * Applies view attributes from the provided attribute set to this view.
     *
     * @param attrs        The attribute set to apply to this view.
     * @param defStyleAttr The attribute reference to a style resource supplying
     * default values for the view. Can be 0 to not look for
     * defaults.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintableImageButton, defStyleAttr, 0)
        try {
            // Stateless tints are applied once here; stateful ones are reapplied in
            // drawableStateChanged on every state change.
            tintList = typedArray.getColorStateList(R.styleable.TintableImageButton_src_tint)
            if (tintList != null) {
                if (!tintList!!.isStateful) {
                    applyTint()
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading fails.
            typedArray.recycle()
        }
    }

    /**
     * Applies color filter to the drawable.
     */
    private fun applyTint() {
        tintList?.apply {
            // Uses the color for the current drawable state, or 0 when no entry matches.
            setColorFilter(getColorForState(drawableState, 0))
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (tintList != null && tintList!!.isStateful) {
            applyTint()
        }
    }

    /**
     * Applies a tint to this image view drawable.
     *
     * @param colorStateList The color state list to be applied.
     */
    fun setColorFilter(colorStateList: ColorStateList?) {
        // Passing null leaves the previous color filter in place, since applyTint does nothing on
        // null.
        tintList = colorStateList
        applyTint()
    }
}

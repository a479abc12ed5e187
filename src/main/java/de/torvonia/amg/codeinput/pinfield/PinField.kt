package de.torvonia.amg.codeinput.pinfield

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.roundToInt

/**
 * The code field of CodeInputView: a one-line text field drawn as a rounded box, whose fill (field
 * background) and outline (field colour) the code input sets for its normal and error states.
 */
class PinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    private val box = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 4 * density
    }

    init {
        background = box
        val padding = (12 * density).roundToInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setFieldBackgroundColor(@ColorInt color: Int) {
        box.setColor(color)
    }

    fun setFieldColor(@ColorInt color: Int) {
        box.setStroke((1 * density).roundToInt().coerceAtLeast(1), color)
    }
}

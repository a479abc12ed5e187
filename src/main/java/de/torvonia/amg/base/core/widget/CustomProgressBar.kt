package de.torvonia.amg.base.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Overriding the class name in the accessibility service causes screenreaders for example to exclude this object.
     */
    override fun getAccessibilityClassName(): CharSequence {
        // Returned on every call, so no ProgressBar role reaches accessibility services.
        return ""
    }
}

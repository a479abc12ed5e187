package de.torvonia.amg.base.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import de.torvonia.amg.R

/**
 * A button that stands in for its action while the action runs: setLoading(true, type) shows the
 * type's progress text and takes no clicks; setLoading(false, type) brings back the button's text.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** What the button does while it shows progress; each type has its own progress text. */
    enum class ButtonType(@StringRes val progressText: Int) {
        SENDING(R.string.progress_button_sending),
        LOADING(R.string.progress_button_loading)
    }

    private var textBeforeLoading: CharSequence? = null

    fun setLoading(loading: Boolean, buttonType: ButtonType) {
        if (loading) {
            // The button's own text is kept only once, so repeated calls don't keep the progress text.
            if (textBeforeLoading == null) {
                textBeforeLoading = text
            }
            text = context.getString(buttonType.progressText)
            isClickable = false
            announceForAccessibility(text)
        } else {
            textBeforeLoading?.let { text = it }
            textBeforeLoading = null
            isClickable = true
        }
    }
}

/*
 * Binding for the text scanner's guidance text. It accepts any root View, not only a
 * ConstraintLayout. bind throws NullPointerException naming description_text when that child is
 * missing below the root.
 */
package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import resources.R

/** Binds the guidance text of the text line scanner, inside its camera layout. */
class GenericTextDescriptionBinding private constructor(
    private val rootView: View,
    val descriptionText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): GenericTextDescriptionBinding {
            // The lookup searches the root's children for the text view.
            val descriptionText: TextView = ViewBindings.findChildViewById(rootView, R.id.description_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.description_text))
            return GenericTextDescriptionBinding(rootView, descriptionText)
        }
    }
}

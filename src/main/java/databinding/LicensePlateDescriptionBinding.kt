/*
 * Wraps an already inflated view that holds a TextView with id hint_text. bind looks that view up
 * below the given root and, if it is absent, throws a NullPointerException naming the id by its
 * resource name.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import resources.R

/** Binds the finder hint of the licence plate scanner, inside its camera layout. */
class LicensePlateDescriptionBinding private constructor(
    private val rootView: View,
    val hintText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): LicensePlateDescriptionBinding {
            // Only the root's descendants are searched, never the root view itself.
            val hintText: TextView = ViewBindings.findChildViewById(rootView, R.id.hint_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hint_text))
            return LicensePlateDescriptionBinding(rootView, hintText)
        }
    }
}

/*
 * Builds the view binding for the scanner's hint. inflate creates the layout without attaching it,
 * adds it to parent when asked, and hands it to bind. bind looks up the finder_description
 * TextView and wraps it together with the root.
 */
package app.brarotec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import resources.R

/** Binds the hint under the barcode scanner's finder (gallero_sdk_barcode_description_view). */
class BarcodeDescriptionBinding private constructor(
    private val rootView: FrameLayout,
    val descriptionText: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BarcodeDescriptionBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_barcode_description_view, parent, false)
            // Because the layout is inflated detached and then added, root stays the layout's own
            // root view. With a null parent, attachToParent has no effect.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BarcodeDescriptionBinding {
            val descriptionText: TextView = ViewBindings.findChildViewById(rootView, R.id.finder_description)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.finder_description))
            return BarcodeDescriptionBinding(rootView as FrameLayout, descriptionText)
        }
    }
}

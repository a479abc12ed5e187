/*
 * Builds the view binding for one row of the batch barcode list. inflate creates the row detached,
 * adds it to parent on request, and passes it to bind. bind finds five child views by id and wraps
 * them together with the root, which is cast to FrameLayout.
 */
package app.brarotec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import resources.R

/** Binds one scanned code of the batch barcode list (gallero_sdk_batch_barcode_item). */
class BraroTecItemBinding private constructor(
    private val rootView: FrameLayout,
    val braroTecSwipeable: View,
    val image: ImageView,
    val progressBar: ProgressBar,
    val subtitle: TextView,
    val title: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BraroTecItemBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_batch_barcode_item, parent, false)
            // root stays the row's own view because the layout is inflated detached and added
            // afterwards. A null parent skips the add.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BraroTecItemBinding {
            // Each call infers T from the constructor parameter it fills. A missing id throws
            // NullPointerException with the resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return BraroTecItemBinding(
                rootView as FrameLayout,
                find(R.id.brarotec_swipeable),
                find(R.id.image),
                find(R.id.progress_bar),
                find(R.id.subtitle),
                find(R.id.title),
            )
        }
    }
}

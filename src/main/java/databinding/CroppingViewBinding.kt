/*
 * Binds the cropping view's layout of ten required children, the top and bottom bars, the polygon
 * editor, a hint text, five buttons and a progress bar, to typed properties. Only the
 * three-argument inflate exists here, so callers that inflate always pass a parent argument, which
 * may be null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.gallero.sdk.ui.EditPolygonImageView
import resources.R

/** Binds the cropping view (gallero_sdk_cropping_view): the polygon editor between its two button bars. */
class CroppingViewBinding private constructor(
    private val rootView: LinearLayout,
    val topBar: LinearLayout,
    val bottomBar: LinearLayout,
    val polygonView: EditPolygonImageView,
    val hintTextView: TextView,
    val cancelButton: Button,
    val doneButton: Button,
    val detectButton: Button,
    val resetButton: Button,
    val rotateButton: Button,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CroppingViewBinding {
            // The parent only supplies layout parameters here; a null parent with attachToParent
            // true leaves the root detached.
            val root = inflater.inflate(R.layout.gallero_sdk_cropping_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CroppingViewBinding {
            // Each call resolves one id or throws NullPointerException naming it; arguments are
            // evaluated in order, so the first absent view in the list below is the one reported,
            // and a view of a different class fails as ClassCastException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return CroppingViewBinding(
                rootView as LinearLayout,
                find(R.id.top_bar),
                find(R.id.bottom_bar),
                find(R.id.polygon_view),
                find(R.id.hint_text_view),
                find(R.id.cancel_button),
                find(R.id.done_button),
                find(R.id.detect_button),
                find(R.id.reset_button),
                find(R.id.rotate_button),
                find(R.id.progress_bar),
            )
        }
    }
}

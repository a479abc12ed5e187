package app.brarotec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import resources.R

/** Binds the batch barcode list (gallero_sdk_batch_barcode_list_view): a bottom sheet over the camera. */
class BraroTecListBinding private constructor(
    private val rootView: CoordinatorLayout,
    val bottomSheet: LinearLayout,
    val braroTecVerticalRecyclerView: RecyclerView,
    val clearButton: Button,
    val codesCount: TextView,
    val peekArrow: ImageView,
    val submitButton: Button,
    val verticalEmptyView: TextView,
) : ViewBinding {

    /** The bottom sheet, under the name the batch scanner screen reads it by. */
    val braroTecBottomSheet: LinearLayout get() = bottomSheet

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BraroTecListBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_batch_barcode_list_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BraroTecListBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return BraroTecListBinding(
                rootView as CoordinatorLayout,
                find(R.id.bottom_sheet),
                find(R.id.brarotec_vertical_recycler_view),
                find(R.id.clear_button),
                find(R.id.codes_count),
                find(R.id.peek_arrow),
                find(R.id.submit_button),
                find(R.id.vertical_empty_view),
            )
        }
    }
}

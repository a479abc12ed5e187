/*
 * Binds the cropping screen's layout: bind resolves the background view and the CroppingView from
 * the root, which must be a FrameLayout, and wraps all three; inflate builds the tree first.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.gallero.sdk.ui.view.edit.CroppingView
import resources.R

/** Binds the cropping screen (gallero_sdk_activity_cropping): a background under the cropping view. */
class CroppingActivityBinding private constructor(
    private val rootView: FrameLayout,
    val backgroundView: View,
    val croppingView: CroppingView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CroppingActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CroppingActivityBinding {
            // Passing false lets the parent supply layout parameters only; attaching is done just
            // below, and only when a parent exists.
            val root = inflater.inflate(R.layout.gallero_sdk_activity_cropping, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CroppingActivityBinding {
            // Throws NullPointerException with the missing id's resource name; Kotlin evaluates
            // the arguments left to right, so a layout missing both views reports background_view.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return CroppingActivityBinding(rootView as FrameLayout, find(R.id.background_view), find(R.id.cropping_view))
        }
    }
}

/*
 * Inflates gallero_sdk_activity_text_data_scanner, or binds a view already inflated from it, whose
 * FrameLayout root holds one TextDataCameraView. inflate always inflates detached and attaches
 * only on request. bind throws a NullPointerException naming generic_text_camera_view if it is
 * absent, and internal keeps the binding inside its module.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.gallero.sdk.ui.view.generictext.TextDataCameraView
import resources.R

/** Binds the layout gallero_sdk_activity_text_data_scanner. */
internal class TextDataBinding private constructor(
    private val rootView: FrameLayout,
    val genericTextCameraView: TextDataCameraView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TextDataBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextDataBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_activity_text_data_scanner, parent, false)
            // A null parent turns the flag into a no-op.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TextDataBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // A root that is not a FrameLayout makes this cast throw.
            return TextDataBinding(
                rootView as FrameLayout,
                find(R.id.generic_text_camera_view),
            )
        }
    }
}

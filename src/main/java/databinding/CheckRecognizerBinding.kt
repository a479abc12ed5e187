/*
 * Binds the check recognizer layout to its single required CheckCameraView; inflate builds the
 * tree and bind resolves the view or throws NullPointerException naming the missing id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.gallero.sdk.ui.view.check.CheckCameraView
import resources.R

/** Binds the layout gallero_sdk_activity_check_recognizer. */
class CheckRecognizerBinding private constructor(
    private val rootView: FrameLayout,
    val checkCameraView: CheckCameraView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CheckRecognizerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckRecognizerBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_activity_check_recognizer, parent, false)
            // With attachToParent true but a null parent, the safe call skips attaching and the
            // binding is still returned over a detached root.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CheckRecognizerBinding {
            // T is inferred from the constructor parameter the result is passed to, so a view of
            // the wrong class fails with ClassCastException rather than being reported as missing.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return CheckRecognizerBinding(
                rootView as FrameLayout,
                find(R.id.check_camera_view),
            )
        }
    }
}

/*
 * View binding for the text line scanner's camera screen. inflate inflates the layout and passes
 * the root to bind. bind looks up each child by ID and throws at once, naming the resource, if one
 * is missing. The camera permission view is wrapped in its own CameraPermissionBinding, and every
 * other child is exposed as a typed reference.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import gallero.ui.views.CameraPermissionBinding
import io.gallero.sdk.generictext.ui.WordboxPreviewView
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.camera.ShutterButton
import io.gallero.sdk.ui.camera.ZoomFinderOverlayView
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.widget.CancelView
import resources.R

/** Binds the text line scanner's camera layout (gallero_sdk_generic_text_camera_view). */
class GenericTextCameraBinding private constructor(
    private val rootView: ConstraintLayout,
    val cameraPermissionView: CameraPermissionBinding,
    val cameraTopToolbar: Toolbar,
    val cancelView: CancelView,
    val captureButton: ShutterButton,
    val finderOverlay: ZoomFinderOverlayView,
    val flashButton: CheckableFrameLayout,
    val flashIcon: CheckableImageButton,
    val galleroCameraView: GalleroCameraContainerView,
    val wordBoxView: WordboxPreviewView,
) : ViewBinding {

    /**
     * Returns the inflated ConstraintLayout, never the parent it may have been added to.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GenericTextCameraBinding {
            // Inflating with attachToRoot false makes LayoutInflater return the inflated root
            // rather than the parent, so bind always gets the layout's own root view.
            val root = inflater.inflate(R.layout.gallero_sdk_generic_text_camera_view, parent, false)
            // With a null parent the root stays detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): GenericTextCameraBinding {
            // T is inferred from the constructor parameter at each call. A view of the wrong class
            // therefore fails with ClassCastException at the call site, not with the
            // NullPointerException below.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root must be a ConstraintLayout or the cast throws. The arguments must follow
            // the constructor's parameter order.
            return GenericTextCameraBinding(
                rootView as ConstraintLayout,
                CameraPermissionBinding.bind(find(R.id.camera_permission_view)),
                find(R.id.cameraTopToolbar),
                find(R.id.cancelView),
                find(R.id.capture_button),
                find(R.id.finder_overlay),
                find(R.id.flashBtn),
                find(R.id.flash_icon),
                find(R.id.gallero_camera_view),
                find(R.id.word_box_view),
            )
        }
    }
}

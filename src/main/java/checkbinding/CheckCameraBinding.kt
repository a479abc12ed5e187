/*
 * View binding for the check scanner's camera screen. inflate inflates the layout and passes the
 * root to bind. bind looks up each child by ID and throws NullPointerException naming the resource
 * of the first one missing. The camera permission view gets its own CameraPermissionBinding;
 * controls is kept as a plain View, and the progress overlay as a ContentLoadingProgressBar.
 */
package checkbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import gallero.ui.views.CameraPermissionBinding
import io.gallero.sdk.ui.camera.AdaptiveFinderOverlayView
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.camera.ShutterButton
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.utils.CheckableImageButton
import resources.R

/** Binds the check scanner's camera layout (gallero_sdk_check_camera_view). */
class CheckCameraBinding private constructor(
    private val rootView: ConstraintLayout,
    val cameraPermissionView: CameraPermissionBinding,
    val cameraTopToolbar: Toolbar,
    val cancelButton: Button,
    val controls: View,
    val finderOverlay: AdaptiveFinderOverlayView,
    val flashButton: CheckableFrameLayout,
    val flashIcon: CheckableImageButton,
    val galleroCameraView: GalleroCameraContainerView,
    val hint: TextView,
    val progressOverlay: ContentLoadingProgressBar,
    val shutterButton: ShutterButton,
) : ViewBinding {

    /**
     * Returns the inflated ConstraintLayout, never the parent it may have been added to.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckCameraBinding {
            // attachToRoot false makes the call return the inflated root instead of the parent,
            // which bind needs for its lookups and its cast.
            val root = inflater.inflate(R.layout.gallero_sdk_check_camera_view, parent, false)
            // A null parent leaves the root detached whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CheckCameraBinding {
            // T comes from the matching constructor parameter. A view of another class fails with
            // ClassCastException there, while an absent ID fails here.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Casting the root throws if the layout's root is not a ConstraintLayout. The
            // arguments must stay in the constructor's order.
            return CheckCameraBinding(
                rootView as ConstraintLayout,
                CameraPermissionBinding.bind(find(R.id.camera_permission_view)),
                find(R.id.cameraTopToolbar),
                find(R.id.cancel_button),
                find(R.id.controls),
                find(R.id.finder_overlay),
                find(R.id.flashBtn),
                find(R.id.flash_icon),
                find(R.id.gallero_camera_view),
                find(R.id.hint),
                find(R.id.progress_overlay),
                find(R.id.shutter_button),
            )
        }
    }
}

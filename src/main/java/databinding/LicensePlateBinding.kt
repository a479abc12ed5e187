/*
 * Binds the licence plate scanner's camera layout, a ConstraintLayout root, to typed properties
 * for its shutter, toolbar, cancel view, finder overlay, flash toggle and camera container. The
 * camera permission child is wrapped in its own CameraPermissionBinding rather than kept as a
 * view; bind resolves each view and throws on the first one missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import gallero.ui.views.CameraPermissionBinding
import io.gallero.sdk.ui.camera.AdaptiveFinderOverlayView
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.camera.ShutterButton
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.widget.CancelView
import resources.R

/** Binds the licence plate scanner's camera layout (gallero_sdk_license_plate_camera_view). */
class LicensePlateBinding private constructor(
    private val rootView: ConstraintLayout,
    val cameraButton: ShutterButton,
    val cameraPermissionView: CameraPermissionBinding,
    val cameraTopToolbar: Toolbar,
    val cancelView: CancelView,
    val finderOverlay: AdaptiveFinderOverlayView,
    val flashButton: CheckableFrameLayout,
    val flashIcon: CheckableImageButton,
    val galleroCameraView: GalleroCameraContainerView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LicensePlateBinding {
            // The parent gives layout parameters only; with attachToParent true and a null parent,
            // the safe call leaves the root unattached.
            val root = inflater.inflate(R.layout.gallero_sdk_license_plate_camera_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LicensePlateBinding {
            // Missing ids raise NullPointerException with the resource name; the ids mix
            // snake_case and camelCase, such as cameraTopToolbar and flashBtn, and must match the
            // layout exactly.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments are evaluated in order, so the first absent id below is reported; the
            // permission view is passed straight into CameraPermissionBinding.bind, and any
            // exception from that call leaves this method as thrown.
            return LicensePlateBinding(
                rootView as ConstraintLayout,
                find(R.id.camera_button),
                CameraPermissionBinding.bind(find(R.id.camera_permission_view)),
                find(R.id.cameraTopToolbar),
                find(R.id.cancelView),
                find(R.id.finder_overlay),
                find(R.id.flashBtn),
                find(R.id.flash_icon),
                find(R.id.gallero_camera_view),
            )
        }
    }
}

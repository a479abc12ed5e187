/*
 * Builds the view binding for the barcode camera screen. inflate creates the layout detached, adds
 * it to parent on request, and passes it to bind. bind looks up six child views by id and casts
 * the root to FrameLayout. It wraps the included camera permission view in its own
 * CameraPermissionBinding. Any missing id stops binding with a NullPointerException that names the
 * resource.
 */
package app.brarotec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import barcode.ui.BarcodeScannerView
import gallero.ui.views.CameraPermissionBinding
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.widget.CancelView
import resources.R

/** Binds the barcode scanner's camera view (gallero_sdk_barcode_camera_view). */
class BarcodeScannerBinding private constructor(
    private val rootView: FrameLayout,
    val scannerView: BarcodeScannerView,
    val cameraTopToolbar: Toolbar,
    val cancelView: CancelView,
    val flashButton: CheckableFrameLayout,
    val flashIcon: CheckableImageButton,
    val cameraPermissionView: CameraPermissionBinding,
) : ViewBinding {

    /** The top bar, under the name the configuration colours it by. */
    val toolbar: Toolbar get() = cameraTopToolbar

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BarcodeScannerBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_barcode_camera_view, parent, false)
            // Inflating detached and then adding keeps root as the layout's own root view, not the
            // parent.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BarcodeScannerBinding {
            // T is inferred from the constructor parameter that each call fills, so one helper
            // serves every view type.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return BarcodeScannerBinding(
                rootView as FrameLayout,
                find(R.id.scanner_view),
                find(R.id.cameraTopToolbar),
                find(R.id.cancelView),
                find(R.id.flashBtn),
                find(R.id.flash_icon),
                CameraPermissionBinding.bind(find(R.id.camera_permission_view)),
            )
        }
    }
}

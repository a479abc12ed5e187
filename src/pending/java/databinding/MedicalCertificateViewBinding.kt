package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import gallero.ui.views.CameraPermissionBinding
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.widget.ProgressView
import resources.R

/** Binds the medical certificate scanner's camera layout (medical_certificate_view). */
class MedicalCertificateViewBinding private constructor(
    val rootLayout: ConstraintLayout,
    val cameraPermissionView: CameraPermissionBinding,
    val cameraTopToolbar: Toolbar,
    val cancelButton: TextView,
    val finderOverlay: FinderOverlayView,
    val flashButton: CheckableImageButton,
    val galleroCameraView: GalleroCameraContainerView,
    val innerFinder: View,
    val overlayContainer: ConstraintLayout,
    val permissionOverlay: View,
    val progressView: ProgressView,
    val userGuidanceIcon: ImageView,
    val userGuidanceView: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MedicalCertificateViewBinding {
            val root = inflater.inflate(R.layout.medical_certificate_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): MedicalCertificateViewBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return MedicalCertificateViewBinding(
                rootView as ConstraintLayout,
                CameraPermissionBinding.bind(find(R.id.camera_permission_view)),
                find(R.id.cameraTopToolbar),
                find(R.id.mc_cancel_button),
                find(R.id.finder_overlay),
                find(R.id.mc_flash_button),
                find(R.id.gallero_camera_view),
                find(R.id.mc_inner_finder),
                find(R.id.mc_overlay_container),
                find(R.id.mc_processing_overlay),
                find(R.id.mc_progress_view),
                find(R.id.mc_user_guidance_icon),
                find(R.id.mc_user_guidance_view),
            )
        }
    }
}

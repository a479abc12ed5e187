package app.lorneren

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.gallero.sdk.ui.view.nfc.LorneRenCameraView
import io.gallero.sdk.ui.view.nfc.NfcPassportView
import resources.R

/** Binds the layout gallero_sdk_fragment_nfc_camera. */
class NfcCameraFragmentBinding private constructor(
    private val rootView: FrameLayout,
    val mrzCameraView: LorneRenCameraView,
    val nfcPassportView: NfcPassportView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NfcCameraFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NfcCameraFragmentBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_fragment_nfc_camera, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): NfcCameraFragmentBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return NfcCameraFragmentBinding(
                rootView as FrameLayout,
                find(R.id.mrz_camera_view),
                find(R.id.nfc_passport_view),
            )
        }
    }
}

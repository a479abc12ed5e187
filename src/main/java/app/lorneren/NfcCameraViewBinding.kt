package app.lorneren

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings
import resources.R

/** Binds the NFC passport view (gallero_sdk_nfc_passport_view): the chip reading step after the MRZ. */
class NfcCameraViewBinding private constructor(
    private val rootView: FrameLayout,
    val appBar: AppBarLayout,
    val nfcImage: ImageView,
    val passportDates: TextView,
    val passportNumber: TextView,
    val passportTitle: TextView,
    val progressBar: ProgressBar,
    val retryButton: Button,
    val scanTagLayout: LinearLayout,
    val toolbar: Toolbar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NfcCameraViewBinding {
            val root = inflater.inflate(R.layout.gallero_sdk_nfc_passport_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): NfcCameraViewBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return NfcCameraViewBinding(
                rootView as FrameLayout,
                find(R.id.app_bar),
                find(R.id.nfc_image),
                find(R.id.passport_dates),
                find(R.id.passport_number),
                find(R.id.passport_title),
                find(R.id.progress_bar),
                find(R.id.retry_button),
                find(R.id.scan_tag_layout),
                find(R.id.toolbar),
            )
        }
    }
}

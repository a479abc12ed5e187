/*
 * Shows a drawable at full size in a plain dialog without a title that closes when the image is
 * tapped. When a message is given, its text becomes the image's accessibility description.
 */
package de.torvonia.amg.base.core.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.R
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.common.core.android.Message

object ImageDialogHelper {

    fun showImageDialog(fragment: Fragment, @DrawableRes imageRes: Int, message: Message? = null) {
        val imageView = ImageView(fragment.requireContext())
        imageView.adjustViewBounds = true
        imageView.setImageResource(imageRes)
        // A message whose text resolves to null adds neither a description nor a close action.
        if (message != null) {
            message.get(fragment.requireContext())?.let {
                with(AccessibilityUtils) {
                    imageView.setDescription(it.toString())
                    imageView.setActionButton(R.string.close)
                }
            }
        }

        val imageDialog = Dialog(fragment.requireContext())
        // No title bar and a transparent background (colour 0) leave only the image visible. The
        // window feature has to be requested before content is added.
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        imageDialog.addContentView(
            imageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        imageView.setDebouncedClickListener {
            imageDialog.dismiss()
        }
        imageDialog.show()
    }
}

/*
 * Shows a non-cancelable network SSL error dialog whose two buttons both end the app process; the
 * negative button first calls the injected Navigator. show creates a new instance without
 * arguments and passes it to detachFragment under a fixed tag. Hilt injects the navigator through
 * @AndroidEntryPoint, and onStart restyles the message and buttons once their views exist.
 */
package de.torvonia.amg.base.core.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.bundle.R
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.detachFragment
import de.torvonia.amg.base.core.extensions.enableLinkMovement
import de.torvonia.amg.base.core.extensions.linkifyPhoneText
import de.torvonia.amg.base.core.extensions.makeBold
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class SslErrorDialogFragment : SslErrorDialogFragmentBase() {

    companion object {
        private const val DIALOG_TAG_KEY = "SSL_ERROR_DIALOG_TAG"

        fun show(activity: FragmentActivity) {
            activity.supportFragmentManager.detachFragment(SslErrorDialogFragment(), DIALOG_TAG_KEY)
        }
    }

    /**
     * Hilt fills this during attach, so it is set by the time a button is clicked.
     */
    @Inject
    lateinit var mainNavigatorHandler: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false

        // Bolds the resource string and linkifies phone numbers in it, the same formatting
        // AlertDialogFragment applies.
        val message = requireContext().getString(R.string.network_ssl_error).makeBold().linkifyPhoneText()

        return AlertDialog.Builder(activity, R.style.Theme_AMG_Dialog)
            .setMessage(message)

            .setPositiveButton(R.string.confirm) { _, _ ->
                exitProcess(0)
            }

            .setNegativeButton(R.string.dialog_update) { _, _ ->
                mainNavigatorHandler.navigateToPrivacy()
                // exitProcess(0) ends the whole process, so no later code or lifecycle callback in
                // this app runs after the navigation call.
                exitProcess(0)
            }
            .create()
    }

    override fun onStart() {
        super.onStart()

        // android.R.id.button1 and button2 are the platform ids of the positive and negative
        // buttons. Each lookup is skipped when the dialog or view is absent.
        dialog
            ?.findViewById<TextView>(android.R.id.message)
            ?.let { messageTextView ->
                messageTextView.enableLinkMovement()
                // The message uses the regular font, and both buttons use the semi-bold one.
                messageTextView.typeface =
                    ResourcesCompat.getFont(messageTextView.context, R.font.aok_regular)
            }

        dialog
            ?.findViewById<TextView>(android.R.id.button1)
            ?.let {
                it.typeface = ResourcesCompat.getFont(it.context, R.font.aok_semi_bold)
            }

        dialog
            ?.findViewById<TextView>(android.R.id.button2)
            ?.let {
                it.typeface = ResourcesCompat.getFont(it.context, R.font.aok_semi_bold)
            }
    }
}

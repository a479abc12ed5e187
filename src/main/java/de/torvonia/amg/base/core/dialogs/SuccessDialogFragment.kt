/*
 * Shows a confirmation dialog with a message, an optional header and a submit button, and reports
 * the confirmation to a listener. Launcher.show stores the messages as Parcelables in the fragment
 * arguments, sets a target fragment and passes the dialog to detachFragment under a fixed tag.
 * onAttach finds the listener from several possible hosts. onViewCreated copies the arguments into
 * the views. setupViews makes the button call onConfirm and then dismiss.
 */
package de.torvonia.amg.base.core.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.torvonia.amg.R
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import app.ui.databinding.DialogSuccessBinding
import de.torvonia.amg.base.core.extensions.detachFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTargetFragments
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.common.core.android.Message

/**
 * Een dialog die door gevoerde actie een succes melding geeft aan de gebruiker
 */
class SuccessDialogFragment : BaseDialogFragment() {
    private var dismissListener: SuccessDialogListener? = null

    private val binding: DialogSuccessBinding by viewBinding(SuccessDialogBinder)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // fallback: another fragment of the activity that implements the listener
        val result = activity?.supportFragmentManager?.fragments?.firstOrNull {
            it is SuccessDialogListener && it != this
        }
        // Sources are checked in this order: target fragment, parent fragment, activity, context.
        // The first one that implements the listener is chosen, and return skips the rest.
        targetFragment?.run {
            if (this is SuccessDialogListener) {
                dismissListener = this
                return
            }
        }
        parentFragment?.run {
            if (this is SuccessDialogListener) {
                dismissListener = this
                return
            }
        }
        activity?.run {
            if (this is SuccessDialogListener) {
                dismissListener = this
                return
            }
        }
        this.context?.run {
            if (this is SuccessDialogListener) {
                dismissListener = this
                return
            }
        }
        // Stays null when no fragment qualifies, so the submit button then only dismisses the
        // dialog.
        dismissListener = result as? SuccessDialogListener
    }

    override fun setupViews() {
        binding.submit.setDebouncedClickListener {
            dismissListener?.onConfirm()
            dismiss()
        }
    }

    override fun getDialogConfig(): DialogScreen =
        DialogScreen(R.layout.dialog_success)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing message falls back to an empty Text, so the message view is always set. The
        // header view keeps its layout text unless a header was passed in.
        binding.message.text =
            (arguments?.getParcelable<Message>(MESSAGE_KEY) ?: Message.Text("")).get(requireContext())
        arguments?.getParcelable<Message>(HEADER_KEY)?.let {
            binding.header.text = it.get(requireContext())
        }
    }

    interface SuccessDialogListener {
        fun onConfirm()
    }

    companion object Launcher {
        private const val SUCCESS_DIALOG_TAG = "SUCCESS_DIALOG"
        private const val MESSAGE_KEY = "MESSAGE"
        private const val HEADER_KEY = "HEADER"

        fun show(
            activity: FragmentActivity,
            successMessage: Message,
            fragment: Fragment? = null,
            headerMessage: Message? = null
        ) {
            val dialog = SuccessDialogFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(MESSAGE_KEY, successMessage)
                    headerMessage?.let {
                        putParcelable(HEADER_KEY, it)
                    }
                }
                fragment?.run {
                    // With an explicit fragment, that fragment becomes the target with request
                    // code 1. Otherwise, setTargetFragments on the activity's fragment manager
                    // handles the target.
                    it.setTargetFragment(this, 1)
                } ?: activity.supportFragmentManager.setTargetFragments(it)
            }

            // Uses the fixed tag SUCCESS_DIALOG, so the dialog is registered under the same tag
            // each time.
            activity.supportFragmentManager.detachFragment(dialog, SUCCESS_DIALOG_TAG)
        }
    }
}

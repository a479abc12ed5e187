/*
 * Shows a non-cancelable error dialog with repeat and cancel buttons and reports the choice, with
 * a callback id, to a Listener found on attach. show stores the message and id in the arguments,
 * links a target fragment or lets the activity's fragment manager set targets, then passes the
 * dialog to detachFragment under a fixed tag. With a null activity nothing is shown. onAttach
 * resolves the listener in the same order as AlertDialogFragment, and onCreateDialog builds the
 * two buttons, which read the callback id from the arguments only when clicked.
 */
package de.torvonia.amg.base.core.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bundle.R
import de.torvonia.amg.base.core.extensions.detachFragment
import de.torvonia.amg.base.core.extensions.setTargetFragments
import de.torvonia.common.core.android.Message

class RepeatDialogFragment : DialogFragment() {

    /**
     * Extends the alert listener, so implementers must also provide onPositive; onCancel, a no-op
     * by default, is what the cancel button calls here.
     */
    interface Listener : AlertDialogFragment.Listener {
        fun onRepeat(callbackId: Int)
    }

    private var listener: Listener? = null

    companion object {
        private const val REPEAT_DIALOG_TAG = "REPEAT_DIALOG"
        private const val MESSAGE_STR_KEY = "ARG_MESSAGE_STR"

        /**
         * Same string as AlertDialogFragment's callback key, but declared separately here.
         */
        private const val CALLBACK_ID_KEY = "ALERT_DIALOG_CALLBACK_ID"

        fun show(
            activity: FragmentActivity?,
            message: Message,
            targetFragment: Fragment? = null,
            callbackId: Int = -1
        ) {

            val dialogFragment = RepeatDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(MESSAGE_STR_KEY, message)
            bundle.putInt(CALLBACK_ID_KEY, callbackId)
            dialogFragment.arguments = bundle

            // With a null activity, a given target fragment is still set, but the null-aware call
            // below then does nothing.
            if (targetFragment != null) {
                dialogFragment.setTargetFragment(targetFragment, 1)
            } else if (activity != null) {
                activity.supportFragmentManager.setTargetFragments(dialogFragment)
            }

            activity?.supportFragmentManager?.detachFragment(dialogFragment, REPEAT_DIALOG_TAG)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fallback: any other fragment of the activity that listens to this dialog
        val fragmentActivity = activity
        // Last-resort listener: the first fragment in the activity that implements this class's
        // Listener, other than the dialog itself.
        val findListener = if (fragmentActivity == null) {
            null
        } else {
            val fragmentManager = fragmentActivity.supportFragmentManager
            val fragments = fragmentManager.fragments
            if (fragmentManager == null || fragments == null) {
                null
            } else {
                fragments.firstOrNull { it is Listener && it != this }
            }
        }

        // Preferred order: parent fragment, target fragment, activity, context
        val parentFragment = this.parentFragment
        // Tries the parent fragment first, then the target fragment, activity and context, and
        // finally findListener.
        if (parentFragment != null && parentFragment is Listener) {
            this.listener = parentFragment
        } else {
            val targetFragment = this.targetFragment
            if (targetFragment != null && targetFragment is Listener) {
                this.listener = targetFragment
            } else if (fragmentActivity != null && fragmentActivity is Listener) {
                this.listener = fragmentActivity
            } else if (this.context != null && this.context is Listener) {
                this.listener = this.context as? Listener
            } else {
                this.listener = findListener as? Listener
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A missing Message, or one whose text resolves to null, falls back to
        // R.string.internal_error_with_repeat. Without arguments the message is empty and
        // isCancelable is left as it was.
        val repeatMessage = (arguments?.let { bundle ->
            isCancelable = false

            val repeatMessage = bundle.getParcelable<Message>(MESSAGE_STR_KEY)
            if (repeatMessage != null) {
                (repeatMessage.get(requireContext()))?.toString() ?: getString(R.string.internal_error_with_repeat)
            } else {
                getString(R.string.internal_error_with_repeat)
            }
        }?: "")

        // Both buttons re-read the callback id from the arguments when clicked, using -1 if the
        // arguments are null, and then dismiss the dialog.
        return AlertDialog.Builder(activity, R.style.Theme_AMG_Dialog)
            .setMessage(repeatMessage)
            .setPositiveButton(R.string.dialog_repeat) { dialogInterface, _ ->
                listener?.onRepeat(arguments?.getInt(CALLBACK_ID_KEY) ?: -1)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                listener?.onCancel(arguments?.getInt(CALLBACK_ID_KEY) ?: -1)
                dialogInterface.dismiss()
            }
            .create()
    }
}

/*
 * Shows a non-cancelable alert built from Parcelable Message arguments and reports each button
 * press, tagged with a caller-chosen callback id, to the Listener it finds on attach. The
 * companion show packs the title, message, id and button text resources into the arguments bundle,
 * links a target, then passes the dialog to detachFragment with a fixed tag. onAttach picks the
 * listener before onCreateDialog builds the dialog, and the click handlers read that listener only
 * when a button is pressed. onStart runs once the dialog's views exist and enables link movement
 * in the message text.
 */
package de.torvonia.amg.base.core.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bundle.R
import de.torvonia.amg.base.core.extensions.detachFragment
import de.torvonia.amg.base.core.extensions.enableLinkMovement
import de.torvonia.amg.base.core.extensions.linkifyPhoneText
import de.torvonia.amg.base.core.extensions.makeBold
import de.torvonia.amg.base.core.extensions.setTargetFragments
import de.torvonia.common.core.android.Message

class AlertDialogFragment : DialogFragment() {

    /**
     * Set only in onAttach; it stays null when no candidate implements Listener, and then button
     * presses only dismiss the dialog.
     */
    private var listener: Listener? = null

    /**
     * Only onPositive must be implemented; onCancel and onNeutral default to doing nothing.
     */
    interface Listener {
        fun onPositive(callbackId: Int)
        fun onCancel(callbackId: Int) {}
        fun onNeutral(callbackId: Int) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fallback: any other fragment of the activity that listens to this dialog
        val fragmentActivity = activity
        // Computed first so it can serve as the last resort: the first fragment in the activity's
        // manager that implements Listener, excluding this dialog itself, or null when nothing
        // matches.
        val alternativeListener = if (fragmentActivity == null) {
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
        // First match wins: parent fragment, then target fragment, activity, context and finally
        // the fallback. For example, a dialog shown with a Listener targetFragment in an activity
        // that also implements Listener reports to the target fragment.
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
                this.listener = alternativeListener as? Listener
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title is optional and a null title gives a dialog without one; a missing message, or
        // missing arguments, throws IllegalStateException.
        val title = arguments?.getParcelable<Message>(TITLE_KEY)
        val message = arguments?.getParcelable<Message>(MESSAGE_ARG_KEY)
            ?: throw IllegalStateException("message not provided")

        // Defaults to -1 and is passed unchanged to every listener callback, so one host can tell
        // several dialogs apart.
        val callbackId = arguments?.getInt(CALLBACK_ID_KEY, -1) ?: -1

        // Back press and outside taps do not close the dialog, so it ends only through a button.
        isCancelable = false

        val builder = AlertDialog.Builder(activity, R.style.Theme_AMG_Dialog)
            .setTitle(title?.get(requireContext()))
            .setMessage(message.get(requireContext()).makeBold().linkifyPhoneText())

        // Bundle.getInt returns 0 for a missing key, so R.string.confirm is used here only when
        // arguments is null; show always stores a value, defaulting to R.string.confirm.
        val buttonText =
            arguments?.getInt(BUTTON_TEXT_KEY) ?: R.string.confirm

        // Notifies the listener before dismissing, using the callbackId captured when the dialog
        // was built.
        val builderWithListener = builder.setPositiveButton(buttonText) { dialogInterface, _ ->
            listener?.onPositive(callbackId)
            dialogInterface.dismiss()
        }

        val newBuilder = addNeutralButton(builderWithListener, callbackId)

        return newBuilder.create()
    }

    private fun addNeutralButton(
        builder:AlertDialog.Builder,
        callbackId:Int
    ): AlertDialog.Builder {
        // 0 means no neutral button: show writes this key only when buttonNeutralText is non-null,
        // and getInt gives 0 for an absent key.
        val buttonText = arguments?.getInt(NEUTRAL_BUTTON_TEXT_KEY) ?: 0
        if (buttonText != 0) {
            return builder.setNeutralButton(buttonText) { dialogInterface, _ ->
                listener?.onNeutral(callbackId)
                dialogInterface.dismiss()
            }
        }
        return builder
    }

    override fun onStart() {
        super.onStart()
        // The message view exists only after the dialog is shown, so this runs in onStart rather
        // than in onCreateDialog; it lets links in the message respond to taps.
        dialog?.findViewById<TextView>(android.R.id.message)?.enableLinkMovement()
    }

    companion object {
        /**
         * Public so other code can refer to the message key; the other keys stay private to this
         * class.
         */
        const val MESSAGE_ARG_KEY = "ARG_MESSAGE"

        private const val CALLBACK_ID_KEY = "ALERT_DIALOG_CALLBACK_ID"
        private const val DIALOG_TAG_KEY = "ALERT_DIALOG_TAG"

        private const val BUTTON_TEXT_KEY = "ARG_BUTTON_TEXT"
        private const val NEUTRAL_BUTTON_TEXT_KEY = "ARG_NEUTRAL_BUTTON_TEXT"
        private const val TITLE_KEY = "ARG_TITLE"

        fun show(
            activity: FragmentActivity,
            title: Message? = null,
            message: Message,
            targetFragment: Fragment? = null,
            callbackId: Int = -1,
            @StringRes buttonText: Int = R.string.confirm,
            @StringRes buttonNeutralText: Int? = null,
        ) {
            val dialogFragment = AlertDialogFragment()
            // Every option goes into the arguments bundle, so it survives the fragment being
            // recreated.
            val bundle =  bundleOf().apply {
                putParcelable(TITLE_KEY, title)
                putParcelable(MESSAGE_ARG_KEY, message)
                putInt(CALLBACK_ID_KEY, callbackId)
                putInt(BUTTON_TEXT_KEY, buttonText)
                buttonNeutralText?.let {
                    putInt(NEUTRAL_BUTTON_TEXT_KEY, buttonNeutralText)
                }
            }
            dialogFragment.arguments = bundle

            // Request code 1 is fixed. Without an explicit target, the activity's fragment manager
            // receives the dialog through setTargetFragments instead.
            if (targetFragment != null) {
                dialogFragment.setTargetFragment(targetFragment, 1)
            } else {
                activity.supportFragmentManager.setTargetFragments(dialogFragment)
            }

            // This comes last, after the arguments and the target are set, and places the dialog
            // under DIALOG_TAG_KEY.
            activity.supportFragmentManager.detachFragment(dialogFragment, DIALOG_TAG_KEY)
        }
    }
}

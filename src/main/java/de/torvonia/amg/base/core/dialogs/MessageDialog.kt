/*
 * Builds an alert dialog from string arguments and reports the outcome to a ButtonListener,
 * together with the request code given at creation. newInstance stores everything in the
 * arguments. onAttach resolves the listener and throws if none is found, onCreateDialog builds the
 * AlertDialog, and onStart replaces the button click handlers once the buttons exist. Button
 * clicks report OK or CANCEL; any other dismissal reports DISMISSED from onDismiss unless the
 * activity is changing configuration.
 */
package de.torvonia.amg.base.core.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.torvonia.amg.base.core.R

/**
 * An alert dialog with a message, a positive button and an optional negative button.
 */
class MessageDialog : DialogFragment() {

    companion object Factory {

        @VisibleForTesting
        const val MESSAGE_KEY = "message"
        @VisibleForTesting
        const val TITLE_KEY = "title"
        @VisibleForTesting
        const val POSITIVE_BUTTON_TEXT_KEY = "positive-button-text"
        @VisibleForTesting
        const val NEGATIVE_BUTTON_TEXT_KEY = "negative-button-text"
        @VisibleForTesting
        const val CANCELABLE_KEY = "cancelable"
        @VisibleForTesting
        const val REQUEST_CODE_KEY = "request-code"

        /**
         * A null title or null button texts are stored as null. onCreateDialog then falls back to
         * the platform OK text for the positive button and leaves out the negative button.
         */
        @JvmStatic
        fun newInstance(
            requestCode: Int,
            message: String,
            title: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            cancelable: Boolean = false
        ): MessageDialog {

            val dialog = MessageDialog()
            val args = Bundle()
            args.putInt(REQUEST_CODE_KEY, requestCode)
            args.putString(MESSAGE_KEY, message)
            args.putString(TITLE_KEY, title)
            args.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
            args.putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
            args.putBoolean(CANCELABLE_KEY, cancelable)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var listener: ButtonListener
    private var requestCode: Int = 0

    /**
     * onDismiss reports DISMISSED only while this is false; the click handlers raise it just
     * around their own dismiss() call.
     */
    private var isButtonDismiss = false

    /**
     * Reports OK first, then dismisses with the flag raised, so the same close is not reported
     * again as DISMISSED.
     */
    private fun onPositiveClicked(view: View) {
        listener.onButtonClicked(requestCode, DialogResult.OK)
        isButtonDismiss = true
        this.dismiss()
        isButtonDismiss = false
    }

    private fun onNegativeClicked(view: View) {
        listener.onButtonClicked(requestCode, DialogResult.CANCEL)
        isButtonDismiss = true
        this.dismiss()
        isButtonDismiss = false
    }

    interface ButtonListener {

        fun onButtonClicked(
            requestCode: Int,
            result: DialogResult
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragments = activity?.supportFragmentManager?.fragments
        // Uses the same lookup order as the category dialog: parent, target, activity, context,
        // then the first other fragment of the activity that implements ButtonListener. Unlike
        // that dialog, finding no match throws.
        val listener = when {
            parentFragment is ButtonListener -> parentFragment
            targetFragment is ButtonListener -> targetFragment
            activity is ButtonListener -> activity
            this.context is ButtonListener -> this.context
            fragments != null && fragments.isNotEmpty() -> {
                var returnValue: ButtonListener? = null

                for (fragment in fragments) {
                    if (fragment is ButtonListener && fragment != this) {
                        returnValue = fragment
                        break
                    }
                }

                returnValue
            }
            else -> null
        }

        this.listener = listener as? ButtonListener ?: throw IllegalStateException(
            "No parent / target found or parent / target does not implement " +
                ButtonListener::class.java
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val args = arguments ?: throw IllegalStateException("no arguments present")
        val title = args.getString(TITLE_KEY)
        val message = requireNotNull(args.getString(MESSAGE_KEY))

        val positiveButtonText = args.getString(POSITIVE_BUTTON_TEXT_KEY)
            ?: getString(android.R.string.ok)

        val negativeButtonText = args.getString(NEGATIVE_BUTTON_TEXT_KEY)

        // Defaults to false, so the back key and touches outside do not close the dialog unless
        // the caller asked for it.
        isCancelable = args.getBoolean(CANCELABLE_KEY, false)

        // The buttons get null listeners here; onStart installs the real handlers.
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AMG_Dialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, null)

        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, null)
        }

        val dialog = builder.create()

        return dialog
    }

    override fun onStart() {
        super.onStart()

        requestCode = arguments?.getInt(REQUEST_CODE_KEY) ?: 0

        // The buttons exist only once super.onStart has shown the dialog. Setting their click
        // listener directly replaces AlertDialog's automatic dismiss, so the handlers control both
        // closing and the flag.
        val alertDialog = dialog as AlertDialog
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view -> onPositiveClicked(view) }

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { view -> onNegativeClicked(view) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isChangingConfigurations is true while the activity is being recreated, for example on
        // rotation, so that teardown is not reported as a dismissal. A null activity counts as not
        // changing.
        if (!isButtonDismiss && activity?.isChangingConfigurations != true) {
            listener.onButtonClicked(requestCode, DialogResult.DISMISSED)
        }
    }
}

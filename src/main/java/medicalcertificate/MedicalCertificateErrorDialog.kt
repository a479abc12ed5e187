/*
 * Shows a configurable error dialog and reports its closing to the host activity through
 * ErrorDialogListener. newInstance stores the configuration in the fragment arguments, and
 * onCreateDialog reads it back to build an AlertDialog around a custom button view. The confirmed
 * flag stops a button press and a later cancel from both notifying the activity.
 */
package medicalcertificate

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.gallero.sdk.ui.view.mc.dialog.MedicalCertificateErrorDialogConfig
import resources.R

/**
 * Dialog that shows a medical certificate error.
 */
class MedicalCertificateErrorDialog : DialogFragment() {

    companion object {
        private const val ARG_CONFIGURATION = "CONFIGURATION"

        private const val ARG_LICENSE_PLATE_RESULT = "LICENSE_PLATE_RESULT"

        /**
         * Passing the configuration through arguments rather than a constructor lets the fragment
         * framework restore it when it recreates the dialog.
         */
        fun newInstance(
            configuration: MedicalCertificateErrorDialogConfig,
        ): MedicalCertificateErrorDialog {
            val args = Bundle()
            args.putParcelable(ARG_CONFIGURATION, configuration)

            val dialog = MedicalCertificateErrorDialog()
            dialog.arguments = args

            return dialog
        }
    }

    private var confirmed = false

    private fun applySelectableBackground(view: View) {
        val value = TypedValue()
        // Resolves the theme's selectableItemBackground attribute to a resource id, giving the
        // unfilled button the standard press feedback.
        view.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, value, true
        )
        view.setBackgroundResource(value.resourceId)
    }

    override
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val layout = R.layout.gallero_sdk_dialog_mc

        val view = inflater.inflate(layout, null, false)
        val configuration: MedicalCertificateErrorDialogConfig? =
            arguments?.getParcelable(ARG_CONFIGURATION)
        // Throws if the dialog was created without newInstance, since the arguments then hold no
        // configuration.
        configuration!!

        val btn: Button = view.findViewById(R.id.gallero_sdk_view_mc_confirm_button)
        btn.text = configuration.okButtonText
        btn.setOnClickListener {
            // Setting confirmed before dismissing keeps onCancel from notifying again; the host
            // activity must implement ErrorDialogListener or the cast throws.
            confirmed = true
            (activity as ErrorDialogListener).onDialogClosed()
            dismiss()
        }

        if (configuration.isButtonFilled) {
            btn.backgroundTintList = ColorStateList.valueOf(configuration.accentColor)
            btn.setTextColor(configuration.filledButtonTextColor)

        } else {
            applySelectableBackground(btn)
            btn.setTextColor(configuration.accentColor)
        }

        return AlertDialog.Builder(view.context).setTitle(configuration.dialogTitle).setMessage(configuration.dialogMessage)
                .setView(view)
                .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a touch outside the dialog lands here; the activity is notified only if
        // the button did not already do so.
        if (!confirmed) {
            (activity as ErrorDialogListener).onDialogClosed()
        }
    }
}

/*
 * Shows a scanned license plate in a dialog and reports the user's choice to the hosting activity,
 * which must implement LicensePlateConfirmationListener or the cast throws. newInstance stores the
 * scanner result and the dialog configuration as arguments. onCreateDialog reads them back, fills
 * in and styles a custom view, and wraps it in an AlertDialog. The retry button and a cancel both
 * call onRetry, while confirm calls onConfirm. The resultConfirmed flag stops a cancel from also
 * reporting a retry once confirm has been clicked.
 */
package app.licenseplate.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.gallero.sdk.ui.view.licenseplate.dialog.LicensePlateDialogConfig
import io.gallero.sdk.ui.view.licenseplate.entity.LicensePlateScannerResult
import sdkresources.R

class LicensePlateConfirmationDialog : DialogFragment() {

    /**
     * Set only by a confirm click and read by onCancel to decide whether a cancel counts as a
     * retry.
     */
    private var resultConfirmed: Boolean = false

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(requireContext())
        val customView: View = layoutInflater.inflate(
            R.layout.gallero_sdk_dialog_license_plate_normal, null, false
        )

        // Both arguments are required: the !! throws if the dialog was not created through
        // newInstance or if either key is missing.
        val stepResult = arguments?.getParcelable<LicensePlateScannerResult>(resultKey)!!
        val configuration = arguments?.getParcelable<LicensePlateDialogConfig>(configurationKey)!!

        customView.findViewById<TextView>(R.id.gallero_sdk_view_license_plate_country)
            .text = stepResult.countryCode
        customView.findViewById<TextView>(R.id.gallero_sdk_view_license_plate_text)
            .text = stepResult.licensePlate

        val retryButton = customView.findViewById<Button>(R.id.gallero_sdk_view_license_plate_retry_button)
        retryButton.text = configuration.retryButtonText
        retryButton.setOnClickListener {
            onRetryClicked(retryButton)
        }
        val confirmButton = customView.findViewById<Button>(R.id.gallero_sdk_view_license_plate_confirm_button)
        confirmButton.text = configuration.confirmButtonText
        confirmButton.setOnClickListener {
            onConfirmClicked(confirmButton, stepResult)
        }

        // The filled style tints the confirm button with the accent colour and uses the filled
        // text colour; otherwise the button gets the theme's borderless selectable background and
        // accent-coloured text.
        if (configuration.isButtonFilled) {
            with(confirmButton) {
                backgroundTintList =
                    ColorStateList.valueOf(configuration.accentColor)
                setTextColor(configuration.filledButtonTextColor)
            }
        } else {
            with(confirmButton) {
                applySelectableBackground(this)
                setTextColor(configuration.accentColor)
            }
        }

        with(retryButton) {
            setTextColor(configuration.accentColor)
        }

        // Creating dialog
        return AlertDialog.Builder(customView.context)
            .setTitle(configuration.dialogTitle)
            .setMessage(configuration.dialogMessage)
            .setView(customView)
            .create()
    }

    /**
     * A cancel, such as a back press, is reported to the activity as a retry unless confirm was
     * already clicked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!resultConfirmed) {
            (activity as LicensePlateConfirmationListener).onRetry()
        }
    }

    private fun onRetryClicked(v: View) {
        (activity as LicensePlateConfirmationListener).onRetry()
        dismiss()
    }

    /**
     * The flag is set before notifying and dismissing, so onCancel cannot report this choice as a
     * retry.
     */
    private fun onConfirmClicked(v: View, stepResult: LicensePlateScannerResult) {
        resultConfirmed = true
        (activity as LicensePlateConfirmationListener).onConfirm(stepResult)
        dismiss()
    }

    /**
     * Resolves the theme's selectableItemBackground attribute with references followed, so
     * resourceId names the drawable that is applied as the background.
     */
    private fun applySelectableBackground(view: View) {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        view.setBackgroundResource(outValue.resourceId)
    }

    companion object {

        /**
         * These keys are shared by newInstance and onCreateDialog; changing one breaks reading the
         * arguments back.
         */
        private const val resultKey = "LICENSE_PLATE_RESULT"
        private const val configurationKey = "CONFIGURATION"

        /**
         * Factory method to produce a new Instance of LicensePlateConfirmationDialog.
         * @param configuration Configuration for the dialog
         * @param result License plate information to be displayed in the dialog
         */
        fun newInstance(
            configuration: LicensePlateDialogConfig,
            result: LicensePlateScannerResult
        ): LicensePlateConfirmationDialog {
            val args = Bundle()
            args.putParcelable(configurationKey, configuration)
            args.putParcelable(resultKey, result)
            val fragment = LicensePlateConfirmationDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

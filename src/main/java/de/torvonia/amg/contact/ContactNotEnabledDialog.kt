/*
 * Shows a dialog with a close button and a call-now button. Call-now only asks the view model to
 * present the contact number. The dialog registers itself as the observer of the view model's
 * actions and implements its view callbacks. Through those callbacks, showPhoneNumber opens the
 * dialer and close dismisses the dialog.
 */
package de.torvonia.amg.contact

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.canResolveActivity
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import contactbinding.DialogContactNotEnabledBinding
import de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel
import de.torvonia.common.core.android.Message
import app.dialogs.DialogScreen
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment

@AndroidEntryPoint
class ContactNotEnabledDialog : ContactFormFragmentBase(), ContactNotEnabledViewModel.ContactNotEnabledView {

    private val binding by viewBinding(DialogContactNotEnabledBinding::bind)
    private val viewModel: ContactNotEnabledViewModel by viewModels()

    override fun getDialogConfig(): DialogScreen = DialogScreen(
            layoutResId = R.layout.dialog_contact_not_enabled
        )

    //region: ContactNotEnabledView
    override fun showPhoneNumber(number: String) {
        // ACTION_DIAL with a tel URI built by Uri.fromParts opens the dialer with the number
        // prefilled, without placing the call.
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", number, null)
        )

        val context = requireContext()
        // Resolving first avoids ActivityNotFoundException on devices with no dialer; those get an
        // internal-error alert with a contact-support button instead.
        if (intent.canResolveActivity(context)) {
            requireActivity().startActivity(intent)
        } else {
            AlertDialogFragment.show(
                activity = requireActivity(),
                message = Message.Id(R.string.internal_error),
                buttonNeutralText = R.string.contact_support,
            )
        }
    }

    override fun close() {
        dismiss()
    }

    //region View config
    override fun setupViews() = with(binding) {
        closeButton.setDebouncedClickListener { close() }
        callNowButton.setDebouncedClickListener { viewModel.presentContactNumber() }
        // The dialog is both the lifecycle owner and the observer, so actions only arrive while
        // the dialog is active.
        viewModel.actions.observe(this@ContactNotEnabledDialog, this@ContactNotEnabledDialog)
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // The class's simple name is used as the fragment manager tag.
            ContactNotEnabledDialog().show(activity.supportFragmentManager, ContactNotEnabledDialog::class.java.simpleName)
        }
    }
}

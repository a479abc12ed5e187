/*
 * Shows a contact dialog driven by ContactDialogViewModel: setupViews wires clicks and observes
 * the state, and each state is split into the email button, address, personal partner and opening
 * hours sections. View model events return through the ContactDialogListener methods, which open
 * another dialog or dismiss this one. Every dismissal, including the one forced on pause, sets an
 * empty fragment result under RESULT_KEY, the key showWithResult passes to showDialogForResult.
 */
package de.torvonia.amg.contact

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import contactbinding.DialogContactBinding
import app.dialogs.DialogScreen
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setCompoundDrawables
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTargetFragments
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.extensions.toggleVisibility
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.contact.viewmodel.ContactDialogAddress
import de.torvonia.amg.contact.viewmodel.ContactDialogListener
import de.torvonia.amg.contact.viewmodel.ContactDialogOpeningHours
import de.torvonia.amg.contact.viewmodel.ContactDialogPerson
import de.torvonia.amg.contact.viewmodel.ContactDialogState
import de.torvonia.amg.contact.viewmodel.ContactDialogViewModel

@AndroidEntryPoint
class ContactDialog : ContactFragmentBase(), ContactDialogListener {

    private val viewModel: ContactDialogViewModel by viewModels()
    private val binding by viewBinding(DialogContactBinding::bind)

    /**
     * Set by show before the dialog is shown.
     */
    private var callbackId: Int by FragmentArgumentDelegate()

    private val contactAdapter = ContactNumberAdapter()
    /**
     * Main-thread handler for the delayed re-enable of the opening hours button.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object launcher {
        // Time the opening hours button stays unclickable after a toggle.
        private const val CLICK_DELAY_MS = 400L
        private const val RESULT_KEY = "CONTACT_DIALOG_KEY"

        // With a fragment the dialog targets it with request code 1; otherwise setTargetFragments
        // on the activity's fragment manager picks the target. requestCode, default -1, only goes
        // into callbackId.
        fun show(fragmentActivity: FragmentActivity, fragment: Fragment? = null, requestCode: Int = -1) {
            val dialog = ContactDialog().apply {
                this.callbackId = requestCode
                if (fragment != null) setTargetFragment(fragment, 1) else fragmentActivity.supportFragmentManager.setTargetFragments(this)
            }
            dialog.show(fragmentActivity.supportFragmentManager, ContactDialog::class.java.simpleName)
        }

        // Without a callback this falls back to show with no fragment and request code -1.
        fun showWithResult(fragmentActivity: FragmentActivity, callback: (() -> Unit)? = null) {
            if (callback != null) {
                ContactDialog().showDialogForResult(fragmentActivity, RESULT_KEY) {
                    callback()
                }
            } else {
                show(fragmentActivity)
            }
        }
    }


    private fun enableOpeningHoursButton(dialogBinding: DialogContactBinding) {
        dialogBinding.contactOpeningHoursButton.isClickable = true
    }

    /**
     * Every section is rebound from each state, so a new emission replaces all of the previous
     * content.
     */
    private fun bindState(state: ContactDialogState) {
        binding.contactSendEmail.setVisible(state.sendButtonEnabled)
        bindAddress(state.address)
        bindPersonalPartner(state.person)
        bindOpeningHours(state.openingHours)
    }

    private fun bindAddress(address: ContactDialogAddress?) {
        // Hidden when the address or its description is null or empty; with an empty description
        // the text below is still set.
        binding.contactAddress.setVisible(!address?.description.isNullOrEmpty())
        if (address == null) return
        // Example: description "Office", street "Main 1", zip "12345 Town" shows Office, a blank
        // line, Main 1, then 12345 Town.
        binding.contactAddress.text = address.description.concat("\n").concat("\n")
            .concat(address.streetAndNumber).concat("\n").concat(address.zipAndPlace)
        // The spoken form uses sentence breaks instead of newlines and passes the zip line through
        // AccessibilityUtils.spaceOutCodes.
        binding.contactAddress.contentDescription =
            address.description.concat(". ")
                .concat(getString(R.string.contact_adress)).concat(": ")
                .concat(address.streetAndNumber).concat(". ")
                .concat(AccessibilityUtils.spaceOutCodes(address.zipAndPlace))
    }

    private fun bindPersonalPartner(person: ContactDialogPerson?) {
        binding.contactPersonalPartnerSection.setVisible(person != null)
        if (person != null) {
            // A null name leaves the name view and content description as earlier binds left them.
            person.name?.let { personName ->
                binding.contactPersonalPartnerName.setVisible()
                binding.contactPersonalPartnerName.text = personName
                binding.contactPersonalPartner.contentDescription =
                    getString(R.string.contact_personal_partner).concat(": " + personName)
            }
        }
        // Runs even for a null person, so the number list is emptied instead of keeping stale
        // entries.
        contactAdapter.setItems(person?.contactNumberList ?: emptyList())
    }

    private fun bindOpeningHours(openingHours: ContactDialogOpeningHours?) {
        // Section hidden for null or empty text, while the text view still receives the possibly
        // null values.
        binding.contactOpeningHoursSection.setVisible(!openingHours?.text.isNullOrEmpty())
        binding.contactOpeningHoursInfoText.text = openingHours?.text
        binding.contactOpeningHoursInfoText.contentDescription = openingHours?.contentDescription
    }

    /**
     * Flips the info text, then picks the arrow from the resulting visibility: up when now shown,
     * down when hidden.
     */
    private fun onOpeningHoursToggle(view: View) {
        binding.contactOpeningHoursInfoText.toggleVisibility()
        val arrowType =
            if (binding.contactOpeningHoursInfoText.visibility == View.VISIBLE)
                R.drawable.ic_outlined_arrow_up
            else
                R.drawable.ic_outlined_arrow_down
        binding.contactOpeningHoursButton.setCompoundDrawables(endDrawableId = arrowType)
        // Blocks further toggles until the posted re-enable runs CLICK_DELAY_MS, 400 ms, later.
        binding.contactOpeningHoursButton.isClickable = false
        // The delayed re-enable works on the binding that was clicked
        val dialogBinding = binding
        mainHandler.postDelayed({ enableOpeningHoursButton(dialogBinding) }, CLICK_DELAY_MS)
    }

    override fun setupViews() {
        binding.closeButton.setDebouncedClickListener { viewModel.onDismiss() }
        binding.contactSendEmail.setDebouncedClickListener { viewModel.onContinue() }

        binding.contactNumbersList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.contactNumbersList.adapter = contactAdapter
        binding.contactOpeningHoursButton.setOnClickListener { view -> onOpeningHoursToggle(view) }

        // Null states are skipped; each non-null state is bound in full.
        viewModel.uiStateLiveData.observeNonNull(this) {
            bindState(it)
        }

        // The fragment itself is the event observer, acting as the ContactDialogListener.
        viewModel.publicEvents.observe(this, this)
    }

    override fun onCallRequested() {
        ContactNotEnabledDialog.show(requireActivity())
    }

    override fun close() {
        dismiss()
    }

    /**
     * Closing on every pause means the dialog never outlives leaving the screen, and onDismiss
     * still reports the result.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle is empty; the result only signals that the dialog closed.
        setFragmentResult(RESULT_KEY, bundleOf())
        super.onDismiss(dialog)
    }

    /**
     * Cancelable dialog using dialog_contact, matching parent width with wrapped height.
     */
    override fun getDialogConfig(): DialogScreen =
        DialogScreen(R.layout.dialog_contact, cancelable = true, matchParentWidthAndWrapHeight = true)
}

/*
 * Runs the view side of an MVP screen where the user picks a certificate usage, may type free
 * text, and submits a membership request. The Hilt-injected presenter drives the view through the
 * MembershipView callbacks. It loads usages when the view is created. The picker opens a
 * SingleSelectionDialog, and the choice comes back through onValueSelected to the presenter. The
 * presenter then calls back to show the usage, the free-text rules, the remaining characters and
 * the button state. The selected usage is kept on the presenter, saved in the instance state
 * bundle, put back before super.onCreate and reapplied in onStart; both snackbars use the
 * inherited snackbar field.
 */
package de.torvonia.amg.certificates.membership

import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.makeNoticeSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setMaxLength
import de.torvonia.amg.base.core.extensions.setTouchActionAll
import de.torvonia.amg.base.core.extensions.setTouchListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.R
import de.torvonia.amg.certificates.databinding.FragmentCertificateMembershipCurrentPeriodBinding
import de.torvonia.amg.odatamodel.model.CertificateUsageCustomizing
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice
import timber.log.Timber

@AndroidEntryPoint
class CertificateMembershipCurrentPeriodFragment : MembershipCurrentPeriodFragmentBase(),
    MembershipCurrentPeriodPresenter.MembershipView, SingleSelectionDialog.SelectionCallback {

    companion object {
        fun newInstance(): CertificateMembershipCurrentPeriodFragment {
            return CertificateMembershipCurrentPeriodFragment()
        }

        /**
         * Bundle key under which onSaveInstanceState stores the presenter's selected usage and
         * onCreate reads it back.
         */
        private const val CERTIFICATE_USAGE_KEY = "CERTIFICATE_USAGE"
    }

    private val binding by viewBinding(FragmentCertificateMembershipCurrentPeriodBinding::bind)

    @Inject
    lateinit var presenter: MembershipCurrentPeriodPresenter

    /**
     * The getter builds a new MvpFragmentScreen on every read, so getUiState and dialogState each
     * get a fresh instance; the presenter is wrapped in lazy, so asPresenter runs only when that
     * value is first read.
     */
    override val screen: MvpFragmentScreen
        get() {
            return MvpFragmentScreen(
                layoutId = R.layout.fragment_certificate_membership_current_period,
                presenter = lazy { asPresenter(presenter) },
                title = Message.Id(R.string.certificates_membership),
                progress = Progress(50),
                toolbarState = ToolbarState.ToolbarSimple(),
                dialogState = DialogState.DialogConfirmQuestion(
                    onConfirmed = {
                        presenter.cancelRequest()
                    },
                ),
                showBottomNavigation = false,
            )
        }

    override fun getUiState(): FragmentView = screen

    override val dialogState: DialogState
        get() = screen.dialogState

    override fun showCertificateUsageDetails(usage: CertificateUsageCustomizing) {
        binding.certificateUsage.setText(usage.usageName)
        showCertificateUsage(usage)
    }

    /**
     * A null usage counts as neither free-text allowed nor mandatory, so the field container and
     * the mandatory hint are both hidden and the label gets an empty argument.
     */
    override fun showCertificateUsage(usage: CertificateUsageCustomizing?) {
        if (usage != null && usage.isFreeTextAllowed) {
            binding.usageFreeTextContainer.visibility = View.VISIBLE
        } else {
            binding.usageFreeTextContainer.visibility = View.GONE
        }
        if (usage != null && usage.isFreeTextMandatory) {
            // With a screen reader active, the hint is hidden and the label is formatted with an
            // empty argument instead of an asterisk.
            if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
                binding.mandatoryHint.visibility = View.GONE
                binding.usageFreeTextLabel.text =
                    getString(R.string.certificates_more_membership_usage_freetext, "")
            } else {
                binding.mandatoryHint.visibility = View.VISIBLE
                binding.usageFreeTextLabel.text =
                    getString(R.string.certificates_more_membership_usage_freetext, "*")
            }
            // setFocusable takes no argument here, so it resolves through the AccessibilityUtils
            // scope opened by with; it is only applied when free text is mandatory.
            with(AccessibilityUtils) {
                binding.usageFreeText.setFocusable()
            }
        } else {
            binding.mandatoryHint.visibility = View.GONE
            binding.usageFreeTextLabel.text = getString(R.string.certificates_more_membership_usage_freetext, "")
        }
    }

    override fun getFreeText(): String =
        binding.usageFreeText.getText().toString()

    // While the field has focus its parent may not intercept touches; scroll events are handed back.
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        // Without focus nothing is disallowed, so the parent keeps its normal touch interception.
        if (v.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK drops the pointer index bits, so only the action type is
            // compared; ACTION_SCROLL is the only case that yields true.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    override fun setMaxTextLength(maxLength: Int) {
        binding.usageFreeText.setMaxLength(maxLength)
    }

    /**
     * The count fills the placeholder of the resource string, so 37 is formatted into the text
     * shown under the field.
     */
    override fun setRemainingCharacters(remainingChars: Int) {
        binding.usageFreeTextSignsLeft.text = String.format(
            getString(R.string.certificates_more_membership_usage_text_signs_left),
            remainingChars
        )
    }

    override fun setPickerEnabled(enabled: Boolean) {
        binding.certificateUsage.isEnabled = (enabled)
    }

    /**
     * The dialog only shows the list; the user's choice arrives later through onValueSelected.
     */
    override fun showCertificateUsages(certificateUsages: List<CertificateUsageCustomizing>) {
        SingleSelectionDialog.launch(
            requireActivity(),
            Message.Id(R.string.please_select),
            certificateUsages
        )
    }

    override fun showSelectedCertificate(selectedCertificate: CertificateUsageCustomizing?) {
        // The safe call passes null to setText when the selection is null.
        binding.certificateUsage.setText(selectedCertificate?.usageName)
    }

    override fun onViewReady() {
        // Any edit clears a visible snackbar and asks the presenter to recount the remaining
        // characters.
        binding.usageFreeText.setTextChangeListener {
            dismissSnackbar()
            presenter.updateRemainingCharacters()
        }
        // On ACTION_UP the view's click is performed explicitly; the result of handleTouch is then
        // returned from the listener.
        binding.usageFreeText.setTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            handleTouch(v, event)
        }
        binding.certificateUsage.setDebouncedClickListener {
            dismissSnackbar()
            presenter.showCustomizings()
        }
        binding.continueButton.setDebouncedClickListener {
            dismissSnackbar()
            // The free text is read straight from the field at tap time and passed to
            // submitRequest.
            presenter.submitRequest(binding.usageFreeText.text.toString())
        }
        // When the extension's callback fires for either the picker or the text field, the
        // tap_jacking_detected notice is shown.
        listOf(binding.certificateUsage, binding.usageFreeText).setTouchActionAll {
            showMessage(Message.Id(R.string.tap_jacking_detected))
        }
    }

    /**
     * Only a CertificateUsageCustomizing is forwarded; any other type is logged at verbose level
     * and dropped, and position is not used.
     */
    override fun onValueSelected(selectedValue: Parcelable, position: Int) {
        if (selectedValue is CertificateUsageCustomizing) {
            presenter.selectCertificateUsage(selectedValue)
        } else {
            Timber.v("Unsupported selected value type: $selectedValue")
        }
    }


    /**
     * The disabled reason is set as the button's description even when isEnabled is true.
     */
    override fun updateRequestButton(isEnabled: Boolean, disabledReason: ErrorNotice) {
        binding.continueButton.setEnabled(isEnabled)
        with(AccessibilityUtils) {
            binding.continueButton.setButtonDescription(disabledReason)
        }
    }

    /**
     * The snackbar stays until its action is pressed, and that action cancels the request; the
     * field is reassigned here without dismissing a previous snackbar.
     */
    override fun showErrorMessage(message: Message) {
        snackbar = (
            view?.makeErrorSnackbar(
                message,
                Snackbar.LENGTH_INDEFINITE
            )?.setAction(R.string.confirm) {
                onConfirmClick(it)
            }
        )
        snackbar?.show()
    }

    private fun onConfirmClick(view: View) {
        presenter.cancelRequest()
    }

    override fun showMessage(message: Message, messageDuration: Int) {
        // The snackbar is created as indefinite, with messageDuration also passed to makeNoticeSnackbar.
        snackbar = (
            view?.makeNoticeSnackbar(
                message,
                Snackbar.LENGTH_INDEFINITE,
                messageDuration
            )?.setAction(R.string.confirm) {
                onSnackbarConfirm(it)
            }
        )
        snackbar?.show()
    }

    private fun onSnackbarConfirm(view: View) {
        // Intentionally empty: the action only closes the snackbar.
    }

    /**
     * The snackbar is dismissed before super tears the view down, so none is left showing once the
     * view is gone.
     */
    override fun onDestroyView() {
        dismissSnackbar()
        super.onDestroyView()
    }

    private fun setupLabels() {
        with(AccessibilityUtils) {
            binding.certificateUsageLabel.setRoleDescription(R.string.headline)
            binding.certificateUsage.setRoleDescription(R.string.dropdown)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLabels()
        // Usages are loaded every time a view is created, including after returning from the back
        // stack.
        presenter.loadCustomizings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The selection may be null; it is stored under CERTIFICATE_USAGE_KEY either way.
        outState.putParcelable(
            CERTIFICATE_USAGE_KEY,
            presenter.selectedCertificateUsage
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved usage is set on the presenter before super.onCreate runs; nothing is set on a
        // first creation with no bundle.
        if (savedInstanceState != null) {
            presenter.selectedCertificateUsage =
                savedInstanceState.getParcelable(CERTIFICATE_USAGE_KEY)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the view exists, so a restored selection can be shown again
        // in the picker.
        presenter.restoreSelection()
    }
}

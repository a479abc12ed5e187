/*
 * Drives the insurance step of registration: the user picks an insurance from a dialog and enters
 * a welrenia number, which the view model validates and submits. The view model publishes state,
 * which renderState applies to the views, and it calls back through InsuranceSelectionListener to
 * open the selection dialog or replace this fragment with RegistrationInputFragment. Entered
 * values survive back navigation by being written into RegistrationActivity's pendingValues map on
 * toolbar or hardware back, then read back and removed in onViewCreated. Every message dialog
 * reports one request code, and onUnhandledError finishes the activity for that code.
 */
package de.torvonia.amg.registration.flow.insurance

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.CategorySelectionDialog
import de.torvonia.amg.base.core.extensions.allowAllCaps
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.RegistrationActivity
import de.torvonia.amg.registration.flow.input.RegistrationInputFragment
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice

@AndroidEntryPoint
class InsuranceFragment :
    HiltRegistrationInsuranceFragment(),
    InsuranceSelectionListener,
    CategorySelectionDialog.SelectionListener {

    private val binding by viewBinding(InsuranceBindingFunction)

    /**
     * Created on first access through the fragment's own store; bindViewModel runs once, during
     * that first access, so the first use in onViewReady binds the model before any observer is
     * registered.
     */
    private val viewModel: RegistrationInsuranceViewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(RegistrationInsuranceViewModel::class.java)
            .also { bindViewModel(it) }
    }

    override fun onViewReady() {
        // State follows the view lifecycle, while events use the fragment itself as both owner and
        // observer, so event delivery is tied to the fragment rather than its view.
        viewModel.stateLiveData.observeNonNull(viewLifecycleOwner, ::renderState)
        viewModel.events.observe(this, this)
        binding.apply {
            // Show insurance selection dropdown dialog
            with(AccessibilityUtils) { selectedInsuranceLayout.setDescriptionWithState(R.string.dropdown) }
            selectedInsuranceLayout.setDebouncedClickListener {
                viewModel.showInsuranceSelection()
            }

            // Handle click on 'send'-Button
            sendButton.setDebouncedClickListener {
                // Button and keyboard action both end in submitWelreniaNumber; the button reads
                // the field's current text.
                viewModel.submitWelreniaNumber(welreniaNumber.getString())
            }

            // Handle click on 'contact'-Button
            contactSupportButton.setDebouncedClickListener {
                viewModel.openInsuranceInfoPage()
            }

            welreniaNumber.apply {
                // Validate input on text change
                setTextChangeListener {
                    // Every edit is revalidated, and the resulting state feeds the enable check in
                    // renderState.
                    viewModel.validateWelreniaNumber(it.toString())
                }

                // Submit input when the 'next' action is triggered on the software keyboard
                editText.setEditorActionListener(imeActionId = EditorInfo.IME_ACTION_NEXT) {
                    viewModel.submitWelreniaNumber(it.toString())
                }
            }
        }
    }

    /**
     * Any other request code is ignored here.
     */
    override fun onUnhandledError(requestCode: Int) {
        when (requestCode) {
            CLOSE_REQUEST_CODE -> activity?.finish() // exit registration flow
        }
    }

    /**
     * The passed callbackId is discarded, so no caller can route a dialog result to a different
     * handler.
     */
    override fun showMessageDialog(message: Message, callbackId: Int, buttonText: Int, buttonNeutralText: Int?) {
        // Always use the close request code, so the registration flow is exited afterwards
        super.showMessageDialog(message, CLOSE_REQUEST_CODE, buttonText, buttonNeutralText)
    }

    /**
     * Each state emission reapplies every view property. The send check reads the number length
     * from the field, not from the state: with an insurance selected, online and no regex error,
     * "AB12345678" (10 characters) enables the button, while 9 characters disables it.
     */
    private fun renderState(state: RegistrationInsuranceState) = with(binding) {
        // Enable/disable the send button (the welrenia number needs exactly 10 characters)
        setSendEnabled(
            state.selectedInsurance != null &&
                    getWelreniaNumber().length == 10 && state.isOnline && !state.isRegexError
        )

        // Show the name of the selected insurance
        state.selectedInsurance?.run {
            // Comparing first avoids rewriting identical text on every emission; when no insurance
            // is selected, the current text, such as one restored from pendingValues, is left as
            // is.
            if (binding.selectedInsurance.text.toString() != this.name) {
                setSelectedInsuranceName(this.name)
            }
        }

        // Show progress of request
        if (state.showProgress) {
            showMessageRes(R.string.registration_progress)
        } else {
            hideMessage()
        }

        // Show progress in send button
        if (state.showButtonProgress) {
            // While sending, the number field is disabled so the submitted value cannot change;
            // idle re-enables it.
            showSending()
        } else {
            showSendIdle()
        }

        // Show error message, if any, otherwise clear the error
        state.errorMessage?.run {
            // showWelreniaError returns Unit, not null, so the elvis branch runs only when
            // errorMessage is null; clearWelreniaNumber removes only the field's error, not its
            // text.
            showWelreniaError(this)
        } ?: clearWelreniaNumber()

        // Describe the state of the send button for accessibility
        showSendValidation(
            when {
                // Offline takes precedence: offline with 5 characters gives OfflineError, not the
                // missing-number notice.
                state.isOnline.not() -> ErrorNotice.OfflineError
                getWelreniaNumber().length != 10 ->
                    ErrorNotice.CustomError(
                        Message.Id(
                            R.string.accessibility_welrenia_number_missing
                        )
                    )
                else -> ErrorNotice.UnknownError
            }
        )
    }

    /**
     * The confirm dialog delegates to the view model, while both back paths first copy the inputs
     * into the activity so onViewCreated can restore them.
     */
    override fun getUiState(): FragmentScreen = FragmentScreen(
        layoutId = R.layout.fragment_registration_insurance,
        title = Message.Id(R.string.registration_header),
        progress = 2.createRange(7),
        dialogState = DialogState.DialogConfirmQuestion {
            viewModel.goBack()
        },
        toolbarState = ToolbarState.ToolbarWithClick {
            // Saving must precede popBackStack so the values are already in the activity map when
            // this screen is shown again.
            saveStateToActivity()
            popBackStack()
        },
        onHardwareBackPressed = HardwareBackAction.CustomBackAction {
            saveStateToActivity()
            false
        }
    )

    /**
     * The request code is not checked; every value picked in the dialog goes to restoreInsurance.
     */
    override fun notifySelected(
        selectedValue: Parcelable,
        requestCode: Int
    ) {
        viewModel.restoreInsurance(selectedValue)
    }

    override fun showInsuranceSelection(
        insuranceList: List<Insurance>,
        selectedInsurance: Insurance?
    ) {
        // The chosen value comes back through notifySelected, which this fragment implements as
        // the dialog's SelectionListener.
        CategorySelectionDialog.create(
            activity = requireActivity(),
            title = Message.Id(R.string.insurance_selection_intro),
            values = insuranceList,
            preselectedValue = selectedInsurance,
        )
    }

    override fun navigateToInput(
        selectedInsurance: Insurance,
        welreniaNumber: String,
        regexRuleList: List<RegexValidationRule>
    ) {
        replaceFragment(
            RegistrationInputFragment.create(
                insurance = selectedInsurance,
                welreniaNumber = welreniaNumber,
                regexRuleList = regexRuleList
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore pending values
        val activity = activity
        // Restoring only works inside RegistrationActivity; each key is removed after use, so a
        // saved value is applied once.
        if (activity is RegistrationActivity) {
            // Restore previously selected insurance
            if (activity.pendingValues.containsKey(STORE_INSURANCE_KEY)) {
                // saveStateToActivity stores Strings, so the cast to CharSequence? holds for
                // values it wrote.
                binding.selectedInsurance.setText(activity.pendingValues[STORE_INSURANCE_KEY] as CharSequence?)
                activity.pendingValues.remove(STORE_INSURANCE_KEY)
            }
            if (activity.pendingValues.containsKey(STORE_WELRENIA_KEY)) {
                binding.welreniaNumber.setText(activity.pendingValues[STORE_WELRENIA_KEY] as CharSequence?)
                activity.pendingValues.remove(STORE_WELRENIA_KEY)
            }
        }

        // Set welrenia number field to all caps
        binding.welreniaNumber.editText.allowAllCaps()
    }

    private fun setSendEnabled(isEnabled: Boolean) {
        binding.sendButton.isEnabled = isEnabled
    }

    private fun clearWelreniaNumber() {
        binding.welreniaNumber.clearError()
    }

    /**
     * Reads the live field text, which renderState uses for both the enable check and the
     * accessibility notice.
     */
    private fun getWelreniaNumber(): String {
        return binding.welreniaNumber.getString()
    }

    private fun showSending() {
        binding.sendButton.setLoading(true, ProgressButton.ButtonType.SENDING)
        binding.welreniaNumber.isEnabled = false
    }

    private fun showSendIdle() {
        binding.sendButton.setLoading(false, ProgressButton.ButtonType.SENDING)
        binding.welreniaNumber.isEnabled = true
    }

    private fun setSelectedInsuranceName(insuranceName: String) {
        binding.selectedInsurance.setText(insuranceName)
    }

    private fun showWelreniaError(message: Message) {
        binding.welreniaNumber.setError(message)
    }

    private fun showSendValidation(errorNotice: ErrorNotice) {
        with(AccessibilityUtils) { binding.sendButton.setButtonDescription(errorNotice, R.string.do_continue) }
    }

    /**
     * Only non-empty inputs are stored; for example, an insurance chosen with an empty number
     * field saves just STORE_INSURANCE_KEY.
     */
    private fun saveStateToActivity() {
        val activity = activity
        if (activity is RegistrationActivity) {
            if (binding.selectedInsurance.text.isNotEmpty()) {
                activity.pendingValues[STORE_INSURANCE_KEY] =
                    binding.selectedInsurance.text.toString()
            }
            if (binding.welreniaNumber.hasText()) {
                activity.pendingValues[STORE_WELRENIA_KEY] = binding.welreniaNumber.getString()
            }
        }
    }

    companion object {
        /**
         * Keys into RegistrationActivity.pendingValues, shared by saveStateToActivity and
         * onViewCreated.
         */
        private const val STORE_INSURANCE_KEY = "STORE_INSURANCE"
        private const val STORE_WELRENIA_KEY = "STORE_WELRENIA"
        /**
         * Every error dialog here uses this code; see showMessageDialog and onUnhandledError.
         */
        private const val CLOSE_REQUEST_CODE = 78561468

        /**
         * Takes no arguments; the screen starts empty unless pendingValues hold saved inputs.
         */
        fun newInstance(): InsuranceFragment = InsuranceFragment()
    }
}

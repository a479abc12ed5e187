/*
 * Runs the registration step where the user enters a username, an email address typed twice and an
 * optional email-communication consent. The view model is built lazily from three fragment
 * arguments through a Hilt-injected factory. Each RegistrationInputState it emits is applied to
 * field errors, the consent controls, the send button's enabled flag and its accessibility text.
 * Field values are parked in the host activity's pendingValues map when leaving backward, and read
 * back and removed when the view is ready again. The RegistrationInputView overrides at the end
 * show errors and dialogs, or replace this fragment with the password or consent step.
 */
package de.torvonia.amg.registration.flow.input

import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.torvonia.amg.base.core.dialogs.RestrictionsDialogFragment
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.extensions.linkifyPhoneText
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.RegistrationActivity
import de.torvonia.amg.registration.databinding.FragmentRegistrationInputBinding
import de.torvonia.amg.registration.flow.consent.RegistrationConsentFragment
import de.torvonia.amg.registration.flow.consent.RegistrationConsentType
import de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment
import de.torvonia.amg.registration.model.RegistrationInputData
import de.torvonia.amg.registration.model.RegistrationInsuranceData
import de.torvonia.common.core.android.Message
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
class RegistrationInputFragment : HiltRegistrationInputFragment(), RegistrationInputView {

    private val binding by viewBinding(FragmentRegistrationInputBinding::bind)
    /**
     * Starts false and gates whether onUnhandledError saves the form and leaves the screen for
     * request codes other than the finishing one.
     */
    private var saveOnLeave = false

    /**
     * This is a lateinit field, so the lazy viewModel must not be read before Hilt has injected
     * it, or the inner factory fails when it dereferences it.
     */
    @Inject
    lateinit var daggerFactory: RegistrationInputViewModel.ViewModelFactory

    // Creates the view model in this fragment's store and registers it with the base fragment
    private val viewModel: RegistrationInputViewModel by lazy {
        val factory: ViewModelProvider.Factory = RegistrationViewModelFactory()
        // A new factory is created on each lazy init, but ViewModelProvider calls it only when the
        // store holds no instance yet, so an existing view model keeps the arguments it was first
        // built with.
        val viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(RegistrationInputViewModel::class.java)
        // Runs once per fragment instance, because the lazy block executes only on first access.
        bindViewModel(viewModel)
        viewModel
    }

    /**
     * Inner so it can reach the injected factory and the argument delegates. It ignores modelClass
     * and always returns the injected factory's product, cast unchecked to T.
     */
    inner class RegistrationViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return daggerFactory.create(insurance, welreniaNumber, regexRuleList) as T
        }
    }

    /**
     * All three arguments are set by create() and read only when the view model factory runs.
     */
    private var insurance by FragmentArgumentDelegate<Insurance>()
    private var welreniaNumber by FragmentArgumentDelegate<String>()
    private var regexRuleList by FragmentArgumentDelegate<List<RegexValidationRule>>()

    companion object {
        // USERNAME_MAX_LENGTH caps the username at 12 characters and EMAIL_MAX_LENGTH caps both
        // email fields at 241. The *_KEY strings index the activity's pendingValues map in
        // saveFormState and restoreFormState.
        private const val USERNAME_MAX_LENGTH = 12
        private const val EMAIL_MAX_LENGTH = 241
        private const val USERNAME_KEY = "STORE_USERNAME"
        private const val EMAIL_KEY = "STORE_EMAIL"
        private const val EMAIL_REPEAT_KEY = "STORE_EMAIL_REPEAT"
        private const val USE_COMMUNICATION_KEY = "STORE_USE_COMMUNICATION"

        // Use this instead of the constructor so that every argument the view model factory reads
        // is present.
        fun create(
            insurance: Insurance,
            welreniaNumber: String,
            regexRuleList: List<RegexValidationRule>,
        ) = RegistrationInputFragment().apply {
            this.insurance = insurance
            this.welreniaNumber = welreniaNumber
            this.regexRuleList = regexRuleList
        }
    }

    /**
     * The checkbox and the consent link are always shown or hidden together.
     */
    private fun setCommunicationVisible(shown: Boolean) {
        binding.communicationCheckboxEmail.isVisible = shown
        binding.consentLink.isVisible = shown
    }

    private fun setSendEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
    }

    /**
     * R.string.do_continue is the base label; applyValidationState chooses which notice
     * accompanies it.
     */
    private fun setSendButtonMessage(errorNotice: ErrorNotice) {
        with(AccessibilityUtils) { binding.sendButton.setButtonDescription(errorNotice, R.string.do_continue) }
    }

    override fun onViewReady() {
        // State is observed with the view lifecycle, while events use the fragment itself as both
        // owner and observer.
        viewModel.stateLiveData.observeNonNull(viewLifecycleOwner, ::applyValidationState)
        viewModel.events.observe(this, this)
        setupSendButton()
        setupEmailFocusListener()
        setupMaxLengths()
        setupAccessibility()
        // The saved values are put back before the email text watchers below are attached.
        restoreFormState()
        // A change in either email field sends both current values, so the view model can compare
        // them whichever field was edited.
        listOf(binding.regEmail, binding.regEmailRepeat).applyTextWatchers {
            viewModel.onEmailChanged(
                email = binding.regEmail.string,
                emailRepeat = binding.regEmailRepeat.string
            )
        }
        // Editing the first email calls onRetryClicked, editing the username calls
        // onRegisterClicked, and the username's end icon calls onPrivacyRequested.
        binding.regEmail.setTextChangeListener { viewModel.onRetryClicked() }
        binding.usernameField.setTextChangeListener { viewModel.onRegisterClicked() }
        binding.usernameField.setOnEndIconClickListener { viewModel.onPrivacyRequested() }
        // The visible text and the spoken description share one template but use different
        // law-article strings.
        binding.communicationCheckboxEmail.text = getString(
            R.string.use_communication_consent_text,
            getString(R.string.use_communication_email),
            getString(R.string.use_communication_law_article)
        )
        with(AccessibilityUtils) {
            binding.communicationCheckboxEmail.setDescription(
                getString(
                    R.string.use_communication_consent_text,
                    getString(R.string.use_communication_email),
                    getString(R.string.use_communication_law_article_accessibility_text),
                )
            )
        }
        with(AccessibilityUtils) { binding.communicationCheckboxEmail.setDescriptionWithState(R.string.switchbutton) }
        binding.consentLink.setDebouncedClickListener {
            viewModel.onBackClicked()
        }
        with(AccessibilityUtils) { binding.consentLink.setDescriptionWithState(R.string.button) }
        binding.consentLink.paint.isUnderlineText = false
    }

    private fun setupAccessibility() {
        // The help icon's spoken label is the info string, then ". ", then the username help text.
        val accessibilityText = getString(R.string.info) + ". " +
                getString(R.string.registration_username_info_icon_text)
        binding.usernameField.setEndIcon(
            iconResId = R.drawable.ic_filled_questionmark,
            iconDescription = accessibilityText,
            iconTintId = R.color.element_color_interactive_elements
        )

        // This is computed once from the checkbox visibility at this moment. If the checkbox is
        // visible, the send button is read after the consent link, otherwise after the repeated
        // email. Later visibility changes in applyValidationState do not update it.
        binding.sendButton.accessibilityTraversalAfter =
            (if (binding.communicationCheckboxEmail.isVisible) binding.consentLink else binding.regEmailRepeat).id
    }

    private fun setupSendButton() {
        // The input is built at tap time from the current field contents.
        binding.sendButton.setDebouncedClickListener {
            viewModel.onSubmit(
                registrationInput = buildInputData()
            )
        }
    }

    private fun setupEmailFocusListener() {
        // The IME next action on the repeated email field only hides the keyboard.
        binding.regEmailRepeat.editText.setEditorActionListener(imeActionId = EditorInfo.IME_ACTION_NEXT) {
            hideKeyboard()
        }
    }

    private fun setupMaxLengths() {
        binding.usernameField.setMaxLength(USERNAME_MAX_LENGTH)
        binding.regEmail.setMaxLength(EMAIL_MAX_LENGTH)
        binding.regEmailRepeat.setMaxLength(EMAIL_MAX_LENGTH)
    }

    private fun buildInputData(): RegistrationInputData {
        return RegistrationInputData(
            binding.usernameField.string,
            binding.regEmail.string.lowercase(Locale.GERMANY),
            binding.regEmailRepeat.string.lowercase(Locale.GERMANY),
            binding.communicationCheckboxEmail.isChecked
        )
    }

    private fun setEmailMismatchError(isShown: Boolean) {
        // Passing null clears the message, so each state update either sets or removes the
        // mismatch error.
        binding.regEmailRepeat.setError(
            if (isShown) {
                R.string.registration_mails_not_identical_info
            } else {
                null
            }
        )
    }

    private fun applyValidationState(state: RegistrationInputState) {
        // validFlag reads the fields directly and needs all three non-empty with no email
        // mismatch; sending also needs isOnline.
        val validFlag = binding.usernameField.hasText &&
                binding.regEmail.hasText &&
                binding.regEmailRepeat.hasText &&
                !state.showEmailsDifferentError
        setEmailMismatchError(state.showEmailsDifferentError)
        setCommunicationVisible(shown = state.showCommunicationSwitch)
        // An error already on the username field is set again with its own value; no new error is
        // produced here.
        if (binding.usernameField.hasError()) {
            binding.usernameField.setError(binding.usernameField.getError())
        }
        setSendEnabled(validFlag && state.isOnline)
        // validFlag is checked first. For example, an empty field while offline yields the
        // input-missing notice rather than OfflineError, and UnknownError is used only when the
        // input is valid and the device is online.
        setSendButtonMessage(
            when {
                !validFlag -> ErrorNotice.CustomError(
                    Message.Id(R.string.accessibility_input_missing)
                )
                !state.isOnline -> ErrorNotice.OfflineError
                else -> ErrorNotice.UnknownError
            }
        )
        if (state.showProgress) {
            showMessageRes(R.string.validating)
        } else {
            hideMessage()
        }
    }

    override fun onUnhandledError(requestCode: Int) {
        when (requestCode) {
            // This callback id closes the whole registration
            498413498 -> activity?.finish()
            else -> {
                // The form is saved before popping so that restoreFormState can refill it on
                // return; an empty transaction is then committed.
                if (saveOnLeave) {
                    saveFormState()
                    popBackStack()
                    activity?.supportFragmentManager?.beginTransaction()?.commit()
                }
            }
        }
    }

    override fun showMessageDialog(
        message: Message,
        callbackId: Int,
        @StringRes buttonText: Int,
        @StringRes buttonNeutralText: Int?
    ) {
        // requireContext resolves the message to text, which is passed through linkifyPhoneText,
        // so every dialog routed here, including the validation ones below, gets that treatment.
        super.showMessageDialog(
            Message.Text(message.get(requireContext()).linkifyPhoneText()),
            callbackId,
            buttonText,
            buttonNeutralText
        )
    }

    /**
     * Only non-empty text fields are written, while the checkbox is always stored as "true" or
     * "false". Nothing is saved if the host is not a RegistrationActivity.
     */
    private fun saveFormState() {
        (activity as? RegistrationActivity)?.let {
            if (binding.usernameField.hasText) it.pendingValues[USERNAME_KEY] = binding.usernameField.string
            if (binding.regEmail.hasText) it.pendingValues[EMAIL_KEY] = binding.regEmail.string
            if (binding.regEmailRepeat.hasText) it.pendingValues[EMAIL_REPEAT_KEY] = binding.regEmailRepeat.string
            it.pendingValues[USE_COMMUNICATION_KEY] = binding.communicationCheckboxEmail.isChecked.toString()
        }
    }

    /**
     * Each key is applied and then removed, so a saved value is restored only once. The checkbox
     * uses toBoolean, so any value other than "true" (ignoring case) gives false.
     */
    private fun restoreFormState() {
        (activity as? RegistrationActivity)?.let {
            if (it.pendingValues.containsKey(USERNAME_KEY)) {
                binding.usernameField.setText(it.pendingValues[USERNAME_KEY])
                it.pendingValues.remove(USERNAME_KEY)
            }
            if (it.pendingValues.containsKey(EMAIL_KEY)) {
                binding.regEmail.setText(it.pendingValues[EMAIL_KEY])
                it.pendingValues.remove(EMAIL_KEY)
            }
            if (it.pendingValues.containsKey(EMAIL_REPEAT_KEY)) {
                binding.regEmailRepeat.setText(it.pendingValues[EMAIL_REPEAT_KEY])
                it.pendingValues.remove(EMAIL_REPEAT_KEY)
            }
            if (it.pendingValues.containsKey(USE_COMMUNICATION_KEY)) {
                binding.communicationCheckboxEmail.isChecked =
                    it.pendingValues[USE_COMMUNICATION_KEY]?.toBoolean() ?: false
                it.pendingValues.remove(USE_COMMUNICATION_KEY)
            }
        }
    }

    override fun showError(usernameRecommendationText: String) {
        // Shows the recommendation text under the username info header.
        showInfoDialog(
            headerResId = R.string.registration_username_info_header,
            text = usernameRecommendationText,
        )
    }

    override fun showValidationErrors(errors: List<ValidationError>) {
        // More than one error gives a dialog listing every message, for example two lines for a
        // username and an email error. A single username or email error is shown inline on its
        // field instead. Any other case, including an empty list, falls through to the dialog.
        if (errors.size > 1) {
            showMessageDialog(
                Message.MultilineText(errors.map { it.message }),
                -1,
                R.string.confirm,
                null
            )
        } else if (errors.size == 1 && errors.first().errorType == ErrorType.UsernameErrorType) {
            // Only the username case moves focus to the field.
            binding.usernameField.requestFocus()
            binding.usernameField.setError(
                Message.MultilineText(
                    errors.map { it.message }
                )
            )
        } else if (errors.size == 1 && errors.first().errorType == ErrorType.EmailErrorType) {
            binding.regEmail.setError(
                Message.MultilineText(
                    errors.map { it.message }
                )
            )
        } else {
            showMessageDialog(
                Message.MultilineText(errors.map { it.message }),
                -1,
                R.string.confirm,
                null
            )
        }
    }

    private fun showInfoDialog(
        @StringRes headerResId: Int,
        text: String,
    ) {
        RestrictionsDialogFragment.show(
            activity = requireActivity(),
            title = getString(headerResId),
            text = text,
        )
    }

    override fun submitInsuranceData(data: RegistrationInsuranceData) {
        // Hands the insurance data on to the password step.
        replaceFragment(RegistrationPasswordFragment.newInstance(data))
    }

    /**
     * The progress value is built with 3.createRange(7). Both the toolbar click and the hardware
     * back action save the form first. The toolbar then pops the back stack itself, while the
     * hardware action returns false.
     */
    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_registration_input,
            title = Message.Id(R.string.registration_header),
            progress = 3.createRange(7),
            toolbarState = ToolbarState.ToolbarWithClick(
                onClick = {
                    saveFormState()
                    popBackStack()
                }
            ),
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = {
                    viewModel.onCancel()
                }
            ),
            onHardwareBackPressed = HardwareBackAction.CustomBackAction(
                action = {
                    saveFormState()
                    false
                }
            )
        )

    override fun showProgress() {
        // Implemented as clearing the error on the first email field.
        binding.regEmail.clearError()
    }

    override fun goBack() {
        // Implemented as clearing the error on the username field.
        binding.usernameField.clearError()
    }

    override fun confirm() {
        // Opens the consent step for the email consent type.
        replaceFragment(
            RegistrationConsentFragment.newInstance(
                consentType = RegistrationConsentType.Email
            )
        )
    }
}

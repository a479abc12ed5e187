/*
 * Collects a new password and its confirmation during registration, forwards each edit and the
 * focus of the first field to PasswordViewModel, and redraws the screen from every
 * RegistrationPasswordState it publishes. The view model is built lazily by the inner factory,
 * which hands the insurance data from the fragment arguments to the injected factory. For that
 * reason newInstance must set the data, and injection must have run, before the view model is
 * first touched. Navigation callbacks from the view model choose either the method screen or the
 * phone screen and pass RegistrationPasswordData along.
 */
package de.torvonia.amg.registration.flow.password

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.linkifyPhoneText
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.databinding.FragmentRegistrationPasswordBinding
import de.torvonia.amg.registration.flow.method.RegistrationMethodFragment
import de.torvonia.amg.registration.flow.phone.PhoneInputFragment
import de.torvonia.amg.registration.model.RegistrationInsuranceData
import de.torvonia.amg.registration.model.RegistrationPasswordData
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
class RegistrationPasswordFragment : RegistrationPasswordFragmentBase(), RegistrationPasswordNavigator {
    @Inject
    lateinit var daggerFactory: PasswordViewModel.PasswordViewModelFactory

    private var shouldPopBackStack = false

    private val binding by viewBinding(FragmentRegistrationPasswordBinding::bind)
    /**
     * Being lazy, the view model is created and bound only once, on first access, using the
     * fragment's own ViewModelStore.
     */
    private val viewModel: PasswordViewModel by lazy {
        ViewModelProvider(viewModelStore, RegistrationPasswordViewModelFactory(), defaultViewModelCreationExtras)
            .get(PasswordViewModel::class.java)
            .also { bindViewModel(it) }
    }

    /**
     * Filled only by newInstance and read by the factory when the view model is created.
     */
    private var data by FragmentArgumentDelegate<RegistrationInsuranceData>()


    override fun getUiState() =
        FragmentScreen(
            layoutId = R.layout.fragment_registration_password,
            title = Message.Id(R.string.registration_header),
            onHardwareBackPressed = HardwareBackAction.CustomBackAction { false },
            progress = 4.createRange(7),
            toolbarState = ToolbarState.ToolbarSimple(),
            dialogState = DialogState.DialogConfirmQuestion {
                viewModel.cancelRegistration()
            }
        )

    override fun onViewReady() {
        viewModel.stateLiveData.observeNonNull(viewLifecycleOwner) { renderState(it) }
        // The fragment itself is the observer here, and it uses the fragment lifecycle rather than
        // the view lifecycle that the state observer uses.
        viewModel.navigationEvents.observe(this, this)
        setupSendButton()

        binding.newPassword.editText.setTextChangedListener {
            viewModel.onPasswordChanged(password = binding.newPassword.password)
        }
        // Focus changes are reported through setBusy; renderState later expands the password rules
        // from state.hasFocus.
        binding.newPassword.editText.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            viewModel.setBusy(hasFocus)
        }
        // The field bound as email holds the repeated password, so its errors are shown on that
        // field.
        binding.email.editText.setTextChangedListener {
            viewModel.onConfirmPasswordChanged(password = binding.email.password)
        }

        binding.sendButton.setDebouncedClickListener { viewModel.submitPreValidation() }
        setupContentDescriptions()
    }

    private fun setupContentDescriptions() {
        binding.newPassword.editText.contentDescription = getString(R.string.password)
        with(AccessibilityUtils) { binding.newPassword.editText.setBlankDescription() }
        binding.email.editText.contentDescription = getString(R.string.password_repeat)
        with(AccessibilityUtils) { binding.email.editText.setBlankDescription() }
    }

    /**
     * Applies the whole state on every emission, so each view setting is written whether or not it
     * changed.
     */
    private fun renderState(state: RegistrationPasswordState) {
        if (state.showProgress) {
            showMessageRes(R.string.registration_progress)
        } else {
            hideMessage()
        }

        if (state.showButtonProgress) {
            showSendProgress()
        } else {
            showSendIdle()
        }

        binding.passwordRules.setExpanded(state.hasFocus)
        // If passwordRuleList is null, the rules already shown stay in place.
        state.passwordRuleList?.let {
            binding.passwordRules.setRules(it)
        }
        // Send stays disabled until the state reports a valid password.
        setSendEnabled(state.isPasswordValid())

        // The flag is reset on the state object itself, so a later render of the same object does
        // not announce the error again.
        if (state.timeout) {
            AccessibilityUtils.announceText(requireContext(), state.buildErrorText().toString())
            state.timeout = false
        }
        // showError returns Unit, so the elvis branch runs only when errorMessage is null and
        // clears the error.
        state.errorMessage?.let {
            showError(it)
        } ?: clearPasswordError()

        setSendButtonText(state.validationResult())
    }


    /**
     * The close code finishes the hosting activity. Any other code empties both fields and returns
     * focus to the first one.
     */
    override fun onUnhandledError(errorCode: Int) {
        if (errorCode == CLOSE_CODE) {
            close()
        } else {
            binding.newPassword.setText("")
            binding.email.setText("")
            binding.newPassword.requestFocus()
            if (shouldPopBackStack) {
                popBackStack()
                activity?.supportFragmentManager?.beginTransaction()?.commit()
            }
        }
    }

    private fun setSendEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
    }

    private fun setupSendButton() {
        binding.sendButton.setDebouncedClickListener { viewModel.submitPreValidation() }
    }

    private fun close() {
        activity?.finish()
    }

    private fun showError(message: Message) {
        binding.email.inputLayout.error = message.get(requireContext())
    }

    private fun clearPasswordError() {
        binding.email.inputLayout.error = null
    }

    /**
     * While sending, both inputs are locked so the password cannot change in the middle of a
     * request; showSendIdle unlocks them.
     */
    private fun showSendProgress() {
        binding.sendButton.setLoading(true, ProgressButton.ButtonType.SENDING)
        binding.newPassword.isEnabled = false
        binding.email.isEnabled = false
    }

    private fun showSendIdle() {
        binding.sendButton.setLoading(false, ProgressButton.ButtonType.SENDING)
        binding.newPassword.isEnabled = true
        binding.email.isEnabled = true
    }

    /**
     * The button's accessibility description is built from the current validation result, with
     * do_continue as its label.
     */
    private fun setSendButtonText(result: ErrorNotice) {
        with(AccessibilityUtils) { binding.sendButton.setButtonDescription(result, R.string.do_continue) }
    }

    override fun navigateToMethod(data: RegistrationPasswordData) {
        replaceFragment(RegistrationMethodFragment.newInstance(data))
    }

    override fun navigateToPhone(data: RegistrationPasswordData) {
        replaceFragment(PhoneInputFragment.newInstance(data))
    }

    /**
     * Phone numbers in the message are linkified before the text is passed on to the base dialog
     * as plain Message.Text.
     */
    override fun showMessageDialog(
            message: Message,
            callbackId: Int,
            @StringRes buttonText: Int,
            @StringRes buttonNeutralText: Int?
    ) {
        val text = message.get(requireContext()).linkifyPhoneText()
        super.showMessageDialog(Message.Text(text), callbackId, buttonText, buttonNeutralText)
    }

    /**
     * Ignores modelClass and always returns the result of daggerFactory.create(data), cast without
     * a check to the requested type.
     */
    inner class RegistrationPasswordViewModelFactory : ViewModelProvider.Factory {

        /**
         * Creates a new instance of the given `Class`.
         *
         * @param <T>        a `ViewModel`.
         * @param modelClass a `Class` whose instance is requested.
         * @return a newly created ViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                daggerFactory.create(data) as T
    }

    companion object {
        /**
         * Error code that onUnhandledError treats as a request to close the screen.
         */
        private const val CLOSE_CODE = 78561478

        /**
         * The only shown way to supply the insurance data that the view model needs.
         */
        fun newInstance(data: RegistrationInsuranceData): RegistrationPasswordFragment =
                RegistrationPasswordFragment().apply {
                    this.data = data
                }
    }

}

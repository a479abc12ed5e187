/*
 * Shows the login form and keeps it in step with a LoginViewModel that is scoped to the host
 * activity. Field edits, autofill events, clicks and biometric results go to the view model as
 * calls. The view model sends back LoginData through stateLive, which render turns into button,
 * field and accessibility state. One-off events come back through the LoginView callbacks. An
 * app-timeout flag travels in the arguments bundle: newInstance sets it, onResume reports it and
 * onPause clears it, so only the first resume after a timeout reports true.
 */
package de.torvonia.amg.login.login

import de.torvonia.amg.base.core.dialogs.DialogConstants
import ui.message.ErrorNotice
import android.os.Bundle
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.auth.UserAuthState
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorFragment
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorMode
import de.torvonia.amg.login.databinding.FragmentLoginBinding
import de.torvonia.amg.more.legal.LegalFragment
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.amg.login.R

@AndroidEntryPoint
class LoginFragment : InjectableLoginFragment(), LoginView {

    private val binding by viewBinding(FragmentLoginBinding::bind)

    /**
     * Kept so onDestroyView can unregister the same instance that onViewCreated registered.
     */
    private var autofillCallback: AutofillManager.AutofillCallback? = null

    /**
     * Created on first access from the activity's viewModelStore, so fragments of the same
     * activity share one instance; bindViewModel runs once, at that first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(LoginViewModel::class.java).also { bindViewModel(it) }
    }

    private fun resetPasswordField() = binding.passwordInput.clearError()

    private fun showError(message: Message) = binding.passwordInput.setError(message)

    private fun usernameField() = binding.usernameInput.getUsername()

    private fun passwordField() = binding.passwordInput.getPassword()

    /**
     * Applies one LoginData snapshot to every view it touches, so each emission fully redraws the
     * form.
     */
    private fun render(data: LoginData) {
        binding.loginButton.setLoading(data.showProgressAndLockElements, ProgressButton.ButtonType.SENDING)
        binding.loginButton.isEnabled = data.isLoginEnabled()

        // Both fields must be non-empty to pick a network-based notice; for example, a filled
        // username with an empty password gives the input-missing notice whatever the online
        // state.
        val workingNetwork = binding.usernameInput.hasText() && binding.passwordInput.hasText()
        val errorNotice = if (workingNetwork) when {
            data.isOnline -> ErrorNotice.UnknownError
            else -> ErrorNotice.OfflineError
        } else ErrorNotice.CustomError(Message.Id(R.string.accessibility_input_missing))
        
        // The button's spoken description joins the chosen notice with the login_now label.
        with(AccessibilityUtils) { binding.loginButton.setButtonDescription(errorNotice, R.string.login_now) }

        binding.welcomeText.text = getString(R.string.login_welcome, data.selectedInsuranceCompanyName)
        binding.passwordInput.setMaxLength(data.passwordMaxLength)
        // The inputs are locked for exactly as long as the progress state is shown.
        setFormEnabled(!data.showProgressAndLockElements)
        // A non-null message is shown on the password field; otherwise any earlier error there is
        // cleared.
        data.errorMessage
            ?.let { showError(it) }
            ?: resetPasswordField()
    }

    override fun onPause() {
        super.onPause()

        // Resets the timeout flag so later onResume calls report false. With no arguments bundle this
        // does nothing.
        arguments?.putBoolean(appTimeoutExtraKey, false)
    }

    override fun onResume() {
        super.onResume()

        // A missing arguments bundle or key counts as no timeout.
        viewModel.onTimeout(arguments?.getBoolean(appTimeoutExtraKey, false) ?: false)
    }

    override fun onStop() {
        // The view model is told before the superclass handles the stop.
        viewModel.onHelpRequested()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the autofill UI hides, both fields are read again and sent on, so filled-in
        // credentials reach the view model.
        requireContext().getSystemService(AutofillManager::class.java).registerCallback((object :
            AutofillManager.AutofillCallback() {
            override fun onAutofillEvent(view: View, event: Int) {
                if (event == AutofillManager.AutofillCallback.EVENT_INPUT_HIDDEN) {
                    viewModel.onCredentialsChanged(usernameField(), passwordField())
                }
            }
        }).also { autofillCallback = it })
    }

    override fun onDestroyView() {
        // The same callback instance is unregistered and the field nulled, so the next view
        // registers a fresh one.
        autofillCallback?.let {
            requireContext().getSystemService(AutofillManager::class.java)?.unregisterCallback(it)
        }
        autofillCallback = null
        super.onDestroyView()
    }

    override fun getUiState() = FragmentScreen(
        R.layout.fragment_login,
        toolbarState = ToolbarState.ToolbarEmpty
    )

    override fun onViewReady() {
        viewModel.stateLive.observeNonNull(this) { data ->
            render(data)
        }

        // The fragment itself is passed as the events observer.
        viewModel.events.observe(this, this)

        binding.loginButton.setDebouncedClickListener {
            viewModel.submitLogin()
        }

        binding.passwordForgottenButton.setDebouncedClickListener {
            viewModel.navigateBack()
        }

        binding.registerLayout.setDebouncedClickListener {
            viewModel.handleLoginButton()
        }

        binding.furtherInformation.setDebouncedClickListener {
            viewModel.showUsernameHint()
        }

        // The keyboard Go action submits only while the login button is enabled, the same gate as
        // a tap.
        binding.passwordInput.editText.setEditorActionListener(imeActionId = EditorInfo.IME_ACTION_GO,
            extraCondition = { binding.loginButton.isEnabled }) {
            viewModel.submitLogin()
        }

        // A change in either field sends both current values together.
        listOf(binding.usernameInput, binding.passwordInput).applyTextWatchers {
            viewModel.onCredentialsChanged(usernameField(), passwordField())
        }

        setupRegisterLayout()

        // A missing BiometricResult in the bundle reaches onBiometricResult as null.
        setFragmentResultListener("BiometricFragmentResultKey") { _, bundle ->
            viewModel.onBiometricResult(bundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey"))
        }
    }

    override fun onForgotPassword() {
        binding.passwordInput.setText("")
    }

    /**
     * Added on top of fragment_container and put on the back stack, so Back returns to this form.
     */
    override fun onInsuranceCompanySelected(imprintUrl: String) {
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            add(R.id.fragment_container, LegalFragment.newInstance(imprintUrl))
            addToBackStack(null)
        }
    }

    /**
     * Both LOGIN_REQUEST_CODE and the privacy code open privacy, the biometric-error code resets
     * the session, and any other code is ignored.
     */
    override fun onUnhandledError(code: Int) {
        when (code) {
            LOGIN_REQUEST_CODE,
            DialogConstants.RESULT_CODE_OPEN_PRIVACY -> viewModel.openPrivacy()

            DialogConstants.RESULT_CODE_BIOMETRIC_ERROR -> viewModel.resetSession()
        }
    }

    override fun onLogin(
        password: Password,
        authStateFilter: UserAuthState,
        withBiometric: Boolean,
    ) {
        // The biometric prompt is run by a BiometricAuthFragment fetched or created for the
        // activity; its outcome comes back through the result listener set in onViewReady.
        BiometricAuthFragment.getOrCreate(this.requireActivity()).showAuthentication(
            password,
            authStateFilter,
            withBiometric,
            R.string.biometrics_authenticate_inquiry_title,
            R.string.biometrics_authenticate_inquiry,
            R.string.biometrics_authenticate_inquiry_button
        )
    }

    private fun setupRegisterLayout() {
        val registerLinkPrefix = getString(R.string.register_now_intro)
        val registerLinkSuffix = getString(R.string.register_now)
        // The spoken text joins intro and link with a dot: for example, "Intro" and "Register"
        // give "Intro.Register".
        with(AccessibilityUtils) { binding.registerLayout.setSpokenDescription(registerLinkPrefix.concat(".").concat(registerLinkSuffix)) }
        with(AccessibilityUtils) { binding.registerLayout.setActionButton(R.string.button) }
    }

    override fun hideKeyboard() {
        // Stacks an AuthenticationErrorFragment in LOGIN mode over this screen, reachable again
        // with Back.
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            add(
                R.id.fragment_container,
                AuthenticationErrorFragment.newInstance(AuthenticationErrorMode.LOGIN)
            )
            addToBackStack(null)
        }
    }

    /**
     * The login button is left out here because render sets it from isLoginEnabled.
     */
    private fun setFormEnabled(enabled: Boolean) {
        binding.formControl.isEnabled = enabled
        binding.usernameInput.isEnabled = enabled
        binding.passwordInput.inputLayout.isEnabled = enabled
        binding.passwordForgottenButton.isEnabled = enabled
    }

    companion object {
        /**
         * The same key is written by newInstance and read or reset in onResume and onPause.
         */
        private const val appTimeoutExtraKey = "EXTRA_ON_APP_TIMEOUT"

        private const val LOGIN_REQUEST_CODE = 198156

        /**
         * Arguments are always attached, so onPause and onResume find a bundle; the default is no
         * timeout.
         */
        fun newInstance(
            onAppTimeout: Boolean = false,
        ) = LoginFragment().apply {
            arguments = bundleOf(
                appTimeoutExtraKey to onAppTimeout
            )
        }
    }
}

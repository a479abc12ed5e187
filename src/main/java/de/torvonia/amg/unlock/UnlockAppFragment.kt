/*
 * Renders the unlock state from UnlockViewModel into the password form and carries out the
 * UnlockView calls that the view model dispatches. State and events take separate paths. uiState
 * goes through updateLayout. events is observed with this fragment as the observer, so each
 * dispatched call runs one of the overrides below. Biometric results come back as a fragment
 * result and are passed to handleBiometricResult. The submit button's label and click action are
 * chosen again on every render, between reopening the biometric prompt and unlocking with the
 * typed password.
 */
package de.torvonia.amg.unlock

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.clearText
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.transaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorFragment
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorMode
import onboarding.binding.FragmentUnlockAppBinding
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.common.core.android.model.Password

/**
 * The unlock screen of [UnlockAppActivity]: the password (or the biometric prompt) unlocks the app, and
 * [ChecksAndUnlockAppUseCase.onUnlockCompleted] goes on from there.
 */
@AndroidEntryPoint
class UnlockAppFragment : HiltUnlockFragment(), UnlockView {

    /**
     * The first access creates the view model, scoped to this fragment, and binds it. That access
     * may come from onStart or onViewReady. Every later access reuses the same instance.
     */
    private val viewModel: UnlockViewModel by lazy {
        ViewModelProvider(this)[UnlockViewModel::class.java].also { bindViewModel(it) }
    }

    private val binding by viewBinding(FragmentUnlockAppBinding::bind)

    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_unlock_app,
            toolbarState = ToolbarState.ToolbarEmpty
        )

    /** After a canceled biometric prompt, an empty field and no temporary lock, the button asks for the prompt again. */
    private fun shouldShowBiometric(state: UnlockState) =
        state.isBiometricCanceled && binding.password.isTextEmpty() && !state.isBiometricTemporaryLocked

    /**
     * This runs on every start, so each return to the screen calls loadConfigAndStart again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadConfigAndStart()
    }

    /**
     * Every setter and the click listener are applied again on each emitted state, so the button's
     * action always matches the latest state. shouldShowBiometric reads the field's current text,
     * not the state. With a canceled prompt and no lock, an empty field gives the biometric label.
     * After one typed character, the next render switches back to password unlock.
     */
    private fun updateLayout(state: UnlockState) {
        binding.submitButton.isEnabled = state.isUnlockEnabled()
        binding.submitButton.setLoading(state.showProgress, ProgressButton.ButtonType.SENDING)
        if (shouldShowBiometric(state)) {
            binding.submitButton.setText(getString(R.string.unlock_biometric_button))
            binding.submitButton.setDebouncedClickListener { showBiometricPromptForDecryption() }
        } else {
            binding.submitButton.setText(getString(R.string.unlock_app_button))
            binding.submitButton.setDebouncedClickListener {
                activity?.hideKeyboard()
                viewModel.runChecksAndUnlock()
            }
        }
        binding.password.setMaxLength(state.passwordMaxLength)
        binding.password.setActivated(state.passwordFieldActivated)
        // Input is locked while a request is in progress.
        binding.password.isEnabled = !state.showProgress
        binding.password.setError(state.inlineErrorMessage)
        binding.subtitle.setText(R.string.unlock_app_hint)
        binding.passwordForgottenButton.setText(R.string.unlock_app_password_forgotten_question)
        binding.password.setHint(R.string.password)
        binding.passwordForgottenButton.isEnabled = !state.showProgress
        binding.logoutButton.isEnabled = !state.showProgress
        // The offline snackbar is not shown while the biometric fragment is shown, even without a
        // connection.
        setSnackbarVisible(!state.isOnline && !BiometricAuthFragment.LOCATOR.isShown(requireActivity()))
    }

    /** The screen is ready for the password: the field takes the focus. */
    override fun showProgress() {
        binding.password.editText.requestFocus()
    }

    override fun showBiometricPromptForEncryption(showAuthenticationScreen: Boolean, password: Password?) {
        // The prompt is cancelable only when showAuthenticationScreen is true. onUnlockCompleted
        // in ChecksAndUnlockAppUseCase passes false.
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity()).showAuthentication(
            password,
            cancelable = showAuthenticationScreen,
            confirmRes = R.string.biometrics_authenticate_confirm
        )
    }

    /** The biometric fragment's reset prompts for the stored password's decryption. */
    override fun showBiometricPromptForDecryption() {
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity()).dismiss()
    }

    /** Too many wrong passwords: the unlock's authentication error screen, with back to this one. */
    override fun lockOut() {
        requireActivity().supportFragmentManager.transaction {
            withSlideAnimation()
            // The error screen replaces this one in the activity's container. Because it is added
            // to the back stack, back returns here.
            replace(R.id.fragment_container, AuthenticationErrorFragment.newInstance(AuthenticationErrorMode.UNLOCK))
            addToBackStack(null)
        }
    }

    override fun navigateToLogin() {
        LoginActivity.start(requireActivity(), false, true)
    }

    override fun dismissPrompt() {
        activity?.hideKeyboard()
    }

    /** An attempt ended: the typed password is cleared. */
    override fun clearBiometricPrompt() {
        binding.password.editText.clearText()
    }

    override fun onViewReady() {
        viewModel.uiState.observeNonNull(this) { updateLayout(it) }
        // Passing this as the observer routes every UnlockView call from the view model to this
        // fragment's overrides.
        viewModel.events.observe(this, this)

        binding.passwordForgottenButton.setDebouncedClickListener { viewModel.showForgotPassword() }
        // Each text change sends the whole current text to the view model, wrapped in a new
        // Password.
        binding.password.setTextChangeListener { viewModel.updatePassword(Password(it.toString())) }
        binding.logoutLayout.setDebouncedClickListener { viewModel.showLogoutConfirmation() }

        // A result bundle without a BiometricResult under RESULT_BUNDLE_KEY is ignored.
        setFragmentResultListener(BiometricAuthFragment.RESULT_KEY) { _, bundle ->
            bundle.getParcelable<BiometricResult>(BiometricAuthFragment.RESULT_BUNDLE_KEY)
                ?.let(viewModel::handleBiometricResult)
        }
    }

    companion object {
        fun newInstance() = UnlockAppFragment()
    }
}

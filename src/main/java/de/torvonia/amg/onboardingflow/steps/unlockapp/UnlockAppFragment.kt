/*
 * Runs the app-unlock step of onboarding: a lazily created UnlockViewModel holds the state, and
 * each non-null state emission redraws the password field, the submit button, the secondary
 * buttons and the offline snackbar through updateLayout. User input goes to the view model: text
 * changes, submit, the keyboard Go action, forgot password and logout. The view model calls back
 * through the UnlockAppStepView methods to focus the field, show or dismiss the biometric prompt,
 * navigate on success or finish. Biometric outcomes come back as a fragment result and are passed
 * on to the view model. A main-thread handler delays the screen-reader focus event, and its
 * pending work is dropped when the view is destroyed.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp

import android.os.Bundle
import android.os.Parcelable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.extensions.clearText
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.transaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.setOutputValue
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorFragment
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorMode
import de.torvonia.amg.onboardingflow.R
import onboarding.binding.FragmentUnlockAppBinding
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password

@AndroidEntryPoint
class UnlockAppFragment : UnlockAppHiltFragment(),
    UnlockAppStepView {

    /**
     * The view model is created on first access, not at construction. bindViewModel runs once, at
     * that point, with the new instance, so whichever call touches viewModel first also does the
     * binding.
     */
    private val viewModel: UnlockViewModel by lazy {
        val createdViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[UnlockViewModel::class.java]
        bindViewModel(createdViewModel)
        createdViewModel
    }

    private val binding by viewBinding(FragmentUnlockAppBinding::bind)
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_unlock_app,
            toolbarState = ToolbarState.ToolbarEmpty
        )

    /**
     * True only when the state says biometrics were canceled, the field is empty and the temporary
     * lock flag is explicitly false. A null state or a null lock flag gives false. Example:
     * canceled=true, empty text and locked=false give true, and typing one character makes it
     * false.
     */
    private fun shouldShowBiometric(password: InputBoxEditText) =
        viewModel.state.value?.isBiometricCanceled == true &&
                password.isTextEmpty() && viewModel.state.value?.isBiometricTemporaryLocked == false

    override fun onStart() {
        super.onStart()
        // Asks for the initial state each time the fragment starts, not only when it is first
        // created.
        viewModel.loadInitialState()
    }

    /**
     * When enabled, the button has green text and takes clicks. When disabled, it uses the
     * input-field colour and ignores clicks. updateLayout passes !showProgress, so the button is
     * inert while a request runs.
     */
    private fun updateLogoutButton(visible: Boolean) {
        binding.logoutButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (visible) R.color.text_color_green_text else R.color.element_color_inputfields
            )
        )
        binding.logoutButton.isEnabled = visible
    }

    /**
     * Same colour and enabled rule as the logout button, also driven by !showProgress.
     */
    private fun updateForgotPasswordButton(visible: Boolean) {
        binding.passwordForgottenButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (visible) R.color.text_color_green_text else R.color.element_color_inputfields
            )
        )
        binding.passwordForgottenButton.isEnabled = visible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        toolbar?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        appBarLayout?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // Joins the hint and the button text with a period, so a screen reader announces the
        // logout row as one description.
        with(AccessibilityUtils) { binding.logoutLayout.setSpokenDescription(getString(R.string.unlock_app_logout_now_hint).concat(".").concat(
                getString(R.string.unlock_app_logout_now_button)
            )) }
    }

    /**
     * Called from updateLayout, so these fixed texts are set again on every state emission.
     */
    private fun bindTexts() {
        binding.subtitle.setText(R.string.unlock_app_hint)
        binding.passwordForgottenButton.setText(R.string.unlock_app_password_forgotten_question)
        binding.password.setHint(R.string.password)
    }

    private fun showPasswordError(message: Message?) {
        binding.password.apply {
            setError(message)
        }
    }

    /**
     * Runs on every non-null state emission. It sets the submit and text listeners again each
     * time, so the action follows the current biometric decision rather than the one set in
     * onViewReady.
     */
    private fun updateLayout(state: UnlockState) {
        binding.submitButton.isEnabled = state.isSubmitEnabled
        binding.submitButton.setLoading(
            state.showProgress,
            ProgressButton.ButtonType.SENDING
        )

        // In the biometric case, both submit and the text listener call navigateBack, which
        // dismisses the biometric fragment. Otherwise both run the unlock checks.
        if (shouldShowBiometric(binding.password)) {
            val unlockBiometricButton = R.string.unlock_biometric_button
            binding.submitButton.setText(getString(unlockBiometricButton))
            with(AccessibilityUtils) { binding.submitButton.setButtonDescription(state.inputValidation, unlockBiometricButton) }
            binding.submitButton.setDebouncedClickListener {
                navigateBack()
            }
            binding.password.setDebouncedTextListener {
                navigateBack()
            }
        } else {
            val unlockAppButton = R.string.unlock_app_button
            binding.submitButton.setText(getString(unlockAppButton))
            with(AccessibilityUtils) { binding.submitButton.setButtonDescription(state.inputValidation, unlockAppButton) }
            binding.submitButton.setDebouncedClickListener {
                viewModel.runChecksAndUnlock()
            }
            binding.password.setDebouncedTextListener {
                viewModel.runChecksAndUnlock()
            }
        }
        binding.password.setMaxLength(state.passwordMaxLength)

        binding.password.setActivated(state.passwordFieldActivated)

        // Blocks input while a request is in progress.
        binding.password.isEnabled = !state.showProgress

        showPasswordError(state.inlineErrorMessage)

        bindTexts()

        updateForgotPasswordButton(!state.showProgress)
        updateLogoutButton(!state.showProgress)

        // The offline snackbar stays hidden while the biometric prompt is on screen, even when
        // offline.
        setSnackbarVisible(
            !state.isOnline && !BiometricAuthFragment.LOCATOR.isShown(requireActivity())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any pending delayed focus event from showUnlockScreen so it cannot run after the
        // view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun showUnlockScreen() {
        // With a screen reader on, the focus event is sent after ACCESSIBILITY_DELAY_MS (700 ms)
        // and focus is not requested. Without one, the field takes focus, the cursor moves to the
        // start when there is text, and the keyboard is hidden.
        if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
            mainHandler.postDelayed({
                binding.password.editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, ACCESSIBILITY_DELAY_MS)
        } else {
            binding.password.editText.apply {
                requestFocus()
                text?.let {
                    setSelection(0)
                    activity?.hideKeyboard()
                }
            }
        }
    }

    override fun finish() {
        // Signals completion by emitting a null output value.
        setOutputValue<Parcelable>(null)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Shows the biometric prompt with a null first argument, and isVisible only decides
        // whether the prompt can be canceled.
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity()).showAuthentication(
            null,
            cancelable = isVisible,
            confirmRes = R.string.biometrics_authenticate_confirm
        )
    }

    override fun onUnhandledError(code: Int) {
        // Maps result codes to view model actions, and any code not listed is ignored.
        when (code) {
            1 -> viewModel.onPasswordForgotten()
            DialogConstants.RESULT_CODE_BIOMETRIC_ERROR -> viewModel.onDialogConfirmed()
            DialogConstants.RESULT_CODE_UNLOCK_UPDATE_REQUIRED -> viewModel.onSkipUnlock()
            DialogConstants.RESULT_CODE_BACK -> viewModel.onBackPressed()
        }
    }

    override fun onUnlockSucceeded() {
        // Replaces the activity-level fragment_container rather than a child of this fragment.
        // Adding it to the back stack lets back return to this screen.
        requireActivity().supportFragmentManager.transaction {
            withSlideAnimation()
            replace(
                R.id.fragment_container,
                AuthenticationErrorFragment.newInstance(AuthenticationErrorMode.UNLOCK)
            )
            addToBackStack(null)
        }
    }

    override fun navigateBack() {
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity()).dismiss()
    }

    override fun skipStep() {
        // Only clears the password text.
        binding.password.editText.clearText()
    }

    override fun onViewReady() {
        viewModel.state.observeNonNull(this) { state ->
            updateLayout(state)
        }

        // The fragment itself observes the events.
        viewModel.events.observe(this, this)

        // This is the first submit handler. updateLayout sets the submit handler again on each
        // state emission, and that version does not hide the keyboard.
        binding.submitButton.setDebouncedClickListener {
            activity?.hideKeyboard()
            viewModel.runChecksAndUnlock()
        }

        binding.passwordForgottenButton.setDebouncedClickListener {
            viewModel.onForgotPasswordClicked()
        }

        binding.password.setTextChangeListener {
            // Every edit is passed on, wrapped in Password.
            viewModel.onPasswordChanged(Password(it.toString()))
        }
        // Auto-submit on the keyboard's Go action (IME action id 2) fires only if submit is enabled
        // at that moment.
        binding.password.setDebouncedTextListener(
            { viewModel.state.value?.isSubmitEnabled == true },
            2
        ) {
            activity?.hideKeyboard()
            viewModel.runChecksAndUnlock()
        }

        binding.logoutLayout.setDebouncedClickListener {
            viewModel.showLogoutDialog()
        }

        // The biometric outcome comes under this request key and bundle key, and a missing result
        // is ignored.
        setFragmentResultListener(
            "BiometricFragmentResultKey"
        ) { _, bundle ->
            bundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey")
                ?.let(viewModel::onBiometricResult)
        }
    }

    companion object {
        /**
         * The delay before the focus event is sent to a screen reader in showUnlockScreen.
         */
        private const val ACCESSIBILITY_DELAY_MS = 700L
    }
}

/*
 * Screen where the user confirms their password, by typing it or through biometrics, before the
 * security question screen opens. The fragment passes input to SecurityQuestionPasswordPresenter
 * and applies the visibility, text and length changes the presenter sends back. Biometric prompts
 * go through the activity-wide BiometricAuthFragment, and their outcomes come back through a
 * fragment result listener. onViewCreated sets the length limit and onViewReady wires the
 * listeners. Each time this screen returns to the top of the stack, the field is cleared and
 * another biometric prompt is scheduled.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.toPassword
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.more.R
import more.SecurityQuestionPasswordBinding
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import org.koin.android.ext.android.get

class SecurityQuestionPasswordFragment : SecurityQuestionBaseFragment(), SecurityQuestionPasswordPresenter.SecurityQuestionView {

    /**
     * The presenter is built at construction time, and Koin's get() supplies its biometric
     * availability checker.
     */
    private val presenter = SecurityQuestionPasswordPresenter(get())
    private val binding by viewBinding(SecurityQuestionPasswordBinding::bind)

    override val screen: MvpScreen
        get() = getScreen()

    /**
     * Only the biometric error code is handled here. It finishes with the typed password, which
     * either starts biometric encryption or navigates on, depending on the presenter's pending
     * flag.
     */
    override fun onUnhandledItem(itemId: Int) {
        when (itemId) {
            DialogConstants.RESULT_CODE_BIOMETRIC_ERROR -> presenter.finishWithPassword()
        }
    }

    fun getScreen(): MvpFragmentScreen {
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_more_security_question_password,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.more_security_question_title),
            toolbarState = ToolbarState.ToolbarSimple(),
            editButton = MenuState.MenuItem2(
                onClick = { (currentPresenter as? SecurityQuestionPresenter<*>)?.onViewAttached() }
            ),
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = { (currentPresenter as? SecurityQuestionPresenter<*>)?.submitAnswer() }
            )
        )
    }

    override fun navigateNext() {
        navigator.openSecurityQuestion()
    }

    override fun setErrorVisible(visible: Boolean) {
        binding.errorText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBiometricButtonVisible(visible: Boolean) {
        binding.useBiometricsButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onTopFragmentReached() = presenter.resetAndRetryBiometric()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordInput.setEnabled(true)
        // The presenter throws if the root bundle has no maximum password length, so this call
        // fails fast when that configuration is missing.
        presenter.updateMaxLength()
    }

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener { presenter.handleAuthentication() }
        binding.passwordInput.apply {
            // Each edit stores the new password in the presenter and updates whether submit is
            // enabled.
            setTextWatchers {
                presenter.onPasswordChanged(newPassword = it.toPassword())
            }
            // Besides the submit button, this debounced listener also calls handleAuthentication
            // while the field has text, so typing alone can start a password check.
            setDebouncedTextListener({ hasText() }, 5) {
                presenter.handleAuthentication()
            }
        }
        binding.useBiometricsButton.setDebouncedClickListener {
            presenter.retryBiometric()
        }
        // Outcomes from the biometric fragment arrive under this key. A bundle without a
        // BiometricResult is ignored.
        setFragmentResultListener("BiometricFragmentResultKey") { _, resultBundle ->
            val result = resultBundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey")
            if (result != null) {
                presenter.onBiometricResult(result)
            }
        }
    }

    override fun clearPasswordField() = binding.passwordInput.setText("")

    /**
     * The password is null when called from scheduleBiometricEncrypt. It is non-null when
     * finishWithPassword runs after a biometric password was rejected.
     */
    override fun showBiometricEncryption(password: Password?, biometricAbandoned: Boolean) {
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity()).apply {
            showAuthentication(password)
        }
    }

    override fun setPasswordMaxLength(maxPasswordLength: Int) {
        binding.passwordInput.setMaxLength(maxPasswordLength)
    }

    override fun showBiometricSetup() {
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity()).showAuthentication()
    }

    companion object {
        fun newInstance() = SecurityQuestionPasswordFragment()
    }
}

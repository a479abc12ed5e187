/*
 * Decides whether the user's password is correct, using typed input or a password decrypted
 * through biometrics, and what the screen does next. The password field holds the latest typed or
 * decrypted value. biometricPending records that the stored biometric keys produced a wrong
 * password and were deleted; after the next correct password, the presenter re-runs biometric
 * encryption before navigating. Delayed prompts are posted to a main-looper handler, and detach
 * removes them. onBiometricResult routes prompt outcomes, handleAuthentication checks the
 * password, and finishWithPassword ends the flow.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Decryption
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import io.reactivex.rxkotlin.addTo
import app2.MessageProvider

class SecurityQuestionPasswordPresenter(
    private val biometricStateManager: BiometricAvailabilityChecker
) : SecurityQuestionPresenter<SecurityQuestionPasswordPresenter.SecurityQuestionView>() {

    @VisibleForTesting
    var biometricPending: Boolean = false

    @VisibleForTesting
    var password: Password = Password("")

    @VisibleForTesting
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun detach() {
        // Removing every pending callback stops a delayed prompt from reaching a view captured
        // before detach.
        handler.removeCallbacksAndMessages(null)
        super.detach()
    }

    @VisibleForTesting
    fun scheduleBiometricUnlock() {
        // The view is read once, so the null check and the delayed lambda use the same instance.
        val viewInstance = view
        if (viewInstance != null) {
            if (biometricStateManager.isPreferenceEnabled()) {
                viewInstance.setBiometricButtonVisible(true)
                // The retry button appears at once, and the prompt follows after 500 ms.
                handler.postDelayed({
                    viewInstance.showBiometricSetup()
                }, 500L)
            } else {
                viewInstance.setBiometricButtonVisible(false)
            }
        }
    }

    @VisibleForTesting
    fun scheduleBiometricEncrypt() {
        val viewInstance = view
        if (viewInstance != null) {
            if (biometricStateManager.isPreferenceEnabled()) {
                viewInstance.setBiometricButtonVisible(true)
                handler.postDelayed({
                    viewInstance.showBiometricEncryption(null, biometricAbandoned = false)
                }, 500L)
            } else {
                viewInstance.setBiometricButtonVisible(false)
            }
        }
    }

    fun finishWithPassword() {
        val viewInstance = view
        if (viewInstance != null) {
            viewInstance.setErrorVisible(false)
            viewInstance.onEvent(FragmentEvent.ResetEvent)
            // When keys were deleted, the correct typed password goes to biometric encryption
            // instead of navigation. Encryption.Success then clears the flag and verifies again,
            // and that second pass reaches the else branch and navigates.
            if (biometricPending) {
                viewInstance.showBiometricEncryption(password, biometricAbandoned = false)
            } else {
                viewInstance.clearPasswordField()
                view?.navigateNext()
            }
        }
    }

    fun onBiometricResult(result: BiometricResult) {
        when (result) {
            is Decryption.Success -> {
                // The decrypted password replaces the typed one and is checked on the biometric
                // path.
                password = result.password
                handleAuthentication(true)
            }

            is Decryption.Canceled -> {
                biometricPending = false
            }

            is Decryption.Error -> {
                view?.setBiometricButtonVisible(false)
                // UserMessageError schedules another unlock prompt. A lockout only restores the
                // button according to the preference. Any other error shows a message.
                when (val error = result.error) {
                    is BiometricException.UserMessageError -> scheduleBiometricUnlock()
                    is BiometricException.LockedOutException -> refreshBiometricButton()
                    else -> showBiometricError(error)
                }
            }

            is Encryption.Success -> {
                biometricPending = false
                handleAuthentication(true)
            }

            is Encryption.Error -> {
                // The flag is cleared on every encryption error, so a later finishWithPassword
                // navigates instead of prompting again.
                biometricPending = false
                when (val error = result.error) {
                    is BiometricException.UserMessageError -> scheduleBiometricEncrypt()
                    is BiometricException.LockedOutException -> refreshBiometricButton()
                    else -> showBiometricError(error)
                }
            }
        }
    }

    fun onPasswordChanged(newPassword: Password) {
        password = newPassword
        val viewInstance = view
        if (viewInstance != null) {
            val maxPasswordLength = getMaxPasswordLength()
            val size = password.value.size
            // Example: with a maximum of 20, lengths 1 to 20 enable submit, while an empty
            // password or one of 21 disables it.
            viewInstance.setSubmitEnabled(size in 1..maxPasswordLength)
        }
    }

    fun resetAndRetryBiometric() {
        view?.clearPasswordField()
        scheduleBiometricUnlock()
    }

    fun updateMaxLength() {
        val viewInstance = view
        if (viewInstance != null) {
            viewInstance.setPasswordMaxLength(getMaxPasswordLength())
        }
    }

    fun handleAuthentication(biometricAuthentication: Boolean = false) {
        // On the biometric path, a decrypted password that verifies finishes at once. One that
        // fails deletes the keys, sets pending and hides the biometric button, so the user must
        // type the password, and a correct typed password then triggers re-encryption.
        if (biometricAuthentication && userAuthService.verifyDatabasePassword(password)) {
            finishWithPassword()
            return
        }
        if (biometricAuthentication && !userAuthService.verifyDatabasePassword(password)) {
            biometricPending = true
            val resetDisposable = biometricStateManager.deleteKeys()
                .subscribe()
            // Adding the deletion to compositeDisposable ties its subscription to the presenter's
            // other disposables.
            resetDisposable.addTo(compositeDisposable)
            view?.setBiometricButtonVisible(false)
            view?.showMessage(Message.Id(R.string.biometric_wrong_credentials))
            return
        }
        if (userAuthService.verifyDatabasePassword(password)) {
            finishWithPassword()
        } else {
            // A wrong typed password only shows the error. The field keeps its text.
            view?.setErrorVisible(visible = true)
        }
    }

    fun retryBiometric() = scheduleBiometricUnlock()

    private fun refreshBiometricButton() {
        view?.setBiometricButtonVisible(biometricStateManager.isPreferenceEnabled())
    }

    private fun showBiometricError(error: Throwable) {
        when (error) {
            is BiometricException.CanceledException -> {
                view?.showMessage(Message.Id(R.string.biometrics_deactivated_prompt))
            }

            is BiometricException.FallbackException -> {
                view?.showMessage(Message.Id(R.string.biometrics_too_many_tries_on_unlock))
            }

            is MessageProvider -> view?.showMessage(error.userFriendlyMessage)
            else -> view?.showMessage(
                Message.Id(R.string.internal_error)
            )
        }
    }

    /**
     * Throws IllegalStateException when the root bundle or its length is null. Both
     * onPasswordChanged and updateMaxLength depend on this value.
     */
    private fun getMaxPasswordLength(): Int =
        bundleCustomizer.getRootBundle()?.passwordMaxLength
            ?: error("Max password length could not be read.")

    interface SecurityQuestionView : SecurityQuestionPresenter.SecurityQuestionView {
        fun navigateNext()

        fun setErrorVisible(visible: Boolean)

        fun setBiometricButtonVisible(visible: Boolean)

        fun clearPasswordField()

        fun showBiometricEncryption(password: Password?, biometricAbandoned: Boolean)

        fun setPasswordMaxLength(maxPasswordLength: Int)

        fun showBiometricSetup()
    }
}

/*
 * Holds the mutable flags of the unlock screen and derives from them the error notice for the
 * input and whether submitting is allowed.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp

import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import ui.message.ErrorNotice

/**
 * Stores the state of the unlock screen.
 * */
data class UnlockState(
    var showProgress: Boolean = false,
    var isOnline: Boolean = false,
    var isUserLocked: Boolean = false,
    var inlineErrorMessage: Message? = null,
    var passwordValue: Password = Password.empty(),
    var passwordFieldActivated: Boolean = false,
    var passwordMaxLength: Int = 40,
    var isBiometricsSupported: Boolean = true,
    var hasBiometricPasswordChanged: Boolean = false,
    var isBiometricCanceled: Boolean = false,
    var isBiometricTemporaryLocked: Boolean = false
) {
    /**
     * Cases are checked in order, so being offline wins over everything else; for example, offline
     * with an empty password gives OfflineError.
     */
    val inputValidation: ErrorNotice
        get() = when {
            !this.isOnline -> ErrorNotice.OfflineError
            // An empty password gives the missing-input message, unless the biometric prompt was
            // canceled, which gives UnknownError.
            this.passwordValue.string.isEmpty() ->
                if (this.isBiometricCanceled) ErrorNotice.UnknownError
                else ErrorNotice.CustomError(
                    Message.Id(
                        R.string.accessibility_input_missing_or_not_valid
                    )
                )

            else -> ErrorNotice.UnknownError
        }

    /**
     * && binds tighter than ||, so a canceled, not temporarily locked biometric prompt enables
     * submit without a password; for example, online, unlocked, blank password and canceled
     * biometrics gives true.
     */
    val isSubmitEnabled: Boolean
        get() = this.isOnline && !this.isUserLocked && (this.passwordValue.string
            .isNotNullOrBlank() ||
                this.isBiometricCanceled && !this.isBiometricTemporaryLocked)
}

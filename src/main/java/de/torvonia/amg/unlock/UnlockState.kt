/*
 * Holds the mutable state of the unlock screen and derives from it the password field's error
 * notice and whether unlocking is allowed.
 */
package de.torvonia.amg.unlock

import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import ui.message.ErrorNotice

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
    var isBiometricTemporaryLocked: Boolean = false,
) {
    /**
     * Offline wins over every other case; an empty password gives the missing-input message unless
     * biometrics was canceled, which falls back to UnknownError like a non-empty password.
     */
    fun getPasswordInputState(): ErrorNotice = if (!isOnline) {
        ErrorNotice.OfflineError
    } else if (passwordValue.string.isEmpty()) {
        if (isBiometricCanceled) {
            ErrorNotice.UnknownError
        } else {
            ErrorNotice.CustomError(Message.Id(R.string.accessibility_input_missing_or_not_valid))
        }
    } else {
        ErrorNotice.UnknownError
    }

    /**
     * For example, online, unlocked, empty password and canceled biometrics that are not
     * temporarily locked still enable unlocking.
     */
    fun isUnlockEnabled(): Boolean = isOnline && !isUserLocked &&
            (passwordValue.string.isNotNullOrBlank() ||
                    (isBiometricCanceled && !isBiometricTemporaryLocked))
}

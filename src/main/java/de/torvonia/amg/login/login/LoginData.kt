/*
 * Holds the mutable state of the login screen, and isLoginEnabled derives from it whether a login
 * may be started.
 */
package de.torvonia.amg.login.login

import app.credentials.Username
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password

data class LoginData(
    var showProgressAndLockElements: Boolean = false,
    var isOnline: Boolean = false,
    var isBiometricSupported: Boolean = true,
    var selectedInsuranceCompanyName: String = "",
    var errorMessage: Message? = null,
    var usernameValue: Username = Username.empty(),
    var passwordValue: Password = Password.empty(),
    var passwordMaxLength: Int = 14
) {

    /**
     * For example, when online with username "anna" and a blank password, this returns false; it
     * also returns false while progress is shown.
     */
    fun isLoginEnabled(): Boolean =
        isOnline && usernameValue.asString().isNotNullOrBlank()
                && passwordValue.string.isNotNullOrBlank() && !showProgressAndLockElements

}

/*
 * Defines the callbacks for login screen actions: submitting the password with the auth state and
 * biometric flag, choosing a company, hiding the keyboard, and forgotten password.
 */
package de.torvonia.amg.login.login

import app.auth.UserAuthState
import de.torvonia.common.core.android.model.Password

interface LoginView {
    fun onLogin(password: Password, userAuthState: UserAuthState, isBiometric: Boolean)

    fun onInsuranceCompanySelected(insuranceCompanyName: String)

    fun hideKeyboard()
    fun onForgotPassword()
}

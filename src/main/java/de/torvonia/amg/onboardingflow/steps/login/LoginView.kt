/*
 * Operations the login fragment implements for its view model: reporting outcomes, opening error
 * or imprint screens and starting biometric authentication.
 */
package de.torvonia.amg.onboardingflow.steps.login

import app.auth.UserAuthState
import de.torvonia.common.core.android.model.Password

interface LoginView {
    fun onLoginResult(event: LoginEvent)
    fun showLoginError()
    fun showImprint(imprintUrl: String)
    fun showBiometricAuthentication(key: Password, authStateFilter: UserAuthState, defaultDeregisterEnabled: Boolean)
}

/*
 * Screens reachable by navigation, each fixing the lowest UserAuthState needed to open it.
 */
package de.torvonia.common.domain.navigation

import app.auth.UserAuthState

sealed class AppNavigationTarget(
    private val requiredMinAuthState: UserAuthState
) : Destination {
    /**
     * route returns the required auth state, not a path.
     */
    override val route: UserAuthState get() = requiredMinAuthState

    object Start : AppNavigationTarget(requiredMinAuthState = UserAuthState.Admin)

    data class MailboxWriteMail(val categoryId: String) :
        AppNavigationTarget(requiredMinAuthState = UserAuthState.Admin)

    object PersonalData :
        AppNavigationTarget(requiredMinAuthState = UserAuthState.Admin)

    /**
     * The only target here that needs LoggedOut; the others need Admin.
     */
    data class RegistrationConfirmation(val code: String) :
        AppNavigationTarget(requiredMinAuthState = UserAuthState.LoggedOut)

}

/*
 * Routes app navigation targets to the main navigator only when the user's auth state permits it,
 * and otherwise parks the target for a later retry. navigateTo is the entry point. It clears any
 * parked target and rejects destinations that are not an AppNavigationTarget.
 * RegistrationConfirmation goes through a path that requires the LoggedOut state, and every other
 * target passes only in Admin state. In Guest state the target is parked and the unlock screen
 * opens, while any other state just parks it; setMinAuthState then replays the parked target
 * through navigateTo.
 */
package de.torvonia.amg.libraries.navigation

import android.net.Uri
import app.auth.UserAuthState
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.ext.TAG
import de.torvonia.common.domain.navigation.AppNavigationTarget
import de.torvonia.common.domain.navigation.Destination
import de.torvonia.common.domain.navigation.NavigationHandler
import org.koin.java.KoinJavaComponent.getKoin

class AuthAwareNavigator(private val mainNavigator: Navigator) :
    NavigationHandler {
    // Destination kept until the user auth state allows navigating to it
    private var pendingDestination: Destination? = null
    /**
     * Deep link that belongs to pendingDestination; navigateTo always sets and clears the two
     * together.
     */
    private var pendingDeepLinkUri: Uri? = null

    /**
     * The session is fetched from Koin on first use, so it must be registered before the first
     * navigation call rather than before construction.
     */
    private val userAuthManagerDelegate = lazy { getKoin().get<AuthSession>() }
    private fun getUserAuthManager() = userAuthManagerDelegate.value
    private fun getUserAuthState() = getUserAuthManager().state

    /**
     * Returns true after navigating while LoggedOut, and false for any other state without
     * navigating or parking anything.
     */
    private fun navigateRegistered(destination: AppNavigationTarget, deepLinkUri: Uri?): Boolean {
        return if (getUserAuthState() == UserAuthState.LoggedOut) {
            AppLogger.i("Navigating to $destination, url=$deepLinkUri, userAuthState=${getUserAuthState()}")

            performNavigation(destination, deepLinkUri)

            true
        } else {
            AppLogger.i("User is already registered: userAuthState=${getUserAuthState()}")
            false
        }
    }

    private fun performNavigation(
        destination: AppNavigationTarget,
        deepLinkUri: Uri?
    ) {
        // Each target maps to one main-navigator call; the deep link is read only for
        // RegistrationConfirmation, where its host supplies the subdomain.
        when (destination) {
            is AppNavigationTarget.Start -> {
                mainNavigator.navigateToMailbox(true)
            }

            is AppNavigationTarget.MailboxWriteMail -> {
                mainNavigator.navigateToComposeMessage(navigateToDashboard = false, ignoreDraft = null, categoryId = destination.categoryId)
            }

            is AppNavigationTarget.PersonalData -> {
                mainNavigator.navigateToPersonalData(true)
            }

            is AppNavigationTarget.RegistrationConfirmation -> {
                // Example: a link with host "abc.example.de" passes "abc" as the subdomain, and a
                // null link passes null.
                mainNavigator.navigateToLaunchFlow(
                    registrationConfirmation = Navigator.RegistrationConfirmation(
                        ogsSubdomain = getSubdomain(deepLinkUri),
                        code = destination.code
                    )
                )
            }
        }.let {  }
    }

    /**
     * Returns the first dot-separated label of the host, e.g. host "x.y.z" gives "x". A host with
     * no dots is returned whole. A null uri or host gives null.
     */
    private fun getSubdomain(uri: Uri?): String? {
        return uri?.host?.split(".")?.first()
    }

    /**
     * Returns true for any AppNavigationTarget, even one that is only parked, except
     * RegistrationConfirmation outside LoggedOut; returns false for destinations that are not an
     * AppNavigationTarget.
     */
    override fun navigateTo(
        destination: Destination,
        deepLinkUri: Uri?
    ): Boolean {
        // Clearing first means a new call replaces any parked target, and a replay from
        // setMinAuthState re-parks only if the state still falls short.
        pendingDestination = null
        pendingDeepLinkUri = null

        return if (destination !is AppNavigationTarget){
            AppLogger.d("$destination cannot be handled in AMG.")
            false
        } else if (destination is AppNavigationTarget.RegistrationConfirmation) {
            navigateRegistered(destination, deepLinkUri)
        } else {
            // States are compared by equality only, so just Admin passes here and there is no
            // ordering between states.
            val minState = UserAuthState.Admin

            if (getUserAuthState() == minState) {
                AppLogger.i("Navigating to ${destination.TAG}, url=$deepLinkUri, userAuthState=${getUserAuthState()}")

                performNavigation(destination, deepLinkUri)

                true
            } else if (getUserAuthState() == UserAuthState.Guest) {
                pendingDestination = destination
                pendingDeepLinkUri = deepLinkUri

                AppLogger.i("Navigation to ${destination.TAG} requires higher userAuthState than ${getUserAuthState()}, redirecting to Unlock.")

                mainNavigator.navigateToAppUnlockScreen()

                true
            } else {
                pendingDestination = destination
                pendingDeepLinkUri = deepLinkUri

                AppLogger.i("Navigation to $destination requires higher userAuthState than ${getUserAuthState()}, waiting until userAuthState change.")

                true
            }
        }
    }

    /**
     * newState is not read; the parked target is retried against the session's current state, and
     * nothing happens when no target is parked.
     */
    override fun setMinAuthState(newState: UserAuthState) {
        pendingDestination?.let {
            navigateTo(it, pendingDeepLinkUri)
        }
    }

    /**
     * True while a target is parked and not yet delivered.
     */
    override fun isNavigable() = pendingDestination != null
}

/*
 * Gets a Selrira session ID for basic-auth credentials by authenticating the login with its stored
 * PIN; other credential states give a UserNotLoggedIn error.
 */
package de.torvonia.common.network.kobilsession

import app.auth2.AuthHeader
import app.auth2.AuthStore
import io.reactivex.Single
import app.selrira.error.SelriraService
import selrira.UserNotLoggedIn

/**
 * Authenticates the logged-in user at Selrira with the stored PIN code.
 */
class SelriraSessionIdProvider(
    private val selriraManager: SelriraService,
    private val selriraPinRepository: SelriraPinRepository,
    private val credentialsRepository: AuthStore
) {
    fun fetchSessionId(): Single<String> =
        when (val authHeader = credentialsRepository.credentials) {
            is AuthHeader.BasicAuth -> {
                // Runs when fetchSessionId is called, not on subscription, so anything getPin
                // throws reaches the caller directly.
                val pin = selriraPinRepository.getPin(authHeader.login)
                val username = authHeader.login.asString()
                selriraManager.authenticate(username, pin.toCharArray())
            }
            else -> Single.error(UserNotLoggedIn)
        }
}

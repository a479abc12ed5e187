/*
 * Sealed set of authentication failures. The two objects carry no cause, while the other cases
 * wrap a given error or an IllegalStateException naming the current auth level.
 */
package de.torvonia.amg.library.userauth

import app.auth.UserAuthState

sealed class AuthException(cause: Throwable?) : RuntimeException(cause) {

    object LockedError : AuthException(null)

    object LoggedOutError : AuthException(null)

    class WrappedError(cause: Throwable) : AuthException(cause)

    class NotLoggedInError(currentState: UserAuthState) : AuthException(
        IllegalStateException(
            "Trying to open SecureDatabase but user isn't logged in. " +
                    "Current state: ${currentState.authLevel}"
        )
    )
}

package auth

import app.csrf.CsrfTokenFetcher
import csrf.token.CsrfTokenStore

/**
 * No CSRF token, a stored token only, or a stored and fetched token.
 */
internal sealed class AuthStrategy {
    object NoAuth : AuthStrategy()

    data class Provider(val tokenRepository: CsrfTokenStore) : AuthStrategy()

    data class ConsumerAndProvider(val tokenRepository: CsrfTokenStore, val tokenProvider: CsrfTokenFetcher) : AuthStrategy()
}

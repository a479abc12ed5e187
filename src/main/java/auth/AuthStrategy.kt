/*
 * Sealed set of auth options: none, a CSRF token store alone, or a store paired with a token
 * fetcher.
 */
package auth

import app.csrf.CsrfTokenFetcher
import csrf.token.CsrfTokenStore

sealed class AuthStrategy {
    object NoAuth : AuthStrategy()

    data class TokenProviderOnly(val tokenStore: CsrfTokenStore) : AuthStrategy()

    data class TokenConsumerAndProvider(val tokenStore: CsrfTokenStore, val tokenFetcher: CsrfTokenFetcher) : AuthStrategy()
}

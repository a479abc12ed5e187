/*
 * Holds one session's host settings, its credential, JWT and CSRF stores, and a cookie jar over a
 * single CookieManager. clearSession wipes cookies and all three stores, while
 * clearConnectionToken drops only the JWT.
 */
package de.torvonia.common.network.base

import app.auth2.AuthStore
import csrf.token.CsrfTokenStore
import jwttoken.JwtTokenStore
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar

class NetworkSession(
    val serviceNameProvider: ServiceNameProvider,
    val hostConfig: HostConfig,
    val credentialsRepository: AuthStore,
    val connectionJwtTokenRepository: JwtTokenStore,
    val csrfTokenRepository: CsrfTokenStore,
    private val cookieManager: CookieManager = CookieManager(null, CookiePolicy.ACCEPT_ALL)
) {
    val cookieJar: CookieJar

    init {
        // Forces ACCEPT_ALL even when a caller passes in a CookieManager with another policy.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        this.cookieJar = JavaNetCookieJar(cookieManager)
    }

    fun clearSession() {
        clearCookies()
        credentialsRepository.clear()
        connectionJwtTokenRepository.clear()
        csrfTokenRepository.clear()
    }

    fun clearConnectionToken() {
        connectionJwtTokenRepository.clear()
    }

    fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }

    /**
     * Both a null token and an empty string count as having no token.
     */
    fun hasConnectionJwtToken(): Boolean = !connectionJwtTokenRepository.getToken().isNullOrEmpty()

    fun setConnectionJwtToken(connectionJwtToken: String) {
        connectionJwtTokenRepository.setToken(connectionJwtToken)
    }
}

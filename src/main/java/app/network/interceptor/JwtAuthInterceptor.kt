/*
 * Sets the Authorization header of each request and, under a SelfDriven reload strategy,
 * authenticates against the gateway when needed. A stored JWT becomes a Bearer header; without
 * one, the stored credential header is used if needsAuthHeader allows it. Idle, Finished and Busy
 * just proceed, while SelfDriven authenticates in the selected region first if the repository is
 * not yet authenticated. A 401 under SelfDriven with credentials present clears the stored JWT and
 * authenticates once more before retrying.
 */
package app.network.interceptor

import app.auth2.AuthStore
import auth.ReloadStrategy
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.network.base.AuthenticationGateway
import de.torvonia.common.network.gateway.GatewayConnector
import jwttoken.JwtTokenStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class JwtAuthInterceptor(
    private val registrationHandling: ReloadStrategy,
    private val credentialsRepository: AuthStore,
    private val selectedInsuranceProvider: ModuleDescriptor,
    private val connectionJwtTokenRepository: JwtTokenStore? = null,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val maybeToken = getToken()
        request = if (maybeToken.isNullOrEmpty().not()) {
            // requireNotNull always passes on this interpolated string; the token itself was
            // checked as non-empty just above.
            request.addHeaders("Authorization" to requireNotNull("Bearer ${getToken()}"))
        } else if (needsAuthHeader(request)) {
            // No token yet: the stored credential is sent as Authorization header.
            request.addHeaders("Authorization" to getUserName())
        } else {
            request
        }

        val registrationResult = when (registrationHandling) {
            is ReloadStrategy.Idle,
            is ReloadStrategy.Finished,
            is ReloadStrategy.Busy,
            -> {
                chain.proceed(request)
            }

            is ReloadStrategy.SelfDriven -> {
                val registration = registrationHandling.repository

                if (registration.isAuthenticated()) {
                    chain.proceed(request)
                } else {
                    // In this case the request built above is not used: authenticateRegistered
                    // rebuilds it from chain.request() with the token read after authentication.
                    authenticateIfCredentialsPresent(registrationHandling, chain)
                }
            }
        }

        // isUnauthorized returns true only for SelfDriven, so the cast below cannot fail. The 401
        // response is closed before the second attempt.
        return if (isUnauthorized(registrationResult)) {
            registrationResult.close()
            connectionJwtTokenRepository?.clear()
            // A second 401 from this attempt is returned as it is, because this branch does not
            // loop.
            authenticateIfCredentialsPresent(registrationHandling as ReloadStrategy.SelfDriven, chain)
        } else {
            registrationResult
        }
    }

    private fun isUnauthorized(response: Response): Boolean {
        return registrationHandling is ReloadStrategy.SelfDriven &&
            response.code == 401 &&
            hasCredentials(registrationHandling)
    }

    private fun needsAuthHeader(request: Request): Boolean {
        // Example: with a non-empty credential, Idle and Busy always get the header, while
        // Finished and SelfDriven get it only if the request has no Authorization header yet.
        return getUserName().isNotEmpty() &&
            (registrationHandling in listOf(ReloadStrategy.Idle, ReloadStrategy.Busy) ||
                request.headers["Authorization"] == null)
    }

    private fun authenticateIfCredentialsPresent(
        registrationHandling: ReloadStrategy.SelfDriven,
        chain: Interceptor.Chain,
    ): Response {
        if (hasCredentials(registrationHandling)) {
            return authenticateRegistered(registrationHandling, chain)
        } else {
            throw IllegalStateException("Credentials not available.")
        }
    }

    private fun authenticateRegistered(
        registrationHandling: ReloadStrategy.SelfDriven,
        chain: Interceptor.Chain,
    ): Response {
        val authenticationRepository = registrationHandling.repository
        // A non-null Throwable from the region authentication is thrown here, so the request never
        // proceeds.
        val registrationError = validateRegion(authenticationRepository, selectedInsuranceProvider.identifier)
        registrationError?.let { throw it }
        val updatedRequest = chain.request().addHeaders("Authorization" to requireNotNull("Bearer ${getToken()}"))
        return chain.proceed(updatedRequest)
    }

    private fun validateRegion(
        repository: AuthenticationGateway,
        regionId: String,
    ): Throwable? {
        // blockingGet blocks the calling OkHttp thread until the gateway answers; a null result is
        // treated as no error.
        return repository.authenticateInRegion(getUserName(), regionId).blockingGet()
    }

    private fun getToken(): String? {
        return connectionJwtTokenRepository?.getToken()
    }

    private fun getUserName(): String {
        return credentialsRepository.credentials.authorizationHeader
    }

    private fun hasCredentials(registrationHandling: ReloadStrategy.SelfDriven): Boolean {
        return registrationHandling.repository is GatewayConnector && getUserName().isNotEmpty()
    }
}

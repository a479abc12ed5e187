package de.torvonia.common.network.gateway

import de.torvonia.common.network.base.AuthenticationGateway
import de.torvonia.common.network.base.NetworkSession
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * An [AuthenticationGateway] that exchanges an authorization header for a JWT token at the
 * gateway's login endpoint and keeps that token in the [NetworkSession].
 */
class GatewayConnector (
    private val endpointContext: NetworkSession,
    retrofit: Retrofit
) : AuthenticationGateway {

    private val baseUrl = endpointContext.serviceNameProvider.serviceName()

    private val api = GatewayLoginApiDelegate(retrofit)

    private var connection: Completable? = null

    /**
     * Not implemented
     */
    override fun authenticate(authorizationHeader: String): Completable {
        throw IllegalStateException("Not implemented / not needed")
    }

    /**
     * Logs in for the given region unless already authenticated and stores the JWT token using the
     * [NetworkSession] implementation. A running login is shared until it finishes.
     */
    @Synchronized
    override fun authenticateInRegion(authorizationHeader: String, regionId: String): Completable {
        // While a login is running, later callers get the same cached Completable instead of a new
        // request.
        connection = connection
            ?: Single.fromCallable { isAuthenticated() }
            .filter { !it }
            .flatMapSingleElement {
                // This runs only when no token is held; otherwise it completes without a request.
                // Every ".mock" in baseUrl is removed.
                api.login(
                    baseUrl.replace(".mock", ""),
                    authorizationHeader,
                    GatewayRegistrationRequestEntity(regionId)
                )
            }
            .doOnSuccess { endpointContext.setConnectionJwtToken(it.jwtToken) }
            .doOnError {
                // A failed login clears the stored token before subscribers see the error.
                endpointContext.clearConnectionToken()
            }
            .doFinally {
                // Resetting lets the next call start a fresh login rather than replaying this
                // cached result.
                synchronized(this@GatewayConnector) { connection = null }
            }
            .ignoreElement()
            .cache()
        return  connection!!
    }

    /**
     * Clears the JWT token using the [NetworkSession] implementation
     */
    override fun logout(): Completable = Completable.fromAction {
        endpointContext.clearConnectionToken()
    }

    /**
     * Whether the [NetworkSession] implementation holds a connection JWT token
     */
    override fun isAuthenticated(): Boolean = endpointContext.hasConnectionJwtToken()
}

/*
 * Declares the authentication contract. Only isAuthenticated must be implemented. The three
 * Completable methods default to kotlin's error, which throws IllegalStateException when called.
 */
package de.torvonia.common.network.base

interface AuthenticationGateway {
    fun authenticate(authorizationHeader: String): io.reactivex.Completable = error(NOT_IMPLEMENTED_MESSAGE)

    fun authenticateInRegion(authorizationHeader: String, regionId: String): io.reactivex.Completable = error(NOT_IMPLEMENTED_MESSAGE)

    fun logout(): io.reactivex.Completable = error(NOT_IMPLEMENTED_MESSAGE)

    fun isAuthenticated(): Boolean

    companion object NotImplementedDefaults {
        private const val NOT_IMPLEMENTED_MESSAGE = "Not implemented"
    }
}

/*
 * Builds a ready token store by wiring a session ID repository and a session ID provider with the
 * shared service and Retrofit instance.
 */
package de.torvonia.common.network.kobilsession

import android.content.Context
import app.auth2.AuthStore
import app.selrira.error.SelriraService
import de.torvonia.common.network.base.TokenStore
import retrofit2.Retrofit

class SelriraSessionRepositoryFactory(
    private val context: Context,
    private val retrofit: Retrofit,
    private val selriraManager: SelriraService,
    private val credentialsRepository: AuthStore,
    private val selriraPinRepository: SelriraPinRepository
) {

    fun createSessionRepository(): TokenStore {
        // A new session ID repository is built on each call rather than reused from this factory.
        val sessionIdRepository = SessionIdRepositoryFactory(context).createSessionIdRepository()
        val selriraSessionIdProvider = SelriraSessionIdProvider(selriraManager, selriraPinRepository, credentialsRepository)
        return SelriraSessionRepository(
            sessionIdRepository, selriraSessionIdProvider, selriraManager, retrofit
        )
    }
}

/*
 * Builds a session ID repository whose model store for SessionId sits on the storage from
 * createMemoryStorage; each call creates new store objects.
 */
package de.torvonia.common.network.kobilsession

import android.content.Context
import de.torvonia.common.data.modelstore.ModelStoreFactory
import de.torvonia.common.data.storage.StorageProvider

class SessionIdRepositoryFactory(private val context: Context) {

    fun createSessionIdRepository(): SessionIdRepository {
        val sessionIdStorage = StorageProvider(context).createMemoryStorage()
        val sessionIdStore = ModelStoreFactory().create<SessionId>(sessionIdStorage, SessionId::class.java)
        return SessionIdRepositoryImpl(sessionIdStore)
    }
}

/*
 * Adapts a model store of SessionId objects to the session ID repository: reads unwrap the stored
 * object, writes wrap and replace it, clear empties it.
 */
package de.torvonia.common.network.kobilsession

import de.torvonia.common.data.modelstore.ModelStore

class SessionIdRepositoryImpl(private val modelStore: ModelStore<SessionId>) : SessionIdRepository {

    override fun getSessionId(): String? {
        return modelStore.get()?.sessionId
    }

    override fun saveSessionId(sessionId: String) {
        modelStore.put(SessionId(sessionId))
    }

    override fun clear() {
        modelStore.clear()
    }
}

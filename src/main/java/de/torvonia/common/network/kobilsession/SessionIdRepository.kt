package de.torvonia.common.network.kobilsession

/**
 * Repository for session id.
 */
interface SessionIdRepository {

    /**
     * Returns null if no session ID is stored.
     */
    fun getSessionId(): String?

    fun saveSessionId(sessionId: String)

    fun clear()

}

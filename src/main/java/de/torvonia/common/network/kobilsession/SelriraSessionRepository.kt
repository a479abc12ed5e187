package de.torvonia.common.network.kobilsession

import androidx.annotation.VisibleForTesting
import app.selrira.error.SelriraService
import de.torvonia.common.network.base.TokenStore
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * This class manages the session ID created by the backend.
 *
 * It handles session ID creation and retrieval, ensuring that only one session ID renewal
 * can happen at a time.
 */
class SelriraSessionRepository(
    private val sessionIdRepository: SessionIdRepository,
    private val createSelriraOtpUseCase: SelriraSessionIdProvider,
    private val selriraManager: SelriraService,
    retrofit: Retrofit,
) : TokenStore {

    /**
     * Written inside the synchronized method but cleared from whichever thread finishes the
     * renewal, so it must be volatile.
     */
    @Volatile
    private var renewal: Completable? = null

    private val endpoint = SessionApiClient(retrofit)

    /**
     * Returns null until a renewal has saved a session ID.
     */
    override fun getToken(): String? {
        return sessionIdRepository.getSessionId()
    }

    /**
     * Leaves the old session ID in place and waits for a renewal (joining one that is running); the
     * old ID is replaced once the new one is saved, so the caller's retry carries it.
     */
    override fun clearToken() {
        renewSessionId().blockingAwait()
    }

    @VisibleForTesting
    @Synchronized
    fun renewSessionId(): Completable {
        // Callers arriving while a renewal is running share the same Completable, so only one
        // request goes to the backend.
        val current = renewal
        if (current != null) {
            return current
        }

        // cache() replays the single outcome to every subscriber, and doFinally then frees the
        // slot so the next call starts a new renewal.
        val created = createSelriraOtpUseCase.fetchSessionId()
            .flatMap { otp -> createSessionId(otp, selriraManager.getRemainingAttempts()) }
            .flatMapCompletable { sessionId ->
                Completable.fromAction { sessionIdRepository.saveSessionId(sessionId) }
            }
            .cache()
            .doFinally { resetRenewal() }
        renewal = created

        return created
    }

    private fun createSessionId(otp: String, deviceId: Int): Single<String> {
        return endpoint.createSessionId(SessionIdEntity(deviceId, otp))
            .map { requireNotNull(it.sessionId) }
    }

    private fun resetRenewal() {
        renewal = null
    }
}

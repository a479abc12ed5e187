/*
 * Reports whether the push channel is active by awaiting the repository's notification list on the
 * io dispatcher and reading the first entry of type Push; no such entry gives false. Every call
 * stores its result in cachedValue, so cached calls after the first skip the load.
 */
package de.torvonia.amg.notification.pushreminder.usecases

import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class GetPushChannelEnabled(
    private val dispatchers: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) {
    // Cache this value in-memory.
    private var cachedValue: Boolean? = null

    /**
     * Returns the cached value when [cached] is true and one is present; the result is cached again.
     */
    suspend operator fun invoke(cached: Boolean = true): Boolean {
        // For example, a first call loads and caches false, and later default calls return false
        // without loading until invoke(false) refreshes it.
        return (if (cached) {
            cachedValue ?: isPushChannelEnabled()
        } else {
            isPushChannelEnabled()
        }).also { cachedValue = it }
    }

    private suspend fun isPushChannelEnabled(): Boolean {
        return withContext(dispatchers.io) {
            notificationRepository.loadNotifications().await()
        }
            .firstOrNull { it.communicationType is CommunicationType.Push }
            ?.isActive == true
    }
}

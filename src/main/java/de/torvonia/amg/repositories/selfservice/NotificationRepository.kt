/*
 * Loads the user's notification settings from the self-service API, maps each entity field by
 * field to a Notification, and keeps the list in the inherited cache. loadNotifications returns
 * the cached list when one is present; otherwise fetchNotifications sends a request that is logged
 * when it starts and when it succeeds.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.odata.model.notifications.NotificationEntity
import de.torvonia.amg.odatamodel.model.Notification
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class NotificationRepository :
    BaseRepository<List<Notification>, List<NotificationEntity>>(cacheValues = true, shareParallelRequests = true) {

    override fun mapResponse(response: List<NotificationEntity>): Single<List<Notification>>
            = response.map {
        Notification(
            type = it.type,
            uniqueId = it.uniqueId,
            counter = it.counter,
            value = it.value,
            countryAreaCode = it.countryAreaCode,
            isActive = it.isActive,
            isSelected = it.isSelected,
            communicationId = it.communicationId,
            isDropdownSelection = it.isDropdownSelection
        )
    }.let { Single.just(it) }

    /**
     * Both methods lock on this instance, so the cache check and the building of the fetch Single
     * do not interleave across threads; the lock covers only building the Single, not the network
     * call that runs later on subscription.
     */
    @Synchronized
    fun fetchNotifications(): Single<List<Notification>> {
        return fetchFromSingle(selfServiceApi.get().getNotifications()
            .doOnSubscribe { AppLogger.i("Starting to fetch communication type  ...") }
            .doOnSuccess { AppLogger.i("Fetch communication type complete") })
    }

    @Synchronized
    fun loadNotifications(): Single<List<Notification>> {
        // Unlike the message category check, an empty cached list still counts as a hit here.
        return if (cachedValues.isPresent) Single.just(cachedValues.get())
        else fetchNotifications()
    }

}

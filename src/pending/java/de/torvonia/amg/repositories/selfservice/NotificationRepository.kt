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
            kommunikationsArt = it.kommunikationsArt,
            uniqueId = it.uniqueId,
            counter = it.counterText,
            kommunikation = it.kommunikation,
            laenderVorwahl = it.laenderVorwahl,
            isBenachrichtigungAktiv = it.isBenachrichtigungAktiv,
            isBenachrichtigung = it.isBenachrichtigung,
            kommId = it.kommId,
            isNurAuswahlliste = it.isNurAuswahlliste
        )
    }.let { Single.just(it) }

    @Synchronized
    fun fetchNotifications(): Single<List<Notification>> {
        return selfServiceApi.get().notifications
            .doOnSubscribe { AppLogger.i("Starting to fetch communication type  ...") }
            .doOnSuccess { AppLogger.i("Fetch communication type complete") }
            .fetchFromSingle()
    }

    @Synchronized
    fun loadNotifications(): Single<List<Notification>> {
        return if (cachedValues.isPresent) Single.just(cachedValues.get())
        else fetchNotifications()
    }

}

/*
 * Sends a batch of changed notification settings to the self-service API and reports only success
 * or failure. syncNotifications turns each NotificationChange into an entity, wraps all of them in
 * one set for a single request, and drops the response, which mapResponse hands back unchanged.
 */
package de.torvonia.amg.repositories.selfservice

import javax.inject.Inject
import javax.inject.Singleton
import de.torvonia.amg.odata.model.notifications.NotificationChangeEntity
import de.torvonia.amg.odata.model.notifications.NotificationChangeEntitySet
import de.torvonia.amg.odatamodel.model.NotificationChange
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Completable
import io.reactivex.Single

@Singleton
class NotificationChangeRepository @Inject constructor()
    : BaseRepository<NotificationChangeEntitySet, NotificationChangeEntitySet>() {

    override fun mapResponse(response: NotificationChangeEntitySet)
            = Single.just(response)

    fun syncNotifications(notifications: List<NotificationChange>): Completable {
        return selfServiceApi.get().updateNotifications(
            NotificationChangeEntitySet(notifications.map { it.toEntity() })
        ).fetchFromSingle().ignoreElement()
    }

    /**
     * The arguments are positional and must match the order of the entity constructor; action is
     * sent as its odataValue rather than as the model value.
     */
    private fun NotificationChange.toEntity() =
        NotificationChangeEntity(uniqueId, type, communicationId, counter, value, countryAreaCode, isSelected, isActive, action.odataValue)

}

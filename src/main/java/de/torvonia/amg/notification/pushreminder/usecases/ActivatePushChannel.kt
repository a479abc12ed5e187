/*
 * Switches the user's notification preference to push: loads the current settings, builds change
 * entries from them and sends those through the change repository. Both Rx calls are awaited on
 * the io dispatcher, so invoke returns only after the sync completes and throws if either call
 * fails.
 */
package de.torvonia.amg.notification.pushreminder.usecases

import de.torvonia.amg.odatamodel.model.Notification
import de.torvonia.amg.odatamodel.model.NotificationChange
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.amg.repositories.selfservice.NotificationChangeRepository
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import notification.toNotificationChange

class ActivatePushChannel(
    private val dispatchers: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
    private val notificationChangeRepository: NotificationChangeRepository
) {

    suspend operator fun invoke() {
        withContext(dispatchers.io) {
            val notifications = notificationRepository.loadNotifications().await()
            // Push is always enabled, with a new change created if none exists. Mobile is disabled
            // only if present.
            val notificationChanges = listOfNotNull(
                findNotificationByType(notifications, CommunicationType.Push)
                    ?.toNotificationChange(isActive = true)
                    ?: NotificationChange(CommunicationType.Push.key, isActive = true),
                findNotificationByType(notifications, CommunicationType.Mobile)?.toNotificationChange(isActive = false)
            )

            // Sends one or two changes, depending on whether a Mobile entry was found.
            notificationChangeRepository.syncNotifications(notificationChanges).await()
        }
    }

    /**
     * Returns the first notification of the type; later duplicates are ignored and an empty list
     * gives null.
     */
    private fun findNotificationByType(
        notifications: List<Notification>,
        type: CommunicationType
    ): de.torvonia.amg.odatamodel.model.Notification? {
        return notifications
            .firstOrNull { notification -> notification.communicationType == type }
    }
}

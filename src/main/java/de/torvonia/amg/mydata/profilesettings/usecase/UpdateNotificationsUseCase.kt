/*
 * Sends a list of notification setting changes to the repository on the IO dispatcher. It suspends
 * until the sync completes.
 */
package de.torvonia.amg.mydata.profilesettings.usecase

import de.torvonia.amg.odatamodel.model.NotificationChange
import de.torvonia.amg.repositories.selfservice.NotificationChangeRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class UpdateNotificationsUseCase(
    private val notificationChangeRepository: NotificationChangeRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend operator fun invoke(notifications: List<NotificationChange>) {
        withContext(dispatchers.io) {
            // The list is passed unchanged, even when empty. Errors from the Rx source are
            // rethrown and not caught, so the caller must handle failures.
            notificationChangeRepository.syncNotifications(notifications).await()
        }
    }
}

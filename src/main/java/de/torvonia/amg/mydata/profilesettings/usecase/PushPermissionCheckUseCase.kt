/*
 * Maps the system notification state and a stored flag into a PushPermissionStatus. Enabled
 * notifications give Granted. A request is possible only when post-notifications is supported and
 * isShown is false. Every other case gives CanNotBeRequested.
 */
package de.torvonia.amg.mydata.profilesettings.usecase

import de.torvonia.amg.notification.NotificationChannelManager
import app.settings.UserPreferenceStore

class PushPermissionCheckUseCase(
    private val notificationHandler: NotificationChannelManager,
    private val pushPermissionRejectedRepository: UserPreferenceStore,
) {
    fun getPermissionStatus(): PushPermissionStatus {
        return if (notificationHandler.areNotificationsEnabled()) {
            PushPermissionStatus.Granted
        } else {
            if (notificationHandler.isPostNotificationsSupported()) {
                // Once isShown is true, the result stays CanNotBeRequested while notifications
                // remain disabled.
                if (!pushPermissionRejectedRepository.isShown) {
                    PushPermissionStatus.CanBeRequested
                } else {
                    PushPermissionStatus.CanNotBeRequested
                }
            } else {
                PushPermissionStatus.CanNotBeRequested
            }
        }
    }
}

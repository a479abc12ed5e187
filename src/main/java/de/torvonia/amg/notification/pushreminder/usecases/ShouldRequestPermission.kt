package de.torvonia.amg.notification.pushreminder.usecases

import android.os.Build
import androidx.annotation.RequiresApi
import de.torvonia.amg.notification.NotificationChannelManager

/**
 * Enabled state is only queried after platform support is confirmed. Both answers come from
 * NotificationChannelManager.
 */
class ShouldRequestPermission(
    private val notificationHandler: NotificationChannelManager,
) {

    /**
     * Determines whether the app should request notifications permissions.
     *
     * A request will happen if:
     * 1. Notification permissions are supported by the platform
     * 2. Notifications are not enabled yet (the permission is not granted).
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun shouldRequest(): Boolean = notificationHandler.isPostNotificationsSupported() &&
        !notificationHandler.areNotificationsEnabled()
}

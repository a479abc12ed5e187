package de.torvonia.amg.notification.pushreminder.usecases

import android.os.Build
import androidx.annotation.RequiresApi
import de.torvonia.amg.notification.NotificationChannelManager

/**
 * Blocked state is only queried after platform support is confirmed. Both answers come from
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
     * 2. Notification permissions are not blocked by the user.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun shouldRequest(): Boolean = notificationHandler.isPostNotificationsSupported() &&
        !notificationHandler.areNotificationsBlocked()
}

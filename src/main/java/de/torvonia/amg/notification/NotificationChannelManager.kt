/*
 * Registers an Android notification channel per AppNotificationChannel on demand, posts
 * notifications into it, and cancels or queries them. showNotification creates the channel first,
 * then posts with the enum name as tag and an id from NotificationIds. cancelChannelNotifications
 * relies on that same tag and on NotificationIds for the ids, so both paths must keep using it for
 * cancels to reach posted notifications.
 */
package de.torvonia.amg.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.ids.NotificationIds

class NotificationChannelManager(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) {

    private fun createChannel(channel: AppNotificationChannel) {
        // The enum name is the channel id and the description its visible name; re-creating an
        // existing channel keeps the user's importance setting.
        val notificationChannel = NotificationChannel(
            channel.name,
            channel.description,
            NotificationManagerCompat.IMPORTANCE_DEFAULT
        ).apply {
            setShowBadge(true)
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * The app-wide switch wins. With no channel that switch is the answer. ALL needs every
     * registered channel unblocked. A named channel counts as enabled when its description is null
     * or it is not blocked, including when it was never created, since a null importance is not
     * IMPORTANCE_NONE.
     */
    fun areNotificationsEnabled(channel: AppNotificationChannel? = null): Boolean {
        return when {
            !notificationManager.areNotificationsEnabled() -> false
            else ->
                when (channel) {
                    null -> true
                    AppNotificationChannel.ALL ->
                        notificationManager.notificationChannels.all { c ->
                            c.importance != NotificationManagerCompat.IMPORTANCE_NONE
                        }
                    else -> channel.description == null ||
                            notificationManager.getNotificationChannel(channel.name)?.importance !=
                            NotificationManagerCompat.IMPORTANCE_NONE
                }
        }
    }

    @ChecksSdkIntAtLeast(api = 33)
    fun isPostNotificationsSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun cancelChannelNotifications(channel: AppNotificationChannel) {
        when (channel) {
            AppNotificationChannel.ALL -> {
                // cancelAll removes every notification of the app, so the recorded ids are reset
                // with it.
                NotificationIds.clear()
                notificationManager.cancelAll()
            }
            else -> {
                // The tag must be channel.name, as in notify, or the cancel matches nothing.
                NotificationIds.consumeIds(channel).forEach { id ->
                    notificationManager.cancel(channel.name, id)
                }
            }
        }
    }

    fun showNotification(
        channel: AppNotificationChannel,
        title: String?,
        message: String?,
        pendingIntent: PendingIntent
    ) {
        // The channel must exist before posting into it.
        createChannel(channel)

        val notification = NotificationCompat.Builder(context, channel.name)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .build()

        // Tag and id together identify the notification; posting again with the same pair replaces
        // it.
        val id = NotificationIds.nextId(channel)
        notificationManager.notify(channel.name, id, notification)
    }
}

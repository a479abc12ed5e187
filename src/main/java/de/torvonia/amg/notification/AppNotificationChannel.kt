/*
 * Maps an incoming push message to a channel by matching its channel data field against each
 * channel's description.
 */
package de.torvonia.amg.notification

import com.google.firebase.messaging.RemoteMessage

enum class AppNotificationChannel(val description: String?) {
    ALL(null),
    DEFAULT("Allgemein"),
    MAILBOX("Nachrichten und Dokumente");

    companion object {
        fun fromRemoteMessage(message: RemoteMessage): AppNotificationChannel {
            // A missing key or unmatched name gives DEFAULT; ALL's description is null, so no
            // message selects it.
            val channelName = message.data[PushNotificationService.CHANNEL_KEY] ?: return DEFAULT
            return values()
                .firstOrNull { channel -> channel.description == channelName }
                ?: DEFAULT
        }
    }
}

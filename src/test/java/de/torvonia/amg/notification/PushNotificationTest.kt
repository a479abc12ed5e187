/*
 * Tests the push pieces directly. AppNotificationChannel.fromRemoteMessage maps a message's
 * channel data to a channel. PushIntentFactory turns an action string into an intent.
 * NotificationChannelManager creates channels, posts notifications and cancels them. Robolectric's
 * shadow NotificationManager records the channels and the posted notifications, so the tests
 * assert on what the system would show. Unknown or missing channel values map to DEFAULT, and
 * unknown actions map to a SplashActivity intent that starts a fresh task.
 */
package de.torvonia.amg.notification

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import de.torvonia.amg.splash.SplashActivity
import de.torvonia.common.domain.navigation.DeepLinkIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun push(channel: String?) = RemoteMessage.Builder("amg@fcm").apply {
        // For null the key is left out entirely, so the fallback is tested for a missing value,
        // not for an empty one.
        if (channel != null) addData(PushNotificationService.CHANNEL_KEY, channel)
    }.build()

    @Test
    fun mailboxPushIsShownOnTheMailboxChannelAndOpensTheMailbox() {
        val factory = PushIntentFactory(context, DeepLinkIntentFactory.createFactory(context.resources))
        val manager = NotificationChannelManager(context, NotificationManagerCompat.from(context))
        val channel = AppNotificationChannel.fromRemoteMessage(push("Nachrichten und Dokumente"))
        // The intent is only wrapped in a PendingIntent and never started, so the checks read its
        // package and the shadow's records.
        val intent = factory.createIntentForAction("mailbox")

        // FLAG_IMMUTABLE is given because Android 12 and later require a mutability flag on every
        // PendingIntent.
        manager.showNotification(
            channel, "Neue Nachricht", "Sie haben Post",
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        )

        assertEquals(AppNotificationChannel.MAILBOX, channel)
        assertEquals(context.packageName, intent.`package`)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel exists after showing, so showNotification creates it, with the enum's name
        // as its id.
        assertNotNull(notificationManager.getNotificationChannel(AppNotificationChannel.MAILBOX.name))
        // Exactly one notification was posted for this single call.
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun unknownChannelAndActionFallBackToDefaultAndSplash() {
        // An unrecognised channel name and a message without the key both fall back to DEFAULT.
        assertEquals(AppNotificationChannel.DEFAULT, AppNotificationChannel.fromRemoteMessage(push("Werbung")))
        assertEquals(AppNotificationChannel.DEFAULT, AppNotificationChannel.fromRemoteMessage(push(null)))

        val intent = PushIntentFactory(context, DeepLinkIntentFactory.createFactory(context.resources))
            .createIntentForAction("unknown")
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        // The flags must equal exactly this pair, so the splash starts a new task with no other
        // flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun openingTheMailboxClearsOnlyTheMailboxPushes() {
        val manager = NotificationChannelManager(context, NotificationManagerCompat.from(context))
        // The intent's content plays no part in clearing, so one empty intent serves both
        // notifications.
        val intent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        manager.showNotification(AppNotificationChannel.MAILBOX, "Neue Nachricht", "Sie haben Post", intent)
        manager.showNotification(AppNotificationChannel.DEFAULT, "Hinweis", "Allgemein", intent)

        // MailboxViewModel.openMailbox does this when the mailbox opens.
        manager.cancelChannelNotifications(AppNotificationChannel.MAILBOX)

        val shadowManager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Only the DEFAULT notification remains, identified by its channel id, so cancelling one
        // channel leaves the others posted.
        assertEquals(listOf(AppNotificationChannel.DEFAULT.name), shadowManager.allNotifications.map { it.channelId })
    }
}

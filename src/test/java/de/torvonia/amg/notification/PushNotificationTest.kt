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
        if (channel != null) addData(PushNotificationService.CHANNEL_KEY, channel)
    }.build()

    @Test
    fun mailboxPushIsShownOnTheMailboxChannelAndOpensTheMailbox() {
        val factory = PushIntentFactory(context, DeepLinkIntentFactory.createFactory(context.resources))
        val manager = NotificationChannelManager(context, NotificationManagerCompat.from(context))
        val channel = NotificationChannel2.fromRemoteMessage(push("Nachrichten und Dokumente"))
        val intent = factory.createIntentForAction("mailbox")

        manager.showNotification(
            channel, "Neue Nachricht", "Sie haben Post",
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        )

        assertEquals(NotificationChannel2.MAILBOX, channel)
        assertEquals(context.packageName, intent.`package`)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notificationManager.getNotificationChannel(NotificationChannel2.MAILBOX.name))
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun unknownChannelAndActionFallBackToDefaultAndSplash() {
        assertEquals(NotificationChannel2.DEFAULT, NotificationChannel2.fromRemoteMessage(push("Werbung")))
        assertEquals(NotificationChannel2.DEFAULT, NotificationChannel2.fromRemoteMessage(push(null)))

        val intent = PushIntentFactory(context, DeepLinkIntentFactory.createFactory(context.resources))
            .createIntentForAction("unknown")
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun openingTheMailboxClearsOnlyTheMailboxPushes() {
        val manager = NotificationChannelManager(context, NotificationManagerCompat.from(context))
        val intent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        manager.showNotification(NotificationChannel2.MAILBOX, "Neue Nachricht", "Sie haben Post", intent)
        manager.showNotification(NotificationChannel2.DEFAULT, "Hinweis", "Allgemein", intent)

        // MailboxViewModel.openMailbox does this when the mailbox opens.
        manager.cancelChannelNotifications(NotificationChannel2.MAILBOX)

        val shadowManager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(listOf(NotificationChannel2.DEFAULT.name), shadowManager.allNotifications.map { it.channelId })
    }
}

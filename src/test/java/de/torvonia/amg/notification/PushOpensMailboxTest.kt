package de.torvonia.amg.notification

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import de.torvonia.amg.R
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.amg.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A mailbox push (A22), tapped after the member's login: its deep link reaches the splash through the manifest, the
 * mailbox waits for the second factor, and the activation flow that ends the login opens it, with its tabs. A mailbox
 * push before any login is shown and loads nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushOpensMailboxTest : SignedInTest() {
    @get:Rule
    val screen = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun tappedMailboxPushOpensTheMailbox() {
        SignedInApp.logIn()
        SignedInApp.activateDevice(backend)
        // the intent that PushNotificationService gives the mailbox push's notification
        val tapped = getKoin().get<PushIntentFactory>().createIntentForAction("mailbox")
        val target = app.packageManager.resolveActivity(tapped, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(tapped).setClassName(app, target.name)).setup()

        // the activation flow that the login goes on to (Navigator.navigateToCompose), through the second factor
        Robolectric.buildActivity(ActivationFlowActivity::class.java).setup()
        var mailbox: Intent? = null
        assertTrue(idleUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach {
                if (it.component?.className == MailboxActivity::class.java.name) mailbox = it
            }
            mailbox != null
        })
        Robolectric.buildActivity(MailboxActivity::class.java, mailbox).setup()
        val inbox = app.getString(R.string.mailbox_tab_inbox)
        assertTrue(idleUntil { screen.onAllNodesWithText(inbox).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun mailboxPushBeforeAnyLoginIsShownAndLoadsNothing() {
        // as the app's push receiver hands it a message that Firebase delivered
        getKoin().get<PushNotificationService>().onMessage(
            RemoteMessage.Builder("amg@fcm").addData(PushNotificationService.CHANNEL_KEY, "Nachrichten und Dokumente").build()
        )
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf(NotificationChannel2.MAILBOX.name), notifications.map { it.channelId })
        getKoin().get<MailboxService>().refreshEvents.test().assertNoValues()
    }
}

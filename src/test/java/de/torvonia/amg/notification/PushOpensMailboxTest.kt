package de.torvonia.amg.notification

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.auth.UserAuthState
import com.google.firebase.messaging.RemoteMessage
import de.torvonia.amg.R
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.library.userauth.AuthSession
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
 * A mailbox push (A22) after the member's login, with the app locked, is shown; tapped, its deep link reaches the splash
 * through the manifest, the mailbox waits for the unlock and the second factor, and the activation flow that ends the
 * unlock opens it, with its tabs. A mailbox push before any login is dropped and loads nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushOpensMailboxTest : SignedInTest() {
    @get:Rule
    val screen = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun mailboxPushAfterTheLoginIsShownAndOpensTheMailboxThroughTheUnlock() {
        SignedInApp.logIn()
        SignedInApp.activateDevice(backend)
        // the activation flow that the login goes on to (Navigator.navigateToCompose) ends the login at the dashboard
        Robolectric.buildActivity(ActivationFlowActivity::class.java).setup()
        val session = getKoin().get<AuthSession>()
        assertTrue(idleUntil { session.state == UserAuthState.Admin })
        session.lockApp().blockingAwait() // the app locks, as after the inactivity timeout (UnlockTest)

        val shown = push().single()
        assertEquals(AppNotificationChannel.MAILBOX.name, shown.channelId)
        val tapped = shadowOf(shown.contentIntent).savedIntent
        val target = app.packageManager.resolveActivity(tapped, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(tapped).setClassName(app, target.name)).setup()
        // the unlock screen that the locked app opens takes the password
        SignedInApp.unlockOnItsScreen()

        // and goes on to the activation flow (Navigator.navigateToCompose), through the second factor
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
    fun mailboxPushBeforeAnyLoginIsDroppedAndLoadsNothing() {
        assertEquals(emptyList<Notification>(), push())
        getKoin().get<MailboxService>().refreshEvents.test().assertNoValues()
    }

    /** A mailbox push, as the app's push receiver hands it a message that Firebase delivered; the notifications shown. */
    private fun push(): List<Notification> {
        getKoin().get<PushNotificationService>().onMessage(RemoteMessage.Builder("amg@fcm")
            .addData(PushNotificationService.CHANNEL_KEY, "Nachrichten und Dokumente")
            .addData(PushNotificationService.ACTION_KEY, "mailbox").build())
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }
}

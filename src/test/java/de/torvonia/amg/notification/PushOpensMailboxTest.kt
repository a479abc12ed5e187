package de.torvonia.amg.notification

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import de.torvonia.amg.R
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.library.userauth.gateway.UserAuthStateManager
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
 * A mailbox push (A22) tapped while logged in: its deep link reaches the splash through the manifest, and the
 * splash opens the mailbox, which shows its tabs.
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
        // the second factor's level, at which the app follows its links
        (getKoin().get<AuthSession>().stateManager as UserAuthStateManager).state = UserAuthState.Admin
        // the intent that PushNotificationService gives the mailbox push's notification
        val tapped = getKoin().get<PushIntentFactory>().createIntentForAction("mailbox")
        val target = app.packageManager.resolveActivity(tapped, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)

        Robolectric.buildActivity(SplashActivity::class.java, Intent(tapped).setClassName(app, target.name)).setup()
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
}

/*
 * Drives the mailbox screens of a signed-in app. Message rows are found through the Compose rule
 * by content description, while the selection's overflow button and its popup are plain views,
 * searched in the view tree and tapped by a touch sent to the window. After one message is opened
 * and left and another is archived through the menu and its confirmation, the test checks the
 * archive tab on screen and then the service's archived list after a fresh refresh.
 */
package de.torvonia.amg.mailboxui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.details.MessageDetailsFragment
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInApp.touch
import de.torvonia.amg.signedin.SignedInTest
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
 * The mailbox's screens (A9): a message read and left again, then another archived through the selection's menu
 * and its confirmation; the archive tab lists it, and so does the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MailboxScreenTest : SignedInTest() {
    /**
     * An empty compose rule sets no content of its own; it finds the Compose nodes of the activity
     * built in the test.
     */
    @get:Rule
    val screen = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * With substring = true, a row matches when its description only contains the subject.
     */
    private fun row(subject: String) = screen.onAllNodesWithContentDescription(subject, substring = true)
    /**
     * Depth first: the view itself when it matches and is shown, otherwise the first match among
     * its children; null when nothing matches or the view is no ViewGroup.
     */
    private fun View.find(which: (View) -> Boolean): View? =
        if (which(this) && isShown) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(which) }

    /** A finger's tap at the middle of the view, sent to its window. */
    private fun View.tap() {
        // getLocationInWindow fills in the top-left corner in window coordinates; adding half the
        // size gives the middle, e.g. a corner at (100, 200) with size 80 × 40 gives (140, 220).
        val at = IntArray(2).also { getLocationInWindow(it) }
        val point = at[0] + width / 2f to at[1] + height / 2f
        rootView.touch(point, point)
    }

    @Test
    fun messageReadThenAnotherArchived() {
        // The login comes before the activity is built.
        SignedInApp.logIn()
        val mailbox = Robolectric.buildActivity(MailboxActivity::class.java, MailboxActivity.createIntent(app)).setup().get()
        assertTrue(idleUntil { row("Ihre Mitgliedsbescheinigung").fetchSemanticsNodes().isNotEmpty() })
        SignedInApp.mailboxReady(screen)
        screen.onNodeWithContentDescription("Ihre Mitgliedsbescheinigung", substring = true).performClick()
        assertTrue(idleUntil { mailbox.supportFragmentManager.fragments.any { it is MessageDetailsFragment && it.isResumed } })
        // Back leaves the details and returns to the list before the second message is selected.
        mailbox.onBackPressed()

        val other = "Ihr Antrag auf Kostenerstattung"
        assertTrue(idleUntil { row(other).fetchSemanticsNodes().isNotEmpty() })
        SignedInApp.mailboxReady(screen)
        // A long click starts the selection instead of opening the message.
        screen.onNodeWithContentDescription(other, substring = true).performTouchInput { longClick() }
        // the selection's menu holds Archive under its overflow button
        val more = app.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description)
        // The overflow button is found by the content description that appcompat gives it.
        assertTrue(idleUntil { mailbox.window.decorView.find { it.contentDescription == more } != null })
        mailbox.window.decorView.find { it.contentDescription == more }!!.performClick()
        val archive = app.getString(R.string.mailbox_menu_archive)
        // This is a lambda, so each call searches the latest popup again; it gives null while
        // there is no popup or no Archive item in it.
        val item = { shadowOf(app).latestPopupWindow?.contentView?.find { it is TextView && it.text.toString() == archive } }
        assertTrue(idleUntil { item() != null })
        // The popup item is a plain view, so it gets a touch at its middle rather than a Compose
        // click.
        item()!!.tap()
        val understood = app.getString(R.string.understood)
        // Exactly one node with this text must show before it is clicked.
        assertTrue(idleUntil { screen.onAllNodesWithText(understood).fetchSemanticsNodes().size == 1 })
        screen.onNodeWithText(understood).performClick()

        // it leaves the inbox for the archive tab, and the backend keeps it there
        assertTrue(idleUntil { row(other).fetchSemanticsNodes().isEmpty() })
        screen.onNodeWithText(app.getString(R.string.mailbox_tab_archived)).performClick()
        assertTrue(idleUntil { row(other).fetchSemanticsNodes().isNotEmpty() })
        val service = getKoin().get<MailboxService>()
        // test() subscribes and records the outcome; isTerminated turns true once the refresh
        // completed or failed.
        val refresh = service.refreshMessages().test()
        assertTrue(idleUntil { refresh.isTerminated })
        var archived = emptyList<String?>()
        // The observer stays registered, so the wait below sees the archived subjects of each new
        // value.
        service.archivedMessages!!.observeForever { archived = it.map { message -> message.subject } }
        assertTrue(idleUntil { other in archived })
    }
}

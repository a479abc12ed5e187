/*
 * Runs the whole send path through real activities and Compose. The signed-in user opens the
 * mailbox and taps compose, and the started intent is launched by hand as its own activity. The
 * test then picks a category, fills subject and text, and sends. It waits for the sent
 * confirmation, destroys the compose activity and finds the subject in the sent tab. With the
 * clock advanced manually, every wait goes through shown.
 */
package de.torvonia.amg.composemessage

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.R
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Writing and sending a message (A10) from the mailbox's compose button: the categories come from the backend, a
 * message with subject, text and category is sent, the sent dialog confirms it and the mailbox's outbox lists it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendMessageTest : SignedInTest() {
    /**
     * An empty compose rule attaches to the activities the test launches itself instead of
     * creating its own.
     */
    @get:Rule
    val screen = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each idleUntil attempt first moves the Compose clock by 20 ms. With autoAdvance off,
     * animations and recompositions would otherwise not progress between checks.
     */
    private fun shown(nodes: () -> SemanticsNodeInteractionCollection) =
        idleUntil { screen.mainClock.advanceTimeBy(20); nodes().fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun messageWrittenOnTheComposeScreenIsSentAndListedInTheOutbox() {
        SignedInApp.logIn()
        val mailbox = Robolectric.buildActivity(MailboxActivity::class.java, MailboxActivity.createIntent(app)).setup()
        SignedInApp.mailboxReady(screen)
        val write = app.getString(R.string.mailbox_action_compose_message)
        assertTrue(shown { screen.onAllNodesWithContentDescription(write) })
        screen.onNodeWithContentDescription(write).performClick()
        // Robolectric records the started intent without launching it. The intent is read from the
        // shadow application and built into an activity below.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComposeMessageActivity::class.java.name, opened.component?.className)
        val compose = Robolectric.buildActivity(ComposeMessageActivity::class.java, opened).setup()
        // A focused field's cursor blinks for ever: the screens' clock moves only as the test waits.
        screen.mainClock.autoAdvance = false

        val category = app.getString(R.string.mailbox_compose_message_category_hint)
        // The category field's content description holds the hint followed by a period. Substring
        // matching tolerates the rest of the description.
        assertTrue(shown { screen.onAllNodesWithContentDescription("$category.", substring = true) })
        // The click action is invoked directly through semantics rather than by a simulated touch.
        screen.onNodeWithContentDescription("$category.", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        // Waiting for Allgemeine Anfrage confirms that the category list has loaded before
        // Leistungen is picked.
        assertTrue(shown { screen.onAllNodesWithContentDescription("Allgemeine Anfrage") })
        screen.onNodeWithContentDescription("Leistungen").performClick()
        // The first two nodes that accept text input are taken as subject and message text, in
        // that order.
        val (subject, text) = screen.onAllNodes(hasSetTextAction()).let { it[0] to it[1] }
        subject.performTextInput("Frage zum Bonusprogramm")
        text.performTextInput("Wie melde ich mich an?")
        // The send button unlocks once the screen has drawn the filled form.
        val send = app.getString(R.string.mailbox_compose_message_button_title)
        assertTrue(shown { screen.onAllNodes(hasContentDescription(send) and isEnabled()) })
        screen.onNodeWithContentDescription(send).performClick()

        assertTrue(shown { screen.onAllNodesWithText(app.getString(R.string.mailbox_compose_message_sent)) })
        // Destroying the compose activity must remove its sent dialog from the tree, which the
        // next line checks before switching tabs.
        compose.pause().stop().destroy()
        assertTrue(screen.onAllNodesWithText(app.getString(R.string.mailbox_compose_message_sent)).fetchSemanticsNodes().isEmpty())
        screen.onNodeWithText(app.getString(R.string.mailbox_tab_sent)).performClick()
        // The sent tab lists the message under a content description that contains its subject.
        assertTrue(shown { screen.onAllNodesWithContentDescription("Frage zum Bonusprogramm", substring = true) })
    }
}

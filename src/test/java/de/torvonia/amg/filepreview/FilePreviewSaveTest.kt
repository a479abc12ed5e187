/*
 * Runs the signed-in app under Robolectric, using ShadowPdfProcessor for PDF handling. The test
 * opens the mailbox, switches to its archived tab and taps a message found by its content
 * description. It takes the intent the mailbox starts, waits until the mailbox's progress dialog
 * is gone, and builds FilePreviewActivity from that intent. In the preview it taps save and
 * confirms the dialog. It checks the document-picker intent and its suggested name, then returns a
 * file Uri as the picker's result. Finally it waits until that file holds bytes that begin with
 * the PDF header.
 */
package de.torvonia.amg.filepreview

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.base.core.dialogs.ProgressDialogFragment
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import hosting.ShadowPdfProcessor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Previewing and saving a file (A11): a document of the mailbox's archive opens in the preview, which offers to
 * save it; the document picker's file gets the document's bytes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfProcessor::class])
class FilePreviewSaveTest : SignedInTest() {
    /**
     * An empty compose rule starts no activity of its own; it queries the compose content of
     * whichever activities Robolectric built.
     */
    @get:Rule
    val screen = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the result of idleUntil, which is used as a Boolean in the assertions.
     */
    private fun shown(text: String) = idleUntil { screen.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun archivedDocumentIsPreviewedAndSaved() {
        SignedInApp.logIn()
        // setup drives the mailbox through create, start and resume, so its compose content
        // exists.
        val mailbox = Robolectric.buildActivity(MailboxActivity::class.java, MailboxActivity.createIntent(app)).setup()
        SignedInApp.mailboxReady(screen)
        screen.onNodeWithText(app.getString(R.string.mailbox_tab_archived)).performClick()
        // A message's row speaks for its texts (its description holds the subject).
        assertTrue(idleUntil { screen.onAllNodesWithContentDescription("Beitragsbescheinigung 2025", substring = true).fetchSemanticsNodes().isNotEmpty() })
        screen.onNodeWithContentDescription("Beitragsbescheinigung 2025", substring = true).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // one in opened for the checks below.
        assertTrue(idleUntil { opened = shadowOf(app).nextStartedActivity; opened != null })
        assertEquals(FilePreviewActivity::class.java.name, opened!!.component?.className)
        // the mailbox's "loading document" dialog ends with its load
        assertTrue(idleUntil { mailbox.get().supportFragmentManager.fragments.none { it is ProgressDialogFragment } })
        // Built from the mailbox's own intent, so the preview gets the same extras the mailbox
        // passed.
        val controller = Robolectric.buildActivity(FilePreviewActivity::class.java, opened).setup()
        val preview = controller.get()

        // The save action is found by content description, not visible text.
        val save = app.getString(R.string.mailbox_action_save_message)
        assertTrue(idleUntil { screen.onAllNodesWithContentDescription(save).fetchSemanticsNodes().isNotEmpty() })
        screen.onNodeWithContentDescription(save).performClick()
        // Saving first shows a dialog; the picker starts only after it is confirmed.
        assertTrue(shown(app.getString(R.string.mailbox_save_dialog_understood)))
        screen.onNodeWithText(app.getString(R.string.mailbox_save_dialog_understood)).performClick()
        // The picker is started for a result from the preview activity, so its result must be
        // delivered to that activity.
        val picker = shadowOf(preview).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The expected title is the subject "Beitragsbescheinigung 2025" with its space turned
        // into an underscore and ".pdf" added.
        assertEquals("Beitragsbescheinigung_2025.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File(app.filesDir, "Gespeichert.pdf")
        // A file Uri in the app's files directory is returned as the picked document, so the
        // written bytes can be read back without a content provider.
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The wait requires more than four bytes, so reading the four-byte header below cannot
        // fall short.
        assertTrue(idleUntil { file.length() > 4 })
        assertEquals("%PDF", String(file.readBytes(), 0, 4))
    }
}

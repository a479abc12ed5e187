package de.torvonia.amg.feedback

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.feedback.dialog.FeedbackDialogFragment
import de.torvonia.amg.selbetro.SelbeTroActivity
import de.torvonia.amg.selbetro.SelbeTroFragment
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The rating prompt and feedback (A19): after enough successful actions, the scan archive opened after a submission
 * asks for a rating; declining it opens the feedback screen, whose sent feedback turns the prompt off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingPromptTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun promptShowsAfterEnoughSuccessesAndLeadsToTheFeedback() {
        SignedInApp.logIn()
        val preferences = getKoin().get<AppPreferences>()
        preferences.feedbackSuccessCounter = 2

        val opened = Intent(app, SelbeTroActivity::class.java).putExtra(SelbeTroFragment.SHOW_FEEDBACK_DIALOG_EXTRA, true)
        val archive = Robolectric.buildActivity(SelbeTroActivity::class.java, opened).setup().get()
        fun prompt() = archive.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().firstOrNull()
        assertTrue(idleUntil { prompt()?.view != null })

        // The prompt counts as shown: the successes go on counting from there.
        assertEquals(3, preferences.feedbackSuccessCounter)

        // "No": the feedback screen, with its header, takes the text and the mail address and sends them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        prompt()!!.requireView().findViewById<Button>(R.id.feedback_no).performClick()
        val declined = shadowOf(app).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, declined.component?.className)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, declined).setup().get()
        val screen = feedback.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single().requireView()
        assertNotNull(screen.findViewById<Toolbar>(R.id.toolbar))
        screen.findViewById<TextView>(R.id.feedback_text).text = "Die App hilft mir."
        screen.findViewById<InputBoxEditText>(R.id.feedback_mail).setText("max@example.org")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.findViewById<Button>(R.id.send_button).performClick()
        assertTrue(idleUntil { !preferences.isFeedbackEnabled })
        assertEquals("", screen.findViewById<TextView>(R.id.feedback_text).text.toString())
    }
}

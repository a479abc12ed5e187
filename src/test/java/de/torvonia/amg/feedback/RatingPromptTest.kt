package de.torvonia.amg.feedback

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.feedback.dialog.FeedbackDialogFragment
import de.torvonia.amg.selbetro.SelbeTroActivity
import de.torvonia.amg.selbetro.SelbeTroFragment
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/**
 * The rating prompt (A19): after enough successful actions, the scan archive opened after a submission asks for
 * a rating.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingPromptTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SignedInApp.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @After
    fun stop() = stopKoin()

    @Test
    fun promptShowsAfterEnoughSuccesses() {
        SignedInApp.logIn()
        val preferences = getKoin().get<AppPreferences>()
        preferences.feedbackSuccessCounter = 2

        val opened = Intent(app, SelbeTroActivity::class.java).putExtra(SelbeTroFragment.SHOW_FEEDBACK_DIALOG_EXTRA, true)
        val archive = Robolectric.buildActivity(SelbeTroActivity::class.java, opened).setup().get()
        fun prompt() = archive.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().firstOrNull()
        assertTrue(idleUntil { prompt()?.view != null })

        // The prompt counts as shown: the successes go on counting from there.
        assertEquals(3, preferences.feedbackSuccessCounter)
    }
}

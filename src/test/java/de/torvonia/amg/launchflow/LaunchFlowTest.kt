/*
 * Runs the full app under Robolectric, building each started activity by hand from the intent its
 * predecessor started. The first test goes from the splash to the launch flow and waits for the
 * insurer selection. It lays out that screen, finds the insurer "Musterkasse Nord" by its text,
 * taps it and expects LoginActivity next. The second test logs in first and checks that after the
 * splash and launch flow another activity starts while the session's state stays Full.
 */
package de.torvonia.amg.launchflow

import android.os.Looper
import app.auth.UserAuthState
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionFragment
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.amg.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job A2: on a first start the splash hands over to the launch flow, which loads the root bundle from the backend
 * stand-in and shows its insurers; choosing one loads that insurer's bundle and the flow ends on the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchFlowTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    /**
     * Runs at most 150 rounds, each moving the main looper on by 100 ms and sleeping 20 ms, which
     * gives up to 15 s of looper time. Unlike SignedInApp.idleUntil, it returns nothing and does
     * not fail on timeout, so a missed condition only shows in the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth-first for the first TextView whose whole text equals the given text; it
     * returns null if none matches.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun choosingAnInsurerLeadsToTheLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent, so the next peek only sees activities started
        // after this one.
        val flow = Robolectric.buildActivity(LaunchFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        idleUntil { flow.supportFragmentManager.findFragmentById(R.id.fragment_container) is InsuranceSelectionFragment }
        val selection = flow.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        // Measured and laid out at an exact 1080 by 1920, so views created only during layout,
        // such as a list's rows, exist before the search.
        selection.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        selection.layout(0, 0, 1080, 1920)
        val insurer = selection.findText("Musterkasse Nord")
        assertNotNull("the root bundle's insurer is offered", insurer)
        // peekNextStartedActivity leaves the intent in place, so this check does not consume
        // anything later steps need.
        assertNull("nothing opens before an insurer is chosen", shadowOf(app).peekNextStartedActivity())
        insurer!!.performClick()

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aSignedInMemberReopeningTheAppStaysSignedIn() {
        // Logging in first means the splash and launch flow start with a full session.
        SignedInApp.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val flow = shadowOf(app).nextStartedActivity
        assertEquals(LaunchFlowActivity::class.java.name, flow.component?.className)
        Robolectric.buildActivity(LaunchFlowActivity::class.java, flow).setup()

        // The flow goes straight on to the default screen, and the member is not logged out behind it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Any started activity is accepted here; the test only requires that the flow moves on and
        // that the session state is still Full afterwards.
        assertNotNull(shadowOf(app).nextStartedActivity)
        assertEquals(UserAuthState.Full, getKoin().get<AuthSession>().state)
    }
}

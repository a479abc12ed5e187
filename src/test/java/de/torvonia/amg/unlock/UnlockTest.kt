package de.torvonia.amg.unlock

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.signedin.SignedInApp
import hosting.AndroidKeyStoreStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Job A4: a logged-in user who leaves the app untouched for the timeout gets it locked, and the app opens its unlock
 * screen; there a wrong password is refused with an error and keeps the app locked, and the right one unlocks it,
 * closes the unlock screen and goes on through the device activation's status check to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnlockTest {
    companion object {
        private lateinit var backend: BackendStandIn

        /** The inactivity timer counts on the computation scheduler; this clock stands in for the minutes. */
        private val clock = TestScheduler()

        @BeforeClass @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            RxJavaPlugins.setComputationSchedulerHandler { clock }
            backend = BackendStandIn.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackend() { stopKoin(); RxJavaPlugins.reset(); backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()
    private val main = shadowOf(Looper.getMainLooper())

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            main.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun inactivityLocksTheAppAndTheUnlockScreenTakesThePassword() {
        SignedInApp.logIn()
        SignedInApp.activateDevice(backend)
        val session = getKoin().get<AuthSession>()

        // Robolectric starts no manifest providers; the platform starts androidx.startup's, and with it the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.torvonia.amg.androidx-startup")
        // A screen of the app in front; the user touches it once and then leaves it alone.
        LoginActivity.start(app, false, false)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.idle()
        val now = SystemClock.uptimeMillis()
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        main.idle()
        clock.advanceTimeBy(30, TimeUnit.MINUTES)
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == UnlockAppActivity::class.java.name }

        assertEquals(UnlockAppActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
        idleUntil { session.state == UserAuthState.Guest }
        assertEquals(UserAuthState.Guest, session.state)

        val unlock = Robolectric.buildActivity(UnlockAppActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.idle()
        val form = unlock.supportFragmentManager.findFragmentByTag("UNLOCK_APP_FRAGMENT")!!.requireView()
        val wrongPassword = app.getString(de.torvonia.amg.R.string.wrong_password)
        form.findViewById<InputBoxEditText>(de.torvonia.amg.R.id.password).setText("Wrong999!")
        main.idleFor(Duration.ofSeconds(2))
        form.findViewById<View>(de.torvonia.amg.R.id.submit_button).performClick()
        idleUntil { form.shows(wrongPassword) }

        // The gateway refuses the wrong password: the screen stays with its error, and the session stays locked.
        assertTrue(form.shows(wrongPassword))
        assertFalse(unlock.isFinishing)
        assertEquals(UserAuthState.Guest, session.state)

        form.findViewById<InputBoxEditText>(de.torvonia.amg.R.id.password).setText("Test1234!")
        main.idleFor(Duration.ofSeconds(2))
        form.findViewById<View>(de.torvonia.amg.R.id.submit_button).performClick()
        idleUntil { unlock.isFinishing }

        // The right one unlocks: the unlock screen closes, and the device activation's status check, with nothing
        // left to do on this active device, goes on to the dashboard.
        assertTrue(unlock.isFinishing)
        assertEquals(UserAuthState.Basic, session.state)
        opened(ActivationFlowActivity::class.java)
        opened(DashboardActivity::class.java)
    }

    /** The screen that the app started last, built as the platform builds it. */
    private fun opened(cls: Class<out android.app.Activity>) {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        Robolectric.buildActivity(cls, next).setup()
    }

    private fun View.shows(text: String): Boolean = when {
        this is TextView -> isShown && this.text.toString() == text
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
        else -> false
    }
}

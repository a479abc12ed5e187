package de.torvonia.amg.unlock

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import app.credentials.Username
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.login.LoginActivity
import de.torvonia.common.core.android.model.Password
import hosting.AndroidKeyStoreStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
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
 * Job A4: a logged-in user who leaves the app untouched for the timeout gets it locked, and the app opens its unlock
 * screen; submitting the password there closes the unlock screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnlockTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { AndroidKeyStoreStandIn.install(); backend = BackendStandIn.start(0) }

        @AfterClass @JvmStatic
        fun stopBackend() { stopKoin(); RxJavaPlugins.reset(); backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()
    private val main = shadowOf(Looper.getMainLooper())

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            main.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun inactivityLocksTheAppAndTheUnlockScreenTakesThePassword() {
        // The inactivity timer counts on the computation scheduler; this clock stands in for the minutes.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val bundles = getKoin().get<InsuranceBundleManager>()
        bundles.loadRootBundle().blockingAwait()
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        bundles.loadInsuranceBundle().blockingAwait()
        val session = getKoin().get<AuthSession>()
        session.loginUser(Username("max.muster", false), Password("Test1234!")).blockingAwait()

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
        form.findViewById<InputBoxEditText>(de.torvonia.amg.R.id.password).setText("Test1234!")
        main.idle()
        form.findViewById<View>(de.torvonia.amg.R.id.submit_button).performClick()
        idleUntil { unlock.isFinishing }

        assertTrue(unlock.isFinishing)
    }
}

package de.torvonia.amg.more.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.R
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.more.MoreActivity
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.settings.password.ChangePasswordFragment
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordViewModel
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.common.core.android.model.Password
import java.time.Duration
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
 * The settings (A18) as the "more" screen opens them: the inactivity timeout chosen on its settings screen is
 * kept and used by the app's lock timer at once; a password change shows its result to the member.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreensTest {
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
    fun chosenTimeoutIsKeptAndUsedByTheLockTimer() {
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        fun shown() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view
        MoreNavigator(more.supportFragmentManager).openSettings()
        assertTrue(idleUntil { shown()?.findViewById<View>(R.id.app_inactivity_timeout_button) != null })

        // A tap within a second of the clock's start is ignored (setDebouncedClickListener): wait as a user does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown()!!.findViewById<View>(R.id.app_inactivity_timeout_button).performClick()
        assertTrue(idleUntil { shown()?.findViewById<RadioGroup>(R.id.timeout_intervals_radio_group)?.childCount == 5 })
        shown()!!.findViewById<RadioGroup>(R.id.timeout_intervals_radio_group).check(3)
        shown()!!.findViewById<View>(R.id.submit_button).performClick()
        idleUntil { getKoin().get<AppPreferences>().appInactivityTimeoutIntervalInMinutes == 10 }

        assertEquals(10, getKoin().get<AppPreferences>().appInactivityTimeoutIntervalInMinutes)
        assertEquals(10, getKoin().get<SessionController>().count)
    }
}

package de.torvonia.amg.login

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import hosting.AndroidKeyStoreStandIn
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Job A3: with an insurer chosen, the login screen that the app opens logs the user in at the backend stand-in's
 * gateway and goes on to the dashboard; a wrong password keeps the user logged out and says so at the password.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { AndroidKeyStoreStandIn.install(); backend = BackendStandIn.start(0) }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @After
    fun stop() = stopKoin()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The insurer chosen as the launch flow chooses it, its bundles loaded; then the login as the app opens it. */
    private fun logIn(user: String, password: String): View {
        val bundles = getKoin().get<InsuranceBundleManager>()
        bundles.loadRootBundle().blockingAwait()
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        bundles.loadInsuranceBundle().blockingAwait()

        LoginActivity.start(app, false, false)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = login.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        screen.findViewById<InputBoxEditText>(R.id.username_input).setText(user)
        screen.findViewById<InputBoxEditText>(R.id.password_input).setText(password)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.login_button).performClick()
        return screen
    }

    @Test
    fun theRightPasswordLogsInAndOpensTheDashboard() {
        logIn("max.muster", "Test1234!")

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(UserAuthState.Basic, getKoin().get<AuthSession>().state)
    }

    @Test
    fun aWrongPasswordIsShownAtThePasswordAndLeavesTheUserLoggedOut() {
        val password = logIn("max.muster", "Falsch123!").findViewById<InputBoxEditText>(R.id.password_input)

        idleUntil { password.getError() != null }
        assertEquals(app.getString(R.string.login_error_credentials_wrong), password.getError().toString())
        assertEquals(UserAuthState.LoggedOut, getKoin().get<AuthSession>().state)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

package de.torvonia.amg.login

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivity
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment
import de.torvonia.amg.registration.RegistrationActivity
import de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment as RegistrationTermsFragment
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Job A3: with an insurer chosen, the login screen that the app opens logs the user in at the backend stand-in's
 * gateway and goes on to the dashboard, which shows its tiles and its bottom bar; a wrong password keeps the user
 * logged out and says so at the password. Register and password forgotten open the first screens of their flows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Before
    fun watch() = SignedInApp.watchActivities()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The insurer chosen as the launch flow chooses it, its bundles loaded; then the login as the app opens it. */
    private fun openLogin(): View {
        val bundles = getKoin().get<InsuranceBundleManager>()
        assertTrue(bundles.loadRootBundle().blockingAwait(60, TimeUnit.SECONDS))
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        assertTrue(bundles.loadInsuranceBundle().blockingAwait(60, TimeUnit.SECONDS))

        LoginActivity.start(app, false, false)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The time a user takes to look (a button ignores taps within a second of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return login.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
    }

    private fun logIn(user: String, password: String): View {
        val screen = openLogin()
        screen.findViewById<InputBoxEditText>(R.id.username_input).setText(user)
        screen.findViewById<InputBoxEditText>(R.id.password_input).setText(password)
        screen.findViewById<View>(R.id.login_button).performClick()
        return screen
    }

    @Test
    fun theRightPasswordLogsInAndOpensTheDashboard() {
        // A device without biometrics: no enrolment is offered after the login.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val password = logIn("max.muster", "Test1234!").findViewById<InputBoxEditText>(R.id.password_input)

        idleUntil { shadowOf(app).peekNextStartedActivity() != null || password.getError() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals("shown: ${password.getError()}", DashboardActivity::class.java.name, next?.component?.className)
        assertEquals(UserAuthState.Basic, getKoin().get<AuthSession>().state)

        // The dashboard as the login opened it: a tile and the bottom bar are on screen.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        idleUntil { app.getString(R.string.dashboard_scanner_title) in texts(dashboard.window.decorView) }
        val shown = texts(dashboard.window.decorView)
        assertTrue("shown: $shown", app.getString(R.string.dashboard_scanner_title) in shown)
        assertTrue("shown: $shown", app.getString(R.string.nav_button_mailbox_description) in shown)
    }

    @Test
    fun registerOpensTheRegistrationsFirstScreen() {
        openLogin().findViewById<View>(R.id.register_layout).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, next?.component?.className)
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, next).setup().get()
        idleUntil { registration.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
        assertTrue(registration.supportFragmentManager.findFragmentById(R.id.fragment_container) is RegistrationTermsFragment)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun passwordForgottenOpensTheForgottenPasswordsFirstScreen() {
        openLogin().findViewById<View>(R.id.password_forgotten_button).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PasswordForgottenActivity::class.java.name, next?.component?.className)
        val forgotten = Robolectric.buildActivity(PasswordForgottenActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = forgotten.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("$screen", screen is PasswordForgottenSelectionFragment && screen.view != null)
    }

    /** The texts that a Compose screen shows, read from its semantics as a screen reader reads them. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }

    @Test
    fun aWrongPasswordIsShownAtThePasswordAndLeavesTheUserLoggedOut() {
        val password = logIn("max.muster", "Falsch123!").findViewById<InputBoxEditText>(R.id.password_input)

        idleUntil { password.getError() != null }
        assertEquals(app.getString(R.string.login_error_credentials_wrong), password.getError().toString())
        assertEquals(UserAuthState.LoggedOut, getKoin().get<AuthSession>().state)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

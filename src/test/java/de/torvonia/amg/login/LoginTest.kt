package de.torvonia.amg.login

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import app.preferences.AppPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivity
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment
import de.torvonia.amg.registration.RegistrationActivity
import de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment as RegistrationTermsFragment
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.more.MoreActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * Job A3: with an insurer chosen, the login screen that the app opens logs the user in at the backend stand-in's
 * gateway and goes on through the device activation (A5) to the dashboard, which shows its tiles and its bottom bar
 * and keeps the app's version as the one whose new features are known;
 * there More -> Settings -> Change password (A18) gets the second factor's session, and More's logout opens the login,
 * which takes the new password; a wrong password keeps the user logged out and says so at the password. Register and password forgotten open the first screens of their flows.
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

    private fun logIn(user: String, password: String, screen: View = openLogin()): View {
        screen.findViewById<InputBoxEditText>(R.id.username_input).setText(user)
        screen.findViewById<InputBoxEditText>(R.id.password_input).setText(password)
        screen.findViewById<View>(R.id.login_button).performClick()
        return screen
    }

    /** The screen that the app started last, built as the platform builds it. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Taps a shown view once it shows, after the time a user takes to look. */
    private fun tap(screen: Activity, id: Int) {
        idleUntil { screen.findViewById<View>(id)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.findViewById<View>(id).performClick()
    }

    @Test
    fun theRightPasswordLogsInAndOpensTheDashboardThroughTheDeviceActivation() {
        // A device without biometrics: no enrolment is offered after the login.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        logIn("max.muster", "Test1234!")

        // The login hands over to the device activation: its status asks this new device for a device code.
        val flow = opened(ActivationFlowActivity::class.java)
        assertEquals(UserAuthState.Basic, getKoin().get<AuthSession>().state)
        tap(flow, R.id.request_activation_code_button)
        tap(flow, R.id.activation_now)
        idleUntil { flow.findViewById<CodeInputView>(R.id.code_input_view)?.isShown == true }
        flow.findViewById<CodeInputView>(R.id.code_input_view).setCode(backend.deviceCode("max.muster"))
        tap(flow, R.id.activate_device_button)
        tap(flow, R.id.use_app_now_button)

        // The dashboard as the activation flow opened it: a tile and the bottom bar are on screen.
        val dashboard = opened(DashboardActivity::class.java)
        idleUntil { app.getString(R.string.dashboard_scanner_title) in texts(dashboard.window.decorView) }
        val shown = texts(dashboard.window.decorView)
        assertTrue("shown: $shown", app.getString(R.string.dashboard_scanner_title) in shown)
        assertTrue("shown: $shown", app.getString(R.string.nav_button_mailbox_description) in shown)
        // On this first start the dashboard takes the app's version as the one whose new features are known.
        idleUntil { getKoin().get<AppPreferences>().acceptedNewFeaturesForVersion.isNotEmpty() }
        assertEquals("4.29.0", getKoin().get<AppPreferences>().acceptedNewFeaturesForVersion)

        // More -> Settings -> Change password: the request needs the second factor's session of the activated device.
        clickNode(dashboard.window.decorView, app.getString(R.string.nav_button_more_description))
        val more = opened(MoreActivity::class.java)
        tap(more, R.id.settings_button)
        tap(more, R.id.change_password)
        idleUntil { fields(more.window.decorView).size == 3 }
        val new = "Neu-5678!x"
        listOf("Test1234!", new, new).forEachIndexed { i, text ->
            fields(more.window.decorView)[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idleUntil { fields(more.window.decorView)[i].config[SemanticsProperties.EditableText].text.length == text.length }
        }
        idleUntil { clickNode(more.window.decorView, app.getString(R.string.change_password_save)) }
        val success = app.getString(R.string.change_password_successful)
        idleUntil { success in textViews(more.window.decorView) }
        assertTrue(success in textViews(more.window.decorView))

        // Logout from More, confirmed: the login opens on top of the first one (CLEAR_TOP closes the signed-in screens
        // above it) and takes the new password; the device is active now: the status check goes on to the dashboard.
        repeat(2) { more.onBackPressedDispatcher.onBackPressed() }
        tap(more, R.id.logout_button)
        val logout = app.getString(R.string.logout_button)
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && clickNode(it.window!!.decorView, logout) } }
        val login = opened(LoginActivity::class.java)
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && more.isFinishing)
        assertEquals(UserAuthState.LoggedOut, getKoin().get<AuthSession>().state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        logIn("max.muster", new, login.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())
        opened(ActivationFlowActivity::class.java)
        opened(DashboardActivity::class.java)
        // The class's other tests log in with the seed's password: a fresh stand-in holds it again.
        backend.stop()
        backend = SignedInApp.startBackend()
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

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> allNodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    /** The text fields of a Compose screen, in the order that they show. */
    private fun fields(view: View) = nodes(view).filter { SemanticsActions.SetText in it.config }

    /** Taps the enabled Compose control that shows [text], as a finger does; false while there is none. */
    private fun clickNode(view: View, text: String): Boolean = nodes(view)
        .lastOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && text in nodeTexts(it) }
        ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } ?: false

    /** The texts that the screen's views show. */
    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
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

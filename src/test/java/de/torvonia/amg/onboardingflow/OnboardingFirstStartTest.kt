package de.torvonia.amg.onboardingflow

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.maintenance.MaintenanceInfoFragment
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.touch
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.amg.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job A1: a first start with the onboarding flow switched on runs the app's own steps against the backend stand-in,
 * from the insurer's choice through the login, with the chosen insurer's bundle, to the dashboard; the loading view
 * gives way to each step's own screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingFirstStartTest : SignedInTest() {
    @Before
    fun watch() = SignedInApp.watchActivities()

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
    }

    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()
    private val loading = app.getString(R.string.loading_data)

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun View.composeNodes(): List<SemanticsNode> = when {
        this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
        else -> emptyList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun View.shown() = composeNodes().flatMap { it.texts() }.toString()

    private fun View.node(text: String) = composeNodes().firstOrNull { text in it.texts() }

    private fun View.click(text: String) =
        composeNodes().first { text in it.texts() && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun tap(screen: View, text: String) {
        idleUntil { screen.node(text) != null }
        assertTrue(screen.shown(), screen.node(text) != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.click(text)
    }

    /** A first start with the onboarding switched on, from the splash to the insurer list; the list's screen. */
    private fun startToTheInsurers(): OnboardingFlowActivity {
        getKoin().get<AppPreferences>().setOnboardingFlowEnabled(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The loading view's animation loops: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        assertEquals(OnboardingFlowActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
        val activity = Robolectric.buildActivity(OnboardingFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = activity.window.decorView

        idleUntil { screen.node("Musterkasse Nord") != null && screen.node(loading) == null }
        assertTrue(screen.shown(), screen.node("Musterkasse Nord") != null)
        assertFalse("the loading view gives way to the insurer list", screen.node(loading) != null)
        return activity
    }

    @Test
    fun firstStartRunsFromTheInsurerToTheDashboard() {
        // A device without biometrics: no enrolment is offered after the login (as in LoginTest).
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val screen = startToTheInsurers().window.decorView
        screen.click("Musterkasse Nord")

        val login = app.getString(R.string.login_now)
        idleUntil { screen.node(login) != null && screen.node(loading) == null }
        assertTrue(screen.shown(), screen.node(login) != null)
        assertFalse("the loading view gives way to the login", screen.node(loading) != null)
        val fields = screen.composeNodes().filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("max.muster"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Test1234!"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.click(login)

        // The chosen insurer's terms come after the login: Accept enables once the member has swiped the sheet to its
        // end, and the member taps it.
        val accept = app.getString(R.string.accept)
        idleUntil { screen.node(accept) != null }
        assertTrue(screen.shown(), SemanticsProperties.Disabled in screen.node(accept)!!.config)
        // A swipe that comes before the sheet has settled moves nothing; the member swipes again, as a finger does.
        fun swipeUp(): Boolean {
            screen.touch(*(7 downTo 2).map { screen.width / 2f to screen.height * it / 10f }.toTypedArray())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return SemanticsProperties.Disabled !in screen.node(accept)!!.config
        }
        assertTrue("Accept is enabled after the swipe", (1..3).any { swipeUp() })
        val button = screen.node(accept)!!
        button.boundsInWindow.center.let { screen.touch(it.x to it.y, it.x to it.y) }

        // The member's status has no device code: the activation requests one, which the stand-in issues through the
        // security app, and takes it.
        tap(screen, app.getString(R.string.device_activation_code_request))
        tap(screen, app.getString(R.string.activation_now))
        val activate = app.getString(R.string.device_activation_button_title)
        idleUntil { screen.node(activate) != null }
        screen.composeNodes().first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(backend.deviceCode("max.muster")))
        tap(screen, activate)
        tap(screen, app.getString(R.string.use_app_now_btn))

        // The initial data load, and the dashboard opens.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(screen.shown(), DashboardActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
    }

    /**
     * Job A21: during a maintenance window of the root bundle, the notice shows its dates and closes, and the flow goes
     * on to the login; a login in the window does not log in: the flow starts again and shows the notice.
     */
    @Test
    fun aMaintenanceNoticeShowsItsDatesAndTheFlowGoesOnWhenItCloses() {
        val day = java.time.format.DateTimeFormatter.ofPattern("d.M.yyyy")
        val (from, to) = java.time.LocalDate.now().let { it.minusDays(1).format(day) to it.plusDays(1).format(day) }
        backend.bundleConfig("de.torvonia.amg/root").add("maintenance", com.google.gson.JsonObject().apply {
            addProperty("fromDate", from); addProperty("toDate", to)
        })
        val activity = startToTheInsurers()
        val screen = activity.window.decorView
        screen.click("Musterkasse Nord")

        fun notice() = activity.supportFragmentManager.fragments.filterIsInstance<MaintenanceInfoFragment>().firstOrNull()?.view
        idleUntil { notice() != null }
        val text = notice()?.findViewById<android.widget.TextView>(R.id.maintenance_text)?.text.toString()
        assertTrue(text, from in text && to in text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        notice()!!.findViewById<View>(R.id.close_button).performClick()

        val login = app.getString(R.string.login_now)
        idleUntil { screen.node(login) != null }
        assertTrue(screen.shown(), screen.node(login) != null && notice() == null)
        val fields = screen.composeNodes().filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("max.muster"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Test1234!"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.click(login)
        idleUntil { notice() != null }
        assertTrue(screen.shown(), notice() != null && getKoin().get<AuthSession>().user == null)
        backend.bundleConfig("de.torvonia.amg/root").remove("maintenance")
    }
}

package de.torvonia.amg.signedin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.bundle.BuildConstants
import app.consent.ConsentPreferences
import app.selrira.error.SelriraService
import app.credentials.Username
import de.torvonia.amg.R
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.amg.unlock.UnlockAppActivity
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.model.Password
import hosting.AndroidKeyStoreStandIn
import java.time.Duration
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import standin.backend.BackendStandIn

/**
 * The app (AmgApplication, its Koin and Hilt graphs) as a member sees it after the login, at the
 * backend stand-in: the insurer chosen and its bundles loaded as the launch flow does it, then the
 * login made as the login screen makes it and the session released as the second factor releases it.
 */
internal object SignedInApp {

    /** The backend stand-in, started before the application opens its encrypted storage. */
    fun startBackend(): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        return BackendStandIn.start(0)
    }

    /** The activities that the app created since [watchActivities] and that are not destroyed yet. */
    private val openActivities = mutableListOf<Activity>()

    /** Keeps the activities that the test's app creates from now on, for [closeActivities]. */
    fun watchActivities() {
        openActivities.clear()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { openActivities += activity }
            override fun onActivityDestroyed(activity: Activity) { openActivities -= activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }

    /**
     * The app as an internal build runs it: its BuildConstants (by whose build type AppEnvironment shows the endpoint
     * selection and the "sentry" feature) and [overrides], with the environment's definitions made anew from them.
     */
    fun internalBuild(vararg overrides: Module) = loadKoinModules(listOf(module {
        single { BuildConstants(false, "de.torvonia.amg", "smpInternal", 1, "4.29.0_final", "develop", 35, "15",
            "robolectric", "robolectric", "", false, null) }
    }, *overrides, environmentModule()))

    /** The unlock screen that the locked app opened, as the member uses it: the password typed, then Unlock. */
    fun unlockOnItsScreen(password: String = "Test1234!") {
        var opened: Intent? = null
        check(idleUntil {
            opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
                ?.takeIf { it.component?.className == UnlockAppActivity::class.java.name }
            opened != null
        })
        val unlock = Robolectric.buildActivity(UnlockAppActivity::class.java, opened).setup().get()
        val form = unlock.supportFragmentManager.findFragmentByTag("UNLOCK_APP_FRAGMENT")!!.requireView()
        form.findViewById<InputBoxEditText>(R.id.password).setText(password)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.findViewById<View>(R.id.submit_button).performClick()
        check(idleUntil { unlock.isFinishing })
    }

    fun logIn(user: String = "max.muster", password: String = "Test1234!") {
        watchActivities()
        val bundles = getKoin().get<InsuranceBundleManager>()
        bundles.loadRootBundle().blockingAwait()
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        bundles.loadInsuranceBundle().blockingAwait()
        // The login as the login screen makes it (UserAuthGateway.loginUser): the gateway's answer, the credentials
        // kept for the network chain, the session's user and password, and the app's encrypted database opened.
        val session = getKoin().get<AuthSession>()
        val login = session.loginUser(Username(user, false), Password(password.toCharArray())).test()
        check(idleUntil { login.isTerminated }) { "the login did not answer" }
        login.assertComplete()
        // The second factor's SDK (made on the main thread as the second-factor step makes it), then its release.
        getKoin().get<SelriraService>()
        session.release()
    }

    /** The member's device as the activation flow leaves it (A5): a device code issued, the device activated with it. */
    fun activateDevice(backend: BackendStandIn, user: String = "max.muster") {
        getKoin().get<DeviceActivationRepository>().fetchDeliveryMethod().blockingGet()
        getKoin().get<SecondFactorAuthManager>().activate(Username(user, false), backend.deviceCode(user).toCharArray()).blockingGet()
    }

    /**
     * Ends the activities that the test left open, before its Koin stops. Compose's main-thread dispatch serves the
     * whole process: an open screen that changes its state after the test (a refresh answering on an Rx thread) posts
     * to the main looper, Robolectric empties that looper between tests, and every later Compose screen stays busy.
     */
    fun closeActivities() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        openActivities.reversed().forEach { activity ->
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
            // As Robolectric's ActivityController.stop() stops an activity.
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                ReflectionHelpers.callInstanceMethod<Unit>(activity, "performStop", from(Boolean::class.javaPrimitiveType, true), from(String::class.java, "stop()"))
            }
            instrumentation.callActivityOnDestroy(activity)
        }
        openActivities.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The mailbox's list as the member finds it ready for a tap: its reminder of the archive's deletion, shown once
     * each time the list starts, closed (the list takes a tap once the dialog's window is gone), and its refresh
     * ended, as a user waits for its spinner (a row tapped while the refreshed rows come in loses the tap).
     */
    fun mailboxReady(screen: ComposeTestRule) {
        val close = ApplicationProvider.getApplicationContext<Application>().getString(R.string.deletion_info_button)
        check(idleUntil { screen.onAllNodesWithText(close).fetchSemanticsNodes().size == 1 })
        screen.onNodeWithText(close).performClick()
        check(idleUntil { screen.onAllNodesWithText(close).fetchSemanticsNodes().isEmpty() })
        check(idleUntil { getKoin().get<MailboxService>().refreshEvents.blockingMostRecent(null).first()?.running == false })
    }

    /** Runs the main looper (and lets the background threads answer) until [done] holds, for at most 20 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    /** A finger on the window of this view: down at the first point, moving through the others, up at the last. */
    fun View.touch(vararg points: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}

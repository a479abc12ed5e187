/*
 * Hosts ScreenFragment, a BaseFragment whose UI state is the FragmentScreen each test hands it, in
 * a bare FragmentActivity, and reads isBackPressHandled for each kind of screen. show replaces the
 * content with a fragment, optionally on the back stack, and idles the main looper so the
 * transaction has run before the next assertion. Reading isBackPressHandled is what runs the back
 * action, so each read counts as one press. The toolbar's pop is posted, which is why the looper
 * is idled again before the back stack is counted. Koin is started with a
 * PushNotificationDialogHandler before any fragment exists and stopped after each test.
 */
package de.torvonia.amg.base.core.fragment

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.base.core.domain.PushNotificationDialogHandler
import de.torvonia.common.core.android.ResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R

/**
 * The hardware back press on a BaseFragment screen (isBackPressHandled): a partial view leaves it to the
 * activity, BackEnabled consumes it, and the toolbar's back action runs otherwise.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BaseFragmentBackTest {

    /**
     * Overriding getUiState lets each test pick the layout, toolbar state and hardware back
     * action. showErrorMessage is left empty because no test shows an error.
     */
    class ScreenFragment(private val screen: FragmentScreen) : BaseFragment() {
        override fun getUiState(): FragmentView = screen
        override fun showErrorMessage(message: Int) {}
    }

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val resources = ResourceProvider(ApplicationProvider.getApplicationContext<Application>().resources)
        // single gives one handler for the whole Koin context, built from the application's
        // resources.
        startKoin { modules(module { single { PushNotificationDialogHandler(resources) } }) }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before any layout is inflated by show, so the screens are inflated
        // under it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // As the app's activities do: setContentView gives the window its lifecycle owners.
        activity.setContentView(FrameLayout(activity))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The fragment goes into android.R.id.content, the parent of the FrameLayout set in setUp.
     */
    private fun show(fragment: Fragment, onBackStack: Boolean) {
        activity.supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, fragment)
            if (onBackStack) addToBackStack(null)
        }.commit()
        // commit() only schedules the transaction; idling runs it and the fragment's lifecycle up
        // to its view.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun toolbarBackPopsTheScreenAndBackEnabledOnlyConsumes() {
        // A plain first screen, kept off the back stack, gives the pop something to return to.
        show(Fragment(), onBackStack = false)
        val simple = ScreenFragment(FragmentScreen(R.layout.fragment_compose_toolbar, toolbarState = ToolbarState.ToolbarSimple()))
        show(simple, onBackStack = true)

        // The simple toolbar's back action pops the screen. Once the posted pop has run, the entry
        // count drops from 1 to 0.
        assertTrue(simple.isBackPressHandled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        // BackEnabled reports the press as handled but pops nothing, so the one entry added by
        // show stays and the count remains 1.
        val enabled = ScreenFragment(FragmentScreen(R.layout.fragment_compose, onHardwareBackPressed = HardwareBackAction.BackEnabled))
        show(enabled, onBackStack = true)
        assertTrue(enabled.isBackPressHandled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun partialViewAndPlainScreenLeaveBackToTheActivity() {
        // isPartialView takes precedence over BackEnabled: the back action that consumed the press
        // in the other test leaves it to the activity here.
        val partial = ScreenFragment(FragmentScreen(R.layout.fragment_compose, isPartialView = true,
            onHardwareBackPressed = HardwareBackAction.BackEnabled))
        show(partial, onBackStack = false)
        assertFalse(partial.isBackPressHandled)

        var clicked = 0
        // The click lambda runs once per read of isBackPressHandled, so clicked goes from 0 to 1.
        val withClick = ScreenFragment(FragmentScreen(R.layout.fragment_compose_toolbar,
            toolbarState = ToolbarState.ToolbarWithClick { clicked++ }))
        show(withClick, onBackStack = false)
        assertTrue(withClick.isBackPressHandled)
        assertEquals(1, clicked)

        // With no toolbar and no back action the press is not handled.
        val plain = ScreenFragment(FragmentScreen(R.layout.fragment_compose))
        show(plain, onBackStack = false)
        assertFalse(plain.isBackPressHandled)
    }
}

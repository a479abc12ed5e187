/*
 * Tests the bottom bar and the dashboard lock flow against proxy fakes. The bar's unread count
 * comes from an Observable fake that emits 3, and its extra features come from the root bundle,
 * with the later duplicate epa dropped. The lock flow is driven by pressing the dialog's buttons
 * directly and then reading the calls recorded from the session and the close listener.
 */
package de.torvonia.amg.dashboard

import android.app.Application
import android.os.Looper
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.UnreadCountProvider
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.dashboard.viewmodel.DashboardClosable
import de.torvonia.amg.dashboard.viewmodel.DashboardViewModel
import de.torvonia.amg.feature.bottomnavigation.viewmodel.BottomNavigationViewModel
import de.torvonia.amg.featuresb.bare
import de.torvonia.amg.featuresb.bundleManager
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.featuresb.rootBundle
import de.torvonia.amg.featuresb.startFeatureDependencies
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.AdditionalFeatureJson
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dashboard (A8): the bottom bar shows the mailbox's unread count and the bundles' extra
 * features, a root feature winning over a repeat of its id; locking the app from the dashboard
 * asks first, and only confirming ends the session's loading state and closes the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardAndBottomBarTest {

    /**
     * Shared by the session fake and the close listener, so the assertions fix the order of calls
     * across both.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        startFeatureDependencies()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun bottomBarShowsUnreadCountAndEachExtraFeatureOnce() {
        // Three entries, with the third reusing the epa id with another URL.
        val bundles = bundleManager(rootBundle().apply {
            additionalFeatures = listOf(
                AdditionalFeatureJson("epa", "https://epa.example"),
                AdditionalFeatureJson("bonus", null),
                AdditionalFeatureJson("epa", "https://other.example"),
            )
        })
        val mailbox = proxy<UnreadCountProvider> { name, _ -> if (name == "getUnreadCount") Observable.just(3) else null }

        val bar = BottomNavigationViewModel(mailbox, bundles, BottomMenu.NavigationItem.DASHBOARD)
        // Idling the main looper lets posted updates land before the LiveData values are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, bar.unreadCount.value)
        // The first epa entry keeps its URL and the repeat is dropped. Bonus keeps its null URL,
        // and the order follows first appearance.
        assertEquals(listOf("epa" to "https://epa.example", "bonus" to null), bar.additionalFeatures.value!!.map { it.id to it.url })
    }

    @Test
    fun lockingAsksFirstAndOnlyConfirmingClosesTheDashboard() {
        val session = proxy<LoadingNavigator> { name, args -> calls += "$name:${args?.toList()}"; null }
        // Every dependency besides the session is a bare or proxy fake.
        val dashboard = DashboardViewModel(bundleManager(), bare(), session, proxy(), bare(), proxy())
        dashboard.events.observeForever(proxy<DashboardClosable> { name, _ -> calls += name; null })

        // lockApp only places a confirmation dialog in loadingState, and nothing is recorded yet.
        // The neutral button then dismisses it.
        dashboard.lockApp()
        (dashboard.loadingState.value as CustomDialog).onNeutralButtonClick!!()
        // The neutral button clears the dialog without any session or close call.
        assertNull(dashboard.loadingState.value)
        assertEquals(emptyList<String>(), calls)

        // The second attempt confirms with the primary button instead.
        dashboard.lockApp()
        (dashboard.loadingState.value as CustomDialog).onPrimaryButtonClick!!()
        // Confirming sets loading to false on the session and then closes the dashboard, in that
        // order.
        assertEquals(listOf("setLoading:[false]", "close"), calls)
    }
}

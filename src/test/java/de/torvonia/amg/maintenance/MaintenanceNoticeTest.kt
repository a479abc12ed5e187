/*
 * Checks which maintenance window the service reports as active and how the dialog view model
 * exposes it, and when the time to the next window is given. Each test builds a
 * MaintenanceWindowService from a root bundle carrying one MaintenanceJson, the shared ServerClock
 * and an EndpointSelection proxy that answers hasCustomSelection from the customEndpoint field.
 * The dialog test registers the service in Koin before it creates the view model, so
 * startFeatureDependencies must run first, and stopKoin clears that registration after each test.
 */
package de.torvonia.amg.maintenance

import android.app.Application
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.domain.SystemTimeProvider
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.featuresb.bundleManager
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.featuresb.rootBundle
import de.torvonia.amg.featuresb.startFeatureDependencies
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.MaintenanceJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The maintenance notice (A21): the dialog's view model shows the window of the root bundle that
 * the server's time falls in; the time to the next window is counted only for a custom endpoint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceNoticeTest {

    /**
     * Shared by the service and the tests. setDateString moves the server time after the service
     * is built, and the service measures its windows against that time.
     */
    private val clock = ServerClock(SystemTimeProvider())
    /**
     * The proxy reads this on every hasCustomSelection call, so changing it mid-test changes the
     * service's answer. Every other proxied call returns null.
     */
    private var customEndpoint = false

    private fun service(window: MaintenanceJson) = MaintenanceWindowService(
        bundleManager(rootBundle().apply { maintenance = window }),
        clock,
        proxy<EndpointSelection> { name, _ -> if (name == "hasCustomSelection") customEndpoint else null },
    )

    /**
     * Each test that starts Koin through startFeatureDependencies needs it stopped, or the next
     * start would find a context already running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun dialogShowsTheActiveWindowAndADateOnlyWindowCoversItsWholeLastDay() {
        // A window given by dates only, with no times.
        val service = service(MaintenanceJson(fromDate = "15.12.2025", toDate = "16.12.2025"))
        startFeatureDependencies(extra = arrayOf(module { single { service } }))
        // 21:00 GMT on the window's last day still counts as inside, so a date-only toDate covers
        // that whole day and not just its start.
        clock.setDateString("Tue, 16 Dec 2025 21:00:00 GMT")

        // The view model takes no arguments. It shows the service registered in Koin just above.
        val dialog = MaintenanceDialogViewModel().apply { initialize() }

        assertEquals("15.12.2025", dialog.getMaintenanceInfo().value?.fromDate)
        // Noon on the following day lies past the window, so no window is active and a newly
        // initialized dialog has no info.
        clock.setDateString("Wed, 17 Dec 2025 12:00:00 GMT")
        assertFalse(service.hasActiveMaintenance())
        assertNull(MaintenanceDialogViewModel().apply { initialize() }.getMaintenanceInfo().value)
    }

    @Test
    fun nextWindowIsCountedOnlyForACustomEndpoint() {
        val service = service(MaintenanceJson(fromDate = "18.12.2025", fromTime = "08:00", toDate = "18.12.2025", toTime = "10:00"))
        // From 12:00 GMT on the 17th to 08:00 on the 18th is 20 hours by the bare readings, yet 19
        // are expected, so the window's times are not read as GMT. The range allows a little time
        // to pass between setting the clock and reading the count.
        clock.setDateString("Wed, 17 Dec 2025 12:00:00 GMT")

        // A window lies ahead, yet without a custom endpoint there is no count.
        assertNull(service.millisUntilNext)
        customEndpoint = true
        // 3_600_000 ms make one hour.
        val hours = service.millisUntilNext!! / 3_600_000.0
        assertTrue("$hours", hours in 18.99..19.0)
    }
}

/*
 * Resolves EndpointSelection from Koin as environmentModule() provides it, with test-owned
 * preferences, endpoints and build constants. It checks which endpoint becomes active for a build
 * flavour and the stored ids. start creates the preferences and lets the test write stored values
 * before Koin starts, so the selection sees them when it is first resolved. stop ends Koin after
 * each test. Both endpoint lists hold the same two endpoints, so only the flavour and the stored
 * ids decide the outcome.
 */
package de.torvonia.amg.feature.environment

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.bundle.BuildConstants
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.config.EnvironmentDownloadConfig
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.common.domain.environment.Endpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Endpoint selection (job S2), wired as the app wires it through environmentModule(). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndpointSelectionTest {

    private val production = Endpoint("production", "Production", "backend.example", 443, "de.torvonia.amg")
    private val local = Endpoint("local-stub", "This machine", "127.0.0.1", 8443, "de.torvonia.amg")

    /**
     * Kept as a field so a test can read back what start left in the preferences, as the migration
     * test does.
     */
    private lateinit var preferences: AppPreferences

    private fun start(flavor: String, stored: (AppPreferences) -> Unit = {}): EndpointSelection {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Real SharedPreferences from Robolectric under a name used only by this test.
        preferences = AppPreferences(app.getSharedPreferences("p3-test", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        // Runs before startKoin, so the stored values are already in place when Koin builds
        // anything from them.
        stored(preferences)
        startKoin {
            androidContext(app)
            modules(environmentModule(), module {
                single { preferences }
                // Development and production lists are the same and in the same order, so the
                // fallback tests can expect production, the first entry, whichever list the
                // flavour picks.
                single<EndpointProvider> {
                    object : EndpointProvider {
                        override val developmentEndpoints = listOf(production, local)
                        override val productionEndpoints = listOf(production, local)
                    }
                }
                // Only the flavour, the third argument, varies between tests; every other constant
                // is fixed.
                single {
                    BuildConstants(false, "de.torvonia.amg", flavor, 1, "4.29.0_final", "develop", 35, "15",
                        "robolectric", "robolectric", "", false, null)
                }
            })
        }
        return getKoin().get()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun internalBuildReachesTheStoredLocalEndpoint() {
        val selection = start("smpInternal") {
            // With development bundles enabled in the internal flavour, the stored choice becomes
            // active and can still be changed.
            it.isDevelopmentBundlesEnabled = true
            it.selectedCustomizingEndpointId = "local"
        }
        assertEquals(local, selection.activeEndpoint)
        assertTrue(selection.canSelectEndpoint())
        val download = EnvironmentDownloadConfig(selection)
        assertEquals("127.0.0.1", download.host)
        // The base URL joins the https scheme, the endpoint's host and its port 8443.
        assertEquals("https://127.0.0.1:8443", download.baseUrl)
        assertEquals("1", download.developFlag)
    }

    @Test
    fun trackingBuildIgnoresTheStoredChoice() {
        // In the production flavour, the stored id still counts as a custom selection, but the
        // first endpoint stays active and no choice is offered.
        val selection = start("smpProduction") { it.selectedCustomizingEndpointId = "local" }
        assertEquals(production, selection.activeEndpoint)
        assertTrue(selection.hasCustomSelection())
        assertFalse(selection.canSelectEndpoint())
    }

    @Test
    fun unknownStoredIdFallsBackToTheFirstEndpoint() {
        // An id that matches no endpoint counts as no custom selection and leaves the first
        // endpoint active.
        val selection = start("smpInternal") { it.selectedCustomizingEndpointId = "nowhere" }
        assertEquals(production, selection.activeEndpoint)
        assertFalse(selection.hasCustomSelection())
    }

    @Test
    fun unknownStoredBackendIdFallsBackToTheFirstEndpoint() {
        assertEquals(production, start("smpInternal") { it.selectedEndpointId = "gone" }.selectedEndpoint)
    }

    @Test
    fun oldBackendIdsAreMigratedAndCopied() {
        // Resolving the selection during start rewrites the old stored backend id to a current one
        // and also copies it into the customizing id.
        start("smpInternal") { it.selectedEndpointId = "cut" }
        assertEquals("develop", preferences.selectedEndpointId)
        assertEquals("develop", preferences.selectedCustomizingEndpointId)
    }
}

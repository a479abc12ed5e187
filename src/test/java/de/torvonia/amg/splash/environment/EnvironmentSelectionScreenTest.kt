package de.torvonia.amg.splash.environment

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import analytics.core.AnalyticsManager
import app.analytics.noop.NoOpAnalytics
import app.bundle.BuildConstants
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.splash.FailingErrorHandler
import de.torvonia.amg.splash.splashModules
import de.torvonia.common.domain.environment.Endpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job S2: on the splash's environment selection (EnvironmentViewModel from splashModules(), the
 * screen SplashActivity shows), picking this machine's endpoint and starting the app stores it as
 * the backend and customizing endpoint and restarts the app, after which the selection reaches
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentSelectionScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val production = Endpoint("production", "Production", "backend.example", 443, "de.torvonia.amg")
    private val local = Endpoint("local-stub", "This machine", "127.0.0.1", 8443, "de.torvonia.amg")
    private lateinit var preferences: AppPreferences

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        preferences = AppPreferences(app.getSharedPreferences("p3-env", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        startKoin {
            allowOverride(true)
            androidContext(app)
            modules(*splashModules())
            modules(environmentModule(), module {
                single { preferences }
                single<EndpointProvider> {
                    object : EndpointProvider {
                        override val developmentEndpoints = listOf(production, local)
                        override val productionEndpoints = listOf(production, local)
                    }
                }
                single {
                    BuildConstants(false, "de.torvonia.amg", "smpInternal", 1, "4.29.0_final", "develop", 35, "15",
                        "robolectric", "robolectric", "", false, null)
                }
                single<AnalyticsManager> { NoOpAnalytics() }
                single<ErrorHandler> { FailingErrorHandler() }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun choosingThisMachineAndStartingStoresItAndRestarts() {
        val viewModel = getKoin().get<EnvironmentViewModel>().also { it.initialize() }
        compose.setContent { EnvironmentSelectionScreen.EnvironmentSelectionScreen(viewModel) }

        compose.onNodeWithText("Environment").performClick()
        // One chip in the backend row, one in the customizing row.
        compose.onAllNodesWithText("This machine")[0].performScrollTo().performClick()
        compose.onAllNodesWithText("This machine")[1].performScrollTo().performClick()
        compose.onNodeWithText("Content Internals").performScrollTo().performClick()
        compose.onNodeWithText("start first screen id").performScrollTo().performClick()
        compose.onNodeWithText("Start App").performScrollTo().performClick()
        compose.waitForIdle()

        assertEquals("local-stub", preferences.selectedEndpointId)
        assertEquals("local-stub", preferences.selectedCustomizingEndpointId)
        val selection = getKoin().get<EndpointSelection>()
        assertTrue(selection.hasCustomSelection())
        assertEquals("127.0.0.1", selection.activeEndpoint.host)
        val restart = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", restart?.component?.className)
    }

    @Test
    fun anUnknownEndpointNameLeavesTheSelectionAsItWas() {
        val viewModel = getKoin().get<EnvironmentViewModel>().also { it.initialize() }
        val before = viewModel.uiState.value?.selectedBackendEndpoint
        viewModel.selectPrimaryEndpoint("nowhere")
        assertEquals(before, viewModel.uiState.value?.selectedBackendEndpoint)
        assertEquals(production, before)
    }
}

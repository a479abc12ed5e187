/*
 * Runs EnvironmentSelectionScreen in a Compose rule. Its view model comes from the app's Koin
 * graph after internalBuild has added an internal build's constants, two endpoints (production
 * first, then this machine) and an error handler that fails the test. One test taps through the
 * screen and then reads preferences, EndpointSelection and the next started activity. The other
 * test calls selectPrimaryEndpoint with a name that matches no endpoint. SignedInTest's @After
 * closes any open activities and stops Koin after each test.
 */
package de.torvonia.amg.splash.environment

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.amg.splash.FailingErrorHandler
import de.torvonia.common.domain.environment.Endpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job S2: on the splash's environment selection (EnvironmentViewModel as the app's Koin modules build it, with the
 * app's analytics, in an internal build; the screen SplashActivity shows), picking this machine's endpoint and
 * starting the app stores it as the backend and customizing endpoint and restarts the app, after which the
 * selection reaches 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSelectionScreenTest : SignedInTest() {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Listed first. The second test finds it selected before any pick is made.
     */
    private val production = Endpoint("production", "Production", "backend.example", 443, "de.torvonia.amg")
    private val local = Endpoint("local-stub", "This machine", "127.0.0.1", 8443, "de.torvonia.amg")
    /**
     * Reads Koin on every access, so it returns whatever the graph holds at the moment of the
     * assertion.
     */
    private val preferences get() = getKoin().get<AppPreferences>()

    /**
     * Runs before each test, after SignedInTest's class-wide backend has started; internalBuild
     * rebuilds environmentModule() after these overrides so they take effect.
     */
    @Before
    fun start() = SignedInApp.internalBuild(module {
        single<EndpointProvider> {
            object : EndpointProvider {
                override val developmentEndpoints = listOf(production, local)
                override val productionEndpoints = listOf(production, local)
            }
        }
        single<ErrorHandler> { FailingErrorHandler() }
    })

    @Test
    fun choosingThisMachineAndStartingStoresItAndRestarts() {
        val viewModel = getKoin().get<EnvironmentViewModel>().also { it.initialize() }
        compose.setContent { EnvironmentSelectionScreen.EnvironmentSelectionScreen(viewModel) }

        compose.onNodeWithText("Environment").performClick()
        // One chip in the backend row, one in the customizing row.
        compose.onAllNodesWithText("This machine")[0].performScrollTo().performClick()
        compose.onAllNodesWithText("This machine")[1].performScrollTo().performClick()
        // performScrollTo brings each node into view before the click, because the screen scrolls.
        compose.onNodeWithText("Content Internals").performScrollTo().performClick()
        compose.onNodeWithText("start first screen id").performScrollTo().performClick()
        compose.onNodeWithText("Start App").performScrollTo().performClick()
        // Lets Compose finish the clicks' work, so the stored ids can be read afterwards.
        compose.waitForIdle()

        // Index 0 of "This machine" set the backend id; index 1 set the customizing id checked
        // next.
        assertEquals("local-stub", preferences.selectedEndpointId)
        assertEquals("local-stub", preferences.selectedCustomizingEndpointId)
        val selection = getKoin().get<EndpointSelection>()
        assertTrue(selection.hasCustomSelection())
        assertEquals("127.0.0.1", selection.activeEndpoint.host)
        // The restart starts ProcessPhoenix's activity, which Robolectric only records as the next
        // started activity.
        val restart = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", restart?.component?.className)
    }

    @Test
    fun anUnknownEndpointNameLeavesTheSelectionAsItWas() {
        val viewModel = getKoin().get<EnvironmentViewModel>().also { it.initialize() }
        val before = viewModel.uiState.value?.selectedBackendEndpoint
        // "nowhere" is the id of neither endpoint, so nothing is picked.
        viewModel.selectPrimaryEndpoint("nowhere")
        assertEquals(before, viewModel.uiState.value?.selectedBackendEndpoint)
        assertEquals(production, before)
    }
}

/*
 * Builds SplashViewModel from splashModules() and lays a test module over it with preferences,
 * endpoints, build constants, analytics, navigation and error handling. The tests then drive it
 * with onAnimationFinished. Each navigation event reaches the anonymous view, which writes a tag
 * into seen, so a test compares the whole event sequence. splash() starts Koin itself, so Koin
 * must be stopped before each call: stop() does this after a test, and the second test does it by
 * hand between its two runs. The first test covers the prompt for an endpoint when none is stored;
 * the second covers the onboarding flag given to navigateAfterSplash.
 */
package de.torvonia.amg.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import analytics.core.AnalyticsManager
import app.analytics.noop.NoOpAnalytics
import app.auth.UserAuthState
import app.bundle.BuildConstants
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.PushNotificationDialogHandler
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.common.domain.environment.Endpoint
import de.torvonia.common.domain.navigation.Destination
import de.torvonia.common.domain.navigation.NavigationHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job S1, the splash's steps as splashModules() builds its view model: after the animation the
 * splash asks for an endpoint while none is stored, and otherwise leaves for the launch flow or
 * the onboarding flow by the stored onboarding setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRoutingTest {

    /**
     * Offered as both the development and the production endpoint; its id "local-stub" is the one
     * the second test stores, so a stored id matches a known endpoint.
     */
    private val local = Endpoint("local-stub", "This machine", "127.0.0.1", 8443, "de.torvonia.amg")
    /**
     * Set anew by each splash() call before Koin starts, so the Koin single hands out the instance
     * that the stored lambda filled.
     */
    private lateinit var preferences: AppPreferences
    /**
     * Tags in arrival order: "after:<flag>", "selection", "dismiss" or "crash".
     */
    private val seen = mutableListOf<String>()

    private val view = object : SplashView {
        override fun navigateAfterSplash(onboardingRequired: Boolean) { seen += "after:$onboardingRequired" }
        override fun showEnvironmentSelection() { seen += "selection" }
        override fun dismiss() { seen += "dismiss" }
        override fun showCrashReportDialog(enabled: Boolean) { seen += "crash" }
    }

    /**
     * By default the splash is the task root and the intent carries no data.
     */
    private fun splash(isTaskRoot: Boolean = true, data: Uri? = null, stored: (AppPreferences) -> Unit = {}): SplashViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both splash() calls in one test open the same preferences file "p3-splash", so values
        // written by the first run are still there in the second.
        preferences = AppPreferences(app.getSharedPreferences("p3-splash", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        stored(preferences)
        startKoin {
            // Lets a later definition of the same type replace an earlier one from splashModules()
            // or environmentModule(), instead of failing at start.
            allowOverride(true)
            androidContext(app)
            modules(*splashModules())
            // The test module is listed last, so where types overlap its definitions are the ones
            // that stay.
            modules(environmentModule(), module {
                single { preferences }
                single<EndpointProvider> {
                    object : EndpointProvider {
                        override val developmentEndpoints = listOf(local)
                        override val productionEndpoints = listOf(local)
                    }
                }
                single {
                    BuildConstants(false, "de.torvonia.amg", "smpTest", 1, "4.29.0_final", "develop", 35, "15",
                        "robolectric", "robolectric", "", false, null)
                }
                single<AnalyticsManager> { NoOpAnalytics() }
                single { PushNotificationDialogHandler(get()) }
                single<NavigationHandler> {
                    object : NavigationHandler {
                        override fun navigateTo(destination: Destination, deepLinkUri: Uri?) = false
                        override fun setMinAuthState(minAuthState: UserAuthState) {}
                        override fun isNavigable() = true
                    }
                }
                // Any error that the view model reports fails the test at once.
                single<ErrorHandler> { FailingErrorHandler() }
            })
        }
        val intent = Intent(Intent.ACTION_VIEW, data)
        // parametersOf passes the intent first and isTaskRoot second, in the order the view
        // model's definition reads them.
        return getKoin().get<SplashViewModel> { parametersOf(intent, isTaskRoot) }.also {
            it.navigationEvents.observeForever(view)
            // The observer is attached before initialize, so any event fired during initialize
            // would land in seen. The first test shows that none does before the animation ends.
            it.initialize()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAStoredEndpointTheSplashAsksForOneAfterTheAnimation() {
        val viewModel = splash()
        assertEquals(true, viewModel.isAnimationPlayingState.value)
        assertEquals(emptyList<String>(), seen)

        // With no endpoint id stored, ending the animation produces exactly one event, the
        // selection prompt.
        viewModel.onAnimationFinished()

        assertEquals(listOf("selection"), seen)
        assertEquals(SplashStep.ENDPOINT_SELECTION, viewModel.currentStep)
    }

    @Test
    fun aStoredEndpointLeadsToTheFlowThatTheOnboardingSettingNames() {
        splash { it.selectedEndpointId = "local-stub" }.onAnimationFinished()
        assertEquals(listOf("after:false"), seen)
        // The next splash() starts Koin again, so this graph is stopped first, and seen is cleared
        // so that only the second run's events are compared.
        stopKoin()
        seen.clear()

        splash {
            it.selectedEndpointId = "local-stub"
            // Only the onboarding setting differs from the first run, so the flag in "after:true"
            // follows from it.
            it.setOnboardingFlowEnabled(true)
        }.onAnimationFinished()
        assertEquals(listOf("after:true"), seen)
    }
}

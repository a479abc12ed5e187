package de.torvonia.amg.onboardingflow

import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.steps.FlowStep
import de.torvonia.amg.onboardingflow.steps.termsandconditions.ShowTermsAndConditionsStep
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class RunnerTestActivity : BaseActivity() {
    override fun getMenuConfig() = ActivityScreen(layoutId = android.R.layout.simple_list_item_1, bottomNav = BottomMenuState.Hidden)
}

/**
 * The onboarding steps run in their list order; a step that stops the flow finishes the activity,
 * and a step that changes the state starts the flow again from the first step.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class OnboardingFlowRunnerTest {
    companion object {
        // The app's encrypted preferences, opened when AmgApplication starts, need the key store.
        @org.junit.BeforeClass @JvmStatic
        fun installKeyStore() = hosting.AndroidKeyStoreStandIn.install()
    }

    private val activity = Robolectric.buildActivity(RunnerTestActivity::class.java).get()
    private val viewModelState = OnboardingViewModelState(AtomicStateHolder(ComposeViews()))
    private val calls = mutableListOf<String>()

    private fun step(name: String, change: (OnboardingFlowState) -> OnboardingFlowState = { it }): FlowStep =
        { _, _, state -> calls += name; change(state) }

    @Test
    fun stepsRunInListOrderAndTheFlowEndsAfterTheLast() = runBlocking {
        OnboardingFlowRunner(listOf(step("bundles"), step("version"), step("terms"), step("login")))
            .run(activity, viewModelState)

        assertEquals(listOf("bundles", "version", "terms", "login"), calls)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aStepThatStopsTheFlowFinishesTheActivityAndSkipsTheRest() = runBlocking {
        OnboardingFlowRunner(listOf(step("bundles"), step("maintenance") { it.copy(continueFlow = false) }, step("login")))
            .run(activity, viewModelState)

        assertEquals(listOf("bundles", "maintenance"), calls)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChangedStateRerunsTheFlowFromTheFirstStep() = runBlocking {
        // The bundle step clears bundlesUpdateRequired once; the second pass leaves the state as it
        // is, so the flow then runs through to the end.
        OnboardingFlowRunner(
            listOf(
                step("bundles") { it.copy(bundlesUpdateRequired = false) },
                step("insurance") { if (it.isInsuranceCheckRequired) it.copy(requiresRerun = true, isInsuranceCheckRequired = false) else it },
                step("login"),
            )
        ).run(activity, viewModelState)

        assertEquals(listOf("bundles", "bundles", "insurance", "bundles", "insurance", "login"), calls)
    }

    @Test
    @org.robolectric.annotation.Config(application = de.torvonia.amg.AmgApplication::class)
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun theAppsStepsComeInTheOnboardingOrder() {
        // The list as the app's Koin module builds it: root terms before the insurer is chosen, the
        // insurer's terms only after login and unlock, the second factor before the device activation.
        val steps = with(getKoin().scopeRegistry.rootScope) { orderedSteps() }.map {
            if (it is ShowTermsAndConditionsStep) it.debugName else it::class.simpleName
        }
        stopKoin()

        assertEquals(
            listOf(
                "UpdateBundlesStep", "CheckAppVersionStep", "root privacy policy", "root terms and conditions",
                "NoOpStep", "SelectInsuranceStep", "CheckMaintenanceStep", "CheckPermissionStep", "LoginUserStep",
                "UnlockAppStepHandler", "CorrectInsuranceStep", "insurance privacy policy",
                "insurance terms and conditions", "InitializeSelriraStep", "SkipStep", "ActivateDeviceStep",
                "LoadInitialDataStep", "CloseActivityStep",
            ),
            steps
        )
    }
}

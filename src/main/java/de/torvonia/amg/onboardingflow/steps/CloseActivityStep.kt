/*
 * Ends the onboarding activity and asks the injected navigator to open the dashboard, passing the
 * flow state through untouched.
 */
package de.torvonia.amg.onboardingflow.steps

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState

class CloseActivityStep(
    private val mainNavigator: Navigator
) : FlowStep {
    /**
     * The same state instance that came in is returned, since also only runs the side effects.
     */
    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ): OnboardingFlowState = state.also {
        // finish and redirect to the dashboard
        activity.finish()
        mainNavigator.navigateToDashboard(false)
    }
}

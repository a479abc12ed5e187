/*
 * Returns the flow state it receives without touching the activity or view-model state, leaving
 * the flow exactly as it was.
 */
package de.torvonia.amg.onboardingflow.steps

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState

class NoOpStep : FlowStep {
    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ) = state
}

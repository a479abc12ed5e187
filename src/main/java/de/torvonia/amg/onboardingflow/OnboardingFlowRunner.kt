/*
 * Runs a list of suspend steps in order and passes each step's returned OnboardingFlowState to the
 * next step, together with the activity and the shared view-model state. A step ends the flow by
 * clearing continueFlow, which finishes the activity. Otherwise an altered state or a set rerun
 * flag restarts the flow.
 */
package de.torvonia.amg.onboardingflow

import de.torvonia.amg.base.core.activity.BaseActivity
import timber.log.Timber

class OnboardingFlowRunner(
    private val steps: List<suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState>
) {
    suspend fun run(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        onboardingState: OnboardingFlowState = OnboardingFlowState()
    ) {
        Timber.d("Starting flow")
        var current = onboardingState
        for (step in steps) {
            Timber.d("Running step: $step")
            val result = step(activity, viewModelState, current)

            if (!result.continueFlow) {
                Timber.d("Finish Activity")
                activity.finish()
                return
            }

            // A changed state or a rerun request restarts the flow from the first step
            if (result != current || result.requiresRerun) {
                Timber.d("Rerun Flow")
                // Clearing requiresRerun keeps the same flag from restarting the flow forever.
                // Each restart adds one level of recursion.
                run(activity, viewModelState, result.copy(requiresRerun = false))
                return
            }

            current = result
        }
    }
}

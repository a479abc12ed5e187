/*
 * Shows a progress indicator on the onboarding compose views, then waits on the IO dispatcher for
 * the initial-data completable to finish, and returns the flow state unchanged.
 */
package de.torvonia.amg.onboardingflow.steps

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.compose.showProgressAction
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class LoadInitialDataStep(
    private val initialData: CompletableProvider,
    private val dispatchers: DispatcherProvider) : FlowStep {

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ) = showProgressAction(viewModelState.composeViews).let {
        // This suspends until the completable completes; if it errors, the error is rethrown and
        // the step ends without returning a state.
        withContext(dispatchers.io) { initialData.completable.await() }
    }.let { state }
}

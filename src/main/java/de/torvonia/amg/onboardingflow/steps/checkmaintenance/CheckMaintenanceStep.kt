/*
 * Runs one onboarding step that pauses the flow during maintenance. If the maintenance service
 * reports no active window, the state passes straight through. Otherwise it shows
 * CheckMaintenanceFragment and suspends until FragmentResultHelper resumes the coroutine with a
 * fragment result. Then it returns the same state. The listener for the request key is cleared in
 * finally, so this happens on a normal return, an exception or cancellation.
 */
package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import android.os.Parcelable
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.resetView
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class CheckMaintenanceStep(
    private val maintenanceHandler: MaintenanceWindowService,
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {

    override suspend operator fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState,
    ): OnboardingFlowState {
        if (!maintenanceHandler.hasActiveMaintenance()) {
            return state
        }
        val helper = FragmentResultHelper()
        try {
            // Suspends until the maintenance fragment delivers its result
            suspendCancellableCoroutine<Parcelable?> { continuation ->
                resetView(viewModelState.composeViews)
                val arguments = bundleOf("amg-fragment-input-value-key" to null)
                val fragments = activity.supportFragmentManager.fragments
                val currentFragment = fragments.lastOrNull()
                // A new fragment is committed only when the top fragment is not a
                // CheckMaintenanceFragment whose arguments equal these.
                if (currentFragment !is CheckMaintenanceFragment || currentFragment.arguments != arguments) {
                    Timber.d("Replacing fragment by ${CheckMaintenanceFragment::class.simpleName} with arguments $arguments")
                    // The listener is registered before the commit, so a result from the new
                    // fragment resumes this continuation.
                    helper.registerListener(activity, continuation)
                    activity.supportFragmentManager.beginTransaction()
                        .withSlideAnimation()
                        .replace(R.id.fragment_container, CheckMaintenanceFragment::class.java, arguments)
                        .commit()
                }
            }
        } finally {
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }
        // The Parcelable result is not used, and the incoming state is returned unchanged.
        return state
    }
}

/*
 * Onboarding step that runs the app-version check for the root bundle and then either passes the
 * flow state straight through or shows the update fragment and suspends until a fragment result
 * arrives. It is invoked as a suspend function with the activity, the view-model state and the
 * flow state, and it returns the incoming state unchanged in both cases. The fragment result
 * listener is cleared on every exit, including cancellation.
 */
package de.torvonia.amg.onboardingflow.steps.checkappversion

import android.os.Parcelable
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.resetView
import kotlinx.coroutines.suspendCancellableCoroutine

class CheckAppVersionStep(
    private val isAppUpdateNecessary: AppVersionChecker,
    private val bundleManager: InsuranceBundleManager,
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState,
    ): OnboardingFlowState {
        // A false result from isAppVersionSupported skips the step, and only a true result leads
        // to the fragment below.
        if (!isAppUpdateNecessary.isAppVersionSupported(bundleManager.rootBundleName))
            return state
        val helper = FragmentResultHelper()
        try {
            // The delivered Parcelable is discarded, because the step only waits for the
            // continuation passed to the helper to resume or for the coroutine to be cancelled.
            suspendCancellableCoroutine<Parcelable> { continuation ->
                resetView(viewModelState.composeViews)

                val arguments = bundleOf(
                    "amg-fragment-input-value-key" to null,
                )
                val fragment = activity.supportFragmentManager.fragments.lastOrNull()
                // Only show the fragment if it isn't already on top with the same arguments
                if (fragment !is CheckAppVersionFragment || fragment.arguments != arguments) {
                    AppLogger.d("Replacing fragment by ${CheckAppVersionFragment::class.simpleName} with arguments $arguments")
                    helper.registerListener(activity, continuation)
                    activity.supportFragmentManager.beginTransaction().withSlideAnimation()
                        .replace(
                            R.id.fragment_container, CheckAppVersionFragment::class.java, arguments,
                        ).commit()
                }
            }
        } finally {
            // This runs on normal resumption and on cancellation, so no listener for this request
            // key outlives the step.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }
        return state
    }
}

/*
 * Shows an unlock screen during onboarding, but only for a guest user, and suspends the flow until
 * that screen resumes it. The handler resets the compose views, replaces the fragment container
 * with UnlockAppFragment and hands the coroutine continuation to FragmentResultHelper. The
 * fragment result listener is cleared once the suspension ends, whether it resumed or was
 * cancelled. The incoming flow state is returned unchanged on every path.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp

import android.os.Parcelable
import app.auth.UserAuthState
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.resetView
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the [UnlockAppFragment] while the user is in the [UserAuthState.Guest] state
 * and suspends until the fragment delivers its result.
 */
class UnlockAppStepHandler(
    private val userAuthStateManager: UserSession,
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {
    override suspend operator fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState,
    ): OnboardingFlowState {
        // Only handle Guest state
        if (userAuthStateManager.state != UserAuthState.Guest) {
            // Any user who is not a guest skips this step at once, with the state passed through
            // unchanged.
            return state
        }

        val fragmentLauncher = FragmentResultHelper()

        // The finally block also runs when the coroutine is cancelled, so the listener under
        // "amg-fragment-request-key" is removed in both cases.
        try {
            suspendCancellableCoroutine<Parcelable> { continuation ->
                resetView(viewModelState.composeViews)
                val arguments = bundleOf("amg-fragment-input-value-key" to null)

                // Skip replacing if an UnlockAppFragment with the same arguments is already shown
                val existingFragment = activity.supportFragmentManager.fragments.lastOrNull()
                if (existingFragment !is UnlockAppFragment || existingFragment.arguments != arguments) {
                    AppLogger.d("Replacing fragment by ${UnlockAppFragment::class.simpleName} with arguments $arguments")

                    // The listener is registered before the transaction is committed, so it is
                    // already in place when the fragment can deliver a result.
                    fragmentLauncher.registerListener(activity, continuation)

                    activity.supportFragmentManager
                        .beginTransaction()
                        .withSlideAnimation()
                        .replace(R.id.fragment_container, UnlockAppFragment::class.java, arguments)
                        .commit()
                }
            }
        } finally {
            // Remove the fragment result listener.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }

        // The Parcelable the step resumes with is ignored, so the flow state leaves this step as
        // it came in.
        return state
    }
}

/*
 * Runs the phone-permission step of the onboarding flow as a suspend function that takes the
 * activity, the view model state and the flow state, and returns the next flow state. When the
 * permission still has to be requested, it shows CheckPermissionFragment and suspends until
 * FragmentResultHelper resumes the coroutine with the fragment's result. An error result finishes
 * the activity and stops the flow, while any other outcome returns the state unchanged.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.dismissDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class CheckPermissionStep(
    private val environment: AppEnvironmentApi
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {
    private fun isPhonePermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A request is needed only on API 26 to 28 and only while the permission is missing. For
     * example, an API 29 device gets false whether or not the permission is granted.
     */
    private fun shouldRequestPhonePermission(activity: BaseActivity): Boolean {
        return environment.isApi26OrHigher && !environment.isApi29OrHigher && !isPhonePermissionGranted(activity)
    }

    /**
     * Returns the updated state
     */
    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ): OnboardingFlowState {
        // Skip checking for phone permission if we don't need to request it
        if (!shouldRequestPhonePermission(activity)) {
            return state
        }

        // This helper gets the continuation only in the branch that replaces the fragment, so only
        // that branch sets up a path to resume the coroutine.
        val resultHelper = FragmentResultHelper()
        val result: Parcelable? = try {
            suspendCancellableCoroutine<Parcelable?> { continuation ->
                dismissDialog(viewModelState.composeViews)

                // The argument bundle carries a null input value and is compared with the
                // arguments of the fragment currently shown.
                val fragmentArgs = bundleOf("amg-fragment-input-value-key" to null)
                val currentFragment = activity.supportFragmentManager.fragments.lastOrNull()
                // Only show the fragment if it isn't already shown with these arguments
                if (currentFragment !is CheckPermissionFragment || currentFragment.arguments != fragmentArgs) {
                    Timber.d(
                        null as Throwable?,
                        "Replacing fragment by ${CheckPermissionFragment::class.simpleName} with arguments $fragmentArgs"
                    )
                    // The listener is registered before the transaction is committed, so it is
                    // already in place when the new fragment can deliver its result.
                    resultHelper.registerListener(activity, continuation)
                    activity.supportFragmentManager.beginTransaction()
                        .withSlideAnimation()
                        .replace(R.id.fragment_container, CheckPermissionFragment::class.java, fragmentArgs)
                        .commit()
                }
            }
        } finally {
            // This runs whether the coroutine resumes, throws or is cancelled, so no listener
            // under the request key is left behind after the step ends.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }

        // Update the state with the result
        return if ((result as OutputCheckPermission?)?.state == PermissionResult.PERMISSION_ERROR) {
            // This branch is reached only for a non-null OutputCheckPermission whose state is
            // PERMISSION_ERROR. A null result, or a granted one, falls through to the unchanged
            // state.
            activity.finish()
            // Setting continueFlow to false signals the flow to stop after the activity finishes.
            state.copy(continueFlow = false)
        } else {
            state
        }
    }
}

/*
 * Onboarding step that shows LoginFragment only when the session's auth state is below Guest,
 * suspends until the fragment returns a result, and turns the returned LoginEvent into a copy of
 * the flow state. Control runs from the auth check, to a fragment replace whose result listener
 * resumes the coroutine, to removing that listener, and then to a when over the events. A
 * successful login also resets the bundle manager's loaded flags. The two navigation events call
 * the Navigator before stopping the flow.
 */
package de.torvonia.amg.onboardingflow.steps.login

import android.os.Parcelable
import app.auth.UserAuthState
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.clearView
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * show [LoginFragment], to let the user enter his credentials or navigate
 **/
class LoginUserStep(
    private val userAuthStateManager: UserSession,
    private val mainNavigator: Navigator,
    private val bundleManager: InsuranceBundleManager
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {
    override suspend operator fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ): OnboardingFlowState {
        // States compare by order, so Guest and any state above it skip the login screen and
        // return the input state unchanged.
        val authState = userAuthStateManager.state
        if (authState >= UserAuthState.Guest) {
            return state
        }
        var retState = state
        val resultHelper = FragmentResultHelper()
        val output = try {
            // The coroutine resumes only through the continuation that resultHelper registers, or
            // ends if the caller is cancelled.
            suspendCancellableCoroutine<Parcelable?> { continuation ->
                clearView(viewModelState.composeViews)
                // input parameter for the fragment
                val bundle = bundleOf("amg-fragment-input-value-key" to null)
                val fragments = activity.supportFragmentManager.fragments
                val showFragment = fragments.lastOrNull()
                if (showFragment is LoginFragment && showFragment.arguments == bundle) {
                    // NOOP, we already show LoginFragment
                } else {
                    Timber.d("Replacing fragment by ${LoginFragment::class.simpleName} with arguments $bundle")
                    // The listener is registered before the transaction commits, so the fragment's
                    // result can reach this continuation.
                    resultHelper.registerListener(activity, continuation)
                    // show LoginFragment, to get username and password from User. The result is serialized as  Parcelable
                    activity.supportFragmentManager.beginTransaction()
                        .withSlideAnimation()
                        .replace(R.id.fragment_container, LoginFragment::class.java, bundle)
                        .commit()
                }
            }
        } finally {
            // This runs on a normal resume and on cancellation alike, so no listener stays bound
            // to a finished continuation.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }
        // A null or missing result ends the step with an IllegalStateException instead of
        // returning a state.
        val outputState = output.let { it as LoginOutput? } ?: error("LoginFragment didn't return any Output ")
        when (outputState.state) {
            LoginEvent.ON_SUCCESS ->  {
                // After a successful login, the insurance data is reloaded and checked again.
                bundleManager.resetLoadedFlags()
                retState = state.copy(isInsuranceCheckRequired = true)
            }
            // Maintenance runs the flow again from its start: its maintenance step shows the
            // notice before the login.
            LoginEvent.ON_IN_MAINTENANCE ->  retState = state.copy(requiresRerun = true)
            // Setting continueFlow to false in the returned copy tells the flow to stop after this
            // navigation.
            LoginEvent.ON_PASSWORD_FORGOTTEN_CLICKED -> {
                mainNavigator.navigateToSearch()
                retState = state.copy(continueFlow = false)
            }
            LoginEvent.ON_REGISTRATION_CLICKED -> {
                mainNavigator.navigateToAbout()
                retState = state.copy(continueFlow = false)
            }
        }

        return retState
    }

}

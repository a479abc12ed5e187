/*
 * Runs one onboarding step that refreshes insurance bundles when the flow state asks for it.
 * invoke checks the bundlesUpdateRequired flag, then handleOfflineStatus keeps showing an offline
 * screen until the device is online or the user cancels, and finally loadBundlesUpdate shows
 * progress and loads the bundles. The class is itself a suspend function type, so a flow runner
 * can call it like any other step. Both helpers draw on the same composeViews holder taken from
 * the view-model state.
 */
package de.torvonia.amg.onboardingflow.steps.updatebundles

import android.os.Parcelable
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.resetView
import de.torvonia.amg.onboardingflow.common.compose.showProgressAction
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

class UpdateBundlesStep(
    private val networkStatusManager: NetworkStatusApi,
    private val bundleManager: InsuranceBundleManager,
    private val dispatchers: DispatcherProvider
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {
    /** Returns false when the user cancels on the offline screen. */
    private suspend fun handleOfflineStatus(activity: BaseActivity, composeViews: AtomicStateHolder<ComposeViews>): Boolean {
        // isOnline is checked again on each pass. A null or unhandled result falls through to
        // another check, and while still offline the screen is shown again.
        while (!networkStatusManager.isOnline) {
            val resultHelper = FragmentResultHelper()
            // Shows the offline screen and waits until it delivers a result.
            val result = try {
                suspendCancellableCoroutine<Parcelable?> { continuation ->
                    resetView(composeViews)
                    val arguments = bundleOf("amg-fragment-input-value-key" to null)
                    val topFragment = activity.supportFragmentManager.fragments.lastOrNull()
                    if (topFragment !is UpdateBundlesOfflineFragment || topFragment.arguments != arguments) {
                        Timber.d(
                            "Replacing fragment by ${UpdateBundlesOfflineFragment::class.simpleName} with arguments $arguments"
                        )
                        // The listener is hooked to this continuation before the transaction is
                        // committed.
                        resultHelper.registerListener(activity, continuation)
                        activity.supportFragmentManager.beginTransaction()
                            .withSlideAnimation()
                            .replace(R.id.fragment_container, UpdateBundlesOfflineFragment::class.java, arguments)
                            .commit()
                    }
                }
            } finally {
                // Runs even on cancellation, so a stale listener cannot resume a finished wait.
                activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
            }
            // A null result passes this cast and reaches the else branch. A non-null Parcelable of
            // another type throws ClassCastException.
            val fragmentViewEventData = result as OutputUpdateBundleViewEvent?
            when (fragmentViewEventData?.state) {
                UpdateBundleState.ON_IS_ONLINE -> return true
                UpdateBundleState.ON_CANCEL_NETWORK_RETRY -> return false
                else -> Timber.wtf("Unhandled state: ${fragmentViewEventData?.state}")
            }
        }
        // Reached only when already online at the first check, so no offline screen is shown.
        return true
    }

    private suspend fun loadBundlesUpdate(
        composeViews: AtomicStateHolder<ComposeViews>,
        initialState: OnboardingFlowState
    ): OnboardingFlowState {
        Timber.d("Start updating bundles.")
        // Progress is shown before loading and is not hidden in this class.
        showProgressAction(
            composeViews
        )
        // Both loads run one after the other on the IO dispatcher. If either fails, await throws
        // out of invoke and the returned state never has its flag cleared.
        withContext(dispatchers.io) {
            bundleManager.loadRootBundle().await()
            // The insurance bundle is loaded only when a company is already known.
            if (bundleManager.getInsuranceCompany() != null) {
                bundleManager.loadInsuranceBundle().await()
            }
        }
        Timber.d("Finished updating bundles.")
        // Only the flag changes, and every other field keeps its incoming value.
        return initialState.copy(
            bundlesUpdateRequired = false,
        )
    }

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState,
    ): OnboardingFlowState {
        // When no update is needed, the incoming state is returned unchanged and no UI is touched.
        if (!state.bundlesUpdateRequired) {
            return state
        }

        // A cancel on the offline screen stops the flow; the runner then finishes the activity.
        if (!handleOfflineStatus(activity, viewModelState.composeViews)) {
            return state.copy(continueFlow = false)
        }

        return loadBundlesUpdate(viewModelState.composeViews, state)
    }
}

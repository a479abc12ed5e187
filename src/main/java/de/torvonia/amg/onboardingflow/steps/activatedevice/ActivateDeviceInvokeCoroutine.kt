/*
 * Reloads the current user's post-login status and uses two flags from it to pick which screens
 * the activate-device step shows in the step's compose views. Nothing runs unless the user is
 * registered. A status that is neither fully active nor waiting for a code either throws or shows
 * a progress view and cancels the supplied scope.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await

internal suspend fun ActivateDeviceStep.invokeActivateDeviceCoroutine(
    scope: CoroutineScope,
    currentActivity: BaseActivity,
    stepState: OnboardingViewModelState
) {
    // For an unregistered user, the function returns without fetching anything or touching the UI.
    if (!selriraManager.isRegistered(requireCurrentUser().asString())) {
        return
    }

    // Reload the user's status
    val postLoginActionResultStatus = postLoginStatusRepository.fetchStatus(requireCurrentUser())
    // Suspends until the Rx source delivers the status, and an error from that source is thrown
    // here.
    val postLoginActionResult = postLoginActionResultStatus.await()
    val currentActivityUiState = stepState.composeViews
    var statusDataSet = postLoginActionResult

    when {
        // This branch is taken whenever either flag is false, so the later branch only covers the
        // case where both flags are true.
        !statusDataSet.ogsActive || !statusDataSet.hasDeviceCode -> {
            when {
                statusDataSet.ogsActive && !statusDataSet.hasDeviceCode -> {
                    showRequestActivationCodeScreen(currentActivityUiState)
                    // Yield briefly before showing the next screen.
                    delay(1)
                    showRequestCodeViews(currentActivity, currentActivityUiState)
                }
                statusDataSet.hasRegtan -> {
                    throw IllegalStateException("User state has still a regtan although it should been handled in previous steps.")
                }
                else -> {
                    // When the account is not active and has no regtan, the progress view stays up
                    // and the caller's scope is cancelled. Coroutines in that scope stop at their
                    // next suspension point.
                    showBlockingProgress(currentActivityUiState)
                    scope.cancel()
                }
            }
        }
        statusDataSet.ogsActive && statusDataSet.hasDeviceCode -> {
            showDeviceCodeSentToOgs(currentActivity, currentActivityUiState)
            // Yield briefly before showing the next screen.
            delay(1)
            showDeviceActivationScreen(currentActivity, currentActivityUiState)
        }
    }
}

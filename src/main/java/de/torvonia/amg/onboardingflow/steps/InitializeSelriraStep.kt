/*
 * Deactivates the device through the Selrira service on the IO dispatcher. If the signed-in user
 * is not registered there afterwards, it sets the isDeviceActivatedSendToBackend preference, and
 * the flow state passes through unchanged.
 */
package de.torvonia.amg.onboardingflow.steps

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import app.selrira.error.SelriraService
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences

class InitializeSelriraStep(
    private val dispatchers: DispatcherProvider,
    private val selriraManager: SelriraService,
    private val userAuthService: AuthSession,
    private val commonPreferences: AppPreferences
) : FlowStep {

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ) = withContext(dispatchers.io) {
        // This is awaited before the registration check, so a failure throws and skips both the
        // check and the preference write.
        selriraManager.deactivateDevice().await()
        val registeredUserName = requireNotNull(userAuthService.user?.asString())
        if (!selriraManager.isRegistered(registeredUserName)) {
            commonPreferences.isDeviceActivatedSendToBackend = true
        }
    }.let { state }
}

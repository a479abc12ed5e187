/*
 * Compares the region the backend reports for the signed-in user with the bundle manager's current
 * region and, on a mismatch, switches bundles and flags them for update. The
 * isInsuranceCheckRequired flag gates the step and is cleared on every normal return, so a second
 * run returns early.
 */
package de.torvonia.amg.onboardingflow.steps

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.repositories.selfservice.PostLoginStatusRepository
import kotlinx.coroutines.rx2.await

class CorrectInsuranceStep(
    private val postLoginStatusRepository: PostLoginStatusRepository,
    private val userAuthService: AuthSession,
    private val bundleManager: InsuranceBundleManager
) : FlowStep {

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ): OnboardingFlowState {
        if (!state.isInsuranceCheckRequired) return state

        // Throws IllegalArgumentException when no user is signed in, before any network call is
        // made.
        val activeUserId = requireNotNull(userAuthService.user)

        val regionIdFromResponse = postLoginStatusRepository
            .fetchStatus(activeUserId)
            .await()
            .regionId

        // Example: current region A and response B selects B and sets bundlesUpdateRequired, while
        // a response of A or null only clears the check flag.
        return (regionIdFromResponse?.takeIf { bundleManager.companyRegionCode != it }
            ?.also { correctInsuranceId ->
                AppLogger.i("User chose wrong insurance ${bundleManager.companyRegionCode}. Will correct to ${correctInsuranceId}.")
                bundleManager.selectBundleForRegion(correctInsuranceId)
            }
            ?.let { state.copy(bundlesUpdateRequired = true) }
            ?: state
        ).copy(isInsuranceCheckRequired = false)
    }

}

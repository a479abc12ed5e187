package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import de.torvonia.amg.onboardingflow.common.OnboardingViewModel

class CheckMaintenanceViewModel : OnboardingViewModel() {

    /**
     * Called from the screen's layout callback. Showing the maintenance notice is left to
     * domainService.
     */
    fun showMaintenanceDialog() {
        domainService.navigateBack()
    }

    /**
     * The notice was closed: the screen hands back its result, and the waiting step goes on.
     */
    fun onMaintenanceClosed() {
        navigateBack()
    }

}

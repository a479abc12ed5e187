package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import de.torvonia.amg.base.mvvm.base.BaseViewModel

class CheckMaintenanceViewModel : BaseViewModel() {

    /**
     * Called from the screen's layout callback. Showing the maintenance notice is left to
     * domainService.
     */
    fun showMaintenanceDialog() {
        domainService.navigateBack()
    }

}

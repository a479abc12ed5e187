/*
 * Picks the first registration step. If the Koin-provided maintenance service reports active
 * maintenance, it navigates back. Otherwise it asks the view to show the terms and starts
 * prefetching insurances.
 */
package de.torvonia.amg.registration

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.amg.repositories.management.InsuranceRepository
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

class RegistrationPresenter @Inject constructor(
    private val insuranceRepository: InsuranceRepository
) : BaseNetworkPresenter<RegistrationPresenter.RegistrationView>() {

    /**
     * Fetched from the global Koin instance on first access, which is the first start() call.
     */
    private val maintenanceService: MaintenanceWindowService by lazy {
        KoinJavaComponent.getKoin().get()
    }

    fun start() {
        if (maintenanceService.hasActiveMaintenance()) {
            errorNavigator.navigateBack()
            return
        }
        // Show terms and prefetch insurances
        view?.showTerms()
        insuranceRepository.prefetchInsurances()
    }

    interface RegistrationView : MvpViewContract {
        fun showTerms()
    }
}

/*
 * Backs the insurance selection screen. When it is initialized, it reads the root config, sorts
 * the companies by name and drops hidden ones unless progressState asks to show them. It then
 * publishes the result through a LiveData state. reloadInsuranceCompanies turns that flag on and
 * loads again, so hidden companies appear. selectInsurance stores the choice and clears accepted
 * terms when the company changes. It then updates the progress flags and continues the launch
 * flow, and an IllegalArgumentException thrown along the way goes to the error handler instead.
 */
package de.torvonia.amg.launchflow.insuranceselection

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.ConsentPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.launchflow.LaunchFlowManager
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer
import de.torvonia.amg.libraries.jalsaria.BundleManagerException
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.RootConfig.InsuranceCompany
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@HiltViewModel
class InsuranceSelectionViewModel @Inject constructor(
    private val bundleConfigRepository: BundleCustomizer,
    private val bundlePreferences: ConsentPreferences,
    private val bundleManager: InsuranceBundleManager,
    @Named("launchFlow") private val launchFlowManager: LaunchFlowManager
) : BaseViewModel() {

    data class InsuranceSelectionState(
        var insuranceCompanies: List<InsuranceCompany> = emptyList()
    )

    /**
     * Starts with an empty list, so observers see no companies until loadInsuranceCompanies
     * publishes some.
     */
    private val state = MutableLiveData(InsuranceSelectionState())
    fun getState(): LiveData<InsuranceSelectionState> = state

    /**
     * Example: companies A (hidden false) and B (hidden true) with the flag false give [A]; with
     * the flag true they give [A, B].
     */
    private fun filterHiddenInsurances(
        companies: List<InsuranceCompany>,
        showHiddenInsurances: Boolean
    ) =
        if (showHiddenInsurances) companies
        else companies.filter { !it.hidden }

    override fun onInitialized() {
        loadInsuranceCompanies()
    }

    @VisibleForTesting
    fun loadInsuranceCompanies() {
        when (val config = bundleConfigRepository.getRootConfig()) {
            // A missing root config is reported as an error, and the published state keeps its
            // previous list.
            null -> errorHandler.handleThrowable(BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG))
            else -> {
                val hiddenInsurances = filterHiddenInsurances(
                    sortByName(config.insuranceCompanies),
                    progressState.isShowHiddenInsurances
                )

                state.update {
                    insuranceCompanies = hiddenInsurances
                }

                // The check uses the unfiltered config list. So the app is recreated only when the
                // config has no companies at all, not when every company is hidden, and the empty
                // list has already been published.
                if (config.insuranceCompanies.isEmpty()) {
                    Timber.w("Missing insurance companies!")
                    recreateApp()
                }
            }
        }
    }

    fun reloadInsuranceCompanies() {
        // The flag is left set afterwards, so later loads from this view model also include hidden
        // companies.
        progressState.isShowHiddenInsurances = true
        loadInsuranceCompanies()
    }

    fun selectInsurance(insurance: InsuranceCompany) {
        try {
            when (val company = bundleManager.getInsuranceCompany()) {
                // With no current company there is nothing to compare against, so nothing is
                // cleared.
                null -> Unit
                else -> {
                    // Switching to another insurance requires accepting its terms again
                    if (insurance.name != company.name) {
                        bundlePreferences.clearAcceptedInsuranceTerms()
                        bundlePreferences.clearAcceptedDataProtection()
                    }
                }
            }
            // All preferences and progress flags are written before continueFlow is called.
            bundlePreferences.setSelectedInsuranceCompany(insurance.bundleBasename)
            // Choosing a hidden company marks the session as using a mock insurance.
            progressState.useMockInsurance = insurance.hidden
            progressState.isChangeInsurance = false
            launchFlowManager.continueFlow()
        } catch (e: IllegalArgumentException) {
            errorHandler.handleThrowable(e)
        }
    }

    @VisibleForTesting
    fun sortByName(list: List<InsuranceCompany>) =
        list.sortedBy { it.name }
}

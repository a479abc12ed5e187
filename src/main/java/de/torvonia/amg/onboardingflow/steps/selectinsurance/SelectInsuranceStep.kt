/*
 * Runs the onboarding step that asks the user to pick an insurance company, unless one is already
 * stored. It reads the companies from the root bundle, sorts them by name, shows them in
 * SelectionFragment and suspends until FragmentResultHelper resumes it with the result. A picked
 * SelectionItem is written to preferences and marks the bundles for an update. If there are no
 * companies or the result is null, it reports an error, shows a dialog and stops the flow. The
 * result listener is cleared in finally, so it is removed both after a normal result and after
 * cancellation.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import android.os.Parcelable
import androidx.core.os.bundleOf
import app.consent.ConsentPreferences
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.RootConfig
import de.torvonia.amg.libraries.jalsaria.BundleManagerException
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.hideView
import de.torvonia.amg.onboardingflow.common.resetView
import kotlinx.coroutines.suspendCancellableCoroutine
import app.preferences.AppPreferences
import timber.log.Timber

internal class SelectInsuranceStep(
    private val bundlePreferences: ConsentPreferences,
    private val bundleManager: InsuranceBundleManager,
    private val commonPreferences: AppPreferences,
    private val errorDelegate: ErrorHandler,
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {

    override suspend operator fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState,
    ): OnboardingFlowState {
        // An insurer stored earlier skips the whole step and hands back the state unchanged.
        if (bundlePreferences.hasSelectedInsuranceCompany())
            return state

        val insuranceCompanies = getInsuranceCompanies()
        // A missing root bundle (null) and a root bundle with no companies both end here.
        if (insuranceCompanies.isNullOrEmpty()) {
            errorDelegate.handleThrowable(
                BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
            )
            activity.showErrorDialog()
            return state.copy(
                continueFlow = false,
                requiresRerun = false
            )
        }

        // Each company is passed as its own id, so the chosen item can be cast back to
        // InsuranceCompany after the selection.
        val items = insuranceCompanies.map {
            SelectionItem(
                id = it,
                hidden = it.hidden,
                name = it.name,
            )
        }
        val input = SelectionFragmentInput(
            activity.getString(R.string.insurance_selection_intro),
            items,
        )

        val resultHelper = FragmentResultHelper()
        // Shows the selection unless it is already on top with the same input, then waits for its result
        val selection = try {
            // Nothing in this block resumes the continuation; it resumes only when the listener
            // registered through resultHelper receives a fragment result.
            suspendCancellableCoroutine<Parcelable?> { continuation ->
                resetView(viewModelState.composeViews)
                // The input travels in the fragment arguments under this key, and
                // SelectionFragment reads it back with getInputValue.
                val bundle = bundleOf("amg-fragment-input-value-key" to input)
                val fragment = activity.supportFragmentManager.fragments.lastOrNull()
                if (fragment !is SelectionFragment || fragment.arguments != bundle) {
                    Timber.d(null as Throwable?, "Replacing fragment by ${SelectionFragment::class.simpleName} with arguments $bundle")
                    resultHelper.registerListener(activity, continuation)
                    activity.supportFragmentManager.beginTransaction()
                        .withSlideAnimation()
                        .replace(R.id.fragment_container, SelectionFragment::class.java, bundle)
                        .commit()
                }
            }
        } finally {
            // Removes any listener still registered under this request key, also when the wait is
            // cancelled or throws.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }

        // A null result means the fragment returned no Parcelable, which is handled the same way
        // as missing companies.
        if (selection == null) {
            errorDelegate.handleThrowable(
                BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
            )
            activity.showErrorDialog()
            return state.copy(
                continueFlow = false,
                requiresRerun = false
            )
        }

        // Clears the selection screen before the flow moves on.
        hideView.removeAllFragments(activity.supportFragmentManager)

        // A result of any other Parcelable type stores nothing and does not request a bundle
        // update, but the flow still continues.
        if (selection is SelectionItem) {
            setSelectedInsuranceCompany(selection.id as RootConfig.InsuranceCompany)
        }

        // A stored insurer needs its bundle: the changed state reruns the flow from the bundle
        // update, which loads it.
        return state.copy(
            continueFlow = true,
            bundlesUpdateRequired = state.bundlesUpdateRequired || selection is SelectionItem
        )
    }

    /**
     * Returns null when there is no root bundle; otherwise it returns a copy of the company list
     * sorted by name.
     */
    private fun getInsuranceCompanies(): List<RootConfig.InsuranceCompany>? {
        return bundleManager.getRootBundle()
            ?.insuranceCompanies
            ?.sortedWith(CompanyNameComparator())
    }

    private fun setSelectedInsuranceCompany(insuranceCompany: RootConfig.InsuranceCompany) {
        // The bundle basename is stored, not the display name, and later steps use it to find the
        // bundle to load.
        bundlePreferences.setSelectedInsuranceCompany(insuranceCompany.bundleBasename)
        // Hidden companies turn on the mock insurance flag, and the change-insurance flag is reset
        // after a pick.
        commonPreferences.useMockInsurance = insuranceCompany.hidden
        commonPreferences.isChangeInsurance = false
    }

}

/*
 * Drives the bundle information screen. It reads the landing-page URL from the insurance config to
 * open the terms or to flag them as missing, forwards network changes to the view, and moves the
 * activation flow on to DEVICE_ACTIVATION.
 */
package de.torvonia.amg.activationflow.deviceactivation

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import javax.inject.Inject

class BundleInfoPresenter @Inject constructor(
    private val activationFlowManager: ActivationFlowManager,
    private val bundleManager: InsuranceBundleManager
) : BaseNetworkPresenter<BundleInfoPresenter.BundleInfoView>() {

    fun startLoading() {
        // sessionRepository is inherited from the base presenter.
        sessionRepository.setLoading(true)
    }

    fun startDeviceActivation() = activationFlowManager.goToStep(
        ActivationFlowManager.ActivationFlowStep.DEVICE_ACTIVATION
    )

    fun openTermsAndConditions() {
        // A null config or a null URL shows nothing. An empty string is still passed to the view.
        bundleManager.getInsuranceConfig()?.urlLandingPage?.let {
            view?.showTermsAndConditions(it)
        }
    }

    fun checkTermsAvailability() {
        // A null config, a null URL and an empty URL all set missing to true.
        view?.setTermsUrlMissing(
            bundleManager.getInsuranceConfig()?.urlLandingPage.isNullOrEmpty()
        )
    }

    override fun onNetworkAvailabilityChanged(connected: Boolean) {
        view?.setNetworkAvailable(connected)
    }

    interface BundleInfoView : MvpViewContract {
        fun setNetworkAvailable(networkAvailable: Boolean)
        fun showTermsAndConditions(url: String)
        fun setTermsUrlMissing(missing: Boolean)
    }
}

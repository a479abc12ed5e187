/*
 * Holds the acceptance state of the terms step and decides whether the view may continue. The
 * checkbox and the network-availability hook each update one flag and then recompute the send
 * button. start loads the terms and privacy URLs for the view, pushes the initial state and then
 * begins network observation.
 */
package de.torvonia.amg.registration.flow.terms

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.registration.BundleAwarePresenter
import de.torvonia.amg.registration.R
import de.torvonia.common.core.android.Message
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import ui.message.ErrorNotice

class TermsAndConditionsPresenter @Inject constructor() :
    BundleAwarePresenter<TermsAndConditionsPresenter.TermsAndConditionsView>() {

    interface TermsAndConditionsView : MvpViewContract {
        fun setSendButtonEnabled(enabled: Boolean, reason: ErrorNotice)
        fun showTermsLinks(privacyProtection: String, termsAndConditions: String)
        fun close()
        fun openInsuranceScreen()
    }

    @VisibleForTesting
    var termsAccepted = false

    /**
     * Set from network availability, not from user input. It starts true so the first state
     * depends only on the checkbox.
     */
    @VisibleForTesting
    var privacyAccepted = true

    private fun updateSendState() {
        // Terms are checked first, so with the box unchecked and no network the reason is still
        // the terms message. Terms true and network false gives a disabled button with
        // OfflineError. Both true gives an enabled button with UnknownError as the reason.
        val reason = when {
            !termsAccepted -> ErrorNotice.CustomError(Message.Id(R.string.accessibility_reason_terms))
            !privacyAccepted -> ErrorNotice.OfflineError
            else -> ErrorNotice.UnknownError
        }

        view?.setSendButtonEnabled(termsAccepted && privacyAccepted, reason)
    }

    private fun loadTermsAndConditionsUrls() {
        // zipWith waits for both URLs and fails if either one fails. The pair holds terms first
        // and privacy second, and onSuccess swaps them into the named arguments.
        bundleManager.loadTermsAndConditionsUrl()
            .zipWith(bundleManager.loadPrivacyProtectionUrl()) { termsUrl: String, privacyUrl: String -> Pair(termsUrl, privacyUrl) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeWith(object : DisposableSingleObserver<Pair<String, String>>() {
                override fun onSuccess(data: Pair<String, String>) {
                    view?.showTermsLinks(privacyProtection = data.second, termsAndConditions = data.first)
                }

                override fun onError(e: Throwable) {
                    AppLogger.e(e, "Unable to load Urls")
                    // A failure is logged, and the view still gets showTermsLinks, with empty
                    // strings for both.
                    view?.showTermsLinks("", "")
                }
            })
            .addTo(compositeDisposable)
    }

    fun onTermsCheckedChanged(checked: Boolean) {
        termsAccepted = checked
        updateSendState()
    }

    override fun onNetworkAvailabilityChanged(hasOnlineNetwork: Boolean) {
        privacyAccepted = hasOnlineNetwork
        updateSendState()
    }

    fun start() {
        loadTermsAndConditionsUrls()
        updateSendState()
        observeNetworkStatusLegacy()
    }

    fun onSendClicked() {
        view?.openInsuranceScreen()
    }

    fun onBackClicked() {
        errorNavigator.navigateToLogin()
        view?.close()
    }
}

/*
 * Turns view events and result-screen outcomes into step changes on the named LaunchFlowManager,
 * which drives the launch flow. Only dismissal, insurance selection and the default screen are
 * sent back to the view. Those view calls are null-safe, so they do nothing while no view is
 * attached.
 */
package de.torvonia.amg.launchflow

import app.auth.UserAuthState
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject
import javax.inject.Named
import app.registration.views.errorConfig
import app.registration.views.successConfig
import timber.log.Timber

@dagger.hilt.android.scopes.ActivityRetainedScoped
class LaunchFlowPresenter @Inject constructor(
        @Named("launchFlow") private val launchFlowManager: LaunchFlowManager
) : BaseNetworkPresenter<LaunchFlowPresenter.LaunchFlowView>() {

    fun dismissFlow() = view?.dismissFlow()

    /**
     * Restarting is done by locking the app through the manager, not by choosing a step here.
     */
    fun restartFlow() {
        launchFlowManager.lockApp()
    }

    fun showLogin() {
        launchFlowManager.goToStep(LaunchFlowManager.LaunchFlowStep.LOGIN)
    }

    fun showAppStart() {
        launchFlowManager.continueFlow()
    }

    fun showDefaultScreen() {
        // Passes no step, so the manager's default step is used.
        launchFlowManager.goToStep()
    }

    fun onResultScreenClosed(resultId: Int) {
        // Closing either the success or the error screen resumes the flow; any other id is only
        // logged.
        if (resultId == successConfig.resultId ||
                resultId == errorConfig.resultId
        ) {
            launchFlowManager.continueFlow()
        } else Timber.w("Unhandled onResultScreenClosed=$resultId")
    }

    /**
     * Unlike closing, submitting resumes the flow only on success; the error screen opens an
     * external page instead.
     */
    fun onResultScreenSubmitted(resultId: Int) {
        if (resultId == successConfig.resultId) {
            launchFlowManager.continueFlow()
        } else if (resultId == errorConfig.resultId) {
            errorNavigator.openUrl("https://www.insurer.example/kp/uni/portal/")
        } else Timber.w("Unhandled onResultScreenSubmitted=$resultId")
    }

    fun onInsuranceSelected(result: Navigator.RegistrationConfirmation?) {
        // For example, with isChangeInsurance true the flow restarts at INSURANCE_SELECTION,
        // otherwise at APP_START.
        val nextStep = if (router.isChangeInsurance) LaunchFlowManager.LaunchFlowStep.INSURANCE_SELECTION
        else LaunchFlowManager.LaunchFlowStep.APP_START

        // Without a result an already authenticated user goes straight to the default screen
        when {
            result == null && userAuthService.state >= UserAuthState.Basic -> view?.showDefaultScreen()
            else -> {
                launchFlowManager.start(nextStep, result)
                // Runs only when the default screen was not shown, so a null result here logs out
                // a user below Basic.
                if (result == null) userAuthService.logoutUser().onErrorComplete().subscribe()
            }
        }
    }

    fun showInsuranceSelection() = view?.showInsuranceSelection()

    /**
     * The attached view implements these callbacks.
     */
    interface LaunchFlowView : MvpViewContract {
        fun dismissFlow()
        fun showInsuranceSelection()
        fun showDefaultScreen()
        fun close()
    }
}

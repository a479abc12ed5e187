/*
 * Forwards activation-screen events to ActivationFlowManager, LaunchFlowManager and
 * ActivationFlowNavigator. Logout and an Unknown auth state end the flow at INSURANCE_SELECTION,
 * while unlock and retry end it with UNLOCK. The userAuthService, schedulerProvider,
 * errorNavigator and compositeDisposable it uses are not declared here and come from the base
 * presenter. Logout and auth-state subscriptions are collected in compositeDisposable until detach
 * clears them together with the launch and activation managers' subscriptions.
 */
package de.torvonia.amg.activationflow

import androidx.annotation.VisibleForTesting
import app.auth.UserAuthState
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.launchflow.LaunchFlowManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import org.koin.java.KoinJavaComponent
import testing.OpenForTesting
import timber.log.Timber

@OpenForTesting
class ActivationPresenter @Inject constructor(
    private val activationFlowManager: ActivationFlowManager,
    private val activationFlowNavigator: ActivationFlowNavigator,
    @Named("activationFlow")
    private val launchFlowManager: LaunchFlowManager
) : BaseNetworkPresenter<ActivationPresenter.ActivationView>() {

    interface ActivationView : MvpViewContract {
        override fun showLoading()
    }

    /**
     * Resolved from Koin on first use, not through the constructor, so the lookup happens on the
     * first call to unlockApp, onStartSessionAfterLock or onHelpClicked.
     */
    private val loadingNavigator: LoadingNavigator by lazy {
        KoinJavaComponent.getKoin().get<LoadingNavigator>()
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container
     * usable, so a later logoutUser or observeAuthState can add new ones.
     */
    fun clearSubscriptions() = compositeDisposable.clear()

    @VisibleForTesting
    fun dispatchStep() {
        activationFlowManager.dispatchStep()
    }

    fun advanceStep() = activationFlowManager.advanceStep()

    fun goToStep(activationFlowStep: ActivationFlowManager.ActivationFlowStep) {
        activationFlowManager.goToStep(activationFlowStep)
    }

    fun loadInitialData() = activationFlowManager.loadInitialData()

    /**
     * Hides the loading indicator that onStartSessionAfterLock turned on before finishing with
     * UNLOCK.
     */
    fun unlockApp() {
        loadingNavigator.setLoading(false)
        activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
    }

    /**
     * Teardown runs in this order: base detach, the launch flow's compositeDisposable, the manager's
     * subscriptions, then this presenter's own. After it, no pending logout or auth-state result
     * can call finishFlow.
     */
    override fun detach() {
        super.detach()
        launchFlowManager.clearDisposables()
        activationFlowManager.disposeSubscriptions()

        //clear outer subscriptions
        clearSubscriptions()
    }

    /**
     * A failed logout is only logged and still finishes at INSURANCE_SELECTION, so the user leaves
     * the flow either way. The work runs on the io scheduler, and finishFlow is called on main.
     */
    fun logoutUser() {
        userAuthService
            .logoutUser()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Forced logout failed!")
                    activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.INSURANCE_SELECTION)
                },
                onComplete = {
                    activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.INSURANCE_SELECTION)
                }
            ).addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun observeAuthState() {
        // Only Unknown states pass the filter. An Unknown that arrives during
        // REQUEST_DEVICE_ACTIVATION_CODE, DEVICE_ACTIVATION or CHECK_STATUS is ignored, and any
        // other step finishes the flow. For example, Unknown at CHECK_PERMISSION navigates to
        // INSURANCE_SELECTION.
        userAuthService.stateObservable
            .filter { authState -> authState == UserAuthState.Unknown }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy {
                val appState = activationFlowManager.activationFlowStep
                if (appState != ActivationFlowManager.ActivationFlowStep.REQUEST_DEVICE_ACTIVATION_CODE &&
                    appState != ActivationFlowManager.ActivationFlowStep.DEVICE_ACTIVATION &&
                    appState != ActivationFlowManager.ActivationFlowStep.CHECK_STATUS
                ) {
                    activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.INSURANCE_SELECTION)
                }
            }.addTo(compositeDisposable)
    }

    fun lockApp() {
        launchFlowManager.lockApp()
    }

    fun onStartSessionAfterLock() {
        loadingNavigator.setLoading(true)
        activationFlowNavigator.startSession()
    }

    fun onUnlockClicked() {
        activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
    }

    fun onUnlockClickedAgain() {
        activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
    }

    fun onHelpClicked() {
        loadingNavigator.setLoading(false)
        errorNavigator.openUrl("https://www.insurer.example/kp/uni/portal/")
    }

    fun onRetryClicked() {
        activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
    }

    fun onLogoutClicked() {
        // Unlike onLogoutRequested and onLogoutConfirmed, this does not log out here but hands the
        // logout to the navigator.
        activationFlowNavigator.logout()
    }

    fun onLogoutRequested() {
        logoutUser()
    }

    fun onLogoutConfirmed() {
        logoutUser()
    }

    fun onDismissRequested() {
        // Does nothing while no view is attached.
        view?.showLoading()
    }

    fun onRetryRequested() {
        dispatchStep()
    }

    fun onLaunchRequested() {
        launchFlowManager.start()
    }

    fun onPermissionCheck() {
        val currentStep = activationFlowManager.activationFlowStep
        val checkPermissionOrdinal = ActivationFlowManager.ActivationFlowStep.CHECK_PERMISSION

        // go back to the permission check if the flow is already past it
        if (currentStep > checkPermissionOrdinal && activationFlowNavigator.shouldActivate()) {
            activationFlowManager.goToStep(checkPermissionOrdinal)
        }
    }

    fun onResumeAfterCheck() {
        // The auth observer is subscribed before the step is dispatched. Each call adds another
        // subscription to compositeDisposable, which stays until detach or clearSubscriptions.
        observeAuthState()
        activationFlowManager.dispatchStep()
    }

    fun onRetryAfterCheck() {
        dispatchStep()
    }
}

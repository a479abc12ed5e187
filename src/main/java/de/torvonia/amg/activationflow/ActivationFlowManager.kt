package de.torvonia.amg.activationflow

import app.consent.ConsentPreferences
import app.selrira.error.SelriraService
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.launchflow.AppLaunchFlowNavigator
import de.torvonia.amg.launchflow.LaunchFlowManager
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.repositories.selfservice.PostLoginStatusRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.domain.navigation.NavigationHandler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent

/**
 * Runs the activation flow step by step: it holds the current [ActivationFlowStep], shows the
 * screen of that step through the [ActivationFlowNavigator] and ends the flow at the unlock screen,
 * the insurance selection or, once nothing is left to activate, the dashboard. The parameter
 * order follows ActivationFlowInteractor_Factory.
 */
class ActivationFlowManager(
    private val completableProvider: CompletableProvider,
    private val activationFlowNavigator: ActivationFlowNavigator,
    private val launchFlowManager: LaunchFlowManager,
    private val errorHandler: ErrorHandler,
    private val navigator: Navigator,
    private val schedulerProvider: SchedulerProvider,
    private val navigationHandler: NavigationHandler,
    private val insuranceBundleManager: InsuranceBundleManager,
    private val consentPreferences: ConsentPreferences,
    private val launchFlowNavigator: AppLaunchFlowNavigator,
    private val networkStatusApi: NetworkStatusApi,
    private val moduleDescriptor: ModuleDescriptor,
) {

    /**
     * The steps in flow order; callers compare steps by this order ("past CHECK_PERMISSION").
     */
    enum class ActivationFlowStep {
        NOT_STARTED,
        CHECK_PERMISSION,
        CHECK_STATUS,
        REQUEST_DEVICE_ACTIVATION_CODE,
        DEVICE_ACTIVATION,
        SECURITY_QUESTION;

        /** The step after this one; null after the last. */
        val nextStep: ActivationFlowStep?
            get() = entries.getOrNull(ordinal + 1)
    }

    /** Where the flow leads once it ends. */
    enum class NavigationTarget {
        UNLOCK,
        INSURANCE_SELECTION,
        DASHBOARD,
    }

    var activationFlowStep: ActivationFlowStep = ActivationFlowStep.NOT_STARTED
        private set

    private var disposables = CompositeDisposable()

    // Resolved from Koin on first use, as the navigator resolves the session; checkStatus reads them,
    // finishFlow the session's state.
    private val userAuth by lazy { KoinJavaComponent.getKoin().get<AuthSession>() }
    private val statusRepository by lazy { KoinJavaComponent.getKoin().get<PostLoginStatusRepository>() }
    private val selriraService by lazy { KoinJavaComponent.getKoin().get<SelriraService>() }

    /** Sets the step without showing it; the next [dispatchStep] shows it. */
    fun setActivationFlowStep(step: ActivationFlowStep) {
        activationFlowStep = step
    }

    fun goToStep(step: ActivationFlowStep) {
        activationFlowStep = step
        dispatchStep()
    }

    /**
     * Moves to the next step; after the last one the status is checked again, as after the device
     * activation, and the flow ends on the dashboard once it asks for nothing more.
     */
    fun advanceStep() {
        activationFlowStep.nextStep?.let(::goToStep) ?: goToStep(ActivationFlowStep.CHECK_STATUS)
    }

    /** The phone permission is settled: the flow moves on from the permission step. */
    fun initSelrira() = advanceStep()

    /** A failure the flow can't go on from (the phone permission's): the error handler shows it. */
    fun onFatalError(throwable: Throwable) {
        errorHandler.handleThrowable(throwable)
    }

    /** Shows the screen of the current step; a step with nothing to show moves on by itself. */
    fun dispatchStep() {
        when (activationFlowStep) {
            ActivationFlowStep.NOT_STARTED -> advanceStep()
            ActivationFlowStep.CHECK_PERMISSION ->
                if (activationFlowNavigator.shouldActivate()) {
                    activationFlowNavigator.navigateToPhonePermission()
                } else {
                    advanceStep()
                }
            ActivationFlowStep.CHECK_STATUS -> checkStatus()
            ActivationFlowStep.REQUEST_DEVICE_ACTIVATION_CODE -> activationFlowNavigator.navigateToDevicePermission()
            ActivationFlowStep.DEVICE_ACTIVATION -> activationFlowNavigator.navigateToDeviceActivation()
            ActivationFlowStep.SECURITY_QUESTION -> activationFlowNavigator.navigateToSecurityQuestion()
        }
    }

    /**
     * Fetches the user's status (StatusSet) and shows the step it calls for: the user code sent by
     * letter while a registration TAN is open, the identification while the second factor is not
     * active, the device code (requested, or to enter) while this device is not activated for the
     * user, the security question while none is set; otherwise the initial data is loaded. A
     * failure goes to the error handler, whose retry checks again.
     */
    fun checkStatus() {
        val user = requireNotNull(userAuth.user)
        statusRepository.fetchStatus(user)
            .flatMap { status ->
                // The SDK's session starts (as the onboarding's InitializeSelriraStep starts it) before
                // it is asked whether the user needs an activation on this device (isRegistered).
                selriraService.deactivateDevice()
                    .andThen(Single.fromCallable { status to selriraService.isRegistered(user.asString()) })
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { (status, activationRequired) ->
                    when {
                        status.hasRegtan -> activationFlowNavigator.navigateToUserRegistration()
                        !status.ogsActive -> activationFlowNavigator.navigateToVideoIdent()
                        activationRequired -> goToStep(
                            if (status.hasDeviceCode) ActivationFlowStep.DEVICE_ACTIVATION
                            else ActivationFlowStep.REQUEST_DEVICE_ACTIVATION_CODE
                        )
                        !status.hasSecurityQuestion -> goToStep(ActivationFlowStep.SECURITY_QUESTION)
                        else -> loadInitialData()
                    }
                },
                onError = { errorHandler.handleThrowable(it, onRetry = ::checkStatus) },
            )
            .addTo(disposables)
    }

    /**
     * Loads the user's initial data. On success the flow ends at the dashboard; a failure goes
     * to the error handler, whose retry loads again.
     */
    fun loadInitialData() {
        completableProvider.completable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onComplete = { finishFlow(NavigationTarget.DASHBOARD) },
                onError = { errorHandler.handleThrowable(it, onRetry = ::loadInitialData) },
            )
            .addTo(disposables)
    }

    /**
     * Ends the flow: the activation screen closes and the unlock screen, the insurance selection
     * or the dashboard follows. At the dashboard the second factor is through: a destination that
     * waited for it (a tapped push, a link) is reached instead. The step starts over for the next run.
     */
    fun finishFlow(target: NavigationTarget) {
        activationFlowStep = ActivationFlowStep.NOT_STARTED
        activationFlowNavigator.finishFlow()
        when (target) {
            NavigationTarget.UNLOCK -> navigator.navigateToAppUnlockScreen()
            NavigationTarget.INSURANCE_SELECTION -> launchFlowNavigator.navigateToInsuranceSelection()
            NavigationTarget.DASHBOARD ->
                if (navigationHandler.isNavigable()) navigationHandler.setMinAuthState(userAuth.state)
                else activationFlowNavigator.closeMainFlow()
        }
    }

    /** A disposed CompositeDisposable disposes anything added later, so a new one takes its place. */
    fun disposeSubscriptions() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }
}

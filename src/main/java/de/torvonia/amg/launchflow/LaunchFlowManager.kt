/*
 * Runs the app launch as a fixed sequence of steps, from bundle loading through version and terms
 * checks, registration confirmation and insurance selection to login. goToStep records the current
 * step and dispatches to its handler; a handler that succeeds calls continueFlow, which moves to
 * the enum's next step. A step that needs the user calls flowNavigator.onStop and shows a screen
 * or dialog, and the flow resumes only when goToStep or continueFlow is called again. All
 * subscriptions share one CompositeDisposable, which resetFlow disposes and start replaces.
 */
package de.torvonia.amg.launchflow

import androidx.annotation.VisibleForTesting
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.launchflow.LaunchFlowManager.LaunchFlowStep.*
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.RepositoryCache
import de.torvonia.amg.repositories.management.RegistrationConfirmationRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent
import app.registration.views.errorConfig as ErrorConfig
import app.registration.views.successConfig as SuccessConfig
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions", "LongParameterList")
class LaunchFlowManager constructor(
    private val bundlePreferences: ConsentPreferences,
    private val isAppUpdateNecessary: AppVersionChecker,
    private val bundleManager: InsuranceBundleManager,
    private val networkStatusManager: NetworkStatusApi,
    private val flowNavigator: LaunchFlowNavigator,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider,
    private val mainNavigator: Navigator,
    private val repository: RegistrationConfirmationRepository,
    private val subdomainToRegionIdMapper: RegionResolver
) {
    /**
     * Set by start and cleared by resetFlow. While it is set, REGISTRATION_CONFIRMATION sends a
     * confirmation, and a guest who reaches LOGIN is sent to the login screen.
     */
    private var pendingRegistration: Navigator.RegistrationConfirmation? = null
    private fun confirmRegistration() {
        // With no pending registration the step is skipped through continueFlow(), which also
        // calls onBackPressed. A null subdomain, or one with no region id, shows the error result
        // screen without sending a request. Neither result screen moves the flow on from here.
        pendingRegistration?.let { registrationConfirmation ->
            registrationConfirmation.ogsSubdomain
                ?.let { subdomainToRegionIdMapper.findRegionId(it) }
                ?.let { regionId ->
                    repository.confirmRegistration(
                        regionId,
                        registrationConfirmation.code
                    )
                        .observeOn(schedulerProvider.main())
                        .subscribeBy(
                            onError = {
                                flowNavigator.showResultScreen(ErrorConfig)
                                AppLogger.e(it, it.message ?: "")
                            },
                            onComplete = {
                                flowNavigator.showResultScreen(SuccessConfig)
                            }
                        )
                        .addTo(compositeDisposable)
                }
                ?: run {
                    flowNavigator.showResultScreen(ErrorConfig)
                }
        } ?: continueFlow()
    }

    /**
     * Decides which loader checkTerms uses, which accepted list it reads from preferences, and
     * which key is passed to showTermsAndConditions.
     */
    sealed class TermsType {
        object UserTerms : TermsType()
        object PrivacyPolicyTerms : TermsType()
    }

    /**
     * The declaration order is the flow order, because nextStep takes the following ordinal. A new
     * step must be placed where it is meant to run.
     */
    enum class LaunchFlowStep {
        APP_START,

        BUNDLES_UPDATE,

        APP_VERSION_CHECK,

        ROOT_PRIVACY_POLICY,

        ROOT_TERMS,

        REGISTRATION_CONFIRMATION,

        INSURANCE_SELECTION,

        INSURANCE_BUNDLE_UPDATE,

        LOGIN;

        val nextStep: LaunchFlowStep?
            get() {
                // For example, ROOT_TERMS is followed by REGISTRATION_CONFIRMATION, while LOGIN,
                // the last step, yields null and a warning.
                return if (this != LOGIN) {
                    values()[this.ordinal + 1]
                } else {
                    AppLogger.w("There is no next step after step '$name'.")
                    null
                }
            }
    }

    /**
     * Resolved from Koin on first use, in handleLogin or lockApp.
     */
    private val userAuthService: AuthSession by lazy {
        KoinJavaComponent.getKoin().get<AuthSession>()
    }

    /**
     * A disposed CompositeDisposable at once disposes anything added to it, so start replaces it
     * after resetFlow.
     */
    private var compositeDisposable = CompositeDisposable()
    private var currentStep: LaunchFlowStep = APP_START
    /**
     * Kept from start so that checkInsuranceSelection can tell whether the flow began at insurance
     * selection.
     */
    private var startStep: LaunchFlowStep = APP_START

    /**
     * Drops the pending registration, calls flowNavigator.onStart and disposes every running
     * subscription.
     */
    private fun resetFlow() {
        pendingRegistration = null
        cancelFlow()
        clearDisposables()
    }

    /**
     * Passes only if both lists have the same length and each bundle term's type is among the
     * accepted terms with an equal version. Example: bundle [A v2, B v1] with accepted [A v2, B
     * v1] passes; accepted [A v1, B v1] fails on A's version; accepted [A v2] fails on length.
     */
    private fun areAllTermsAccepted(
        acceptedTerms: List<BundleConfig.TermsAndConditions>,
        bundleTerms: List<BundleConfig.TermsAndConditions>
    ): Boolean {
        @Suppress("ComplexCondition")
        if (acceptedTerms.isEmpty() || acceptedTerms.size != bundleTerms.size) {
            return false
        }

        for ((_, type, version) in bundleTerms) {
            var isTypePresent = false

            // Every accepted entry of the type is compared, so a duplicate type that carries
            // another version also fails.
            for ((_, acceptedType, acceptedVersion) in acceptedTerms) {
                if (type == acceptedType) {
                    isTypePresent = true

                    if (version != acceptedVersion) return false
                }
            }

            if (!isTypePresent) return false
        }
        return true
    }

    /**
     * Callers override only the handlers that differ from these default dialogs, as updateBundles
     * does with onRepeat.
     */
    private fun showError(
        e: Throwable,
        onMessage: (Message, String) -> Unit = { message, _ ->
            flowNavigator.showErrorDialog(message)
        },
        onRetry: () -> Unit = {
            flowNavigator.showUnsupportedAppVersionDialog(DialogConstants.RESULT_CODE_UNSUPPORTED_APP_VERSION)
        },
        onRepeat: (() -> Boolean)? = null,
        onInternalError: () -> Unit = {
            flowNavigator.showErrorDialog(
                Message.Id(R.string.internal_error),
                buttonNeutralText = R.string.contact_support
            )
        },
        onNoConnection: () -> Unit = {
            flowNavigator.showNoConnectionDialog()
        }
    ) {
        errorHandler.handleThrowable(
            throwable = e,
            onMessage = onMessage,
            onTimeout = onRetry,
            canHandle = onRepeat,
            onRetry = onInternalError,
            onDismiss = onNoConnection,
            showDialog = true
        )
    }

    /**
     * Passing terms continue the flow without onBackPressed. Otherwise the flow stops and the
     * terms screen for the type opens under its key.
     */
    private fun showTerms(termsType: TermsType, acceptedOrNotChanged: Boolean) {
        if (acceptedOrNotChanged) {
            continueFlow(false)
        } else {
            flowNavigator.onStop()
            AppLogger.i(
                "Insurance terms and conditions have NOT been accepted yet or Insurance Terms changed. " +
                    "Showing them now..."
            )
            when (termsType) {
                TermsType.UserTerms -> flowNavigator.showTermsAndConditions(
                    "ROOT_TERMS_AND_CONDITIONS"
                )
                TermsType.PrivacyPolicyTerms -> flowNavigator.showTermsAndConditions(
                    "ROOT_PRIVACY_POLICY"
                )
            }
        }
    }

    private fun checkAppVersion() {
        try {
            if (isAppUpdateNecessary.isAppVersionSupported(bundleManager.rootBundleName)) {
                flowNavigator.onStop()
                flowNavigator.showAppUpdateRequiredDialog()
            } else {
                continueFlow(false)
            }
        } catch (e: Throwable) {
            // An exception from the checker stops the flow and goes through the default error
            // dialogs instead of propagating.
            flowNavigator.onStop()
            showError(e)
        }
    }

    fun cancelFlow() {
        flowNavigator.onStart()
    }

    fun clearDisposables() {
        compositeDisposable.dispose()
    }

    /**
     * With no argument it reruns the current step. Handlers that finish on their own continue with
     * goBack false, so they don't call onBackPressed.
     */
    fun goToStep(launchFlowStep: LaunchFlowStep = currentStep, goBack: Boolean = true) {
        if (goBack) flowNavigator.onBackPressed()
        currentStep = launchFlowStep
        when (launchFlowStep) {
            APP_START -> continueFlow()
            BUNDLES_UPDATE -> updateBundles()
            APP_VERSION_CHECK -> checkAppVersion()
            ROOT_PRIVACY_POLICY -> checkTerms(TermsType.PrivacyPolicyTerms)
            ROOT_TERMS -> checkTerms(TermsType.UserTerms)
            REGISTRATION_CONFIRMATION -> confirmRegistration()
            INSURANCE_SELECTION -> checkInsuranceSelection()
            INSURANCE_BUNDLE_UPDATE -> updateInsuranceBundle()
            LOGIN -> handleLogin()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleLogin() {
        // A guest with no pending registration gets no navigation here. A user who is not a guest
        // gets the main screen only through an AppLaunchFlowNavigator, yet the flow is reset in
        // either case.
        val guest = userAuthService.state == UserAuthState.Guest
        val hasPendingRegistration = pendingRegistration != null
        if (guest && hasPendingRegistration) {
            mainNavigator.navigateToLogin()
            resetFlow()
        } else if (!guest) {
            (flowNavigator as? AppLaunchFlowNavigator)?.showMainScreen()
            resetFlow()
        }
    }

    /**
     * There is no step after LOGIN, so handleLogin runs directly.
     */
    fun continueFlow(goBack: Boolean = true) {
        currentStep.nextStep?.let {
            goToStep(it, goBack)
        } ?: run {
            handleLogin()
        }
    }

    /**
     * Because of onErrorComplete, a failed lock still runs the block, so the privacy screen opens
     * either way.
     */
    fun lockApp() {
        userAuthService.lockApp()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .onErrorComplete()
            .subscribe {
                flowNavigator.onStop()
                mainNavigator.navigateToPrivacy()
                cancelFlow()
            }
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun checkInsuranceSelection() {
        // A flow that started here first clears the stored choice, so the selection screen is
        // shown. A stored choice goes on to the insurance bundle update, with onBackPressed.
        if (startStep == LaunchFlowStep.INSURANCE_SELECTION) {
            bundlePreferences.clearSelectedInsuranceCompany()
        }
        if (bundlePreferences.hasSelectedInsuranceCompany()) {
            goToStep(LaunchFlowStep.INSURANCE_BUNDLE_UPDATE)
        } else {
            flowNavigator.onStop()
            AppLogger.i(
                "Insurance has not been selected yet. Showing selection screen now..."
            )
            (flowNavigator as? AppLaunchFlowNavigator)?.navigateToInsuranceSelection() ?: run {
                AppLogger.w("Can't show insurance selection, it isn't a LaunchFlowNavigator.")
            }
        }
    }

    @VisibleForTesting
    fun checkTerms(termsType: TermsType) {
        bundleManager
            .run {
                when (termsType) {
                    TermsType.PrivacyPolicyTerms -> loadRootTermsAndConditions()
                    TermsType.UserTerms -> getRootTermsAndConditionsStream()
                }
            }
            .map {
                // When every term is hidden in onboarding, the check passes without reading
                // preferences. An empty list also passes, since all() is true for it.
                if (it.all { it.hiddenInOnboarding == 1 }) {
                    true
                } else {
                    val acceptedTerms =
                        when (termsType) {
                            TermsType.PrivacyPolicyTerms -> bundlePreferences.getRootPrivacyPolicy()
                            TermsType.UserTerms -> bundlePreferences.getAcceptedRootTerms()
                        }

                    areAllTermsAccepted(acceptedTerms, it)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    flowNavigator.onStop()
                    showError(it)
                },
                onSuccess = {
                    showTerms(termsType, it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Starting at INSURANCE_SELECTION also clears RepositoryCache. The first goToStep uses goBack
     * true, so onBackPressed is called before the first step runs.
     */
    fun start(
        startAtStep: LaunchFlowStep = APP_START,
        registration: Navigator.RegistrationConfirmation? = null
    ) {
        startStep = startAtStep
        pendingRegistration = registration
        if (startAtStep == LaunchFlowStep.INSURANCE_SELECTION) {
            RepositoryCache.clearAll()
        }
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        goToStep(startAtStep)
    }

    @VisibleForTesting
    fun updateBundles() {
        if (networkStatusManager.isOnline) {
            // The merged Completable completes only after both parts do. On the app launch
            // navigator the splash therefore lasts at least SPLASH_DELAY_MILLIS (1000 ms) even
            // when the bundles load sooner, and an error in either part reaches onError.
            Completable.mergeArray(
                if (flowNavigator is AppLaunchFlowNavigator) {
                    // Minimum delay only when running on the app launch navigator
                    Observable.timer(
                        SPLASH_DELAY_MILLIS.toLong(),
                        TimeUnit.MILLISECONDS,
                        schedulerProvider.computation()
                    )
                    .ignoreElements()
                } else {
                    Completable.complete()
                },
                bundleManager.loadBundles()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    flowNavigator.onStop()
                    showError(it, onRepeat = {
                        flowNavigator.showErrorMessageWithRepeat()
                        true
                    })
                },
                onComplete = {
                    continueFlow(false)
                }
            )
            .addTo(compositeDisposable)
        } else {
            // When offline, nothing loads and the flow stays at this step; only the no-connection
            // dialog is shown, as in updateInsuranceBundle.
            flowNavigator.showNoConnectionDialog()
        }
    }

    @VisibleForTesting
    fun updateInsuranceBundle() {
        if (networkStatusManager.isOnline) {
            bundleManager.loadInsuranceBundle()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                    onError = {
                        flowNavigator.onStop()
                        showError(it)
                    },
                    onComplete = {
                        AppLogger.d("Insurance bundle update finished successfully.")
                        continueFlow(false)
                    }
                )
                .addTo(compositeDisposable)
        } else {
            flowNavigator.showNoConnectionDialog()
        }
    }

    companion object {
        const val SPLASH_DELAY_MILLIS = 1000
    }
}

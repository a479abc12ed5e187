/*
 * Runs the splash screen as a chain of steps held in currentStep, driven by goToStep and
 * advanceStep. onInitialized first records the deep link's last path segment, then tries three
 * early exits in a fixed order, and only if none applies does it restart the chain at START. Steps
 * that need the user, such as the crash dialogs, the animation and endpoint selection, send an
 * event to the view and stop there. The chain moves on only when a public callback or a dialog
 * button calls advanceStep, either directly or through runInBackground.
 */
package de.torvonia.amg.splash

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import app.config3.AppConfig
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.PushNotificationDialogHandler
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.domain.navigation.DeepLinkResolver
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class SplashViewModel(
    private val environment: AppConfig,
    private val deepLinkDispatcher: DeepLinkResolver,
    private val environmentEndpointLoader: EndpointSelection,
    private val deepLinkProcessManager: PushNotificationDialogHandler,
    private val intent: Intent,
    private val isTaskRoot: Boolean
) : BaseViewModel() {

    /**
     * These three dependencies are looked up from Koin on first use, not when the view model is
     * built.
     */
    private val sessionStore by lazy { KoinJavaComponent.getKoin().get<LoadingNavigator>() }
    private val appSettings by lazy { KoinJavaComponent.getKoin().get<UserSession>() }
    private val crashReporter by lazy { KoinJavaComponent.getKoin().get<AnalyticsTracker>() }


    val isAnimationPlayingState = MutableLiveData<Boolean>(false)
    val navigationEvents = ViewBroadcaster<SplashView>()
    /**
     * The order matters because each handler returns true once it has dismissed the view or shown
     * a dialog. Any later check, and the step chain itself, then never runs.
     */
    override fun onInitialized() {
        processDeepLink()
        if (handleExistingTaskDeepLink(isTaskRoot)) return
        if (handleUnsupportedDeepLink()) return
        if (handleNonTaskRootStart(isTaskRoot)) return
        restartFlow()
    }

    /**
     * This is the step that advanceStep moves on from. goToStep sets it before running a step's
     * handler, so a callback that arrives later resumes from the right place.
     */
    @VisibleForTesting
    var currentStep = SplashStep.START
    /**
     * Runs the block on the io scheduler and calls advanceStep on the main scheduler once it
     * completes. The subscription is added to disposables.
     */
    private fun runInBackground(block: () -> Unit) {
        Completable
            .fromAction { block() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(onComplete = ::advanceStep)
            .addTo(disposables)
    }

    private fun showCrashConsentDialog() {
        loadingState.setValue(
            CustomDialog(
                message = Message.Id(R.string.crash_report_consent_text),
                primaryButton = Message.Id(R.string.crash_report_consent_positive_button),
                secondaryButton = Message.Id(R.string.crash_report_consent_negative_button),
                onPrimaryButtonClick = ::acceptCrashReporting,
                onSecondaryButtonClick = ::declineCrashReporting,
                onClose = { loadingState.setValue(null) }
            )
        )
    }

    /**
     * If the view is not the task root, confirming dismisses it. If it is the task root,
     * confirming restarts the step chain from START.
     */
    private fun showDeepLinkNotAllowedDialog() {
        loadingState.setValue(
            CustomDialog(
                title = Message.Id(R.string.handle_deep_link_not_allowed_dialog_title),
                message = Message.Id(R.string.handle_deep_link_not_allowed_dialog_message),
                secondaryButton = null,
                primaryButton = Message.Id(R.string.confirm),
                onPrimaryButtonClick = {
                    if (!isTaskRoot) {
                        navigationEvents.dispatch { dismiss() }
                    } else {
                        restartFlow()
                    }
                },
                onClose = { loadingState.setValue(null) }
            )
        )
    }

    private fun startAnimation() {
        isAnimationPlayingState.setValue(true)
    }

    private fun restartFlow() {
        goToStep(SplashStep.START)
    }

    private fun finishSplash() {
        navigationEvents.dispatch { navigateAfterSplash(progressState.isOnboardingFlowEnabled) }
    }

    /**
     * The dialog is skipped when the user chose not to see it again or the counter is below
     * CRASH_CONSENT_THRESHOLD. For example, a counter of 2 skips the dialog, while 3 or more shows
     * it.
     */
    private fun handleCrashConsent() {
        if (progressState.isCrashOptInDialogDoNotShowAgain ||
            progressState.crashOptInDialogShown < CRASH_CONSENT_THRESHOLD
        ) {
            advanceStep()
        } else {
            showCrashConsentDialog()
        }
    }

    /**
     * When crash reporting is active, this step waits for the view's dialog to call
     * retryCrashCheck, startCrashReporting or stopCrashReporting. Each of those advances the chain
     * after its background work.
     */
    private fun handleCrashCheck() {
        if (isSentryEnabled() && crashReporter.isActive) {
            val userState = appSettings.state
            // This compares against LoggedOut in the declared order of UserAuthState, so only
            // states after LoggedOut get the option to always send.
            val showSendAlways = userState > UserAuthState.LoggedOut
            navigationEvents.dispatch { showCrashReportDialog(showSendAlways) }
        } else {
            advanceStep()
        }
    }

    private fun handleDeepLinkStep() {
        val handled = deepLinkDispatcher.handleDeepLink(intent)
        if (handled) {
            val userAuthState = appSettings.state
            // A handled deep link ends the splash here, with no further steps. A Guest user gets a
            // plain dismiss, and every other state gets the normal after-splash navigation.
            if (userAuthState == UserAuthState.Guest) {
                navigationEvents.dispatch { dismiss() }
            } else {
                finishSplash()
            }
        } else {
            advanceStep()
        }
    }

    /**
     * Without a custom endpoint, the chain stops here after asking the view to show the selection
     * screen.
     */
    private fun handleEndpointSelection() {
        val hasSelection = environmentEndpointLoader.hasCustomSelection()
        if (hasSelection) {
            advanceStep()
        } else {
            navigationEvents.dispatch { showEnvironmentSelection() }
        }
    }

    /**
     * START sets no screen of its own and only advances, so restartFlow always begins at the step
     * that follows START.
     */
    private fun goToStep(step: SplashStep = currentStep) {
        currentStep = step
        when (step) {
            SplashStep.START -> advanceStep()
            SplashStep.CRASHCHECK -> handleCrashCheck()
            SplashStep.CRASHCONSENT -> handleCrashConsent()
            SplashStep.DEEPLINK -> handleDeepLinkStep()
            SplashStep.ANIMATION -> startAnimation()
            SplashStep.ENDPOINT_SELECTION -> handleEndpointSelection()
            SplashStep.FINISH -> finishSplash()
        }
    }

    private fun isSentryEnabled(): Boolean {
        // Accepting the consent dialog sets the do-not-show-again flag, which turns this check off
        // for later crash checks.
        return environment.isFeatureEnabled("sentry") &&
                !progressState.isCrashOptInDialogDoNotShowAgain
    }

    /* -------------------------------------------------------------------- */
// 1) HANDLE *EXISTING* TASK + DEEP-LINK
// -------------------------------------------------------------------- */
    private fun handleExistingTaskDeepLink(isTaskRoot: Boolean): Boolean {
        // All four conditions must hold. isPending is set before the activity finishes, so the
        // handler can pick up the link once the splash is gone.
        return if (deepLinkProcessManager.isVisible
            && !isTaskRoot
            && hasDeepLinkData()
            && (appSettings.state == UserAuthState.Admin || appSettings.state == UserAuthState.Guest)
        ) {
            deepLinkProcessManager.isPending = true
            finishSplashActivity()
            true
        } else {
            false
        }
    }

    /* -------------------------------------------------------------------- */
// 2) ROUTER BRANCH – UNSUPPORTED DEEP-LINK
// -------------------------------------------------------------------- */
    private fun handleUnsupportedDeepLink(): Boolean {
        // This uses the declared order of UserAuthState, so the branch runs for LoggedOut and any
        // state declared before it. The dialog is shown and the intent is dispatched at the same
        // time.
        return if (hasDeepLinkData() && appSettings.state <= UserAuthState.LoggedOut) {
            showDeepLinkNotAllowedDialog()
            dispatchDeepLink(intent)
            true
        } else {
            false
        }
    }

    /* -------------------------------------------------------------------- */
// 3) ROUTER BRANCH – NON-TASK-ROOT START
// -------------------------------------------------------------------- */
    private fun handleNonTaskRootStart(isTaskRoot: Boolean): Boolean {
        // This runs only after both earlier checks have returned false. The intent is dispatched
        // whether or not it carries a URI.
        return if (!isTaskRoot) {
            dispatchDeepLink(intent)
            finishSplashActivity()
            true
        } else {
            false
        }
    }

    /** Forwards the intent to the deep-link dispatcher. */
    private fun dispatchDeepLink(intent: Intent): Boolean =
        deepLinkDispatcher.handleDeepLink(intent)

    /** Helper: finishes SplashActivity. */
    private fun finishSplashActivity() {
        Timber.d("Not TaskRoot, finishing SplashActivity.")
        // The loading indicator is hidden before the view is asked to dismiss.
        sessionStore.hideLoading()
        navigationEvents.dispatch { dismiss() }
    }

    private fun hasDeepLinkData(): Boolean =
        intent.data != null

    private fun advanceStep() {
        // When there is no next step, the chain finishes the splash rather than going to another
        // step.
        val nextStep = nextStep(currentStep)
        if (nextStep == null) {
            finishSplash()
        } else {
            goToStep(nextStep)
        }
    }

    private fun processDeepLink() {
        // When the intent has no data, Kotlin's toString on null stores the literal text "null".
        deepLinkProcessManager.processType = intent.data?.lastPathSegment.toString()
    }

    private fun declineCrashReporting() {
        // Declining and accepting both reset the counter. They differ only in the
        // do-not-show-again flag.
        progressState.crashOptInDialogShown = 0
        progressState.isCrashOptInDialogDoNotShowAgain = false
        advanceStep()
    }

    private fun acceptCrashReporting() {
        progressState.crashOptInDialogShown = 0
        progressState.isCrashOptInDialogDoNotShowAgain = true
        advanceStep()
    }

    fun retryCrashCheck() {
        // Each retry raises the counter that handleCrashConsent compares against
        // CRASH_CONSENT_THRESHOLD. For example, three retries from 0 make the consent dialog
        // appear on the next consent step.
        progressState.crashOptInDialogShown++
        runInBackground { crashReporter.reset() }
    }

    fun startCrashReporting() {
        progressState.crashOptInDialogShown = 0
        runInBackground { crashReporter.start() }
    }

    fun stopCrashReporting() {
        progressState.crashOptInDialogShown = 0
        runInBackground { crashReporter.stop() }
    }

    /**
     * This resumes the chain that the ANIMATION step left waiting.
     */
    fun onAnimationFinished() {
        isAnimationPlayingState.setValue(false)
        advanceStep()
    }


    companion object {
        /**
         * This is the number of crash-check retries that must pass before the consent dialog is
         * offered.
         */
        private const val CRASH_CONSENT_THRESHOLD = 3
    }
}

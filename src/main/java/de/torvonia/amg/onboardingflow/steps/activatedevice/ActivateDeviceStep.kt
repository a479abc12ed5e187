/*
 * Runs device activation as a chain of Compose screens, each suspending the calling coroutine
 * until a user action picks what happens next. Screens get a CancellableContinuation whose value
 * is a suspend block; the caller runs whatever block it is resumed with, so a button can return a
 * result, open another screen or take the cancel path. The activation screen submits an
 * eight-character code through the second-factor manager and counts invalid or expired codes in
 * preferences. The request-code path fetches a delivery method, shows a matching confirmation and
 * returns to the activation screen. invoke runs invokeActivateDeviceCoroutine in a named child job
 * and asks for a rerun when that job ends cancelled.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.showComposeDialogBlocking
import de.torvonia.amg.onboardingflow.common.showComposeViewBlocking
import de.torvonia.amg.onboardingflow.common.showComposeViewBlockingWithResult
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.amg.repositories.selfservice.PostLoginStatusRepository
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.qrcode.QrCodeScannerFragment
import app.selrira.error.SelriraError
import app.selrira.error.SelriraService
import app.preferences.AppPreferences
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.rx2.await

/**
 * Implements a suspend function type, so an instance is called like a function that maps activity,
 * view-model state and flow state to the next flow state.
 */
class ActivateDeviceStep(
    private val userAuthService: AuthSession,
    internal val selriraManager: SelriraService,
    internal val postLoginStatusRepository: PostLoginStatusRepository,
    private val deviceActivationRepository: DeviceActivationRepository,
    private val securityHandling: LoadingNavigator,
    private val secondFactorAuthManager: SecondFactorAuthManager,
    private val commonPreferences: AppPreferences,
    internal val bundleManager: InsuranceBundleManager,
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {

    /**
     * Added to the context of the job launched in invoke, naming that coroutine after this class.
     */
    private val coroutineName = CoroutineName(ActivateDeviceStep::class.simpleName.toString())

    private suspend fun showActivationViews(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
    ): SelriraService.RegistrationState? = coroutineScope {
        val state = AtomicStateHolder(DeviceActivationState())
        // The continuation carries a block rather than a value: each callback picks the next step
        // by resuming with a block, and that block runs after this suspension ends, outside the UI
        // callback.
        val activation: suspend () -> SelriraService.RegistrationState? = suspendCancellableCoroutine { cont ->
            val showProgress = { state.update { it.copy(showProgress = true) } }
            val setCode = { code: String? ->
                state.update {
                    // Typing clears any earlier error and submit is enabled only at exactly eight
                    // characters, so "1234567" leaves it off and "12345678" turns it on; a null
                    // code becomes an empty string.
                    it.copy(pinCode = code.orEmpty(), pinCodeErrorMessage = null, submitEnabled = code.orEmpty().length == 8)
                }
            }
            // The request-code button resumes with a block that runs showRequestCodeViews and
            // yields null, and a QR scan fills the code through the same setter as typing, in a
            // child of this scope.
            composeViews.update {
                it.copy(
                    content = DeviceActivationScreen(
                        state = state,
                        onRequestCodeButtonClicked = { cont.resume { showRequestCodeViews(activity, composeViews); null } },
                        onPinCodeChanged = setCode,
                        onQrCodeClick = { launch { setCode(scanQrCode(activity)) } },
                        onSubmitClick = {
                            showProgress()
                            launch {
                                // The code is read from the state when this coroutine runs and
                                // handed to activate as a CharArray.
                                val pin = state.stateFlow.value.pinCode.toCharArray()
                                // activate returns an Rx source that is awaited here; success
                                // resumes the screen with the registration state, and any failure
                                // goes to handleOnError.
                                runCatching { secondFactorAuthManager.activate(requireCurrentUser(), pin).await() }
                                    .onSuccess { result -> cont.resume { result } }
                                    .onFailure { error ->
                                        state.update { it.copy(showProgress = false) }
                                        // Progress is hidden first so the screen is usable again
                                        // when handleOnError only sets an error message and leaves
                                        // the continuation waiting.
                                        handleOnError(activity, composeViews, error, state, showProgress, cont)
                                    }
                            }
                        },
                        // The cancel dialog resumes only with a block that cancels and returns null.
                        onCloseClicked = {
                            @Suppress("UNCHECKED_CAST")
                            showDeviceActivationPrompt(composeViews, cont as CancellableContinuation<suspend () -> Any?>)
                        },
                    )
                )
            }
        }

        // Running the chosen block here makes its value this function's result; coroutineScope
        // also waits for any submit or scan coroutine still running before returning.
        return@coroutineScope activation()
    }

    /**
     * Throws IllegalArgumentException when the auth session has no user.
     */
    internal fun requireCurrentUser() = requireNotNull(userAuthService.user)

    /**
     * The counter is checked before it is incremented: starting at 0, failures one to three raise
     * it to 3 and only show a message, while the fourth resets it, asks the dialog, then counts
     * itself as 1.
     */
    private suspend fun handleOnError(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
        error: Throwable,
        state: AtomicStateHolder<DeviceActivationState>,
        showProgress: () -> Unit,
        cont: CancellableContinuation<suspend () -> SelriraService.RegistrationState?>,
    ) {
        // After three failed attempts the user is asked whether to start over.
        when {
            commonPreferences.deviceActivationTries >= 3 -> {
                commonPreferences.resetDeviceActivationTries()
                // Only the primary button resumes; the block shows progress and opens the
                // activation screen in a fresh call whose result becomes this screen's result. Any
                // other choice leaves the user on the current screen.
                if (awaitDialogResult(composeViews) == CustomDialog.DialogAction.PrimaryButton) {
                    cont.resume {
                        showProgress()
                        showActivationViews(activity, composeViews)
                    }
                }
            }
        }

        // The error is classified even after the dialog, so a restart still records this failure;
        // errors other than the two code errors are rethrown out of the submit coroutine.
        when (error) {
            is SelriraError.ErrorWithEventOnly -> {
                commonPreferences.incrementDeviceActivationTries()
                state.update {
                    it.copy(pinCodeErrorMessage = activity.getString(R.string.device_activation_code_invalid))
                }
            }

            is SelriraError.ActivationCodeExpiredError -> {
                commonPreferences.incrementDeviceActivationTries()
                state.update {
                    it.copy(pinCodeErrorMessage = activity.getString(R.string.device_activation_code_expired))
                }
            }

            else -> throw error
        }
    }

    internal suspend fun showBlockingProgress(composeViews: AtomicStateHolder<ComposeViews>) {
        showComposeDialogBlocking(composeViews, AccountLockedDialogFactory)
    }

    /**
     * Used only for a registration state that is neither DEVICE_ACTIVATED nor
     * APPLICATION_REGISTERED, just before that state is rejected with an exception.
     */
    private suspend fun showActivationDialog(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
    ) {
        showComposeViewBlocking(composeViews, NotImplementedDialogFactory(activity))
    }

    private suspend fun showWaitingScreen(composeViews: AtomicStateHolder<ComposeViews>) {
        coroutineScope {
            showAppRegisteredDialogCoroutine(composeViews)
        }
    }

    internal fun showDeviceActivationPrompt(
        composeViews: AtomicStateHolder<ComposeViews>,
        cont: CancellableContinuation<suspend () -> Any?>,
    ) {
        // CancelDialogUpdate receives the continuation the current screen is waiting on, so the
        // prompt's choice decides how that wait ends.
        composeViews.update(CancelDialogUpdate(composeViews, cont))
    }

    internal suspend fun showDeviceActivationScreen(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
    ) {
        coroutineScope {
            // A null result, from the request-code path or from cancelling, ends the scope without
            // any follow-up screen.
            val activationResult = showActivationViews(activity, composeViews) ?: return@coroutineScope null
            when (activationResult) {
                SelriraService.RegistrationState.DEVICE_ACTIVATED -> {
                    // A successful activation shows the SuccessDialogFactory view before the state
                    // is returned.
                    showRequestCodeMessage(composeViews)
                }

                SelriraService.RegistrationState.APPLICATION_REGISTERED -> {
                    showWaitingScreen(composeViews)
                    // cancel() cancels this coroutineScope, so after the waiting screen it ends
                    // with a CancellationException instead of returning the state.
                    cancel()
                }

                else -> {
                    showActivationDialog(activity, composeViews)

                    throw IllegalStateException("Unexpected result: $activationResult")
                }
            }
            // The scope's value is dropped because this function returns Unit; callers only see
            // whether it finished, threw or was cancelled.
            activationResult
        }
    }

    internal suspend fun showDeviceCodeSentToOgs(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
    ) {
        // The trailing () runs the block the screen resumed with: an empty block after continue,
        // or whatever the close prompt supplied.
        showComposeViewBlockingWithResult(composeViews) { cont: CancellableContinuation<suspend () -> Any?> ->
            DeviceActivationCodeOgsScreen(
                { cont.resume { } },
                OpenHelpLinkAction(this@ActivateDeviceStep, activity),
                { showDeviceActivationPrompt(composeViews, cont) },
            )
        }()
    }

    private suspend fun showDeviceCodeSentToApp(composeViews: AtomicStateHolder<ComposeViews>) {
        showComposeViewBlockingWithResult(composeViews) { cont: CancellableContinuation<suspend () -> Any?> ->
            DeviceActivationCodeSentByMailScreen(
                { cont.resume { } },
                { showDeviceActivationPrompt(composeViews, cont) },
            )
        }
    }

    private suspend fun showActivationError(
        composeViews: AtomicStateHolder<ComposeViews>,
        error: DeviceActivationRepository.DeviceActivationException,
    ) {
        showComposeDialogBlocking(composeViews, ErrorDialogFactory(error))
    }

    internal suspend fun showRequestActivationCodeScreen(composeViews: AtomicStateHolder<ComposeViews>) {
        showComposeViewBlockingWithResult(composeViews) { cont: CancellableContinuation<suspend () -> Any?> ->
            val stateHolder = AtomicStateHolder(RequestDeviceActivationScreenState())
            RequestDeviceActivationScreen(
                stateHolder,
                {
                    // Continue marks this screen busy, then resumes with an empty block, so the
                    // trailing () below has nothing further to run.
                    stateHolder.update { it.copy(showProgress = true) }
                    cont.resume { }
                },
                { showDeviceActivationPrompt(composeViews, cont) },
            )
        }()
    }

    /**
     * Fetches how the code is delivered, shows a confirmation for that method, then loops back to
     * the activation screen.
     */
    internal suspend fun showRequestCodeViews(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
    ) {
        // The current coroutine context is passed through so the fetch runs within this
        // coroutine's context.
        fetchActivationCode(coroutineContext)
            .onSuccess { deliveryMethod ->
                when (deliveryMethod) {
                    DeviceActivationRepository.DeliveryMethod.DELIVERY_METHOD_OGS -> {
                        showDeviceCodeSentToOgs(activity, composeViews)
                    }

                    else -> {
                        // Any delivery method other than OGS gets the code-sent-by-mail screen.
                        showDeviceCodeSentToApp(composeViews)
                    }
                }

                // A one-millisecond delay is a suspension point that lets other coroutines run
                // before the activation screen is set again.
                delay(1)

                // Request-code and activation screens can alternate this way until a code is
                // submitted, the flow is cancelled or an error escapes.
                showDeviceActivationScreen(activity, composeViews)
            }
            .onFailure { throwable ->
                when (throwable) {
                    is DeviceActivationRepository.DeviceActivationException -> {
                        // Only DeviceActivationRepository exceptions get an error dialog, after
                        // which this function returns normally; other failures are rethrown.
                        showActivationError(composeViews, throwable)
                    }

                    else -> throw throwable
                }
            }
    }

    private suspend fun showRequestCodeMessage(composeViews: AtomicStateHolder<ComposeViews>) {
        showComposeViewBlockingWithResult(composeViews, SuccessDialogFactory)
    }

    /**
     * Returns the button picked in the dialog shown after repeated wrong codes; coroutineScope
     * waits for any children started by tripleWrongCodeDialog.
     */
    private suspend fun awaitDialogResult(composeViews: AtomicStateHolder<ComposeViews>): CustomDialog.DialogAction =
        coroutineScope {
            tripleWrongCodeDialog(composeViews)
        }

    /**
     * The block's value is wrapped in a Result by runWithContext, letting showRequestCodeViews
     * branch with onSuccess and onFailure instead of try and catch.
     */
    private suspend fun fetchActivationCode(
        coroutineContext: CoroutineContext,
    ): Result<DeviceActivationRepository.DeliveryMethod> = runWithContext(coroutineContext) {
        deviceActivationRepository.fetchDeliveryMethod()
            .await()
    }

    /**
     * suspendCoroutine is not cancellable, so this waits until the scanner reports; codeLength 8
     * matches the length that enables submit, and a scan failure surfaces as an
     * IllegalStateException resumed on the UI thread.
     */
    private suspend fun scanQrCode(activity: BaseActivity): String = suspendCoroutine { cont ->
        QrCodeScannerFragment.launch(
                activity = activity,
                codeLength = 8,
                onError = {
                    activity.runOnUiThread { cont.resumeWithException(IllegalStateException("QR code scan failed")) }
                },
                onResult = { code: String -> cont.resume(code) },
            )
    }

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        flowState: OnboardingFlowState,
    ): OnboardingFlowState = coroutineScope {
        // The flow runs in its own child job so its cancellation can be seen here without
        // cancelling the step's caller.
        val job = launch(context = coroutineContext + coroutineName) {
            invokeActivateDeviceCoroutine(this, activity, viewModelState)
        }
        job.join()

        // A cancelled job means the user or a screen called cancel; loading is cleared because the
        // flow stopped partway.
        if (job.isCancelled) {
            securityHandling.setLoading(false)
            AppLogger.i("Device activation has been canceled.")

            // requiresRerun asks for this step to be run again; a normal finish returns the flow
            // state unchanged.
            flowState.copy(requiresRerun = true)
        } else {
            flowState
        }
    }
}

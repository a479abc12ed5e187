/*
 * Runs an onboarding flow and turns each failure into a dialog plus a recovery step. onCreate
 * starts runFlow, which hands the shared state holder to the OnboardingFlowRunner and passes any
 * failure to handleThrowable. handleThrowable sorts the throwable in a fixed order and launches
 * the matching action in viewModelScope. Most actions show a Compose dialog through that same
 * state holder and then restart the flow, lock the app or log out, so the flow runs again after
 * each handled error. The nested classes build dialog content or hold error actions that call back
 * into the view model's private members.
 */
package de.torvonia.amg.onboardingflow

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.consent.ConsentPreferences
import app.selrira.error.SelriraAlertState
import app.selrira.error.SelriraError
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi.NetworkException
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.contact.ContactDialog
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.compose.clearViewsAction
import de.torvonia.amg.onboardingflow.common.compose.showProgressAction
import de.torvonia.amg.onboardingflow.common.showComposeDialogBlocking
import de.torvonia.amg.onboardingflow.common.showComposeDialogBlockingWithResult
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import network.errors.ApiErrorCode
import network.errors.UnauthorizedException
import timber.log.Timber

/**
 * Gets the runner, the loading navigator, consent preferences, second-factor manager, network
 * status and dispatchers from its constructor; userAuthService comes from BaseViewModel.
 */
class OnboardingFlowViewModel(
    private val runOnboardingFlow: OnboardingFlowRunner,
    private val securityHandling: LoadingNavigator,
    private val bundlePreferences: ConsentPreferences,
    private val secondFactorAuthManager: SecondFactorAuthManager,
    private val networkStatusManager: NetworkStatusApi,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel() {

    /**
     * The runner (through OnboardingViewModelState), the progress and clear actions and every
     * dialog helper all write their Compose views to this one holder.
     */
    val state = AtomicStateHolder(ComposeViews())

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    private suspend fun deactivateSelriraUser(activity: BaseActivity) {
        showProgressAction(state)
        runCatching {
            secondFactorAuthManager.deactivate(requireNotNull(userAuthService.user)).await()
        }
        // The progress view is removed before the dialog is shown, so the two do not appear
        // together.
        clearViewsAction(state)
        showErrorDialogAndLogout(activity, Message.Id(R.string.error_call_aok))
    }

    @Suppress("TooGenericExceptionThrown")
    private suspend fun deactivateSelriraUserAndNavigateToActivation(activity: BaseActivity) {
        showProgressAction(state)
        // A failed deactivation is passed to the error handling, and the flow is restarted only
        // after a successful deactivation.
        runCatching {
            secondFactorAuthManager.deactivate(requireNotNull(userAuthService.user)).await()
        }.onSuccess {
            // runFlow catches its own failures, so a second failure after restarting goes back
            // through handleThrowable.
            runFlow(activity)
        }.onFailure { throwable ->
            handleThrowable(throwable, activity)
        }
    }

    /**
     * Connects each error category to a suspend action. The callbacks are plain functions, so each
     * one launches a coroutine in viewModelScope, and this method returns before any dialog
     * appears.
     */
    private suspend fun handleThrowable(
        throwable: Throwable,
        activity: BaseActivity,
    ) {
        handleThrowable(
            activity = activity,
            throwable = throwable,
            onFunctionalError = { message, errorCode ->
                viewModelScope.launch {
                    handleErrorFachCodeAction(
                        code = errorCode,
                        activity = activity,
                        message = message,
                    )
                }
            },
            onErrorWithoutReason = {
                viewModelScope.launch {
                    handleErrorRetryAction(activity)
                }
            },
            isWelreniaCheckHandled = HandleErrorWelreniaCheck(
                throwable,
                this@OnboardingFlowViewModel,
                activity,
            ),
            onInternalError = {
                viewModelScope.launch {
                    handleInternalErrorAction(activity)
                }
            },
            onNoConnection = {
                viewModelScope.launch {
                    handleNoConnectionAction(activity)
                }
            },
            onDeviceLocked = {
                viewModelScope.launch {
                    handleDeviceLockedAction(activity)
                }
            },
            onUserLocked = {
                viewModelScope.launch {
                    handleUserLockedAction(activity)
                }
            },
            onUserTempLocked = {
                viewModelScope.launch {
                    handleUserTempLockedAction(activity)
                }
            },
            onUpdateRequired = {
                viewModelScope.launch {
                    ShowErrorSuspendAction(this@OnboardingFlowViewModel, activity)()
                }
            },
            onGenericSelriraError = {
                viewModelScope.launch {
                    HandleErrorSuspendAction(throwable, this@OnboardingFlowViewModel, activity)()
                }
            },
        )
    }

    /**
     * Checks run in a fixed order and the first match wins. For example, a FunctionalError with a
     * blank uiMessageText fails the functional check and goes down the chain. If the user-locked
     * flag is set, it reaches onUserLocked; otherwise it ends at the welrenia check and then at
     * onInternalError.
     */
    private fun handleThrowable(
        activity: BaseActivity,
        throwable: Throwable,
        onFunctionalError: ((Message, String) -> Unit)?,
        onErrorWithoutReason: (() -> Unit)?,
        isWelreniaCheckHandled: (() -> Boolean)?,
        onInternalError: (() -> Unit)?,
        onNoConnection: (() -> Unit)?,
        onDeviceLocked: (() -> Unit)?,
        onUserLocked: (() -> Unit)?,
        onUserTempLocked: (() -> Unit)?,
        onUpdateRequired: (() -> Unit)?,
        onGenericSelriraError: (() -> Unit)?,
    ) {
        // A throwable with no message is logged with an empty string.
        Timber.e(throwable, throwable.message ?: "")
        // Connectivity problems take precedence over every other handler
        if ((throwable is NetworkException || networkStatusManager.isOffline) && onNoConnection != null) {
            onNoConnection()
            return
        }
        if (throwable is ApiErrorCode.FunctionalError) {
            // Only a non-blank UI text makes this a functional error; the text becomes the dialog
            // message and the code value selects the action.
            if (throwable.uiMessageText.isNotNullOrBlank() && onFunctionalError != null) {
                onFunctionalError(Message.Text(throwable.uiMessageText), throwable.code.value)
                return
            }
        }
        if (throwable is SelriraError.ErrorWithoutReason && onErrorWithoutReason != null) {
            onErrorWithoutReason()
        } else if (onDeviceLocked != null && throwable is SelriraAlertState.PinAlertState) {
            onDeviceLocked()
        } else if (onUserLocked != null && secondFactorAuthManager.selriraUserLocked) {
            onUserLocked()
        } else if (onUserTempLocked != null && throwable is SelriraAlertState.NetworkAlertState) {
            onUserTempLocked()
        } else if (onUpdateRequired != null && throwable is SelriraAlertState.UpdateAlertState) {
            onUpdateRequired()
        } else if (onGenericSelriraError != null && throwable is SelriraError) {
            onGenericSelriraError()
        } else if (throwable is UnauthorizedException) {
            viewModelScope.launch {
                logoutUserRunFlow(activity)
            }
        } else {
            // The welrenia check runs only for errors that no earlier branch claims. When it
            // returns true, the internal-error handler is skipped.
            if (isWelreniaCheckHandled != null && isWelreniaCheckHandled()) {
                return
            }
            onInternalError?.invoke()
        }
    }

    /**
     * If lockApp fails, await throws, runFlow is skipped and the exception propagates out of the
     * launching coroutine.
     */
    private suspend fun lockAppAndRunFlow(activity: BaseActivity) {
        userAuthService.lockApp().await()
        runFlow(activity)
    }

    /**
     * Internal so that the dialog factories can trigger logout through the view model passed to
     * them.
     */
    internal suspend fun logoutUserRunFlow(activity: BaseActivity) {
        // The stored insurance company and the session are cleared on the io dispatcher before the
        // flow restarts. A failed logout is logged and the flow restarts in either case.
        runCatching {
            withContext(dispatchers.io) {
                bundlePreferences.clearSelectedInsuranceCompany()
                userAuthService.logoutUser().await()
            }
        }.onFailure { throwable ->
            Timber.e(throwable, throwable.message ?: "")
        }
        runFlow(activity)
    }

    /**
     * The first run uses the activity's lifecycleScope, while the error actions launched later use
     * viewModelScope.
     */
    fun onCreate(activity: BaseActivity) {
        activity.lifecycleScope.launch {
            runFlow(activity)
        }
    }

    /**
     * This is the single entry into the runner; every restart after an error comes back here, so
     * the screen cycles between flow and dialogs until the runner returns normally.
     */
    private suspend fun runFlow(activity: BaseActivity) {
        runCatching {
            runOnboardingFlow.run(activity, OnboardingViewModelState(state))
        }.onFailure { throwable ->
            handleThrowable(throwable, activity)
        }
    }

    /**
     * The loading flag on the navigator is cleared only after the dialog call returns, and the
     * flow then restarts.
     */
    private suspend fun showAppVersionUnsupportedDialog(activity: BaseActivity) {
        showErrorDialog(Message.Id(R.string.unsupported_app_version))
        securityHandling.setLoading(false)
        runFlow(activity)
    }

    /**
     * Takes a raw string resource id and wraps it in ConfirmDialogFactory; unlike the other
     * helpers, it invokes no returned action.
     */
    private suspend fun showMessage(@StringRes message: Int) {
        showComposeDialogBlocking(state, ConfirmDialogFactory(message))
    }

    /**
     * The trailing call runs the suspend action returned by the dialog helper, so whatever the
     * dialog resumes with runs here, after the dialog is done.
     */
    private suspend fun showErrorDialog(message: Message) {
        showComposeDialogBlockingWithResult(
            state,
            ErrorDialogFactory(message),
        )()
    }

    /**
     * The factory receives this view model and the activity so that its button can log out and
     * restart the flow.
     */
    private suspend fun showErrorDialogAndLogout(
        activity: BaseActivity,
        message: Message,
    ) {
        showComposeDialogBlockingWithResult(
            state,
            LogoutDialogFactory(
                message,
                viewModel = this,
                activity,
            ),
        )()
    }

    /**
     * Used for internal errors; this factory's confirm button finishes the activity instead of
     * restarting the flow.
     */
    private suspend fun showErrorDialogWithAokContact(
        activity: BaseActivity,
        message: Message,
    ) {
        showComposeDialogBlockingWithResult(
            state,
            ConfirmMessageDialogFactory(
                message,
                activity,
            ),
        )()
    }

    /**
     * Fixed message for the empty-welrenia case; the caller restarts the flow afterwards.
     */
    private suspend fun showInternalErrorDialog() {
        showErrorDialog(Message.Id(R.string.internal_error_with_repeat))
    }

    /**
     * This dialog's buttons resume with a suspend action that the trailing call then runs: either
     * opening ContactDialog or logging out and restarting the flow.
     */
    private suspend fun showMessageDialogWithAokContactOrLogout(
        activity: BaseActivity,
        message: Message,
    ) {
        showComposeDialogBlockingWithResult(
            state,
            ContactAokOrLogoutDialogFactory(
                message,
                activity,
                this,
            ),
        )()
    }

    /**
     * Handles generic SelriraError cases. The two status branches launch new coroutines and return
     * at once, while the fallback suspends until its dialog completes. The literals match the
     * companion constants.
     */
    class HandleErrorSuspendAction(private val error: Throwable, private val viewModel: OnboardingFlowViewModel, private val activity: BaseActivity) {
        suspend operator fun invoke() {
            // Only these two status strings get special handling. Any other failure, including
            // errors that are not SelriraError, falls through to the internal-error dialog.
            if (error is SelriraError && error.errorStatus == "WRONG_CREDENTIALS") {
                    viewModel.viewModelScope.launch {
                        viewModel.deactivateSelriraUserAndNavigateToActivation(activity = activity)
                    }
            } else if (error is SelriraError && error.errorStatus == "UNKNOWN_CERTIFICATE") {
                        // The reset runs synchronously, before the dialog coroutine is launched.
                        viewModel.userAuthService.reset()
                        viewModel.viewModelScope.launch {
                            viewModel.showErrorDialogAndLogout(
                                activity = activity,
                                message = Message.Id(R.string.device_activation_error_user_or_device_deactivated_info)
                            )
                            // The flow restarts only after the logout dialog call has returned.
                            viewModel.runFlow(activity = activity)
                        }
            } else {
                viewModel.showErrorDialogWithAokContact(
                    activity = activity,
                    message = Message.Id(R.string.internal_error)
                )
            }
        }
    }

    /**
     * Called for UpdateAlertState; it shows the unsupported-version dialog, which also restarts
     * the flow.
     */
    class ShowErrorSuspendAction(private val viewModel: OnboardingFlowViewModel, private val activity: BaseActivity) {
        suspend operator fun invoke() {
            viewModel.showAppVersionUnsupportedDialog(activity = activity)
        }
    }

    /**
     * Builds a dialog whose primary button finishes the activity, whose neutral button opens
     * ContactDialog and whose close callback does nothing; none of these uses cont.
     */
    class ConfirmMessageDialogFactory(
        private val message: Message,
        private val activity: BaseActivity,
    ) : (CancellableContinuation<in suspend () -> Any?>) -> ComposableContent {
                        override fun invoke(cont: CancellableContinuation<in suspend () -> Any?>): ComposableContent = createDialog(cont)
                        fun createDialog(cont: CancellableContinuation<in suspend () -> Any?>): ComposableContent {
        return CustomDialog(message = message,
                primaryButton = Message.Id(R.string.confirm),
                onPrimaryButtonClick = activity::finish,
                neutralButton = Message.Id(R.string.contact_support),
                onNeutralButtonClick = { ContactDialog.show(activity) },
                onClose = { })
        }
    }

    class ContactAokOrLogoutDialogFactory(
        private val message: Message,
        private val activity: BaseActivity,
        private val viewModel: OnboardingFlowViewModel,
    ) : (CancellableContinuation<in suspend () -> Any?>) -> ComposableContent {
        /**
         * Implements the function type so that an instance can be passed directly as a dialog
         * factory.
         */
        override fun invoke(cont: CancellableContinuation<in suspend () -> Any?>): ComposableContent = createDialog(cont)

        fun createDialog(cont: CancellableContinuation<in suspend () -> Any?>): ComposableContent {
        // Each button resumes cont with a suspend lambda instead of acting directly, so the chosen
        // action runs in the caller's coroutine after the dialog returns.
        return CustomDialog(message = message,
                primaryButton = Message.Id(R.string.contact_aok),
                onPrimaryButtonClick = {
                    cont.resume(suspend { ContactDialog.show(activity) })
                },
                secondaryButton = Message.Id(R.string.logout_button),
                onSecondaryButtonClick = {
                    cont.resume(suspend { viewModel.logoutUserRunFlow(activity = activity) })
                },
                onClose = { })
        }
    }


    /**
     * Returns true only for EmptyWelreniaException, so the caller knows the error was handled; any
     * other error returns false and is left to the caller.
     */
    class HandleErrorWelreniaCheck(private val error: Throwable, private val viewModel: OnboardingFlowViewModel, private val activity: BaseActivity) : () -> Boolean {

        /**
         * Launches the dialog and the restart, then returns true at once, before the dialog is
         * shown.
         */
        override fun invoke(): Boolean {
            if (error is WelreniaRepository.EmptyWelreniaException) {
                viewModel.viewModelScope.launch {
                    viewModel.showInternalErrorDialog()
                    viewModel.runFlow(activity)
                }
                return true
            }
            return false
        }
    }

    /**
     * Only two exact codes get special handling. For example, "FACH-/GKV/OG40-512" leads to the
     * logout dialog, while any other code shows a plain error dialog and does nothing afterwards.
     */
    private suspend fun handleErrorFachCodeAction(code: String, activity: BaseActivity, message: Message) {
        when (code) {
            "FACH-/GKV/OG43-065" ->                 showMessageDialogWithAokContactOrLogout(activity, message)
            "FACH-/GKV/OG40-512" ->                 showErrorDialogAndLogout(activity, message)
            else -> showErrorDialog(message)
        }
    }

    /**
     * ErrorWithoutReason reuses the unsupported-version dialog and the restart that follows it.
     */
    private suspend fun handleErrorRetryAction(activity: BaseActivity) {
        showAppVersionUnsupportedDialog(activity)
    }

    /**
     * Unlike most actions, this one does not restart the flow; the dialog's confirm button
     * finishes the activity.
     */
    private suspend fun handleInternalErrorAction(activity: BaseActivity) {
        showErrorDialogWithAokContact(activity, Message.Id(OnboardingNavigation.OnboardingStrings.internal_error))
    }

    /**
     * The flow restarts once the no-connection dialog call returns, which can lead to the same
     * dialog again while the device stays offline.
     */
    private suspend fun handleNoConnectionAction(activity: BaseActivity) {
        showErrorDialog(Message.Id(OnboardingNavigation.OnboardingStrings.network_no_connection_try_again))
        runFlow(activity)
    }


    /**
     * The three lock handlers follow one pattern: show a message, lock the app and restart the
     * flow. Only the string differs.
     */
    private suspend fun handleDeviceLockedAction(activity: BaseActivity) {
        showMessage(OnboardingNavigation.OnboardingStrings.selrira_device_is_locked_error_message)
        lockAppAndRunFlow(activity)
    }

    private suspend fun handleUserLockedAction(activity: BaseActivity) {
        showMessage(OnboardingNavigation.OnboardingStrings.selrira_user_is_locked_error_message)
        lockAppAndRunFlow(activity)
    }

    private suspend fun handleUserTempLockedAction(activity: BaseActivity) {
        showMessage(OnboardingNavigation.OnboardingStrings.selrira_user_is_temporarily_locked_error_message)
        lockAppAndRunFlow(activity)
    }

    /**
     * These values equal the literals compared in HandleErrorSuspendAction.
     */
    companion object {
        const val WRONG_CREDENTIALS_CODE = "WRONG_CREDENTIALS"
        const val UNKNOWN_CERTIFICATE_CODE = "UNKNOWN_CERTIFICATE"
    }
}

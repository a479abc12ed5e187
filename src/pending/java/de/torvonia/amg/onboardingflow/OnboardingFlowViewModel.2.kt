package de.torvonia.amg.onboardingflow

import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.Message
import kotlinx.coroutines.launch

open class OnboardingFlowViewModel : BaseViewModel() {

    /**
     * Returns true only for EmptyWelreniaException, so the caller knows the error was handled; any
     * other error returns false and is left to the caller.
     */
    class HandleErrorWelreniaCheck(private val error: Throwable, private val viewModel: OnboardingFlowViewModel, private val activity: BaseActivity) : () -> Boolean {

        override fun invoke(): Boolean {
            if (error is WelreniaRepository.EmptyWelreniaException) {
                // Runs in viewModelScope, so invoke returns true before the dialog shows. The flow
                // restarts only after the dialog call returns.
                viewModel.viewModelScope.launch {
                    viewModel.resumeShowInternalErrorDialog()
                    viewModel.resumeRunFlow(activity)
                }
                return true
            }
            return false
        }
    }

    private suspend fun handleErrorFachCodeAction(code: String, activity: BaseActivity, message: Message) {
        // Codes must match exactly. Any other code gets a plain error dialog with no logout.
        when (code) {
            "FACH-/GKV/OG43-065" ->                 resumeShowMessageDialogWithAokContactOrLogout(activity, message)
            "FACH-/GKV/OG40-512" ->                 resumeShowErrorDialogAndLogout(activity, message)
            else -> resumeShowErrorDialog(message)
        }
    }

    private suspend fun handleErrorRetryAction(activity: BaseActivity) {
        resumeShowAppVersionUnsupportedDialog(activity)
    }

    private suspend fun handleInternalErrorAction(activity: BaseActivity) {
        resumeShowErrorDialogWithAokContact(activity, Message.Id(OnboardingNavigation.OnboardingStrings.internal_error))
    }

    private suspend fun handleNoConnectionAction(activity: BaseActivity) {
        resumeShowErrorDialog(Message.Id(OnboardingNavigation.OnboardingStrings.network_no_connection_try_again))
        // The flow restarts only after the dialog call returns.
        resumeRunFlow(activity)
    }


    private suspend fun handleDeviceLockedAction(activity: BaseActivity) {
        resumeShowMessage(OnboardingNavigation.OnboardingStrings.selrira_device_is_locked_error_message)
        // All lock handlers show their message before locking the app and restarting the flow.
        resumeLockAppAndRunFlow(activity)
    }

    private suspend fun handleUserLockedAction(activity: BaseActivity) {
        resumeShowMessage(OnboardingNavigation.OnboardingStrings.selrira_user_is_locked_error_message)
        resumeLockAppAndRunFlow(activity)
    }

    private suspend fun handleUserTempLockedAction(activity: BaseActivity) {
        resumeShowMessage(OnboardingNavigation.OnboardingStrings.selrira_user_is_temporarily_locked_error_message)
        resumeLockAppAndRunFlow(activity)
    }
}

package de.torvonia.amg.onboardingflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.contact.ContactDialog
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import app.selrira.error.SelriraError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class OnboardingFlowViewModel : ViewModel() {

    class HandleErrorSuspendAction(private val error: Throwable, private val viewModel: OnboardingFlowViewModel, private val activity: BaseActivity) {
        suspend operator fun invoke() {
            // Only these two status strings get special handling. Any other failure, including
            // errors that are not SelriraError, falls through to the internal-error dialog.
            if (error is SelriraError && error.errorStatus == "WRONG_CREDENTIALS") {
                    // Launched in viewModelScope, so invoke returns without waiting and the work
                    // is cancelled when the ViewModel is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.resumeDeactivateSelriraUserAndNavigateToActivation(activity = activity)
                    }
            } else if (error is SelriraError && error.errorStatus == "UNKNOWN_CERTIFICATE") {
                        // The stored user state is reset synchronously, before the coroutine is
                        // launched, so it is already cleared when the deactivation dialog appears.
                        viewModel.userAuthService.reset()
                        viewModel.viewModelScope.launch {
                            viewModel.resumeShowErrorDialogAndLogout(
                                activity = activity,
                                dialogMessage = Message.Id(R.string.device_activation_error_user_or_device_deactivated_info)
                            )
                            // Inside one coroutine, so the flow restarts only after the dialog and
                            // logout have returned.
                            viewModel.resumeRunFlow(activity = activity)
                        }
            } else {
                // Unlike the branches above, this one suspends invoke until the dialog call
                // returns.
                viewModel.resumeShowErrorDialogWithAokContact(
                    activity = activity,
                    dialogMessage = Message.Id(R.string.internal_error)
                )
            }
        }
    }

    class ShowErrorSuspendAction(private val viewModel: OnboardingFlowViewModel, private val activity: BaseActivity) {
        suspend operator fun invoke() {
            viewModel.resumeShowError(activity = activity)
        }
    }

    class ConfirmMessageDialogFactory(
        private val message: Message,
        private val activity: BaseActivity,
    ) : (CancellableContinuation<in suspend () -> Any?>) -> ComposableContent {
                        override fun invoke(it: CancellableContinuation<in suspend () -> Any?>): ComposableContent = createDialog(it)
                        fun createDialog(it: CancellableContinuation<in suspend () -> Any?>): ComposableContent {
        return CustomDialog(message = message,
                primaryButton = Message.Id(R.string.confirm),
                onPrimaryButtonClick = activity::finish,
                neutralButton = Message.Id(R.string.contact_support),
                onNeutralButtonClick = { ContactDialog.show(activity) },
                onDismiss = { })
        }
    }

    class ContactAokOrLogoutDialogFactory(
        private val message: Message,
        private val activity: BaseActivity,
        private val viewModel: OnboardingFlowViewModel,
    ) : (CancellableContinuation<in suspend () -> Any?>) -> ComposableContent {
        override fun invoke(it: CancellableContinuation<in suspend () -> Any?>): ComposableContent = createDialog(it)

        fun createDialog(cont: CancellableContinuation<in suspend () -> Any?>): ComposableContent {
        return CustomDialog(message = message,
                primaryButton = Message.Id(R.string.contact_aok),
                onPrimaryButtonClick = {
                    cont.resume(suspend { ContactDialog.show(activity) })
                },
                secondaryButton = Message.Id(R.string.logout_button),
                onSecondaryButtonClick = {
                    cont.resume(suspend { viewModel.resumeLogoutUserRunFlow(activity = activity) })
                },
                onDialogAction = { })
        }
    }
}

/*
 * Builds a confirmation dialog whose confirm button resumes the waiting coroutine with a suspend
 * action that logs the user out through the view model for the stored activity. Closing the dialog
 * does nothing.
 */
package de.torvonia.amg.onboardingflow

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LogoutDialogFactory(
    private val message: Message,
    private val viewModel: OnboardingFlowViewModel,
    private val activity: BaseActivity,
) :
    (CancellableContinuation<suspend () -> Any?>) -> ComposableContent {
    override fun invoke(cont: CancellableContinuation<suspend () -> Any?>): ComposableContent {
        return CustomDialog(
            message = message,
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = {
                cont.resume({
                    // Inside the lambda this call only runs if the resumed caller invokes the
                    // action. Clicking confirm alone does not start the logout.
                    viewModel.logoutUserRunFlow(activity)
                })
            },
            onClose = {},
        )
    }
}

/*
 * Builds the device activation error screen as composable content tied to a continuation, and
 * either of its buttons resumes that continuation with Unit.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NotImplementedDialogFactory(
    private val activity: BaseActivity,
) : (CancellableContinuation<Unit>) -> ComposableContent {
    /**
     * The submit button first shows a message through the given activity and then resumes the
     * continuation.
     */
    override fun invoke(cont: CancellableContinuation<Unit>): ComposableContent =
        DeviceActivationErrorScreen(
            onSubmitClicked = {
                activity.showMessage(Message.Text("Not implemented yet. AMG-9362"))
                cont.resume(Unit)
            },
            onCloseClicked = { cont.resume(Unit) },
        )
}

/*
 * Dialog close callback that resumes the waiting coroutine with the chosen action itself, so the
 * suspended caller can branch on how the dialog closed.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class DialogResultContinuation(
    private val cont: CancellableContinuation<CustomDialog.DialogAction>
) : Function1<CustomDialog.DialogAction, Unit> {
    override fun invoke(action: CustomDialog.DialogAction) {
        cont.resume(action)
    }
}

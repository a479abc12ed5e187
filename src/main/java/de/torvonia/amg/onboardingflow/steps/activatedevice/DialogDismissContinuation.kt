/*
 * Dialog close callback that resumes a waiting coroutine with Unit whatever action was chosen, so
 * the caller only learns that the dialog closed.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DialogDismissContinuation(
    private val cont: CancellableContinuation<Unit>
) : Function1<CustomDialog.DialogAction, Unit> {
    override fun invoke(action: CustomDialog.DialogAction) {
        cont.resume(Unit)
    }
}

/*
 * Handles the close event of a custom dialog that a coroutine is waiting on. The dialog is always
 * removed from the shared view state, but only the primary button resumes the waiting coroutine.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.cancel
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

internal class CancelDialogCloseCallback(
    private val holder: AtomicStateHolder<ComposeViews>,
    private val cont: CancellableContinuation<suspend () -> Any?>,
) : (CustomDialog.DialogAction) -> Unit {
    override fun invoke(closeReason: CustomDialog.DialogAction) {
        holder.update { it.copy(dialog = null) }

        // Any other close reason only hides the dialog and leaves the continuation suspended.
        if (closeReason == CustomDialog.DialogAction.PrimaryButton) {
            // The value passed on is a suspend lambda, and whoever runs it cancels its own
            // coroutine context and gets null back.
            cont.resume {
                coroutineContext.cancel()
                null
            }
        }
    }
}

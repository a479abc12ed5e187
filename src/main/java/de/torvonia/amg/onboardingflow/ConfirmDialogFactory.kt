/*
 * Builds a dialog for a suspended caller. The factory receives a continuation, and pressing the
 * confirm button resumes it with Unit, which lets the waiting coroutine proceed.
 */
package de.torvonia.amg.onboardingflow

import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ConfirmDialogFactory(private val messageId: Int) :
    (CancellableContinuation<Unit>) -> ComposableContent {
    override fun invoke(cont: CancellableContinuation<Unit>): ComposableContent {
        // Closing the dialog does nothing, so only the confirm button resumes the continuation.
        return CustomDialog(
            message = Message.Id(messageId),
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = { cont.resume(Unit) },
            onClose = {},
        )
    }
}

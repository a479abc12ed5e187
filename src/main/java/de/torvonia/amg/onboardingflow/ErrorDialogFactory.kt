/*
 * Builds an error dialog that, when closed, resumes the waiting coroutine with an empty suspend
 * lambda, so the caller gets a no-op action back.
 */
package de.torvonia.amg.onboardingflow

import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ErrorDialogFactory(private val message: Message) :
    (CancellableContinuation<suspend () -> Any?>) -> ComposableContent {
    override fun invoke(cont: CancellableContinuation<suspend () -> Any?>): ComposableContent {
        // The value is {} rather than Unit because the continuation expects a suspend action.
        return ErrorDialog(
            message = message,
            buttonText = Message.Id(R.string.confirm),
            onClose = { cont.resume({}) }
        )
    }
}

/*
 * Builds the locked-account error dialog as composable content whose close handler resumes a
 * waiting coroutine with Unit.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

object AccountLockedDialogFactory : (CancellableContinuation<Unit>) -> ComposableContent {
    /**
     * Each call creates a new dialog tied to the given continuation, and closing the dialog wakes
     * the caller suspended on it. No handler is set for the neutral support button here.
     */
    override fun invoke(cont: CancellableContinuation<Unit>): ComposableContent =
        ErrorDialog(
            message = Message.Id(R.string.device_activation_account_is_locked),
            onClose = { cont.resume(Unit) },
            buttonText = Message.Id(R.string.confirm),
            neutralButton = Message.Id(R.string.contact_support),
        )
}

/*
 * Builds an error dialog for a device activation failure once a continuation is supplied. The
 * exception's status message becomes the dialog text. Closing the dialog resumes that continuation
 * with Unit through DialogDismissContinuation, so the caller stays suspended until the user
 * dismisses it.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation

internal class ErrorDialogFactory(
    private val exception: DeviceActivationRepository.DeviceActivationException
) : Function1<CancellableContinuation<Unit>, ComposableContent> {
    override fun invoke(cont: CancellableContinuation<Unit>): ComposableContent = ErrorDialog(
        message = Message.Text(exception.statusMessage.message),
        onClose = DialogDismissContinuation(cont = cont)
    )
}

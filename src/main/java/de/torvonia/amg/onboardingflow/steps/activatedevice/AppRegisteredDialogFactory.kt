/*
 * Builds the app-registered notice dialog, with no icon, as composable content that resumes a
 * waiting coroutine with Unit when it is closed.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

object AppRegisteredDialogFactory : (CancellableContinuation<Unit>) -> ComposableContent {
    /**
     * Each call creates a new dialog, and closing it is the only way to resume the given
     * continuation.
     */
    override fun invoke(cont: CancellableContinuation<Unit>): ComposableContent =
        CustomDialog(
            message = Message.Id(R.string.device_activation_registered_dialog_text),
            icon = null,
            onClose = { cont.resume(Unit) },
        )
}

/*
 * Builds the activation success screen for a pending continuation. Its submit button resumes that
 * continuation with an empty suspend action through ShowSuccessScreenAction.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation

internal object SuccessDialogFactory :
    Function1<CancellableContinuation<suspend () -> Any?>, ComposableContent> {
    override fun invoke(cont: CancellableContinuation<suspend () -> Any?>): ComposableContent =
        DeviceActivationSuccessfulScreen(
            onSubmitClicked = ShowSuccessScreenAction(cont)
        )
}

/*
 * Click action that first marks the screen state as showing progress and then resumes the
 * suspended flow with an empty action. Because the state is updated before the resume, the flag is
 * already set when the flow continues.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class RequestActivationCodeAction(
    private val stable: AtomicStateHolder<RequestDeviceActivationScreenState>,
    private val cont: CancellableContinuation<suspend () -> Any?>
) : Function0<Unit> {
    override fun invoke() {
        stable.update(SetActivationCodeRequestedFlag)
        // Resumes with a suspend action that does nothing.
        cont.resume {}
    }
}

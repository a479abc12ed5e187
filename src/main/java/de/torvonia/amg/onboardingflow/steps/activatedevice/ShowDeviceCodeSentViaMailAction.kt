package de.torvonia.amg.onboardingflow.steps.activatedevice

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class ShowDeviceCodeSentViaMailAction(
    private val cont: CancellableContinuation<suspend () -> Any?>
) : Function0<Unit> {
    /**
     * Call at most once per continuation: a second resume throws, and a resume after cancellation
     * is ignored.
     */
    override fun invoke() {
        // Resumes with a suspend action that does nothing.
        cont.resume {}
    }
}

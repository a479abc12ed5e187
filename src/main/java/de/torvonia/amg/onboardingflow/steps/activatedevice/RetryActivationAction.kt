/*
 * Click action for retrying activation that calls showDeviceActivationPrompt with the shared views
 * holder and unresumed continuation. It does not resume the continuation, so the flow waits on the
 * prompt shown again.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.CancellableContinuation

private class RetryActivationAction(
    private val activateDeviceStep: ActivateDeviceStep,
    private val stable: AtomicStateHolder<ComposeViews>,
    private val cont: CancellableContinuation<suspend () -> Any?>
) : Function0<Unit> {
    override fun invoke() {
        activateDeviceStep.showDeviceActivationPrompt(stable, cont)
    }
}

/*
 * Click action that shows the device activation prompt again, using the same views holder and
 * still-pending continuation. Its body matches the other restart and retry actions, and resuming
 * is left to showDeviceActivationPrompt.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.CancellableContinuation

private class RestartActivationViaMailAction(
    private val activateDeviceStep: ActivateDeviceStep,
    private val stable: AtomicStateHolder<ComposeViews>,
    private val cont: CancellableContinuation<suspend () -> Any?>
) : Function0<Unit> {
    override fun invoke() {
        activateDeviceStep.showDeviceActivationPrompt(stable, cont)
    }
}

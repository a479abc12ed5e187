/*
 * Previews DeviceActivationScreen in the IDE by giving it a fresh DeviceActivationState in an
 * AtomicStateHolder and five no-op callbacks, then rendering it.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.util.AtomicStateHolder

private const val DEFAULT_SPACING = 75

@Preview
@Composable
fun DeviceActivationScreenPreview() {

    DeviceActivationScreen(
        AtomicStateHolder(
            DeviceActivationState()
        ),
        {},
        {},
        {},
        {},
        {},
    ).render()
}

/*
 * Renders the error screen in the IDE preview, with both callbacks left empty.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DeviceActivationErrorScreenPreview() {
    DeviceActivationErrorScreen({}, {}).render()
}

/*
 * Renders the device-activation success screen in the Compose preview, with a submit callback that
 * does nothing.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DeviceActivationSuccessfulScreenPreview() {
   DeviceActivationSuccessfulScreen(
      onSubmitClicked = {},
   ).render()
}


private const val CONTENT_SIZE = 100

/*
 * Renders the device-activation request screen in the Compose preview with no-op callbacks; state
 * is wrapped in AtomicStateHolder and starts from defaults, where showProgress is false.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.util.AtomicStateHolder

@Preview
@Composable
fun RequestDeviceActivationScreenPreview() {
   val state = AtomicStateHolder(RequestDeviceActivationScreenState())

   RequestDeviceActivationScreen(
      state = state,
      onSubmitClicked = {},
      onCloseClicked = {},
   ).render()
}


private const val SPACING = 25

/*
 * Provides an IDE preview that builds the mail activation screen with no-op callbacks and renders
 * it.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

private const val previewSpacing = 50

@Composable
@Preview
fun DeviceActivationCodeMailScreenPreview() {
    DeviceActivationCodeSentByMailScreen(onCloseClicked = {}, onSubmitButtonClicked = {}).render()
}

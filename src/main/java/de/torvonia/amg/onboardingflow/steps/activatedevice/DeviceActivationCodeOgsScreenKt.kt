package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

private const val previewSpacing = 50

@Composable
@Preview
fun DeviceActivationCodeOgsScreenPreview() {
    // The screen object is built with no-op callbacks and then rendered.
    DeviceActivationCodeOgsScreen(
        onCloseClicked = {},
        onActivateNowClicked = {},
        onOnlinePortalClicked = {}
    ).render()
}

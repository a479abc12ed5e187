/*
 * Android Studio preview of the update dialog, rendered with the no-op dismiss callback.
 */
package de.torvonia.amg.onboardingflow.steps.checkappversion

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun CheckAppVersionScreenPreview() {
    CheckAppVersionScreen.ContentWithDismiss()
}

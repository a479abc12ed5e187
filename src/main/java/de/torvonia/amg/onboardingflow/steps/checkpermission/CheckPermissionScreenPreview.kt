/*
 * Renders the permission screen layout with a default view state for Compose preview.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun CheckPermissionScreenPreview() {
    with(CheckPermissionScreen) {
        renderLayout(CheckPermissionViewState())
    }
}

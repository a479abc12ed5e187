package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.amg.dashboard.viewmodel.DashboardState
import de.torvonia.common.ui.compose.theme.ThemedContent

@Preview(
    name = "DashboardScreen"
)
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
private fun DashboardScreenPreview() {
    // The preview renders MainContent inside ThemedContent with isLoading set and an empty
    // trailing lambda.
    val dashboardState = DashboardState(
        isLoading = true,
        firstName = "Uma"
    )
    ThemedContent {
        DashboardScreen().MainContent(dashboardState) {}
    }
}

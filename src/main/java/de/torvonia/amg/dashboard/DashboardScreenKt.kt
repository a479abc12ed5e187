package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.amg.dashboard.viewmodel.DashboardState
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(
    name = "DashboardScreen"
)
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
private fun DashboardScreenPreview() {
    // The preview renders MainContent inside AppTheme with isLoading set and an empty
    // trailing lambda.
    val dashboardState = DashboardState(
        isLoading = true,
        firstName = "Uma"
    )
    AppTheme {
        DashboardScreen().MainContent(dashboardState) {}
    }
}

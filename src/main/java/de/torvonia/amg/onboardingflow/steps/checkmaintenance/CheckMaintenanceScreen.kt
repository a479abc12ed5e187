package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ScaffoldInsets

object CheckMaintenanceScreen {

    @Composable
    fun Content(viewModel: CheckMaintenanceViewModel) {
        Content(onDismiss = viewModel::showMaintenanceDialog)
    }

    @Composable
    fun Content(
        onDismiss: () -> Unit = {}
    ) = AppTheme {
        // The callback runs once when the layout content enters composition
        OnboardingLayout(
            scaffoldInsets = ScaffoldInsets(true),
        ) {
            // A recomposition does not call this again.
            LaunchedEffect(Unit) {
                onDismiss()
            }
        }
    }
}

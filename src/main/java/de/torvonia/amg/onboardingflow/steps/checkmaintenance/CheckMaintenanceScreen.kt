package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import androidx.compose.runtime.Composable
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
        // The callback runs whenever the layout content is composed
        OnboardingLayout(
            scaffoldInsets = ScaffoldInsets(true),
        ) {
            // A recomposition calls this again, so it can fire more than once.
            onDismiss()
        }
    }
}

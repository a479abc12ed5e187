/*
 * Shows a themed onboarding screen holding a single no-connection dialog whose retry and cancel
 * buttons call two callbacks. The view-model overload wires those callbacks to the view model's
 * check and cancel handlers, while the parameter overload defaults both to no-ops so it can render
 * without a view model.
 */
package de.torvonia.amg.onboardingflow.steps.updatebundles

import androidx.compose.runtime.Composable
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ScaffoldInsets

object UpdateBundlesScreen {

    @Composable
    fun Content(viewModel: UpdateBundlesViewModel) {
        Content(
            onCheckConnection = viewModel::onCheckConnection,
            onCancel = viewModel::onCancelClicked,
        )
    }

    @Composable
    fun Content(
        onCheckConnection: () -> Unit = {},
        onCancel: () -> Unit = {},
    ) {
        AppTheme {
            OnboardingLayout(
                scaffoldInsets = ScaffoldInsets(true)
            ) {
                // Closing the dialog is handled by an empty lambda, so only the primary and
                // secondary buttons reach the callbacks.
                CustomDialog(
                    message = Message.Id(R.string.network_no_connection_try_again),
                    primaryButton = Message.Id(R.string.dialog_repeat),
                    secondaryButton = Message.Id(R.string.cancel),
                    onClose = {},
                    onPrimaryButtonClick = { onCheckConnection() },
                    onSecondaryButtonClick = { onCancel() },
                ).render()
            }
        }
    }
}

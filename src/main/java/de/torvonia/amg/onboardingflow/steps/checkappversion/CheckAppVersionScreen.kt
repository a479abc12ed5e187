/*
 * Renders the required-update screen as a themed onboarding layout holding a single-button dialog,
 * where the close action and the primary button both call the same dismiss callback.
 */
package de.torvonia.amg.onboardingflow.steps.checkappversion

import androidx.compose.runtime.Composable
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ScaffoldInsets

object CheckAppVersionScreen {
    @Composable
    fun Content(viewModel: CheckAppVersionViewModel) {
        // The view model's update handler becomes the dismiss callback, so closing the dialog and
        // pressing its button trigger the same navigation.
        ContentWithDismiss(onDismiss = viewModel::onUpdateClicked)
    }

    @Composable
    fun ContentWithDismiss(onDismiss: () -> Unit = {}) {
        AppTheme {
            OnboardingLayout(scaffoldInsets = ScaffoldInsets(true)) {
                CustomDialog(
                    title = Message.Id(R.string.dialog_update),
                    message = Message.Id(R.string.app_update_required),
                    onClose = { onDismiss() },
                    secondaryButton = null,
                    onPrimaryButtonClick = {
                        onDismiss()
                    },
                ).render()
            }
        }
    }
}

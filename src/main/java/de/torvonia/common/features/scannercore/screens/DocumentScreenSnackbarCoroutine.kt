/*
 * Shows or dismisses a snackbar to match one scanner view state. The Visible state shows its own
 * message and style for a short time. The Empty state shows the passed-in message as an error
 * snackbar that stays up. Any other state dismisses whatever snackbar is showing. The state is
 * read once per execute, so each new state needs a new run.
 */
package de.torvonia.common.features.scannercore.screens

import android.content.Context
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewState
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState
import de.torvonia.common.ui.compose.components.ErrorSnackbarStyle
import de.torvonia.common.ui.compose.components.SnackbarDuration
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Error
internal class DocumentScreenSnackbarCoroutine(
        private val state: ScannerViewState,
        private val snackbarHostState: BaseSnackbarHostState,
        private val message: String,
        private val context: Context
) {

    suspend fun execute() {
        when (state) {
            is ScannerViewState.Visible -> {
                // Visible supplies its own text and style, and the snackbar goes away after a
                // short time.
                snackbarHostState.showSnackbar(
                        message = state.message.get(context).toString(),
                        style = state.style,
                        icon = AppIcons.OutlinedStyle.Error,
                        duration = SnackbarDuration.Short
                )
            }
            is ScannerViewState.Empty -> {
                // With an indefinite duration this error stays visible until a later run with
                // another state dismisses it.
                snackbarHostState.showSnackbar(
                        message = message,
                        style = ErrorSnackbarStyle(),
                        icon = AppIcons.OutlinedStyle.Error,
                        duration = SnackbarDuration.Indefinite
                )
            }
            else -> {
                // Clearing here stops a message from an earlier state staying on screen.
                snackbarHostState.dismissCurrentSnackbar()
            }
        }
    }
}

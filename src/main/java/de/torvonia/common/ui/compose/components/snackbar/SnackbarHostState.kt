/*
 * Turns the current SnackbarEvent into calls on a remembered BaseSnackbarHostState, redoing the
 * work each time the event changes. Message events and the loading event show a snackbar and then
 * report back through onSnackbarDismissed. The dismiss event only clears the current snackbar.
 */
package de.torvonia.common.ui.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState
import de.torvonia.common.ui.compose.components.ErrorSnackbarStyle
import de.torvonia.common.ui.compose.components.SnackbarDuration
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Error
@Composable
fun rememberSnackbarHostState(
    snackbar: SnackbarEvent,
    onSnackbarDismissed: () -> Unit = NoOpAction,
): BaseSnackbarHostState {
    val context = LocalContext.current
    // Read here during composition, because stringResource is composable and cannot be called
    // inside the effect.
    val noConnectionError = stringResource(R.string.network_no_connection_error)
    // remember keeps one state object across recompositions, so the snackbar it shows survives
    // them.
    val state = remember { BaseSnackbarHostState() }

    // Keyed on the event, so a new event that is not equal to the last one cancels the running
    // effect and starts a fresh one. The callback below runs only if showSnackbar returns before
    // that happens.
    LaunchedEffect(snackbar) {
        when (snackbar) {
            is SnackbarEvent.MessageEvent -> {
                state.showSnackbar(
                    message = snackbar.message.get(context).toString(),
                    style = snackbar.style,
                    actionLabel = snackbar.action?.get(context)?.toString(),
                    onActionClick = snackbar.onActionClick,
                    // A snackbar offering an action stays until it is dismissed
                    duration = if (snackbar.action != null) {
                        SnackbarDuration.Indefinite
                    } else {
                        SnackbarDuration.Short
                    },
                )
                onSnackbarDismissed()
            }
            is SnackbarEvent.LoadingEvent -> {
                state.showSnackbar(
                    message = noConnectionError,
                    icon = AppIcons.OutlinedStyle.Error,
                    style = ErrorSnackbarStyle(),
                    duration = SnackbarDuration.Indefinite,
                )
                onSnackbarDismissed()
            }
            is SnackbarEvent.DismissEvent -> {
                // Unlike the other branches, this one does not call onSnackbarDismissed.
                state.dismissCurrentSnackbar()
            }
        }
    }
    return state
}

/*
 * Action that does nothing, the default for the dismiss callback of rememberSnackbarHostState.
 */
package de.torvonia.common.ui.compose.components.snackbar

internal object NoOpAction : () -> Unit {

    override fun invoke() {}
}

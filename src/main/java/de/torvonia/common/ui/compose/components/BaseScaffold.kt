package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * A wrapper for the standard Material [Scaffold] composable.
 *
 * Provides default slots and shows the snackbars of a [BaseSnackbarHostState].
 *
 * @param modifier [Modifier] to be applied to the [Scaffold].
 * @param toolbar [ComposableContent] shown as the top bar, if any.
 * @param bottomBar composable shown as the bottom bar.
 * @param floatingActionButton composable shown as the floating action button.
 * @param snackbarHostState The [BaseSnackbarHostState] whose snackbars are shown in the snackbar host.
 * @param content the screen content; receives the [PaddingValues] from the [Scaffold].
 */
@Composable
fun BaseScaffold(
    modifier: Modifier = Modifier,
    toolbar: ComposableContent? = null,
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    snackbarHostState: BaseSnackbarHostState = remember { BaseSnackbarHostState() },
    content: @Composable (PaddingValues) -> Unit
) {
    // A null toolbar still passes a lambda, which composes nothing. The default state is remembered
    // per call, so snackbars appear here only if the caller passes the state that receives them.
    Scaffold(
        modifier = modifier,
        topBar = { toolbar?.render() },
        bottomBar = bottomBar,
        snackbarHost = { BaseSnackbarHost(snackbarHostState) },
        floatingActionButton = floatingActionButton,
        content = content
    )
}

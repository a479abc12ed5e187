/*
 * Adapts the common BaseScaffold to a ComposeFragment, taking the toolbar title and snackbar host
 * state from the fragment.
 */
package de.torvonia.amg.base.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.util.ComposableContent

@Composable
fun BaseScaffold(
    modifier: Modifier = Modifier,
    fragment: ComposeFragment,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    val title = fragment.getScreen().title
    BaseScaffold(
        modifier = modifier,
        toolbar = if (title != null) {
            Toolbar(
                title = title,
                onBackClick = fragment::navigateBack
            )
        } else {
            object : ComposableContent {
                @Composable
                override fun render() = topBar()
            }
        },
        bottomBar = bottomBar,
        snackbarHostState = fragment.componentHolder,
        content = content
    )
}

package de.torvonia.amg.base.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.torvonia.common.ui.compose.components.AppScaffold
import de.torvonia.common.ui.compose.components.Toolbar2

@Composable
fun BaseScaffold(
    modifier: Modifier = Modifier,
    fragment: ComposeFragment,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    val title = fragment.screen.title
    AppScaffold(
        modifier = modifier,
        toolbar = if (title != null) {
            Toolbar2(
                title = title,
                onBackClick = fragment::onBackPressed
            )
        } else {
            null
        },
        topBar = topBar,
        bottomBar = bottomBar,
        componentHolder = fragment.componentHolder,
        content = content
    )
}

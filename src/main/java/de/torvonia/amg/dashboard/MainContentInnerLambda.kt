package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

/**
 * Inner content of MainContent, shown inside its surface
 */
class MainContentInnerLambda(
    private val content: @Composable () -> Unit
) {
    /**
     * Emits the wrapped content as is, adding no layout of its own.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        content()
    }
}

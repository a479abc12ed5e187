package de.torvonia.common.ui.compose.util

import androidx.compose.runtime.Composable

/**
 * Content that can render itself as a composable.
 */
interface ComposableContent {
    /**
     * Render a sub-composable for this class.
     */
    @Composable
    fun render()
}

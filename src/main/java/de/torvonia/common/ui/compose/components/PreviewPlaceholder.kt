/*
 * Wraps a fixed string as ComposableContent that renders it as one body1 text.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.util.ComposableContent

internal data class PreviewPlaceholder(val text: String) : ComposableContent {
    @Composable
    override fun render() {
        Texts.body1.TextString(text = text)
    }
}

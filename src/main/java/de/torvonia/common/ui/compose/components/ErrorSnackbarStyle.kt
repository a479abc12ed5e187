/*
 * Supplies SnackbarStyle colours for error messages, read from theme tokens during composition;
 * text and action share the onError colour so both stand against the error background.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.torvonia.common.ui.compose.theme.ThemeTokens

internal class ErrorSnackbarStyle : SnackbarStyle {

    override val actionColor: Color
        @Composable get() = ThemeTokens.color.backgrounds.onError

    override val textColor: Color
        @Composable get() = ThemeTokens.color.backgrounds.onError

    override val background: Color
        @Composable get() = ThemeTokens.color.backgrounds.error
}

/*
 * Supplies SnackbarStyle colours for warnings: text is fixed black, the action uses the warning
 * badge token, and the background comes from the highlight text token.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.torvonia.common.ui.compose.theme.ThemeTokens

internal class WarningSnackbarStyle : SnackbarStyle {

    override val actionColor: Color
        @Composable get() = ThemeTokens.color.badges.warning

    override val textColor: Color
        @Composable get() = Color.Black

    override val background: Color
        @Composable get() = ThemeTokens.color.texts.highlight
}

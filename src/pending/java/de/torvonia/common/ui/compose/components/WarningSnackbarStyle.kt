package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.torvonia.common.ui.compose.theme.ThemeTokens

internal class WarningSnackbarStyle : PagerIndicatorColors {

    @Composable
    override fun getActionColor(): Color = ThemeTokens.color.badges.warning

    @Composable
    override fun getTextColor(): Color = Color.Black

    @Composable
    override fun getBackground(): Color = ThemeTokens.color.texts.highlight
}

package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.torvonia.common.ui.compose.theme.ThemeTokens

internal class ErrorSnackbarStyle : PagerIndicatorColors {

    @Composable
    override fun getActionColor(): Color = ThemeTokens.color.backgrounds.onError

    /**
     * Text and action both use onError so they stay readable on the error background.
     */
    @Composable
    override fun getTextColor(): Color = ThemeTokens.color.backgrounds.onError

    @Composable
    override fun getBackground(): Color = ThemeTokens.color.backgrounds.error
}

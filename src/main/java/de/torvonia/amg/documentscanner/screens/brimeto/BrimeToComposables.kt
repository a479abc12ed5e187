/*
 * Holds a reusable composable lambda that draws the filled question-mark icon in the theme's icon
 * tint.
 */
package de.torvonia.amg.documentscanner.screens.brimeto

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Questionmark
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
val questionmarkIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.FilledStyle.Questionmark,
        contentDescription = null,
        tint = AppTheme.colors.iconColors.tint
    )
}

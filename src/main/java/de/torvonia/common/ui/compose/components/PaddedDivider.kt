package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.theme.ThemeTokens

/**
 * [DefaultDivider] with space above ([paddingTop]) and below ([paddingBottom]) the line, for lists
 * whose rows are separated by a divider with their own vertical gap.
 */
@Composable
public fun DefaultDivider(
    paddingTop: Dp,
    paddingBottom: Dp,
    color: Color = ThemeTokens.color.lines.primary,
    startPadding: Dp = ThemeTokens.spacing.indent,
    endPadding: Dp = 0.dp,
) {
    Box(modifier = Modifier.padding(top = paddingTop, bottom = paddingBottom)) {
        DefaultDivider(color = color, startPadding = startPadding, endPadding = endPadding)
    }
}

/*
 * Wraps caller-supplied composable content in a vertical column, adding the theme's small
 * horizontal padding.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun TimelineColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The padding is chained after the caller's modifier, so any size or background the caller
    // sets covers the padded area.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.paddings.s),
        content = content,
    )
}

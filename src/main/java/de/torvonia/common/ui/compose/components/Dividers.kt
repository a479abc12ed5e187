/*
 * Provides themed separators: a Material divider inset by padding, a labelled divider and a
 * vertical column of dots. LabelDivider builds on DefaultDivider by placing a one-line caption and
 * an 8dp spacer before it in a row, and exposes that row to accessibility as a single heading.
 * Colours, padding and gaps come from ThemeTokens, so these must be composed inside a theme such
 * as AppTheme. PreviewDividers renders all three inside AppTheme.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.tooling.FontScalePreviews
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.theme.ThemeTokens
import androidx.compose.ui.tooling.preview.Preview

@Composable
public fun DefaultDivider(
    color: Color = ThemeTokens.color.lines.primary,
    startPadding: Dp = ThemeTokens.spacing.indent,
    endPadding: Dp = 0.dp,
) {
    // Padding is applied before fillMaxWidth, so the line fills whatever width remains after both
    // insets; with the defaults it starts at the theme indent and runs flush to the right edge.
    Divider(
        modifier = Modifier
            .padding(start = startPadding, end = endPadding)
            .fillMaxWidth(),
        color = color,
    )
}

@Composable
public fun LabelDivider(name: String) {
    // The name becomes the row's description, with descendants merged, and the block marks the row
    // as a heading so screen readers announce it once and can navigate to it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = ThemeTokens.spacing.contentPadding)
            .contentDescription(name, mergeDescendants = true) {
                heading()
            },
    ) {
        // The row already announces the label, so the text itself stays silent
        Texts.caption1.TextString(
            modifier = Modifier.clearSemantics(),
            color = ThemeTokens.color.backgrounds.onSurface,
            text = name,
            maxLines = 1,
        )

        Spacers.horizontalSpacer8dp()

        // Inside the Row, fillMaxWidth makes the line take the width left after the text and
        // spacer, and the default start indent still applies, so the gap after the label is 8dp
        // plus the indent.
        DefaultDivider(
            color = ThemeTokens.color.badges.subtle,
        )
    }
}

@Composable
@Preview
@FontScalePreviews
@Preview
public fun PreviewDividers() {
    AppTheme {
        Column {
            DefaultDivider()
            LabelDivider(name = "Label")
            TripleDots()
        }
    }
}

@Composable
public fun TripleDots() {
    Column(
        verticalArrangement = Arrangement.spacedBy(ThemeTokens.spacing.itemGap),
    ) {
        // Each dot is a 6dp square clipped to a circle, so the column is 18dp tall plus two
        // itemGap spacings.
        repeat(3) {
            Spacer(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(ThemeTokens.color.backgrounds.neutral),
            )
        }
    }
}

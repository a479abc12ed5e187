/*
 * Renders a vertical list of strings. Each string sits on its own row: a bullet glyph, a small
 * horizontal gap, then the text. A small vertical gap follows each row.
 */
package de.torvonia.amg.documentscanner.screens.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun BulletList(bulletPoints: List<String>, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // An empty list gives an empty Column. Every entry gets a trailing vertical spacer,
        // including the last one.
        for (bulletPoint in bulletPoints) {
            // Bullet and text are read out as one element by accessibility services
            Row(modifier = Modifier.semantics(mergeDescendants = true) {}) {
                // U+2022 is the bullet character. It is tinted with the theme's primary content
                // color, while the item text below passes no color of its own.
                Texts.body1.Text("\u2022", color = AppTheme.colors.content.primary)
                Spacers.HorizontalSpacerSmall()
                Texts.body1.Text(bulletPoint)
            }
            Spacers.VerticalSpacerSmall()
        }
    }
}

/*
 * Holds one shared composable lambda that draws the accent-coloured web-link label, followed by a
 * small external-link icon in a single row.
 */
package de.torvonia.amg.epq.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.amg.epq.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.theme.AppTheme

internal object EpqMainScreenSingletons {
    /**
     * As a val inside an object, this is one lambda instance that every caller reuses.
     */
    internal val content: @Composable () -> Unit = {
        Row {
            Texts.button.TextResource(R.string.epq_web_link_button, color = AppTheme.colors.base.accent)
            Spacers.verticalSpacer8dp()
            // A null contentDescription marks the icon as decorative for accessibility services,
            // so the label next to it carries the meaning.
            Icon(
                imageVector = AppIcons.OutlinedStyle.ExternalLink,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.icons.accent
            )
        }
    }
}

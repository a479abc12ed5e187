/*
 * Lays out a full-width header row on the theme's header background: a close icon button, the
 * title filling the remaining width, and a menu icon button. Each button only forwards its click
 * to the caller.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.Menu
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R

/**
 * The header of a main screen: [title] centred between a dismiss button at the start
 * ([onDismiss]) and a menu button at the end ([onMenu]).
 */
@Composable
fun MainHeader(
    title: String,
    onDismiss: () -> Unit,
    onMenu: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is applied before the vertical padding, so the header colour also fills the
    // padded area above and below the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.header)
            .padding(vertical = AppTheme.dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon buttons have no text, so their icons carry localised content descriptions for
        // screen readers.
        IconButton(onClick = onDismiss) {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Close,
                contentDescription = stringResource(R.string.close),
                tint = AppTheme.colors.neutral.icon,
            )
        }
        // weight(1f) gives the title all the width left by the two IconButtons, so centred text
        // sits between them. maxLines = 1 stops a long title from making the header taller.
        Texts.h4.Text(
            text = title,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        IconButton(onClick = onMenu) {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Menu,
                contentDescription = stringResource(R.string.main_header_menu),
                tint = AppTheme.colors.neutral.icon,
            )
        }
    }
}

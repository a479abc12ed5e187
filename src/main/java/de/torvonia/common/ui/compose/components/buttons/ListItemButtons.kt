package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedRight
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.theme.AppTheme

/** The text of a list row, in the body style. */
@Composable
fun ListItemText(text: String, modifier: Modifier = Modifier) {
    Texts.body1.Text(text = text, modifier = modifier, color = AppTheme.colors.text.primary)
}

/**
 * A list row: [text] and, at the end, [trailingContent]; the whole row is one button. A divider
 * closes the row.
 */
@Composable
fun ListItemButtonCustom(
    text: String,
    onClick: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(horizontal = AppTheme.dimensions.screenPaddingHorizontal),
    dividerPaddingValues: PaddingValues = PaddingValues(),
    trailingContent: @Composable () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.spacing.minTouchTarget)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(paddingValues),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ListItemText(text = text, modifier = Modifier.weight(1f).padding(vertical = AppTheme.spacing.small))
            trailingContent()
        }
        Divider(modifier = Modifier.padding(dividerPaddingValues), color = AppTheme.colors.border.divider)
    }
}

/** A list row that leads on to another screen: [text] with an arrow at the end. */
@Composable
fun ListItemButtonIcon(
    text: String,
    onClick: () -> Unit,
) = ListItemButtonCustom(text = text, onClick = onClick) {
    Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedRight, contentDescription = null, tint = AppTheme.colors.icon.primary)
}

/** A list row that opens a web page: [title] and the link icon, which [webLinkDesc] describes. */
@Composable
fun ListItemButtonWeblink(
    title: String,
    webLinkDesc: String,
    onClick: () -> Unit,
) = ListItemButtonCustom(text = title, onClick = onClick) {
    Icon(imageVector = AppIcons.OutlinedStyle.ExternalLink, contentDescription = webLinkDesc, tint = AppTheme.colors.icon.primary)
}

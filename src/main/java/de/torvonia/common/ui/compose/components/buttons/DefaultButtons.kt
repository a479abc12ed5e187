/*
 * Provides small themed Compose button composables: an icon back button, a close image clickable
 * without a ripple, and two link-styled buttons that merge their parts into one accessibility
 * node. Colors and spacing are read from AppTheme at composition, so the buttons need an enclosing
 * AppTheme to get the app's look. A preview shows all four inside that theme.
 */
package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.fillMaxWidth
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedLeft
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.modifiers.clickableWithoutIndication
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme

import resources.R
import androidx.compose.ui.tooling.preview.Preview

/**
 * IconButton supplies the touch target and ripple; the tint default is read from the theme each
 * time the caller omits it.
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    tint: Color = AppTheme.colors.brand.tertiary,
) {
    IconButton(
        onClick = onClick,
    ) {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRoundedLeft,
            contentDescription = stringResource(R.string.close),
            tint = tint,
        )
    }
}

/**
 * The close glyph is a plain Image, tinted with the theme's primary content color, so the caller's
 * modifier comes first in the chain and can size or place it.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clickable is applied before the padding, so the padded area also takes taps.
    Image(
        imageVector = AppIcons.OutlinedStyle.Close,
        contentDescription = stringResource(R.string.close),
        modifier = modifier
            .clickableWithoutIndication(onClick = onClick)
            .padding(AppTheme.spaces.xxs),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(AppTheme.colors.content.primary),
    )
}

@Composable
fun LinkLikeHintButton(
    hintText: String,
    buttonText: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The spacer is emitted before the column, in the caller's layout, so it stays outside the
    // merged accessibility node.
    Spacers.verticalSpacer8dp()
    // The column carries the combined description of hint and button text.
    Column(
        modifier = Modifier
            .contentDescription(hintText + buttonText, Role.Button, mergeDescendants = true),
    ) {
        // Clearing the hint's own semantics keeps it from being read a second time, since the
        // column's description already starts with hintText.
        Texts.body1.Text(
            text = hintText,
            modifier = Modifier.clearSemantics(),
            color = AppTheme.colors.text.secondary,
        )
        // Only the link button reacts to taps and to the enabled flag; the hint text has no click
        // of its own.
        Buttons.link.Button(
            text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            enabled = enabled,
            onClick = onClick,
        )
    }
}

/**
 * The row is only as wide as its content, and alignment places it inside the full-width column.
 */
@Composable
fun LinkLikeIconButton(
    alignment: Alignment.Horizontal = Alignment.Start,
    text: String,
    iconDescription: String? = null,
    icon: ImageVector = AppIcons.OutlinedStyle.ExternalLink,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = alignment,
    ) {
        // The click sits on the whole row, so the text, the spacer and the icon are all tappable.
        Row(
            modifier = Modifier
                .clickable(
                    role = Role.Button,
                    onClick = onClick,
                )
                // merges text and icon into one accessibility node
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight without fill lets long text shrink and wrap so the icon stays visible, yet
            // short text keeps the icon right beside it.
            Texts.body1.Text(
                text = text,
                modifier = Modifier
                    .weight(1f, fill = false),
                color = AppTheme.colors.content.primary,
            )
            Spacers.horizontalSpacer4dp()
            // With the default null iconDescription, the merged node announces only the text.
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                imageVector = icon,
                contentDescription = iconDescription,
                tint = AppTheme.colors.content.primary,
            )
        }
    }
}

@Preview
@Preview
@Preview
@Composable
internal fun PreviewDefaultButtons() {
    AppTheme {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Link Buttons
            Texts.h4.Text("Link")
            // The trailing space matters because hint and button text are joined without a
            // separator, giving "Hint Link".
            LinkLikeHintButton(hintText = "Hint ", buttonText = "Link", onClick = { })
            LinkLikeIconButton(text = "Link with icon", onClick = { })
            // From basic foundation
            Texts.h4.Text("Back")
            BackButton(
                onClick = { },
            )
            Texts.h4.Text("Close")
            CloseButton(
                modifier = Modifier,
                onClick = { },
            )
        }
    }
}

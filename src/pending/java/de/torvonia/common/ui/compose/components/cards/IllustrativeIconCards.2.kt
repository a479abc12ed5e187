package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Dentistry
import de.torvonia.common.ui.compose.icons.illustrative.ProfessionalToothCleaning
/**
 * Dark and light renderings of the same card, with an illustrative leading icon and a standard
 * trailing icon.
 */
@DarkModePreview
@LightModePreview
@Composable
fun IICardPreview() {
    PreviewUtils.defaultPreview(
        name = "Illustrative Icon Card",
    ) {
        IllustrativeIconCard(
            title = PreviewUtils.LOREM_SHORT_TITLE,
            description = PreviewUtils.LOREM_MEDIUM_TEXT,
            leadingIcon = AppIcons.IllustrativeStyle.Dentistry,
            trailingIcon = AppIcons.Info,
        )
    }
}

/**
 * Same content as IICardPreview with only CardStyle.Warning added, so any visible difference comes
 * from the style.
 */
@DarkModePreview
@LightModePreview
@Composable
fun IICardBothIconsPreview() {
    PreviewUtils.defaultPreview(
        name = "Illustrative Icon Card (both icons)",
    ) {
        IllustrativeIconCard(
            title = PreviewUtils.LOREM_SHORT_TITLE,
            description = PreviewUtils.LOREM_MEDIUM_TEXT,
            leadingIcon = AppIcons.IllustrativeStyle.Dentistry,
            trailingIcon = AppIcons.Info,
            cardStyle = CardStyle.Warning,
        )
    }
}

/**
 * ScalingPreviews also renders the buttons at the scales that annotation defines.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun IICardWithActionPreview() {
    // Text and icon are shared by all three action buttons
    val text = PreviewUtils.LOREM_SHORT_TEXT
    val action: ImageVector = AppIcons.IllustrativeStyle.ProfessionalToothCleaning
    PreviewUtils.defaultPreview(
        name = "Illustrative Icon Card (with action)",
    ) {
        // The three action variants are laid out with spacing between them. They get identical
        // arguments, so any difference between them comes from first(), second() or third().
        PreviewUtils.spacedBy(
            {
                // The empty onClick means the preview only shows how the button looks.
                CardDefaults.cardActionsRaw().first().actionButton(
                    text,
                    toolTip = "Click",
                    onClick = { },
                    icon = action,
                )
            },
            {
                CardDefaults.cardActionsRaw().second().actionButton(
                    text,
                    toolTip = "Click",
                    onClick = { },
                    icon = action,
                )
            },
            {
                CardDefaults.cardActionsRaw().third().actionButton(
                    text,
                    toolTip = "Click",
                    onClick = { },
                    icon = action,
                )
            },
        )
    }
}

package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Android
/**
 * Rendered in dark and light mode only; unlike the action preview below, no scaling previews are
 * declared here.
 */
@DarkModePreview
@LightModePreview
@Composable
fun BIICardPreview() {
    PreviewUtils.defaultPreview(
        name = "Big Illustrative Icon Card",
    ) {
        // Same icon and headline for both cards, so primary and secondary differ only in their
        // style.
        val icon = AppIcons.FilledStyle.Android

        PreviewUtils.spacedBy(
            {
                CardDefaults
                    .bigIllustrativeCards()
                    .primary()
                    .Card(
                        headline = PreviewUtils.loremLong,
                        leadingIcon = icon,
                    )
            },
            {
                CardDefaults
                    .bigIllustrativeCards()
                    .secondary()
                    .Card(
                        headline = PreviewUtils.loremLong,
                        leadingIcon = icon,
                    )
            },
        )
    }
}

/**
 * Shows the same two styles with an action label; the empty onAction lambda makes the action do
 * nothing in the preview.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun BIICardWithActionPreview() {
    // Shared by both cards so that only the style differs between them.
    val text = PreviewUtils.loremLong
    val icon = AppIcons.FilledStyle.Android

    PreviewUtils.defaultPreview(
        name = "Big Illustrative Icon Card (with action)",
    ) {
        PreviewUtils.spacedBy(
            {
                CardDefaults
                    .bigIllustrativeCards()
                    .primary()
                    .Card(
                        headline = text,
                        action = "Click",
                        onAction = {},
                        leadingIcon = icon,
                    )
            },
            {
                CardDefaults
                    .bigIllustrativeCards()
                    .secondary()
                    .Card(
                        headline = text,
                        action = "Click",
                        onAction = {},
                        leadingIcon = icon,
                    )
            },
        )
    }
}

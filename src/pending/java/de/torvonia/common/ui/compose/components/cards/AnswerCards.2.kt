package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.QrCode
/**
 * Renders in dark mode, light mode and the scaling configurations, so each icon variant is checked
 * against both themes and larger sizes.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun AnswerCardPreview() {
    // One icon and one title for all three cards, so the previews differ only in the chosen icon
    // variant A, B or C.
    val icon = AppIcons.OutlinedStyle.QrCode

    PreviewUtils.defaultPreview(
        name = "Answer Card",
    ) {
        PreviewUtils.spacedBy(
            {
                CardDefaults
                    .answerCards()
                    .iconVariantA()
                    .Card(
                        title = PreviewUtils.loremShort,
                        leadingIcon = icon,
                    )
            },
            {
                CardDefaults
                    .answerCards()
                    .iconVariantB()
                    .Card(
                        title = PreviewUtils.loremShort,
                        leadingIcon = icon,
                    )
            },
            {
                CardDefaults
                    .answerCards()
                    .iconVariantC()
                    .Card(
                        title = PreviewUtils.loremShort,
                        leadingIcon = icon,
                    )
            },
        )
    }
}

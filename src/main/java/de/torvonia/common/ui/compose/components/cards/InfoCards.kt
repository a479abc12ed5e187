package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.components.cards.utils.CardUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Error
import de.torvonia.common.ui.compose.theme.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.utils.DefaultCardColors
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

object InfoCards {

    /**
     * Each variant only supplies colors. Calling it passes them to Custom, so iconSize, shape,
     * elevation and border always keep Custom's defaults.
     */
    abstract class BaseInfo {
        /**
         * Composable because the implementations read AppTheme, so colors are resolved during
         * composition and follow the current theme.
         */
        @Composable
        abstract fun getCardColors(): CardColors

        /**
         * Erstellt eine Info-Card
         *
         * @param modifier Ein Modifier für die Card.
         * @param icon [ImageVector]
         * @param subtitle Der Untertitel
         * @param onClick Wird ausgeführt sobald der Untertitel angeklickt wird
         */
        @Composable
        operator fun invoke(
            text: String,
            modifier: Modifier = Modifier,
            subtitle: String? = null,
            onClick: (() -> Unit)? = null,
            icon: ImageVector? = AppIcons.OutlinedStyle.Error,
        ) = Custom(
            text = text,
            modifier = modifier,
            subtitle = subtitle,
            onClick = onClick,
            icon = icon,
            colors = getCardColors(),
        )
    }

    /**
     * Eine Info-Card mit Text, optionalem Icon und optionalem Untertitel.
     *
     * @param text Der Text
     * @param modifier Ein Modifier
     * @param icon Das Icon vor dem Text
     * @param iconSize Die Größe des Icons
     * @param subtitle Der Untertitel
     * @param onClick Wird ausgeführt sobald der Untertitel angeklickt wird
     * @param colors Die Kartendesign-Parameter
     * @param shape form der Card
     * @param elevation Die Schatten-Parameter
     * @param border Die Kartenumrandungs-Parameter
     */
    @Composable
    fun Custom(
        text: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = AppIcons.OutlinedStyle.Error,
        iconSize: Dp = 24.dp,
        subtitle: String? = null,
        onClick: (() -> Unit)? = null,
        colors: CardColors = AokCardDefaults.Colors.info(),
        shape: Shape = AokCardDefaults.shape,
        elevation: Dp = AokCardDefaults.spacing,
        border: BorderStroke? = null,
    ) = CardUtils.IconLayout(
        modifier = modifier,
        colors = colors,
        border = border,
        elevation = elevation,
        shape = shape,

        row = if (subtitle != null) {
            {
                // The subtitle is the only clickable part, so onClick is never used when subtitle
                // is null.
                Texts.body2.Text(
                    text = subtitle,
                    color = colors.trailingIconColor(true).value,
                    modifier = Modifier
                        .padding(AokCardDefaults.padding)
                        .addIf(onClick != null) { clickable(onClick = onClick!!) },
                )
            }
        } else {
            null
        },

        content = {
            if (icon != null) {
                // When icon is null, both the icon and the following spacer are skipped, so the
                // text starts without a gap.
                CardUtils.Icon(
                    icon = icon,
                    tint = colors.iconColor(true).value,
                    modifier = Modifier.size(iconSize),
                )
                Spacers.horizontalSpacer8dp()
            }

            // Content erweitert den RowScope des Inhalts
            with(CardUtils) {
                // Text and icon colors are always taken for the enabled state (true), so no
                // disabled look is ever shown here.
                Content(
                    text = text,
                    color = colors.contentColor(true).value,
                    style = AppTheme.typography.labelMedium,
                )
            }
        },
    )

    /**
     * Only the container color differs from the info defaults; content and subtitle colors
     * stay at their defaults.
     */
    val PastelBlue: BaseInfo = object : BaseInfo() {

        @Composable
        override fun getCardColors() = AokCardDefaults.Colors.info(
            backgroundColor = AppTheme.customColors.pastelBackgrounds.pastelBlue,
        )
    }

    val PastelGreen: BaseInfo = object : BaseInfo() {

        @Composable
        override fun getCardColors() = AokCardDefaults.Colors.info(
            backgroundColor = AppTheme.customColors.pastelBackgrounds.pastelGreen,
        )
    }

    val Sand: BaseInfo = object : BaseInfo() {

        @Composable
        override fun getCardColors() = AokCardDefaults.Colors.info(
            backgroundColor = AppTheme.customColors.pastelBackgrounds.sand,
        )
    }

    /**
     * Content and disabled content share the same color, so this card looks the same enabled or
     * disabled; the subtitle gets its own error color.
     */
    val Error: BaseInfo = object : BaseInfo() {

        @Composable
        override fun getCardColors() =
            DefaultCardColors(
                backgroundColor = AppTheme.customColors.error.onPrimary,
                contentColor = AppTheme.customColors.error.onError,
                iconColor = AppTheme.customColors.error.onError,
                disabledContentColor = AppTheme.customColors.error.onError,
                trailingIconColor = AppTheme.customColors.error.subtitle,
            )
    }
}

/**
 * Preview for the [InfoCards] Info Card.
 */
@LightModePreview
@DarkModePreview
@Composable
internal fun InfoCardPreview() {
    // Plain baseline: one line of text and no subtitle, so only the text area is drawn.
    PreviewUtils.DefaultPreview(text = "Info Card") {
        InfoCards.PastelBlue(
            text = "A single line of text",
        )
    }
}

/**
 * Preview for the [InfoCards] Info Card with a clickable subtitle.
 */
@LightModePreview
@DarkModePreview
@ScalingPreviews
@Composable
internal fun InfoCardPreviewWithAction() {
    // Unlike the plain preview, this one also runs under @ScalingPreviews, since the subtitle row
    // is what longer text can crowd. The click handler is empty, so taps do nothing here.
    PreviewUtils.DefaultPreview(text = "Info Card (with action)") {
        InfoCards.PastelBlue(
            text = "Press the subtitle to copy the text to clipboard",
            subtitle = "Copy text",
            onClick = {},
        )
    }
}

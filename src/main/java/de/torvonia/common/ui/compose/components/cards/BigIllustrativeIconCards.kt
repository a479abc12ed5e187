package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Android
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.theme.AppTheme
/**
 * Rendered in dark and light mode only; unlike the action preview below, no scaling previews are
 * declared here.
 */
@DarkModePreview
@LightModePreview
@Composable
fun BIICardPreview() {
    PreviewUtils.DefaultPreview(
        text = "Big Illustrative Icon Card",
    ) {
        // Same icon and text for both cards, so the two differ only in their colours.
        val icon = AppIcons.FilledStyle.Android

        PreviewUtils.SpacedBy(
            {
                BigIllustrativeIconCards.PastelBlue(
                    text = PreviewUtils.loremLong,
                    icon = icon,
                )
            },
            {
                BigIllustrativeIconCards.PastelGreen(
                    text = PreviewUtils.loremLong,
                    icon = icon,
                )
            },
        )
    }
}

/**
 * Shows the same two styles with a button; the empty onClick lambda makes the button do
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

    PreviewUtils.DefaultPreview(
        text = "Big Illustrative Icon Card (with action)",
    ) {
        PreviewUtils.SpacedBy(
            {
                BigIllustrativeIconCards.PastelBlue(
                    text = text,
                    buttonText = "Click",
                    onClick = {},
                    icon = icon,
                )
            },
            {
                BigIllustrativeIconCards.PastelGreen(
                    text = text,
                    buttonText = "Click",
                    onClick = {},
                    icon = icon,
                )
            },
        )
    }
}

/**
 * Big illustrative icon cards.
 *
 * A big icon, a text and an optional button in a card.
 */
object BigIllustrativeIconCards {

    /**
     * Each variant differs only in its colors; calling it like a function (for example
     * PastelBlue(text = ..., icon = ...)) forwards to Custom, so icon size, shape, elevation and
     * border keep Custom's defaults.
     */
    abstract class BaseBigIllustrativeIcon {

        /**
         * @param text A text to show in the card.
         * @param modifier A [Modifier] for the card.
         * @param buttonText If this is not null a button is added below the text with the [buttonText].
         * @param onClick An onClick for the button
         * @param icon The icon as an [ImageVector]
         */
        @Composable
        @UiComposable
        operator fun invoke(
            text: String,
            modifier: Modifier = Modifier,
            buttonText: String? = null,
            onClick: (() -> Unit)? = null,
            icon: ImageVector
        ) =
            Custom(
                text = text,
                icon = icon,
                modifier = modifier,
                buttonText = buttonText,
                onClick = onClick,
                colors = getCardColors()
            )

        /**
         * Composable so implementations can read theme values such as AppTheme.palette during
         * composition; colors are resolved again on each composition rather than cached.
         */
        @Composable
        abstract fun getCardColors(): CardColors
    }

    /**
     * Container color follows the current theme palette, so it changes with the active theme.
     */
    val PastelBlue = object : BaseBigIllustrativeIcon(){
        @Composable
        override fun getCardColors() =
            AokCardDefaults.Colors.bigIllustrativeIcon(
                backgroundColor = AppTheme.palette.pastelBlue
            )
    }

    val PastelGreen = object : BaseBigIllustrativeIcon(){
        @Composable
        override fun getCardColors() =
            AokCardDefaults.Colors.bigIllustrativeIcon(
                backgroundColor = AppTheme.palette.pastelGreen
            )
    }

    val Sand = object : BaseBigIllustrativeIcon(){
        @Composable
        override fun getCardColors() =
            AokCardDefaults.Colors.bigIllustrativeIcon(
                backgroundColor = AppTheme.palette.sand
            )
    }

    /**
     * @param text A text to show in the card.
     * @param modifier A [Modifier] for the card.
     * @param buttonText If this is not null a button is added below the text with the [buttonText].
     * @param onClick An onClick for the button
     * @param icon The icon as an [ImageVector]
     * @param colors The [CardColors] of the card.
     */
    @Composable
    fun Custom(
        text: String,
        icon: ImageVector,
        modifier: Modifier = Modifier,
        iconSize: Dp = 80.dp,
        buttonText: String? = null,
        onClick: (() -> Unit)? = null,
        colors: CardColors = AokCardDefaults.Colors.bigIllustrativeIcon(),
        shape: Shape = AokCardDefaults.shape,
        elevation: Dp = AokCardDefaults.spacing,
        border: BorderStroke? = null
    ) =
        DefaultCards
            .Custom(
                modifier = modifier,
                shape = shape,
                colors = colors,
                border = border,
                elevation = elevation
            ) {
                // Padding comes before fillMaxWidth, so the content fills the card width minus the
                // horizontal padding.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = AokCardDefaults.padding,
                            vertical = AppTheme.dimens.verticalPadding
                        )
                        .fillMaxWidth()
                ) {
                    // Row containing only icon
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The icon gets no content description, so the text below is the only
                        // readable content.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(size = iconSize),
                            tint = colors.iconColor(enabled = true).value
                        )
                    }
                    Spacers.verticalSpacer16dp()
                    // Row containing only text
                    Row(
                        modifier = Modifier
                    ) {
                        Texts.body1.TextString(
                            text = text,
                            color = colors.contentColor(enabled = true).value
                        )
                    }
                    // The button and its spacer are added only when buttonText is non-null;
                    // onClick alone never adds a button.
                    buttonText?.let {
                        // The spacer sits inside the let so no trailing gap is left below the text
                        // when there is no button.
                        Spacers.verticalSpacer16dp()
                        // Row containing only a button if buttonText not null
                        Row(
                            modifier = Modifier
                        ) {
                            Buttons.secondary.Button(
                                text = it,
                                onClick = onClick ?: {},
                            )
                        }
                    }
                }
            }
}

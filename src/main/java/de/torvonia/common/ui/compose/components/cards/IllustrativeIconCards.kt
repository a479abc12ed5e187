/*
 * Builds clickable cards that show an optional illustrative icon, a text and an optional trailing
 * icon or action button, all tinted by one CardColors set. Custom does the layout and decides
 * where the click goes. The PastelBlue, PastelGreen and Sand singletons are called like functions
 * through BaseIllustrativeIcon.invoke, which passes the variant's colours and the caller's
 * arguments on to Custom. The remaining functions are light and dark previews of these variants.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.components.cards.utils.CardUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.illustrative.Dentistry
import de.torvonia.common.ui.compose.icons.illustrative.ProfessionalToothCleaning
/**
 * Illustrative icon cards.
 */
@Suppress("ViewModelForwarding")
object IllustrativeIconCards {

    /**
     * Lays out the card through CardUtils.IconLayout. When secondaryText is null, a non-null
     * onClick makes the whole card clickable. When secondaryText is set, the same onClick goes to
     * a button in the extra row instead. Example: secondaryText = "Click" with onClick = {} sets
     * isClickable to false, so only the button reacts.
     */
    @Composable
    fun Custom(
        text: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        iconSize: Dp = 40.dp,
        secondaryIcon: ImageVector? = AppIcons.OutlinedStyle.ExternalLink,
        secondaryIconSize: Dp = 20.dp,
        secondaryText: String? = null,
        onClick: (() -> Unit)? = null,
        cardColors: CardColors = AokCardDefaults.Colors.illustrativeIcon(),
        shape: Shape = AokCardDefaults.shape,
        spacing: Dp = AokCardDefaults.spacing,
        border: BorderStroke? = null,
    ) {
        // The whole card is only clickable when no secondary button handles the click
        val isClickable = onClick != null && secondaryText == null
        CardUtils.IconLayout(
            colors = cardColors,
            shape = shape,
            elevation = spacing,
            border = border,
            modifier = Modifier
                .addIf(isClickable) {
                    // Clipping before clickable keeps the touch area and its ripple inside the
                    // card shape.
                    this
                        .clip(shape)
                        .clickable(onClick = onClick ?: {})
                }
                .then(modifier),
            row =
                if (secondaryText != null) {
                    {
                        // The button takes its colours from the card colours, so each variant's
                        // button matches its card.
                        CardUtils.Button(
                            buttonColors = cardColors.buttonColors(),
                            onActionLabel = secondaryText,
                            onActionClick = onClick,
                        )
                    }
                } else {
                    // With no secondary text the layout gets no extra row.
                    null
                },
        ) {
            // The 16 dp spacer belongs to the icon, so without an icon the text starts at the
            // card's leading edge.
            if (icon != null) {
                CardUtils.Icon(
                    icon = icon,
                    tint = cardColors.iconColor(true).value,
                    modifier = Modifier.size(iconSize),
                    verticalArrangement = Arrangement.Center,
                )
                Spacers.horizontalSpacer16dp()
            }

            // Content is called inside with(CardUtils) because it is reached as a member of
            // CardUtils.
            with(CardUtils) { Content(text, cardColors.contentColor(true).value) }

            // In Custom this icon defaults to ExternalLink, but BaseIllustrativeIcon.invoke passes
            // null unless the caller sets one, so the named variants show no trailing icon by
            // default.
            if (secondaryIcon != null) {
                Spacers.horizontalSpacer16dp()

                CardUtils.Icon(
                    icon = secondaryIcon,
                    tint = cardColors.contentColor(true).value,
                    modifier = Modifier.size(secondaryIconSize),
                    verticalArrangement = Arrangement.Center,
                )
            }
        }
    }

    /**
     * A singleton variant whose card colours use the theme's pastel blue illustration colour;
     * callers write PastelBlue(text = ...).
     */
    val PastelBlue =
        object : BaseIllustrativeIcon() {
            @Composable
            override fun getCardColors(): CardColors =
                AokCardDefaults.Colors.illustrativeIcon(
                    AppTheme.colors.illustrationColors.pastelBlue,
                )
        }

    /**
     * Same as PastelBlue, with the pastel green illustration colour.
     */
    val PastelGreen =
        object : BaseIllustrativeIcon() {
            @Composable
            override fun getCardColors(): CardColors =
                AokCardDefaults.Colors.illustrativeIcon(
                    AppTheme.colors.illustrationColors.pastelGreen,
                )
        }

    /**
     * Same as PastelBlue, with the sand illustration colour.
     */
    val Sand =
        object : BaseIllustrativeIcon() {
            @Composable
            override fun getCardColors(): CardColors =
                AokCardDefaults.Colors.illustrativeIcon(
                    AppTheme.colors.illustrationColors.sand,
                )
        }

    /**
     * Subclasses only supply colours. invoke exposes a reduced parameter set, so iconSize, shape,
     * spacing and border always come from Custom's defaults.
     */
    abstract class BaseIllustrativeIcon {
        @Composable
        abstract fun getCardColors(): CardColors

        @Composable
        operator fun invoke(
            text: String,
            modifier: Modifier = Modifier,
            secondaryText: String? = null,
            onClick: (() -> Unit)? = null,
            icon: ImageVector? = null,
            secondaryIcon: ImageVector? = null,
        ) {
            // getCardColors is composable and is read on each composition, so the colours follow
            // the current AppTheme.
            Custom(
                text = text,
                modifier = modifier,
                icon = icon,
                secondaryIcon = secondaryIcon,
                secondaryText = secondaryText,
                onClick = onClick,
                cardColors = getCardColors(),
            )
        }
    }
}

/**
 * Shows the pastel blue card with a leading and a trailing icon and no click handler, in both dark
 * and light mode.
 */
@DarkModePreview
@LightModePreview
@Composable
fun IICardPreview() {
    PreviewUtils.DefaultPreview(
        text = "Illustrative Icon Card",
    ) {
        IllustrativeIconCards.PastelBlue(
            text = PreviewUtils.loremShort,
            icon = AppIcons.IllustrativeStyle.Dentistry,
            secondaryIcon = AppIcons.OutlinedStyle.ExternalLink,
        )
    }
}

/**
 * Same content as IICardPreview in the sand colours, so any visible difference comes from the
 * colours.
 */
@DarkModePreview
@LightModePreview
@Composable
fun IICardBothIconsPreview() {
    PreviewUtils.DefaultPreview(
        text = "Illustrative Icon Card (both icons)",
    ) {
        IllustrativeIconCards.Sand(
            text = PreviewUtils.loremShort,
            icon = AppIcons.IllustrativeStyle.Dentistry,
            secondaryIcon = AppIcons.OutlinedStyle.ExternalLink,
        )
    }
}

/**
 * Also covers ScalingPreviews, which checks how the action button and text lay out at different
 * scales.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun IICardWithActionPreview() {
    // Text and icon are shared by all three action buttons
    val text = PreviewUtils.loremShort
    // Despite its name, this is the leading icon of each card, not the button's icon.
    val action: ImageVector = AppIcons.IllustrativeStyle.ProfessionalToothCleaning
    PreviewUtils.DefaultPreview(
        text = "Illustrative Icon Card (with action)",
    ) {
        // The three action variants are laid out with spacing between them. They get identical
        // arguments, so any difference between them comes from their colours.
        PreviewUtils.SpacedBy(
            {
                // With secondaryText set, each card shows a "Click" button, and its no-op onClick
                // goes to that button rather than to the card.
                IllustrativeIconCards.PastelBlue(
                    text,
                    secondaryText = "Click",
                    onClick = { },
                    icon = action,
                )
            },
            {
                IllustrativeIconCards.PastelGreen(
                    text,
                    secondaryText = "Click",
                    onClick = { },
                    icon = action,
                )
            },
            {
                IllustrativeIconCards.Sand(
                    text,
                    secondaryText = "Click",
                    onClick = { },
                    icon = action,
                )
            },
        )
    }
}

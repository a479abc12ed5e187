package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.components.cards.utils.CardComponents
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.theme.ThemeTokens
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.QrCode
object AnswerCards {
    /**
     * Subclasses supply only the colours. Instances are called like a composable through invoke.
     */
    abstract class BaseAnswer {
        @get:Composable
        abstract val cardColors: CardColors

        /**
         * Only text, icon and modifier are passed on. Size, shape, spacing and border keep the
         * defaults of Custom, and the icon cannot be null here.
         */
        @Composable
        operator fun invoke(
            text: String,
            modifier: Modifier = Modifier,
            icon: ImageVector,
        ) = Custom(
            text = text,
            icon = icon,
            modifier = modifier,
            colors = cardColors,
        )
    }

    /**
     * The variants differ only in container colour.
     */
    val PastelBlue: BaseAnswer = object : BaseAnswer() {
        override val cardColors: CardColors
            // The getter is composable, so the container colour is read from the current theme at
            // each composition instead of being fixed when the object is created.
            @Composable
            get() = CardDefaults.Colors.answerColors(
                containerColor = ThemeTokens.colors.pastelColors.pastelBlue,
            )
    }
    val PastelGreen: BaseAnswer = object : BaseAnswer() {
        override val cardColors: CardColors
            @Composable
            get() = CardDefaults.Colors.answerColors(
                containerColor = ThemeTokens.colors.pastelColors.pastelGreen,
            )
    }
    val Sand: BaseAnswer = object : BaseAnswer() {
        override val cardColors: CardColors
            @Composable
            get() = CardDefaults.Colors.answerColors(
                containerColor = ThemeTokens.colors.pastelColors.sand,
            )
    }

    /**
     * A null icon gives a text-only card.
     */
    @Composable
    fun Custom(
        text: String,
        icon: ImageVector?,
        modifier: Modifier = Modifier,
        iconSize: Dp = 24.dp,
        colors: CardColors = CardDefaults.Colors.answerColors(),
        shape: Shape = RoundedCornerShape(ThemeTokens.dimensions.cornerRadius),
        spacing: Dp = CardDefaults.spacing,
        border: BorderStroke? = null,
    ) = CardComponents.IconLayout(
        colors = colors,
        shape = shape,
        spacing = spacing,
        border = border,
        // the whole card is read out as a single element
        modifier = modifier
            .semantics(mergeDescendants = true) {},
    ) {
        with(CardComponents) {
            Content(
                text = text,
                color = colors
                    .contentColor(true)
                    .value,
                style = ThemeTokens.typography.body,
            )
            // The spacer sits inside the null check, so a card without an icon has no gap after
            // the text.
            icon?.let {
                Spacers.horizontalSpacer16dp()
                Icon(
                    icon = it,
                    color = colors
                        .iconColor(true)
                        .value,
                    modifier = Modifier.size(iconSize),
                    alignment = h_2.f(),
                )
            }
        }
    }
}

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

    PreviewUtils.DefaultPreview(
        text = "Answer Card",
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

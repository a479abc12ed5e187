/*
 * Builds answer cards that show a line of body text with an optional trailing icon, in a few fixed
 * colour variants. Each variant is a BaseAnswer whose composable cardColors getter reads a
 * background colour from ThemeTokens. Calling a variant like a function goes through invoke, which
 * forwards to Custom with those colours. Custom does the layout inside CardUtils.IconLayout. The
 * preview at the end draws the three presets through CardDefaults.answerCards.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import de.torvonia.common.ui.compose.components.cards.utils.CardUtils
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
     * A subclass supplies only cardColors. The operator invoke lets an instance be called
     * directly, as in PastelBlue(text = ..., icon = ...), and it always passes a non-null icon and
     * leaves size, shape, spacing and border at Custom's defaults.
     */
    abstract class BaseAnswer {
        /**
         * The getter is composable because it reads ThemeTokens during composition, so the colours
         * are resolved on each call and not fixed when the object is created.
         */
        @get:Composable
        abstract val cardColors: CardColors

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
     * The presets differ only in the backgroundColor passed to AokCardDefaults.Colors.answer.
     */
    val PastelBlue: BaseAnswer = object : BaseAnswer() {
        override val cardColors: CardColors
            @Composable
            get() = AokCardDefaults.Colors.answer(
                backgroundColor = ThemeTokens.colors.pastelColors.pastelBlue,
            )
    }
    val PastelGreen: BaseAnswer = object : BaseAnswer() {
        override val cardColors: CardColors
            @Composable
            get() = AokCardDefaults.Colors.answer(
                backgroundColor = ThemeTokens.colors.pastelColors.pastelGreen,
            )
    }
    val Sand: BaseAnswer = object : BaseAnswer() {
        override val cardColors: CardColors
            @Composable
            get() = AokCardDefaults.Colors.answer(
                backgroundColor = ThemeTokens.colors.pastelColors.sand,
            )
    }

    /**
     * Callers who need another size, shape, border or a card without an icon call this directly,
     * since only here may icon be null.
     */
    @Composable
    fun Custom(
        text: String,
        icon: ImageVector?,
        modifier: Modifier = Modifier,
        iconSize: Dp = 24.dp,
        colors: CardColors = AokCardDefaults.Colors.answer(),
        shape: Shape = RoundedCornerShape(ThemeTokens.dimensions.cornerRadius),
        spacing: Dp = AokCardDefaults.spacing,
        border: BorderStroke? = null,
    ) = CardUtils.IconLayout(
        colors = colors,
        shape = shape,
        elevation = spacing,
        border = border,
        // the whole card is read out as a single element
        modifier = modifier
            .semantics(mergeDescendants = true) {},
    ) {
        with(CardUtils) {
            // Text and icon colours come from the same CardColors passed to IconLayout, so each
            // preset keeps its content readable on its own background.
            Content(
                text = text,
                color = colors
                    .contentColor(true)
                    .value,
                style = ThemeTokens.typography.body,
            )
            // The 16dp spacer sits inside let, so with a null icon neither the gap nor the icon is
            // emitted and the text fills the row. Otherwise the icon is sized to iconSize, 24dp by
            // default, and centred vertically.
            icon?.let {
                Spacers.horizontalSpacer16dp()
                Icon(
                    icon = it,
                    tint = colors
                        .iconColor(true)
                        .value,
                    modifier = Modifier.size(iconSize),
                    verticalArrangement = Arrangement.Center,
                )
            }
        }
    }
}

/**
 * Renders in dark mode, light mode and the scaling configurations, so each colour variant is checked
 * against both themes and larger sizes.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun AnswerCardPreview() {
    // One icon and one title for all three cards, so the previews differ only in the chosen colour
    // variant.
    val icon = AppIcons.OutlinedStyle.QrCode

    // The "Answer Card" title labels this preview group, and SpacedBy gets one lambda per variant.
    PreviewUtils.DefaultPreview(
        text = "Answer Card",
    ) {
        PreviewUtils.SpacedBy(
            {
                // Each lambda calls a preset through invoke, so the preview also exercises the
                // forwarding path to Custom.
                CardDefaults
                    .answerCards
                    .PastelBlue(
                        text = PreviewUtils.loremShort,
                        icon = icon,
                    )
            },
            {
                CardDefaults
                    .answerCards
                    .PastelGreen(
                        text = PreviewUtils.loremShort,
                        icon = icon,
                    )
            },
            {
                CardDefaults
                    .answerCards
                    .Sand(
                        text = PreviewUtils.loremShort,
                        icon = icon,
                    )
            },
        )
    }
}

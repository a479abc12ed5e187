package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Both cards hand off to CardDefaults.defaultCards.Custom and differ only in their defaults. Elevated
 * uses 2.dp elevation and no border. Outlined uses a 2.dp border in the theme outline colour and
 * AokCardDefaults.spacing. Passing border = null to Outlined drops its outline.
 */
object OtherCards {
    /**
     * Elevated Card
     *
     * Cards put content into a container. This is the standard implementation for an elevated card.
     *
     * @param modifier the [Modifier] to be applied to this card
     * @param shape defines the shape of this card's container
     * @param colors [CardColors] that will be used to resolve the colors, specifying the background and content colors
     * @param border the border to draw around the container of this card
     * @param elevation [Dp] used as the elevation of this card. This
     * controls the size of the shadow below the card.
     * @param content the content of this card
     */
    @Composable
    fun Elevated(
        modifier: Modifier = Modifier,
        shape: Shape = AokCardDefaults.shape,
        colors: CardColors = AokCardDefaults.Colors.default(),
        border: BorderStroke? = null,
        elevation: Dp = 2.dp,
        content: @Composable () -> Unit,
    ) = CardDefaults.defaultCards.Custom(
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border,
        elevation = elevation,
    ) {
        // The caller's modifier sizes the card container. This inner Column gets its own modifier,
        // so the content sits cardPadding in from the card's edges. The content then fills the
        // width left after that padding.
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.cardPadding)
                .fillMaxWidth(),
        ) {
            // Several children emitted here stack vertically.
            content()
        }
    }

    /**
     * Outlined Card
     *
     * Cards put content into a container. This is the standard implementation for an outlined card.
     *
     * @param modifier the [Modifier] to be applied to this card
     * @param shape defines the shape of this card's container
     * @param colors [CardColors] that will be used to resolve the colors, specifying the background and content colors
     * @param border the border to draw around the container of this card
     * @param elevation [Dp] used as the elevation of this card. This
     * controls the size of the shadow below the card.
     * @param content the content of this card
     */
    @Composable
    fun Outlined(
        modifier: Modifier = Modifier,
        shape: Shape = AokCardDefaults.shape,
        colors: CardColors = AokCardDefaults.Colors.default(),
        border: BorderStroke? =
            BorderStroke(
                width = 2.dp,
                color = AppTheme.colors.outline.color,
            ),
        elevation: Dp = AokCardDefaults.spacing,
        content: @Composable () -> Unit,
    ) = CardDefaults.defaultCards.Custom(
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border,
        elevation = elevation,
    ) {
        // Same inner layout as Elevated. Change both together so the two variants keep matching
        // padding.
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.cardPadding)
                .fillMaxWidth(),
        ) {
            content()
        }
    }
}

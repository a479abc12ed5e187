package de.torvonia.common.ui.compose.components.cards.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Contains default values for Card Components
 */
object AokCardDefaults {
    /**
     * Alpha to be used with `enabled = false` states
     */
    val disabledAlpha: Float
        /**
         * A composable getter because ContentAlpha.disabled is resolved from the current theme and
         * content color at the call site, so the alpha can differ between light and dark themes.
         * Colors.selection applies it to both disabled defaults.
         */
        @Composable
        get() = ContentAlpha.disabled

    /**
     * The default spacing that should be applied to all Cards
     */
    val spacing: Dp = 0.dp

    /**
     * The default padding for the internals of cards
     */
    val padding: Dp
        /**
         * Read from AppTheme.dimensions on every access, so it follows whichever theme is active
         * at the call site. It can only be read inside composition.
         */
        @Composable
        get() = AppTheme.dimensions.cardPadding

    /**
     * The default [RoundedCornerShape] for the cards
     */
    val shape: RoundedCornerShape
        /**
         * Builds a new RoundedCornerShape on every read, using the theme's corner radius. The
         * result therefore tracks the active theme and is never cached here.
         */
        @Composable
        get() = RoundedCornerShape(AppTheme.dimensions.cardCornerRadius)

    /**
     * Default colors for all the Cards
     */
    object Colors {
        /**
         * The default colors for the Card. Using [MaterialTheme.colors.surface] for [backgroundColor] and [AppTheme.colors.content.regular] for [contentColor]
         */
        @Composable
        fun default(
            backgroundColor: Color = MaterialTheme.colors.surface,
            contentColor: Color = AppTheme.colors.content.regular,
        ): CardColors =
            DefaultCardColors(backgroundColor = backgroundColor, contentColor = contentColor)

        /**
         * The default colors for selection cards.
         * This card will have its text always be [AppTheme.colors.content.strong]
         */
        @Composable
        fun selection(
            backgroundColor: Color = MaterialTheme.colors.surface,
            contentColor: Color = AppTheme.colors.content.strong,
            disabledBackgroundColor: Color =
                MaterialTheme.colors.surface.copy(alpha = disabledAlpha),
            disabledContentColor: Color =
                AppTheme.colors.content.strong.copy(alpha = disabledAlpha),
        ): CardColors =
            DefaultCardColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                disabledBackgroundColor = disabledBackgroundColor,
                disabledContentColor = disabledContentColor,
            )

        /**
         * The default colors for the cards that display answers.
         * This card will have its text always be [AppTheme.colors.content.strong]
         */
        @Composable
        fun answer(
            backgroundColor: Color = MaterialTheme.colors.surface,
            contentColor: Color = AppTheme.colors.content.strong,
            iconColor: Color = AppTheme.colors.content.strong
        ): CardColors =
            DefaultCardColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                iconColor = iconColor
            )

        /**
         * The colors used by the cards that are displaying information
         */
        @Composable
        fun info(
            backgroundColor: Color = MaterialTheme.colors.surface,
            contentColor: Color = AppTheme.colors.content.regular,
            iconColor: Color = AppTheme.colors.content.regular,
            border: BorderStroke? = BorderStroke(1.dp, AppTheme.colors.neutral.border),
        ): CardColors =
            DefaultCardColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                iconColor = iconColor,
                border = border
            )

        /**
         * Big version of [illustrativeIcon]
         */
        @Composable
        fun bigIllustrativeIcon(
            backgroundColor: Color = MaterialTheme.colors.surface,
            contentColor: Color = AppTheme.colors.content.regular,
            iconColor: Color = AppTheme.colors.accent.primary,
            border: BorderStroke? = BorderStroke(1.dp, AppTheme.colors.neutral.border)
        ): CardColors =
            DefaultCardColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                iconColor = iconColor,
                border = border
            )

        /**
         * The colors for the illustrative icon cards
         */
        @Composable
        fun illustrativeIcon(
            backgroundColor: Color = MaterialTheme.colors.surface,
            contentColor: Color = AppTheme.colors.content.regular,
            iconColor: Color = AppTheme.colors.icon.illustrative,
            trailingIconColor: Color = AppTheme.colors.icon.trailing,
            border: BorderStroke? = BorderStroke(1.dp, AppTheme.colors.neutral.border)
        ): CardColors =
            DefaultCardColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                iconColor = iconColor,
                trailingIconColor = trailingIconColor,
                border = border
            )
    }
}

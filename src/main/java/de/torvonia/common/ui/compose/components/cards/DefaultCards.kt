/*
 * Builds the standard card composables: a Material Surface painted from a CardColors set, a
 * clickable wrapper that adds ripple and button semantics through the modifier, and themed
 * presets. The clickable Custom overload only decorates the modifier and delegates to the plain
 * overload. The plain overload resolves the enabled-dependent colors and hands everything to
 * Surface. BaseDefault presets pick their colors from AppTheme tokens at composition time and
 * place content in a padded, full-width, centered Column inside that plain Custom.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Default card preview.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun DefaultCardPreview() {
    // Renders the labelled preview through PreviewUtils.DefaultPreview, passing a shared content
    // lambda from DefaultCardsSingletons.
    PreviewUtils.DefaultPreview(
        text = "Default Card",
        DefaultCardsSingletons.cardLambda9,
    )
}

/**
 * Definitions of standard Cards.
 */
object DefaultCards {

    /**
     * Remembering the default interaction source keeps the same instance across recompositions, so
     * press and ripple state carry over between frames; callers can pass their own to observe
     * presses.
     */
    @Composable
    fun Custom(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = AokCardDefaults.shape,
        colors: CardColors = AokCardDefaults.Colors.default(),
        border: BorderStroke? = null,
        elevation: Dp = AokCardDefaults.spacing,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable () -> Unit,
    ) {
        // The click handling lives on the modifier, the card itself keeps its default enabled state
        Custom(
            shape = shape,
            colors = colors,
            border = border,
            elevation = elevation,
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
            content = content
        )
    }


    @Composable
    fun Custom(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = AokCardDefaults.shape,
        colors: CardColors = AokCardDefaults.Colors.default(),
        border: BorderStroke? = null,
        elevation: Dp = AokCardDefaults.spacing,
        content: @Composable () -> Unit
    ) {
        // Reading value on the colors' State during composition subscribes this call to changes,
        // so the surface recomposes when the resolved colors change.
        Surface(
            shape = shape,
            color = colors.backgroundColor(enabled).value,
            contentColor = colors.contentColor(enabled).value,
            border = border,
            elevation = elevation,
            modifier = modifier,
            content = content
        )
    }

    /**
     * Serves as the template for preset cards: subclasses supply only getCardColors, while invoke
     * fixes the layout and delegates to the non-clickable Custom, so presets take no click
     * handler.
     */
    abstract class BaseDefault {
        /**
         * Marked composable so implementations can read AppTheme tokens during composition.
         */
        @Composable
        abstract fun getCardColors(): CardColors

        /**
         * As an operator, it lets a preset be called like a composable function, for example
         * PastelBlue { ... } with the column content in the trailing lambda.
         */
        @Composable
        operator fun invoke(
            modifier: Modifier = Modifier,
            content: @Composable ColumnScope.() -> Unit
        ) {
            Custom(
                colors = getCardColors(),
                modifier = modifier) {
                // Padding is applied before fillMaxWidth, so the column takes the card's full
                // width minus the content padding on each side.
                Column(
                    modifier = Modifier
                        .padding(AppTheme.dimensions.cardContentPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    content()
                }
            }
        }
    }

    /**
     * The pastel and sand presets change only the background, so the content color stays at the
     * AokCardDefaults default.
     */
    val PastelBlue: BaseDefault = object : BaseDefault() {
        @Composable
        override fun getCardColors(): CardColors {
            return AokCardDefaults.Colors.default(backgroundColor = AppTheme.tokens.palette.pastelBlue)
        }
    }

    val PastelGreen: BaseDefault = object : BaseDefault() {
        @Composable
        override fun getCardColors(): CardColors {
            return AokCardDefaults.Colors.default(backgroundColor = AppTheme.tokens.palette.pastelGreen)
        }
    }

    val Sand: BaseDefault = object : BaseDefault() {
        @Composable
        override fun getCardColors(): CardColors {
            return AokCardDefaults.Colors.default(backgroundColor = AppTheme.tokens.palette.sand)
        }
    }

    /**
     * Error overrides both colors so content uses the theme's onError color against the error
     * background.
     */
    val Error: BaseDefault = object : BaseDefault() {
        @Composable
        override fun getCardColors(): CardColors {
            return AokCardDefaults.Colors.default(
                backgroundColor = AppTheme.tokens.colors.error,
                contentColor = AppTheme.tokens.colors.onError
            )
        }
    }
}

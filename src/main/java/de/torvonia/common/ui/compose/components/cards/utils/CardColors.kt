package de.torvonia.common.ui.compose.components.cards.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Colors to use for Cards backgrounds, outlines and text when the cards are enabled or disabled.
 */
@Stable
interface CardColors {
    /**
     * Border used by the Card
     */
    @Composable
    fun border(): BorderStroke?

    /**
     * The card background color
     */
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    /**
     * The card content color
     */
    @Composable
    fun contentColor(enabled: Boolean): State<Color>

    /**
     * The card trailing icon color
     */
    @Composable
    fun trailingIconColor(enabled: Boolean): State<Color>

    /**
     * Card icon color
     */
    @Composable
    fun iconColor(enabled: Boolean): State<Color>

    /**
     * Colors of the buttons inside the card
     */
    @Composable
    fun buttonColors(): ButtonColors

}

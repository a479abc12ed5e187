package de.torvonia.common.ui.compose.components.cards.utils

import androidx.compose.material.v_2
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
    fun getBorder(): v_2

    /**
     * The card background color
     */
    @Composable
    fun getBackgroundColor(enabled: Boolean): State<Color>

    /**
     * The card content color
     */
    @Composable
    fun getContentColor(enabled: Boolean): State<Color>

    /**
     * The card text color
     */
    @Composable
    fun getTextColor(enabled: Boolean): State<Color>

    /**
     * Card icon color
     */
    @Composable
    fun getIconColor(enabled: Boolean): State<Color>

}

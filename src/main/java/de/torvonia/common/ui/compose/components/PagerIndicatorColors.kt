/*
 * Declares composable getters for selected, unselected and disabled indicator colors, each
 * returned as Long.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable

public interface PagerIndicatorColors {
    @Composable
    public fun selectedColor(): Long

    @Composable
    public fun unselectedColor(): Long

    @Composable
    public fun disabledColor(): Long
}

/*
 * Builds an outline that is square on the left, with both right corners given a radius equal to
 * the full height. A 100x40 size gives a rectangle from the origin with 40-unit radii at top-right
 * and bottom-right. The left corners keep RoundRect's default zero radius. Layout direction is
 * ignored, so the rounded side stays on the right in right-to-left layouts.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class ZeroRadiusShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Only the right-hand corners are rounded
        val radius = CornerRadius(size.height)
        return Outline.Rounded(
            RoundRect(
                rect = size.toRect(),
                topRight = radius,
                bottomRight = radius,
            )
        )
    }
}

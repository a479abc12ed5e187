/*
 * Draws a stroked rounded rectangle around the whole draw area, with a gap wherever the outline
 * rectangle lies. Corner radius and color are fixed at construction. The stroke width is read from
 * a State each time drawing runs, so a new width shows on the next redraw.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp

/** Draws the rounded outline of the input field, leaving out the area of [outline]. */
private class OutlineDrawer(
    private val cornerRadius: Dp,
    private val outline: Rect,
    private val color: Color,
    private val strokeWidth: State<Dp>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = drawOutline(drawScope)

    private fun drawOutline(drawScope: DrawScope) {
        drawScope.run {
            // Dp values are converted with the draw scope's density, so the same radius yields
            // more pixels on denser screens.
            val radius = this@OutlineDrawer.cornerRadius.toPx()

            val left = outline.left
            val top = outline.top
            val right = outline.right
            val bottom = outline.bottom
            // Difference removes the inside of the rectangle from the drawable area. For example,
            // an outline spanning x 16 to 80 and y 0 to 20 leaves the top edge of the border blank
            // between x 16 and 80.
            val clipOp = ClipOp.Difference
            clipRect(
                left = left,
                top = top,
                right = right,
                bottom = bottom,
                clipOp = clipOp,
            ) {
                // Starting at the origin with the full scope size makes the border follow the
                // bounds of the draw area, and the stroke is centered on that edge.
                drawRoundRect(
                    color = this@OutlineDrawer.color,
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width, size.height),
                    cornerRadius = CornerRadius(radius, radius),
                    style = Stroke(
                        width = this@OutlineDrawer.strokeWidth.value.toPx()
                    ),
                )
            }
        }
    }
}

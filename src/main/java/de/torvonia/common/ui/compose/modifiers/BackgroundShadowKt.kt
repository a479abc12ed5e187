/*
 * Draws a rounded rectangle behind a composable as a shadow, using drawBehind so it paints before
 * the content. The rectangle's bounds are the content size, grown by spread and moved by the
 * offsets. It is drawn through the framework Paint so that a BlurMaskFilter can soften its edge.
 */
package de.torvonia.common.ui.compose.modifiers

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.backgroundShadow(
    color: Color = Color.Black.copy(alpha = 0.1f),
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 6.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier {
    return this.drawBehind {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()

        // Spread grows all four edges, and offsets move the whole rectangle. With spread 4px and
        // offsetX 2px on a 100px width, left is -2 and right is 106.
        val spreadPx = spread.toPx()
        val left = -spreadPx + offsetX.toPx()
        val top = -spreadPx + offsetY.toPx()
        val right = size.width + spreadPx + offsetX.toPx()
        val bottom = size.height + spreadPx + offsetY.toPx()

        // A zero radius leaves the paint without a mask filter, so the rectangle is drawn with
        // hard edges.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(
                blurRadius.toPx(),
                BlurMaskFilter.Blur.NORMAL
            )
        }

        // The color is set on the framework paint that backs the Compose paint passed to
        // drawRoundRect below. With the default color, the shadow is black at 10 percent alpha.
        frameworkPaint.color = color.toArgb()

        drawIntoCanvas { canvas ->
            canvas.drawRoundRect(
                left = left,
                top = top,
                right = right,
                bottom = bottom,
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint = paint
            )
        }
    }
}

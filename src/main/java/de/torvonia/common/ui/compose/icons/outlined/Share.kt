/*
 * Supplies the outlined Share icon as an extension property on AppIcons.OutlinedStyle, building
 * the vector on first read and returning the file-private cachedIcon afterwards. The path has four
 * contours. The first is an outer outline that joins three radius-3 circles at (18, 5), (6, 12)
 * and (18, 19) with two slanted bands. The other three are radius-1 contours at the same centres
 * that punch holes through them. A private preview shows the property inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Share: ImageVector
    get() {
        // Only the first read builds the vector; every later read returns the stored instance.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Share",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(18.0f, 2.0f)
                    // 19.6569 is 18 + 3 × 0.5523, the quarter-circle control offset for radius 3,
                    // so this curve and the next trace the right half of the top circle.
                    curveTo(19.6569f, 2.0f, 21.0f, 3.3431f, 21.0f, 5.0f)
                    curveTo(21.0f, 6.6568f, 19.6569f, 8.0f, 18.0f, 8.0f)
                    curveTo(17.1918f, 8.0f, 16.4582f, 7.6804f, 15.9188f, 7.1607f)
                    // Outer edge of the upper band, running from the top circle to the middle
                    // circle; its other edge is the line to (15.0225, 5.369) further down.
                    lineTo(8.8962f, 11.2148f)
                    curveTo(8.9639f, 11.4651f, 9.0f, 11.7283f, 9.0f, 12.0f)
                    curveTo(9.0f, 12.1874f, 8.9828f, 12.3709f, 8.9499f, 12.5488f)
                    // Outer edge of the lower band, running from the middle circle to the bottom
                    // circle; its other edge is the line to (7.9494, 14.2804).
                    lineTo(16.1011f, 16.6773f)
                    curveTo(16.6183f, 16.254f, 17.2795f, 16.0f, 18.0f, 16.0f)
                    curveTo(19.6569f, 16.0f, 21.0f, 17.3431f, 21.0f, 19.0f)
                    curveTo(21.0f, 20.6569f, 19.6569f, 22.0f, 18.0f, 22.0f)
                    curveTo(16.3431f, 22.0f, 15.0f, 20.6569f, 15.0f, 19.0f)
                    curveTo(15.0f, 18.7899f, 15.0216f, 18.5848f, 15.0627f, 18.3869f)
                    lineTo(7.9494f, 14.2804f)
                    curveTo(7.425f, 14.729f, 6.7442f, 15.0f, 6.0f, 15.0f)
                    curveTo(4.3432f, 15.0f, 3.0f, 13.6569f, 3.0f, 12.0f)
                    curveTo(3.0f, 10.3431f, 4.3432f, 9.0f, 6.0f, 9.0f)
                    curveTo(6.6545f, 9.0f, 7.2601f, 9.2096f, 7.7532f, 9.5653f)
                    lineTo(15.0225f, 5.369f)
                    curveTo(15.0076f, 5.2481f, 15.0f, 5.1249f, 15.0f, 5.0f)
                    curveTo(15.0f, 3.3431f, 16.3431f, 2.0f, 18.0f, 2.0f)
                    close()
                    // Each hole starts at the top of its circle and runs anticlockwise on screen,
                    // while the outer contour runs clockwise from (18, 2) to (21, 5); under
                    // PathFillType.NonZero the opposite windings cancel, so reversing a hole's
                    // direction would fill it in.
                    moveTo(18.0f, 18.0f)
                    curveTo(17.4477f, 18.0f, 17.0f, 18.4477f, 17.0f, 19.0f)
                    curveTo(17.0f, 19.5523f, 17.4477f, 20.0f, 18.0f, 20.0f)
                    curveTo(18.5523f, 20.0f, 19.0f, 19.5523f, 19.0f, 19.0f)
                    curveTo(19.0f, 18.4477f, 18.5523f, 18.0f, 18.0f, 18.0f)
                    close()
                    // Hole in the middle circle, radius 1 around (6, 12); 5.4477 is 6 − 0.5523.
                    moveTo(6.0f, 11.0f)
                    curveTo(5.4477f, 11.0f, 5.0f, 11.4477f, 5.0f, 12.0f)
                    curveTo(5.0f, 12.5523f, 5.4477f, 13.0f, 6.0f, 13.0f)
                    curveTo(6.5523f, 13.0f, 7.0f, 12.5523f, 7.0f, 12.0f)
                    curveTo(7.0f, 11.4477f, 6.5523f, 11.0f, 6.0f, 11.0f)
                    close()
                    // Hole in the top circle, radius 1 around (18, 5), wound the same way as the
                    // other two holes.
                    moveTo(18.0f, 4.0f)
                    curveTo(17.4477f, 4.0f, 17.0f, 4.4477f, 17.0f, 5.0f)
                    curveTo(17.0f, 5.5523f, 17.4477f, 6.0f, 18.0f, 6.0f)
                    curveTo(18.5523f, 6.0f, 19.0f, 5.5523f, 19.0f, 5.0f)
                    curveTo(19.0f, 4.4477f, 18.5523f, 4.0f, 18.0f, 4.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
        }.build()

        return cachedIcon!!
    }

/**
 * With contentDescription null the icon gets no accessibility label, and Icon's default tint
 * replaces the fill colour in the preview.
 */
@Preview
@Composable
private fun SharePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Share,
            contentDescription = null,
        )
    }
}

/*
 * Supplies the outlined Back icon as an extension property on AppIcons.OutlinedStyle, building its
 * vector once and then returning the instance stored in the file-private cachedIcon. The getter
 * fills a 24 by 24 viewport with one filled contour: an open ring around (12, 12), 10 units out
 * and 8 units in, whose upper-left end turns into an L-shaped arrow corner. A private preview
 * draws the property inside a Surface.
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

public val AppIcons.OutlinedStyle.Back: ImageVector
    get() {
        // Every read after the first returns the same ImageVector, so the builder below runs only
        // on the first read.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // A 24-unit viewport at a 24 dp default size makes one path unit one dp at default size;
        // drawn at 48 dp, the point (12, 2) lands at (24, 4) dp.
        cachedIcon = ImageVector.Builder(
            name = "Back",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(12.0f, 2.0f)
                    // 17.5228 is 12 + 10 × 0.5523, and 0.5523 times the radius is the usual
                    // control-point offset for a cubic Bézier that approximates a quarter circle,
                    // so this curve and the next are quarter arcs of radius 10.
                    curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                    curveTo(7.7522f, 22.0f, 4.123f, 19.3514f, 2.6737f, 15.6157f)
                    // Steps from the outer arc to the inner arc to close the ring's lower-left
                    // end; (4.5414, 14.8989) lies 8 units from the centre.
                    lineTo(4.5414f, 14.8989f)
                    curveTo(5.7025f, 17.8842f, 8.6042f, 20.0f, 12.0f, 20.0f)
                    curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                    curveTo(20.0f, 7.5817f, 16.4183f, 4.0f, 12.0f, 4.0f)
                    curveTo(9.2504f, 4.0f, 6.8247f, 5.3872f, 5.3848f, 7.4999f)
                    // From here the contour leaves the ring: right to x 8.5, down to y 9.5, left
                    // to x 4, around a rounded corner to (2, 7.5), then up the left edge, which
                    // forms the arrow's two arms.
                    lineTo(8.5f, 7.5f)
                    verticalLineTo(9.5f)
                    horizontalLineTo(4.0f)
                    curveTo(2.9456f, 9.5f, 2.0818f, 8.6841f, 2.0055f, 7.6493f)
                    lineTo(2.0f, 7.5f)
                    verticalLineTo(2.5f)
                    horizontalLineTo(4.0f)
                    lineTo(4.0002f, 5.9988f)
                    curveTo(5.8246f, 3.5706f, 8.7289f, 2.0f, 12.0f, 2.0f)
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
 * Icon tints the vector with the Surface's content colour by default, so the preview shows that
 * colour rather than the fill colour set in the builder.
 */
@Preview
@Composable
private fun BackPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Back,
            contentDescription = null,
        )
    }
}

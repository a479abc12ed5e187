/*
 * Builds an icon of three small filled dots stacked vertically as a 24 by 24 vector image. The
 * getter returns the image cached in this file's private variable, or builds, stores and returns
 * it when that variable is still null. Each dot is its own closed contour, and because none of
 * them overlaps another, the even-odd fill rule fills each one solidly. The preview composable
 * shows the image through a Material Icon inside a Surface.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards
private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun PointsVerticalPreview() {
    Surface {
        // Icon draws the image at its 24 dp default size and tints it with the Surface's content
        // colour in place of the path's fill.
        Icon(
            AppIcons.OutlinedStyle.PointsVertical,
            contentDescription = null,
        )
    }
}

val AppIcons.OutlinedStyle.PointsVertical: ImageVector
    get() {
        // Later reads take this branch and return the same ImageVector instance, so the path is
        // built only once.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "PointsVertical",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The bottom dot has radius 1.5 around (12, 18.5), spanning y 17 to 20. Each
                    // quarter pairs a cubic curve with a short straight step near the x and y axes
                    // of the circle.
                    moveTo(12.0012f, 17.0f)
                    lineTo(12.1456f, 17.0069f)
                    curveTo(12.9058f, 17.0796f, 13.5f, 17.7207f, 13.5f, 18.5f)
                    lineTo(13.4931f, 18.6444f)
                    curveTo(13.4205f, 19.4047f, 12.7805f, 20.0f, 12.0012f, 20.0f)
                    lineTo(11.8564f, 19.9931f)
                    curveTo(11.0942f, 19.9204f, 10.5f, 19.2793f, 10.5f, 18.5f)
                    curveTo(10.5f, 17.672f, 11.1708f, 17.0f, 12.0012f, 17.0f)
                    close()
                    // The middle dot uses the same outline moved up 6.5 units, centred at (12,
                    // 12).
                    moveTo(12.0012f, 10.5f)
                    lineTo(12.1456f, 10.5069f)
                    curveTo(12.9058f, 10.5796f, 13.5f, 11.2207f, 13.5f, 12.0f)
                    lineTo(13.4931f, 12.1444f)
                    curveTo(13.4205f, 12.9047f, 12.7805f, 13.5f, 12.0012f, 13.5f)
                    lineTo(11.8564f, 13.4931f)
                    curveTo(11.0942f, 13.4204f, 10.5f, 12.7793f, 10.5f, 12.0f)
                    curveTo(10.5f, 11.172f, 11.1708f, 10.5f, 12.0012f, 10.5f)
                    close()
                    // The top dot is centred at (12, 5.5). With centres at 5.5, 12 and 18.5, the
                    // three dots sit 6.5 apart and together cover y 4 to 20.
                    moveTo(12.0012f, 4.0f)
                    lineTo(12.1456f, 4.0069f)
                    curveTo(12.9058f, 4.0796f, 13.5f, 4.7207f, 13.5f, 5.5f)
                    lineTo(13.4931f, 5.6444f)
                    curveTo(13.4205f, 6.4047f, 12.7805f, 7.0f, 12.0012f, 7.0f)
                    lineTo(11.8564f, 6.9931f)
                    curveTo(11.0942f, 6.9204f, 10.5f, 6.2793f, 10.5f, 5.5f)
                    curveTo(10.5f, 4.672f, 11.1708f, 4.0f, 12.0012f, 4.0f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        return cachedIcon!!
    }

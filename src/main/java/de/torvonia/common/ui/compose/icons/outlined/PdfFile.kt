/*
 * Lazily builds and caches a 24 by 24 vector image of a page outline with a cut top-right corner,
 * a bar on its left edge and a block near the corner. The block holds a triangular hole. Three
 * subpaths of one even-odd path produce this result: the outer page outline, an inner outline that
 * leaves the bar and block outside itself, and a triangle. The first read of the property assigns
 * the private cache, and later reads return it. A preview draws it in a Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the image once it is built. The getter returns it directly whenever it is non-null.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.PdfFile: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "PdfFile",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            val brush = SolidColor(Color(0xFF293033))
            // With EvenOdd, each area's fill follows how many of the three subpaths contain it:
            // one or three means filled, two means empty.
            path(
                name = "",
                fill = brush,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Page outline spans x 5 to 19 and y 2 to 22. Its top-right corner is cut
                // diagonally from (13.82, 2) to (19, 7.179), and the other three corners are
                // rounded.
                moveTo(x = 13.82f, y = 2.0f)
                lineTo(x = 19.0f, y = 7.179f)
                verticalLineTo(y = 19.4362f)
                curveTo(x1 = 19.0f, y1 = 20.3277f, x2 = 18.9072f, y2 = 20.651f, x3 = 18.7329f, y3 = 20.9769f)
                curveTo(x1 = 18.5586f, y1 = 21.3028f, x2 = 18.3028f, y2 = 21.5586f, x3 = 17.9768f, y3 = 21.7329f)
                curveTo(x1 = 17.676f, y1 = 21.8938f, x2 = 17.3774f, y2 = 21.9853f, x3 = 16.632f, y3 = 21.9984f)
                lineTo(x = 7.5639f, y = 22.0001f)
                curveTo(x1 = 6.6724f, y1 = 22.0001f, x2 = 6.3491f, y2 = 21.9072f, x3 = 6.0231f, y3 = 21.7329f)
                curveTo(x1 = 5.6972f, y1 = 21.5586f, x2 = 5.4414f, y2 = 21.3028f, x3 = 5.2671f, y3 = 20.9769f)
                curveTo(x1 = 5.1062f, y1 = 20.676f, x2 = 5.0148f, y2 = 20.3774f, x3 = 5.0016f, y3 = 19.6321f)
                lineTo(x = 5.0f, y = 4.5639f)
                curveTo(x1 = 5.0f, y1 = 3.6724f, x2 = 5.0928f, y2 = 3.3491f, x3 = 5.2671f, y3 = 3.0232f)
                curveTo(x1 = 5.4414f, y1 = 2.6973f, x2 = 5.6972f, y2 = 2.4415f, x3 = 6.0231f, y3 = 2.2672f)
                curveTo(x1 = 6.3491f, y1 = 2.0929f, x2 = 6.6724f, y2 = 2.0f, x3 = 7.5639f, y3 = 2.0f)
                horizontalLineTo(x = 13.82f)
                close()
                // Inner outline spans roughly x 7 to 17 and y 4 to 20. For example, (12, 16) is
                // inside both page and inner outline, a count of two, so it is empty, leaving a
                // 2-unit page border.
                moveTo(x = 12.99f, y = 3.999f)
                lineTo(x = 7.4354f, y = 4.0009f)
                lineTo(x = 7.2231f, y = 4.0068f)
                lineTo(x = 7.0663f, y = 4.0176f)
                lineTo(x = 7.022f, y = 4.022f)
                lineTo(x = 7.0116f, y = 4.1381f)
                lineTo(x = 7.0008f, y = 4.4355f)
                lineTo(x = 7.0f, y = 13.0001f)
                // This step out to x 11 between y 13 and 15 keeps that strip outside the inner
                // outline. Point (9, 14) is then inside the page only, a count of one, so a filled
                // bar reaches in from the left border.
                horizontalLineTo(x = 11.0f)
                verticalLineTo(y = 15.0001f)
                horizontalLineTo(x = 7.0f)
                lineTo(x = 7.0008f, y = 19.5647f)
                lineTo(x = 7.0068f, y = 19.777f)
                lineTo(x = 7.0175f, y = 19.9337f)
                lineTo(x = 7.022f, y = 19.9771f)
                lineTo(x = 7.138f, y = 19.9884f)
                lineTo(x = 7.4354f, y = 19.9993f)
                horizontalLineTo(x = 16.5646f)
                lineTo(x = 16.777f, y = 19.9933f)
                lineTo(x = 16.9337f, y = 19.9825f)
                lineTo(x = 16.977f, y = 19.9771f)
                lineTo(x = 16.9884f, y = 19.862f)
                lineTo(x = 16.9992f, y = 19.5647f)
                lineTo(x = 17.0f, y = 8.008f)
                lineTo(x = 16.999f, y = 8.007f)
                lineTo(x = 17.0f, y = 10.0001f)
                // Running left along y 10 to x 11 and then up to y 4 leaves the block x 11 to 17,
                // y 4 to 10 outside the inner outline, so it stays filled like the border.
                horizontalLineTo(x = 11.0f)
                verticalLineTo(y = 4.0001f)
                lineTo(x = 12.991f, y = 4.0f)
                lineTo(x = 12.99f, y = 3.999f)
                close()
                // Triangle with corners (13, 4.009), (13, 8) and (16.992, 8) lies inside the
                // block, which is in the page outline only. With the triangle added the count
                // becomes two, so a triangular hole opens in the block and its diagonal faces the
                // cut corner.
                moveTo(x = 16.992f, y = 8.0f)
                lineTo(x = 13.0f, y = 4.009f)
                verticalLineTo(y = 8.0f)
                lineTo(x = 16.992f, y = 8.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun PdfFilePreview() {
    Surface {
        // Icon applies the current content color as a tint by default, so this preview shows the
        // shape rather than the path's brush color.
        Icon(AppIcons.OutlinedStyle.PdfFile, null)
    }
}

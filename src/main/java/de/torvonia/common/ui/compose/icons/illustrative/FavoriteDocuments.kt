/*
 * Builds a 24×24 vector icon of a document outline with two text bars and a pair of opposing
 * arrows, and exposes it as an extension property on AppIcons.IllustrativeStyle. The getter fills
 * every shape with one solid colour, and each shape is a closed filled outline, not a stroked
 * line. The built ImageVector is stored in a file-level variable, so the builder runs only on the
 * first read that finds the variable null. The preview function at the end renders the icon inside
 * a Surface for the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
 * Holds the icon once built; it stays null until the getter first runs and is never reset
 * afterwards.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.FavoriteDocuments: ImageVector
    get() {
        // The value is copied into a local so the null check and the return both use the same read
        // of the shared variable.
        var temp = cachedIcon
        if (temp != null) return temp

        // Viewport and default size are both 24, so one path unit draws as one dp at the default
        // size.
        temp = ImageVector.Builder(
            name = "FavoriteDocuments",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // <path> Horizontal Bar 1
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces a filled rectangle 10 units wide and 1 unit tall, from x 7 to 17 and y 7
                // to 8.
                moveTo(17.0f, 7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.0f)
                close()
            }

            // <path> Horizontal Bar 2
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces the same rectangle as the first bar, moved 3.5 units lower to y
                // 10.5–11.5.
                moveTo(17.0f, 10.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(10.5f)
                close()
            }

            // <path> Frame
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces the outer edge first, then the inner edge back the other way, leaving a
                // band 1 unit thick. The outer corners have radius 2.5 (3.5 to 6) and the inner
                // ones radius 1.5 (4.5 to 6).
                moveTo(11.5f, 23.5f)
                horizontalLineTo(6.0f)
                curveTo(5.3372f, 23.4992f, 4.7018f, 23.2356f, 4.2331f, 22.7669f)
                curveTo(3.7644f, 22.2982f, 3.5008f, 21.6628f, 3.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(3.5008f, 2.3372f, 3.7644f, 1.7018f, 4.2331f, 1.2331f)
                curveTo(4.7018f, 0.7644f, 5.3372f, 0.5008f, 6.0f, 0.5f)
                horizontalLineTo(18.0f)
                curveTo(18.6628f, 0.5008f, 19.2982f, 0.7644f, 19.7669f, 1.2331f)
                curveTo(20.2356f, 1.7018f, 20.4992f, 2.3372f, 20.5f, 3.0f)
                // The right side stops at y 8 and the bottom edge stops at x 11.5, which leaves
                // the lower right area open for the two arrows.
                verticalLineTo(8.0f)
                horizontalLineTo(19.5f)
                verticalLineTo(3.0f)
                curveTo(19.4996f, 2.6023f, 19.3414f, 2.221f, 19.0602f, 1.9398f)
                curveTo(18.779f, 1.6586f, 18.3977f, 1.5004f, 18.0f, 1.5f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 1.5004f, 5.221f, 1.6586f, 4.9398f, 1.9398f)
                curveTo(4.6586f, 2.221f, 4.5004f, 2.6023f, 4.5f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(4.5004f, 21.3977f, 4.6586f, 21.779f, 4.9398f, 22.0602f)
                curveTo(5.221f, 22.3414f, 5.6023f, 22.4996f, 6.0f, 22.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(23.5f)
                close()
            }

            // <path> Right Arrow
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Draws a right-pointing arrow whose shaft runs from x 13 to 21.293 at about y
                // 14–15. Its head ends in a tip at x 23 that the two curves round off.
                moveTo(21.293f, 13.9723f)
                lineTo(18.6465f, 11.3111f)
                lineTo(19.3535f, 10.6001f)
                lineTo(22.8535f, 14.1196f)
                curveTo(22.9473f, 14.2141f, 23.0f, 14.3419f, 23.0f, 14.4751f)
                curveTo(23.0f, 14.6083f, 22.9473f, 14.736f, 22.8535f, 14.8306f)
                lineTo(19.3535f, 18.3501f)
                lineTo(18.6465f, 17.6391f)
                lineTo(21.293f, 14.9779f)
                horizontalLineTo(13.0f)
                verticalLineTo(13.9723f)
                horizontalLineTo(21.293f)
                close()
            }

            // <path> Left Arrow
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Mirrors the first arrow: it points left with its tip at x 13, its shaft reaches
                // x 23 at about y 19.4–20.4, and its head reaches down to y 23.75.
                moveTo(14.707f, 19.3722f)
                lineTo(17.3535f, 16.711f)
                lineTo(16.6465f, 16.0f)
                lineTo(13.1465f, 19.5195f)
                curveTo(13.0527f, 19.614f, 13.0f, 19.7418f, 13.0f, 19.875f)
                curveTo(13.0f, 20.0082f, 13.0527f, 20.136f, 13.1465f, 20.2305f)
                lineTo(16.6465f, 23.75f)
                lineTo(17.3535f, 23.039f)
                lineTo(14.707f, 20.3778f)
                horizontalLineTo(23.0f)
                verticalLineTo(19.3722f)
                horizontalLineTo(14.707f)
                close()
            }

        }.build()

        // Stores the result so that later reads return this same instance instead of building a
        // new one.
        cachedIcon = temp
        return temp
    }

@Preview
@Composable
private fun PreviewContent() {
    // Icon tints by the current content colour by default, so the preview may not show the fill
    // colour set in the paths.
    Surface {
        Icon(AppIcons.IllustrativeStyle.FavoriteDocuments, contentDescription = null)
    }
}

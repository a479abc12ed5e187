/*
 * Provides a 24 by 24 dp vector image as an extension property on IllustrativeStyle, built once
 * and then served from a file-private cache. The getter returns the cached value if present;
 * otherwise it assembles seven filled paths with ImageVector.Builder, stores the result and
 * returns it, so later reads yield that same instance. All paths share one opaque fill and set no
 * stroke, so the stroke arguments have no visible effect. A preview composable shows the image
 * inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access and cached afterwards.
private var icon: ImageVector? = null

val IllustrativeStyle.Office: ImageVector
    get() {
        // A hit skips the whole builder below; the cache variable is private to this file, so it
        // holds only this image.
        if (icon != null) {
            return icon!!
        }

        // Viewport and default size are both 24, so one path unit equals one dp at default size,
        // and every coordinate below falls within 0 to 24.
        icon = ImageVector.Builder(name = "Office", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Six 2 by 2 squares follow in two columns (x 5.75 to 7.75 and 10.25 to 12.25) and
            // three rows (y 6 to 8, 10.5 to 12.5, 15 to 17). Each is traced from its top right
            // corner, e.g. (7.75,6) to (5.75,6) to (5.75,8) to (7.75,8) and back.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.75f, 6.0f)
                horizontalLineTo(5.75f)
                verticalLineTo(8.0f)
                horizontalLineTo(7.75f)
                verticalLineTo(6.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.25f, 6.0f)
                horizontalLineTo(10.25f)
                verticalLineTo(8.0f)
                horizontalLineTo(12.25f)
                verticalLineTo(6.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.75f, 10.5f)
                horizontalLineTo(5.75f)
                verticalLineTo(12.5f)
                horizontalLineTo(7.75f)
                verticalLineTo(10.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.25f, 10.5f)
                horizontalLineTo(10.25f)
                verticalLineTo(12.5f)
                horizontalLineTo(12.25f)
                verticalLineTo(10.5f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.75f, 15.0f)
                horizontalLineTo(5.75f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.75f)
                verticalLineTo(15.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.25f, 15.0f)
                horizontalLineTo(10.25f)
                verticalLineTo(17.0f)
                horizontalLineTo(12.25f)
                verticalLineTo(15.0f)
                close()
            }
            // One outer contour and two inner ones traced in the opposite turning direction, so
            // under NonZero filling the inner regions wind to zero and stay empty, leaving walls
            // one unit thick; reversing an inner contour would fill it solid.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(22.0f, 23.5f)
                horizontalLineTo(2.0f)
                verticalLineTo(3.0f)
                // Two cubic segments per corner round the outer top corners with radius 2.5, here
                // from (2,3) to (4.5,0.5).
                curveTo(2.0008f, 2.3372f, 2.2644f, 1.7018f, 2.7331f, 1.2331f)
                curveTo(3.2018f, 0.7644f, 3.8372f, 0.5008f, 4.5f, 0.5f)
                horizontalLineTo(13.5f)
                curveTo(14.1628f, 0.5008f, 14.7982f, 0.7644f, 15.2669f, 1.2331f)
                curveTo(15.7356f, 1.7018f, 15.9992f, 2.3372f, 16.0f, 3.0f)
                // From (16,3) the edge runs down to y 5.7075, then slants to (22,9.2131).
                verticalLineTo(5.7075f)
                lineTo(22.0f, 9.2131f)
                verticalLineTo(23.5f)
                close()
                // Right hole: x 16 to 21, bottom at 22.5, top edge parallel to the outer slant,
                // leaving a one unit divider at x 15 to 16 between the holes.
                moveTo(16.0f, 22.5f)
                horizontalLineTo(21.0f)
                verticalLineTo(9.7869f)
                lineTo(16.0f, 6.8657f)
                verticalLineTo(22.5f)
                close()
                // Left hole: x 3 to 15, y 1.5 to 22.5, with corners of radius 1.5 so the wall
                // stays one unit thick inside the 2.5 outer curve.
                moveTo(3.0f, 22.5f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                curveTo(14.9996f, 2.6023f, 14.8414f, 2.221f, 14.5602f, 1.9398f)
                curveTo(14.279f, 1.6586f, 13.8977f, 1.5004f, 13.5f, 1.5f)
                horizontalLineTo(4.5f)
                curveTo(4.1023f, 1.5004f, 3.721f, 1.6586f, 3.4398f, 1.9398f)
                curveTo(3.1586f, 2.221f, 3.0004f, 2.6023f, 3.0f, 3.0f)
                verticalLineTo(22.5f)
                close()
            }
        }.build()

        // icon is a mutable top-level var, so Kotlin cannot smart-cast it to non-null and needs !!
        // even right after the assignment.
        return icon!!
    }

@Preview
@Composable
private fun OfficePreview() {
    Surface {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            imageVector = IllustrativeStyle.Office,
            contentDescription = null
        )
    }
}

/*
 * Provides a 24 by 24 dp bin icon as an extension property on AppIcons.IllustrativeStyle. The
 * getter builds the ImageVector once, keeps it in the file-private _bin, and returns that same
 * instance on every later access. The icon is six filled paths sharing one color and the even-odd
 * rule: three slats, a tapered body, a rim and a handle on top. A Compose preview draws the icon
 * inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The viewport is 24 by 24 units, the same as the 24 dp default size, so each path coordinate
 * below maps to one dp at default size.
 */
public val AppIcons.IllustrativeStyle.Bin: ImageVector
    get() {
        // Once the first call has assigned _bin, every later call returns here without building
        // anything.
        if (_bin != null) {
            return _bin!!
        }
        _bin = Builder(name = "Bin", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Left slat, a capsule about one unit wide that leans from x 7.5 at y 8.6 to x 8.5 at
            // y 20.3, following the slope of the body's left wall.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(7.4982f, 8.623f)
                curveTo(7.7733f, 8.5994f, 8.0155f, 8.8034f, 8.039f, 9.0785f)
                lineTo(8.9515f, 19.7241f)
                curveTo(8.9751f, 19.9992f, 8.7712f, 20.2413f, 8.496f, 20.2649f)
                curveTo(8.2209f, 20.2885f, 7.9788f, 20.0846f, 7.9552f, 19.8095f)
                lineTo(7.0427f, 9.1639f)
                curveTo(7.0191f, 8.8888f, 7.223f, 8.6466f, 7.4982f, 8.623f)
                close()
            }
            // Right slat, the mirror of the left one about x 12, leaning from x 16.5 near the top
            // to x 15.5 near the bottom.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(15.4681f, 20.3504f)
                curveTo(15.7433f, 20.3739f, 15.9854f, 20.17f, 16.009f, 19.8949f)
                lineTo(16.9215f, 9.2493f)
                curveTo(16.9451f, 8.9742f, 16.7411f, 8.732f, 16.466f, 8.7085f)
                curveTo(16.1909f, 8.6849f, 15.9487f, 8.8888f, 15.9251f, 9.1639f)
                lineTo(15.0127f, 19.8095f)
                curveTo(14.9891f, 20.0846f, 15.193f, 20.3268f, 15.4681f, 20.3504f)
                close()
            }
            // Middle slat, an upright capsule from x 11.5248 to 12.5248, spanning y 8.69 to 20.41
            // with half-unit rounded ends.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(12.0248f, 20.4126f)
                curveTo(12.3009f, 20.4126f, 12.5248f, 20.1887f, 12.5248f, 19.9126f)
                lineTo(12.5248f, 9.1928f)
                curveTo(12.5248f, 8.9166f, 12.3009f, 8.6928f, 12.0248f, 8.6928f)
                curveTo(11.7486f, 8.6928f, 11.5248f, 8.9166f, 11.5248f, 9.1928f)
                lineTo(11.5248f, 19.9126f)
                curveTo(11.5248f, 20.1887f, 11.7486f, 20.4126f, 12.0248f, 20.4126f)
                close()
            }
            // The body is an outer and an inner contour inside one path, so the even-odd rule
            // fills only the band between them and leaves the interior empty.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer contour: a trapezoid 17.11 units wide at its top edge (3.4432 to 20.5568)
                // that narrows toward the rounded bottom at y 23.5.
                moveTo(3.4432f, 5.5f)
                horizontalLineTo(20.5568f)
                lineTo(18.7601f, 22.1608f)
                curveTo(18.6779f, 22.9226f, 18.0349f, 23.5f, 17.2687f, 23.5f)
                horizontalLineTo(6.7313f)
                curveTo(5.9651f, 23.5f, 5.3221f, 22.9226f, 5.2399f, 22.1608f)
                lineTo(3.4432f, 5.5f)
                close()
                // Inner contour, inset by one unit at the top (4.5568 to 19.4432 at y 6.5) and at
                // the bottom (y 22.5), which gives the body a wall about one unit thick.
                moveTo(4.5568f, 6.5f)
                lineTo(6.2342f, 22.0536f)
                curveTo(6.2615f, 22.3075f, 6.4759f, 22.5f, 6.7313f, 22.5f)
                horizontalLineTo(17.2687f)
                curveTo(17.5241f, 22.5f, 17.7384f, 22.3075f, 17.7658f, 22.0536f)
                lineTo(19.4432f, 6.5f)
                horizontalLineTo(4.5568f)
                close()
            }
            // The rim uses the same even-odd technique: a rounded rectangle from x 2.5 to 21.5 and
            // y 2.5 to 6.5 with corner radius 1.5, hollowed by the inner contour.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(2.5f, 4.0f)
                curveTo(2.5f, 3.1716f, 3.1716f, 2.5f, 4.0f, 2.5f)
                horizontalLineTo(20.0f)
                curveTo(20.8284f, 2.5f, 21.5f, 3.1716f, 21.5f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(21.5f, 5.8284f, 20.8284f, 6.5f, 20.0f, 6.5f)
                horizontalLineTo(4.0f)
                curveTo(3.1716f, 6.5f, 2.5f, 5.8284f, 2.5f, 5.0f)
                verticalLineTo(4.0f)
                close()
                // Inner contour runs from x 3.5 to 20.5 and y 3.5 to 5.5 with corner radius 0.5,
                // leaving a one-unit outline.
                moveTo(4.0f, 3.5f)
                curveTo(3.7239f, 3.5f, 3.5f, 3.7239f, 3.5f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(3.5f, 5.2761f, 3.7239f, 5.5f, 4.0f, 5.5f)
                horizontalLineTo(20.0f)
                curveTo(20.2761f, 5.5f, 20.5f, 5.2761f, 20.5f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(20.5f, 3.7239f, 20.2761f, 3.5f, 20.0f, 3.5f)
                horizontalLineTo(4.0f)
                close()
            }
            // The handle is a single open-bottomed U shape from x 9 to 14.5 whose legs end at y 3,
            // half a unit below the rim's top edge at 2.5, so the two shapes overlap and join.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(10.5f, 1.5f)
                curveTo(10.2239f, 1.5f, 10.0f, 1.7239f, 10.0f, 2.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(2.0f)
                curveTo(9.0f, 1.1716f, 9.6716f, 0.5f, 10.5f, 0.5f)
                horizontalLineTo(13.0f)
                curveTo(13.8284f, 0.5f, 14.5f, 1.1716f, 14.5f, 2.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(2.0f)
                curveTo(13.5f, 1.7239f, 13.2761f, 1.5f, 13.0f, 1.5f)
                horizontalLineTo(10.5f)
                close()
            }
        }.build()
        // The !! is required because the compiler cannot smart-cast a mutable top-level var after
        // the assignment above.
        return _bin!!
    }

/**
 * Null until the first read of Bin, and assigned only inside that getter.
 */
private var _bin: ImageVector? = null

/**
 * Tooling-only preview; the null contentDescription gives the image no accessibility label.
 */
@Preview
@Composable
private fun BinPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Bin, contentDescription = null)
    }
}

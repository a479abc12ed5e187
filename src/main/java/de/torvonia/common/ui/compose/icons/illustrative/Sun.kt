/*
 * Builds a 24×24 sun icon as a Compose ImageVector: a ring drawn as one path made of two circles
 * wound in opposite directions, plus eight 1-unit-wide bars as rays, four on the axes and four on
 * the diagonals. The vector is created on the first read of the Sun extension property and stored
 * in a private top-level variable. That same instance is returned on every later read. All nine
 * paths share one fill color and have no stroke, and a preview composable renders the result
 * through the Material Icon.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built vector. It is null until the Sun getter first runs, and nothing in this file
 * resets it afterwards.
 */
private var _sun: ImageVector? = null

/**
 * Extension on AppIcons.IllustrativeStyle, so callers read it as AppIcons.IllustrativeStyle.Sun.
 * The viewport equals the 24 dp default size, so one path unit maps to 1 dp when the icon is drawn
 * at its default size.
 */
val AppIcons.IllustrativeStyle.Sun: ImageVector get() {
    // Fast path: once the vector is built, the cached instance is returned and the builder below
    // is skipped.
    if (_sun != null) return _sun!!

    _sun = ImageVector.Builder(
        name = "Sun",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // The group has no rotation, translation or clip arguments, so it only bundles the paths
        // and leaves their coordinates unchanged.
        group {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Inner circle
                moveTo(12f, 6f)
                // Outer circle of radius 6 around (12, 12), built from cubic Bézier pieces. It
                // starts at the top (12, 6), passes the left edge near (6, 12), the bottom (12,
                // 18) and the right edge (18, 12), then returns to the top.
                curveTo(10.8133f, 6f, 9.6533f, 6.3519f, 8.6666f, 7.0112f)
                curveTo(7.6799f, 7.6705f, 6.9109f, 8.6075f, 6.4567f, 9.7039f)
                curveTo(6.0026f, 10.8003f, 5.8838f, 12.0067f, 6.1153f, 13.1705f)
                curveTo(6.3468f, 14.3344f, 6.9183f, 15.4035f, 7.7574f, 16.2426f)
                curveTo(8.5965f, 17.0818f, 9.6656f, 17.6532f, 10.8295f, 17.8847f)
                curveTo(11.9933f, 18.1162f, 13.1997f, 17.9974f, 14.2961f, 17.5433f)
                curveTo(15.3925f, 17.0892f, 16.3295f, 16.3201f, 16.9888f, 15.3334f)
                curveTo(17.6481f, 14.3467f, 18f, 13.1867f, 18f, 12f)
                curveTo(17.9983f, 10.4092f, 17.3656f, 8.8841f, 16.2407f, 7.7593f)
                curveTo(15.1159f, 6.6344f, 13.5908f, 6.0017f, 12f, 6f)
                close()
                // Second subpath, a circle of radius 5 that starts at the bottom (12, 17) and is
                // wound the other way round. Under the NonZero fill rule the opposite winding
                // cancels inside it, so only a ring 6 − 5 = 1 unit thick is filled. Giving both
                // subpaths the same direction would fill the whole disc.
                moveTo(12f, 17f)
                curveTo(11.0111f, 17f, 10.0444f, 16.7068f, 9.2221f, 16.1573f)
                curveTo(8.3999f, 15.6079f, 7.759f, 14.827f, 7.3806f, 13.9134f)
                curveTo(7.0022f, 12.9998f, 6.9032f, 11.9945f, 7.0961f, 11.0245f)
                curveTo(7.289f, 10.0546f, 7.7652f, 9.1637f, 8.4645f, 8.4645f)
                curveTo(9.1637f, 7.7652f, 10.0546f, 7.289f, 11.0246f, 7.0961f)
                curveTo(11.9945f, 6.9032f, 12.9998f, 7.0022f, 13.9134f, 7.3806f)
                curveTo(14.8271f, 7.759f, 15.6079f, 8.3999f, 16.1574f, 9.2221f)
                curveTo(16.7068f, 10.0444f, 17f, 11.0111f, 17f, 12f)
                curveTo(16.9984f, 13.3256f, 16.4712f, 14.5965f, 15.5338f, 15.5338f)
                curveTo(14.5965f, 16.4712f, 13.3256f, 16.9984f, 12f, 17f)
                close()
            }

            // Sun rays (top)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top ray: a rectangle spanning x 11.5–12.5 and y 0.5–4.5, so it is 1 unit wide
                // and 4 long and ends 1.5 units above the ring at y = 6. The bottom, left and
                // right rays are the same bar reflected, each reaching from 7.5 to 11.5 units from
                // the center (12 − 4.5 = 7.5, 12 − 0.5 = 11.5).
                moveTo(12.5f, 0.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(4.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(0.5f)
                close()
            }

            // Sun rays (bottom)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.5f, 19.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(23.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(19.5f)
                close()
            }

            // Sun rays (left)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4.5f, 11.5f)
                horizontalLineTo(0.5f)
                verticalLineTo(12.5f)
                horizontalLineTo(4.5f)
                verticalLineTo(11.5f)
                close()
            }

            // Sun rays (right)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(23.5f, 11.5f)
                horizontalLineTo(19.5f)
                verticalLineTo(12.5f)
                horizontalLineTo(23.5f)
                verticalLineTo(11.5f)
                close()
            }

            // Sun rays (top-left diagonal)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Diagonal bar along the 45° line. Each end edge is 0.707 apart in both x and y,
                // which makes the bar 1 unit wide. The end midpoints (3.8682, 3.8682) and (6.6968,
                // 6.6968) lie 8.1318 × √2 ≈ 11.5 and 5.3032 × √2 ≈ 7.5 from the center, matching
                // the reach of the axis rays.
                moveTo(4.2217f, 3.5147f)
                lineTo(3.5147f, 4.2217f)
                lineTo(6.3433f, 7.0503f)
                lineTo(7.0503f, 6.3433f)
                lineTo(4.2217f, 3.5147f)
                close()
            }

            // Sun rays (bottom-right diagonal)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Point reflection of the top-left bar through (12, 12): each coordinate is 24
                // minus its counterpart, for example 24 − 7.0503 = 16.9497.
                moveTo(17.6567f, 16.9497f)
                lineTo(16.9497f, 17.6567f)
                lineTo(19.7783f, 20.4854f)
                lineTo(20.4854f, 19.7783f)
                lineTo(17.6567f, 16.9497f)
                close()
            }

            // Sun rays (bottom-left diagonal)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Reflection of the top-left bar across y = 12, listed from the inner corner
                // (6.3433, 16.9497) instead of the outer end. The different vertex order only
                // changes the winding, which has no effect on a single filled shape.
                moveTo(6.3433f, 16.9497f)
                lineTo(3.5147f, 19.7783f)
                lineTo(4.2217f, 20.4854f)
                lineTo(7.0503f, 17.6567f)
                lineTo(6.3433f, 16.9497f)
                close()
            }

            // Sun rays (top-right diagonal)
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Reflection of the top-left bar across x = 12, for example (4.2217, 3.5147)
                // becomes (24 − 4.2217, 3.5147) = (19.7783, 3.5147).
                moveTo(19.7783f, 3.5147f)
                lineTo(16.9497f, 6.3433f)
                lineTo(17.6567f, 7.0503f)
                lineTo(20.4854f, 4.2217f)
                lineTo(19.7783f, 3.5147f)
                close()
            }
        }
    }.build()

    // Non-null here, because the assignment just above has stored the built vector.
    return _sun!!
}

@Preview
@Composable
private fun SunPreview() {
    // Icon tints the vector with the content color that Surface provides, so the preview shows the
    // shape in that tint rather than in the paths' own fill color.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Sun,
            contentDescription = null
        )
    }
}

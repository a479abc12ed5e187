/*
 * Defines the City icon as a lazily built ImageVector extension on AppIcons.IllustrativeStyle,
 * plus an IDE preview. The first read of City runs ImageVector.Builder once and stores the result
 * in the file-private cachedIcon. Every later read returns that stored vector unchanged. The
 * drawing is seven filled paths in one color on a 24 by 24 viewport: a three-part building
 * outline, a ring and five window bars. No state is shared beyond cachedIcon, and the getter needs
 * no particular call order.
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
 * Null until the first read of City; only the City getter assigns it, so at most one built vector
 * is kept and reused afterwards.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.City: ImageVector
    get() {
        // The !! below is needed because Kotlin cannot smart-cast a mutable top-level var after a
        // null check.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // A 24 by 24 viewport at a default size of 24 dp maps one path unit to one dp unless the
        // icon is scaled; every coordinate below lies between 0.5 and 23.5.
        cachedIcon = ImageVector.Builder(
            name = "City",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Building outline: one outer contour and three inner contours traced in the opposite
            // direction, so NonZero filling leaves three hollow rooms with walls one unit thick.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour runs from the right edge leftward over the rooftops, down the
                // left side at x 1, right along the bottom at y 23.5 and back up x 23; the curves
                // round the corners, and the straight line to (12, 8.2112) slopes the middle roof.
                moveTo(22f, 15.3501f)
                horizontalLineTo(18.5f)
                verticalLineTo(12.8276f)
                curveTo(18.4995f, 12.5643f, 18.43f, 12.3057f, 18.2983f, 12.0777f)
                curveTo(18.1666f, 11.8497f, 17.9774f, 11.6603f, 17.7495f, 11.5283f)
                lineTo(12f, 8.2112f)
                verticalLineTo(1.5f)
                curveTo(11.9997f, 1.2349f, 11.8942f, 0.9807f, 11.7067f, 0.7933f)
                curveTo(11.5193f, 0.6058f, 11.2651f, 0.5003f, 11f, 0.5f)
                horizontalLineTo(2f)
                curveTo(1.7349f, 0.5003f, 1.4807f, 0.6058f, 1.2933f, 0.7933f)
                curveTo(1.1058f, 0.9807f, 1.0003f, 1.2349f, 1f, 1.5f)
                verticalLineTo(23.5f)
                horizontalLineTo(23f)
                verticalLineTo(16.3501f)
                curveTo(22.9997f, 16.085f, 22.8942f, 15.8308f, 22.7067f, 15.6434f)
                curveTo(22.5193f, 15.4559f, 22.2651f, 15.3504f, 22f, 15.3501f)
                close()
                // Tower hole, x 2 to 11 and y 1.5 to 22.5, traced left, up, right, down; its wall
                // is one unit, e.g. outer left x 1 versus inner x 2. Tracing it the same way as
                // the outer contour would fill it under NonZero.
                moveTo(11f, 22.5f)
                horizontalLineTo(2f)
                verticalLineTo(1.5f)
                horizontalLineTo(11f)
                verticalLineTo(22.5f)
                close()
                // Middle hole from x 12 to 17.5; its top follows a slope parallel to and below the
                // outer roof line, which starts at y 8.2112 while this one starts at 9.3657.
                moveTo(17.5f, 22.5f)
                horizontalLineTo(12f)
                verticalLineTo(9.3657f)
                lineTo(17.2495f, 12.3945f)
                curveTo(17.3255f, 12.4385f, 17.3887f, 12.5016f, 17.4326f, 12.5776f)
                curveTo(17.4766f, 12.6536f, 17.4998f, 12.7398f, 17.5f, 12.8276f)
                verticalLineTo(22.5f)
                close()
                // Right hole from x 18.5 to 22 and y 16.3501 to 22.5, sharing the one-unit wall
                // between x 17.5 and 18.5 with the middle hole.
                moveTo(22f, 22.5f)
                horizontalLineTo(18.5f)
                verticalLineTo(16.3501f)
                horizontalLineTo(22f)
                verticalLineTo(22.5f)
                close()
            }
            // Ring at the upper right: the outer circle is centered at (18.75, 5.25) with radius
            // 3.25, spanning x 15.5 to 22 and y 2 to 8.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.75f, 8.5f)
                curveTo(19.3928f, 8.5f, 20.0211f, 8.3094f, 20.5556f, 7.9523f)
                curveTo(21.0901f, 7.5952f, 21.5066f, 7.0876f, 21.7526f, 6.4937f)
                curveTo(21.9986f, 5.8999f, 22.063f, 5.2464f, 21.9376f, 4.616f)
                curveTo(21.8122f, 3.9855f, 21.5026f, 3.4064f, 21.0481f, 2.9519f)
                curveTo(20.5936f, 2.4974f, 20.0145f, 2.1878f, 19.384f, 2.0624f)
                curveTo(18.7536f, 1.937f, 18.1001f, 2.0014f, 17.5063f, 2.2474f)
                curveTo(16.9124f, 2.4934f, 16.4048f, 2.9099f, 16.0477f, 3.4444f)
                curveTo(15.6906f, 3.9789f, 15.5f, 4.6072f, 15.5f, 5.25f)
                curveTo(15.501f, 6.1116f, 15.8437f, 6.9377f, 16.453f, 7.547f)
                curveTo(17.0623f, 8.1563f, 17.8884f, 8.499f, 18.75f, 8.5f)
                close()
                // Inner circle with the same center and radius 2.25 (y 3 to 7.5), traced top,
                // right, bottom, left, opposite to the outer circle's bottom, right, top, left, so
                // NonZero leaves a ring one unit wide.
                moveTo(18.75f, 3f)
                curveTo(19.195f, 3f, 19.63f, 3.132f, 20f, 3.3792f)
                curveTo(20.37f, 3.6264f, 20.6584f, 3.9778f, 20.8287f, 4.389f)
                curveTo(20.999f, 4.8001f, 21.0436f, 5.2525f, 20.9568f, 5.689f)
                curveTo(20.8699f, 6.1254f, 20.6557f, 6.5263f, 20.341f, 6.841f)
                curveTo(20.0263f, 7.1557f, 19.6254f, 7.3699f, 19.189f, 7.4568f)
                curveTo(18.7525f, 7.5436f, 18.3001f, 7.499f, 17.889f, 7.3287f)
                curveTo(17.4778f, 7.1584f, 17.1264f, 6.87f, 16.8792f, 6.5f)
                curveTo(16.632f, 6.13f, 16.5f, 5.695f, 16.5f, 5.25f)
                curveTo(16.5006f, 4.6535f, 16.7379f, 4.0816f, 17.1597f, 3.6597f)
                curveTo(17.5815f, 3.2379f, 18.1535f, 3.0006f, 18.75f, 3f)
                close()
            }
            // This and the next four paths are identical window bars. Each is 4 by 1 units, from x
            // 4.5 to 8.5 inside the tower, and they are stacked every 3.25 units at y 4.5, 7.75,
            // 11, 14.25 and 17.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.5f, 4.5f)
                horizontalLineTo(4.5f)
                verticalLineTo(5.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(4.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.5f, 7.75f)
                horizontalLineTo(4.5f)
                verticalLineTo(8.75f)
                horizontalLineTo(8.5f)
                verticalLineTo(7.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.5f, 11f)
                horizontalLineTo(4.5f)
                verticalLineTo(12f)
                horizontalLineTo(8.5f)
                verticalLineTo(11f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.5f, 14.25f)
                horizontalLineTo(4.5f)
                verticalLineTo(15.25f)
                horizontalLineTo(8.5f)
                verticalLineTo(14.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.5f, 17.5f)
                horizontalLineTo(4.5f)
                verticalLineTo(18.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(17.5f)
                close()
            }
        }.build()

        // Returns the instance just built; it is non-null here because the assignment above
        // completed.
        return cachedIcon!!
    }

/**
 * Preview for IDE tooling only; it is not used by the City getter.
 */
@Preview
@Composable
private fun CityPreview() {
    // Surface supplies the local content color that Icon uses as its default tint, and that tint
    // replaces the paths' own fill color when drawn.
    Surface {
        Icon(AppIcons.IllustrativeStyle.City, contentDescription = null)
    }
}

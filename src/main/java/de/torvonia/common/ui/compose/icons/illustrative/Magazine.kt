/*
 * Builds a 24×24 vector icon as an extension property on AppIcons.IllustrativeStyle and caches it
 * in a file-private variable, so the paths are assembled only on the first read. Six opaque filled
 * paths of one color are added in order. They are an outline with two hollow panels, a hollow box
 * on the left panel and four 1-unit bars on the right. Holes come from opposite contour direction
 * under the NonZero rule, so reversing any inner contour would fill it in. A preview reads the
 * property inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
 * File-private cache, separate from same-named variables in other icon files. It is null until the
 * first read.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Magazine: ImageVector
    get() {
        // Returns the cached instance, so only the first read reaches the builder below.
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Magazine",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {

            // NonZero fills wherever windings don't cancel, so each hole below is drawn in the
            // opposite direction to the contour enclosing it.
            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {

                // Outer contour, drawn left along the top, down the left, right along the bottom
                // and up the right. It spans x 0.5..23.5 and y 3..20.75. The top dips to y 4.78 at
                // x 12, and the bottom bulges to y 20.75 between x 11.58 and 12.42.
                moveTo(16.3657f, 2.9976f)

                curveTo(14.7321f, 2.9886f, 13.1617f, 3.6288f, 12.0f, 4.7774f)
                curveTo(10.8383f, 3.6288f, 9.2679f, 2.9886f, 7.6343f, 2.9976f)

                horizontalLineTo(0.5f)

                verticalLineTo(18.9083f)

                horizontalLineTo(7.6343f)

                curveTo(8.947f, 18.9083f, 10.7424f, 19.4669f, 11.582f, 20.7477f)

                horizontalLineTo(12.4185f)

                curveTo(13.2576f, 19.4674f, 15.053f, 18.9083f, 16.3657f, 18.9083f)

                horizontalLineTo(23.5f)

                verticalLineTo(2.9976f)

                horizontalLineTo(16.3657f)

                close()

                // Left panel hole, traced the opposite way: left along the bottom, up, right, then
                // down. It spans x 1.5..11.5, leaving a 1-unit frame on the left (1.5 − 0.5), top
                // (4 − 3) and bottom (18.91 − 17.91).
                moveTo(7.6343f, 17.9083f)

                horizontalLineTo(1.5f)

                verticalLineTo(3.9976f)

                horizontalLineTo(7.6343f)

                curveTo(8.9099f, 3.9976f, 10.633f, 4.5534f, 11.5f, 5.7583f)

                verticalLineTo(19.2257f)

                curveTo(10.39f, 18.376f, 9.0322f, 17.9133f, 7.6343f, 17.9083f)

                close()

                // Right panel hole, mirrored about x 12 and also reversed. The two holes stop at
                // 11.5 and 12.5, which keeps a 1-unit strip down the middle.
                moveTo(22.5f, 17.9083f)

                horizontalLineTo(16.3657f)

                curveTo(14.9678f, 17.9133f, 13.61f, 18.376f, 12.5f, 19.2257f)

                verticalLineTo(5.7583f)

                curveTo(13.367f, 4.5534f, 15.0901f, 3.9976f, 16.3657f, 3.9976f)

                horizontalLineTo(22.5f)

                verticalLineTo(17.9083f)

                close()

            }

            // A separate path drawn inside the left panel's hole, so it adds filled area there
            // instead of interacting with the first path's winding.
            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {

                // Outer rectangle spanning x 3..9.75 and y 7.5..12.5, traced right, up, left,
                // down.
                moveTo(3.0f, 12.4978f)

                horizontalLineTo(9.75f)

                verticalLineTo(7.4978f)

                horizontalLineTo(3.0f)

                verticalLineTo(12.4978f)

                close()

                // Inner rectangle traced right, down, left, up, which is opposite to the outer
                // one. So x 4..8.75, y 8.5..11.5 stays empty and the frame is 1 unit wide.
                moveTo(4.0f, 8.4978f)

                horizontalLineTo(8.75f)

                verticalLineTo(11.4978f)

                horizontalLineTo(4.0f)

                verticalLineTo(8.4978f)

                close()

            }

            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {

                // A single rectangle with no hole, spanning x 14.5..17.63 and y 7.5..8.5, which is
                // shorter than the bars below.
                moveTo(17.6304f, 7.4978f)

                horizontalLineTo(14.5f)

                verticalLineTo(8.4978f)

                horizontalLineTo(17.6304f)

                verticalLineTo(7.4978f)

                close()

            }

            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {

                // These bars share x 14.5..20.75 and are 1 unit tall. Their tops step by 2.25
                // (9.75, 12.0, 14.25), so the gaps between them are 1.25.
                moveTo(20.75f, 9.7478f)

                horizontalLineTo(14.5f)

                verticalLineTo(10.7478f)

                horizontalLineTo(20.75f)

                verticalLineTo(9.7478f)

                close()

            }

            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {

                moveTo(20.75f, 11.9978f)

                horizontalLineTo(14.5f)

                verticalLineTo(12.9978f)

                horizontalLineTo(20.75f)

                verticalLineTo(11.9978f)

                close()

            }

            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {

                moveTo(20.75f, 14.2478f)

                horizontalLineTo(14.5f)

                verticalLineTo(15.2478f)

                horizontalLineTo(20.75f)

                verticalLineTo(14.2478f)

                close()

            }
        }.build()
            .also { cachedIcon = it }
    }

/**
 * Reading the property inside Surface runs the getter, so rendering this preview builds and caches
 * the vector.
 */
@Composable
@Preview
private fun MagazinePreview() {
    Surface {
        AppIcons.IllustrativeStyle.Magazine.apply{
        }
    }
}

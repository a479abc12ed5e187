/*
 * Builds the Number8 icon as a Compose vector image, lazily on first read, and keeps it in a
 * file-level cache. There are two filled paths in a 24-unit viewport: a ring, and a figure-eight
 * glyph with two cut-out loops. Holes come from contours that wind opposite to their outer edge
 * under the NonZero rule. The preview renders the icon through the same cached getter.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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
 * Each read goes through this getter. Only the first read runs the Builder, and later reads return
 * the stored instance.
 */
val AppIcons.IllustrativeStyle.Number8: ImageVector
    get() {
        // Kotlin will not smart-cast a mutable top-level var, so the !! is used even after the
        // null check.
        if (_number8 != null) {
            return _number8!!
        }
        // The 24 dp default size over a 24-unit viewport maps one path unit to one dp, with the
        // circle centred at (12, 12).
        _number8 = Builder(
            name = "Number8", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Fill only: the stroke is null with a width of 0, so the stroke settings here and in
            // the second path change nothing on screen.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer circle has radius 11, from (12, 23) at the bottom to (23, 12) on the
                // right. It is traced clockwise on screen through bottom, left, top and right.
                moveTo(12.0f, 23.0f)
                curveTo(9.8244f, 23.0f, 7.6977f, 22.3549f, 5.8887f, 21.1462f)
                curveTo(4.0798f, 19.9375f, 2.6699f, 18.2195f, 1.8373f, 16.2095f)
                curveTo(1.0048f, 14.1995f, 0.7869f, 11.9878f, 1.2114f, 9.854f)
                curveTo(1.6358f, 7.7202f, 2.6834f, 5.7602f, 4.2218f, 4.2218f)
                curveTo(5.7602f, 2.6834f, 7.7202f, 1.6358f, 9.854f, 1.2114f)
                curveTo(11.9878f, 0.7869f, 14.1995f, 1.0048f, 16.2095f, 1.8373f)
                curveTo(18.2195f, 2.6699f, 19.9375f, 4.0798f, 21.1462f, 5.8887f)
                curveTo(22.3549f, 7.6977f, 23.0f, 9.8244f, 23.0f, 12.0f)
                curveTo(22.9967f, 14.9164f, 21.8367f, 17.7124f, 19.7745f, 19.7745f)
                curveTo(17.7124f, 21.8367f, 14.9164f, 22.9967f, 12.0f, 23.0f)
                close()
                // The inner circle has radius 10, starting at the top (12, 2), and runs
                // counterclockwise. Under NonZero the winding cancels inside it, which leaves a
                // ring 1 unit thick.
                moveTo(12.0f, 2.0f)
                curveTo(10.0222f, 2.0f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
                curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
                curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
                curveTo(2.578f, 15.8907f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
                curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
                curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
                curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
                curveTo(21.4135f, 15.9112f, 22.0f, 13.9778f, 22.0f, 12.0f)
                curveTo(21.9971f, 9.3488f, 20.9425f, 6.8069f, 19.0678f, 4.9322f)
                curveTo(17.1931f, 3.0575f, 14.6513f, 2.003f, 12.0f, 2.0f)
                close()
            }
            // The glyph spans about x 9.48 to 14.52 and y 8.47 to 15.53. It sits inside the ring
            // with room on all sides.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer glyph contour runs clockwise on screen, from the right side down to
                // the bottom (12, 15.53), then up the left side and over the top at y 8.47.
                moveTo(14.5203f, 13.5303f)
                curveTo(14.5203f, 14.7104f, 13.49f, 15.5308f, 11.9998f, 15.5308f)
                curveTo(10.4998f, 15.5308f, 9.4793f, 14.7207f, 9.4793f, 13.5303f)
                curveTo(9.4719f, 13.1393f, 9.596f, 12.7571f, 9.8318f, 12.4452f)
                curveTo(10.0676f, 12.1332f, 10.4014f, 11.9095f, 10.7796f, 11.8101f)
                curveTo(10.4763f, 11.6906f, 10.2159f, 11.4827f, 10.0322f, 11.2134f)
                curveTo(9.8484f, 10.9441f, 9.7499f, 10.6258f, 9.7493f, 10.2998f)
                curveTo(9.7493f, 9.1792f, 10.7195f, 8.4692f, 12.0501f, 8.4692f)
                curveTo(13.3401f, 8.4692f, 14.2606f, 9.1392f, 14.2606f, 10.2598f)
                curveTo(14.2575f, 10.6006f, 14.1531f, 10.9329f, 13.9607f, 11.2142f)
                curveTo(13.7683f, 11.4956f, 13.4965f, 11.7134f, 13.18f, 11.8398f)
                curveTo(13.5625f, 11.9269f, 13.9038f, 12.1419f, 14.1475f, 12.4493f)
                curveTo(14.3912f, 12.7567f, 14.5227f, 13.138f, 14.5203f, 13.5303f)
                close()
                // The lower loop's hole spans about y 12.34 to 14.43. It runs counterclockwise,
                // opposite to the outer contour, so it is subtracted from the fill.
                moveTo(12.0301f, 14.4307f)
                curveTo(12.7903f, 14.4307f, 13.2903f, 14.0605f, 13.2903f, 13.5103f)
                curveTo(13.2903f, 13.0103f, 12.9002f, 12.6499f, 12.1302f, 12.46f)
                lineTo(11.6697f, 12.3398f)
                curveTo(11.4095f, 12.3965f, 11.1749f, 12.5367f, 11.0016f, 12.739f)
                curveTo(10.8283f, 12.9412f, 10.7258f, 13.1946f, 10.7098f, 13.4604f)
                curveTo(10.7098f, 14.0503f, 11.2298f, 14.4307f, 12.0301f, 14.4307f)
                horizontalLineTo(12.0301f)
                close()
                // The upper loop's hole spans about y 9.57 to 11.39 and also runs
                // counterclockwise, so it becomes the second hole.
                moveTo(11.8401f, 11.2798f)
                lineTo(12.2098f, 11.3896f)
                curveTo(12.4354f, 11.3274f, 12.6363f, 11.1969f, 12.785f, 11.016f)
                curveTo(12.9337f, 10.8352f, 13.0229f, 10.6128f, 13.0403f, 10.3794f)
                curveTo(13.0403f, 9.9194f, 12.66f, 9.5693f, 12.0301f, 9.5693f)
                curveTo(11.3997f, 9.5693f, 10.9695f, 9.9194f, 10.9695f, 10.4097f)
                curveTo(10.9695f, 10.8198f, 11.2899f, 11.1099f, 11.8402f, 11.2798f)
                horizontalLineTo(11.8401f)
                close()
            }
        }
            .build()
        // The cache was filled just above, so the !! sees a non-null value.
        return _number8!!
    }

// Cached instance, built on first access.
private var _number8: ImageVector? = null

/**
 * This is a design-time preview. With contentDescription set to null, the image is treated as
 * decorative.
 */
@Preview
@Composable
private fun Number8Preview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Number8, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 vector icon of the digits 1 and 0 inside a circular ring the first time it is
 * read, and caches it in a file-private var. The getter returns the cached vector when one exists.
 * Otherwise it builds three filled paths (ring, digit 1, digit 0), assigns the result to the cache
 * and returns it. Every path passes the full set of fill and stroke arguments, but with no stroke
 * brush only the fill is drawn. A light and dark preview renders the result.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

val IllustrativeStyle.Number10: ImageVector
    get() {
        // The null check cannot smart-cast a mutable top-level var, so the return reads it again
        // with !!.
        if (_Number10 != null) {
            return _Number10!!
        }
        // The positional arguments are the name, default width and height, then viewport width and
        // height, so one unit equals one dp at the default size.
        _Number10 = ImageVector.Builder("Number10", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
            // With stroke set to null, strokeLineWidth, cap, join and miter have no visible
            // effect, and fillAlpha 1 keeps the fill fully opaque.
            path(
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer circle has radius 11 around (12, 12). It starts at the bottom point
                // (12, 23) and passes through the left, the top and the right, which is clockwise
                // on screen.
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
                // The inner circle has radius 10 and starts at the top point (12, 2), turning the
                // opposite way, so NonZero fill cuts it out and leaves a ring 1 unit wide.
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
            path(
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The 1 is a single polygon: a stem from x 8.6001 to 9.8203 spanning y 8.5703 to
                // 15.4717, with a flag reaching left to x 7.5898 whose lower edge is at y 9.7105.
                moveTo(8.6001f, 9.7105f)
                horizontalLineTo(7.5898f)
                verticalLineTo(8.5703f)
                horizontalLineTo(9.8203f)
                verticalLineTo(15.4717f)
                horizontalLineTo(8.6001f)
                verticalLineTo(9.7105f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The 0 is an oval outline whose outer subpath starts on the right side and turns
                // clockwise on screen. The inner subpath starts at (13.8906, 14.4014) and turns
                // counterclockwise, so NonZero fill hollows it out. The side strokes come out
                // about 1.24 wide (x 11.2798 to 12.52).
                moveTo(16.5112f, 11.8809f)
                verticalLineTo(12.1211f)
                curveTo(16.5112f, 14.2812f, 15.561f, 15.5317f, 13.8906f, 15.5317f)
                curveTo(12.23f, 15.5317f, 11.2798f, 14.2812f, 11.2798f, 12.1211f)
                verticalLineTo(11.8809f)
                curveTo(11.2798f, 9.7202f, 12.23f, 8.4702f, 13.8906f, 8.4702f)
                curveTo(15.561f, 8.4702f, 16.5112f, 9.7202f, 16.5112f, 11.8809f)
                close()
                moveTo(13.8906f, 14.4014f)
                curveTo(14.8208f, 14.4014f, 15.271f, 13.6714f, 15.271f, 12.1211f)
                verticalLineTo(11.8809f)
                curveTo(15.271f, 10.3306f, 14.8208f, 9.6006f, 13.8906f, 9.6006f)
                curveTo(12.9702f, 9.6006f, 12.52f, 10.3306f, 12.52f, 11.8809f)
                verticalLineTo(12.1211f)
                curveTo(12.52f, 13.6714f, 12.9702f, 14.4014f, 13.8906f, 14.4014f)
                verticalLineTo(14.4014f)
                close()
            }
        }.build()
        // Non-null here because the assignment above stored the value returned by build().
        return _Number10!!
    }

/**
 * Only this file can read or write it, and it stays null until the getter runs for the first time.
 */
private var _Number10: ImageVector? = null

/**
 * A null contentDescription marks the icon as decorative. Icon's default tint draws it in the
 * surface's content color in both the light and the dark preview instead of the path fill.
 */
@PreviewLightDark
@Composable
private fun Number10Preview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Number10,
            contentDescription = null,
        )
    }
}

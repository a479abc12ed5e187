/*
 * Builds a 24 by 24 vector icon of a glyph inside a ring the first time it is read, and exposes it
 * as an extension property on IllustrativeStyle. Later reads get the same stored instance from a
 * file-private cache. Both paths share one fill color, draw no stroke and use even-odd filling.
 * The preview reads the property inside a Surface, and that read also fills the cache.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * This cache is private to this file, so it never collides with the cache of the same name in
 * InternetConnection.kt.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter never uses its IllustrativeStyle receiver; the receiver only scopes the name to
 * IllustrativeStyle.Number5 within this module.
 */
internal val IllustrativeStyle.Number5: ImageVector
    get() {
        // The !! follows the null check on this line.
        if (cachedIcon != null) return cachedIcon!!
        // A 24-unit viewport at a 24dp default size maps one unit to one dp. Drawing at another
        // size scales the glyph and the ring together.
        cachedIcon = ImageVector.Builder(
            name = "Number5",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Draws the glyph as one closed contour made of a flat top bar, a left stem and a
            // rounded bowl. Its bounds run from about x 9.50 to 14.51 and y 8.52 to 15.51. The
            // midpoints, (9.50 + 14.51) / 2 ≈ 12.0 and (8.52 + 15.51) / 2 ≈ 12.0, match the ring's
            // center at (12, 12), so reshaping the glyph keeps it centered only if these bounds
            // stay balanced.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(14.4956f, 13.0603f)
                    curveTo(14.5076f, 13.3874f, 14.4508f, 13.7134f, 14.3289f, 14.0172f)
                    curveTo(14.2071f, 14.321f, 14.0228f, 14.5958f, 13.7881f, 14.8239f)
                    curveTo(13.5533f, 15.052f, 13.2733f, 15.2284f, 12.9662f, 15.3415f)
                    curveTo(12.659f, 15.4546f, 12.3315f, 15.5021f, 12.0049f, 15.4807f)
                    curveTo(11.4737f, 15.5056f, 10.9479f, 15.365f, 10.5f, 15.0783f)
                    curveTo(10.0521f, 14.7916f, 9.7042f, 14.3729f, 9.5044f, 13.8801f)
                    lineTo(10.605f, 13.3704f)
                    curveTo(10.7093f, 13.6639f, 10.9039f, 13.9168f, 11.1608f, 14.0928f)
                    curveTo(11.4177f, 14.2689f, 11.7238f, 14.359f, 12.0352f, 14.3504f)
                    curveTo(12.1981f, 14.3607f, 12.3614f, 14.3363f, 12.5142f, 14.2787f)
                    curveTo(12.6669f, 14.221f, 12.8056f, 14.1315f, 12.9211f, 14.016f)
                    curveTo(13.0365f, 13.9006f, 13.126f, 13.7619f, 13.1837f, 13.6091f)
                    curveTo(13.2413f, 13.4564f, 13.2658f, 13.2931f, 13.2554f, 13.1301f)
                    curveTo(13.266f, 12.9654f, 13.241f, 12.8004f, 13.1821f, 12.6462f)
                    curveTo(13.1232f, 12.492f, 13.0319f, 12.3523f, 12.9142f, 12.2365f)
                    curveTo(12.7966f, 12.1208f, 12.6554f, 12.0317f, 12.5003f, 11.9753f)
                    curveTo(12.3451f, 11.919f, 12.1797f, 11.8967f, 12.0152f, 11.9099f)
                    curveTo(11.7788f, 11.9045f, 11.5447f, 11.9573f, 11.3336f, 12.0638f)
                    curveTo(11.1225f, 12.1702f, 10.9409f, 12.327f, 10.8047f, 12.5203f)
                    horizontalLineTo(9.8447f)
                    verticalLineTo(8.5193f)
                    horizontalLineTo(13.9155f)
                    verticalLineTo(9.6594f)
                    horizontalLineTo(10.8848f)
                    verticalLineTo(11.2898f)
                    curveTo(11.2866f, 10.9679f, 11.7907f, 10.801f, 12.3052f, 10.8196f)
                    curveTo(12.6014f, 10.8036f, 12.8976f, 10.851f, 13.174f, 10.9586f)
                    curveTo(13.4504f, 11.0662f, 13.7006f, 11.2316f, 13.908f, 11.4437f)
                    curveTo(14.1153f, 11.6559f, 14.275f, 11.9098f, 14.3764f, 12.1886f)
                    curveTo(14.4777f, 12.4674f, 14.5184f, 12.7646f, 14.4956f, 13.0603f)
                    close()
                }
            )
            // Draws an outer circle of radius 11, spanning 1 to 23 on each axis, and an inner
            // circle of radius 10, spanning 2 to 22. Under EvenOdd, points inside both circles
            // count two crossings and stay unfilled. Only a ring 1 unit thick gets painted, and
            // the separately drawn glyph sits in the empty middle.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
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
            )
        }.build()
        // This line runs only after the assignment above, so the cache holds the icon just built.
        return cachedIcon!!
    }

@Composable
@Preview
private fun Number5Preview() {
    // With no tint passed, Icon paints in the Surface's content color instead of the fill color
    // set in the paths.
    Surface {
        // A null contentDescription makes the icon decorative. If nothing has read the property
        // yet, this read builds and stores the icon.
        Icon(imageVector = IllustrativeStyle.Number5, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 dp vector image on the first read of an extension property on
 * AppIcons.IllustrativeStyle, and keeps it in a file-private variable so that every later read
 * reuses that instance. The image is two filled paths in one dark color. The first is a ring near
 * the top. The second is a single outline, below the ring, of a body that widens downward and ends
 * in two legs. A private preview composable shows the image in a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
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
 * Starts null and is assigned only inside the getter, which then returns this stored value on each
 * read.
 */
private var WC_WOMEN_ICON__CACHED: ImageVector? = null

public val AppIcons.IllustrativeStyle.WcWomen: ImageVector
    get() {
        // Once the vector has been built, this check returns it without running the builder again.
        if (WC_WOMEN_ICON__CACHED != null) return WC_WOMEN_ICON__CACHED!!
        WC_WOMEN_ICON__CACHED = Builder(
            name = "WcWomen",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This path is a ring of two concentric circles centred at (12,3.25).
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The outer circle, of radius 2.75, runs clockwise on screen. It starts at the
                // bottom point (12,6) and passes through (9.3,2.7) and the top near (11.46,0.55).
                moveTo(12.0f, 6.0f)
                curveTo(11.4561f, 6.0f, 10.9244f, 5.8387f, 10.4722f, 5.5365f)
                curveTo(10.0199f, 5.2344f, 9.6675f, 4.8049f, 9.4593f, 4.3024f)
                curveTo(9.2512f, 3.7999f, 9.1967f, 3.2469f, 9.3028f, 2.7135f)
                curveTo(9.4089f, 2.1801f, 9.6709f, 1.6901f, 10.0555f, 1.3055f)
                curveTo(10.4401f, 0.9209f, 10.9301f, 0.659f, 11.4635f, 0.5528f)
                curveTo(11.997f, 0.4467f, 12.5499f, 0.5012f, 13.0524f, 0.7093f)
                curveTo(13.5549f, 0.9175f, 13.9844f, 1.27f, 14.2865f, 1.7222f)
                curveTo(14.5887f, 2.1744f, 14.75f, 2.7061f, 14.75f, 3.25f)
                curveTo(14.7491f, 3.9791f, 14.4591f, 4.678f, 13.9435f, 5.1935f)
                curveTo(13.428f, 5.7091f, 12.7291f, 5.9991f, 12.0f, 6.0f)
                close()
                // The inner circle, of radius 1.75, starts at the top point (12,1.5) and runs
                // counterclockwise. The opposite winding makes NonZero leave its inside unfilled,
                // so the result is a ring one unit wide.
                moveTo(12.0f, 1.5f)
                curveTo(11.6539f, 1.5f, 11.3155f, 1.6026f, 11.0278f, 1.7949f)
                curveTo(10.74f, 1.9872f, 10.5157f, 2.2605f, 10.3832f, 2.5803f)
                curveTo(10.2508f, 2.9001f, 10.2161f, 3.2519f, 10.2836f, 3.5914f)
                curveTo(10.3512f, 3.9309f, 10.5178f, 4.2427f, 10.7626f, 4.4874f)
                curveTo(11.0073f, 4.7322f, 11.3191f, 4.8988f, 11.6586f, 4.9664f)
                curveTo(11.9981f, 5.0339f, 12.3499f, 4.9992f, 12.6697f, 4.8668f)
                curveTo(12.9895f, 4.7343f, 13.2628f, 4.51f, 13.4551f, 4.2222f)
                curveTo(13.6474f, 3.9345f, 13.75f, 3.5961f, 13.75f, 3.25f)
                curveTo(13.7494f, 2.786f, 13.5649f, 2.3412f, 13.2368f, 2.0132f)
                curveTo(12.9088f, 1.6851f, 12.464f, 1.5006f, 12.0f, 1.5f)
                close()
            }
            // This path is one non-self-intersecting contour that doubles back on itself. The
            // filled area is therefore a band about one unit wide, and no hole subpath is needed.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The trace starts at the foot of the right leg (x 12.75 to 13.75, down to y
                // 23.5). It climbs to the inner hem at y = 19, follows the inner edge up to
                // (14.31,8.53), and goes across the inner shoulder curve to (9.69,8.53). It then
                // runs down to the inner left hem at (7.61,19) and forms the left leg at x 10.25
                // to 11.25.
                moveTo(13.7496f, 23.5f)
                horizontalLineTo(12.7496f)
                verticalLineTo(19.0f)
                horizontalLineTo(16.3942f)
                curveTo(16.0846f, 17.4004f, 15.1959f, 12.835f, 14.3068f, 8.5274f)
                curveTo(13.5834f, 8.1949f, 12.7968f, 8.0227f, 12.0007f, 8.0226f)
                curveTo(11.2047f, 8.0224f, 10.4179f, 8.1943f, 9.6945f, 8.5264f)
                lineTo(7.609f, 19.0f)
                horizontalLineTo(11.2496f)
                verticalLineTo(23.5f)
                horizontalLineTo(10.2496f)
                verticalLineTo(20.0f)
                // The return trip follows the outer edge. It goes from the outer hem at y = 20 up
                // to (8.8,7.88), over the top curve through (12,7), and down the right side to
                // (17.6,20). It then drops back to the starting corner at (13.75,23.5), which
                // closes the band.
                horizontalLineTo(6.3903f)
                lineTo(8.8033f, 7.8814f)
                lineTo(8.9977f, 7.7676f)
                curveTo(9.9181f, 7.264f, 10.9504f, 7.0f, 11.9996f, 7.0f)
                curveTo(13.0488f, 7.0f, 14.0812f, 7.264f, 15.0016f, 7.7676f)
                lineTo(15.194f, 7.8804f)
                lineTo(15.2394f, 8.0986f)
                curveTo(16.3522f, 13.4771f, 17.4796f, 19.3472f, 17.4908f, 19.4058f)
                lineTo(17.6046f, 20.0f)
                horizontalLineTo(13.7496f)
                lineTo(13.7496f, 23.5f)
                close()
            }
        }.build()
        return WC_WOMEN_ICON__CACHED!!
    }

/**
 * This composable exists only for tooling previews. The null contentDescription marks the icon as
 * decorative for accessibility services.
 */
@Preview
@Composable
private fun WcWomenPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.WcWomen, contentDescription = null)
    }
}

/*
 * Draws a 24 by 24 health-check icon, a heart with a pulse line plus a magnifier ring and handle,
 * as a Compose ImageVector exposed through an extension property on IllustrativeStyle. One filled
 * path holds four subpaths. Under the NonZero rule, the three inner subpaths run in the opposite
 * turning direction from the outer one, so they cut holes instead of adding fill. The getter
 * builds the vector on its first read, stores it in the file-private cache and returns that
 * instance afterwards.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the getter first runs, and filled only once after that.
 */
private var cache: ImageVector? = null

@Preview
@Composable
private fun HealthCheckPreview() {
    Surface {
        // A null contentDescription marks the previewed icon as decorative for accessibility
        // services.
        Icon(imageVector = IllustrativeStyle.HealthCheck, contentDescription = null)
    }
}

/**
 * Only the file's cache is used, not the receiver. Viewport units map one to one onto dp at the
 * default 24.dp size.
 */
public val IllustrativeStyle.HealthCheck: ImageVector
    get() {
        if (cache != null) return cache!!
        cache = ImageVector.Builder(
            name = "HealthCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer outline runs from the handle's upper edge, over the top, down the left
                // side and back along the bottom. It covers the two lobes of the heart, which dip
                // to (10.19, 7.01) between them, and the heart's point at (10.19, 20.25).
                moveTo(23.0321f, 16.2757f)
                lineTo(20.7777f, 14.0156f)
                curveTo(21.0631f, 13.2262f, 21.075f, 12.3639f, 20.8114f, 11.567f)
                curveTo(20.5478f, 10.7701f, 20.0241f, 10.0849f, 19.3243f, 9.6214f)
                lineTo(19.3877f, 9.631f)
                curveTo(19.4966f, 8.9071f, 19.4364f, 8.1679f, 19.2118f, 7.4712f)
                curveTo(18.9871f, 6.7745f, 18.604f, 6.1394f, 18.0927f, 5.6156f)
                curveTo(17.6663f, 5.1831f, 17.1582f, 4.8396f, 16.598f, 4.6052f)
                curveTo(16.0377f, 4.3708f, 15.4365f, 4.2501f, 14.8291f, 4.25f)
                curveTo(14.2218f, 4.2499f, 13.6205f, 4.3706f, 13.0602f, 4.6049f)
                curveTo(12.4999f, 4.8393f, 11.9918f, 5.1826f, 11.5654f, 5.6151f)
                lineTo(10.1876f, 7.0139f)
                lineTo(8.8126f, 5.618f)
                curveTo(8.3863f, 5.185f, 7.8782f, 4.841f, 7.3178f, 4.6062f)
                curveTo(6.7573f, 4.3713f, 6.1558f, 4.2502f, 5.5482f, 4.25f)
                curveTo(4.9405f, 4.2498f, 4.3389f, 4.3704f, 3.7783f, 4.6048f)
                curveTo(3.2177f, 4.8393f, 2.7094f, 5.1828f, 2.2828f, 5.6156f)
                curveTo(1.5344f, 6.3854f, 1.0691f, 7.3863f, 0.9631f, 8.4547f)
                curveTo(0.8572f, 9.5231f, 1.1167f, 10.5959f, 1.6993f, 11.4977f)
                // Steps outside the heart to draw the left stub of the pulse line, a band from y
                // 11.4977 to 12.5001 reaching out to x 0.5.
                horizontalLineTo(0.5f)
                verticalLineTo(12.5001f)
                horizontalLineTo(2.5559f)
                lineTo(10.1876f, 20.25f)
                lineTo(14.7885f, 15.5791f)
                curveTo(15.2882f, 16.0212f, 15.8979f, 16.3202f, 16.5533f, 16.4446f)
                curveTo(17.2087f, 16.569f, 17.8856f, 16.5143f, 18.5125f, 16.2861f)
                // This is the lower edge of the handle. The curves that follow round its far end
                // with a radius of about 1.6 about (21.9, 17.41).
                lineTo(20.7664f, 18.5458f)
                curveTo(20.9151f, 18.6946f, 21.0917f, 18.8126f, 21.286f, 18.8931f)
                curveTo(21.4804f, 18.9737f, 21.6887f, 19.0151f, 21.8991f, 19.0151f)
                curveTo(22.1095f, 19.0151f, 22.3178f, 18.9737f, 22.5122f, 18.8931f)
                curveTo(22.7065f, 18.8126f, 22.8831f, 18.6946f, 23.0318f, 18.5458f)
                curveTo(23.3316f, 18.2441f, 23.4999f, 17.8361f, 23.5f, 17.4108f)
                curveTo(23.5f, 16.9855f, 23.3318f, 16.5774f, 23.0321f, 16.2757f)
                close()
                // The inner outline runs left, over the top, down the right side and back along
                // the bottom, the reverse of the outer outline, so it hollows the heart. What
                // stays filled is the pulse line, a one-unit band that rises to (7.02, 10.51) and
                // drops to (8.98, 15.91).
                moveTo(3.9612f, 12.5001f)
                horizontalLineTo(6.3606f)
                lineTo(7.0208f, 10.5149f)
                lineTo(8.9781f, 15.9101f)
                lineTo(10.339f, 12.5001f)
                horizontalLineTo(12.5004f)
                verticalLineTo(11.4977f)
                horizontalLineTo(9.6617f)
                lineTo(9.0225f, 13.0997f)
                lineTo(6.9797f, 7.4686f)
                lineTo(5.6398f, 11.4977f)
                horizontalLineTo(2.9759f)
                curveTo(2.308f, 10.8001f, 1.9366f, 9.8707f, 1.94f, 8.9049f)
                curveTo(1.9434f, 7.9391f, 2.3214f, 7.0122f, 2.9942f, 6.3194f)
                curveTo(3.328f, 5.9812f, 3.7257f, 5.7127f, 4.1641f, 5.5295f)
                curveTo(4.6026f, 5.3464f, 5.073f, 5.2522f, 5.5482f, 5.2524f)
                curveTo(6.0233f, 5.2526f, 6.4937f, 5.3473f, 6.932f, 5.5309f)
                curveTo(7.3703f, 5.7145f, 7.7677f, 5.9833f, 8.1011f, 6.3218f)
                lineTo(10.1876f, 8.4402f)
                lineTo(12.2768f, 6.3194f)
                curveTo(12.6104f, 5.9814f, 13.0078f, 5.713f, 13.4459f, 5.5299f)
                curveTo(13.884f, 5.3467f, 14.3541f, 5.2524f, 14.829f, 5.2524f)
                curveTo(15.3039f, 5.2524f, 15.774f, 5.3467f, 16.2122f, 5.5299f)
                curveTo(16.6503f, 5.713f, 17.0477f, 5.9814f, 17.3812f, 6.3194f)
                curveTo(17.7476f, 6.6961f, 18.0301f, 7.146f, 18.2102f, 7.6397f)
                curveTo(18.3902f, 8.1333f, 18.4638f, 8.6595f, 18.426f, 9.1836f)
                // Follows the ring's outer edge, about 3.75 from its centre near (17.25, 12.75).
                // This keeps the hollow of the heart from reaching into the ring.
                curveTo(18.047f, 9.057f, 17.6502f, 8.9922f, 17.2506f, 8.9918f)
                curveTo(16.572f, 8.993f, 15.9063f, 9.1781f, 15.3244f, 9.5273f)
                curveTo(14.7425f, 9.8765f, 14.266f, 10.3768f, 13.9456f, 10.9751f)
                curveTo(13.6252f, 11.5733f, 13.4728f, 12.2472f, 13.5046f, 12.9251f)
                curveTo(13.5364f, 13.603f, 13.7512f, 14.2596f, 14.1262f, 14.8252f)
                lineTo(10.1876f, 18.8228f)
                lineTo(3.9612f, 12.5001f)
                close()
                // The hole of the magnifier ring, radius 2.75 about (17.25, 12.75). Against the
                // outer edge at 3.75, this leaves a ring one unit thick.
                moveTo(14.5005f, 12.7507f)
                curveTo(14.5018f, 12.2071f, 14.6642f, 11.676f, 14.9671f, 11.2246f)
                curveTo(15.2701f, 10.7732f, 15.7f, 10.4217f, 16.2027f, 10.2145f)
                curveTo(16.7053f, 10.0074f, 17.2581f, 9.9538f, 17.7911f, 10.0607f)
                curveTo(18.3241f, 10.1675f, 18.8136f, 10.43f, 19.1975f, 10.8148f)
                curveTo(19.5815f, 11.1997f, 19.8428f, 11.6897f, 19.9484f, 12.223f)
                curveTo(20.054f, 12.7563f, 19.9991f, 13.3089f, 19.7908f, 13.8111f)
                curveTo(19.5824f, 14.3132f, 19.2299f, 14.7423f, 18.7778f, 15.0442f)
                curveTo(18.3257f, 15.3461f, 17.7943f, 15.5073f, 17.2506f, 15.5073f)
                curveTo(16.5207f, 15.5056f, 15.8212f, 15.2144f, 15.3056f, 14.6976f)
                curveTo(14.7901f, 14.1808f, 14.5005f, 13.4807f, 14.5005f, 12.7507f)
                horizontalLineTo(14.5005f)
                close()
                // The hollow of the handle, from the ring to a rounded end of radius about 0.6 at
                // (21.9, 17.41). Against the outer end's radius of 1.6, this draws the handle as a
                // one-unit outline rather than a solid bar.
                moveTo(22.3245f, 17.837f)
                curveTo(22.2117f, 17.9497f, 22.0588f, 18.013f, 21.8993f, 18.0131f)
                curveTo(21.7399f, 18.0132f, 21.5869f, 17.9501f, 21.4739f, 17.8375f)
                lineTo(19.4388f, 15.7973f)
                curveTo(19.7663f, 15.5602f, 20.0536f, 15.2722f, 20.2899f, 14.9442f)
                lineTo(22.3245f, 16.9839f)
                curveTo(22.4372f, 17.0973f, 22.5004f, 17.2507f, 22.5004f, 17.4105f)
                curveTo(22.5004f, 17.5703f, 22.4372f, 17.7237f, 22.3245f, 17.837f)
                horizontalLineTo(22.3245f)
                close()
            }
        }.build()
        return cache!!
    }

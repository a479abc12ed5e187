/*
 * Supplies a 24 by 24 cloud outline as a lazily built ImageVector on AppIcons.IllustrativeStyle.
 * The getter checks the file-private _cloud2 cache first. On the first call it builds the vector
 * from one filled path made of two closed subpaths, stores it and returns it, so later calls
 * return that same instance. A preview renders the icon inside a Surface.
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
 * The first read pays the cost of building the path; every later read returns the cached
 * ImageVector without rebuilding it.
 */
val AppIcons.IllustrativeStyle.Cloud2: ImageVector
    get() {
        if (_cloud2 != null) {
            // The non-null assertion is needed because Kotlin cannot smart cast a mutable
            // top-level property after a null check.
            return _cloud2!!
        }
        // The 24 by 24 viewport matches the 24 dp default size, so one path unit maps to one dp
        // when the icon is drawn at its default size.
        _cloud2 = Builder(
            name = "Cloud2", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                // Stroke is null, so the stroke width, cap, join and miter values draw nothing,
                // and the shape comes entirely from the fill.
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
                    // This is the outer contour of the cloud: it starts at the bottom right, runs
                    // left along the flat base at y 19.25, then curves up the left lobe, over the
                    // top bumps and down the right side back to the start.
                    moveTo(18.8097f, 19.25f)
                    lineTo(5.0539f, 19.2236f)
                    curveTo(4.4921f, 19.2311f, 3.9346f, 19.1257f, 3.4143f, 18.9137f)
                    curveTo(2.894f, 18.7016f, 2.4216f, 18.3873f, 2.0251f, 17.9892f)
                    curveTo(1.5363f, 17.4962f, 1.1499f, 16.9114f, 0.8882f, 16.2684f)
                    curveTo(0.6265f, 15.6253f, 0.4946f, 14.9369f, 0.5002f, 14.2427f)
                    curveTo(0.4999f, 13.5829f, 0.6316f, 12.9297f, 0.8876f, 12.3216f)
                    curveTo(1.1435f, 11.7135f, 1.5185f, 11.1627f, 1.9904f, 10.7017f)
                    curveTo(2.9164f, 9.7804f, 4.1643f, 9.2551f, 5.4704f, 9.2368f)
                    curveTo(5.7099f, 8.2149f, 6.2217f, 7.2769f, 6.9513f, 6.5223f)
                    curveTo(7.6809f, 5.7678f, 8.6012f, 5.2249f, 9.6145f, 4.9511f)
                    curveTo(10.6277f, 4.6774f, 11.6962f, 4.6832f, 12.7065f, 4.9677f)
                    curveTo(13.7168f, 5.2523f, 14.6312f, 5.8051f, 15.3527f, 6.5674f)
                    curveTo(15.8041f, 6.3919f, 16.284f, 6.3017f, 16.7683f, 6.3013f)
                    curveTo(17.8335f, 6.2989f, 18.8563f, 6.7191f, 19.6121f, 7.4698f)
                    curveTo(20.368f, 8.2205f, 20.7952f, 9.2404f, 20.8f, 10.3057f)
                    curveTo(20.8f, 10.3296f, 20.7995f, 10.353f, 20.799f, 10.3765f)
                    curveTo(21.7645f, 10.8223f, 22.5481f, 11.5856f, 23.0191f, 12.5391f)
                    curveTo(23.4901f, 13.4926f, 23.6201f, 14.5787f, 23.3875f, 15.6165f)
                    curveTo(23.1548f, 16.6542f, 22.5736f, 17.5809f, 21.7406f, 18.2421f)
                    curveTo(20.9076f, 18.9032f, 19.8732f, 19.259f, 18.8097f, 19.25f)
                    close()
                    // The inner contour runs in the opposite direction to the outer one, so under
                    // the NonZero rule their windings cancel inside it. Only the band between the
                    // two contours is filled, and that band is about one unit wide: the base sits
                    // at y 18.25 here versus 19.25 outside.
                    moveTo(5.5358f, 10.2363f)
                    curveTo(4.47f, 10.2376f, 3.4481f, 10.6609f, 2.6935f, 11.4136f)
                    curveTo(2.316f, 11.7817f, 2.0159f, 12.2216f, 1.811f, 12.7075f)
                    curveTo(1.606f, 13.1934f, 1.5003f, 13.7153f, 1.5002f, 14.2427f)
                    curveTo(1.4943f, 14.804f, 1.5995f, 15.361f, 1.8098f, 15.8815f)
                    curveTo(2.0202f, 16.402f, 2.3315f, 16.8757f, 2.7257f, 17.2754f)
                    curveTo(3.0308f, 17.5814f, 3.3943f, 17.8231f, 3.7945f, 17.986f)
                    curveTo(4.1948f, 18.1489f, 4.6237f, 18.2297f, 5.0558f, 18.2236f)
                    lineTo(18.8107f, 18.25f)
                    curveTo(19.6583f, 18.2588f, 20.4826f, 17.9725f, 21.1421f, 17.4401f)
                    curveTo(21.8017f, 16.9077f, 22.2556f, 16.1625f, 22.4258f, 15.3321f)
                    curveTo(22.5961f, 14.5018f, 22.4721f, 13.638f, 22.0753f, 12.889f)
                    curveTo(21.6784f, 12.1401f, 21.0333f, 11.5525f, 20.2507f, 11.227f)
                    lineTo(19.7365f, 11.0112f)
                    lineTo(19.7917f, 10.4575f)
                    curveTo(19.7966f, 10.4087f, 19.8f, 10.3579f, 19.8f, 10.3056f)
                    curveTo(19.7955f, 9.5055f, 19.4737f, 8.7397f, 18.9054f, 8.1765f)
                    curveTo(18.337f, 7.6133f, 17.5684f, 7.2985f, 16.7682f, 7.3012f)
                    curveTo(16.3622f, 7.3023f, 15.9607f, 7.3872f, 15.589f, 7.5507f)
                    lineTo(15.0851f, 7.77f)
                    lineTo(14.7214f, 7.3584f)
                    curveTo(14.1257f, 6.6908f, 13.3558f, 6.2025f, 12.498f, 5.9483f)
                    curveTo(11.6402f, 5.6941f, 10.7285f, 5.6841f, 9.8654f, 5.9193f)
                    curveTo(9.0022f, 6.1546f, 8.2217f, 6.6259f, 7.6116f, 7.2802f)
                    curveTo(7.0014f, 7.9345f, 6.5858f, 8.746f, 6.4113f, 9.6235f)
                    lineTo(6.2917f, 10.2519f)
                    lineTo(5.5358f, 10.2363f)
                    close()
                }
            }
            .build()
        // The assertion is needed for the same reason as above; the assignment just before
        // guarantees that the value is set.
        return _cloud2!!
    }

/**
 * Holds the built vector and stays null until the getter first runs; because it is private to the
 * file, only that getter writes it.
 */
private var _cloud2: ImageVector? = null

/**
 * Icon applies its default tint, so the preview shows the outline in the Surface's content colour
 * rather than the path's own fill colour.
 */
@Preview
@Composable
private fun Cloud2Preview() {
    Surface {
        Icon(imageVector =
                AppIcons.IllustrativeStyle.Cloud2, contentDescription =
                null)
    }
}

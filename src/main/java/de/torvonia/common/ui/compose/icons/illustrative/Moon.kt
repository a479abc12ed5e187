/*
 * Builds and caches a 24 by 24 vector icon from one path with two closed contours that together
 * form a crescent outline. The outer contour sweeps round the left side from bottom to top, caps
 * each horn with a short rounded tip near x = 20.15 and returns along a concave inner edge through
 * (13.4396, 12). The inner contour repeats that crescent about one unit smaller, so the filled
 * area is a band between the two. The getter builds the vector once, keeps it in the file-private
 * cache and returns the cached instance on later calls, including the one made by the preview.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Private to this file, so this icon's cache is independent of the same-named variables in the
 * other icon files.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Moon: ImageVector
    get() {
        // After the first build every call returns here, so the path data below is evaluated only
        // once.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The viewport matches the 24 dp default size, so each path unit is one dp unless the icon
        // is drawn at another size.
        return ImageVector.Builder(
            name = "Moon",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                pathFillType = PathFillType.NonZero,
                pathData = PathBuilder().apply {
                    // The outer contour starts at the bottom of the crescent, (15.3536, 23.5), and
                    // curves round through its leftmost point near x 3.75 up to the top near y
                    // 0.51.
                    moveTo(15.3536f, 23.5f)
                    curveTo(13.6498f, 23.499f, 11.9675f, 23.1194f, 10.4283f, 22.3887f)
                    curveTo(8.8891f, 21.6579f, 7.5315f, 20.5943f, 6.4537f, 19.2747f)
                    curveTo(5.3759f, 17.9551f, 4.6047f, 16.4125f, 4.1961f, 14.7584f)
                    curveTo(3.7874f, 13.1042f, 3.7514f, 11.38f, 4.0906f, 9.7103f)
                    curveTo(4.4299f, 8.0406f, 5.1359f, 6.4671f, 6.1577f, 5.1036f)
                    curveTo(7.1794f, 3.7401f, 8.4914f, 2.6207f, 9.9987f, 1.8263f)
                    curveTo(11.5061f, 1.032f, 13.1711f, 0.5825f, 14.8734f, 0.5103f)
                    curveTo(16.5757f, 0.4382f, 18.2728f, 0.7452f, 19.8419f, 1.4092f)
                    // These four short curves round off the upper horn between y 1.4092 and
                    // 2.3301, bulging out to x 20.1466; the same four curves reappear mirrored at
                    // the lower horn.
                    curveTo(19.9323f, 1.4476f, 20.0094f, 1.5117f, 20.0635f, 1.5936f)
                    curveTo(20.1177f, 1.6754f, 20.1466f, 1.7715f, 20.1466f, 1.8696f)
                    curveTo(20.1466f, 1.9678f, 20.1177f, 2.0638f, 20.0635f, 2.1457f)
                    curveTo(20.0094f, 2.2276f, 19.9323f, 2.2917f, 19.8419f, 2.3301f)
                    // The concave edge is mirror-symmetric about y = 12: for example 6.2014 above
                    // and 17.7986 below both lie 5.7986 from the centre line.
                    curveTo(17.9433f, 3.1354f, 16.3237f, 4.4818f, 15.1852f, 6.2014f)
                    curveTo(14.0467f, 7.9209f, 13.4396f, 9.9377f, 13.4396f, 12.0f)
                    curveTo(13.4396f, 14.0623f, 14.0467f, 16.0791f, 15.1852f, 17.7986f)
                    curveTo(16.3237f, 19.5182f, 17.9433f, 20.8646f, 19.8419f, 21.6699f)
                    curveTo(19.9323f, 21.7083f, 20.0094f, 21.7724f, 20.0635f, 21.8543f)
                    curveTo(20.1177f, 21.9362f, 20.1466f, 22.0322f, 20.1466f, 22.1304f)
                    curveTo(20.1466f, 22.2285f, 20.1177f, 22.3246f, 20.0635f, 22.4064f)
                    curveTo(20.0094f, 22.4883f, 19.9323f, 22.5524f, 19.8419f, 22.5908f)
                    curveTo(18.4224f, 23.1933f, 16.8957f, 23.5026f, 15.3536f, 23.5f)
                    close()
                    // The inner contour runs the opposite way round from the outer one, so under
                    // NonZero its inside stays unfilled. Its concave edge passes x 12.4396, one
                    // unit left of the outer edge at 13.4396, which sets the band width along the
                    // inner curve.
                    moveTo(15.3536f, 1.5f)
                    curveTo(13.8471f, 1.5016f, 12.3585f, 1.8274f, 10.989f, 2.4553f)
                    curveTo(9.6195f, 3.0831f, 8.4011f, 3.9983f, 7.4167f, 5.1388f)
                    curveTo(6.4322f, 6.2792f, 5.7047f, 7.6181f, 5.2835f, 9.0646f)
                    curveTo(4.8623f, 10.5111f, 4.7573f, 12.0313f, 4.9757f, 13.5219f)
                    curveTo(5.1941f, 15.0126f, 5.7307f, 16.4388f, 6.5491f, 17.7037f)
                    curveTo(7.3675f, 18.9686f, 8.4485f, 20.0426f, 9.7187f, 20.8527f)
                    curveTo(10.9889f, 21.6628f, 12.4185f, 22.1901f, 13.9106f, 22.3988f)
                    curveTo(15.4026f, 22.6075f, 16.9221f, 22.4926f, 18.3658f, 22.062f)
                    curveTo(16.57f, 21.0663f, 15.0733f, 19.6081f, 14.0312f, 17.8388f)
                    curveTo(12.9892f, 16.0694f, 12.4396f, 14.0534f, 12.4396f, 12.0f)
                    curveTo(12.4396f, 9.9466f, 12.9892f, 7.9306f, 14.0312f, 6.1612f)
                    curveTo(15.0733f, 4.3919f, 16.57f, 2.9337f, 18.3658f, 1.938f)
                    curveTo(17.3885f, 1.6461f, 16.3737f, 1.4986f, 15.3536f, 1.5f)
                    close()
                }.nodes
            )
        }.build().also {
            // Filling the cache here is what makes the null check at the top return early on later
            // calls.
            cachedIcon = it
        }
    }

/**
 * By default Icon tints the vector with the current content colour, so the preview shows the
 * Surface's content colour rather than the path's fill colour.
 */
@Composable
@Preview
private fun MoonPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Moon, contentDescription = "")
    }
}

/*
 * Builds and caches a 24 by 24 vector icon from one path with two closed contours. The outer one
 * has two rounded lobes that meet at a notch on x = 12 near the top and taper to a point at (12,
 * 22.25); the inner one is a smaller copy inset by about one unit. On its first call the getter
 * builds the vector, stores it in the file-private cache and returns it, and every later call
 * returns that stored instance. The preview function reads the icon through this getter.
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
 * Private to this file, so it does not share state with the caches of the other icon files; null
 * means nothing has been built yet.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Heart: ImageVector
    get() {
        // A non-null cache returns at once, so the path nodes are built only once per process.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // Viewport and default size are both 24, so a coordinate such as 11.9974 sits almost
        // exactly at the horizontal centre of a 24 dp icon.
        return ImageVector.Builder(
            name = "Heart",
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
                    // The outer contour starts at the bottom point, climbs the left side, rounds
                    // the left lobe, drops into the notch at (11.9974, 6.0199), rounds the right
                    // lobe and returns to the point.
                    moveTo(11.9974f, 22.25f)
                    lineTo(2.151f, 12.2796f)
                    curveTo(1.0926f, 11.196f, 0.5001f, 9.7413f, 0.5001f, 8.2265f)
                    curveTo(0.5001f, 6.7118f, 1.0926f, 5.2571f, 2.151f, 4.1735f)
                    curveTo(2.6762f, 3.643f, 3.3012f, 3.222f, 3.9901f, 2.9347f)
                    curveTo(4.6791f, 2.6475f, 5.4181f, 2.4997f, 6.1645f, 2.5f)
                    curveTo(6.9109f, 2.5003f, 7.6498f, 2.6486f, 8.3385f, 2.9363f)
                    curveTo(9.0272f, 3.2241f, 9.652f, 3.6456f, 10.1767f, 4.1764f)
                    lineTo(11.9974f, 6.0199f)
                    lineTo(13.821f, 4.1735f)
                    curveTo(14.3458f, 3.6433f, 14.9706f, 3.2224f, 15.6591f, 2.9352f)
                    curveTo(16.3477f, 2.6479f, 17.0863f, 2.5f, 17.8324f, 2.5f)
                    curveTo(18.5784f, 2.5f, 19.3171f, 2.6479f, 20.0056f, 2.9352f)
                    curveTo(20.6941f, 3.2224f, 21.3189f, 3.6433f, 21.8437f, 4.1735f)
                    curveTo(22.9054f, 5.2561f, 23.5f, 6.7119f, 23.5f, 8.2282f)
                    curveTo(23.5f, 9.7444f, 22.9054f, 11.2002f, 21.8437f, 12.2828f)
                    lineTo(11.9974f, 22.25f)
                    close()
                    // The inner contour runs the other way round (left lobe, down to the point at
                    // y 20.8253, up the right lobe), so under NonZero its inside stays unfilled
                    // and the heart is drawn as an outline band. Its notch at y 7.4441 lies 1.4242
                    // below the outer notch at 6.0199.
                    moveTo(6.1625f, 3.502f)
                    curveTo(5.5484f, 3.4997f, 4.94f, 3.6203f, 4.3732f, 3.8567f)
                    curveTo(3.8064f, 4.0931f, 3.2926f, 4.4405f, 2.862f, 4.8785f)
                    curveTo(1.9888f, 5.7743f, 1.5001f, 6.9757f, 1.5001f, 8.2267f)
                    curveTo(1.5001f, 9.4776f, 1.9888f, 10.6791f, 2.862f, 11.5748f)
                    lineTo(11.9974f, 20.8253f)
                    lineTo(21.1328f, 11.5778f)
                    curveTo(22.01f, 10.6835f, 22.5014f, 9.4808f, 22.5014f, 8.2281f)
                    curveTo(22.5014f, 6.9754f, 22.01f, 5.7727f, 21.1328f, 4.8785f)
                    curveTo(20.7009f, 4.4424f, 20.1868f, 4.0962f, 19.6203f, 3.8599f)
                    curveTo(19.0538f, 3.6236f, 18.4462f, 3.502f, 17.8324f, 3.502f)
                    curveTo(17.2186f, 3.502f, 16.6109f, 3.6236f, 16.0444f, 3.8599f)
                    curveTo(15.4779f, 4.0962f, 14.9639f, 4.4424f, 14.532f, 4.8785f)
                    lineTo(11.9974f, 7.4441f)
                    lineTo(9.4657f, 4.8814f)
                    curveTo(9.0349f, 4.4429f, 8.5208f, 4.0949f, 7.9535f, 3.858f)
                    curveTo(7.3862f, 3.6211f, 6.7773f, 3.5001f, 6.1625f, 3.502f)
                    close()
                }.nodes
            )
        }.build().also {
            // Caches the built vector so the next call takes the early return above.
            cachedIcon = it
        }
    }

/**
 * Icon applies the content colour as a tint by default, so the preview shows the Surface's content
 * colour rather than the path's fill colour.
 */
@Composable
@Preview
private fun HeartPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Heart, contentDescription = "")
    }
}

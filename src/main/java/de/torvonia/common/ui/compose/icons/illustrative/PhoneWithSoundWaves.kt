/*
 * Defines a 24 by 24 illustrative icon of a phone handset with three sound-wave arcs as an
 * extension property on IllustrativeStyle, plus a Compose preview that draws it. The getter builds
 * the ImageVector once into a file-private nullable field and hands back that same instance on
 * later reads. Every shape is one filled path in the same opaque colour, and the paths are drawn
 * in the order they are added.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Preview only for the IDE tooling; being private, nothing else in the program can call it.
 */
@Composable
@Preview
private fun PhoneWithSoundWavesPreview() {
    // The null contentDescription marks the image as decorative in the preview, so accessibility
    // services have nothing to announce.
    Surface { Image(imageVector = IllustrativeStyle.PhoneWithSoundWaves, contentDescription = null) }
}

// Built on first access, then reused.
private var _phoneWithSoundWaves: ImageVector? = null

/**
 * Reads from the cached field when it is set; otherwise it builds the vector, stores it, then
 * returns it. With a 24f viewport mapped onto 24.dp, one path unit equals one dp at the default
 * size.
 */
val IllustrativeStyle.PhoneWithSoundWaves: ImageVector
    get() {
        // The non-null check on the line itself is what makes the !! here hold on a repeat read.
        if (_phoneWithSoundWaves != null) return _phoneWithSoundWaves!!
        // Builder.apply adds the paths in order, and build() yields the finished ImageVector that
        // goes into the cache.
        _phoneWithSoundWaves =
            ImageVector
                .Builder(
                    name = "PhoneWithSoundWaves",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Innermost wave: a quarter ring around the point (13.5, 10), running from
                    // outer radius 15.6304 minus 13.5 = 2.1304 down to inner radius 1.1304. That
                    // gives a band one unit thick spanning from the right-hand edge up to the top.
                    path(fill = SolidColor(Color(0xFF293033))) {
                        moveTo(15.6304f, 10.0f)
                        horizontalLineTo(14.6304f)
                        curveTo(14.63f, 9.7003f, 14.5108f, 9.413f, 14.2989f, 9.2011f)
                        curveTo(14.087f, 8.9892f, 13.7997f, 8.87f, 13.5f, 8.8696f)
                        verticalLineTo(7.8696f)
                        curveTo(14.0648f, 7.8702f, 14.6063f, 8.0949f, 15.0057f, 8.4943f)
                        curveTo(15.4051f, 8.8937f, 15.6298f, 9.4352f, 15.6304f, 10.0f)
                        close()
                    }
                    // Middle wave around the same centre, with outer radius 18.5652 minus 13.5 =
                    // 5.0652 and inner radius 4.0652, so it keeps the one-unit thickness.
                    path(fill = SolidColor(Color(0xFF293033))) {
                        moveTo(18.5652f, 10.0f)
                        horizontalLineTo(17.5652f)
                        curveTo(17.564f, 8.9222f, 17.1353f, 7.8889f, 16.3732f, 7.1267f)
                        curveTo(15.6111f, 6.3646f, 14.5778f, 5.9358f, 13.5f, 5.9346f)
                        verticalLineTo(4.9346f)
                        curveTo(14.8429f, 4.9361f, 16.1304f, 5.4703f, 17.08f, 6.42f)
                        curveTo(18.0296f, 7.3696f, 18.5637f, 8.6571f, 18.5652f, 10.0f)
                        close()
                    }
                    // Outer wave, with radii 21.5 minus 13.5 = 8 and 7. Its top ends at y = 2 and
                    // y = 3, the same as 10 minus each radius.
                    path(fill = SolidColor(Color(0xFF293033))) {
                        moveTo(21.5f, 10.0f)
                        horizontalLineTo(20.5f)
                        curveTo(20.4979f, 8.1441f, 19.7598f, 6.3649f, 18.4475f, 5.0525f)
                        curveTo(17.1351f, 3.7403f, 15.3559f, 3.0021f, 13.5f, 3.0f)
                        verticalLineTo(2.0f)
                        curveTo(15.621f, 2.0024f, 17.6544f, 2.8461f, 19.1542f, 4.3458f)
                        curveTo(20.6539f, 5.8456f, 21.4976f, 7.879f, 21.5f, 10.0f)
                        close()
                    }
                    // Handset drawn as two subpaths in a single path. This first one is the outer
                    // contour and this contour closes before the next one starts.
                    path(fill = SolidColor(Color(0xFF293033))) {
                        moveTo(15.9552f, 14.1489f)
                        curveTo(15.7402f, 13.9344f, 15.4489f, 13.814f, 15.1452f, 13.814f)
                        curveTo(14.8414f, 13.814f, 14.5501f, 13.9344f, 14.3351f, 14.1489f)
                        // Straight segments like this one are the sloped edges of the handset
                        // body. The curves between them round its corners and ends.
                        lineTo(12.2529f, 16.2319f)
                        curveTo(11.187f, 15.9257f, 10.2165f, 15.3536f, 9.4324f, 14.5693f)
                        curveTo(8.6483f, 13.7851f, 8.0764f, 12.8144f, 7.7703f, 11.7485f)
                        lineTo(9.854f, 9.6655f)
                        curveTo(10.068f, 9.45f, 10.1881f, 9.1586f, 10.188f, 8.8549f)
                        curveTo(10.1879f, 8.5512f, 10.0677f, 8.2598f, 9.8535f, 8.0444f)
                        lineTo(5.6447f, 3.835f)
                        curveTo(5.4295f, 3.6205f, 5.1381f, 3.5f, 4.8343f, 3.5f)
                        curveTo(4.5304f, 3.5f, 4.239f, 3.6205f, 4.0238f, 3.835f)
                        lineTo(1.5229f, 6.3364f)
                        // Sweeps from the top-left end of the handset down its left side to the
                        // bottom at y = 23.5.
                        curveTo(-0.7829f, 8.6431f, 1.3374f, 13.6221f, 2.7253f, 15.6719f)
                        curveTo(4.2186f, 17.8813f, 6.1212f, 19.7844f, 8.3301f, 21.2783f)
                        curveTo(9.6497f, 22.1714f, 12.4714f, 23.5f, 14.8375f, 23.5f)
                        curveTo(15.8772f, 23.5471f, 16.8933f, 23.1808f, 17.6636f, 22.481f)
                        lineTo(20.1633f, 19.98f)
                        curveTo(20.27f, 19.8736f, 20.3547f, 19.7472f, 20.4125f, 19.608f)
                        curveTo(20.4702f, 19.4688f, 20.5f, 19.3196f, 20.5f, 19.169f)
                        curveTo(20.5f, 19.0183f, 20.4703f, 18.8691f, 20.4126f, 18.7299f)
                        curveTo(20.3549f, 18.5907f, 20.2703f, 18.4643f, 20.1636f, 18.3579f)
                        lineTo(15.9552f, 14.1489f)
                        close()
                        // Second subpath: the inner contour, about one unit inside the outer one.
                        // For example, the bottom edge sits at y = 22.5 against 23.5 outside, so
                        // the outline has the same thickness as the waves.
                        moveTo(19.4568f, 19.272f)
                        lineTo(16.9566f, 21.774f)
                        curveTo(16.3726f, 22.2841f, 15.6117f, 22.5448f, 14.8375f, 22.5f)
                        curveTo(12.6965f, 22.5f, 10.1082f, 21.2739f, 8.8909f, 20.4502f)
                        curveTo(6.7871f, 19.0277f, 4.9753f, 17.2155f, 3.5534f, 15.1113f)
                        curveTo(2.2314f, 13.1587f, 0.4861f, 8.7881f, 2.2299f, 7.0435f)
                        lineTo(4.7311f, 4.542f)
                        curveTo(4.7587f, 4.5151f, 4.7958f, 4.5f, 4.8344f, 4.5f)
                        curveTo(4.873f, 4.5f, 4.91f, 4.5151f, 4.9377f, 4.542f)
                        lineTo(9.146f, 8.751f)
                        curveTo(9.1598f, 8.7647f, 9.1706f, 8.781f, 9.1778f, 8.7989f)
                        curveTo(9.185f, 8.8169f, 9.1885f, 8.8361f, 9.188f, 8.8555f)
                        curveTo(9.1883f, 8.8747f, 9.1848f, 8.8937f, 9.1777f, 8.9114f)
                        curveTo(9.1706f, 8.9292f, 9.16f, 8.9454f, 9.1465f, 8.959f)
                        // Two straight steps meet the earlier lineTo(7.7703, 11.7485) on the outer
                        // contour, roughly one unit apart.
                        lineTo(6.6427f, 11.4619f)
                        lineTo(6.7242f, 11.7451f)
                        curveTo(7.0626f, 13.0801f, 7.7551f, 14.2989f, 8.7288f, 15.2728f)
                        curveTo(9.7024f, 16.2467f, 10.921f, 16.9396f, 12.2558f, 17.2783f)
                        lineTo(12.5393f, 17.3599f)
                        // Inner counterpart of the outer segment from (14.3351, 14.1489) to
                        // (12.2529, 16.2319). It leaves the band between the two contours about
                        // one unit wide along that edge too.
                        lineTo(15.0426f, 14.8555f)
                        curveTo(15.0549f, 14.8401f, 15.0705f, 14.8277f, 15.0883f, 14.8192f)
                        curveTo(15.106f, 14.8106f, 15.1255f, 14.8062f, 15.1452f, 14.8062f)
                        curveTo(15.1649f, 14.8062f, 15.1843f, 14.8106f, 15.2021f, 14.8192f)
                        curveTo(15.2198f, 14.8277f, 15.2354f, 14.8401f, 15.2477f, 14.8555f)
                        lineTo(19.4566f, 19.065f)
                        curveTo(19.4703f, 19.0785f, 19.4812f, 19.0946f, 19.4887f, 19.1123f)
                        curveTo(19.4962f, 19.1301f, 19.5f, 19.1492f, 19.5f, 19.1684f)
                        curveTo(19.5001f, 19.1877f, 19.4963f, 19.2068f, 19.4888f, 19.2245f)
                        curveTo(19.4814f, 19.2423f, 19.4705f, 19.2585f, 19.4568f, 19.272f)
                        lineTo(19.4568f, 19.272f)
                        close()
                    }
                }.build()

        // The field was assigned just above, so this !! holds on the building call.
        return _phoneWithSoundWaves!!
    }

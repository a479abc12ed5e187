/*
 * Builds a vector icon on the first read of an extension property and caches it in a file-private
 * variable, with a preview that draws it. Only the getter writes the cache, so every read after
 * the first returns the same ImageVector. Inside one group, three paths each fill a small circle.
 * A fourth fills a round outline with a squared-off bottom-left corner, whose inner contour runs
 * opposite to its outer one so the NonZero rule leaves the middle empty.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/** Built on first access and reused afterwards. */
private var cachedSpeechBubbleWithDotsIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.SpeechBubbleWithDots: ImageVector
    get() {
        // Nothing here clears the cache once it is set, so later reads skip all path building.
        if (cachedSpeechBubbleWithDotsIcon != null) {
            return cachedSpeechBubbleWithDotsIcon!!
        }
        // One path unit equals one dp at the default 24dp size.
        cachedSpeechBubbleWithDotsIcon = ImageVector.Builder(
            name = "SpeechBubbleWithDots",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // A group built with no arguments applies no transform, so it only collects the four
            // paths.
            group {
                // Each dot is a circle of radius 1 made of four cubic curves whose control points
                // sit 0.5523 from the ends, the usual factor for approximating a quarter circle.
                // This one is centred at (8, 12.75).
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(8f, 13.75f)
                    curveTo(8.5523f, 13.75f, 9f, 13.3023f, 9f, 12.75f)
                    curveTo(9f, 12.1977f, 8.5523f, 11.75f, 8f, 11.75f)
                    curveTo(7.4477f, 11.75f, 7f, 12.1977f, 7f, 12.75f)
                    curveTo(7f, 13.3023f, 7.4477f, 13.75f, 8f, 13.75f)
                    close()
                }
                // Second dot, 4 units to the right, at (12, 12.75).
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(12f, 13.75f)
                    curveTo(12.5523f, 13.75f, 13f, 13.3023f, 13f, 12.75f)
                    curveTo(13f, 12.1977f, 12.5523f, 11.75f, 12f, 11.75f)
                    curveTo(11.4477f, 11.75f, 11f, 12.1977f, 11f, 12.75f)
                    curveTo(11f, 13.3023f, 11.4477f, 13.75f, 12f, 13.75f)
                    close()
                }
                // Third dot at (16, 12.75), keeping the 4-unit spacing.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(16f, 13.75f)
                    curveTo(16.5523f, 13.75f, 17f, 13.3023f, 17f, 12.75f)
                    curveTo(17f, 12.1977f, 16.5523f, 11.75f, 16f, 11.75f)
                    curveTo(15.4477f, 11.75f, 15f, 12.1977f, 15f, 12.75f)
                    curveTo(15f, 13.3023f, 15.4477f, 13.75f, 16f, 13.75f)
                    close()
                }
                // Same opaque fill and no stroke. Image draws it untinted unless it is given a
                // colorFilter.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer edge, traced leftward from the top: curves of radius about 11.5 around
                    // (12, 12). The bottom-left quarter is the exception and runs as straight
                    // lines to a corner near (0.56, 23.44).
                    moveTo(11.9447f, 0.5f)
                    horizontalLineTo(11.883f)
                    curveTo(10.3821f, 0.497f, 8.8956f, 0.7914f, 7.5092f, 1.3663f)
                    curveTo(6.1228f, 1.9411f, 4.864f, 2.785f, 3.8056f, 3.8491f)
                    curveTo(2.7473f, 4.9132f, 1.9102f, 6.1765f, 1.3429f, 7.5659f)
                    curveTo(0.7756f, 8.9554f, 0.4892f, 10.4436f, 0.5003f, 11.9444f)
                    lineTo(0.5609f, 23.4395f)
                    lineTo(12.0556f, 23.5f)
                    horizontalLineTo(12.1173f)
                    curveTo(13.6182f, 23.503f, 15.1047f, 23.2085f, 16.4911f, 22.6337f)
                    curveTo(17.8774f, 22.0588f, 19.1361f, 21.215f, 20.1945f, 20.1509f)
                    curveTo(21.2529f, 19.0868f, 22.0899f, 17.8235f, 22.6573f, 16.434f)
                    curveTo(23.2246f, 15.0446f, 23.511f, 13.5565f, 23.5f, 12.0557f)
                    curveTo(23.4738f, 8.9991f, 22.248f, 6.0751f, 20.0867f, 3.9136f)
                    curveTo(17.9253f, 1.7522f, 15.0013f, 0.5263f, 11.9447f, 0.5f)
                    close()
                    // Inner edge, one unit inside the outer one, with its corner at (1.5555,
                    // 22.4444). It is traced the other way, so the winding cancels and only a
                    // one-unit rim fills.
                    moveTo(19.466f, 19.4654f)
                    curveTo(18.4946f, 20.4369f, 17.3396f, 21.2055f, 16.0683f, 21.7265f)
                    curveTo(14.797f, 22.2475f, 13.4348f, 22.5104f, 12.0609f, 22.5f)
                    lineTo(1.5555f, 22.4444f)
                    lineTo(1.5003f, 11.9395f)
                    curveTo(1.4899f, 10.5704f, 1.7509f, 9.2129f, 2.2682f, 7.9453f)
                    curveTo(2.7856f, 6.6777f, 3.5491f, 5.5252f, 4.5145f, 4.5545f)
                    curveTo(5.48f, 3.5838f, 6.6283f, 2.814f, 7.893f, 2.2897f)
                    curveTo(9.1577f, 1.7654f, 10.5139f, 1.497f, 11.883f, 1.5f)
                    horizontalLineTo(11.9394f)
                    curveTo(14.7328f, 1.5239f, 17.4051f, 2.6442f, 19.3804f, 4.6195f)
                    curveTo(21.3557f, 6.5949f, 22.476f, 9.2671f, 22.5f, 12.0606f)
                    curveTo(22.513f, 13.4347f, 22.2513f, 14.7976f, 21.7303f, 16.0691f)
                    curveTo(21.2093f, 17.3407f, 20.4394f, 18.4954f, 19.466f, 19.4654f)
                    close()
                }
            }
        }.build()
        // The cache was set just above, so the assertion holds.
        return cachedSpeechBubbleWithDotsIcon!!
    }

@Composable
@Preview
private fun SpeechBubbleWithDotsPreview() {
    Surface {
        // A null contentDescription keeps the preview image out of accessibility output, and the
        // Surface gives it a background.
        Image(imageVector = AppIcons.IllustrativeStyle.SpeechBubbleWithDots, contentDescription = null)
    }
}

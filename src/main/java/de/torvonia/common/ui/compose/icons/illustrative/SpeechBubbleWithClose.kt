/*
 * Builds a 24 by 24 dp icon on first read of an extension property: a speech bubble outline with
 * an X drawn inside it. The built ImageVector is kept in a file-level variable, so every later
 * read returns that same object instead of building again. A private preview composable shows the
 * icon through Material's Icon at a larger size with its own tint.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

val AppIcons.IllustrativeStyle.SpeechBubbleWithClose: ImageVector
    get() {
        // The null check is followed by !! because a mutable top-level var cannot be smart-cast to
        // non-null.
        if (cachedSpeechBubbleWithClose != null) {
            return cachedSpeechBubbleWithClose!!
        }
        cachedSpeechBubbleWithClose =
            Builder(name = "SpeechBubbleWithClose", defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                group {
                    // This is the X, traced as one closed polygon around two crossed bars that
                    // span from 7 to 17 on both axes. Each bar is about 0.66 units thick, for
                    // example 7.0002 to 7.6606 along an edge. The bars meet around the centre at
                    // 12 plus or minus 0.66.
                    path(fill = SolidColor(Color(0xFF293033)), strokeLineWidth = 0.0f, strokeLineCap
                        = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero) {
                        moveTo(16.3398f, 17.0f)
                        lineTo(12.0002f, 12.6604f)
                        lineTo(7.6606f, 17.0f)
                        lineTo(7.0002f, 16.3396f)
                        lineTo(11.3398f, 12.0f)
                        lineTo(7.0002f, 7.6604f)
                        lineTo(7.6606f, 7.0f)
                        lineTo(12.0002f, 11.3396f)
                        lineTo(16.3398f, 7.0f)
                        lineTo(17.0002f, 7.6604f)
                        lineTo(12.6606f, 12.0f)
                        lineTo(17.0002f, 16.3396f)
                        lineTo(16.3398f, 17.0f)
                        close()
                    }
                    path(fill = SolidColor(Color(0xFF293033)), strokeLineWidth = 0.0f, strokeLineCap
                        = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd) {
                        // The outer edge starts near the top centre at y 0.5 and has round corners
                        // on three sides. The bottom-right corner is a sharp point at about
                        // (23.44, 23.44), which forms the bubble's tail.
                        moveTo(12.1173f, 0.5f)
                        horizontalLineTo(12.0555f)
                        curveTo(8.9989f, 0.5263f, 6.075f, 1.7522f, 3.9136f, 3.9136f)
                        curveTo(1.7522f, 6.0751f, 0.5264f, 8.9991f, 0.5003f, 12.0557f)
                        curveTo(0.4892f, 13.5565f, 0.7756f, 15.0446f, 1.343f, 16.434f)
                        curveTo(1.9103f, 17.8235f, 2.7474f, 19.0868f, 3.8057f, 20.1509f)
                        curveTo(4.8641f, 21.215f, 6.1228f, 22.0588f, 7.5092f, 22.6337f)
                        curveTo(8.8956f, 23.2085f, 10.3821f, 23.503f, 11.8829f, 23.5f)
                        horizontalLineTo(11.9447f)
                        lineTo(23.4394f, 23.4395f)
                        lineTo(23.4999f, 11.9444f)
                        curveTo(23.5111f, 10.4436f, 23.2247f, 8.9554f, 22.6573f, 7.5659f)
                        curveTo(22.09f, 6.1765f, 21.253f, 4.9132f, 20.1946f, 3.8491f)
                        curveTo(19.1362f, 2.785f, 17.8775f, 1.9411f, 16.4911f, 1.3663f)
                        curveTo(15.1047f, 0.7914f, 13.6181f, 0.497f, 12.1173f, 0.5f)
                        close()
                        // The inner edge runs 1 unit inside the outer edge, at 1.5 instead of 0.5.
                        // Its tail corner is at about (22.44, 22.44), which keeps the ring's width
                        // even into the point.
                        moveTo(7.9319f, 21.7265f)
                        curveTo(6.6606f, 21.2055f, 5.5057f, 20.4369f, 4.5342f, 19.4654f)
                        curveTo(3.5608f, 18.4954f, 2.791f, 17.3407f, 2.27f, 16.0691f)
                        curveTo(1.749f, 14.7976f, 1.4873f, 13.4347f, 1.5003f, 12.0606f)
                        curveTo(1.5242f, 9.2671f, 2.6445f, 6.5949f, 4.6199f, 4.6195f)
                        curveTo(6.5952f, 2.6442f, 9.2675f, 1.5239f, 12.0609f, 1.5f)
                        horizontalLineTo(12.1173f)
                        curveTo(13.4864f, 1.497f, 14.8425f, 1.7654f, 16.1072f, 2.2897f)
                        curveTo(17.372f, 2.814f, 18.5203f, 3.5838f, 19.4857f, 4.5545f)
                        curveTo(20.4512f, 5.5252f, 21.2146f, 6.6777f, 21.732f, 7.9453f)
                        curveTo(22.2494f, 9.2129f, 22.5104f, 10.5704f, 22.4999f, 11.9395f)
                        lineTo(22.4448f, 22.4444f)
                        lineTo(11.9393f, 22.5f)
                        curveTo(10.5654f, 22.5104f, 9.2032f, 22.2475f, 7.9319f, 21.7265f)
                        close()
                    }
                }
            }
            .build()
        // The cache was assigned just above, so !! cannot fail here.
        return cachedSpeechBubbleWithClose!!
    }

@Preview
@Composable
private fun SpeechBubbleWithClosePreview() {
    Surface {
        // The explicit size and tint override the icon's 24 dp default and its path fill colour.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SpeechBubbleWithClose,
            contentDescription = "Speech Bubble With Close Icon",
            modifier = Modifier.size(32.dp),
            tint = Color(0xFF13232F),
        )
    }
}

/**
 * The cache stays null until the first read, and no code resets it afterwards.
 */
private var cachedSpeechBubbleWithClose: ImageVector? = null

/*
 * Exposes the Wheelchair extension on AppIcons.IllustrativeStyle. On the first read it assembles a
 * 24 by 24 dp ImageVector from three filled paths in one fixed color and stores it in a
 * file-private variable, which later reads return. The paths draw a ring near the top, an open
 * circular band at the lower left and a bent outline from the upper middle to the lower right. A
 * preview composable shows the result inside a Surface.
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
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * Design-time preview only; the Surface supplies a background and a content color, and the Icon's
 * default tint reads that color, so it replaces the path's own fill when drawn this way.
 */
@Preview
@Composable
private fun WheelchairPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Wheelchair,
            contentDescription = null,
        )
    }
}

val AppIcons.IllustrativeStyle.Wheelchair: ImageVector
    get() {
        // This cachedIcon is private to this file and separate from the variable of the same name
        // in the check icon file; it is assigned only by the builder call below and is never
        // reset.
        if (cachedIcon != null) return cachedIcon!!
        // Viewport and default size match at 24, so one path unit equals one dp at default size;
        // an Icon given another size scales all three paths together.
        cachedIcon = ImageVector.Builder(
            name = "Wheelchair",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The outer contour circles (10.75, 3.25) with radius 2.75, from 0.5 to 6.0 in y, and
            // runs bottom, left, top, right; the inner contour has radius 1.75 and runs top, left,
            // bottom, right. Because the two contours wind in opposite directions, NonZero filling
            // leaves the inner disc empty and draws a ring one unit wide.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(10.75f, 6.0f)
                    curveTo(10.2061f, 6.0f, 9.6744f, 5.8387f, 9.2222f, 5.5365f)
                    curveTo(8.7699f, 5.2344f, 8.4175f, 4.8049f, 8.2093f, 4.3024f)
                    curveTo(8.0012f, 3.7999f, 7.9467f, 3.2469f, 8.0528f, 2.7135f)
                    curveTo(8.1589f, 2.1801f, 8.4209f, 1.6901f, 8.8055f, 1.3055f)
                    curveTo(9.1901f, 0.9209f, 9.6801f, 0.659f, 10.2135f, 0.5528f)
                    curveTo(10.747f, 0.4467f, 11.2999f, 0.5012f, 11.8024f, 0.7093f)
                    curveTo(12.3049f, 0.9175f, 12.7344f, 1.27f, 13.0365f, 1.7222f)
                    curveTo(13.3387f, 2.1744f, 13.5f, 2.7061f, 13.5f, 3.25f)
                    curveTo(13.4991f, 3.9791f, 13.2091f, 4.678f, 12.6935f, 5.1935f)
                    curveTo(12.178f, 5.7091f, 11.4791f, 5.9991f, 10.75f, 6.0f)
                    close()
                    moveTo(10.75f, 1.5f)
                    curveTo(10.4039f, 1.5f, 10.0655f, 1.6026f, 9.7778f, 1.7949f)
                    curveTo(9.49f, 1.9872f, 9.2657f, 2.2605f, 9.1332f, 2.5803f)
                    curveTo(9.0008f, 2.9001f, 8.9661f, 3.2519f, 9.0336f, 3.5914f)
                    curveTo(9.1011f, 3.9309f, 9.2678f, 4.2427f, 9.5126f, 4.4874f)
                    curveTo(9.7573f, 4.7322f, 10.0691f, 4.8988f, 10.4086f, 4.9664f)
                    curveTo(10.7481f, 5.0339f, 11.0999f, 4.9992f, 11.4197f, 4.8668f)
                    curveTo(11.7395f, 4.7343f, 12.0128f, 4.51f, 12.2051f, 4.2222f)
                    curveTo(12.3974f, 3.9345f, 12.5f, 3.5961f, 12.5f, 3.25f)
                    curveTo(12.4994f, 2.786f, 12.3149f, 2.3412f, 11.9868f, 2.0132f)
                    curveTo(11.6588f, 1.6851f, 11.214f, 1.5006f, 10.75f, 1.5f)
                    close()
                }
            )
            // A single contour forms a C-shaped band about one unit thick. The inner arc starts at
            // x 14.0 on the right, near y 17, and the outer arc at x 15.0. The band passes under
            // the bottom, reaching y 23.5 on the outer edge, and rises on the left to (7.47, 11).
            // It leaves the upper right open.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(14.0061f, 17.0177f)
                    verticalLineTo(17.1832f)
                    curveTo(14.0147f, 17.879f, 13.8852f, 18.5695f, 13.6249f, 19.2148f)
                    curveTo(13.3646f, 19.86f, 12.9789f, 20.4472f, 12.4899f, 20.9422f)
                    curveTo(12.001f, 21.4373f, 11.4186f, 21.8303f, 10.7767f, 22.0986f)
                    curveTo(10.1347f, 22.3668f, 9.4458f, 22.505f, 8.75f, 22.505f)
                    curveTo(8.0542f, 22.505f, 7.3654f, 22.3668f, 6.7234f, 22.0986f)
                    curveTo(6.0814f, 21.8303f, 5.499f, 21.4373f, 5.0101f, 20.9422f)
                    curveTo(4.5212f, 20.4472f, 4.1354f, 19.86f, 3.8751f, 19.2148f)
                    curveTo(3.6149f, 18.5695f, 3.4853f, 17.879f, 3.4939f, 17.1832f)
                    curveTo(3.4913f, 16.0046f, 3.8805f, 14.8586f, 4.6005f, 13.9255f)
                    curveTo(5.3205f, 12.9924f, 6.3303f, 12.3251f, 7.471f, 12.0287f)
                    verticalLineTo(11.0f)
                    curveTo(5.9539f, 11.3321f, 4.6121f, 12.211f, 3.7014f, 13.4689f)
                    curveTo(2.7907f, 14.7268f, 2.3748f, 16.2759f, 2.5329f, 17.8208f)
                    curveTo(2.691f, 19.3658f, 3.4121f, 20.7985f, 4.5587f, 21.8459f)
                    curveTo(5.7054f, 22.8933f, 7.1974f, 23.482f, 8.7503f, 23.5f)
                    curveTo(10.4161f, 23.4892f, 12.0096f, 22.8181f, 13.1813f, 21.6339f)
                    curveTo(14.3529f, 20.4497f, 15.007f, 18.8491f, 15.0f, 17.1832f)
                    verticalLineTo(17.0177f)
                    lineTo(14.0061f, 17.0177f)
                    close()
                }
            )
            // A single contour about one unit wide: it goes from the foot edge at (20.5, 21.75) up
            // to y 15.5, left and around to x 9, and up to a rounded top near y 7. It branches out
            // along a bar between y 12 and 13 that ends at x 17.5, then comes back down, with the
            // inner edge at y 14.5, to close at (21.37, 21.25).
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(20.5044f, 21.7505f)
                    lineTo(16.899f, 15.5005f)
                    horizontalLineTo(11.1065f)
                    curveTo(10.5465f, 15.4982f, 10.0103f, 15.2738f, 9.6156f, 14.8766f)
                    curveTo(9.2209f, 14.4794f, 8.9999f, 13.9419f, 9.001f, 13.3819f)
                    lineTo(9.0f, 8.5313f)
                    curveTo(8.998f, 8.1959f, 9.107f, 7.8692f, 9.3101f, 7.6023f)
                    curveTo(9.5132f, 7.3353f, 9.7989f, 7.1431f, 10.1227f, 7.0556f)
                    curveTo(10.4465f, 6.968f, 10.7902f, 6.9901f, 11.1001f, 7.1184f)
                    curveTo(11.41f, 7.2467f, 11.6687f, 7.4739f, 11.836f, 7.7647f)
                    lineTo(14.2881f, 12.0005f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(13.0005f)
                    horizontalLineTo(13.7119f)
                    lineTo(10.9702f, 8.2647f)
                    curveTo(10.9165f, 8.1629f, 10.8291f, 8.0829f, 10.723f, 8.0382f)
                    curveTo(10.6169f, 7.9935f, 10.4986f, 7.9869f, 10.3882f, 8.0196f)
                    curveTo(10.2744f, 8.0469f, 10.1735f, 8.1128f, 10.1027f, 8.2061f)
                    curveTo(10.032f, 8.2994f, 9.9957f, 8.4143f, 10.0f, 8.5313f)
                    lineTo(10.001f, 13.3819f)
                    curveTo(9.9997f, 13.6767f, 10.1153f, 13.96f, 10.3225f, 14.1697f)
                    curveTo(10.5298f, 14.3794f, 10.8117f, 14.4984f, 11.1065f, 14.5005f)
                    horizontalLineTo(17.4761f)
                    lineTo(21.3706f, 21.2505f)
                    lineTo(20.5044f, 21.7505f)
                    close()
                }
            )
        }.build()
        // The non-null assertion holds because the assignment just above always stores a built
        // vector.
        return cachedIcon!!
    }

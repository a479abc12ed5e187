/*
 * Defines a star outline as an ImageVector extension on AppIcons.IllustrativeStyle, cached in a
 * file-private field, plus a preview composable. On a cache miss the getter runs
 * ImageVector.Builder with one path of two contours and stores the result, so later reads return
 * the same instance. The preview reads the property, which triggers the build when it is the first
 * access.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var _star: ImageVector? = null

/**
 * Extension properties cannot have a backing field, so the getter keeps its result in the
 * top-level _star instead.
 */
public val AppIcons.IllustrativeStyle.Star: ImageVector
    get() {
        // The check and the !! both read the field again because a mutable top-level property is
        // never smart-cast. On a hit nothing is rebuilt.
        if (_star != null) {
            return _star!!
        }
        // Viewport and default size are both 24, so one path unit is 1dp at default size. Drawn at
        // 48dp, each unit becomes 2dp.
        _star = ImageVector.Builder(
            name = "Star",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill paints: stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect. With NonZero, the second contour is wound opposite to
            // the first, so it cuts a hole instead of adding area.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour starts at the lower-left point and runs up the left side. It
                // passes over the top tip near (12, 1), goes down the right side and returns along
                // the bottom through the inward point at (12, 20.03).
                moveTo(5.6572f, 23.25f)
                curveTo(5.3948f, 23.2502f, 5.1393f, 23.1658f, 4.9287f, 23.0094f)
                curveTo(4.7436f, 22.8735f, 4.5999f, 22.6889f, 4.5137f, 22.4761f)
                curveTo(4.4274f, 22.2633f, 4.4021f, 22.0307f, 4.4403f, 21.8044f)
                lineTo(5.5429f, 15.2892f)
                lineTo(0.8674f, 10.6789f)
                curveTo(0.7045f, 10.516f, 0.5897f, 10.3113f, 0.5356f, 10.0874f)
                curveTo(0.4815f, 9.8636f, 0.4901f, 9.6291f, 0.5605f, 9.4098f)
                curveTo(0.63f, 9.1908f, 0.7596f, 8.9957f, 0.9344f, 8.8466f)
                curveTo(1.1092f, 8.6975f, 1.3223f, 8.6003f, 1.5495f, 8.5662f)
                lineTo(8.0146f, 7.6115f)
                lineTo(10.9023f, 1.692f)
                curveTo(11.0023f, 1.4846f, 11.1588f, 1.3096f, 11.3538f, 1.1872f)
                curveTo(11.5489f, 1.0648f, 11.7745f, 0.9999f, 12.0047f, 1.0f)
                curveTo(12.235f, 1.0001f, 12.4606f, 1.0652f, 12.6555f, 1.1878f)
                curveTo(12.8504f, 1.3104f, 13.0068f, 1.4855f, 13.1066f, 1.693f)
                lineTo(15.9938f, 7.611f)
                lineTo(22.4474f, 8.5613f)
                curveTo(22.6751f, 8.5951f, 22.8888f, 8.6922f, 23.0641f, 8.8414f)
                curveTo(23.2394f, 8.9906f, 23.3693f, 9.186f, 23.4391f, 9.4054f)
                curveTo(23.5102f, 9.6242f, 23.5196f, 9.8585f, 23.4661f, 10.0823f)
                curveTo(23.4127f, 10.3061f, 23.2985f, 10.5109f, 23.1361f, 10.674f)
                lineTo(18.4564f, 15.2848f)
                lineTo(19.5585f, 21.798f)
                curveTo(19.5975f, 22.0245f, 19.5725f, 22.2574f, 19.4864f, 22.4705f)
                curveTo(19.4003f, 22.6836f, 19.2564f, 22.8685f, 19.071f, 23.0043f)
                curveTo(18.8856f, 23.1401f, 18.6659f, 23.2215f, 18.4368f, 23.2394f)
                curveTo(18.2076f, 23.2572f, 17.978f, 23.2107f, 17.7738f, 23.1052f)
                lineTo(11.9997f, 20.0335f)
                lineTo(6.2275f, 23.1043f)
                curveTo(6.0528f, 23.2005f, 5.8566f, 23.2507f, 5.6572f, 23.25f)
                // Closing here ends the outer contour, so the next moveTo starts a separate
                // subpath.
                close()
                // The inner edge is traced in reverse order (top, left, bottom, right). Its top at
                // (12, 2) sits 1 unit below the outer top at (12, 1), which gives the outline its
                // thickness.
                moveTo(12.0043f, 2.0016f)
                curveTo(11.9625f, 2.0022f, 11.9216f, 2.0142f, 11.8861f, 2.0364f)
                curveTo(11.8506f, 2.0585f, 11.8218f, 2.09f, 11.8029f, 2.1273f)
                lineTo(8.6816f, 8.5251f)
                lineTo(1.6975f, 9.5565f)
                curveTo(1.6544f, 9.5637f, 1.6141f, 9.5827f, 1.5813f, 9.6115f)
                curveTo(1.5484f, 9.6402f, 1.5242f, 9.6776f, 1.5114f, 9.7194f)
                curveTo(1.4979f, 9.7618f, 1.4961f, 9.807f, 1.5063f, 9.8504f)
                curveTo(1.5165f, 9.8937f, 1.5383f, 9.9334f, 1.5693f, 9.9654f)
                lineTo(6.6161f, 14.942f)
                lineTo(5.4267f, 21.9697f)
                curveTo(5.4188f, 22.0122f, 5.4229f, 22.056f, 5.4385f, 22.0963f)
                curveTo(5.454f, 22.1366f, 5.4805f, 22.1718f, 5.5148f, 22.198f)
                curveTo(5.5475f, 22.2246f, 5.5872f, 22.2412f, 5.629f, 22.2458f)
                curveTo(5.6709f, 22.2504f, 5.7132f, 22.2428f, 5.7509f, 22.224f)
                lineTo(11.9997f, 18.8989f)
                lineTo(18.2411f, 22.2201f)
                curveTo(18.2764f, 22.2421f, 18.3179f, 22.2522f, 18.3593f, 22.249f)
                curveTo(18.4008f, 22.2459f, 18.4402f, 22.2296f, 18.4718f, 22.2024f)
                curveTo(18.5091f, 22.1757f, 18.5383f, 22.1392f, 18.556f, 22.0969f)
                curveTo(18.5737f, 22.0545f, 18.5793f, 22.0081f, 18.5722f, 21.9628f)
                lineTo(17.3832f, 14.9376f)
                lineTo(22.4303f, 9.9649f)
                curveTo(22.4614f, 9.932f, 22.4831f, 9.8915f, 22.4932f, 9.8475f)
                curveTo(22.5033f, 9.8035f, 22.5015f, 9.7575f, 22.4879f, 9.7144f)
                curveTo(22.4748f, 9.6725f, 22.4503f, 9.635f, 22.417f, 9.6062f)
                curveTo(22.3838f, 9.5774f, 22.3431f, 9.5585f, 22.2997f, 9.5516f)
                lineTo(15.3268f, 8.5256f)
                lineTo(12.2077f, 2.1322f)
                curveTo(12.1894f, 2.0936f, 12.1606f, 2.0609f, 12.1247f, 2.0378f)
                curveTo(12.0887f, 2.0147f, 12.047f, 2.0022f, 12.0043f, 2.0016f)
                close()
            }
        }
            .build()
        // The !! cannot fail here, because the assignment above has just stored the built vector.
        return _star!!
    }

/**
 * Preview-only composable. Surface supplies a background behind the image, and the null
 * contentDescription marks the image as decorative for accessibility services.
 */
@Composable
@Preview
private fun StarPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Star, contentDescription = null)
    }
}

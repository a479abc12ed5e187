/*
 * Defines the BabyBonus illustrative icon as an extension property on IllustrativeStyle that is
 * built once and then cached in the file-private field at the bottom. On the first read the getter
 * builds a 24 by 24 ImageVector from three filled paths and stores it; every later read returns
 * that same instance. The private preview composable reads the property, which also runs the first
 * build.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * The getter builds on demand instead of at class load, so files that never read this icon never
 * pay for parsing its paths.
 */
public val IllustrativeStyle.BabyBonus: ImageVector
  get() {
    // A non-null field means an earlier read already built the vector, so nothing is rebuilt.
    if (_BabyBonus != null) {
      // The !! is needed because Kotlin does not smart-cast a mutable top-level var, even right
      // after a null check.
      return _BabyBonus!!
    }
    // The default size and the viewport are both 24, so one path unit equals 1 dp at the default
    // size; at 48 dp every coordinate doubles, and the point (9.75, 7.5) lands at (19.5, 15).
    _BabyBonus = Builder(name = "BabyBonus", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Color(0xFF293033) is ARGB with alpha FF, so the fill is fully opaque. Because stroke is
      // null, only the fill is drawn and the stroke width, cap, join and miter values have no
      // visible effect.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // The outer contour traces a closed curve around the centre (9.75, 4.0) with a radius of
        // 3.5, running from y 0.5 down to 7.5 and from x 6.25 to 13.25.
        moveTo(9.75f, 7.5f)
        curveTo(10.4422f, 7.5f, 11.1189f, 7.2947f, 11.6945f, 6.9101f)
        curveTo(12.2701f, 6.5256f, 12.7187f, 5.9789f, 12.9836f, 5.3394f)
        curveTo(13.2485f, 4.6999f, 13.3178f, 3.9961f, 13.1827f, 3.3172f)
        curveTo(13.0477f, 2.6383f, 12.7144f, 2.0146f, 12.2249f, 1.5251f)
        curveTo(11.7354f, 1.0356f, 11.1118f, 0.7023f, 10.4328f, 0.5673f)
        curveTo(9.7539f, 0.4322f, 9.0501f, 0.5015f, 8.4106f, 0.7664f)
        curveTo(7.7711f, 1.0313f, 7.2244f, 1.4799f, 6.8399f, 2.0555f)
        curveTo(6.4553f, 2.6311f, 6.25f, 3.3078f, 6.25f, 4.0f)
        curveTo(6.2511f, 4.9279f, 6.6202f, 5.8175f, 7.2764f, 6.4736f)
        curveTo(7.9325f, 7.1298f, 8.8221f, 7.4989f, 9.75f, 7.5f)
        close()
        // This inner contour has radius 2.5 around the same centre and is wound in the opposite
        // direction to the outer one. Under NonZero that leaves the middle unfilled, so a ring 1.0
        // unit wide remains.
        moveTo(9.75f, 1.5f)
        curveTo(10.2445f, 1.5f, 10.7278f, 1.6466f, 11.1389f, 1.9213f)
        curveTo(11.55f, 2.196f, 11.8705f, 2.5865f, 12.0597f, 3.0433f)
        curveTo(12.2489f, 3.5001f, 12.2984f, 4.0028f, 12.202f, 4.4877f)
        curveTo(12.1055f, 4.9727f, 11.8674f, 5.4181f, 11.5178f, 5.7678f)
        curveTo(11.1681f, 6.1174f, 10.7227f, 6.3555f, 10.2377f, 6.452f)
        curveTo(9.7528f, 6.5484f, 9.2501f, 6.4989f, 8.7933f, 6.3097f)
        curveTo(8.3365f, 6.1205f, 7.946f, 5.8f, 7.6713f, 5.3889f)
        curveTo(7.3966f, 4.9778f, 7.25f, 4.4945f, 7.25f, 4.0f)
        curveTo(7.2508f, 3.3372f, 7.5144f, 2.7018f, 7.9831f, 2.2331f)
        curveTo(8.4518f, 1.7644f, 9.0872f, 1.5008f, 9.75f, 1.5f)
        close()
      }
      // The second path uses the same opaque fill and no stroke, and draws one closed contour.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // The contour mixes curves with absolute horizontalLineTo and verticalLineTo segments. The
        // bars between y 3.0 and 4.0 and between y 5.5 and 6.5 are each 1 unit thick, and the
        // shape spans roughly x 16 to 23.1.
        moveTo(21.6294f, 8.0825f)
        curveTo(21.065f, 8.0818f, 20.5103f, 7.9358f, 20.0187f, 7.6587f)
        curveTo(19.527f, 7.3815f, 19.115f, 6.9825f, 18.8221f, 6.5f)
        horizontalLineTo(21.0f)
        verticalLineTo(5.5f)
        horizontalLineTo(18.4174f)
        curveTo(18.3053f, 5.0054f, 18.3126f, 4.4912f, 18.4387f, 4.0f)
        horizontalLineTo(21.0f)
        verticalLineTo(3.0f)
        horizontalLineTo(18.8724f)
        curveTo(19.276f, 2.3771f, 19.8786f, 1.909f, 20.582f, 1.6721f)
        curveTo(21.2854f, 1.4351f, 22.0483f, 1.4431f, 22.7466f, 1.6948f)
        lineTo(23.0874f, 0.7544f)
        curveTo(22.0762f, 0.3896f, 20.9649f, 0.418f, 19.9736f, 0.8339f)
        curveTo(18.9824f, 1.2498f, 18.1835f, 2.0229f, 17.7353f, 3.0f)
        horizontalLineTo(16.0f)
        verticalLineTo(4.0f)
        horizontalLineTo(17.4148f)
        curveTo(17.3174f, 4.4949f, 17.3131f, 5.0035f, 17.402f, 5.5f)
        horizontalLineTo(16.0f)
        verticalLineTo(6.5f)
        horizontalLineTo(17.6953f)
        curveTo(18.1286f, 7.4974f, 18.9243f, 8.2932f, 19.9216f, 8.7267f)
        curveTo(20.9189f, 9.1602f, 22.0435f, 9.199f, 23.0684f, 8.8355f)
        lineTo(22.7334f, 7.8931f)
        curveTo(22.3789f, 8.0187f, 22.0055f, 8.0828f, 21.6294f, 8.0825f)
        close()
      }
      // The third path is the largest shape, spanning about x 2.0 to 17.6 and y 8.5 to 23.5, with
      // the same fill settings as the other two.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // This first subpath is the outer outline; the four moveTo calls below start further
        // closed subpaths inside it.
        moveTo(16.6269f, 10.8042f)
        lineTo(12.6437f, 8.5f)
        horizontalLineTo(6.8573f)
        lineTo(2.8745f, 10.8042f)
        curveTo(2.6758f, 10.92f, 2.5018f, 11.0738f, 2.3625f, 11.2568f)
        curveTo(2.2233f, 11.4398f, 2.1214f, 11.6485f, 2.0628f, 11.8709f)
        curveTo(2.0041f, 12.0933f, 1.9899f, 12.325f, 2.0208f, 12.5529f)
        curveTo(2.0517f, 12.7808f, 2.1272f, 13.0004f, 2.243f, 13.1991f)
        curveTo(2.3588f, 13.3978f, 2.5126f, 13.5718f, 2.6956f, 13.7111f)
        curveTo(2.8787f, 13.8503f, 3.0873f, 13.9522f, 3.3097f, 14.0108f)
        curveTo(3.5321f, 14.0695f, 3.7638f, 14.0837f, 3.9918f, 14.0528f)
        curveTo(4.2196f, 14.0219f, 4.4392f, 13.9464f, 4.6379f, 13.8306f)
        lineTo(6.491f, 12.7568f)
        verticalLineTo(14.9671f)
        lineTo(4.6639f, 16.1606f)
        curveTo(4.4546f, 16.2963f, 4.2827f, 16.4822f, 4.1638f, 16.7014f)
        curveTo(4.0449f, 16.9206f, 3.9828f, 17.1661f, 3.9832f, 17.4155f)
        verticalLineTo(21.75f)
        curveTo(3.9843f, 22.2148f, 4.1697f, 22.6601f, 4.4987f, 22.9883f)
        curveTo(4.8278f, 23.3166f, 5.2735f, 23.5009f, 5.7383f, 23.5009f)
        curveTo(6.2031f, 23.5009f, 6.6488f, 23.3166f, 6.9779f, 22.9883f)
        curveTo(7.3069f, 22.6601f, 7.4923f, 22.2148f, 7.4934f, 21.75f)
        verticalLineTo(18.6562f)
        lineTo(8.4927f, 18.0f)
        horizontalLineTo(10.9991f)
        lineTo(11.9982f, 18.6562f)
        verticalLineTo(21.75f)
        curveTo(11.9993f, 22.2148f, 12.1847f, 22.6601f, 12.5138f, 22.9883f)
        curveTo(12.8428f, 23.3166f, 13.2886f, 23.5009f, 13.7533f, 23.5009f)
        curveTo(14.2181f, 23.5009f, 14.6639f, 23.3166f, 14.9929f, 22.9883f)
        curveTo(15.3219f, 22.6601f, 15.5073f, 22.2148f, 15.5084f, 21.75f)
        verticalLineTo(17.4155f)
        curveTo(15.5088f, 17.1662f, 15.4468f, 16.9207f, 15.328f, 16.7015f)
        curveTo(15.2091f, 16.4823f, 15.0374f, 16.2964f, 14.8282f, 16.1606f)
        lineTo(13.0099f, 14.9731f)
        verticalLineTo(12.7476f)
        lineTo(14.8635f, 13.8306f)
        curveTo(15.2648f, 14.0644f, 15.7426f, 14.1293f, 16.1917f, 14.0108f)
        curveTo(16.6408f, 13.8924f, 17.0245f, 13.6004f, 17.2584f, 13.1991f)
        curveTo(17.4922f, 12.7978f, 17.5571f, 12.32f, 17.4387f, 11.8709f)
        curveTo(17.3202f, 11.4217f, 17.0283f, 11.038f, 16.6269f, 10.8042f)
        close()
        // This closed subpath lies within the outer outline between x 4.99 and 7.76. Under NonZero
        // it is left unfilled only if it winds opposite to the outline.
        moveTo(6.4905f, 18.1172f)
        verticalLineTo(21.75f)
        curveTo(6.4898f, 21.949f, 6.4102f, 22.1396f, 6.2692f, 22.2801f)
        curveTo(6.1282f, 22.4206f, 5.9373f, 22.4995f, 5.7383f, 22.4995f)
        curveTo(5.5393f, 22.4995f, 5.3484f, 22.4206f, 5.2074f, 22.2801f)
        curveTo(5.0664f, 22.1396f, 4.9868f, 21.949f, 4.9861f, 21.75f)
        verticalLineTo(17.4155f)
        curveTo(4.9859f, 17.3324f, 5.0066f, 17.2506f, 5.0462f, 17.1776f)
        curveTo(5.0858f, 17.1046f, 5.1431f, 17.0427f, 5.2128f, 16.9975f)
        lineTo(6.8688f, 15.9161f)
        lineTo(7.7591f, 17.2845f)
        lineTo(6.4905f, 18.1172f)
        close()
        // This closed subpath runs from y 14.0 to 17.0 and is built only from straight segments.
        moveTo(8.7691f, 17.0f)
        lineTo(7.4939f, 15.0395f)
        verticalLineTo(14.0f)
        horizontalLineTo(12.007f)
        verticalLineTo(15.0395f)
        lineTo(10.7318f, 17.0f)
        horizontalLineTo(8.7691f)
        close()
        // This subpath lies in the range x 11.74 to 14.51 and roughly mirrors the one starting at
        // (6.4905, 18.1172).
        moveTo(14.5055f, 17.4155f)
        verticalLineTo(21.75f)
        curveTo(14.5048f, 21.949f, 14.4252f, 22.1396f, 14.2842f, 22.2801f)
        curveTo(14.1433f, 22.4206f, 13.9524f, 22.4995f, 13.7533f, 22.4995f)
        curveTo(13.5543f, 22.4995f, 13.3634f, 22.4206f, 13.2224f, 22.2801f)
        curveTo(13.0814f, 22.1396f, 13.0019f, 21.949f, 13.0011f, 21.75f)
        verticalLineTo(18.1172f)
        lineTo(11.7391f, 17.2888f)
        lineTo(12.6294f, 15.9203f)
        lineTo(14.2793f, 16.9976f)
        curveTo(14.3489f, 17.0428f, 14.406f, 17.1048f, 14.4455f, 17.1778f)
        curveTo(14.4851f, 17.2508f, 14.5057f, 17.3325f, 14.5055f, 17.4155f)
        verticalLineTo(17.4155f)
        close()
        // This last subpath is closed at y 9.5 to 13.07 across x 3.0 to 16.5.
        moveTo(16.3958f, 12.6943f)
        curveTo(16.2949f, 12.8656f, 16.1305f, 12.9903f, 15.9383f, 13.0414f)
        curveTo(15.7461f, 13.0925f, 15.5416f, 13.0659f, 15.3689f, 12.9673f)
        lineTo(12.007f, 11.0024f)
        verticalLineTo(13.0f)
        horizontalLineTo(7.4939f)
        verticalLineTo(11.0186f)
        lineTo(4.134f, 12.9663f)
        curveTo(3.9614f, 13.0659f, 3.7564f, 13.0932f, 3.5638f, 13.0423f)
        curveTo(3.3711f, 12.9913f, 3.2064f, 12.8662f, 3.1056f, 12.6943f)
        curveTo(3.056f, 12.6092f, 3.0236f, 12.5151f, 3.0104f, 12.4175f)
        curveTo(2.9973f, 12.3198f, 3.0035f, 12.2205f, 3.0288f, 12.1253f)
        curveTo(3.0541f, 12.0301f, 3.098f, 11.9408f, 3.1579f, 11.8625f)
        curveTo(3.2178f, 11.7843f, 3.2926f, 11.7187f, 3.3779f, 11.6694f)
        lineTo(7.1276f, 9.5f)
        horizontalLineTo(12.3733f)
        lineTo(16.1235f, 11.6689f)
        curveTo(16.2087f, 11.7184f, 16.2834f, 11.7841f, 16.3432f, 11.8624f)
        curveTo(16.403f, 11.9407f, 16.4467f, 12.03f, 16.472f, 12.1252f)
        curveTo(16.4973f, 12.2205f, 16.5036f, 12.3197f, 16.4905f, 12.4174f)
        curveTo(16.4774f, 12.515f, 16.4452f, 12.6091f, 16.3958f, 12.6943f)
        verticalLineTo(12.6943f)
        close()
      }
    }
    .build()
    // Whether the field was set above or on an earlier call, the caller always receives the cached
    // instance.
    return _BabyBonus!!
  }

/**
 * The preview is private, so it can only be rendered by the IDE preview tooling and not called
 * from other files.
 */
@Preview
@Composable
private fun BabyBonusPreview() {
  // The Surface supplies the background and the LocalContentColor that Icon uses by default as its
  // tint, so the preview shows the shape in that tint instead of the path's own fill color.
  Surface {
    // Passing null as contentDescription makes the icon decorative for accessibility services.
    Icon(AppIcons.IllustrativeStyle.BabyBonus, null)
  }
}

/**
 * The field holds the built vector; it is null until the first read and nothing in this file
 * resets it.
 */
private var _BabyBonus: ImageVector? = null

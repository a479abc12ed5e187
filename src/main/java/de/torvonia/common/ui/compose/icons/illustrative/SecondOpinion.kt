/*
 * Defines a 24 by 24 vector icon as an extension property on AppIcons.IllustrativeStyle, plus a
 * preview that shows it. On the first read, the getter builds the ImageVector from three filled
 * paths that share one colour and the non-zero fill rule. It then stores the result in the
 * file-level cachedIcon, so later reads return that same instance without rebuilding. Callers need
 * no setup or call order; reading the property is enough.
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

/**
 * Lazily built icon, reused after the first access.
 */
private var cachedIcon: ImageVector? = null

/**
 * Design-time preview only; it is private and never called from code, hence the suppression.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun SecondOpinionPreview() {
  // Icon tints with LocalContentColor by default, and Surface sets that value, so the preview
  // shows the shape in the surface's content colour rather than the path fill colour.
  Surface {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
      imageVector = AppIcons.IllustrativeStyle.SecondOpinion,
      contentDescription = null,
    )
  }
}

/**
 * The receiver only provides the AppIcons.IllustrativeStyle namespace and is never read.
 */
@Suppress("UnusedReceiverParameter", "MagicNumber", "MaxLineLength", "LongMethod", "PropertyName")
val AppIcons.IllustrativeStyle.SecondOpinion: ImageVector
  get() {
    // cachedIcon is a mutable top-level property, so Kotlin cannot smart-cast it after the null
    // check; the non-null assertion on the next line is what yields the non-null type.
    if (cachedIcon != null) {
      return cachedIcon!!
    }

    // Viewport and default size are both 24, so at default size one path unit maps to one dp;
    // sized to 48.dp, every coordinate scales by two.
    val raw = ImageVector.Builder(
      name = "SecondOpinion",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Stroke is null, so the stroke width, cap, join and miter values have no visible effect;
      // only the fill draws.
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Closed band about 1 unit thick: an outer arc from (14.06, 9.84) round to (13.97, 2.73)
        // and an inner arc from (16.35, 3.0) back to (14.60, 8.99), joined by the two short lineTo
        // steps. Its open side stops near x 14, just right of the second path, whose rightmost
        // point is about x 13.58.
        moveTo(16.3467f, 3.0f)
        curveTo(16.8510f, 3.0002f, 17.3484f, 3.1177f, 17.7994f, 3.3433f)
        curveTo(18.2505f, 3.5689f, 18.6429f, 3.8963f, 18.9455f, 4.2998f)
        curveTo(19.2481f, 4.7032f, 19.4527f, 5.1715f, 19.5431f, 5.6677f)
        curveTo(19.6334f, 6.1638f, 19.6071f, 6.6742f, 19.4661f, 7.1585f)
        curveTo(19.3252f, 7.6427f, 19.0734f, 8.0874f, 18.7309f, 8.4576f)
        curveTo(18.3883f, 8.8277f, 17.9643f, 9.1130f, 17.4924f, 9.2910f)
        curveTo(17.0205f, 9.4689f, 16.5137f, 9.5346f, 16.0120f, 9.4828f)
        curveTo(15.5104f, 9.4311f, 15.0277f, 9.2633f, 14.6021f, 8.9927f)
        lineTo(14.0649f, 9.8364f)
        curveTo(14.7116f, 10.2477f, 15.4574f, 10.4766f, 16.2234f, 10.4987f)
        curveTo(16.9894f, 10.5208f, 17.7472f, 10.3354f, 18.4165f, 9.9621f)
        curveTo(19.0858f, 9.5888f, 19.6417f, 9.0415f, 20.0253f, 8.3781f)
        curveTo(20.4090f, 7.7147f, 20.6062f, 6.9599f, 20.5959f, 6.1936f)
        curveTo(20.5857f, 5.4273f, 20.3685f, 4.6781f, 19.9673f, 4.0251f)
        curveTo(19.5661f, 3.3722f, 18.9958f, 2.8399f, 18.3169f, 2.4845f)
        curveTo(17.6379f, 2.1292f, 16.8754f, 1.9640f, 16.1103f, 2.0066f)
        curveTo(15.3451f, 2.0491f, 14.6056f, 2.2977f, 13.9702f, 2.7261f)
        lineTo(14.5298f, 3.5552f)
        curveTo(15.0662f, 3.1923f, 15.6991f, 2.9989f, 16.3467f, 3.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Outer contour of a ring centred at (9.25, 6.25) with radius 4.25, traced from the bottom
        // point through the right side and up to the top.
        moveTo(9.25f, 10.5f)
        curveTo(10.0906f, 10.5f, 10.9123f, 10.2507f, 11.6112f, 9.7837f)
        curveTo(12.3101f, 9.3167f, 12.8548f, 8.6530f, 13.1765f, 7.8764f)
        curveTo(13.4982f, 7.0998f, 13.5823f, 6.2453f, 13.4183f, 5.4209f)
        curveTo(13.2544f, 4.5964f, 12.8496f, 3.8392f, 12.2552f, 3.2448f)
        curveTo(11.6608f, 2.6504f, 10.9036f, 2.2457f, 10.0791f, 2.0817f)
        curveTo(9.2547f, 1.9177f, 8.4002f, 2.0018f, 7.6236f, 2.3235f)
        curveTo(6.8470f, 2.6452f, 6.1832f, 3.1899f, 5.7162f, 3.8888f)
        curveTo(5.2493f, 4.5877f, 5.0f, 5.4094f, 5.0f, 6.25f)
        curveTo(5.0013f, 7.3768f, 5.4495f, 8.4570f, 6.2463f, 9.2537f)
        curveTo(7.0430f, 10.0505f, 8.1232f, 10.4987f, 9.25f, 10.5f)
        close()
        // Inner contour, radius 3.25, traced from the top through the right side, opposite in
        // direction to the outer one; under NonZero the windings cancel inside it, so the centre
        // stays empty. Reversing either contour would fill the hole.
        moveTo(9.25f, 3.0f)
        curveTo(9.8928f, 3.0f, 10.5211f, 3.1906f, 11.0556f, 3.5477f)
        curveTo(11.5901f, 3.9048f, 12.0066f, 4.4124f, 12.2526f, 5.0063f)
        curveTo(12.4986f, 5.6001f, 12.563f, 6.2536f, 12.4376f, 6.884f)
        curveTo(12.3122f, 7.5145f, 12.0026f, 8.0936f, 11.5481f, 8.5481f)
        curveTo(11.0936f, 9.0026f, 10.5145f, 9.3122f, 9.884f, 9.4375f)
        curveTo(9.2536f, 9.563f, 8.6001f, 9.4986f, 8.0063f, 9.2526f)
        curveTo(7.4124f, 9.0066f, 6.9048f, 8.5901f, 6.5477f, 8.0556f)
        curveTo(6.1906f, 7.5212f, 6.0f, 6.8928f, 6.0f, 6.25f)
        curveTo(6.001f, 5.3884f, 6.3437f, 4.5623f, 6.953f, 3.953f)
        curveTo(7.5623f, 3.3437f, 8.3883f, 3.001f, 9.25f, 3.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // One closed contour runs along a wide curved outline and threads the smaller shapes into
        // it with line and curve steps instead of separate subpaths, so the whole figure fills in
        // a single pass.
        moveTo(23.2197f, 14.4389f)
        curveTo(21.5562f, 13.5798f, 19.7636f, 12.9978f, 17.9126f, 12.7158f)
        lineTo(17.4209f, 12.6328f)
        lineTo(17.3364f, 13.124f)
        curveTo(16.397f, 18.5693f, 12.3472f, 20.5015f, 9.165f, 20.5015f)
        curveTo(7.5006f, 20.5054f, 5.8764f, 19.9896f, 4.5191f, 19.0261f)
        curveTo(3.1618f, 18.0627f, 2.1391f, 16.6995f, 1.5938f, 15.1269f)
        curveTo(2.6764f, 14.5735f, 3.8194f, 14.1471f, 5.0f, 13.8563f)
        // Vertical and horizontal steps with arcs between them cut an arch 4 units wide, from x
        // 3.5 to 7.5, whose legs end at y 17.5.
        verticalLineTo(14.571f)
        curveTo(4.5717f, 14.6812f, 4.1921f, 14.9303f, 3.9207f, 15.2794f)
        curveTo(3.6492f, 15.6285f, 3.5013f, 16.0578f, 3.5f, 16.5f)
        verticalLineTo(17.5f)
        horizontalLineTo(4.5f)
        verticalLineTo(16.5f)
        curveTo(4.5f, 16.2348f, 4.6054f, 15.9804f, 4.7929f, 15.7929f)
        curveTo(4.9804f, 15.6053f, 5.2348f, 15.5f, 5.5f, 15.5f)
        curveTo(5.7652f, 15.5f, 6.0196f, 15.6053f, 6.2071f, 15.7929f)
        curveTo(6.3946f, 15.9804f, 6.5f, 16.2348f, 6.5f, 16.5f)
        verticalLineTo(17.5f)
        horizontalLineTo(7.5f)
        verticalLineTo(16.5f)
        curveTo(7.4987f, 16.0578f, 7.3508f, 15.6285f, 7.0793f, 15.2794f)
        curveTo(6.8079f, 14.9303f, 6.4283f, 14.6812f, 6.0f, 14.571f)
        verticalLineTo(13.637f)
        curveTo(6.2864f, 13.5833f, 6.5743f, 13.5341f, 6.8647f, 13.4946f)
        // Down to (9.29, 16.33) and back up to (11.42, 13.49), forming a V-shaped notch in the
        // upper edge.
        lineTo(9.2881f, 16.3311f)
        lineTo(11.415f, 13.4892f)
        curveTo(11.7809f, 13.5378f, 12.1425f, 13.5976f, 12.5f, 13.6687f)
        // A rounded shape near (13.0, 16.5) is traced by curves that leave at (12.5, 15.37) and
        // return at (13.5, 15.37).
        verticalLineTo(15.3724f)
        curveTo(12.2727f, 15.4852f, 12.0902f, 15.6715f, 11.9822f, 15.9011f)
        curveTo(11.8741f, 16.1307f, 11.8469f, 16.3901f, 11.9048f, 16.6372f)
        curveTo(11.9628f, 16.8842f, 12.1026f, 17.1044f, 12.3014f, 17.262f)
        curveTo(12.5003f, 17.4196f, 12.7466f, 17.5053f, 13.0004f, 17.5052f)
        curveTo(13.2541f, 17.5052f, 13.5004f, 17.4194f, 13.6992f, 17.2617f)
        curveTo(13.8981f, 17.1041f, 14.0377f, 16.8838f, 14.0956f, 16.6368f)
        curveTo(14.1535f, 16.3897f, 14.1261f, 16.1303f, 14.018f, 15.9008f)
        curveTo(13.9099f, 15.6712f, 13.7273f, 15.4849f, 13.5f, 15.3722f)
        verticalLineTo(13.9004f)
        curveTo(14.2437f, 14.0931f, 14.9727f, 14.339f, 15.6812f, 14.6362f)
        lineTo(16.0698f, 13.7153f)
        curveTo(14.5297f, 13.0702f, 12.9054f, 12.6478f, 11.2461f, 12.4609f)
        lineTo(10.9605f, 12.4277f)
        lineTo(9.2363f, 14.7314f)
        lineTo(7.2754f, 12.436f)
        lineTo(7.0098f, 12.4678f)
        // Runs back along the inner edge toward the left end near x 0.42, then turns onto the
        // lower outer curve.
        curveTo(4.819f, 12.7199f, 2.6967f, 13.3893f, 0.7578f, 14.4399f)
        lineTo(0.4175f, 14.6284f)
        lineTo(0.5166f, 15.0044f)
        curveTo(1.0558f, 16.8804f, 2.1917f, 18.5295f, 3.7523f, 19.7018f)
        curveTo(5.3129f, 20.8742f, 7.2131f, 21.506f, 9.165f, 21.5014f)
        curveTo(12.9038f, 21.5014f, 17.0879f, 19.1113f, 18.2266f, 13.789f)
        curveTo(19.6667f, 14.0479f, 21.0654f, 14.4992f, 22.3852f, 15.1308f)
        curveTo(21.885f, 16.6907f, 20.9019f, 18.0513f, 19.5779f, 19.016f)
        curveTo(18.254f, 19.9807f, 16.6577f, 20.4997f, 15.0195f, 20.498f)
        // The steps at x 15.0122 and 15.0112 bridge the 1 unit gap between the inner curve ending
        // at y 20.498 and the outer curve starting at y 21.498.
        horizontalLineTo(15.0122f)
        lineTo(15.0112f, 21.498f)
        horizontalLineTo(15.0195f)
        curveTo(16.9464f, 21.4999f, 18.8197f, 20.8638f, 20.3471f, 19.6891f)
        curveTo(21.8745f, 18.5144f, 22.9701f, 16.8672f, 23.4629f, 15.0044f)
        lineTo(23.5625f, 14.6264f)
        lineTo(23.2197f, 14.4389f)
        close()
      }
    }.build()
    // Stored only after build() returns, so a failing build leaves the cache empty and the next
    // read tries again.
    cachedIcon = raw

    // Returns the instance just cached, so the first caller and every later caller share it.
    return raw
  }

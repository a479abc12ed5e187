/*
 * Builds a 24 by 24 vector icon from three filled paths the first time the extension property is
 * read, keeps it in a file-private variable, and returns that same instance on every later read.
 * Each icon file has its own private cachedIcon, so icons never share a cache. A private preview
 * function shows the icon inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
 * HealthPlusForChildern – AppIcons.IllustrativeStyle
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.HealthPlusForChildern: ImageVector
  get() {
    // The variable is only ever assigned a fully built, non-null icon, so once this check passes
    // the !! cannot throw.
    if (cachedIcon != null) return cachedIcon!!
    // The default size equals the viewport, so one path unit is one dp at 24 dp. Drawing the icon
    // at 48 dp scales every coordinate by 2.
    return ImageVector.Builder(
      name = "HealthPlusForChildern",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Holds an outer outline followed by two smaller closed loops. Both loops run the opposite
      // way round from the outer one. Under NonZero filling their winding counts cancel, so they
      // show as holes rather than as solid fill.
      path(
fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
strokeLineWidth = 0.0f,
strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
strokeLineMiter = 4.0f,
pathFillType = PathFillType.NonZero,
) {
  moveTo(20.5126f, 9.6184f)
  curveTo(19.8873f, 8.4044f, 18.7949f, 7.4971f, 17.4868f, 7.1054f)
  curveTo(16.0056f, 6.6907f, 13.7207f, 7.6183f, 12.533f, 8.1834f)
  verticalLineTo(6.8822f)
  curveTo(12.5552f, 5.8511f, 12.0394f, 4.8827f, 11.1713f, 4.3258f)
  curveTo(11.8409f, 3.1771f, 11.5244f, 1.7073f, 10.4413f, 0.936f)
  curveTo(9.591f, 0.3318f, 8.7637f, 0.4141f, 6.423f, 0.8267f)
  lineTo(5.9379f, 0.9124f)
  lineTo(6.0153f, 1.3974f)
  curveTo(6.3878f, 3.733f, 6.5799f, 4.5389f, 7.4331f, 5.1443f)
  curveTo(8.36f, 5.8012f, 9.6064f, 5.779f, 10.509f, 5.0891f)
  curveTo(11.1518f, 5.4549f, 11.5432f, 6.1428f, 11.5293f, 6.8822f)
  verticalLineTo(8.1891f)
  curveTo(10.3279f, 7.6253f, 7.9992f, 6.6899f, 6.5127f, 7.1054f)
  curveTo(5.2047f, 7.4971f, 4.1125f, 8.4044f, 3.4874f, 9.6184f)
  curveTo(2.3877f, 11.5922f, 2.1941f, 14.3533f, 2.9694f, 17.004f)
  curveTo(3.8898f, 20.1513f, 5.4601f, 22.3287f, 7.391f, 23.135f)
  curveTo(7.9679f, 23.3771f, 8.5875f, 23.5012f, 9.2131f, 23.5f)
  curveTo(10.1967f, 23.478f, 11.1616f, 23.2268f, 12.0311f, 22.7664f)
  curveTo(13.695f, 23.5969f, 15.2436f, 23.7226f, 16.6384f, 23.1404f)
  curveTo(18.5463f, 22.3433f, 20.1063f, 20.164f, 21.0306f, 17.004f)
  curveTo(21.8059f, 14.3533f, 21.6123f, 11.5922f, 20.5126f, 9.6184f)
  close()
  moveTo(8.0153f, 4.3299f)
  curveTo(7.5576f, 4.0052f, 7.3944f, 3.5858f, 7.0856f, 1.7268f)
  curveTo(8.9504f, 1.4101f, 9.4028f, 1.4267f, 9.859f, 1.7505f)
  curveTo(10.3201f, 2.0797f, 10.5705f, 2.63f, 10.5157f, 3.1939f)
  curveTo(10.4609f, 3.7578f, 10.1094f, 4.2496f, 9.5936f, 4.4839f)
  curveTo(9.0778f, 4.7183f, 8.4761f, 4.6596f, 8.0153f, 4.3299f)
  close()
  // Near y 10 the outer edge sits at x 20.51 and this loop at x 19.63. Once this loop is cut out,
  // that leaves a filled wall about 0.9 units thick.
  moveTo(20.0671f, 16.7242f)
  curveTo(19.229f, 19.5891f, 17.8734f, 21.5401f, 16.2503f, 22.2181f)
  curveTo(15.0834f, 22.7061f, 13.7425f, 22.5528f, 12.2688f, 21.7628f)
  lineTo(12.0311f, 21.6356f)
  lineTo(11.7934f, 21.7628f)
  curveTo(10.3129f, 22.5557f, 8.9627f, 22.7071f, 7.7786f, 22.2127f)
  curveTo(6.1329f, 21.5255f, 4.767f, 19.5761f, 3.9329f, 16.7242f)
  curveTo(3.2311f, 14.3242f, 3.3923f, 11.8492f, 4.3647f, 10.1035f)
  curveTo(4.8618f, 9.125f, 5.7351f, 8.3905f, 6.7842f, 8.0682f)
  curveTo(6.9701f, 8.0197f, 7.1617f, 7.9967f, 7.3537f, 7.9996f)
  curveTo(8.7804f, 7.9996f, 10.9701f, 8.9957f, 11.793f, 9.4378f)
  lineTo(12.0336f, 9.5669f)
  lineTo(12.2727f, 9.4361f)
  curveTo(13.198f, 8.93f, 15.8881f, 7.6962f, 17.2153f, 8.0682f)
  curveTo(18.2645f, 8.3905f, 19.1378f, 9.1252f, 19.6348f, 10.1038f)
  curveTo(20.6076f, 11.8493f, 20.7689f, 14.3242f, 20.0671f, 16.7242f)
  close()
}
// Traces a plus sign from straight runs only. Each arm is 1 unit thick (11.5 to 12.5 across,
// 15.0005 to 16.0005 down) and 5 units long (9.5 to 14.5, 13.0005 to 18.0005), so its centre is
// (12, 15.5005).
path(
fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
strokeLineWidth = 0.0f,
strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
strokeLineMiter = 4.0f,
pathFillType = PathFillType.NonZero,
) {
  moveTo(12.5f, 13.0005f)
  verticalLineTo(15.0005f)
  horizontalLineTo(14.5f)
  verticalLineTo(16.0005f)
  horizontalLineTo(12.5f)
  verticalLineTo(18.0005f)
  horizontalLineTo(11.5f)
  verticalLineTo(16.0005f)
  horizontalLineTo(9.5f)
  verticalLineTo(15.0005f)
  horizontalLineTo(11.5f)
  verticalLineTo(13.0005f)
  horizontalLineTo(12.5f)
  close()
}
// EvenOdd makes the inner circle a hole whatever its direction. The outer circle spans x 7.5 to
// 16.5 (radius 4.5) and the inner one spans 8.5 to 15.5 (radius 3.5), both centred on (12, 15.5),
// which leaves a ring 1 unit wide around the plus.
path(
fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
strokeLineWidth = 0.0f,
strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
strokeLineMiter = 4.0f,
pathFillType = PathFillType.EvenOdd,
) {
  moveTo(12.0f, 11.0f)
  curveTo(10.7575f, 11.0f, 9.6318f, 11.5042f, 8.818f, 12.318f)
  curveTo(8.0042f, 13.1318f, 7.5f, 14.2575f, 7.5f, 15.5f)
  curveTo(7.5f, 16.7425f, 8.0042f, 17.8682f, 8.818f, 18.682f)
  curveTo(9.6318f, 19.4958f, 10.7575f, 20.0f, 12.0f, 20.0f)
  curveTo(13.2421f, 19.9985f, 14.3673f, 19.4941f, 15.1807f, 18.6808f)
  curveTo(15.9941f, 17.8674f, 16.4985f, 16.7428f, 16.5f, 15.5012f)
  curveTo(16.5f, 14.2582f, 15.9958f, 13.1319f, 15.182f, 12.318f)
  curveTo(14.3682f, 11.5042f, 13.2425f, 11.0f, 12.0f, 11.0f)
  close()
  moveTo(9.5251f, 13.0251f)
  curveTo(10.159f, 12.3912f, 11.0334f, 12.0f, 12.0f, 12.0f)
  curveTo(12.9666f, 12.0f, 13.8409f, 12.3912f, 14.4749f, 13.0251f)
  curveTo(15.1087f, 13.659f, 15.4999f, 14.5332f, 15.5f, 15.5004f)
  curveTo(15.4987f, 16.4664f, 15.1073f, 17.34f, 14.4736f, 17.9736f)
  curveTo(13.84f, 18.6073f, 12.9664f, 18.9987f, 11.9998f, 19.0f)
  curveTo(11.0332f, 19.0f, 10.159f, 18.6088f, 9.5251f, 17.9749f)
  curveTo(8.8912f, 17.341f, 8.5f, 16.4667f, 8.5f, 15.5f)
  curveTo(8.5f, 14.5334f, 8.8912f, 13.6591f, 9.5251f, 13.0251f)
  close()
}
}.build().also { cachedIcon = it }
}

@Preview
@Composable
private fun HealthPlusForChildernPreview() {
  androidx.compose.material.Surface {
    // By default, Icon tints with the current content colour, which replaces the fixed fill colour
    // here. The null contentDescription leaves the image out of accessibility output.
    androidx.compose.material.Icon(
      imageVector = AppIcons.IllustrativeStyle.HealthPlusForChildern,
      contentDescription = null
    )
  }
}

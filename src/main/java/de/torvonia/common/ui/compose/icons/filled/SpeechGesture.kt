/*
 * Builds the 24 by 24 filled SpeechGesture vector as an extension property on
 * AppIcons.FilledStyle, caching the result in a private file-level variable so the three-subpath
 * outline becomes an ImageVector only once. The getter checks the cache; otherwise it runs
 * ImageVector.Builder with one even-odd path of absolute moveTo, lineTo, curveTo and axis-aligned
 * line commands, then stores and returns the built vector. The preview reads the same property, so
 * rendering it also fills the cache.
 */
package de.torvonia.common.ui.compose.icons.filled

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
 * Cache for the built vector; null until the first read of SpeechGesture, then returned by every
 * later read.
 */
private var _speechGesture: ImageVector? = null

public val AppIcons.FilledStyle.SpeechGesture: ImageVector
  get() {
    // Later reads return the stored instance, so each caller gets the same object rather than a
    // fresh build.
    if (_speechGesture != null) {
      return _speechGesture!!
    }
    // Viewport and default size are both 24, so path coordinates equal dp at the default size;
    // when drawn at another size, every coordinate scales by the same factor.
    _speechGesture = ImageVector.Builder(
      name = "SpeechGesture",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // All three subpaths share one path. With EvenOdd, a point covered by an even number of
      // outlines is left empty, so overlaps cut holes instead of merging as NonZero would; no
      // stroke brush is set, so the cap and join values do not show.
      path(
        fill = SolidColor(Color(0xFF293033)),
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // First subpath starts at (4.0139, 9.273); every coordinate in this path is absolute
        // within the 0 to 24 viewport.
        moveTo(4.0139f, 9.273f)
        lineTo(4.1325f, 9.28f)
        // curveTo takes the first control point, then the second control point, then the end
        // point, here ending at (4.6804, 9.526).
        curveTo(4.3293f, 9.3034f, 4.5204f, 9.3852f, 4.6804f, 9.526f)
        lineTo(6.4301f, 11.074f)
        lineTo(6.4825f, 11.1318f)
        curveTo(6.5283f, 11.1944f, 6.5537f, 11.2705f, 6.5544f, 11.35f)
        lineTo(6.5992f, 13.657f)
        lineTo(6.5966f, 13.6993f)
        curveTo(6.5911f, 13.7268f, 6.5783f, 13.7523f, 6.5584f, 13.773f)
        lineTo(6.5207f, 13.8014f)
        curveTo(6.4661f, 13.8301f, 6.3975f, 13.8216f, 6.3505f, 13.776f)
        lineTo(3.3405f, 11.067f)
        lineTo(3.3187f, 11.0474f)
        lineTo(3.2977f, 11.027f)
        lineTo(3.2133f, 10.9307f)
        curveTo(2.904f, 10.5296f, 2.9311f, 9.9481f, 3.2947f, 9.577f)
        // This curve ends exactly on the start point (4.0139, 9.273), so the close that follows
        // adds a zero-length edge and only seals the outline.
        curveTo(3.4917f, 9.375f, 3.7523f, 9.273f, 4.0139f, 9.273f)
        close()
        // Second subpath begins at (15.2315, 8.363); moveTo lifts the pen, so no edge joins it to
        // the first subpath.
        moveTo(15.2315f, 8.363f)
        lineTo(15.3421f, 8.3714f)
        curveTo(15.3911f, 8.3788f, 15.44f, 8.3913f, 15.4882f, 8.4088f)
        lineTo(15.5598f, 8.439f)
        lineTo(15.659f, 8.4975f)
        curveTo(15.7527f, 8.5633f, 15.8292f, 8.6499f, 15.8821f, 8.7499f)
        lineTo(15.9268f, 8.854f)
        lineTo(15.9585f, 8.9682f)
        curveTo(15.9802f, 9.084f, 15.972f, 9.2034f, 15.9357f, 9.3156f)
        lineTo(15.89f, 9.425f)
        lineTo(13.8319f, 13.337f)
        lineTo(13.8052f, 13.4048f)
        curveTo(13.7748f, 13.52f, 13.8141f, 13.6429f, 13.9065f, 13.7204f)
        lineTo(13.9682f, 13.761f)
        lineTo(14.0415f, 13.7879f)
        curveTo(14.1413f, 13.8119f, 14.2471f, 13.7888f, 14.3257f, 13.7257f)
        lineTo(14.379f, 13.671f)
        lineTo(17.3931f, 9.877f)
        lineTo(17.4687f, 9.8025f)
        curveTo(17.683f, 9.6229f, 17.9935f, 9.596f, 18.2365f, 9.7358f)
        lineTo(18.3242f, 9.796f)
        lineTo(18.4019f, 9.8703f)
        curveTo(18.5659f, 10.0551f, 18.6064f, 10.3153f, 18.5068f, 10.5395f)
        lineTo(18.4555f, 10.633f)
        lineTo(15.6135f, 14.569f)
        lineTo(15.5718f, 14.6364f)
        curveTo(15.5041f, 14.7764f, 15.5299f, 14.9427f, 15.6363f, 15.0573f)
        lineTo(15.6961f, 15.11f)
        lineTo(15.7708f, 15.152f)
        curveTo(15.9003f, 15.2079f, 16.0514f, 15.1934f, 16.1668f, 15.113f)
        lineTo(16.2312f, 15.057f)
        lineTo(18.915f, 12.317f)
        lineTo(18.9946f, 12.244f)
        curveTo(19.2191f, 12.0691f, 19.5357f, 12.0527f, 19.7786f, 12.2036f)
        lineTo(19.866f, 12.268f)
        lineTo(19.941f, 12.3451f)
        curveTo(20.1207f, 12.5629f, 20.137f, 12.8704f, 19.9812f, 13.1048f)
        lineTo(19.9147f, 13.189f)
        lineTo(16.9335f, 16.587f)
        lineTo(16.8944f, 16.6465f)
        curveTo(16.8542f, 16.7304f, 16.8621f, 16.8293f, 16.9157f, 16.9056f)
        lineTo(16.9644f, 16.958f)
        lineTo(17.0026f, 16.9846f)
        lineTo(17.0451f, 17.0041f)
        lineTo(17.0907f, 17.016f)
        lineTo(17.1517f, 17.0194f)
        curveTo(17.1921f, 17.0175f, 17.2313f, 17.0073f, 17.2667f, 16.9891f)
        lineTo(17.3165f, 16.956f)
        lineTo(19.9038f, 14.772f)
        lineTo(19.9905f, 14.7097f)
        curveTo(20.0817f, 14.6548f, 20.1855f, 14.6226f, 20.2925f, 14.616f)
        lineTo(20.4002f, 14.618f)
        lineTo(20.4995f, 14.6344f)
        curveTo(20.7567f, 14.6964f, 20.9486f, 14.901f, 20.9912f, 15.1505f)
        lineTo(21f, 15.246f)
        // verticalLineTo keeps x at 21 and moves y from 15.246 to 15.266, a 0.02 unit step.
        verticalLineTo(15.266f)
        lineTo(20.9993f, 15.2905f)
        lineTo(20.997f, 15.315f)
        lineTo(20.9864f, 15.3828f)
        lineTo(20.9685f, 15.4495f)
        lineTo(20.9433f, 15.514f)
        lineTo(20.9463f, 15.51f)
        lineTo(20.9042f, 15.5884f)
        lineTo(20.8517f, 15.6606f)
        lineTo(20.7891f, 15.725f)
        lineTo(20.6986f, 15.8061f)
        curveTo(20.5647f, 15.9262f, 20.3984f, 16.0755f, 20.205f, 16.2494f)
        lineTo(19.8954f, 16.5283f)
        curveTo(19.0738f, 17.269f, 17.9088f, 18.326f, 16.6781f, 19.466f)
        lineTo(16.4312f, 19.695f)
        lineTo(16.0847f, 20.0114f)
        curveTo(15.6156f, 20.4257f, 15.1187f, 20.8097f, 14.5974f, 21.1614f)
        lineTo(14.202f, 21.419f)
        lineTo(13.9661f, 21.5519f)
        curveTo(13.4869f, 21.8006f, 12.9653f, 21.947f, 12.4346f, 21.9882f)
        lineTo(12.1687f, 22f)
        // horizontalLineTo keeps y at 22, the largest y in the icon and so its bottom edge since y
        // grows downward, and moves x from 12.1687 to 12.0742.
        horizontalLineTo(12.0742f)
        lineTo(11.8177f, 21.9888f)
        curveTo(11.4761f, 21.9628f, 11.1368f, 21.8927f, 10.8089f, 21.7787f)
        lineTo(10.5652f, 21.685f)
        lineTo(10.4365f, 21.6299f)
        curveTo(9.3455f, 21.1523f, 7.8137f, 20.2157f, 7.6975f, 18.3192f)
        lineTo(7.6904f, 18.087f)
        lineTo(7.5004f, 12.143f)
        lineTo(7.5096f, 12.0351f)
        curveTo(7.5744f, 11.5776f, 7.96f, 11.2234f, 8.4337f, 11.1841f)
        lineTo(8.5539f, 11.181f)
        lineTo(8.6734f, 11.191f)
        curveTo(9.1045f, 11.2518f, 9.4495f, 11.5743f, 9.5295f, 11.9888f)
        lineTo(9.5446f, 12.104f)
        lineTo(9.6133f, 14.918f)
        lineTo(9.6218f, 15.0197f)
        curveTo(9.6553f, 15.2515f, 9.7841f, 15.4411f, 10.0006f, 15.5355f)
        lineTo(10.0987f, 15.57f)
        lineTo(10.1823f, 15.5873f)
        curveTo(10.4114f, 15.6186f, 10.6844f, 15.5273f, 10.9f, 15.245f)
        lineTo(10.978f, 15.13f)
        lineTo(10.9982f, 15.0959f)
        curveTo(11.1519f, 14.8321f, 11.926f, 13.4608f, 12.7152f, 12.0606f)
        lineTo(12.978f, 11.5943f)
        curveTo(13.7194f, 10.2784f, 14.4142f, 9.0435f, 14.5522f, 8.798f)
        lineTo(14.577f, 8.754f)
        // Ends on this subpath's start (15.2315, 8.363), so the close adds no visible edge.
        curveTo(14.7063f, 8.506f, 14.9639f, 8.363f, 15.2315f, 8.363f)
        close()
        // Third subpath starts at (10.3673, 2); y of 2 is the smallest in the icon, so this
        // outline reaches the top of the drawing.
        moveTo(10.3673f, 2f)
        lineTo(10.463f, 2.0116f)
        curveTo(10.7403f, 2.0654f, 10.9575f, 2.2876f, 11.0023f, 2.5661f)
        lineTo(11.0109f, 2.673f)
        lineTo(11.0039f, 7.73f)
        lineTo(11.0129f, 7.805f)
        curveTo(11.0381f, 7.9219f, 11.1133f, 8.0222f, 11.2188f, 8.08f)
        lineTo(11.3033f, 8.115f)
        lineTo(11.3307f, 8.1216f)
        lineTo(11.358f, 8.126f)
        lineTo(11.4409f, 8.1302f)
        curveTo(11.6041f, 8.122f, 11.7477f, 8.0169f, 11.804f, 7.8641f)
        lineTo(11.8246f, 7.784f)
        lineTo(12.4214f, 3.888f)
        lineTo(12.4435f, 3.7841f)
        curveTo(12.5221f, 3.5153f, 12.7525f, 3.3159f, 13.0304f, 3.2762f)
        lineTo(13.1366f, 3.269f)
        lineTo(13.1584f, 3.2706f)
        lineTo(13.1794f, 3.273f)
        lineTo(13.2802f, 3.2906f)
        curveTo(13.5741f, 3.3642f, 13.7847f, 3.6218f, 13.7988f, 3.9224f)
        lineTo(13.7961f, 4.024f)
        lineTo(13.7954f, 4.0372f)
        curveTo(13.7883f, 4.1637f, 13.7305f, 5.1796f, 13.6421f, 6.2498f)
        lineTo(13.6023f, 6.7093f)
        curveTo(13.5332f, 7.4727f, 13.4499f, 8.2029f, 13.3598f, 8.5956f)
        lineTo(13.3326f, 8.703f)
        lineTo(13.2743f, 8.8193f)
        curveTo(12.9578f, 9.4493f, 11.4484f, 12.4395f, 11.128f, 12.8051f)
        lineTo(11.0954f, 12.836f)
        lineTo(11.0504f, 12.872f)
        lineTo(10.9982f, 12.896f)
        lineTo(10.9412f, 12.908f)
        lineTo(10.9336f, 12.9089f)
        lineTo(10.9114f, 12.909f)
        lineTo(10.8511f, 12.9f)
        curveTo(10.7738f, 12.8785f, 10.7106f, 12.8203f, 10.6837f, 12.7436f)
        lineTo(10.6707f, 12.683f)
        lineTo(10.6518f, 11.831f)
        lineTo(10.6423f, 11.6478f)
        curveTo(10.5604f, 10.6922f, 9.9815f, 10.0806f, 9.215f, 9.9048f)
        lineTo(9.0691f, 9.877f)
        lineTo(8.893f, 9.8559f)
        curveTo(8.2897f, 9.8037f, 8.0094f, 9.9968f, 7.699f, 10.1039f)
        lineTo(7.5939f, 10.136f)
        lineTo(7.5902f, 10.137f)
        lineTo(7.585f, 10.138f)
        lineTo(7.5278f, 10.1394f)
        curveTo(7.4382f, 10.1311f, 7.3593f, 10.0742f, 7.3226f, 9.9925f)
        lineTo(7.3035f, 9.927f)
        lineTo(7.2945f, 9.833f)
        lineTo(6.6072f, 3.355f)
        lineTo(6.5999f, 3.2415f)
        curveTo(6.6009f, 3.0906f, 6.6445f, 2.9429f, 6.726f, 2.816f)
        lineTo(6.7942f, 2.725f)
        lineTo(6.872f, 2.6471f)
        curveTo(6.9551f, 2.5756f, 7.0533f, 2.5233f, 7.1593f, 2.4942f)
        lineTo(7.2677f, 2.473f)
        lineTo(7.3692f, 2.467f)
        curveTo(7.7043f, 2.4697f, 7.9984f, 2.6966f, 8.0847f, 3.0201f)
        lineTo(8.1042f, 3.12f)
        lineTo(8.7558f, 7.695f)
        lineTo(8.7598f, 7.728f)
        lineTo(8.7806f, 7.793f)
        curveTo(8.8344f, 7.9161f, 8.9574f, 7.9958f, 9.0918f, 7.9945f)
        lineTo(9.1597f, 7.987f)
        lineTo(9.2312f, 7.9599f)
        curveTo(9.321f, 7.9142f, 9.3864f, 7.8317f, 9.4099f, 7.7344f)
        lineTo(9.4193f, 7.659f)
        lineTo(9.658f, 2.667f)
        lineTo(9.667f, 2.5719f)
        curveTo(9.6825f, 2.4779f, 9.7171f, 2.3878f, 9.7684f, 2.3068f)
        lineTo(9.8251f, 2.229f)
        lineTo(9.9036f, 2.1534f)
        curveTo(9.9875f, 2.0847f, 10.0866f, 2.0368f, 10.193f, 2.0141f)
        lineTo(10.3016f, 2f)
        // Moves along y 2 from x 10.3016 to 10.3673, landing on the start point, so the close
        // below draws no further edge.
        horizontalLineTo(10.3673f)
        close()
      }
    }.build()
    // Non-null here because the assignment above has just run; the !! converts the nullable cache
    // to the declared non-null type.
    return _speechGesture!!
  }
@Preview
@Composable
private fun SpeechGesturePreview() {
  Surface {
    // Material Icon tints with the ambient content color by default, so the preview shows the
    // Surface's content color instead of the path fill; a null contentDescription marks it
    // decorative.
    Icon(imageVector = AppIcons.FilledStyle.SpeechGesture, contentDescription = null)
  }
}

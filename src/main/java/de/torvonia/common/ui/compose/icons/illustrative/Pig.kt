/*
 * Builds a 24 by 24 vector icon from three filled paths and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The paths are drawn in order, so a later path paints over an earlier
 * one where they overlap. The getter builds the ImageVector on its first read, caches it in a
 * private file-level field, and returns that instance on later reads. The second path uses EvenOdd
 * filling to leave its inner loop empty, while the other two use NonZero. A preview composable
 * shows the result inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val AppIcons.IllustrativeStyle.Pig: ImageVector
  get() {
    // Only a read that finds the field empty goes on to build the vector; otherwise the cached
    // instance is returned directly.
    if (_pig != null) {
      return _pig!!
    }
    // Viewport and default size are both 24, so one path unit equals one dp at the default size.
    _pig = Builder(name = "Pig", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
        24.0f, viewportHeight = 24.0f).apply {
      // The colour's top byte FF makes the fill opaque. Because stroke is null, the stroke
      // settings draw nothing.
      path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // Small closed shape: an arc from (11, 5) to (13, 7), a vertical step to (13, 6), and a
        // smaller arc to (12, 5). horizontalLineTo then keeps y = 5 and moves x to 11, which is
        // the start point. Both arcs end equidistant from (13, 5), at 2 and 1 units.
        moveTo(11.0f, 5.0f)
        curveTo(11.0f, 6.1046f, 11.8954f, 7.0f, 13.0f, 7.0f)
        verticalLineTo(6.0f)
        curveTo(12.4477f, 6.0f, 12.0f, 5.5523f, 12.0f, 5.0f)
        horizontalLineTo(11.0f)
        close()
      }
      // EvenOdd counts how many loops enclose a point: points inside only the outer loop are
      // filled, and points inside both are left empty, so the two loops below form a ring.
      path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // Outer loop: each curve end point lies 4 units from (13, 5), for example (13, 9) and (17,
        // 5), so the loop traces a circle of radius 4.
        moveTo(13.0f, 9.0f)
        curveTo(12.2089f, 9.0f, 11.4355f, 8.7654f, 10.7777f, 8.3259f)
        curveTo(10.1199f, 7.8864f, 9.6072f, 7.2616f, 9.3045f, 6.5307f)
        curveTo(9.0017f, 5.7998f, 8.9225f, 4.9956f, 9.0769f, 4.2196f)
        curveTo(9.2312f, 3.4437f, 9.6122f, 2.731f, 10.1716f, 2.1716f)
        curveTo(10.731f, 1.6122f, 11.4437f, 1.2312f, 12.2196f, 1.0769f)
        curveTo(12.9956f, 0.9225f, 13.7998f, 1.0017f, 14.5307f, 1.3045f)
        curveTo(15.2616f, 1.6072f, 15.8864f, 2.1199f, 16.3259f, 2.7777f)
        curveTo(16.7654f, 3.4355f, 17.0f, 4.2089f, 17.0f, 5.0f)
        curveTo(16.9988f, 6.0605f, 16.577f, 7.0772f, 15.8271f, 7.8271f)
        curveTo(15.0772f, 8.577f, 14.0605f, 8.9988f, 13.0f, 9.0f)
        close()
        // Inner loop: end points such as (13, 2) and (16, 5) lie 3 units from the same centre, so
        // the ring left between the loops is 1 unit wide.
        moveTo(13.0f, 2.0f)
        curveTo(12.4067f, 2.0f, 11.8266f, 2.176f, 11.3333f, 2.5056f)
        curveTo(10.8399f, 2.8352f, 10.4554f, 3.3038f, 10.2284f, 3.8519f)
        curveTo(10.0013f, 4.4001f, 9.9419f, 5.0033f, 10.0576f, 5.5853f)
        curveTo(10.1734f, 6.1672f, 10.4591f, 6.7018f, 10.8787f, 7.1213f)
        curveTo(11.2982f, 7.5409f, 11.8328f, 7.8266f, 12.4147f, 7.9424f)
        curveTo(12.9967f, 8.0581f, 13.5999f, 7.9987f, 14.1481f, 7.7716f)
        curveTo(14.6962f, 7.5446f, 15.1648f, 7.1601f, 15.4944f, 6.6667f)
        curveTo(15.8241f, 6.1734f, 16.0f, 5.5933f, 16.0f, 5.0f)
        curveTo(15.9991f, 4.2046f, 15.6828f, 3.4421f, 15.1204f, 2.8796f)
        curveTo(14.5579f, 2.3172f, 13.7954f, 2.0009f, 13.0f, 2.0f)
        close()
      }
      // One long outline; its final curve ends exactly at the start point (8.7398, 7.6187), so
      // close() adds no extra edge.
      path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(8.7398f, 7.6187f)
        curveTo(8.5638f, 7.333f, 8.4157f, 7.0282f, 8.2994f, 6.7083f)
        curveTo(7.6875f, 6.9017f, 7.201f, 7.1013f, 6.8557f, 7.2594f)
        curveTo(6.6417f, 7.3574f, 6.4105f, 7.3394f, 6.2508f, 7.2329f)
        // Straight edges here run from (6.2508, 7.2329) to (5, 6.3991), then (2.8554, 7.8288),
        // then (3.7304, 9.5789).
        lineTo(5.0f, 6.3991f)
        lineTo(2.8554f, 7.8288f)
        lineTo(3.7304f, 9.5789f)
        curveTo(3.8246f, 9.7673f, 3.7965f, 10.0205f, 3.6339f, 10.216f)
        curveTo(3.3894f, 10.5102f, 3.0914f, 10.9031f, 2.8644f, 11.3166f)
        curveTo(2.6326f, 11.7389f, 2.2801f, 12.0f, 2.0f, 12.0f)
        curveTo(1.1716f, 12.0f, 0.5f, 12.6715f, 0.5f, 13.5f)
        // verticalLineTo keeps x = 0.5, giving a straight edge from (0.5, 13.5) to (0.5, 16).
        verticalLineTo(16.0f)
        curveTo(0.5f, 16.8284f, 1.1716f, 17.5f, 2.0f, 17.5f)
        horizontalLineTo(3.5858f)
        curveTo(3.7184f, 17.5f, 3.8456f, 17.5527f, 3.9393f, 17.6464f)
        lineTo(5.3535f, 19.0606f)
        curveTo(5.4473f, 19.1544f, 5.5f, 19.2816f, 5.5f, 19.4142f)
        // From (5.5, 19.4142), these steps move to y = 23, across to x = 10.5, and then to y =
        // 21.2105.
        verticalLineTo(23.0f)
        horizontalLineTo(10.5f)
        verticalLineTo(21.2105f)
        // This curve joins (10.5, 21.2105) to (14.5, 21.2105), with both control points at y =
        // 21.605, so the edge bends toward larger y.
        curveTo(11.8039f, 21.605f, 13.1961f, 21.605f, 14.5f, 21.2105f)
        verticalLineTo(23.0f)
        horizontalLineTo(19.5f)
        verticalLineTo(19.5803f)
        curveTo(19.5f, 19.4094f, 19.5953f, 19.2235f, 19.7815f, 19.0867f)
        curveTo(21.5021f, 17.8224f, 22.7475f, 15.4471f, 22.4689f, 12.9813f)
        curveTo(22.3829f, 12.2196f, 22.1535f, 11.4619f, 21.7592f, 10.7349f)
        curveTo(21.9257f, 10.6506f, 22.1123f, 10.5408f, 22.3f, 10.4f)
        curveTo(22.891f, 9.9568f, 23.5f, 9.1964f, 23.5f, 8.0f)
        // horizontalLineTo keeps y = 8 and moves from (23.5, 8) to (22.5, 8). The curves that
        // follow start from this point.
        horizontalLineTo(22.5f)
        curveTo(22.5f, 8.8036f, 22.109f, 9.2932f, 21.7f, 9.6f)
        curveTo(21.5296f, 9.7278f, 21.3573f, 9.822f, 21.2128f, 9.8885f)
        curveTo(20.413f, 8.8304f, 19.2153f, 7.8664f, 17.5444f, 7.0882f)
        curveTo(17.4033f, 7.3947f, 17.2321f, 7.6845f, 17.0346f, 7.9538f)
        curveTo(20.0659f, 9.3361f, 21.2709f, 11.2843f, 21.4753f, 13.0935f)
        curveTo(21.7099f, 15.1709f, 20.6489f, 17.2084f, 19.1894f, 18.2808f)
        curveTo(18.7972f, 18.569f, 18.5f, 19.0334f, 18.5f, 19.5803f)
        // The outline continues with paired vertical and horizontal moves, for example (18.5,
        // 19.5803) to (18.5, 22) to (15.5, 22) to (15.5, 20.6296).
        verticalLineTo(22.0f)
        horizontalLineTo(15.5f)
        verticalLineTo(20.6296f)
        curveTo(15.5f, 20.2138f, 15.08f, 19.9294f, 14.6939f, 20.0839f)
        curveTo(13.2856f, 20.6472f, 11.7144f, 20.6472f, 10.3061f, 20.0839f)
        curveTo(9.92f, 19.9294f, 9.5f, 20.2138f, 9.5f, 20.6296f)
        verticalLineTo(22.0f)
        horizontalLineTo(6.5f)
        verticalLineTo(19.4142f)
        curveTo(6.5f, 19.0164f, 6.342f, 18.6348f, 6.0607f, 18.3535f)
        lineTo(4.6465f, 16.9393f)
        curveTo(4.3651f, 16.658f, 3.9836f, 16.5f, 3.5858f, 16.5f)
        horizontalLineTo(2.0f)
        curveTo(1.7239f, 16.5f, 1.5f, 16.2761f, 1.5f, 16.0f)
        verticalLineTo(13.5f)
        curveTo(1.5f, 13.2238f, 1.7239f, 13.0f, 2.0f, 13.0f)
        curveTo(2.8245f, 13.0f, 3.4413f, 12.3438f, 3.741f, 11.7978f)
        curveTo(3.9244f, 11.4639f, 4.1774f, 11.1266f, 4.4029f, 10.8553f)
        curveTo(4.7907f, 10.3889f, 4.9157f, 9.7133f, 4.6249f, 9.1317f)
        // Straight steps to (4.1446, 8.1712), (5, 7.6009) and (5.6961, 8.065) come before the last
        // two curves head back to the start.
        lineTo(4.1446f, 8.1712f)
        lineTo(5.0f, 7.6009f)
        lineTo(5.6961f, 8.065f)
        curveTo(6.1795f, 8.3872f, 6.7834f, 8.3924f, 7.272f, 8.1686f)
        curveTo(7.61f, 8.0139f, 8.1057f, 7.8115f, 8.7398f, 7.6187f)
        close()
      }
    }
    .build()
    // The non-null assertion holds because the field is either already set or was assigned above
    // in this call.
    return _pig!!
  }

/**
 * Cache behind the property, null until the first read; only code in this file can assign it.
 */
private var _pig: ImageVector? = null

@Preview
@Composable
private fun PigPreview() {
  Surface {
    // With a null contentDescription, the image is treated as decorative by accessibility
    // services.
    Image(imageVector = AppIcons.IllustrativeStyle.Pig, contentDescription = null)
  }
}

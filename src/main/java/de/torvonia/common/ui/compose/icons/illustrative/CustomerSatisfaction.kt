/*
 * Builds a 24 by 24 vector image from four filled paths that share one colour, and keeps it in a
 * file-private variable. The extension property on AppIcons.IllustrativeStyle builds the
 * ImageVector on its first read and returns the stored instance after that. Three of the paths
 * each trace an outer contour and an inner contour wound in opposite directions, so under the
 * NonZero fill rule their middles stay hollow. The fourth path is a solid rectangle. A preview
 * function draws the result inside a Surface.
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

/**
 * Holds the built vector after the getter first runs; it is null until then, and nothing in this
 * file sets it back to null.
 */
private var _CustomerSatisfaction: ImageVector? = null

/**
 * Illustrative version of CustomerSatisfaction icon.
 */
val AppIcons.IllustrativeStyle.CustomerSatisfaction: ImageVector
  get() {
    // Once the field is set, each read returns the stored instance, so the path building below
    // runs only while the field is still null.
    if (_CustomerSatisfaction != null) {
      return _CustomerSatisfaction!!
    }
    // The viewport and the default size are both 24, so one path unit maps to one dp at the
    // default size; drawn at 48 dp, each unit would cover 2 dp.
    _CustomerSatisfaction = ImageVector.Builder(
      name = "CustomerSatisfaction",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      // A single group with no transform holds all four paths, so their coordinates apply to the
      // viewport exactly as written.
      group {
        // The stroke is null, so the width, cap, join and miter settings draw nothing and only the
        // opaque fill shows; the other three paths use the same settings.
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
        ) {
          // The outer contour is a chain of cubic segments around the centre (9.082, 9) at radius
          // 4, running from the bottom point (y 13) through the left side and back to the start.
          moveTo(9.082f, 13.0f)
          curveTo(8.2909f, 13.0f, 7.5175f, 12.7654f, 6.8597f, 12.3259f)
          curveTo(6.202f, 11.8864f, 5.6893f, 11.2616f, 5.3865f, 10.5307f)
          curveTo(5.0838f, 9.7998f, 5.0045f, 8.9956f, 5.1589f, 8.2196f)
          curveTo(5.3132f, 7.4437f, 5.6942f, 6.731f, 6.2536f, 6.1716f)
          curveTo(6.813f, 5.6122f, 7.5258f, 5.2312f, 8.3017f, 5.0769f)
          curveTo(9.0776f, 4.9225f, 9.8819f, 5.0017f, 10.6128f, 5.3045f)
          curveTo(11.3437f, 5.6072f, 11.9684f, 6.1199f, 12.4079f, 6.7777f)
          curveTo(12.8474f, 7.4355f, 13.082f, 8.2089f, 13.082f, 9.0f)
          curveTo(13.0808f, 10.0605f, 12.659f, 11.0772f, 11.9091f, 11.8271f)
          curveTo(11.1592f, 12.577f, 10.1425f, 12.9988f, 9.082f, 13.0f)
          close()
          // The inner contour has radius 3 around the same centre and is wound the other way;
          // under NonZero filling the two windings cancel inside it, leaving a ring 1 unit thick.
          moveTo(9.082f, 6.0f)
          curveTo(8.4887f, 6.0f, 7.9087f, 6.176f, 7.4153f, 6.5056f)
          curveTo(6.922f, 6.8352f, 6.5375f, 7.3038f, 6.3104f, 7.852f)
          curveTo(6.0833f, 8.4001f, 6.0239f, 9.0033f, 6.1397f, 9.5853f)
          curveTo(6.2554f, 10.1672f, 6.5412f, 10.7018f, 6.9607f, 11.1213f)
          curveTo(7.3803f, 11.5409f, 7.9148f, 11.8266f, 8.4968f, 11.9424f)
          curveTo(9.0787f, 12.0581f, 9.6819f, 11.9987f, 10.2301f, 11.7716f)
          curveTo(10.7783f, 11.5446f, 11.2468f, 11.1601f, 11.5764f, 10.6667f)
          curveTo(11.9061f, 10.1734f, 12.082f, 9.5934f, 12.082f, 9.0f)
          curveTo(12.0812f, 8.2046f, 11.7648f, 7.4421f, 11.2024f, 6.8796f)
          curveTo(10.64f, 6.3172f, 9.8774f, 6.0009f, 9.082f, 6.0f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
        ) {
          // The outer contour spans x 0.5 to about 17.66 and y 14.5 to 23.5; the two short lineTo
          // pairs form the side corners where the lower curve meets the upper one.
          moveTo(9.0823f, 23.5001f)
          curveTo(7.1676f, 23.5047f, 5.3035f, 22.885f, 3.7727f, 21.735f)
          curveTo(2.2418f, 20.5849f, 1.1275f, 18.9673f, 0.5986f, 17.127f)
          lineTo(0.5f, 16.7511f)
          lineTo(0.8401f, 16.5626f)
          curveTo(3.373f, 15.1998f, 6.206f, 14.4908f, 9.0823f, 14.5001f)
          curveTo(11.9585f, 14.4908f, 14.7916f, 15.1998f, 17.3245f, 16.5626f)
          lineTo(17.6646f, 16.7511f)
          lineTo(17.5659f, 17.1271f)
          curveTo(17.037f, 18.9673f, 15.9227f, 20.585f, 14.3919f, 21.735f)
          curveTo(12.861f, 22.885f, 10.997f, 23.5047f, 9.0823f, 23.5001f)
          close()
          // The inner contour lies 1 unit inside the top and bottom of the outer one and runs the
          // opposite way, so only the band between the two is filled.
          moveTo(1.676f, 17.2494f)
          curveTo(2.2144f, 18.7841f, 3.2162f, 20.1136f, 4.5429f, 21.0542f)
          curveTo(5.8697f, 21.9949f, 7.4559f, 22.5001f, 9.0823f, 22.5001f)
          curveTo(10.7086f, 22.5001f, 12.2949f, 21.9949f, 13.6216f, 21.0542f)
          curveTo(14.9484f, 20.1136f, 15.9502f, 18.7841f, 16.4885f, 17.2494f)
          curveTo(14.1891f, 16.099f, 11.6534f, 15.5001f, 9.0823f, 15.5001f)
          curveTo(6.5112f, 15.5001f, 3.9754f, 16.099f, 1.676f, 17.2494f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
        ) {
          // The outer outline spans x 16.5 to about 23.5 and y about 0.5 to 9.25, with straight
          // edges on the left and bottom and curves along the top and right.
          moveTo(21.005f, 9.25f)
          horizontalLineTo(16.5f)
          verticalLineTo(3.4853f)
          horizontalLineTo(17.6299f)
          curveTo(17.7957f, 2.9594f, 18.106f, 1.9701f, 18.2618f, 1.4467f)
          curveTo(18.3341f, 1.1469f, 18.5158f, 0.8849f, 18.7712f, 0.7122f)
          curveTo(19.0267f, 0.5394f, 19.3375f, 0.4684f, 19.6427f, 0.513f)
          curveTo(19.9402f, 0.5516f, 20.2142f, 0.6954f, 20.4152f, 0.9182f)
          curveTo(20.6161f, 1.1411f, 20.7309f, 1.4284f, 20.7386f, 1.7284f)
          verticalLineTo(3.4822f)
          curveTo(21.15f, 3.4807f, 21.7272f, 3.4795f, 22.1315f, 3.4853f)
          curveTo(22.3477f, 3.4738f, 22.5635f, 3.5151f, 22.7602f, 3.6056f)
          curveTo(22.9568f, 3.6961f, 23.1285f, 3.8332f, 23.2604f, 4.0049f)
          curveTo(23.3706f, 4.1654f, 23.4451f, 4.3476f, 23.4788f, 4.5394f)
          curveTo(23.5125f, 4.7311f, 23.5048f, 4.9278f, 23.456f, 5.1163f)
          lineTo(23.3754f, 5.3843f)
          curveTo(23.1984f, 5.9745f, 22.7836f, 7.3576f, 22.5353f, 8.1411f)
          curveTo(22.443f, 8.4716f, 22.2414f, 8.7611f, 21.9636f, 8.9624f)
          curveTo(21.6857f, 9.1638f, 21.3478f, 9.2651f, 21.005f, 9.25f)
          close()
          // The inner outline starts 1 unit inside the left edge (x 17.5) and 1 unit above the
          // bottom (y 8.25) and is traced the reverse way, so the shape stays hollow.
          moveTo(17.5f, 8.25f)
          horizontalLineTo(21.005f)
          curveTo(21.1349f, 8.2638f, 21.2653f, 8.2295f, 21.3716f, 8.1537f)
          curveTo(21.478f, 8.0779f, 21.5529f, 7.9658f, 21.5822f, 7.8386f)
          curveTo(21.829f, 7.0597f, 22.2414f, 5.6842f, 22.4176f, 5.097f)
          lineTo(22.5009f, 4.8196f)
          curveTo(22.5082f, 4.7372f, 22.4885f, 4.6545f, 22.4447f, 4.5843f)
          curveTo(22.3514f, 4.5115f, 22.2343f, 4.4762f, 22.1164f, 4.4854f)
          curveTo(21.4298f, 4.4751f, 20.244f, 4.4854f, 20.243f, 4.4854f)
          lineTo(19.7386f, 4.4898f)
          verticalLineTo(1.7284f)
          curveTo(19.7386f, 1.5968f, 19.5982f, 1.5172f, 19.4986f, 1.5028f)
          curveTo(19.4107f, 1.4887f, 19.2889f, 1.4999f, 19.2203f, 1.7318f)
          curveTo(19.0001f, 2.4721f, 18.473f, 4.1362f, 18.473f, 4.1362f)
          lineTo(18.3626f, 4.4854f)
          horizontalLineTo(17.5f)
          verticalLineTo(8.25f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
        ) {
          // This contour has no inner hole, so it fills a solid bar 1 unit wide (x 14.5 to 15.5)
          // and about 5.75 units tall, with a 1 unit gap before the previous shape at x 16.5.
          moveTo(15.5f, 3.4763f)
          horizontalLineTo(14.5f)
          verticalLineTo(9.2266f)
          horizontalLineTo(15.5f)
          verticalLineTo(3.4763f)
          close()
        }
      }
    }.build()
    // Returns the instance just stored, which later reads reuse.
    return _CustomerSatisfaction!!
  }

/**
 * This function is only for the IDE preview; the null contentDescription gives the image no spoken
 * label.
 */
@Preview
@Composable
private fun CustomerSatisfactionPreview() {
  // The Surface draws a background from the current Material theme behind the icon.
  Surface {
    Image(imageVector = AppIcons.IllustrativeStyle.CustomerSatisfaction, contentDescription = null)
  }
}

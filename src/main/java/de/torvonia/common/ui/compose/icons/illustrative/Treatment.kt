/*
 * Defines a 24 by 24 vector icon on AppIcons.IllustrativeStyle, plus a preview. The getter builds
 * the ImageVector on the first read, keeps it in a private file-level field and returns that
 * instance afterwards. Two filled paths share one color. Each pairs an outer contour with an inset
 * inner contour of opposite winding, so NonZero filling draws outlines about 1 unit thick. The
 * first path outlines a plus shape in the upper half and the second a wider shape along the
 * bottom.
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

/**
 * With Icon's default tint, the preview draws in the Surface's content color, not the path fill
 * color.
 */
@Preview
@Composable
private fun TreatmentPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Treatment,
            contentDescription = null,
        )
    }
}

public val AppIcons.IllustrativeStyle.Treatment: ImageVector
  get() {
    // Returns the cached vector when present, so only the first read builds the two paths.
    if (_treatment != null) {
      return _treatment!!
    }
    // The viewport equals the default size, so one path unit maps to 1 dp when the icon is drawn
    // at 24 dp.
    _treatment = Builder(name = "Treatment", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Stroke is null, so the width, cap, join and miter values have no visible effect and only
      // the fill is drawn.
      path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // The outer plus has arms 4 units wide (x 10.5 to 14.5, y 4.5 to 8.5) and spans x 6.5 to
        // 18.5 and y 0.5 to 12.5. Each outer corner is rounded by a pair of curves of radius 1,
        // for example from (10.5, 11.5) to (11.5, 12.5).
        moveTo(13.5f, 12.5f)
        horizontalLineTo(11.5f)
        curveTo(11.2349f, 12.4997f, 10.9807f, 12.3942f, 10.7932f, 12.2068f)
        curveTo(10.6058f, 12.0193f, 10.5003f, 11.7651f, 10.5f, 11.5f)
        verticalLineTo(8.5f)
        horizontalLineTo(7.5f)
        curveTo(7.2349f, 8.4997f, 6.9807f, 8.3942f, 6.7932f, 8.2068f)
        curveTo(6.6058f, 8.0193f, 6.5003f, 7.7651f, 6.5f, 7.5f)
        verticalLineTo(5.5f)
        curveTo(6.5003f, 5.2349f, 6.6058f, 4.9807f, 6.7932f, 4.7932f)
        curveTo(6.9807f, 4.6058f, 7.2349f, 4.5003f, 7.5f, 4.5f)
        horizontalLineTo(10.5f)
        verticalLineTo(1.5f)
        curveTo(10.5003f, 1.2349f, 10.6058f, 0.9807f, 10.7932f, 0.7932f)
        curveTo(10.9807f, 0.6058f, 11.2349f, 0.5003f, 11.5f, 0.5f)
        horizontalLineTo(13.5f)
        curveTo(13.7651f, 0.5003f, 14.0193f, 0.6058f, 14.2068f, 0.7932f)
        curveTo(14.3942f, 0.9807f, 14.4997f, 1.2349f, 14.5f, 1.5f)
        verticalLineTo(4.5f)
        horizontalLineTo(17.5f)
        curveTo(17.7651f, 4.5003f, 18.0193f, 4.6058f, 18.2068f, 4.7932f)
        curveTo(18.3942f, 4.9807f, 18.4997f, 5.2349f, 18.5f, 5.5f)
        verticalLineTo(7.5f)
        curveTo(18.4997f, 7.7651f, 18.3942f, 8.0193f, 18.2068f, 8.2068f)
        curveTo(18.0193f, 8.3942f, 17.7651f, 8.4997f, 17.5f, 8.5f)
        horizontalLineTo(14.5f)
        verticalLineTo(11.5f)
        curveTo(14.4997f, 11.7651f, 14.3942f, 12.0193f, 14.2068f, 12.2068f)
        curveTo(14.0193f, 12.3942f, 13.7651f, 12.4997f, 13.5f, 12.5f)
        close()
        // The inner plus has square corners and is inset by 1 unit on every side, giving arms 2
        // units wide (x 11.5 to 13.5). It is traced the opposite way round, so its area stays
        // unfilled.
        moveTo(7.5f, 5.5f)
        verticalLineTo(7.5f)
        horizontalLineTo(11.5f)
        verticalLineTo(11.5f)
        horizontalLineTo(13.5f)
        verticalLineTo(7.5f)
        horizontalLineTo(17.5f)
        verticalLineTo(5.5f)
        horizontalLineTo(13.5f)
        verticalLineTo(1.5f)
        horizontalLineTo(11.5f)
        verticalLineTo(5.5f)
        horizontalLineTo(7.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // The outer contour runs left along the bottom from about (10.95, 23.5) to a rectangle
        // whose left edge is x = 2, from y 15.5 to 22.5. It then curves up and right to a rounded
        // end near x = 22 and returns along the bottom.
        moveTo(10.9462f, 23.5001f)
        curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
        curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
        horizontalLineTo(2.0f)
        verticalLineTo(15.5017f)
        lineTo(5.5799f, 15.4954f)
        curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
        curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
        curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
        curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
        curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
        curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
        curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
        curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
        curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
        curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
        curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
        curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
        curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
        close()
        // The inner contour starts at (3, 21.5), 1 unit inside the rectangle's left and bottom
        // edges. It runs the opposite way round, so NonZero leaves its interior unfilled.
        moveTo(3.0f, 21.5003f)
        lineTo(5.7254f, 21.5122f)
        curveTo(5.7569f, 21.5193f, 8.8747f, 22.2154f, 9.4584f, 22.3313f)
        curveTo(10.354f, 22.5525f, 11.291f, 22.5435f, 12.1821f, 22.3052f)
        curveTo(12.7031f, 22.1126f, 18.3934f, 19.4897f, 20.5422f, 18.4954f)
        curveTo(20.7331f, 18.4052f, 20.8804f, 18.243f, 20.9519f, 18.0443f)
        curveTo(21.0234f, 17.8456f, 21.0132f, 17.6267f, 20.9235f, 17.4356f)
        curveTo(20.8338f, 17.2445f, 20.672f, 17.0967f, 20.4735f, 17.0247f)
        curveTo(20.275f, 16.9527f, 20.0561f, 16.9623f, 19.8647f, 17.0515f)
        curveTo(19.6308f, 17.156f, 14.3206f, 19.5236f, 13.8848f, 19.7103f)
        curveTo(13.6059f, 19.8171f, 13.3045f, 19.852f, 13.0086f, 19.8116f)
        curveTo(12.7898f, 19.8037f, 12.5744f, 19.7556f, 12.3731f, 19.6698f)
        // These straight segments send the inner edge on a narrow diagonal detour about 1 unit
        // wide. The path goes to (9.12, 18.27), across to (9.51, 17.35), and back right to (12.74,
        // 18.74).
        lineTo(9.1157f, 18.2733f)
        lineTo(9.5097f, 17.3547f)
        lineTo(12.7442f, 18.7412f)
        curveTo(12.8566f, 18.775f, 12.9717f, 18.7992f, 13.0882f, 18.8134f)
        curveTo(13.271f, 18.8107f, 13.4473f, 18.7453f, 13.5877f, 18.628f)
        curveTo(13.728f, 18.5108f, 13.8237f, 18.3489f, 13.8589f, 18.1695f)
        curveTo(13.894f, 17.99f, 13.8664f, 17.804f, 13.7807f, 17.6425f)
        curveTo(13.6949f, 17.481f, 13.5563f, 17.3538f, 13.388f, 17.2824f)
        curveTo(13.3865f, 17.2817f, 10.2314f, 15.9306f, 9.7451f, 15.728f)
        curveTo(9.3782f, 15.5772f, 8.9852f, 15.5002f, 8.5885f, 15.5013f)
        curveTo(8.1918f, 15.5024f, 7.7993f, 15.5817f, 7.4333f, 15.7346f)
        curveTo(6.8488f, 15.9947f, 6.2704f, 16.2727f, 6.0133f, 16.3962f)
        lineTo(5.7914f, 16.5019f)
        lineTo(3.0001f, 16.5014f)
        // The left side closes at x = 3, against the outer edge at x = 2, giving a border 1 unit
        // wide.
        lineTo(3.0f, 21.5003f)
        close()
      }
    }
    .build()
    return _treatment!!
  }

/**
 * Null until the first read of Treatment; only that getter assigns it.
 */
private var _treatment: ImageVector? = null

/*
 * Builds a 24×24 vector image on the first read of the extension property and keeps it in this
 * file's private cache, so later reads return the same instance without rebuilding. The image is
 * two filled outlines in one unclipped group. Each outline is an outer contour plus an inner
 * contour wound the other way; under the NonZero rule the inner contour becomes a hole, leaving a
 * border about one unit wide. The first outline sits near the top right and the second runs
 * through the lower left. The preview at the end renders the property inside a Surface.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * File-private, so it does not collide with the identically named cache in the other icon file. It
 * stays null until the getter first builds the vector.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.PhoneWithSpeechBubble: ImageVector
  get() {
  // The elvis operator returns the cache when set; otherwise the builder chain runs and also()
  // writes the result back before it is returned. Viewport and default size are both 24, so one
  // unit is one dp at the default size.
  return cachedIcon ?: ImageVector.Builder(
      name = "PhoneWithSpeechBubble",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
  ).apply {
    // EmptyPath as clip data means no clipping is applied; the group only holds the two paths
    // together.
    group(
      clipPathData = EmptyPath
    ) {
      // One path with two contours, where NonZero fill plus opposite winding turns the second
      // contour into a hole.
      path(
        pathFillType = PathFillType.NonZero,
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4f,
      fill = SolidColor(Color(0xFF293033)),
      ) {
                // Outer contour: it runs from (18, 11.5) left to x 12.5, up to y 6, then through
                // cubic segments around the centre (18, 6) at radius 5.5 back to the start. For
                // example, (23.3943, 4.927) lies about 5.5 from the centre. The lower-left quarter
                // stays a square corner.
                moveTo(18.0f, 11.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(6.0f)
                curveTo(12.5f, 4.9122f, 12.8226f, 3.8488f, 13.4269f, 2.9444f)
                curveTo(14.0313f, 2.0399f, 14.8902f, 1.3349f, 15.8952f, 0.9187f)
                curveTo(16.9002f, 0.5024f, 18.0061f, 0.3935f, 19.073f, 0.6057f)
                curveTo(20.1399f, 0.8179f, 21.1199f, 1.3417f, 21.8891f, 2.1109f)
                curveTo(22.6583f, 2.8801f, 23.1821f, 3.8601f, 23.3943f, 4.927f)
                curveTo(23.6065f, 5.9939f, 23.4976f, 7.0998f, 23.0813f, 8.1048f)
                curveTo(22.6651f, 9.1098f, 21.9601f, 9.9687f, 21.0556f, 10.5731f)
                curveTo(20.1512f, 11.1774f, 19.0878f, 11.5f, 18.0f, 11.5f)
                close()
                // Inner contour at radius 4.5 around the same centre, with its corner at (13.5,
                // 10.5). It is traced rightwards along the bottom where the outer contour goes
                // leftwards. That opposite direction makes it a hole, so the ring is 5.5 − 4.5 = 1
                // unit thick.
                moveTo(13.5f, 10.5f)
                horizontalLineTo(18.0f)
                curveTo(18.89f, 10.5f, 19.76f, 10.2361f, 20.5001f, 9.7416f)
                curveTo(21.2401f, 9.2472f, 21.8169f, 8.5443f, 22.1575f, 7.7221f)
                curveTo(22.4981f, 6.8998f, 22.5872f, 5.995f, 22.4135f, 5.1221f)
                curveTo(22.2399f, 4.2492f, 21.8113f, 3.4474f, 21.182f, 2.818f)
                curveTo(20.5526f, 2.1887f, 19.7508f, 1.7601f, 18.8779f, 1.5865f)
                curveTo(18.005f, 1.4128f, 17.1002f, 1.502f, 16.2779f, 1.8425f)
                curveTo(15.4557f, 2.1831f, 14.7529f, 2.7599f, 14.2584f, 3.4999f)
                curveTo(13.7639f, 4.24f, 13.5f, 5.11f, 13.5f, 6.0f)
                verticalLineTo(10.5f)
                close()
            }
      // Second outline, painted after the first in the same color; its explicit alpha and stroke
      // values equal the path defaults.
      path(
      fill = SolidColor(Color(0xFF293033)),
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero,
      ) {
                // Outer contour, traced in the opposite direction to the inner one that follows.
                // Near the top corner it runs leftwards from (5.6447, 3.835) to (4.0238, 3.835),
                // while the inner contour runs rightwards through (4.7311, 4.542).
                moveTo(15.9552f, 14.1489f)
                curveTo(15.7402f, 13.9344f, 15.4489f, 13.814f, 15.1452f, 13.814f)
                curveTo(14.8414f, 13.814f, 14.5501f, 13.9344f, 14.3351f, 14.1489f)
                lineTo(12.2529f, 16.2319f)
                curveTo(11.187f, 15.9257f, 10.2165f, 15.3536f, 9.4324f, 14.5693f)
                curveTo(8.6483f, 13.7851f, 8.0764f, 12.8144f, 7.7703f, 11.7485f)
                lineTo(9.854f, 9.6655f)
                curveTo(10.068f, 9.45f, 10.1881f, 9.1586f, 10.188f, 8.8549f)
                curveTo(10.1879f, 8.5512f, 10.0677f, 8.2598f, 9.8535f, 8.0444f)
                lineTo(5.6447f, 3.835f)
                curveTo(5.4295f, 3.6205f, 5.1381f, 3.5f, 4.8343f, 3.5f)
                curveTo(4.5304f, 3.5f, 4.239f, 3.6205f, 4.0238f, 3.835f)
                lineTo(1.5229f, 6.3364f)
                curveTo(-0.7829f, 8.6431f, 1.3374f, 13.6221f, 2.7253f, 15.6719f)
                curveTo(4.2186f, 17.8813f, 6.1212f, 19.7844f, 8.3301f, 21.2783f)
                // The outer contour's bottom reaches y 23.5, one unit below the matching inner
                // edge at y 22.5.
                curveTo(9.6497f, 22.1714f, 12.4714f, 23.5f, 14.8375f, 23.5f)
                curveTo(15.8772f, 23.5471f, 16.8933f, 23.1808f, 17.6636f, 22.481f)
                lineTo(20.1633f, 19.98f)
                curveTo(20.27f, 19.8736f, 20.3547f, 19.7472f, 20.4125f, 19.608f)
                curveTo(20.4702f, 19.4688f, 20.5f, 19.3196f, 20.5f, 19.169f)
                curveTo(20.5f, 19.0183f, 20.4703f, 18.8691f, 20.4126f, 18.7299f)
                curveTo(20.3549f, 18.5907f, 20.2703f, 18.4643f, 20.1636f, 18.3579f)
                lineTo(15.9552f, 14.1489f)
                close()
                // Inner contour, offset about one unit inside the outer one. The top corner
                // (4.8343, 3.5) becomes (4.8344, 4.5) and the bottom point (14.8375, 23.5) becomes
                // (14.8375, 22.5), so the filled band is roughly one unit wide.
                moveTo(19.4568f, 19.272f)
                lineTo(16.9566f, 21.774f)
                curveTo(16.3726f, 22.2841f, 15.6117f, 22.5448f, 14.8375f, 22.5f)
                curveTo(12.6965f, 22.5f, 10.1082f, 21.2739f, 8.8909f, 20.4502f)
                curveTo(6.7871f, 19.0277f, 4.9753f, 17.2155f, 3.5534f, 15.1113f)
                curveTo(2.2314f, 13.1587f, 0.4861f, 8.7881f, 2.2299f, 7.0435f)
                lineTo(4.7311f, 4.542f)
                curveTo(4.7587f, 4.5151f, 4.7958f, 4.5f, 4.8344f, 4.5f)
                curveTo(4.873f, 4.5f, 4.91f, 4.5151f, 4.9377f, 4.542f)
                lineTo(9.146f, 8.751f)
                curveTo(9.1598f, 8.7647f, 9.1706f, 8.781f, 9.1778f, 8.7989f)
                curveTo(9.185f, 8.8169f, 9.1885f, 8.8361f, 9.188f, 8.8555f)
                curveTo(9.1883f, 8.8747f, 9.1848f, 8.8937f, 9.1777f, 8.9114f)
                curveTo(9.1706f, 8.9292f, 9.16f, 8.9454f, 9.1465f, 8.959f)
                // Inner counterpart of the outer segment that ends at (7.7703, 11.7485). Here x is
                // 6.6427 and 6.7242, roughly one unit to the left, which keeps the band width
                // along this stretch.
                lineTo(6.6427f, 11.4619f)
                lineTo(6.7242f, 11.7451f)
                curveTo(7.0626f, 13.0801f, 7.7551f, 14.2989f, 8.7288f, 15.2728f)
                curveTo(9.7024f, 16.2467f, 10.921f, 16.9396f, 12.2558f, 17.2783f)
                lineTo(12.5393f, 17.3599f)
                lineTo(15.0426f, 14.8555f)
                curveTo(15.0549f, 14.8401f, 15.0705f, 14.8277f, 15.0883f, 14.8192f)
                curveTo(15.106f, 14.8106f, 15.1255f, 14.8062f, 15.1452f, 14.8062f)
                curveTo(15.1649f, 14.8062f, 15.1843f, 14.8106f, 15.2021f, 14.8192f)
                curveTo(15.2198f, 14.8277f, 15.2354f, 14.8401f, 15.2477f, 14.8555f)
                lineTo(19.4566f, 19.065f)
                curveTo(19.4703f, 19.0785f, 19.4812f, 19.0946f, 19.4887f, 19.1123f)
                curveTo(19.4962f, 19.1301f, 19.5f, 19.1492f, 19.5f, 19.1684f)
                curveTo(19.5001f, 19.1877f, 19.4963f, 19.2068f, 19.4888f, 19.2245f)
                curveTo(19.4814f, 19.2423f, 19.4705f, 19.2585f, 19.4568f, 19.272f)
                lineTo(19.4568f, 19.272f)
                close()
            }
      }
  }.build().also { cachedIcon = it }
}

/**
 * Used only by the IDE preview; it is private and nothing in this file calls it. Reading the
 * property here builds and caches the vector on the first render.
 */
@Preview
@Composable
private fun PhoneWithSpeechBubblePreview() {
  Surface {
    Image(imageVector = AppIcons.IllustrativeStyle.PhoneWithSpeechBubble, contentDescription = null)
  }
}

/*
 * Builds a 24 by 24 vector icon from two filled paths on the first read of the extension property.
 * It caches the icon in this file's own private variable and returns the cached instance
 * afterwards. A private preview renders it inside a Material Surface.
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
 * Mic – AppIcons.IllustrativeStyle
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Mic: ImageVector
  get() {
    if (cachedIcon != null) return cachedIcon!!
    // Viewport and default size match, so one path unit equals one dp. The icon is built only when
    // the cache is empty.
    return ImageVector.Builder(
      name = "Mic",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // First traces an outer rounded capsule spanning x 7.5 to 16.5 and y 0.5 to 16.5. Then it
      // traces an inner capsule spanning 8.5 to 15.5 and 1.5 to 15.5, running in the opposite
      // rotation. Under NonZero the two windings cancel inside the inner loop, which leaves a wall
      // 1 unit thick.
      path(
fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
strokeLineWidth = 0.0f,
strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
strokeLineMiter = 4.0f,
pathFillType = PathFillType.NonZero,
) {
  moveTo(12.0f, 16.5f)
  curveTo(13.1931f, 16.4987f, 14.3369f, 16.0242f, 15.1805f, 15.1805f)
  curveTo(16.0242f, 14.3369f, 16.4987f, 13.1931f, 16.5f, 12.0f)
  verticalLineTo(5.0f)
  curveTo(16.5f, 3.8065f, 16.0259f, 2.6619f, 15.182f, 1.818f)
  curveTo(14.3381f, 0.9741f, 13.1935f, 0.5f, 12.0f, 0.5f)
  curveTo(10.8065f, 0.5f, 9.6619f, 0.9741f, 8.818f, 1.818f)
  curveTo(7.9741f, 2.6619f, 7.5f, 3.8065f, 7.5f, 5.0f)
  verticalLineTo(12.0f)
  curveTo(7.5013f, 13.1931f, 7.9758f, 14.3369f, 8.8195f, 15.1805f)
  curveTo(9.6631f, 16.0242f, 10.8069f, 16.4987f, 12.0f, 16.5f)
  close()
  moveTo(8.5f, 5.0f)
  curveTo(8.5f, 4.0717f, 8.8687f, 3.1815f, 9.5251f, 2.5251f)
  curveTo(10.1815f, 1.8687f, 11.0717f, 1.5f, 12.0f, 1.5f)
  curveTo(12.9283f, 1.5f, 13.8185f, 1.8687f, 14.4749f, 2.5251f)
  curveTo(15.1313f, 3.1815f, 15.5f, 4.0717f, 15.5f, 5.0f)
  verticalLineTo(12.0f)
  curveTo(15.5f, 12.9283f, 15.1313f, 13.8185f, 14.4749f, 14.4749f)
  curveTo(13.8185f, 15.1313f, 12.9283f, 15.5f, 12.0f, 15.5f)
  curveTo(11.0717f, 15.5f, 10.1815f, 15.1313f, 9.5251f, 14.4749f)
  curveTo(8.8687f, 13.8185f, 8.5f, 12.9283f, 8.5f, 12.0f)
  verticalLineTo(5.0f)
  close()
}
// The U-shaped curve, the vertical strip and the bottom strip are traced as one closed outline.
// Their thickness comes from paired coordinates: the curve sides run 4.875 to 5.875, the strip
// 11.5 to 12.5, and the base 22.5056 to 23.5 across x 7 to 17.
path(
fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
strokeLineWidth = 0.0f,
strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
strokeLineMiter = 4.0f,
pathFillType = PathFillType.NonZero,
) {
  moveTo(18.125f, 8.6211f)
  verticalLineTo(12.0264f)
  curveTo(18.117f, 13.6456f, 17.4681f, 15.1957f, 16.3204f, 16.3378f)
  curveTo(15.1726f, 17.48f, 13.6192f, 18.1211f, 12.0f, 18.1211f)
  curveTo(10.3808f, 18.1211f, 8.8274f, 17.48f, 7.6796f, 16.3378f)
  curveTo(6.5319f, 15.1957f, 5.883f, 13.6456f, 5.875f, 12.0264f)
  verticalLineTo(8.6211f)
  horizontalLineTo(4.875f)
  verticalLineTo(12.0264f)
  curveTo(4.8813f, 13.8239f, 5.5682f, 15.5523f, 6.7973f, 16.8639f)
  curveTo(8.0265f, 18.1755f, 9.7067f, 18.9729f, 11.5f, 19.0958f)
  verticalLineTo(22.5056f)
  horizontalLineTo(7.0f)
  verticalLineTo(23.5f)
  horizontalLineTo(17.0f)
  verticalLineTo(22.5056f)
  horizontalLineTo(12.5f)
  verticalLineTo(19.0958f)
  curveTo(14.2933f, 18.9729f, 15.9736f, 18.1755f, 17.2027f, 16.8639f)
  curveTo(18.4318f, 15.5523f, 19.1187f, 13.8239f, 19.125f, 12.0264f)
  verticalLineTo(8.6211f)
  horizontalLineTo(18.125f)
  close()
}
}.build().also { cachedIcon = it }
}

@Preview
@Composable
private fun MicPreview() {
  androidx.compose.material.Surface {
    // The default tint replaces the fixed fill colour, and the null description keeps the preview
    // image out of accessibility output.
    androidx.compose.material.Icon(
      imageVector = AppIcons.IllustrativeStyle.Mic,
      contentDescription = null
    )
  }
}

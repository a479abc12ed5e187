/*
 * Defines the outlined ExpandArrow icon and a preview of it. The getter returns the file-private
 * cache when it is set. Otherwise it builds a 24 by 24 dp vector on a 24-unit viewport, stores it
 * and returns it, so every later read gets the same instance. The shape is one right-pointing
 * arrow followed by two short dashes to its left, all drawn as closed subpaths of a single filled
 * path.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
@Suppress("UnusedReceiverParameter")
public val AppIcons.OutlinedStyle.ExpandArrow: ImageVector
  get() {
      // Reading the cache into a local means the null check and the return use the same value.
      val current = _expandArrow
      if (current != null) {
          return current
      }
      return ImageVector.Builder(
              name = "ExpandArrow",
              defaultWidth = 24.dp,
              defaultHeight = 24.dp,
              viewportWidth = 24f,
              viewportHeight = 24f,
          )
          .apply {
              // Solid dark fill with a null stroke, so the width, cap, join and miter settings
              // draw nothing.
              path(
                  fill = SolidColor(Color(0xFF293033)),
                  stroke = null,
                  strokeLineWidth = 0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 4f,
                  pathFillType = PathFillType.NonZero,
              ) {
                  // Outline of the arrowhead and its shaft: the tip is rounded near x 22, and the
                  // shaft runs left to x 11, between y 11.0 and 13.0.
                  moveTo(14.5384f, 4.0195f)
                  lineTo(21.3978f, 10.5514f)
                  curveTo(21.7848f, 10.9188f, 22.0043f, 11.4148f, 22.0183f, 11.9468f)
                  curveTo(22.0193f, 11.9648f, 22.0193f, 11.9818f, 22.0193f, 11.9997f)
                  curveTo(22.0193f, 12.5138f, 21.8257f, 12.9999f, 21.4696f, 13.3742f)
                  lineTo(14.4181f, 19.9618f)
                  lineTo(13.0384f, 18.5195f)
                  lineTo(18.954f, 12.9965f)
                  lineTo(11f, 12.9979f)
                  verticalLineTo(11.0019f)
                  lineTo(18.975f, 10.9995f)
                  lineTo(13.1647f, 5.4658f)
                  lineTo(14.5384f, 4.0195f)
                  close()
                  // Middle dash, 3 units wide from x 6 to 9.
                  moveTo(6f, 11.0009f)
                  lineTo(9f, 11.0019f)
                  verticalLineTo(12.9979f)
                  lineTo(6f, 12.9969f)
                  verticalLineTo(11.0009f)
                  close()
                  // Leftmost dash, 2 units wide from x 2 to 4, at the same height as the shaft.
                  moveTo(2f, 11.0003f)
                  lineTo(4f, 11.0009f)
                  verticalLineTo(12.9969f)
                  lineTo(2f, 12.9965f)
                  verticalLineTo(11.0003f)
                  close()
              }
          }
          .build()
          .also { _expandArrow = it }
  }

/**
 * Null until the getter first runs, then holds the built icon.
 */
private var _expandArrow: ImageVector? = null

@Preview
@Composable
private fun ExpandArrowPreview() {
    Surface { Icon(imageVector = AppIcons.OutlinedStyle.ExpandArrow, contentDescription = null) }
}

/*
 * Defines an upward-arrow vector icon as an extension on AppIcons.IllustrativeStyle and builds it
 * lazily into a file-private cache. A preview renders the icon inside a Material Surface.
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

// Built once on first access and cached afterwards.
private var _arrowUp: ImageVector? = null

/**
 * The first read builds the vector and stores it through also before returning it. Every later
 * read returns the cached instance without rebuilding.
 */
public val AppIcons.IllustrativeStyle.ArrowUp: ImageVector
  get() {
    val current = _arrowUp
    if (current != null) return current

    // The viewport equals the 24dp default size, so one path unit maps to one dp when the icon is
    // drawn at its default size.
    return ImageVector.Builder(name = "ArrowUp", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Only the fill is painted. Because stroke is null, the stroke width, cap, join and miter
      // values draw nothing. The outline is a 1-unit-wide stem from x 11.5 to 12.5, running from y
      // 2.49 down to 23.21, joined to two diagonal arms. Two cubic curves round the tip near y
      // 0.79.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null,
          strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero, pathBuilder = {
          moveTo(11.646f, 0.9336f)
          lineTo(2.8076f, 9.7734f)
          lineTo(3.5147f, 10.4805f)
          lineTo(11.4995f, 2.4942f)
          lineTo(11.5f, 23.208f)
          horizontalLineTo(12.5f)
          lineTo(12.4995f, 2.4942f)
          lineTo(20.4854f, 10.4805f)
          lineTo(21.1924f, 9.7735f)
          lineTo(12.353f, 0.9336f)
          curveTo(12.2575f, 0.8433f, 12.131f, 0.793f, 11.9995f, 0.793f)
          curveTo(11.868f, 0.793f, 11.7416f, 0.8433f, 11.646f, 0.9336f)
          close()
        })
      }.build().also { _arrowUp = it }
  }

/**
 * This function is private, so only the IDE preview renders it. No code outside this file can call
 * it.
 */
@Preview
@Composable
private fun ArrowUpPreview() {
  Surface(content = {
    Icon(imageVector = AppIcons.IllustrativeStyle.ArrowUp, contentDescription = null)
  })
}

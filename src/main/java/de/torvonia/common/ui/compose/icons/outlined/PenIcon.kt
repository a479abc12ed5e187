/*
 * Provides the outlined pen icon through an extension property on AppIcons.OutlinedStyle, building
 * it once and caching it in this file's private field. A single NonZero path holds three subpaths,
 * and their directions decide which areas are filled.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedVector: ImageVector? = null

@Preview
@Composable
private fun PenPreview() {
  Surface {
    // The fixed fill color in the path only shows where no tint applies, because the Material Icon
    // draws with its tint, which defaults to LocalContentColor.
    Icon(imageVector = AppIcons.OutlinedStyle.Pen, contentDescription = null)
  }
}

val AppIcons.OutlinedStyle.Pen: ImageVector
  get() {
    val existing = cachedVector
    if (existing != null) {
      return existing
    }
    return ImageVector.Builder(
        name = "Pen",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      )
      .apply {
        // The outer contour runs clockwise on screen, and both inner contours, the small corner
        // piece from (4.732, 16.428) and the long strip from (17.174, 3.9985), run
        // counterclockwise, so NonZero leaves them empty. Between their parallel diagonal edges,
        // offset by (1.415, -1.413) across direction (1, 1), a band about 2 units wide stays
        // filled.
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero,
        ) {
          moveTo(18.587f, 2.583f)
          lineTo(21.417f, 5.414f)
          curveTo(21.794f, 5.7901f, 22.003f, 6.2913f, 22.003f, 6.8255f)
          curveTo(22.004f, 7.3607f, 21.796f, 7.8639f, 21.417f, 8.242f)
          lineTo(7.646f, 22.0f)
          horizontalLineTo(2.0f)
          verticalLineTo(16.3299f)
          lineTo(15.76f, 2.583f)
          curveTo(16.54f, 1.8057f, 17.809f, 1.8057f, 18.587f, 2.583f)
          close()
          moveTo(4.732f, 16.428f)
          lineTo(4.0f, 17.1602f)
          verticalLineTo(19.9993f)
          horizontalLineTo(6.818f)
          lineTo(7.561f, 19.257f)
          lineTo(4.732f, 16.428f)
          close()
          moveTo(17.174f, 3.9985f)
          lineTo(6.147f, 15.015f)
          lineTo(8.976f, 17.843f)
          lineTo(20.003f, 6.8265f)
          lineTo(17.174f, 3.9985f)
          close()
        }
      }
      .build()
      .also { cachedVector = it }
  }

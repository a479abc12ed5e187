/*
 * Supplies the outlined bookmark icon, built once from a single even-odd path and then served from
 * this file's private cache on every later access. The preview wraps the icon in a Surface, so the
 * Icon picks up that surface's content color for its tint.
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
private fun BookmarkPreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Bookmark, contentDescription = null)
  }
}

val AppIcons.OutlinedStyle.Bookmark: ImageVector
  get() {
    val existing = cachedVector
    if (existing != null) {
      return existing
    }
    return ImageVector.Builder(
        name = "Bookmark",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
      // EvenOdd makes the inner contour a hole whichever way it runs. A point such as (12, 10)
      // lies inside both the outer 6..18 by 2..22 shape and the inner 8..16 by 4..19.5 shape, so a
      // ray from it crosses two boundaries and the point stays empty. This leaves an outline 2
      // units thick on the sides and top.
      path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd
      ) {
        moveTo(18f, 2f)
        verticalLineTo(20.5f)
        curveTo(18f, 21.3284f, 17.3284f, 22.0001f, 16.5f, 22.0001f)
        curveTo(16.1754f, 22.0001f, 15.8596f, 21.8947f, 15.6f, 21.7f)
        lineTo(12f, 19f)
        lineTo(8.4f, 21.7f)
        curveTo(7.7373f, 22.1971f, 6.7971f, 22.0627f, 6.3f, 21.4f)
        curveTo(6.1053f, 21.1404f, 6f, 20.8246f, 6f, 20.5f)
        verticalLineTo(2f)
        horizontalLineTo(18f)
        close()
        moveTo(16f, 4f)
        horizontalLineTo(8f)
        verticalLineTo(19.499f)
        lineTo(12f, 16.5f)
        lineTo(16f, 19.5f)
        verticalLineTo(4f)
        close()
      }
    }.build()
        .also { cachedVector = it }
  }

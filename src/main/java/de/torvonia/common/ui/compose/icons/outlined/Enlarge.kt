/*
 * Builds, on first access, a 24 by 24 vector of four filled L-shaped marks, one in each corner,
 * and caches it in a file-level variable so later reads of AppIcons.OutlinedStyle.Enlarge return
 * the same ImageVector. The preview composable only renders that property inside a Surface.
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

/**
 * Stays null until the getter first runs; from then on it holds the built vector, so the path
 * commands below run only once.
 */
private var enlargeCache: ImageVector? = null

@Composable
@Preview
private fun EnlargePreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Enlarge, contentDescription = null)
  }
}

public val AppIcons.OutlinedStyle.Enlarge: ImageVector
 get() {
  if (enlargeCache != null) {
    return enlargeCache!!
  }
  // The viewport matches the default size, so one path unit equals one dp when the icon is drawn
  // at its default 24 dp.
  val accum = ImageVector.Builder(name="Enlarge", defaultWidth=24.0.dp, defaultHeight=24.0.dp, viewportWidth=24.0F,
      viewportHeight=24.0F)
  with (accum) {
    path(fill=SolidColor(Color(4280889395)), strokeLineCap=StrokeCap.Butt,
        strokeLineJoin=StrokeJoin.Miter, pathFillType=PathFillType.NonZero) {
      // Bottom-left mark: a 2-unit-wide vertical arm at x 2..4 from y 14 to 20 joins a horizontal
      // arm at y 20..22 that reaches x 10, and the curve rounds the outer corner back to about (2,
      // 20). The other three marks mirror this one across x = 12 and y = 12. None of them overlap,
      // so the NonZero rule never has to cancel anything.
      moveTo(x=2.0F, y=14.0F)
      horizontalLineTo(x=4.0F)
      verticalLineTo(y=20.0F)
      horizontalLineTo(x=10.0F)
      verticalLineTo(y=22.0F)
      horizontalLineTo(x=4.0F)
      curveTo(x1=2.9456F, y1=22.0F, x2=2.0818F, y2=21.1841F, x3=2.0055F, y3=20.1493F)
      lineTo(x=2.0F, y=20.0F)
      verticalLineTo(y=14.0F)
      close()
      moveTo(x=22.0F, y=14.0F)
      horizontalLineTo(x=20.0F)
      verticalLineTo(y=20.0F)
      horizontalLineTo(x=14.0F)
      verticalLineTo(y=22.0F)
      horizontalLineTo(x=20.0F)
      curveTo(x1=21.0544F, y1=22.0F, x2=21.9182F, y2=21.1841F, x3=21.9945F, y3=20.1493F)
      lineTo(x=22.0F, y=20.0F)
      verticalLineTo(y=14.0F)
      close()
      moveTo(x=2.0F, y=10.0F)
      horizontalLineTo(x=4.0F)
      verticalLineTo(y=4.0F)
      horizontalLineTo(x=10.0F)
      verticalLineTo(y=2.0F)
      horizontalLineTo(x=4.0F)
      curveTo(x1=2.9456F, y1=2.0F, x2=2.0818F, y2=2.8159F, x3=2.0055F, y3=3.8507F)
      lineTo(x=2.0F, y=4.0F)
      verticalLineTo(y=10.0F)
      close()
      moveTo(x=22.0F, y=10.0F)
      horizontalLineTo(x=20.0F)
      verticalLineTo(y=4.0F)
      horizontalLineTo(x=14.0F)
      verticalLineTo(y=2.0F)
      horizontalLineTo(x=20.0F)
      curveTo(x1=21.0544F, y1=2.0F, x2=21.9182F, y2=2.8159F, x3=21.9945F, y3=3.8507F)
      lineTo(x=22.0F, y=4.0F)
      verticalLineTo(y=10.0F)
      close()
    }
  }
  return accum.build().also {
    enlargeCache = it
  }
 }

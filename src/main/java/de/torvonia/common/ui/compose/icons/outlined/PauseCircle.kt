/*
 * Lazily builds and caches a 24 by 24 vector of a 2-unit ring around two vertical bars, exposed as
 * AppIcons.OutlinedStyle.PauseCircle with a private IDE preview. Each circle is four cubic curves
 * whose control points sit 0.5523 of the radius from the axis points, the usual Bezier
 * approximation of a quarter circle. For example, 17.5228 − 12 = 5.5228 for radius 10, and 16.4183
 * − 12 = 4.4183 for radius 8.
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
 * Null until the first read; afterwards it holds the single built vector that every read returns.
 */
private var pauseCircleCache: ImageVector? = null

@Composable
@Preview
private fun PauseCirclePreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.PauseCircle, contentDescription = null)
  }
}

public val AppIcons.OutlinedStyle.PauseCircle: ImageVector
 get() {
  if (pauseCircleCache != null) {
    return pauseCircleCache!!
  }
  val accum = ImageVector.Builder(name="PauseCircle", defaultWidth=24.0.dp, defaultHeight=24.0.dp, viewportWidth=24.0F,
      viewportHeight=24.0F)
  with (accum) {
    path(fill=SolidColor(Color(4280889395)), strokeLineCap=StrokeCap.Butt,
        strokeLineJoin=StrokeJoin.Miter, pathFillType=PathFillType.NonZero) {
      // The radius-10 circle runs top, right, bottom, left, while the radius-8 circle after it
      // runs top, left, bottom, right. Under NonZero the inner disc therefore cancels, leaving a
      // ring from radius 8 to 10.
      moveTo(x=12.0F, y=2.0F)
      curveTo(x1=17.5228F, y1=2.0F, x2=22.0F, y2=6.4771F, x3=22.0F, y3=12.0F)
      curveTo(x1=22.0F, y1=17.5228F, x2=17.5228F, y2=22.0F, x3=12.0F, y3=22.0F)
      curveTo(x1=6.4771F, y1=22.0F, x2=2.0F, y2=17.5228F, x3=2.0F, y3=12.0F)
      curveTo(x1=2.0F, y1=6.4771F, x2=6.4771F, y2=2.0F, x3=12.0F, y3=2.0F)
      close()
      moveTo(x=12.0F, y=4.0F)
      curveTo(x1=7.5817F, y1=4.0F, x2=4.0F, y2=7.5817F, x3=4.0F, y3=12.0F)
      curveTo(x1=4.0F, y1=16.4183F, x2=7.5817F, y2=20.0F, x3=12.0F, y3=20.0F)
      curveTo(x1=16.4183F, y1=20.0F, x2=20.0F, y2=16.4183F, x3=20.0F, y3=12.0F)
      curveTo(x1=20.0F, y1=7.5817F, x2=16.4183F, y2=4.0F, x3=12.0F, y3=4.0F)
      close()
      // The bars at x 9..11 and 13..15, y 8..16, wind like the outer circle. Because they lie
      // inside the cancelled disc, their winding sums to 1 and they are filled.
      moveTo(x=11.0F, y=8.0F)
      verticalLineTo(y=16.0F)
      horizontalLineTo(x=9.0F)
      verticalLineTo(y=8.0F)
      horizontalLineTo(x=11.0F)
      close()
      moveTo(x=15.0F, y=8.0F)
      verticalLineTo(y=16.0F)
      horizontalLineTo(x=13.0F)
      verticalLineTo(y=8.0F)
      horizontalLineTo(x=15.0F)
      close()
    }
  }
  return accum.build().also {
    pauseCircleCache = it
  }
 }

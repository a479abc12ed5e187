/*
 * Defines the outlined up arrow as a lazily built ImageVector extension on AppIcons.OutlinedStyle,
 * plus a design-time preview. The getter checks the file-private field, builds the 24 by 24 vector
 * on first read, stores it there, and afterwards returns that stored instance. The preview wraps
 * the icon in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * ArrowUpIcon Icon
 */
public val AppIcons.OutlinedStyle.ArrowUp: ImageVector
  get() {
    if(arrowUpIcon != null) {
      return arrowUpIcon!!
    }
    arrowUpIcon = Builder(name = "ArrowUp", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // A single even-odd filled path in a fixed opaque colour; Icon's default tint normally
      // paints over it.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = EvenOdd) {
        // The outline runs from just left of the apex down to the left tip at (2, 16.5), back in
        // to the inner apex at (12, 9), out to the right tip at (22, 16.5), then up towards the
        // outer apex.
        moveTo(10.6261f, 7.5496f)
        lineTo(2.0f, 16.5192f)
        lineTo(3.4423f, 17.8989f)
        lineTo(12.0015f, 8.9952f)
        lineTo(20.5537f, 17.8929f)
        lineTo(22.0f, 16.5192f)
        lineTo(13.4488f, 7.6215f)
        // Three curves round the outer apex near (12, 7) before closing at the start point.
        curveTo(13.0815f, 7.2344f, 12.5854f, 7.0149f, 12.0534f, 7.0009f)
        curveTo(12.0354f, 6.9999f, 12.0185f, 6.9999f, 12.0005f, 6.9999f)
        curveTo(11.4865f, 6.9999f, 11.0004f, 7.1935f, 10.6261f, 7.5496f)
        close()
      }
    }.build()
    return arrowUpIcon!!
  }

/**
 * File-private cache that stays null until the getter's first run.
 */
private var arrowUpIcon: ImageVector? = null

@Preview
@Composable
private fun ArrowUpPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.ArrowUp, null)
  }
}

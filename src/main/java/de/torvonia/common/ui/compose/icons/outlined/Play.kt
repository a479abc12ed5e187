/*
 * Builds an outlined play triangle once on first read, caches it in a private file-level variable
 * and returns the cached instance afterwards. A preview function draws it.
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
 * Null until the first read of Play fills it.
 */
private var _play: ImageVector? = null

public val AppIcons.OutlinedStyle.Play: ImageVector
  get() {
    val localPlay = _play
    if (localPlay != null) {
      return localPlay
    }
    val result = ImageVector.Builder(
      name = "Play",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Non-zero fill, so the hole comes from the winding direction of the subpaths, not from how
      // often they overlap.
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
        // Outer subpath is a rounded triangle traced from the right tip to the bottom-left corner,
        // up the left edge at x=6, then back to the tip.
        moveTo(19.914f, 12.4983f)
        curveTo(19.8295f, 12.6391f, 19.7117f, 12.7569f, 19.571f, 12.8413f)
        lineTo(7.5146f, 20.0751f)
        curveTo(7.041f, 20.3593f, 6.4268f, 20.2057f, 6.1427f, 19.7321f)
        curveTo(6.0494f, 19.5767f, 6.0001f, 19.3989f, 6.0001f, 19.2176f)
        lineTo(6.0001f, 4.75f)
        curveTo(6.0001f, 4.1977f, 6.4479f, 3.75f, 7.0001f, 3.75f)
        curveTo(7.1814f, 3.75f, 7.3592f, 3.7993f, 7.5146f, 3.8925f)
        lineTo(19.571f, 11.1263f)
        curveTo(20.0446f, 11.4105f, 20.1981f, 12.0247f, 19.914f, 12.4983f)
        close()
        // The inner triangle is traced tip, then top (8, 6.5148), then bottom (8, 17.4518),
        // opposite to the outer one, so the windings cancel and its area stays clear. This leaves
        // a 2-unit outline on the left, from x=6 to x=8.
        moveTo(17.1131f, 11.9838f)
        lineTo(8.0001f, 6.5148f)
        lineTo(8.0001f, 17.4518f)
        lineTo(17.1131f, 11.9838f)
        close()
      }
    }.build()
    _play = result
    return result
  }

@Preview
@Composable
private fun PlayPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.Play, contentDescription = null)
  }
}

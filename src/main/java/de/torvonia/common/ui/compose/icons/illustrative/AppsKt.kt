/*
 * Defines the Apps illustrative icon as a 24 by 24 vector made of four filled shapes in one opaque
 * color: a small dot, a device frame open at its top-right corner, and two square rings stacked in
 * that corner. The extension getter builds the ImageVector on first access, stores it in a
 * file-level variable and returns that same instance afterwards. A private preview shows the icon
 * inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Lazily built and cached on first access.
private var appsIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.Apps: ImageVector
  get() {
    if (appsIcon != null) return appsIcon!!
    // The viewport matches the 24 dp default size, so at default size one path unit is one dp;
    // other sizes scale every coordinate proportionally.
    appsIcon = ImageVector.Builder(name = "Apps", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Each path is fill-only: stroke is null, so the width, cap, join and miter values have no
      // visible effect.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Four cubic curves with control points offset 0.5523 from their end points approximate a
        // circle of radius 1 centered at (11.5, 20).
        moveTo(x = 11.5f, y = 21.0f)
        curveTo(x1 = 12.0523f, y1 = 21.0f, x2 = 12.5f, y2 = 20.5523f, x3 = 12.5f, y3 = 20.0f)
        curveTo(x1 = 12.5f, y1 = 19.4477f, x2 = 12.0523f, y2 = 19.0f, x3 = 11.5f, y3 = 19.0f)
        curveTo(x1 = 10.9477f, y1 = 19.0f, x2 = 10.5f, y2 = 19.4477f, x3 = 10.5f, y3 = 20.0f)
        curveTo(x1 = 10.5f, y1 = 20.5523f, x2 = 10.9477f, y2 = 21.0f, x3 = 11.5f, y3 = 21.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // The frame is one unit thick: the inner edge runs from (17, 20.9971) down and around
        // through x 6, and the outer edge returns along x 5 and x 18, with corner radii of about
        // 1.5 inside and 2.5 outside.
        moveTo(x = 17.0f, y = 20.9971f)
        curveTo(x1 = 16.9999f, y1 = 21.3951f, x2 = 16.842f, y2 = 21.7769f, x3 = 16.5608f,
            y3 = 22.0587f)
        curveTo(x1 = 16.2796f, y1 = 22.3404f, x2 = 15.8981f, y2 = 22.4992f, x3 = 15.5f,
            y3 = 22.5f)
        horizontalLineTo(x = 7.5f)
        curveTo(x1 = 7.1019f, y1 = 22.4992f, x2 = 6.7204f, y2 = 22.3404f, x3 = 6.4392f,
            y3 = 22.0587f)
        curveTo(x1 = 6.158f, y1 = 21.7769f, x2 = 6.0001f, y2 = 21.3951f, x3 = 6.0f,
            y3 = 20.9971f)
        verticalLineTo(y = 4.5029f)
        curveTo(x1 = 6.0001f, y1 = 4.1049f, x2 = 6.158f, y2 = 3.7231f, x3 = 6.4392f,
            y3 = 3.4413f)
        curveTo(x1 = 6.7204f, y1 = 3.1596f, x2 = 7.1019f, y2 = 3.0008f, x3 = 7.5f, y3 = 3.0f)
        // The top edge stops at x 12 and the right edge later stops at y 15.5, leaving the frame
        // open at the top-right where the two squares sit.
        horizontalLineTo(x = 12.0f)
        verticalLineTo(y = 2.0f)
        horizontalLineTo(x = 7.5f)
        curveTo(x1 = 6.8368f, y1 = 2.0012f, x2 = 6.2012f, y2 = 2.2654f, x3 = 5.7325f,
            y3 = 2.7346f)
        curveTo(x1 = 5.2639f, y1 = 3.2038f, x2 = 5.0004f, y2 = 3.8398f, x3 = 5.0f,
            y3 = 4.5029f)
        verticalLineTo(y = 20.9971f)
        curveTo(x1 = 5.0004f, y1 = 21.6603f, x2 = 5.2639f, y2 = 22.2962f, x3 = 5.7325f,
            y3 = 22.7654f)
        curveTo(x1 = 6.2012f, y1 = 23.2346f, x2 = 6.8368f, y2 = 23.4988f, x3 = 7.5f,
            y3 = 23.5f)
        horizontalLineTo(x = 15.5f)
        curveTo(x1 = 16.1632f, y1 = 23.4988f, x2 = 16.7988f, y2 = 23.2346f, x3 = 17.2675f,
            y3 = 22.7654f)
        curveTo(x1 = 17.7362f, y1 = 22.2962f, x2 = 17.9996f, y2 = 21.6603f, x3 = 18.0f,
            y3 = 20.9971f)
        // The step from x 18 back to 17 closes the frame's thickness at the lower end of the
        // right-side opening.
        verticalLineTo(y = 15.5f)
        horizontalLineTo(x = 17.0f)
        verticalLineTo(y = 20.9971f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // The outer rounded square spans (13.5, 0.5) to (19.5, 6.5) with corner radius 1, drawn
        // left along the top, then down, right and back up.
        moveTo(x = 18.5f, y = 0.5f)
        horizontalLineTo(x = 14.5f)
        curveTo(x1 = 14.2349f, y1 = 0.5003f, x2 = 13.9807f, y2 = 0.6058f, x3 = 13.7933f,
            y3 = 0.7933f)
        curveTo(x1 = 13.6058f, y1 = 0.9807f, x2 = 13.5003f, y2 = 1.2349f, x3 = 13.5f, y3 = 1.5f)
        verticalLineTo(y = 5.5f)
        curveTo(x1 = 13.5003f, y1 = 5.7651f, x2 = 13.6058f, y2 = 6.0193f, x3 = 13.7933f,
            y3 = 6.2067f)
        curveTo(x1 = 13.9807f, y1 = 6.3942f, x2 = 14.2349f, y2 = 6.4997f, x3 = 14.5f, y3 = 6.5f)
        horizontalLineTo(x = 18.5f)
        curveTo(x1 = 18.7651f, y1 = 6.4997f, x2 = 19.0193f, y2 = 6.3942f, x3 = 19.2067f,
            y3 = 6.2067f)
        curveTo(x1 = 19.3942f, y1 = 6.0193f, x2 = 19.4997f, y2 = 5.7651f, x3 = 19.5f, y3 = 5.5f)
        verticalLineTo(y = 1.5f)
        curveTo(x1 = 19.4997f, y1 = 1.2349f, x2 = 19.3942f, y2 = 0.9807f, x3 = 19.2067f,
            y3 = 0.7933f)
        curveTo(x1 = 19.0193f, y1 = 0.6058f, x2 = 18.7651f, y2 = 0.5003f, x3 = 18.5f, y3 = 0.5f)
        close()
        // The inner square from (14.5, 1.5) to (18.5, 5.5) runs in the opposite direction, so
        // under NonZero filling its winding cancels the outer one and the interior stays empty,
        // leaving a ring one unit wide.
        moveTo(x = 14.5f, y = 5.5f)
        verticalLineTo(y = 1.5f)
        horizontalLineTo(x = 18.5f)
        lineTo(x = 18.501f, y = 5.5f)
        horizontalLineTo(x = 14.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // This is the same ring shifted down by 7.5 units, spanning y 8 to 14 on the outside.
        moveTo(x = 18.5f, y = 8.0f)
        horizontalLineTo(x = 14.5f)
        curveTo(x1 = 14.2349f, y1 = 8.0003f, x2 = 13.9807f, y2 = 8.1058f, x3 = 13.7933f,
            y3 = 8.2933f)
        curveTo(x1 = 13.6058f, y1 = 8.4807f, x2 = 13.5003f, y2 = 8.7349f, x3 = 13.5f, y3 = 9.0f)
        verticalLineTo(y = 13.0f)
        curveTo(x1 = 13.5003f, y1 = 13.2651f, x2 = 13.6058f, y2 = 13.5193f, x3 = 13.7933f,
            y3 = 13.7067f)
        curveTo(x1 = 13.9807f, y1 = 13.8942f, x2 = 14.2349f, y2 = 13.9997f, x3 = 14.5f,
            y3 = 14.0f)
        horizontalLineTo(x = 18.5f)
        curveTo(x1 = 18.7651f, y1 = 13.9997f, x2 = 19.0193f, y2 = 13.8942f, x3 = 19.2067f,
            y3 = 13.7067f)
        curveTo(x1 = 19.3942f, y1 = 13.5193f, x2 = 19.4997f, y2 = 13.2651f, x3 = 19.5f,
            y3 = 13.0f)
        verticalLineTo(y = 9.0f)
        curveTo(x1 = 19.4997f, y1 = 8.7349f, x2 = 19.3942f, y2 = 8.4807f, x3 = 19.2067f,
            y3 = 8.2933f)
        curveTo(x1 = 19.0193f, y1 = 8.1058f, x2 = 18.7651f, y2 = 8.0003f, x3 = 18.5f, y3 = 8.0f)
        close()
        moveTo(x = 14.5f, y = 13.0f)
        verticalLineTo(y = 9.0f)
        horizontalLineTo(x = 18.5f)
        lineTo(x = 18.501f, y = 13.0f)
        horizontalLineTo(x = 14.5f)
        close()
      }
    }.build()
    // The assignment above has just filled the cache, so this returns the freshly built vector.
    return appsIcon!!
  }

@Preview
@Composable
private fun AppsPreview() {
  Surface {
    Icon(AppIcons.IllustrativeStyle.Apps, contentDescription = null)
  }
}

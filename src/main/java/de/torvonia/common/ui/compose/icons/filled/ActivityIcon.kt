/*
 * Builds the Activity image on first read and caches it in a file-level variable, so later reads
 * return that same instance. It is one filled path of two subpaths: a rounded body with a tab on
 * top, and a small rectangle cut out of it. A preview draws it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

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
 * Stays null until the getter's first call builds the image.
 */
private var _activity: ImageVector? = null

val AppIcons.FilledStyle.Activity: ImageVector
  get() {
    if (_activity != null) {
      // The `!!` is required because a mutable top-level var cannot be smart-cast after the null
      // check.
      return _activity!!
    }
    // The 24 by 24 viewport matches the 24 dp default size, so one path unit is one dp at that
    // size.
    _activity = ImageVector.Builder("Activity", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
      path(
          fill = SolidColor(Color(0xFF293033)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        // The outline runs from the tab's right edge at x 17, across the tab top at y 2, and then
        // around the body from y 4 to 22.
        moveTo(
            x = 17.0f,
            y = 4.0f,
        )
        verticalLineTo(2.0f)
        horizontalLineTo(7.0f)
        verticalLineTo(4.0f)
        horizontalLineTo(6.0f)
        // Each body corner is a cubic curve of radius 3 with control points 1.654 in from the
        // corner: (6,4) to (3,7) goes via (4.346,4) and (3,5.346).
        curveTo(
            x1 = 4.346f,
            y1 = 4.0f,
            x2 = 3.0f,
            y2 = 5.346f,
            x3 = 3.0f,
            y3 = 7.0f,
        )
        verticalLineTo(19.0f)
        curveTo(
            x1 = 3.0f,
            y1 = 20.654f,
            x2 = 4.346f,
            y2 = 22.0f,
            x3 = 6.0f,
            y3 = 22.0f,
        )
        horizontalLineTo(18.0f)
        curveTo(
            x1 = 19.654f,
            y1 = 22.0f,
            x2 = 21.0f,
            y2 = 20.654f,
            x3 = 21.0f,
            y3 = 19.0f,
        )
        verticalLineTo(7.0f)
        curveTo(
            x1 = 21.0f,
            y1 = 5.346f,
            x2 = 19.654f,
            y2 = 4.0f,
            x3 = 18.0f,
            y3 = 4.0f,
        )
        horizontalLineTo(17.0f)
        close()
        // This rectangle, x 9 to 15 and y 4 to 6, is drawn in the opposite direction to the
        // outline, so under NonZero their windings cancel and it stays unfilled.
        moveTo(
            x = 9.0f,
            y = 6.0f,
        )
        verticalLineTo(4.0f)
        horizontalLineTo(15.0f)
        verticalLineTo(6.0f)
        horizontalLineTo(9.0f)
        close()
      }
    }
        .build()
    return _activity!!
  }

/**
 * Null contentDescription keeps the previewed icon silent for accessibility.
 */
@Preview
@Composable
private fun ActivityPreview() {
  Surface {
    Icon(
        imageVector = AppIcons.FilledStyle.Activity,
        contentDescription = null,
    )
  }
}

/*
 * Defines the outlined office icon as a lazily cached ImageVector extension on
 * AppIcons.OutlinedStyle, plus a preview. On first access the getter builds a 24 by 24 vector from
 * one path with non-zero fill, stores it in the private field and returns it; later reads skip the
 * build. The path's contour directions decide which regions are filled, so reversing any contour
 * changes the drawing.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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
 * OfficeIcon Icon
 */
public val AppIcons.OutlinedStyle.Office: ImageVector
  get() {
    // Later reads return the vector stored by the first build.
    if(officeIcon != null) {
      return officeIcon!!
    }
    officeIcon = Builder(name = "Office", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // The outer contour runs clockwise: a rounded block up to x 16, a slope to (22, 9.5), down
        // to the bottom at y 22, then back up the left side.
        moveTo(13.0f, 2.0f)
        curveTo(14.6569f, 2.0f, 16.0f, 3.3431f, 16.0f, 5.0f)
        verticalLineTo(6.125f)
        lineTo(22.0f, 9.5f)
        verticalLineTo(22.0f)
        horizontalLineTo(2.0f)
        verticalLineTo(5.0f)
        curveTo(2.0f, 3.3431f, 3.3431f, 2.0f, 5.0f, 2.0f)
        horizontalLineTo(13.0f)
        close()
        // Runs counter-clockwise, so under NonZero its winding cancels the outer contour's and the
        // block interior from x 4 to 14 stays empty.
        moveTo(13.0f, 4.0f)
        horizontalLineTo(5.0f)
        curveTo(4.4872f, 4.0f, 4.0645f, 4.386f, 4.0067f, 4.8834f)
        lineTo(4.0f, 5.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(14.0f)
        verticalLineTo(5.0f)
        curveTo(14.0f, 4.4872f, 13.614f, 4.0645f, 13.1166f, 4.0067f)
        lineTo(13.0f, 4.0f)
        close()
        // Also counter-clockwise, which clears the side opening from x 16 to 20 below the slope.
        moveTo(16.0f, 8.42f)
        verticalLineTo(20.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(10.67f)
        lineTo(16.0f, 8.42f)
        close()
        // Each 2 by 2 square runs clockwise inside the cleared block: outer +1, hole -1 and square
        // +1 give winding 1, so every square is filled.
        moveTo(8.0f, 15.0f)
        verticalLineTo(17.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(8.0f)
        close()
        moveTo(12.0f, 15.0f)
        verticalLineTo(17.0f)
        horizontalLineTo(10.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(12.0f)
        close()
        // The next rows repeat the same squares at y 11 and y 7.
        moveTo(8.0f, 11.0f)
        verticalLineTo(13.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(11.0f)
        horizontalLineTo(8.0f)
        close()
        moveTo(12.0f, 11.0f)
        verticalLineTo(13.0f)
        horizontalLineTo(10.0f)
        verticalLineTo(11.0f)
        horizontalLineTo(12.0f)
        close()
        moveTo(8.0f, 7.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(8.0f)
        close()
        moveTo(12.0f, 7.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(10.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(12.0f)
        close()
      }
    }.build()
    return officeIcon!!
  }

private var officeIcon: ImageVector? = null

@Preview
@Composable
private fun OfficePreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.Office, null)
  }
}

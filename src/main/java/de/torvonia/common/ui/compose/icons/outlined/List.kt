/*
 * Builds a list icon of three dots with a bar beside each, caches it in a private file-level
 * variable on first read and returns that instance on every later read. A preview function draws
 * it.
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
 * Null until the first read of List fills it.
 */
private var _list: ImageVector? = null

public val AppIcons.OutlinedStyle.List: ImageVector
  get() {
    val localList = _list
    if (localList != null) {
      return localList
    }
    val result = ImageVector.Builder(
      name = "List",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Even-odd fill, but the six subpaths never overlap, so each one is painted solid.
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Each dot is a circle made of four cubic curves. x runs from 2.0 to 4.3, so the centre is
        // 3.15 and the radius 1.15. This dot is centred at y=6.0001 and the next two repeat at +6
        // and +12.
        moveTo(3.15f, 7.1501f)
        curveTo(3.7851f, 7.1501f, 4.3f, 6.6352f, 4.3f, 6.0001f)
        curveTo(4.3f, 5.365f, 3.7851f, 4.8501f, 3.15f, 4.8501f)
        curveTo(2.5149f, 4.8501f, 2.0f, 5.365f, 2.0f, 6.0001f)
        curveTo(2.0f, 6.6352f, 2.5149f, 7.1501f, 3.15f, 7.1501f)
        close()
        moveTo(3.15f, 13.1501f)
        curveTo(3.7851f, 13.1501f, 4.3f, 12.6352f, 4.3f, 12.0001f)
        curveTo(4.3f, 11.365f, 3.7851f, 10.8501f, 3.15f, 10.8501f)
        curveTo(2.5149f, 10.8501f, 2.0f, 11.365f, 2.0f, 12.0001f)
        curveTo(2.0f, 12.6352f, 2.5149f, 13.1501f, 3.15f, 13.1501f)
        close()
        moveTo(3.15f, 19.1501f)
        curveTo(3.7851f, 19.1501f, 4.3f, 18.6352f, 4.3f, 18.0001f)
        curveTo(4.3f, 17.365f, 3.7851f, 16.8501f, 3.15f, 16.8501f)
        curveTo(2.5149f, 16.8501f, 2.0f, 17.365f, 2.0f, 18.0001f)
        curveTo(2.0f, 18.6352f, 2.5149f, 19.1501f, 3.15f, 19.1501f)
        close()
        // Each bar is a 16 by 2 rectangle from x=6 to x=22, leaving a 1.7 gap after the dots'
        // right edge at 4.3. The bar rows sit at y 5–7, 11–13 and 17–19, centred on the dots.
        moveTo(6.0f, 5.0001f)
        horizontalLineTo(22.0f)
        verticalLineTo(7.0001f)
        horizontalLineTo(6.0f)
        verticalLineTo(5.0001f)
        close()
        moveTo(6.0f, 11.0001f)
        horizontalLineTo(22.0f)
        verticalLineTo(13.0001f)
        horizontalLineTo(6.0f)
        verticalLineTo(11.0001f)
        close()
        moveTo(6.0f, 17.0001f)
        horizontalLineTo(22.0f)
        verticalLineTo(19.0001f)
        horizontalLineTo(6.0f)
        verticalLineTo(17.0001f)
        close()
      }
    }.build()
    _list = result
    return result
  }

/**
 * Preview-only rendering of the icon on a Surface, with no accessibility label.
 */
@Preview
@Composable
private fun ListPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.List, contentDescription = null)
  }
}

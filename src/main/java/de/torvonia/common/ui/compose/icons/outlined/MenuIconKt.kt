/*
 * Provides an outlined icon of three horizontal bars as a cached ImageVector on
 * AppIcons.OutlinedStyle, along with a preview composable. The getter builds the vector once into
 * the file-private cachedIcon and returns that instance on every later read.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

/**
 * Cache for the built vector in this file only, null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun MenuPreview(): Unit = Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Menu, contentDescription = null)
}

/**
 * @suppress
 */
@Suppress("ObjectPropertyName")
public val AppIcons.OutlinedStyle.Menu: ImageVector
  get() {
    if (cachedIcon != null) return cachedIcon!!
    // The fill rule is EvenOdd, but the three rectangles below never overlap (y 4–6, 11–13,
    // 18–20), so NonZero would fill them the same way.
    cachedIcon = ImageVector.Builder(name = "Menu", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).path(fill =
        SolidColor(Color(4280889395)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
          // Each subpath is one closed bar, 2 units high, traced from its right end. The top and
          // bottom bars span x 2 to 22.
          moveTo(22.0f, 18.0f)
          verticalLineTo(20.0f)
          horizontalLineTo(2.0f)
          verticalLineTo(18.0f)
          horizontalLineTo(22.0f)
          close()
          // The middle bar starts at x 7, so it is 15 units wide instead of 20 and is shorter on
          // the left.
          moveTo(22.0f, 11.0f)
          verticalLineTo(13.0f)
          horizontalLineTo(7.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(22.0f)
          close()
          moveTo(22.0f, 4.0f)
          verticalLineTo(6.0f)
          horizontalLineTo(2.0f)
          verticalLineTo(4.0f)
          horizontalLineTo(22.0f)
          close()
        }
        .build()
    return cachedIcon!!
  }

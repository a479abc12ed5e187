/*
 * Defines the outlined sort icon as a lazily built, cached ImageVector. The getter returns the
 * stored instance if one exists and otherwise builds a single path, stores it and returns it.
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
private fun SortPreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Sort, contentDescription = null)
  }
}

val AppIcons.OutlinedStyle.Sort: ImageVector
  get() {
    val existing = cachedVector
    if (existing != null) {
      return existing
    }
    return ImageVector.Builder(
        name = "Sort",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      )
      .apply {
        // The four subpaths never overlap: the arrow stays left of x = 9 above y = 15, and the
        // bars stay right of x = 12 and above y = 12. Because nothing overlaps, the chosen fill
        // rule makes no visible difference.
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero,
        ) {
          // The shaft spans x 6.99 to 8.99 from y = 2 down to about 18.9. The arrowhead then
          // flares out to (14, 16.5) and (2, 16.5) and ends in a rounded tip near (8, 22).
          moveTo(8.9883f, 2.0f)
          lineTo(8.988f, 18.949f)
          lineTo(12.5537f, 15.1263f)
          lineTo(14.0f, 16.5f)
          lineTo(9.4517f, 21.3785f)
          curveTo(9.0844f, 21.7656f, 8.5883f, 21.985f, 8.0563f, 21.999f)
          lineTo(8.0034f, 22.0f)
          curveTo(7.4893f, 22.0f, 7.0032f, 21.8065f, 6.6289f, 21.4503f)
          lineTo(2.0f, 16.5f)
          lineTo(3.4423f, 15.1203f)
          lineTo(6.992f, 18.921f)
          lineTo(6.9921f, 2.0f)
          horizontalLineTo(8.9883f)
          close()
          // The bars end at x = 18, 20 and 22, giving lengths of 6, 8 and 10 from x = 12. Each bar
          // is 2 units tall, and they grow longer toward the top.
          moveTo(18.0f, 10.0f)
          verticalLineTo(12.0f)
          horizontalLineTo(12.0f)
          verticalLineTo(10.0f)
          horizontalLineTo(18.0f)
          close()
          moveTo(20.0f, 6.0f)
          verticalLineTo(8.0f)
          horizontalLineTo(12.0f)
          verticalLineTo(6.0f)
          horizontalLineTo(20.0f)
          close()
          moveTo(22.0f, 2.0f)
          verticalLineTo(4.0f)
          horizontalLineTo(12.0f)
          verticalLineTo(2.0f)
          horizontalLineTo(22.0f)
          close()
        }
      }
      .build()
      .also { cachedVector = it }
  }

/*
 * Defines the outlined ArrowSmallDown icon as a 24 dp vector with one filled path, built on the
 * first getter read and then cached in a private file variable; the private preview draws it in a
 * Surface through that getter.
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

public val AppIcons.OutlinedStyle.ArrowSmallDown: ImageVector
  get() {
    if (_arrowSmallDown != null) {
      return _arrowSmallDown!!
    }
    // Viewport and default size are both 24, so one path unit is one dp at default size; the tip
    // at 12, 15.5 lands 15.5 dp down.
    _arrowSmallDown = ImageVector.Builder(
        name = "ArrowSmallDown",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero,
        ) {
          // One closed contour traces a downward chevron: the arms meet at an inner notch near 12,
          // 13.5, and three curves round the outer tip near 12, 15.5 before closing at the start.
          moveTo(13.3779f, 14.9503f)
          lineTo(17.9463f, 10.3797f)
          lineTo(16.504f, 9.0f)
          lineTo(12.0025f, 13.5048f)
          lineTo(7.504f, 9.0f)
          lineTo(6.0577f, 10.3737f)
          lineTo(10.5552f, 14.8785f)
          curveTo(10.9225f, 15.2656f, 11.4186f, 15.485f, 11.9506f, 15.499f)
          curveTo(11.9685f, 15.5f, 11.9855f, 15.5f, 12.0035f, 15.5f)
          curveTo(12.5175f, 15.5f, 13.0036f, 15.3065f, 13.3779f, 14.9503f)
          close()
        }
      }
      .build()
    return _arrowSmallDown!!
  }

// Built once on first access, then reused.
private var _arrowSmallDown: ImageVector? = null

@Preview
@Composable
private fun ArrowSmallDownPreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.ArrowSmallDown, contentDescription = null)
  }
}

/*
 * Builds the outlined alarm icon as a 24 by 24 vector on first read of the extension property and
 * hands back that same ImageVector on every later read. The getter checks this file's private
 * cache and, when it is empty, assembles one filled path with the Compose builder and stores the
 * result before returning it. The preview composable exists for IDE rendering and reads the
 * property the way any caller would.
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
private fun AlarmPreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Alarm, contentDescription = null)
  }
}

val AppIcons.OutlinedStyle.Alarm: ImageVector
  get() {
    // Copying the mutable top-level var into a local lets the compiler smart-cast it to non-null
    // for the early return.
    val existing = cachedVector
    if (existing != null) {
      return existing
    }
    // A 24-unit viewport over 24 dp maps one path unit to one dp at the default size.
    return ImageVector.Builder(
        name = "Alarm",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      )
      .apply {
        // Three subpaths under NonZero winding: the last, outer contour runs clockwise on screen,
        // while the first (a radius-2 half disc under y = 18) and the second (the inner body) run
        // the other way, so both cut holes. For example, (12.17, 19) lies inside the outer contour
        // and the small half disc, giving a winding sum of +1 - 1 = 0, so it stays unfilled.
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero,
        ) {
          moveTo(10.1671f, 18.0f)
          curveTo(10.1671f, 19.103f, 11.0641f, 20.0f, 12.1671f, 20.0f)
          curveTo(13.2701f, 20.0f, 14.1671f, 19.103f, 14.1671f, 18.0f)
          horizontalLineTo(10.1671f)
          close()
          moveTo(11.4805f, 4.0354f)
          lineTo(11.15f, 4.08f)
          curveTo(9.72f, 4.312f, 8.561f, 5.422f, 8.267f, 6.841f)
          lineTo(6.904f, 13.404f)
          lineTo(5.088f, 16.0f)
          horizontalLineTo(19.246f)
          lineTo(17.429f, 13.404f)
          lineTo(16.067f, 6.841f)
          curveTo(15.773f, 5.422f, 14.614f, 4.312f, 13.184f, 4.08f)
          curveTo(12.6423f, 3.9908f, 12.0409f, 3.976f, 11.4805f, 4.0354f)
          close()
          moveTo(12.1671f, 22.0f)
          curveTo(9.9611f, 22.0f, 8.1671f, 20.206f, 8.1671f, 18.0f)
          horizontalLineTo(4.904f)
          curveTo(3.855f, 18.0f, 3.0f, 17.146f, 3.0f, 16.096f)
          curveTo(3.0f, 15.701f, 3.119f, 15.323f, 3.345f, 15.002f)
          lineTo(5.029f, 12.596f)
          lineTo(6.309f, 6.435f)
          curveTo(6.77f, 4.21f, 8.586f, 2.471f, 10.828f, 2.105f)
          curveTo(11.689f, 1.965f, 12.645f, 1.965f, 13.505f, 2.105f)
          curveTo(15.747f, 2.471f, 17.564f, 4.21f, 18.026f, 6.435f)
          lineTo(19.304f, 12.596f)
          lineTo(20.99f, 15.004f)
          curveTo(21.592f, 15.863f, 21.382f, 17.053f, 20.522f, 17.656f)
          curveTo(20.201f, 17.881f, 19.823f, 18.0f, 19.429f, 18.0f)
          horizontalLineTo(16.1671f)
          curveTo(16.1671f, 20.206f, 14.3731f, 22.0f, 12.1671f, 22.0f)
          close()
        }
      }
      .build()
      .also { cachedVector = it }
  }

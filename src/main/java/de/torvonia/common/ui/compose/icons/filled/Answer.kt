/*
 * Builds a 24 by 24 filled vector icon as an extension property on AppIcons.FilledStyle and caches
 * it in a private file-level variable, so the path is parsed into an ImageVector only on first
 * access. A preview composable draws the cached icon through Material Icon inside a Surface.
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
 * Holds the built icon once the getter has run; null until then, and reused by every later read.
 */
private var _answer: ImageVector? = null

public val AppIcons.FilledStyle.Answer: ImageVector
  get() {
    if (_answer != null) {
      return _answer!!
    }
    // First access: the 24 unit viewport maps to 24 dp, so one path unit draws as one dp at
    // default size.
    _answer = ImageVector.Builder(
      name = "Answer",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF293033)),
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(11.7416f, 20.3258f)
        curveTo(12.4167f, 20.3258f, 12.9252f, 19.826f, 12.9252f, 19.1421f)
        lineTo(12.9252f, 16.0032f)
        horizontalLineTo(13.1444f)
        curveTo(16.3447f, 16.0032f, 18.3f, 16.9414f, 19.6765f, 19.5016f)
        curveTo(20.0272f, 20.1417f, 20.4481f, 20.2907f, 20.9128f, 20.2907f)
        curveTo(21.5265f, 20.2907f, 22f, 19.712f, 22f, 18.5985f)
        curveTo(22f, 12.233f, 19.1855f, 8.3489f, 13.1444f, 8.3489f)
        horizontalLineTo(12.9252f)
        lineTo(12.9252f, 5.2275f)
        curveTo(12.9252f, 4.5436f, 12.4167f, 4f, 11.724f, 4f)
        curveTo(11.2593f, 4f, 10.9262f, 4.1929f, 10.4176f, 4.6664f)
        lineTo(3.4735f, 11.1371f)
        curveTo(3.1315f, 11.4615f, 3f, 11.8297f, 3f, 12.1629f)
        curveTo(3f, 12.4873f, 3.1315f, 12.8643f, 3.4735f, 13.1887f)
        lineTo(10.4176f, 19.7033f)
        curveTo(10.8823f, 20.1417f, 11.2593f, 20.3258f, 11.7416f, 20.3258f)
        close()
      }
    }.build()
    return _answer!!
  }
@Preview
@Composable
private fun AnswerPreview() {
  Surface {
    // Icon tints with the ambient content color by default, so the preview shows that color rather
    // than the path fill; a null contentDescription marks it decorative.
    Icon(imageVector = AppIcons.FilledStyle.Answer, contentDescription = null)
  }
}

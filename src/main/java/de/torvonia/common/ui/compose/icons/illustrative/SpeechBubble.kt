/*
 * Defines a 24 by 24 vector icon as an extension property on AppIcons.IllustrativeStyle, plus a
 * preview that shows it. The getter builds the ImageVector on the first read, stores it in a
 * private file-level field, and returns that same instance on every later read. The drawing is one
 * filled path with two contours wound in opposite directions, which leaves only an outline.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Icon tints with the current content color by default, so the preview shows the Surface's content
 * color rather than the path's own fill color.
 */
@Preview
@Composable
private fun SpeechBubblePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SpeechBubble,
            contentDescription = null,
        )
    }
}

public val AppIcons.IllustrativeStyle.SpeechBubble: ImageVector
  get() {
    // A non-null field means an earlier read already built the vector, so the getter returns it
    // instead of rebuilding it.
    if (_speechBubble != null) {
      return _speechBubble!!
    }
    _speechBubble = Builder(name = "SpeechBubble", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // group with default arguments applies no rotation, scale or translation, so the path draws
      // as if it were ungrouped.
      group {
        path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
            1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
            strokeLineMiter = 4.0f, pathFillType = NonZero) {
          // The outer contour starts at the top centre and curves round the left side. It then
          // runs straight to a square corner near (0.5, 23.5) and curves back up the right side.
          moveTo(11.9447f, 0.5f)
          horizontalLineTo(11.883f)
          curveTo(10.3821f, 0.497f, 8.8956f, 0.7914f, 7.5092f, 1.3663f)
          curveTo(6.1228f, 1.9411f, 4.864f, 2.785f, 3.8056f, 3.8491f)
          curveTo(2.7473f, 4.9132f, 1.9102f, 6.1765f, 1.3429f, 7.5659f)
          curveTo(0.7756f, 8.9554f, 0.4892f, 10.4436f, 0.5003f, 11.9444f)
          lineTo(0.5609f, 23.4395f)
          lineTo(12.0556f, 23.5f)
          horizontalLineTo(12.1173f)
          curveTo(13.6182f, 23.503f, 15.1047f, 23.2085f, 16.4911f, 22.6337f)
          curveTo(17.8774f, 22.0588f, 19.1361f, 21.215f, 20.1945f, 20.1509f)
          curveTo(21.2529f, 19.0868f, 22.0899f, 17.8235f, 22.6573f, 16.434f)
          curveTo(23.2246f, 15.0446f, 23.511f, 13.5565f, 23.5f, 12.0557f)
          curveTo(23.4738f, 8.9991f, 22.248f, 6.0751f, 20.0867f, 3.9136f)
          curveTo(17.9253f, 1.7522f, 15.0013f, 0.5263f, 11.9447f, 0.5f)
          close()
          // The inner contour is inset by 1 unit, with edges at 1.5 and 22.5 instead of 0.5 and
          // 23.5. It is traced in the opposite direction, so under NonZero its winding cancels the
          // outer one and the interior stays empty, leaving a band 1 unit wide.
          moveTo(19.466f, 19.4654f)
          curveTo(18.4946f, 20.4369f, 17.3396f, 21.2055f, 16.0683f, 21.7265f)
          curveTo(14.797f, 22.2475f, 13.4348f, 22.5104f, 12.0609f, 22.5f)
          lineTo(1.5555f, 22.4444f)
          lineTo(1.5003f, 11.9395f)
          curveTo(1.4899f, 10.5704f, 1.7509f, 9.2129f, 2.2682f, 7.9453f)
          curveTo(2.7856f, 6.6777f, 3.5491f, 5.5252f, 4.5145f, 4.5545f)
          curveTo(5.48f, 3.5838f, 6.6283f, 2.814f, 7.893f, 2.2897f)
          curveTo(9.1577f, 1.7654f, 10.5139f, 1.497f, 11.883f, 1.5f)
          horizontalLineTo(11.9394f)
          curveTo(14.7328f, 1.5239f, 17.4051f, 2.6442f, 19.3804f, 4.6195f)
          curveTo(21.3557f, 6.5949f, 22.476f, 9.2671f, 22.5f, 12.0606f)
          curveTo(22.513f, 13.4347f, 22.2513f, 14.7976f, 21.7303f, 16.0691f)
          curveTo(21.2093f, 17.3407f, 20.4394f, 18.4954f, 19.466f, 19.4654f)
          close()
        }
      }
    }
    .build()
    return _speechBubble!!
  }

/**
 * Null until the first read of SpeechBubble; only that getter assigns it.
 */
private var _speechBubble: ImageVector? = null

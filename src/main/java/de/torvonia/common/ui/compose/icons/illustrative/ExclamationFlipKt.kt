/*
 * Builds a 24 by 24 vector icon of an exclamation mark inside a rounded outline with one sharp
 * corner at the lower right, exposed as an extension on AppIcons.IllustrativeStyle. The result is
 * cached in a file-private field after the first read. Three filled paths make the dot, the bar
 * and the frame, and a preview renders the icon through the same property.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

@Suppress("UnusedReceiverParameter")
public val IllustrativeStyle.ExclamationFlip: ImageVector
  get() {
    // Once the field holds a vector it is returned directly; the builder below runs only while the
    // field is still null.
    if (cachedExclamationFlip != null) {
      return cachedExclamationFlip!!
    }
    cachedExclamationFlip = Builder(name = "ExclamationFlip", defaultWidth = 24.0.dp, defaultHeight
        = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // Dot of the exclamation mark: a circle of radius 0.875 centred at (12.5008, 16.625),
        // drawn as four quarter curves starting from its bottom point.
        moveTo(12.5008f, 17.5f)
        curveTo(12.0175f, 17.5f, 11.6258f, 17.1082f, 11.6258f, 16.625f)
        curveTo(11.6258f, 16.1418f, 12.0175f, 15.75f, 12.5008f, 15.75f)
        curveTo(12.984f, 15.75f, 13.3758f, 16.1418f, 13.3758f, 16.625f)
        curveTo(13.3758f, 17.1082f, 12.984f, 17.5f, 12.5008f, 17.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // Bar: a 1 by 7.5 rectangle centred on x 12.5003 so it lines up with the dot, ending 1.25
        // units above the dot's top edge at y 15.75.
        moveTo(12.0003f, 7.0f)
        horizontalLineTo(13.0003f)
        verticalLineTo(14.5f)
        horizontalLineTo(12.0003f)
        verticalLineTo(7.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // Outer frame edge: from the top it curves round the right side to (23.5, 11.9444), runs
        // straight into the sharp corner near (23.44, 23.44) and along the bottom, then curves
        // back over the left side.
        moveTo(12.0556f, 0.5f)
        horizontalLineTo(12.1173f)
        curveTo(13.6182f, 0.497f, 15.1047f, 0.7914f, 16.4911f, 1.3663f)
        curveTo(17.8775f, 1.9411f, 19.1363f, 2.785f, 20.1946f, 3.8491f)
        curveTo(21.253f, 4.9132f, 22.0901f, 6.1765f, 22.6574f, 7.5659f)
        curveTo(23.2247f, 8.9554f, 23.5111f, 10.4436f, 23.5f, 11.9444f)
        lineTo(23.4394f, 23.4395f)
        lineTo(11.9447f, 23.5f)
        horizontalLineTo(11.8829f)
        curveTo(10.3821f, 23.503f, 8.8956f, 23.2085f, 7.5092f, 22.6337f)
        curveTo(6.1229f, 22.0588f, 4.8641f, 21.215f, 3.8058f, 20.1509f)
        curveTo(2.7474f, 19.0868f, 1.9104f, 17.8235f, 1.343f, 16.434f)
        curveTo(0.7757f, 15.0446f, 0.4892f, 13.5565f, 0.5003f, 12.0557f)
        curveTo(0.5264f, 8.9991f, 1.7522f, 6.0751f, 3.9136f, 3.9136f)
        curveTo(6.075f, 1.7522f, 8.999f, 0.5263f, 12.0556f, 0.5f)
        close()
        // Inner edge, 1 unit inside the outer one (top 0.5 becomes 1.5, right 23.5 becomes 22.5)
        // and traced the opposite way round. With NonZero filling this cancels the interior,
        // leaving a 1-unit ring around the dot and bar.
        moveTo(4.5343f, 19.4654f)
        curveTo(5.5057f, 20.4369f, 6.6607f, 21.2055f, 7.932f, 21.7265f)
        curveTo(9.2033f, 22.2475f, 10.5655f, 22.5104f, 11.9393f, 22.5f)
        lineTo(22.4448f, 22.4444f)
        lineTo(22.5f, 11.9395f)
        curveTo(22.5104f, 10.5704f, 22.2494f, 9.2129f, 21.7321f, 7.9453f)
        curveTo(21.2147f, 6.6777f, 20.4512f, 5.5252f, 19.4858f, 4.5545f)
        curveTo(18.5203f, 3.5838f, 17.372f, 2.814f, 16.1073f, 2.2897f)
        curveTo(14.8425f, 1.7654f, 13.4864f, 1.497f, 12.1173f, 1.5f)
        horizontalLineTo(12.0609f)
        curveTo(9.2675f, 1.5239f, 6.5952f, 2.6442f, 4.6199f, 4.6195f)
        curveTo(2.6445f, 6.5949f, 1.5242f, 9.2671f, 1.5003f, 12.0606f)
        curveTo(1.4873f, 13.4347f, 1.749f, 14.7976f, 2.27f, 16.0691f)
        curveTo(2.791f, 17.3407f, 3.5608f, 18.4954f, 4.5343f, 19.4654f)
        close()
      }
    }.build()
    return cachedExclamationFlip!!
  }

/**
 * Cache for the getter; null until the first read, and never reset in this file.
 */
private var cachedExclamationFlip: ImageVector? = null

@Preview
@Composable
private fun ExclamationFlipPreview() {
  // As with the other icons, Icon tints the shape with the current content colour, and the null
  // description marks it as decorative.
  Surface {
    Icon(imageVector = AppIcons.IllustrativeStyle.ExclamationFlip, contentDescription = null)
  }
}

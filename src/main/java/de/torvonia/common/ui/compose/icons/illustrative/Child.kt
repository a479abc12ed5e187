/*
 * Builds a 24 by 24 dp vector image from four filled paths, all in the same dark grey, and exposes
 * it as an extension property on AppIcons.IllustrativeStyle. The getter creates the ImageVector on
 * its first read and stores it in the file-private icon field. Later reads return that same
 * instance. A private preview composable shows the image inside a Surface for the IDE preview.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var icon: ImageVector? = null

/**
 * The viewport is 24 units wide and the default size is 24 dp, so one path unit equals one dp at
 * default size.
 */
public val AppIcons.IllustrativeStyle.Child: ImageVector
  get() {
    // Copying the field into a local lets the null check smart-cast, which a mutable top-level var
    // does not allow.
    val currentIcon = icon
    if (currentIcon != null) return currentIcon
    icon = Builder(name = "Child", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Every path is fill-only because stroke is null, so the stroke width, cap, join and miter
      // values have no visible effect and the NonZero rule alone decides what is filled.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Draws a curved band about one unit thick, with its outer arc through (11.97, 20.11) and
        // its inner arc through (11.97, 19.11); the lineTo calls on 34 and 39 close its two short
        // ends.
        moveTo(11.9722f, 20.1084f)
        curveTo(12.876f, 20.1115f, 13.768f, 19.9023f, 14.5762f, 19.4976f)
        curveTo(15.3844f, 19.093f, 16.0864f, 18.5043f, 16.6255f, 17.7788f)
        lineTo(15.8188f, 17.188f)
        curveTo(15.3704f, 17.7844f, 14.7895f, 18.2683f, 14.1219f, 18.6016f)
        curveTo(13.4543f, 18.9349f, 12.7183f, 19.1084f, 11.9722f, 19.1084f)
        curveTo(11.226f, 19.1084f, 10.4901f, 18.9349f, 9.8225f, 18.6016f)
        curveTo(9.1549f, 18.2683f, 8.5739f, 17.7844f, 8.1255f, 17.188f)
        lineTo(7.3189f, 17.7788f)
        curveTo(7.858f, 18.5043f, 8.5599f, 19.093f, 9.3681f, 19.4976f)
        curveTo(10.1764f, 19.9023f, 11.0683f, 20.1115f, 11.9722f, 20.1084f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Draws a circle of radius 1 centred at (8.375, 11.5) from four cubic quarter arcs. The
        // control offset is 0.5523 for radius 1, the usual cubic approximation of a quarter
        // circle.
        moveTo(8.375f, 12.5f)
        curveTo(8.9273f, 12.5f, 9.375f, 12.0523f, 9.375f, 11.5f)
        curveTo(9.375f, 10.9477f, 8.9273f, 10.5f, 8.375f, 10.5f)
        curveTo(7.8227f, 10.5f, 7.375f, 10.9477f, 7.375f, 11.5f)
        curveTo(7.375f, 12.0523f, 7.8227f, 12.5f, 8.375f, 12.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Draws the same radius-1 circle shifted to centre x 15.625, mirroring the one at 8.375
        // around x 12.
        moveTo(15.625f, 12.5f)
        curveTo(16.1773f, 12.5f, 16.625f, 12.0523f, 16.625f, 11.5f)
        curveTo(16.625f, 10.9477f, 16.1773f, 10.5f, 15.625f, 10.5f)
        curveTo(15.0727f, 10.5f, 14.625f, 10.9477f, 14.625f, 11.5f)
        curveTo(14.625f, 12.0523f, 15.0727f, 12.5f, 15.625f, 12.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
          0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Traces a ring about one unit thick around roughly (12, 13.5) with a small hook rising
        // from its top to (8.15, 0.39). The line on 90 crosses the band at the upper left, from
        // (7.0, 6.26) to (6.44, 5.43), where the ring is left open.
        moveTo(11.9999f, 3.7476f)
        // Moves only 0.0005 units, so this step has no visible effect.
        verticalLineTo(3.7471f)
        curveTo(11.7407f, 3.7471f, 11.5014f, 3.749f, 11.2792f, 3.7515f)
        curveTo(9.8183f, 3.7637f, 9.3354f, 3.7466f, 8.8632f, 3.2754f)
        curveTo(8.5706f, 2.983f, 8.4051f, 2.587f, 8.4028f, 2.1733f)
        curveTo(8.403f, 1.9737f, 8.443f, 1.7761f, 8.5204f, 1.5921f)
        curveTo(8.5977f, 1.4081f, 8.711f, 1.2414f, 8.8534f, 1.1016f)
        lineTo(8.1464f, 0.3936f)
        curveTo(7.9108f, 0.6263f, 7.7237f, 0.9035f, 7.596f, 1.2091f)
        curveTo(7.4683f, 1.5147f, 7.4027f, 1.8426f, 7.4028f, 2.1738f)
        curveTo(7.4059f, 2.8529f, 7.677f, 3.5032f, 8.1572f, 3.9834f)
        curveTo(8.8505f, 4.6753f, 9.6127f, 4.7544f, 10.7734f, 4.7544f)
        curveTo(10.9369f, 4.7544f, 11.1083f, 4.7529f, 11.2885f, 4.7515f)
        curveTo(11.5077f, 4.749f, 11.7441f, 4.7471f, 11.9999f, 4.7471f)
        verticalLineTo(4.7476f)
        // The inner edge runs clockwise from the top of the ring down to the gap at the upper
        // left.
        curveTo(14.1577f, 4.748f, 16.2435f, 5.5237f, 17.8771f, 6.9333f)
        curveTo(19.5107f, 8.343f, 20.5834f, 10.2928f, 20.8996f, 12.4272f)
        curveTo(21.2159f, 14.5617f, 20.7546f, 16.7387f, 19.5999f, 18.5615f)
        curveTo(18.4452f, 20.3842f, 16.6739f, 21.7314f, 14.609f, 22.3574f)
        curveTo(12.544f, 22.9834f, 10.3229f, 22.8466f, 8.3504f, 21.9718f)
        curveTo(6.3779f, 21.0971f, 4.7854f, 19.5426f, 3.8632f, 17.5919f)
        curveTo(2.941f, 15.6411f, 2.7505f, 13.424f, 3.3263f, 11.3445f)
        curveTo(3.9022f, 9.265f, 5.2061f, 7.4617f, 7.0004f, 6.2632f)
        lineTo(6.4438f, 5.4321f)
        // The outer edge runs from that gap all the way around and back up to the start point at
        // (12, 3.75).
        curveTo(4.4495f, 6.7642f, 3.0003f, 8.7685f, 2.3603f, 11.0797f)
        curveTo(1.7203f, 13.391f, 1.9321f, 15.8553f, 2.9571f, 18.0234f)
        curveTo(3.9822f, 20.1915f, 5.7522f, 21.9191f, 7.9445f, 22.8913f)
        curveTo(10.1368f, 23.8635f, 12.6055f, 24.0155f, 14.9006f, 23.3197f)
        curveTo(17.1956f, 22.6239f, 19.1642f, 21.1265f, 20.4476f, 19.1005f)
        curveTo(21.7309f, 17.0745f, 22.2435f, 14.6549f, 21.8919f, 12.2826f)
        curveTo(21.5403f, 9.9102f, 20.348f, 7.7433f, 18.5322f, 6.1766f)
        curveTo(16.7164f, 4.6099f, 14.3982f, 3.7478f, 11.9999f, 3.7476f)
        close()
      }
    }.build()
    // The non-null assertion cannot throw here, because icon was assigned on the line above within
    // this same call.
    return icon!!
  }

@Suppress("UnusedReceiverParameter")
@Composable
@Preview
private fun ChildPreview() {
  // Icon's default tint comes from the content colour, which Surface provides, so the preview
  // draws the paths in that colour instead of their own fill.
  Surface {
    // With a null content description, accessibility services treat the image as decorative and
    // skip it.
    Icon(imageVector = AppIcons.IllustrativeStyle.Child, contentDescription = null)
  }
}

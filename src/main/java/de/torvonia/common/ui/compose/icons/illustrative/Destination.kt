/*
 * Defines a 24 by 24 vector icon as an extension property on AppIcons.IllustrativeStyle, plus a
 * tooling preview that shows it. The getter builds the ImageVector only on its first read and
 * stores it in the file-private cachedIcon field. Every later read returns that same instance. The
 * drawing is a single filled path made of four closed subpaths, and the preview reads the property
 * like any other caller.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built icon for the getter below. It stays null until the first read of Destination,
 * then keeps the same ImageVector for every later read.
 */
private var cachedIcon: ImageVector? = null

/**
 * Runs on each access. The first call pays for building the path, and later calls only do the null
 * check.
 */
val AppIcons.IllustrativeStyle.Destination: ImageVector get() {
  // Check if the icon is already cached and return it to avoid regeneration
  if (cachedIcon != null) {
    // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level property after a
    // null check. The check just above is what makes it non-null here.
    return cachedIcon!!
  }

  // Create the ImageVector using the Builder
  return ImageVector.Builder(
    name = "Destination",
    defaultWidth = 24.dp, // Set default width and height
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
  ).apply {
    // A group with no transforms or clipping, so path coordinates map straight onto the 24 by 24
    // viewport set above.
    group {
      // The fill colour's alpha byte is FF, so the shape is opaque. With stroke set to null, the
      // stroke width, cap, join and miter values draw nothing. NonZero means overlapping subpaths
      // leave holes only where their winding directions cancel.
      path(
        fill = SolidColor(Color(0xFF293033)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Path commands for the vector drawing
        moveTo(23.5002f, 3.7476f)
        // All commands use absolute viewport coordinates. verticalLineTo keeps x, so this moves
        // from (23.5002, 3.7476) to (23.5002, 2.7476).
        verticalLineTo(2.7476f)
        horizontalLineTo(21.2502f)
        verticalLineTo(0.4976f)
        horizontalLineTo(20.2502f)
        verticalLineTo(3.0405f)
        lineTo(19.3273f, 3.9633f)
        // Each curveTo is a cubic Bézier: the first two points are control points and the last is
        // the new current point, here (11.5611, 1.1037).
        curveTo(17.2115f, 2.0322f, 14.424f, 1.0058f, 11.5611f, 1.1037f)
        curveTo(8.6981f, 1.2016f, 5.9872f, 2.4161f, 4.0084f, 4.4873f)
        curveTo(2.0295f, 6.5585f, 0.9398f, 9.3219f, 0.9724f, 12.1863f)
        curveTo(1.005f, 15.0507f, 2.1574f, 17.7886f, 4.1829f, 19.8142f)
        curveTo(6.2084f, 21.8398f, 8.9463f, 22.9923f, 11.8107f, 23.025f)
        curveTo(14.6751f, 23.0577f, 17.4385f, 21.9681f, 19.5098f, 19.9893f)
        curveTo(21.5811f, 18.0105f, 22.7956f, 15.2996f, 22.8937f, 12.4367f)
        curveTo(22.9917f, 9.5738f, 21.9654f, 6.7862f, 20.0343f, 4.6704f)
        lineTo(20.9572f, 3.7476f)
        lineTo(23.5002f, 3.7476f)
        // close draws back to this subpath's moveTo point (23.5002, 3.7476) and ends the subpath.
        close()
        // Starts the second subpath. Under NonZero, its winding direction against the first one
        // decides whether this region is filled or left empty.
        moveTo(21.9001f, 12.0479f)
        curveTo(21.909f, 14.3391f, 21.1299f, 16.5637f, 19.6936f, 18.3488f)
        curveTo(18.2572f, 20.1339f, 16.2508f, 21.371f, 14.0108f, 21.8526f)
        curveTo(11.7707f, 22.3343f, 9.4332f, 22.0312f, 7.3901f, 20.9942f)
        curveTo(5.3469f, 19.9572f, 3.7224f, 18.2494f, 2.7888f, 16.157f)
        curveTo(1.8552f, 14.0646f, 1.6693f, 11.7148f, 2.2622f, 9.5016f)
        curveTo(2.8551f, 7.2884f, 4.1909f, 5.3464f, 6.0456f, 4.001f)
        curveTo(7.9002f, 2.6556f, 10.161f, 1.9887f, 12.4489f, 2.1121f)
        curveTo(14.7368f, 2.2355f, 16.9128f, 3.1416f, 18.612f, 4.6786f)
        lineTo(16.7239f, 6.5666f)
        curveTo(15.2965f, 5.3225f, 13.4416f, 4.6815f, 11.5506f, 4.7788f)
        curveTo(9.6596f, 4.876f, 7.8803f, 5.704f, 6.5881f, 7.0879f)
        curveTo(5.2958f, 8.4719f, 4.5916f, 10.3037f, 4.6241f, 12.197f)
        curveTo(4.6565f, 14.0902f, 5.423f, 15.8968f, 6.7619f, 17.2357f)
        curveTo(8.1008f, 18.5746f, 9.9074f, 19.3411f, 11.8006f, 19.3736f)
        curveTo(13.6939f, 19.406f, 15.5257f, 18.7018f, 16.9097f, 17.4095f)
        curveTo(18.2936f, 16.1173f, 19.1216f, 14.338f, 19.2188f, 12.447f)
        curveTo(19.3161f, 10.556f, 18.6751f, 8.7011f, 17.431f, 7.2737f)
        lineTo(19.319f, 5.3857f)
        curveTo(20.9787f, 7.2077f, 21.8991f, 9.5833f, 21.9001f, 12.0479f)
        close()
        // Third subpath. It lies well inside the viewport, roughly between x 9.28 and 14.56.
        moveTo(14.5568f, 12.0474f)
        curveTo(14.5575f, 12.6296f, 14.3634f, 13.1954f, 14.0054f, 13.6546f)
        curveTo(13.6474f, 14.1138f, 13.1462f, 14.4401f, 12.5814f, 14.5815f)
        curveTo(12.0166f, 14.723f, 11.4207f, 14.6715f, 10.8885f, 14.4352f)
        curveTo(10.3564f, 14.199f, 9.9185f, 13.7915f, 9.6447f, 13.2777f)
        curveTo(9.3708f, 12.7638f, 9.2767f, 12.1732f, 9.3772f, 11.5997f)
        curveTo(9.4778f, 11.0262f, 9.7673f, 10.5028f, 10.1996f, 10.1128f)
        curveTo(10.6319f, 9.7228f, 11.1823f, 9.4886f, 11.7631f, 9.4474f)
        curveTo(12.3439f, 9.4063f, 12.9217f, 9.5606f, 13.4047f, 9.8858f)
        // The arc run ends here and straight segments take over, so corners appear where curves
        // meet lines.
        lineTo(11.5966f, 11.6939f)
        curveTo(11.5497f, 11.7402f, 11.5124f, 11.7953f, 11.4869f, 11.8561f)
        curveTo(11.4614f, 11.9169f, 11.4482f, 11.9821f, 11.4479f, 12.048f)
        curveTo(11.4477f, 12.114f, 11.4606f, 12.1793f, 11.4857f, 12.2402f)
        curveTo(11.5108f, 12.3011f, 11.5478f, 12.3565f, 11.5944f, 12.4031f)
        curveTo(11.641f, 12.4497f, 11.6964f, 12.4867f, 11.7573f, 12.5118f)
        curveTo(11.8182f, 12.5369f, 11.8836f, 12.5497f, 11.9495f, 12.5495f)
        curveTo(12.0154f, 12.5493f, 12.0806f, 12.5361f, 12.1414f, 12.5106f)
        curveTo(12.2022f, 12.4851f, 12.2573f, 12.4478f, 12.3036f, 12.4009f)
        lineTo(14.1119f, 10.5927f)
        curveTo(14.4024f, 11.0222f, 14.5574f, 11.5289f, 14.5568f, 12.0474f)
        close()
        // Fourth and last subpath, also closed, so the path has four closed subpaths in all.
        moveTo(14.1183f, 9.1722f)
        curveTo(13.3868f, 8.6198f, 12.4729f, 8.3656f, 11.5612f, 8.4607f)
        curveTo(10.6495f, 8.5559f, 9.8079f, 8.9934f, 9.2062f, 9.6849f)
        curveTo(8.6045f, 10.3765f, 8.2876f, 11.2705f, 8.3194f, 12.1866f)
        curveTo(8.3512f, 13.1027f, 8.7294f, 13.9726f, 9.3777f, 14.6207f)
        curveTo(10.0259f, 15.2688f, 10.8959f, 15.6469f, 11.812f, 15.6786f)
        curveTo(12.7281f, 15.7102f, 13.6221f, 15.3932f, 14.3135f, 14.7914f)
        curveTo(15.0049f, 14.1895f, 15.4423f, 13.3478f, 15.5373f, 12.4361f)
        curveTo(15.6323f, 11.5244f, 15.3779f, 10.6106f, 14.8254f, 9.8792f)
        lineTo(16.7242f, 7.9804f)
        curveTo(17.7792f, 9.2181f, 18.3142f, 10.816f, 18.2172f, 12.4394f)
        curveTo(18.1203f, 14.0628f, 17.3989f, 15.5856f, 16.2041f, 16.6889f)
        curveTo(15.0093f, 17.7922f, 13.4339f, 18.3904f, 11.808f, 18.358f)
        curveTo(10.182f, 18.3256f, 8.6317f, 17.6653f, 7.4818f, 16.5153f)
        curveTo(6.3319f, 15.3653f, 5.6716f, 13.8149f, 5.6393f, 12.189f)
        curveTo(5.6071f, 10.5631f, 6.2053f, 8.9877f, 7.3087f, 7.793f)
        curveTo(8.412f, 6.5983f, 9.9349f, 5.8769f, 11.5583f, 5.7801f)
        curveTo(13.1817f, 5.6832f, 14.7796f, 6.2183f, 16.0172f, 7.2734f)
        lineTo(14.1183f, 9.1722f)
        close()
      }
    }
  }.build().also {
    // Stores the built vector before returning it, so build() runs at most once per field lifetime
    // while cachedIcon is non-null.
    cachedIcon = it  // Cache the generated icon for future use
  }
}

/**
 * Used only by Compose preview tooling, and private so nothing else in the program can call it.
 */
@Preview
@Composable
private fun DestinationPreview() {
  Surface {
    // A null contentDescription makes accessibility services treat the image as decorative and
    // skip it.
    Image(imageVector = AppIcons.IllustrativeStyle.Destination, contentDescription = null)
  }
}

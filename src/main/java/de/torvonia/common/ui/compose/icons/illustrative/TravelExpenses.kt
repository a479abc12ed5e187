/*
 * Builds a 24×24 vector icon as an extension property on IllustrativeStyle, made of three filled
 * paths: a ring, a shape drawn inside the ring, and a vehicle silhouette with two wheels. The
 * getter creates the ImageVector on its first read and stores it in a file-level variable, so
 * every later read returns that same instance instead of rebuilding the paths. A private preview
 * composable renders the icon on a Surface for the IDE preview.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Preview-only entry point; it is private, so nothing outside this file can call it.
 */
@Preview
@Composable
private fun TravelExpensesPreview() {
  // The Surface provides a default background behind the icon, because the icon's transparent
  // areas would otherwise show the preview canvas.
  Surface {
    // Reading the property here also fills the cache. The null content description marks the image
    // as decorative for accessibility services.
    Image(imageVector = IllustrativeStyle.TravelExpenses, contentDescription = null)
  }
}

// Built on first access, then reused
private var cachedIcon: ImageVector? = null

/**
 * The viewport and default size are both 24, so one path unit maps to exactly 1dp when the icon is
 * drawn at its default size.
 */
val IllustrativeStyle.TravelExpenses: ImageVector
  get() {
    // The build runs only while the cache is empty. After the first assignment this branch is
    // skipped on every read, so the paths below are parsed and built once per process.
    if (cachedIcon == null) {
      // The color 0xFF293033 is ARGB with alpha FF, so every path is fully opaque, and fillAlpha
      // 1f keeps it that way. All three paths set stroke to null, so the stroke width, cap, join
      // and miter arguments have no visible effect.
      cachedIcon =
        ImageVector.Builder(
            name = "TravelExpenses",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
          )
          .apply {
            // Outer ring, a circle centred at (6.25, 8.25) with radius 5.75, is traced from its
            // bottom point at y = 14 through the right side to the top.
            path(
              fill = SolidColor(Color(0xFF293033)),
              fillAlpha = 1f,
              stroke = null,
              strokeAlpha = 1f,
              strokeLineWidth = 0f,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Miter,
              strokeLineMiter = 4f,
              pathFillType = PathFillType.NonZero
            ) {
              // Each curveTo approximates one eighth of the circle. Ten curves close the outline
              // back at the start point (6.25, 14).
              moveTo(6.25f, 14f)
              curveTo(7.3872f, 14f, 8.499f, 13.6628f, 9.4445f, 13.0310f)
              curveTo(10.3901f, 12.3991f, 11.1271f, 11.5011f, 11.5623f, 10.4504f)
              curveTo(11.9975f, 9.3998f, 12.1114f, 8.2436f, 11.8895f, 7.1282f)
              curveTo(11.6677f, 6.0128f, 11.12f, 4.9883f, 10.3159f, 4.1841f)
              curveTo(9.5117f, 3.38f, 8.4872f, 2.8324f, 7.3718f, 2.6105f)
              curveTo(6.2564f, 2.3886f, 5.1002f, 2.5025f, 4.0496f, 2.9377f)
              curveTo(2.9989f, 3.3729f, 2.1009f, 4.1099f, 1.4691f, 5.0555f)
              curveTo(0.8372f, 6.0011f, 0.5f, 7.1128f, 0.5f, 8.25f)
              curveTo(0.5018f, 9.7745f, 1.1082f, 11.236f, 2.1861f, 12.3139f)
              curveTo(3.2641f, 13.3919f, 4.7256f, 13.9982f, 6.25f, 14f)
              close()
              // Inner circle, same centre with radius 4.75 (8.25 − 3.5), is traced from the top
              // through the right side, which is the opposite direction to the outer circle. With
              // PathFillType.NonZero the opposite windings cancel inside, leaving a hollow ring 1
              // unit thick.
              moveTo(6.25f, 3.5f)
              curveTo(7.1895f, 3.5f, 8.1078f, 3.7786f, 8.889f, 4.3005f)
              curveTo(9.6701f, 4.8225f, 10.2789f, 5.5643f, 10.6384f, 6.4323f)
              curveTo(10.9979f, 7.3002f, 11.092f, 8.2553f, 10.9087f, 9.1767f)
              curveTo(10.7255f, 10.0981f, 10.2731f, 10.9445f, 9.6088f, 11.6088f)
              curveTo(8.9445f, 12.2731f, 8.0981f, 12.7255f, 7.1767f, 12.9087f)
              curveTo(6.2553f, 13.092f, 5.3002f, 12.9979f, 4.4323f, 12.6384f)
              curveTo(3.5643f, 12.2789f, 2.8225f, 11.6701f, 2.3005f, 10.889f)
              curveTo(1.7786f, 10.1078f, 1.5f, 9.1895f, 1.5f, 8.25f)
              curveTo(1.5014f, 6.9907f, 2.0023f, 5.7833f, 2.8928f, 4.8928f)
              curveTo(3.7833f, 4.0023f, 4.9907f, 3.5014f, 6.25f, 3.5f)
              close()
            }
            // A single closed outline draws the shape inside the ring. It is an arc opening to the
            // right, crossed by two horizontal bars that reach left to x = 2.5, at y 6.75–7.75 and
            // 8.75–9.75.
            path(
              fill = SolidColor(Color(0xFF293033)),
              fillAlpha = 1f,
              stroke = null,
              strokeAlpha = 1f,
              strokeLineWidth = 0f,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Miter,
              strokeLineMiter = 4f,
              pathFillType = PathFillType.NonZero
            ) {
              moveTo(6.6182f, 11.5f)
              curveTo(6.9895f, 11.5004f, 7.3581f, 11.4372f, 7.708f, 11.313f)
              // The outline comes back along the inner edge of the arc. The pairs of
              // horizontalLineTo and verticalLineTo then cut out the bars, each exactly 1 unit
              // tall, for example from y 8.75 to 9.75.
              lineTo(7.373f, 10.3706f)
              curveTo(6.9538f, 10.5199f, 6.4995f, 10.5405f, 6.0684f, 10.4299f)
              curveTo(5.6373f, 10.3194f, 5.2491f, 10.0826f, 4.9534f, 9.75f)
              horizontalLineTo(6.2778f)
              verticalLineTo(8.75f)
              horizontalLineTo(4.4287f)
              // This short curve at x ≈ 4.35 joins the upper and lower bars on the inner side. Its
              // control points at 8.4216 and 8.0785 sit symmetric around y = 8.25, the ring's
              // centre line.
              curveTo(4.348f, 8.4216f, 4.348f, 8.0785f, 4.4287f, 7.75f)
              horizontalLineTo(6.2778f)
              verticalLineTo(6.75f)
              horizontalLineTo(4.9534f)
              curveTo(5.25f, 6.4159f, 5.6401f, 6.1786f, 6.0731f, 6.0686f)
              curveTo(6.5062f, 5.9587f, 6.9622f, 5.9812f, 7.3823f, 6.1333f)
              lineTo(7.7222f, 5.1929f)
              curveTo(6.9821f, 4.9258f, 6.1703f, 4.9364f, 5.4375f, 5.2228f)
              curveTo(4.7047f, 5.5092f, 4.1008f, 6.0519f, 3.738f, 6.75f)
              horizontalLineTo(2.5f)
              verticalLineTo(7.75f)
              horizontalLineTo(3.4108f)
              curveTo(3.354f, 8.0809f, 3.354f, 8.4191f, 3.4108f, 8.75f)
              horizontalLineTo(2.5f)
              verticalLineTo(9.75f)
              horizontalLineTo(3.738f)
              curveTo(4.0124f, 10.277f, 4.4259f, 10.7188f, 4.9337f, 11.0273f)
              curveTo(5.4414f, 11.3358f, 6.024f, 11.4993f, 6.6182f, 11.5f)
              close()
            }
            // The vehicle body is one outline. Its front edge at the right runs from (22.43,
            // 15.75); its lower edge dips into two wheel arches of radius 2.5, centred at (17,
            // 19.5) and (6.5, 19.5), and runs down to y = 22.
            path(
              fill = SolidColor(Color(0xFF293033)),
              fillAlpha = 1f,
              stroke = null,
              strokeAlpha = 1f,
              strokeLineWidth = 0f,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Miter,
              strokeLineMiter = 4f,
              pathFillType = PathFillType.NonZero
            ) {
              moveTo(22.4321f, 15.7476f)
              lineTo(16.7412f, 14.0503f)
              // The segment from (13.68, 11.5) to x = 12 gives the 1-unit-thick line its left end
              // at x = 12, where it meets the vehicle body.
              lineTo(13.6812f, 11.5f)
              horizontalLineTo(12f)
              verticalLineTo(12.5f)
              horizontalLineTo(13.3188f)
              lineTo(16.2588f, 14.9497f)
              lineTo(22.144f, 16.7051f)
              curveTo(22.2659f, 16.7416f, 22.3691f, 16.8232f, 22.4328f, 16.9333f)
              curveTo(22.4965f, 17.0433f, 22.5158f, 17.1736f, 22.4868f, 17.2974f)
              lineTo(21.9307f, 19.5f)
              horizontalLineTo(19.5f)
              curveTo(19.5f, 18.837f, 19.2366f, 18.2011f, 18.7678f, 17.7322f)
              curveTo(18.2989f, 17.2634f, 17.663f, 17f, 17f, 17f)
              curveTo(16.337f, 17f, 15.7011f, 17.2634f, 15.2322f, 17.7322f)
              curveTo(14.7634f, 18.2011f, 14.5f, 18.837f, 14.5f, 19.5f)
              horizontalLineTo(9f)
              curveTo(9.0013f, 18.8482f, 8.7474f, 18.2218f, 8.2928f, 17.7547f)
              curveTo(7.8381f, 17.2877f, 7.2188f, 17.0171f, 6.5672f, 17.0008f)
              curveTo(5.9156f, 16.9846f, 5.2835f, 17.2239f, 4.8061f, 17.6677f)
              curveTo(4.3287f, 18.1115f, 4.044f, 18.7245f, 4.0127f, 19.3755f)
              lineTo(1.8594f, 18.6694f)
              curveTo(1.7559f, 18.6385f, 1.6652f, 18.5751f, 1.6005f, 18.4887f)
              curveTo(1.5358f, 18.4023f, 1.5006f, 18.2974f, 1.5f, 18.1895f)
              verticalLineTo(17.2573f)
              // The lines through (3.19, 14.24) and (2.31, 13.76) form a short slanted strut,
              // about 1 unit wide, at the rear left of the body.
              lineTo(3.1865f, 14.2441f)
              lineTo(2.3135f, 13.7559f)
              lineTo(0.5f, 16.9966f)
              verticalLineTo(18.1895f)
              curveTo(0.5007f, 18.5107f, 0.6042f, 18.8233f, 0.7954f, 19.0814f)
              curveTo(0.9866f, 19.3396f, 1.2554f, 19.5297f, 1.5625f, 19.624f)
              lineTo(4.1567f, 20.4751f)
              lineTo(4.1995f, 20.4772f)
              curveTo(4.39f, 20.9268f, 4.7082f, 21.3107f, 5.1146f, 21.5813f)
              curveTo(5.5211f, 21.852f, 5.9979f, 21.9975f, 6.4863f, 22f)
              curveTo(6.9746f, 22.0024f, 7.4529f, 21.8616f, 7.862f, 21.595f)
              curveTo(8.2711f, 21.3284f, 8.5931f, 20.9477f, 8.7881f, 20.5f)
              horizontalLineTo(14.7119f)
              curveTo(14.9058f, 20.9457f, 15.2256f, 21.3251f, 15.632f, 21.5916f)
              curveTo(16.0385f, 21.858f, 16.514f, 22f, 17f, 22f)
              curveTo(17.486f, 22f, 17.9615f, 21.858f, 18.368f, 21.5916f)
              curveTo(18.7744f, 21.3251f, 19.0942f, 20.9457f, 19.2881f, 20.5f)
              horizontalLineTo(22.709f)
              lineTo(23.4575f, 17.5376f)
              curveTo(23.5476f, 17.1647f, 23.4916f, 16.7715f, 23.3009f, 16.4386f)
              curveTo(23.1102f, 16.1057f, 22.7994f, 15.8585f, 22.4321f, 15.7476f)
              close()
              // Wheel hole of radius 1.5 centred at (6.5, 19.5), starting from its bottom point
              // (6.5, 21). Inside the body's outer edge of radius 2.5, this leaves a wheel drawn
              // as a ring 1 unit wide.
              moveTo(6.5f, 21f)
              curveTo(6.2033f, 21f, 5.9133f, 20.912f, 5.6666f, 20.7472f)
              curveTo(5.42f, 20.5824f, 5.2277f, 20.3481f, 5.1142f, 20.074f)
              curveTo(5.0006f, 19.7999f, 4.9709f, 19.4983f, 5.0288f, 19.2074f)
              curveTo(5.0867f, 18.9164f, 5.2296f, 18.6491f, 5.4393f, 18.4393f)
              curveTo(5.6491f, 18.2296f, 5.9164f, 18.0867f, 6.2074f, 18.0288f)
              curveTo(6.4983f, 17.9709f, 6.7999f, 18.0006f, 7.074f, 18.1142f)
              curveTo(7.3481f, 18.2277f, 7.5824f, 18.42f, 7.7472f, 18.6666f)
              curveTo(7.912f, 18.9133f, 8f, 19.2033f, 8f, 19.5f)
              curveTo(7.9996f, 19.8977f, 7.8414f, 20.279f, 7.5602f, 20.5602f)
              curveTo(7.279f, 20.8414f, 6.8977f, 20.9996f, 6.5f, 21f)
              close()
              // Second wheel hole, built from the same curves as the first, shifted 10.5 units
              // right to centre (17, 19.5).
              moveTo(17f, 21f)
              curveTo(16.7033f, 21f, 16.4133f, 20.912f, 16.1666f, 20.7472f)
              curveTo(15.92f, 20.5824f, 15.7277f, 20.3481f, 15.6142f, 20.074f)
              curveTo(15.5006f, 19.7999f, 15.4709f, 19.4983f, 15.5288f, 19.2074f)
              curveTo(15.5867f, 18.9164f, 15.7296f, 18.6491f, 15.9393f, 18.4393f)
              curveTo(16.1491f, 18.2296f, 16.4164f, 18.0867f, 16.7074f, 18.0288f)
              curveTo(16.9983f, 17.9709f, 17.2999f, 18.0006f, 17.574f, 18.1142f)
              curveTo(17.8481f, 18.2277f, 18.0824f, 18.42f, 18.2472f, 18.6666f)
              curveTo(18.412f, 18.9133f, 18.5f, 19.2033f, 18.5f, 19.5f)
              curveTo(18.4996f, 19.8977f, 18.3414f, 20.279f, 18.0602f, 20.5602f)
              curveTo(17.779f, 20.8414f, 17.3977f, 20.9996f, 17f, 21f)
              close()
            }
          }
          .build()
    }
    // The cache is set in the branch above on the first read, so it is non-null here and the same
    // instance is returned each time.
    return cachedIcon!!
  }

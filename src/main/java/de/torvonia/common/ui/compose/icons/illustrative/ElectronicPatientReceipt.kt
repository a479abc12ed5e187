/*
 * Builds a 24 by 24 dp vector icon the first time the extension property is read and keeps it in a
 * file-private nullable field, so later reads return the same ImageVector instance. The Builder
 * collects six filled paths, all in one dark color with the NonZero fill rule, and build() turns
 * them into the icon. A preview composable draws the icon inside a Surface for the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

public val AppIcons.IllustrativeStyle.ElectronicPatientReceipt: ImageVector
  get() {
    // Uses a referential check against null; once the field holds a built icon, reads return it
    // without running the Builder again.
    if (_electronicPatientReceipt !== null) {
      return _electronicPatientReceipt!!
    }
    // The viewport matches the default size, so one path unit is one dp at default size; at other
    // sizes the drawing scales uniformly.
    _electronicPatientReceipt = Builder(name = "ElectronicPatientReceipt", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // With stroke set to null, the stroke width, cap, join and miter values have no effect and
      // only the fill draws. This path and the next two are 5 by 1 bars at x 12.5 to 17.5,
      // starting at y 3.5, 6.0 and 8.5, so they sit 2.5 apart.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(17.5f, 3.5f)
        horizontalLineTo(12.5f)
        verticalLineTo(4.5f)
        horizontalLineTo(17.5f)
        verticalLineTo(3.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(17.5f, 6.0f)
        horizontalLineTo(12.5f)
        verticalLineTo(7.0f)
        horizontalLineTo(17.5f)
        verticalLineTo(6.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(17.5f, 8.5f)
        horizontalLineTo(12.5f)
        verticalLineTo(9.5f)
        horizontalLineTo(17.5f)
        verticalLineTo(8.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // Outer contour of a sheet spanning x 9.5 to 20.5, with rounded top corners and a zigzag
        // bottom edge between y 12.86 and 14.13.
        moveTo(16.7734f, 14.1313f)
        lineTo(15.0f, 12.8645f)
        lineTo(13.2266f, 14.1313f)
        lineTo(11.6966f, 12.8564f)
        lineTo(9.5f, 14.1116f)
        verticalLineTo(1.5f)
        curveTo(9.5003f, 1.2349f, 9.6057f, 0.9807f, 9.7932f, 0.7932f)
        curveTo(9.9807f, 0.6057f, 10.2349f, 0.5003f, 10.5f, 0.5f)
        horizontalLineTo(19.5f)
        curveTo(19.7651f, 0.5003f, 20.0193f, 0.6057f, 20.2068f, 0.7932f)
        curveTo(20.3943f, 0.9807f, 20.4997f, 1.2349f, 20.5f, 1.5f)
        verticalLineTo(14.1116f)
        lineTo(18.3035f, 12.8564f)
        lineTo(16.7734f, 14.1313f)
        close()
        // This inner contour runs in the opposite direction to the outer one, so under NonZero the
        // area it encloses stays empty and only a band about 1 unit wide is filled.
        moveTo(15.0f, 11.6355f)
        lineTo(16.7266f, 12.8687f)
        lineTo(18.1966f, 11.6436f)
        lineTo(19.5f, 12.3884f)
        verticalLineTo(1.4993f)
        lineTo(10.5f, 1.5f)
        verticalLineTo(12.3884f)
        lineTo(11.8035f, 11.6436f)
        lineTo(13.2735f, 12.8687f)
        lineTo(15.0f, 11.6355f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // Four cubic curves with control offsets of 0.5523 approximate a circle of radius 1
        // centred at (9.25, 20).
        moveTo(9.25f, 21.0f)
        curveTo(9.8023f, 21.0f, 10.25f, 20.5523f, 10.25f, 20.0f)
        curveTo(10.25f, 19.4477f, 9.8023f, 19.0f, 9.25f, 19.0f)
        curveTo(8.6977f, 19.0f, 8.25f, 19.4477f, 8.25f, 20.0f)
        curveTo(8.25f, 20.5523f, 8.6977f, 21.0f, 9.25f, 21.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // A single contour traces both the outer and inner edges of a frame from x 3 to 15.5 and y
        // 2.5 to 23.5. The top edge stops at x 8 and the right side starts at y 15, leaving the
        // frame open where the sheet overlaps it.
        moveTo(13.0f, 23.5f)
        horizontalLineTo(5.5f)
        curveTo(4.8372f, 23.4992f, 4.2018f, 23.2356f, 3.7331f, 22.7669f)
        curveTo(3.2644f, 22.2982f, 3.0008f, 21.6628f, 3.0f, 21.0f)
        verticalLineTo(5.0f)
        curveTo(3.0008f, 4.3372f, 3.2644f, 3.7018f, 3.7331f, 3.2331f)
        curveTo(4.2018f, 2.7644f, 4.8372f, 2.5008f, 5.5f, 2.5f)
        horizontalLineTo(8.0f)
        verticalLineTo(3.5f)
        horizontalLineTo(5.5f)
        curveTo(5.1023f, 3.5004f, 4.721f, 3.6586f, 4.4398f, 3.9398f)
        curveTo(4.1586f, 4.221f, 4.0004f, 4.6023f, 4.0f, 5.0f)
        verticalLineTo(21.0f)
        curveTo(4.0004f, 21.3977f, 4.1586f, 21.779f, 4.4398f, 22.0602f)
        curveTo(4.721f, 22.3414f, 5.1023f, 22.4996f, 5.5f, 22.5f)
        horizontalLineTo(13.0f)
        curveTo(13.3977f, 22.4996f, 13.779f, 22.3414f, 14.0602f, 22.0602f)
        curveTo(14.3414f, 21.779f, 14.4996f, 21.3977f, 14.5f, 21.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(15.5f)
        verticalLineTo(21.0f)
        curveTo(15.4992f, 21.6628f, 15.2356f, 22.2982f, 14.7669f, 22.7669f)
        curveTo(14.2982f, 23.2356f, 13.6628f, 23.4992f, 13.0f, 23.5f)
        close()
      }
    }
    .build()
    // The field was assigned just above and nothing sets it back to null, so the non-null
    // assertion returns the freshly built icon.
    return _electronicPatientReceipt!!
  }

/**
 * Starts as null and is filled on the first read. Because it sits at file level, every caller in
 * the process shares one instance.
 */
private var _electronicPatientReceipt: ImageVector? = null

@Preview
@Composable
private fun ElectronicPatientReceiptPreview() {
  Surface {
    // Because contentDescription is null, accessibility services treat the preview image as
    // decorative.
    Image(imageVector = AppIcons.IllustrativeStyle.ElectronicPatientReceipt, contentDescription = null)
  }
}

/*
 * Builds a 24 by 24 vector image on the first read of the Chatbot extension property and keeps it
 * in the private _chatbot field, so later reads return the same instance. On a miss, the getter
 * runs ImageVector.Builder with one filled path made of several closed contours, stores the
 * result, then returns it. A private preview reads the property through AppIcons and draws it
 * inside a Surface.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

val IllustrativeStyle.Chatbot: ImageVector
  get() {
    // A null field means nothing has been built yet; once the field is set, the build below is
    // skipped.
    if (_chatbot != null) {
      // The !! is needed because a mutable top-level property cannot be smart cast after a null
      // check.
      return _chatbot!!
    }
    // Default size and viewport are both 24, so one path unit maps to one dp at default size; an
    // Icon drawn at 48 dp scales every coordinate by 2.
    _chatbot = Builder(name = "Chatbot", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // One opaque fill and no stroke, so the stroke width, cap, join and miter have no visible
      // effect. Under NonZero, an inner contour cuts a hole only if it winds opposite to its outer
      // contour.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Outer edge of a rounded shape spanning about x 14.19 to 21.0 and y 0.5 to 7.5.
        moveTo(15.6075f, 7.5f)
        curveTo(15.3209f, 7.5f, 15.014f, 7.498f, 14.684f, 7.495f)
        lineTo(14.1978f, 7.4906f)
        lineTo(14.1934f, 6.9909f)
        curveTo(14.1645f, 3.4936f, 14.2606f, 2.4997f, 15.2117f, 1.5207f)
        curveTo(15.5268f, 1.197f, 15.9008f, 0.9403f, 16.3124f, 0.7651f)
        curveTo(16.724f, 0.59f, 17.1652f, 0.4999f, 17.6106f, 0.5f)
        curveTo(18.0561f, 0.5001f, 18.4972f, 0.5904f, 18.9088f, 0.7657f)
        curveTo(19.3203f, 0.941f, 19.6942f, 1.1979f, 20.0092f, 1.5217f)
        curveTo(20.6439f, 2.1773f, 21.0002f, 3.0646f, 21.0f, 3.9895f)
        curveTo(20.9998f, 4.9144f, 20.6432f, 5.8016f, 20.0082f, 6.4569f)
        curveTo(19.1552f, 7.3351f, 18.2819f, 7.5f, 15.6075f, 7.5f)
        close()
        // Inner contour about one unit inside the shape above, at x 15.15 to 20.03 and y 1.50 to
        // 6.50, which leaves only an outline.
        moveTo(15.6792f, 6.4984f)
        curveTo(18.0461f, 6.4984f, 18.7264f, 6.3582f, 19.3184f, 5.7489f)
        curveTo(19.7712f, 5.2815f, 20.0255f, 4.6488f, 20.0256f, 3.9892f)
        curveTo(20.0256f, 3.3296f, 19.7716f, 2.6969f, 19.3189f, 2.2293f)
        curveTo(18.8657f, 1.7639f, 18.2512f, 1.5024f, 17.6106f, 1.5023f)
        curveTo(16.9699f, 1.5022f, 16.3554f, 1.7635f, 15.9021f, 2.2288f)
        curveTo(15.2773f, 2.8724f, 15.1533f, 3.5877f, 15.1799f, 6.4964f)
        lineTo(15.6792f, 6.4984f)
        close()
        // Solid dot around (9.08, 20.0) with a radius of about 1.
        moveTo(10.0541f, 20.0001f)
        curveTo(10.0541f, 20.1978f, 9.997f, 20.3912f, 9.8901f, 20.5556f)
        curveTo(9.7832f, 20.7201f, 9.6312f, 20.8482f, 9.4534f, 20.9239f)
        curveTo(9.2756f, 20.9996f, 9.08f, 21.0194f, 8.8913f, 20.9808f)
        curveTo(8.7025f, 20.9423f, 8.5292f, 20.847f, 8.3931f, 20.7072f)
        curveTo(8.257f, 20.5673f, 8.1643f, 20.3891f, 8.1268f, 20.1951f)
        curveTo(8.0893f, 20.0012f, 8.1085f, 19.8001f, 8.1822f, 19.6174f)
        curveTo(8.2558f, 19.4346f, 8.3805f, 19.2785f, 8.5405f, 19.1686f)
        curveTo(8.7005f, 19.0587f, 8.8886f, 19.0001f, 9.0811f, 19.0001f)
        curveTo(9.3391f, 19.0001f, 9.5866f, 19.1054f, 9.7691f, 19.2929f)
        curveTo(9.9515f, 19.4805f, 10.0541f, 19.7348f, 10.0541f, 20.0001f)
        close()
        // One contour traces both edges of a frame: inner edge x 3.97 to 14.19, y 3.5 to 22.5;
        // outer edge x 3.0 to 15.16, y 2.5 to 23.5. The frame stays open at its upper right, from
        // x 12.73 along the top and down the right side to y 18.0.
        moveTo(15.1622f, 21.0f)
        verticalLineTo(18.0f)
        horizontalLineTo(14.1892f)
        verticalLineTo(21.0f)
        curveTo(14.1888f, 21.3977f, 14.0349f, 21.779f, 13.7613f, 22.0602f)
        curveTo(13.4876f, 22.3414f, 13.1167f, 22.4996f, 12.7297f, 22.5f)
        horizontalLineTo(5.4324f)
        curveTo(5.0455f, 22.4996f, 4.6745f, 22.3414f, 4.4009f, 22.0602f)
        curveTo(4.1273f, 21.779f, 3.9734f, 21.3977f, 3.973f, 21.0f)
        verticalLineTo(5.0f)
        curveTo(3.9734f, 4.6023f, 4.1273f, 4.221f, 4.4009f, 3.9398f)
        curveTo(4.6745f, 3.6586f, 5.0455f, 3.5004f, 5.4324f, 3.5f)
        horizontalLineTo(12.7297f)
        verticalLineTo(2.5f)
        horizontalLineTo(5.4324f)
        curveTo(4.7875f, 2.5008f, 4.1693f, 2.7644f, 3.7133f, 3.2331f)
        curveTo(3.2573f, 3.7018f, 3.0008f, 4.3372f, 3.0f, 5.0f)
        verticalLineTo(21.0f)
        curveTo(3.0008f, 21.6628f, 3.2573f, 22.2982f, 3.7133f, 22.7669f)
        curveTo(4.1693f, 23.2356f, 4.7875f, 23.4992f, 5.4324f, 23.5f)
        horizontalLineTo(12.7297f)
        curveTo(13.3746f, 23.4992f, 13.9929f, 23.2356f, 14.4489f, 22.7669f)
        curveTo(14.9049f, 22.2982f, 15.1614f, 21.6628f, 15.1622f, 21.0f)
        close()
        // Filled bar from x 10.30 to 14.19 and y 13.5 to 14.5.
        moveTo(14.1892f, 13.5f)
        horizontalLineTo(10.2973f)
        verticalLineTo(14.5f)
        horizontalLineTo(14.1892f)
        verticalLineTo(13.5f)
        close()
        // Dot centered at (10.63, 11.75) with a radius of about 0.73 across and 0.75 down.
        moveTo(11.3592f, 11.75f)
        curveTo(11.3592f, 11.8983f, 11.3165f, 12.0433f, 11.2363f, 12.1667f)
        curveTo(11.1561f, 12.29f, 11.0421f, 12.3861f, 10.9088f, 12.4429f)
        curveTo(10.7754f, 12.4997f, 10.6287f, 12.5145f, 10.4872f, 12.4856f)
        curveTo(10.3456f, 12.4566f, 10.2156f, 12.3852f, 10.1135f, 12.2803f)
        curveTo(10.0115f, 12.1754f, 9.942f, 12.0418f, 9.9138f, 11.8963f)
        curveTo(9.8856f, 11.7508f, 9.9001f, 11.6f, 9.9553f, 11.463f)
        curveTo(10.0106f, 11.3259f, 10.1041f, 11.2088f, 10.2241f, 11.1264f)
        curveTo(10.3441f, 11.044f, 10.4852f, 11.0f, 10.6295f, 11.0f)
        curveTo(10.8231f, 11.0f, 11.0087f, 11.079f, 11.1455f, 11.2197f)
        curveTo(11.2824f, 11.3603f, 11.3592f, 11.5511f, 11.3592f, 11.75f)
        close()
        // Matching dot centered at (13.87, 11.75), 3.24 units to the right of the first.
        moveTo(13.8709f, 11.0f)
        curveTo(13.7266f, 11.0f, 13.5855f, 11.044f, 13.4655f, 11.1264f)
        curveTo(13.3455f, 11.2088f, 13.2519f, 11.3259f, 13.1967f, 11.463f)
        curveTo(13.1415f, 11.6f, 13.127f, 11.7508f, 13.1552f, 11.8963f)
        curveTo(13.1833f, 12.0418f, 13.2528f, 12.1754f, 13.3549f, 12.2803f)
        curveTo(13.4569f, 12.3852f, 13.587f, 12.4566f, 13.7285f, 12.4856f)
        curveTo(13.8701f, 12.5145f, 14.0168f, 12.4997f, 14.1501f, 12.4429f)
        curveTo(14.2835f, 12.3861f, 14.3975f, 12.29f, 14.4776f, 12.1667f)
        curveTo(14.5578f, 12.0433f, 14.6006f, 11.8983f, 14.6006f, 11.75f)
        curveTo(14.6006f, 11.5511f, 14.5237f, 11.3603f, 14.3869f, 11.2197f)
        curveTo(14.25f, 11.079f, 14.0644f, 11.0f, 13.8709f, 11.0f)
        close()
        // Outer edge of a rounded box from x 7.37 to 17.12 and y 8.85 to 16.5, with a stem 0.97
        // wide at x 11.76 rising to y 7.34.
        moveTo(15.8254f, 8.8503f)
        horizontalLineTo(12.7297f)
        verticalLineTo(7.3437f)
        horizontalLineTo(11.7568f)
        verticalLineTo(8.8503f)
        horizontalLineTo(8.6606f)
        curveTo(8.4872f, 8.8424f, 8.3141f, 8.8723f, 8.1527f, 8.938f)
        curveTo(7.9914f, 9.0037f, 7.8453f, 9.1037f, 7.7242f, 9.2316f)
        curveTo(7.6031f, 9.3594f, 7.5097f, 9.5121f, 7.4501f, 9.6797f)
        curveTo(7.3905f, 9.8472f, 7.366f, 10.0259f, 7.3784f, 10.2038f)
        verticalLineTo(15.1465f)
        curveTo(7.3661f, 15.3245f, 7.3905f, 15.5031f, 7.4501f, 15.6706f)
        curveTo(7.5097f, 15.8382f, 7.6031f, 15.9909f, 7.7242f, 16.1187f)
        curveTo(7.8453f, 16.2466f, 7.9914f, 16.3466f, 8.1528f, 16.4123f)
        curveTo(8.3141f, 16.478f, 8.4872f, 16.5079f, 8.6606f, 16.5f)
        horizontalLineTo(15.8254f)
        curveTo(15.9988f, 16.508f, 16.172f, 16.4781f, 16.3334f, 16.4124f)
        curveTo(16.4948f, 16.3468f, 16.6409f, 16.2467f, 16.7621f, 16.1189f)
        curveTo(16.8832f, 15.9911f, 16.9767f, 15.8383f, 17.0363f, 15.6707f)
        curveTo(17.096f, 15.5032f, 17.1204f, 15.3245f, 17.1081f, 15.1465f)
        verticalLineTo(10.2038f)
        curveTo(17.1204f, 10.0258f, 17.096f, 9.8471f, 17.0363f, 9.6796f)
        curveTo(16.9767f, 9.512f, 16.8832f, 9.3593f, 16.7621f, 9.2314f)
        curveTo(16.6409f, 9.1036f, 16.4948f, 9.0035f, 16.3334f, 8.9378f)
        curveTo(16.172f, 8.8722f, 15.9988f, 8.8423f, 15.8254f, 8.8503f)
        close()
        // Inner contour of that box, x 8.35 to 16.14 and y 9.85 to 15.5, leaving walls one unit
        // thick; the dots and bar above lie inside it.
        moveTo(16.1351f, 15.1465f)
        curveTo(16.1351f, 15.4409f, 16.0168f, 15.5f, 15.8254f, 15.5f)
        horizontalLineTo(8.6606f)
        curveTo(8.4697f, 15.5f, 8.3513f, 15.4409f, 8.3513f, 15.1465f)
        verticalLineTo(10.2038f)
        curveTo(8.3513f, 9.9094f, 8.4697f, 9.8503f, 8.6606f, 9.8503f)
        horizontalLineTo(15.8254f)
        curveTo(16.0168f, 9.8503f, 16.1351f, 9.9094f, 16.1351f, 10.2038f)
        verticalLineTo(15.1465f)
        close()
      }
    }
    .build()
    return _chatbot!!
  }

/**
 * Holds null until the first read. It is private to this file, so only the getter above writes it.
 */
private var _chatbot: ImageVector? = null

@Composable
@PreviewLightDark
private fun ChatbotPreview() {
  Surface {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(imageVector = AppIcons.IllustrativeStyle.Chatbot, contentDescription = null)
  }
}

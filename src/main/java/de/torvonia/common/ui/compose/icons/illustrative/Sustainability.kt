/*
 * Provides a 24 by 24 vector icon as an extension property on AppIcons.IllustrativeStyle, built
 * once on first read and then served from a file-private cache. The image is two filled paths of
 * the same opaque colour: an upper figure pointed at the top with a short stem, and a wide lower
 * outline along the bottom. Each path has an outer contour followed by inner contours, and the
 * holes come from winding direction under the nonzero fill rule. A preview composable renders the
 * result inside a Material Icon on a Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built lazily on first access, then cached.
private var sustainabilityIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.Sustainability: ImageVector
    get() {
        // Once the vector exists, every read returns that same instance, so the builder below runs
        // only while the cache is still null.
        if (sustainabilityIcon != null) return sustainabilityIcon!!
        // The viewport and default size are both 24, so at default size one path unit maps to
        // exactly one dp.
        sustainabilityIcon = ImageVector.Builder(
            name = "Sustainability",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The alpha byte FF makes the fill fully opaque. Under NonZero, a hole appears only
            // where an inner contour winds opposite to the contour around it.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour runs from the stem's bottom, up the right side to the apex and
                // down the left side. The stem is one unit wide (x 11.5 to 12.5) and spans y
                // 11.0444 to 13.2478.
                moveTo(11.5f, 11.0444f)
                verticalLineTo(13.2478f)
                horizontalLineTo(12.5f)
                verticalLineTo(11.0444f)
                curveTo(13.3411f, 10.9539f, 14.1393f, 10.6272f, 14.8024f, 10.1019f)
                curveTo(15.4655f, 9.5766f, 15.9662f, 8.8742f, 16.2467f, 8.0761f)
                curveTo(16.5271f, 7.2781f, 16.5759f, 6.4169f, 16.3872f, 5.5923f)
                curveTo(16.1986f, 4.7677f, 15.7802f, 4.0133f, 15.1807f, 3.4166f)
                // Two straight segments meet at (12, 0.2478), so the apex is a sharp point rather
                // than a curve.
                lineTo(12.0f, 0.2478f)
                lineTo(8.8193f, 3.4166f)
                curveTo(8.2201f, 4.0135f, 7.8021f, 4.7678f, 7.6136f, 5.5923f)
                curveTo(7.4251f, 6.4168f, 7.4739f, 7.2779f, 7.7544f, 8.0758f)
                curveTo(8.0348f, 8.8737f, 8.5354f, 9.576f, 9.1982f, 10.1013f)
                curveTo(9.8611f, 10.6267f, 10.6591f, 10.9536f, 11.5f, 11.0444f)
                close()
                // This right-hand inner contour winds opposite to the outer one, so nonzero
                // filling leaves it empty. It keeps a one-unit centre strip at x 11.5 to 12.5
                // filled.
                moveTo(15.5f, 6.5903f)
                curveTo(15.4993f, 7.4294f, 15.1952f, 8.24f, 14.6439f, 8.8726f)
                curveTo(14.0926f, 9.5052f, 13.3312f, 9.9172f, 12.5f, 10.0327f)
                // The cut-out edge steps out to (14.5095, 6.8857) and back in from (14.012,
                // 6.0155). This leaves a filled band about one unit thick rising to the right from
                // the centre strip.
                verticalLineTo(8.0428f)
                lineTo(14.5095f, 6.8857f)
                lineTo(14.012f, 6.0155f)
                lineTo(12.5f, 6.8856f)
                verticalLineTo(2.1601f)
                lineTo(14.4761f, 4.129f)
                curveTo(14.8014f, 4.4509f, 15.0595f, 4.8342f, 15.2353f, 5.2568f)
                curveTo(15.4111f, 5.6793f, 15.5011f, 6.1326f, 15.5f, 6.5903f)
                close()
                // The left-hand inner contour also runs opposite to the outer one. Its band, at y
                // 6.8876 and 8.0448 on the centre line, nearly mirrors the right side's 6.8856 and
                // 8.0428.
                moveTo(9.5239f, 4.129f)
                lineTo(11.5f, 2.1601f)
                verticalLineTo(6.8876f)
                lineTo(9.9846f, 6.0155f)
                lineTo(9.4871f, 6.8857f)
                lineTo(11.5f, 8.0448f)
                verticalLineTo(10.0327f)
                curveTo(10.8587f, 9.9444f, 10.2548f, 9.6787f, 9.7564f, 9.2655f)
                curveTo(9.2581f, 8.8523f, 8.8851f, 8.3081f, 8.6796f, 7.6942f)
                curveTo(8.4741f, 7.0803f, 8.4443f, 6.4212f, 8.5935f, 5.7912f)
                curveTo(8.7427f, 5.1613f, 9.0649f, 4.5856f, 9.5239f, 4.129f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour runs right to left along the top edge, down the left side at x
                // = 2, and back along the bottom.
                moveTo(21.8308f, 17.0101f)
                curveTo(21.6294f, 16.5798f, 21.2658f, 16.2468f, 20.8196f, 16.0837f)
                curveTo(20.3734f, 15.9206f, 19.8808f, 15.9408f, 19.4494f, 16.1397f)
                curveTo(19.4101f, 16.1573f, 16.6234f, 17.3996f, 14.8668f, 18.1806f)
                curveTo(14.9018f, 17.8012f, 14.8155f, 17.4206f, 14.6203f, 17.0935f)
                curveTo(14.425f, 16.7664f, 14.131f, 16.5097f, 13.7806f, 16.3604f)
                curveTo(13.7806f, 16.3604f, 10.6172f, 15.0058f, 10.1296f, 14.8033f)
                curveTo(9.6376f, 14.5989f, 9.1096f, 14.4949f, 8.5768f, 14.4976f)
                curveTo(8.044f, 14.5003f, 7.5172f, 14.6095f, 7.0272f, 14.8189f)
                curveTo(6.431f, 15.0835f, 5.8417f, 15.367f, 5.5797f, 15.493f)
                lineTo(2.0f, 15.4993f)
                // The left edge is a straight block seven units tall, from y 15.4993 to 22.4975.
                verticalLineTo(22.4975f)
                horizontalLineTo(5.5614f)
                curveTo(5.9935f, 22.5937f, 8.704f, 23.1979f, 9.2636f, 23.3092f)
                curveTo(9.8168f, 23.4268f, 10.3803f, 23.4899f, 10.9458f, 23.4977f)
                curveTo(11.4845f, 23.5059f, 12.0205f, 23.4186f, 12.5288f, 23.2399f)
                curveTo(13.1936f, 22.9944f, 20.6452f, 19.5468f, 20.9641f, 19.3994f)
                curveTo(21.3955f, 19.1971f, 21.729f, 18.8319f, 21.8915f, 18.384f)
                curveTo(22.054f, 17.936f, 22.0322f, 17.4419f, 21.8308f, 17.0101f)
                close()
                // The inner contour winds opposite to the outer one, so it is cut out. With x = 3
                // inside versus x = 2 outside, the remaining outline is about one unit thick.
                moveTo(20.5422f, 18.493f)
                curveTo(18.3935f, 19.4873f, 12.7032f, 22.1099f, 12.1821f, 22.3027f)
                curveTo(11.2911f, 22.5413f, 10.3542f, 22.5503f, 9.4587f, 22.3291f)
                curveTo(8.8747f, 22.2129f, 5.7569f, 21.5169f, 5.7254f, 21.51f)
                lineTo(3.0f, 21.4978f)
                verticalLineTo(16.499f)
                lineTo(5.7914f, 16.4995f)
                lineTo(6.013f, 16.3941f)
                curveTo(6.2701f, 16.2706f, 6.8485f, 15.9923f, 7.4332f, 15.7327f)
                curveTo(7.7993f, 15.5797f, 8.1919f, 15.5004f, 8.5886f, 15.4993f)
                curveTo(8.9853f, 15.4981f, 9.3784f, 15.5751f, 9.7453f, 15.7258f)
                curveTo(10.2314f, 15.9284f, 13.3868f, 17.279f, 13.3882f, 17.2795f)
                curveTo(13.5564f, 17.3511f, 13.695f, 17.4783f, 13.7806f, 17.6398f)
                curveTo(13.8663f, 17.8013f, 13.8939f, 17.9873f, 13.8588f, 18.1667f)
                curveTo(13.8237f, 18.3461f, 13.7281f, 18.508f, 13.5879f, 18.6254f)
                curveTo(13.4477f, 18.7427f, 13.2714f, 18.8083f, 13.0887f, 18.8112f)
                curveTo(12.9719f, 18.7972f, 12.8567f, 18.7731f, 12.7442f, 18.739f)
                // These three segments cut a diagonal notch about one unit wide into the contour,
                // from (12.7442, 18.739) down to (12.3731, 19.6674).
                lineTo(9.5097f, 17.3522f)
                lineTo(9.1157f, 18.2709f)
                lineTo(12.3731f, 19.6674f)
                curveTo(12.5748f, 19.7538f, 12.7909f, 19.8019f, 13.0103f, 19.8094f)
                curveTo(13.3057f, 19.8493f, 13.6064f, 19.8144f, 13.8848f, 19.7079f)
                curveTo(14.3206f, 19.5214f, 19.6308f, 17.1531f, 19.8647f, 17.0491f)
                curveTo(20.0561f, 16.9599f, 20.275f, 16.9502f, 20.4736f, 17.0222f)
                curveTo(20.6721f, 17.0941f, 20.834f, 17.2419f, 20.9237f, 17.4331f)
                curveTo(21.0134f, 17.6243f, 21.0236f, 17.8432f, 20.9521f, 18.0419f)
                curveTo(20.8806f, 18.2406f, 20.7332f, 18.4028f, 20.5422f, 18.493f)
                horizontalLineTo(20.5422f)
                close()
            }
        }.build()
        // This returns the vector just stored, so the first caller and every later caller get the
        // same object.
        return sustainabilityIcon!!
    }

@Preview
@Composable
private fun SustainabilityPreview() {
    Surface {
        // Material Icon applies its default tint from the local content colour, so the preview
        // shows the Surface's content colour instead of the path's own fill. A null
        // contentDescription leaves the icon without an accessibility label.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Sustainability,
            contentDescription = null
        )
    }
}

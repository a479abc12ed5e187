/*
 * Defines a 24 by 24 vector icon as an extension property on the illustrative icon style and shows
 * it in a design-time preview. The getter builds the ImageVector once from four filled paths in a
 * single group. It keeps the result in a file-private variable, so each later read returns that
 * same instance without rebuilding it. Each path pairs an outer contour with an inner one traced
 * in the opposite direction, which leaves outlines and rings rather than solid shapes. The preview
 * function only reads the property inside a Surface so tooling can render it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Holds the built vector after the first read of the property, and null means it has not been
 * built yet. Because it is private to this file, the getter below is the only code that reads or
 * sets it.
 */
private var cookiesIcon: ImageVector? = null

/**
 * Returns the cached vector when one exists. Otherwise it builds the vector, stores it and returns
 * it, so the path data below is evaluated at most once per cache fill.
 */
public val IllustrativeStyle.Cookies: ImageVector
    get() {
        // Kotlin does not smart-cast a mutable top-level property after a null check, so the value
        // is asserted non-null even though it was just tested.
        if (cookiesIcon != null) {
            return cookiesIcon!!
        }
        // The viewport matches the default size on both axes, so at the default 24 dp one path
        // unit equals one dp. All coordinates below fall between 0 and 24 on each axis.
        cookiesIcon =
            ImageVector.Builder(
                    name = "Cookies",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                )
                .apply {
                    // The group carries no transform, so it only gathers the four paths. They are
                    // drawn in order, and all of them use the same solid fill.
                    group {
                        // First path, a thick outline. Its outer contour starts at the bottom
                        // point (12.0002, 23.4981) and runs up the left side to the top, roughly
                        // as a circle of radius 11.5 about (12, 12), since 23.4981 - 12 is about
                        // 11.5. It then breaks into three inward scallops on the upper right
                        // before curving back to the bottom.
                        path(fill = SolidColor(Color(0xFF293033))) {
                            moveTo(12.0002f, 23.4981f)
                            curveTo(10.3738f, 23.5039f, 8.7647f, 23.1646f, 7.2791f, 22.5027f)
                            curveTo(5.7935f, 21.8407f, 4.4652f, 20.8712f, 3.3819f, 19.6581f)
                            curveTo(2.2986f, 18.4451f, 1.4849f, 17.016f, 0.9946f, 15.4653f)
                            curveTo(0.5042f, 13.9146f, 0.3484f, 12.2775f, 0.5373f, 10.6621f)
                            curveTo(0.7263f, 9.0467f, 1.2557f, 7.4898f, 2.0907f, 6.0941f)
                            curveTo(2.9257f, 4.6984f, 4.0472f, 3.4957f, 5.3812f, 2.5653f)
                            curveTo(6.7152f, 1.635f, 8.2314f, 0.9982f, 9.8297f, 0.697f)
                            curveTo(11.4279f, 0.3958f, 13.0719f, 0.437f, 14.6531f, 0.8179f)
                            // Short straight steps join the outer edge to each scallop, so each
                            // scallop begins and ends at such a corner.
                            lineTo(15.3791f, 0.9898f)
                            lineTo(14.9441f, 1.5958f)
                            curveTo(14.7467f, 1.8685f, 14.6134f, 2.1823f, 14.5541f, 2.5137f)
                            curveTo(14.4949f, 2.8452f, 14.5113f, 3.1857f, 14.6021f, 3.5099f)
                            curveTo(14.6928f, 3.8342f, 14.8556f, 4.1337f, 15.0783f, 4.3862f)
                            curveTo(15.301f, 4.6388f, 15.5778f, 4.8377f, 15.8882f, 4.9683f)
                            lineTo(16.4079f, 5.189f)
                            lineTo(16.1257f, 5.6783f)
                            curveTo(15.9256f, 6.0155f, 15.8189f, 6.4f, 15.8166f, 6.7921f)
                            curveTo(15.8173f, 7.3877f, 16.0542f, 7.9587f, 16.4754f, 8.3799f)
                            curveTo(16.8966f, 8.8011f, 17.4676f, 9.038f, 18.0632f, 9.0386f)
                            curveTo(18.4554f, 9.0365f, 18.84f, 8.9298f, 19.1772f, 8.7296f)
                            lineTo(19.6665f, 8.4473f)
                            lineTo(19.8874f, 8.9673f)
                            curveTo(20.1071f, 9.5037f, 20.5288f, 9.9322f, 21.0616f, 10.1605f)
                            curveTo(21.5943f, 10.3888f, 22.1955f, 10.3985f, 22.7353f, 10.1876f)
                            lineTo(23.3293f, 9.9659f)
                            lineTo(23.4065f, 10.5953f)
                            curveTo(23.615f, 12.2128f, 23.4753f, 13.8562f, 22.9967f, 15.4153f)
                            curveTo(22.5181f, 16.9745f, 21.7116f, 18.4132f, 20.6314f, 19.6351f)
                            curveTo(19.5513f, 20.8571f, 18.2223f, 21.8339f, 16.7336f, 22.5002f)
                            curveTo(15.245f, 23.1664f, 13.6311f, 23.5067f, 12.0002f, 23.4981f)
                            close()
                            // The inner contour is a circle of radius 10.5 about (12.0002,
                            // 11.9981), starting at its top (12.0002, 1.4981), because 1.4981 +
                            // 10.5 = 11.9981. It runs in the opposite rotation to the outer
                            // contour, so under the builder's default nonzero fill rule the area
                            // it encloses stays empty.
                            moveTo(12.0002f, 1.4981f)
                            curveTo(9.9235f, 1.4981f, 7.8935f, 2.1139f, 6.1667f, 3.2677f)
                            curveTo(4.44f, 4.4214f, 3.0942f, 6.0613f, 2.2995f, 7.9799f)
                            curveTo(1.5048f, 9.8986f, 1.2968f, 12.0098f, 1.702f, 14.0466f)
                            curveTo(2.1071f, 16.0834f, 3.1072f, 17.9543f, 4.5756f, 19.4227f)
                            curveTo(6.0441f, 20.8912f, 7.915f, 21.8912f, 9.9518f, 22.2964f)
                            curveTo(11.9886f, 22.7015f, 14.0998f, 22.4936f, 16.0184f, 21.6988f)
                            curveTo(17.937f, 20.9041f, 19.5769f, 19.5583f, 20.7307f, 17.8316f)
                            curveTo(21.8844f, 16.1049f, 22.5002f, 14.0748f, 22.5002f, 11.9981f)
                            // From its rightmost point (22.5002, 11.9981), where 12.0002 + 10.5 =
                            // 22.5002, the inner contour leaves the circle. It follows three
                            // concave curves, one under each outer scallop, back up to the top.
                            curveTo(22.5002f, 11.7745f, 22.4907f, 11.5406f, 22.4717f, 11.2911f)
                            curveTo(21.8435f, 11.3965f, 21.1981f, 11.3131f, 20.6174f, 11.0514f)
                            curveTo(20.0366f, 10.7898f, 19.5465f, 10.3617f, 19.2092f, 9.8214f)
                            curveTo(18.8442f, 9.9651f, 18.4555f, 10.0388f, 18.0632f, 10.0386f)
                            curveTo(17.2025f, 10.0377f, 16.3773f, 9.6953f, 15.7686f, 9.0867f)
                            curveTo(15.16f, 8.478f, 14.8176f, 7.6528f, 14.8166f, 6.7921f)
                            curveTo(14.8166f, 6.4f, 14.8903f, 6.0114f, 15.0339f, 5.6466f)
                            curveTo(14.5697f, 5.3543f, 14.1873f, 4.949f, 13.9224f, 4.4686f)
                            curveTo(13.6574f, 3.9883f, 13.5188f, 3.4485f, 13.5193f, 2.9f)
                            curveTo(13.519f, 2.4728f, 13.6044f, 2.0499f, 13.7703f, 1.6563f)
                            curveTo(13.1859f, 1.5525f, 12.5937f, 1.4996f, 12.0002f, 1.4981f)
                            close()
                        }
                        // Second path, a ring centred at (7.5, 8.498). The outer contour starts at
                        // the bottom (7.5, 11.498) and reaches (10.5, 8.498), which gives a radius
                        // of 3.
                        path(fill = SolidColor(Color(0xFF293033))) {
                            moveTo(7.5f, 11.498f)
                            curveTo(6.9067f, 11.498f, 6.3266f, 11.3221f, 5.8333f, 10.9925f)
                            curveTo(5.3399f, 10.6628f, 4.9554f, 10.1943f, 4.7284f, 9.6461f)
                            curveTo(4.5013f, 9.0979f, 4.4419f, 8.4947f, 4.5577f, 7.9128f)
                            curveTo(4.6734f, 7.3308f, 4.9591f, 6.7963f, 5.3787f, 6.3767f)
                            curveTo(5.7982f, 5.9572f, 6.3328f, 5.6715f, 6.9147f, 5.5557f)
                            curveTo(7.4967f, 5.4399f, 8.0999f, 5.4994f, 8.6481f, 5.7264f)
                            curveTo(9.1962f, 5.9535f, 9.6648f, 6.338f, 9.9944f, 6.8313f)
                            curveTo(10.3241f, 7.3247f, 10.5f, 7.9047f, 10.5f, 8.498f)
                            curveTo(10.4991f, 9.2934f, 10.1828f, 10.056f, 9.6204f, 10.6184f)
                            curveTo(9.0579f, 11.1808f, 8.2954f, 11.4972f, 7.5f, 11.498f)
                            close()
                            // The inner contour starts at the top (7.5, 6.4981) and reaches (9.5,
                            // 8.498), which gives a radius of 2 and a band 1 unit wide. Tracing it
                            // in the same rotation as the outer contour would give a winding count
                            // of 2 under the nonzero rule and fill the centre.
                            moveTo(7.5f, 6.4981f)
                            curveTo(7.1044f, 6.4981f, 6.7178f, 6.6153f, 6.3889f, 6.8351f)
                            curveTo(6.06f, 7.0549f, 5.8036f, 7.3672f, 5.6522f, 7.7327f)
                            curveTo(5.5009f, 8.0981f, 5.4613f, 8.5003f, 5.5384f, 8.8882f)
                            curveTo(5.6156f, 9.2762f, 5.8061f, 9.6326f, 6.0858f, 9.9123f)
                            curveTo(6.3655f, 10.192f, 6.7219f, 10.3824f, 7.1098f, 10.4596f)
                            curveTo(7.4978f, 10.5368f, 7.8999f, 10.4972f, 8.2654f, 10.3458f)
                            curveTo(8.6308f, 10.1944f, 8.9432f, 9.9381f, 9.1629f, 9.6092f)
                            curveTo(9.3827f, 9.2803f, 9.5f, 8.8936f, 9.5f, 8.498f)
                            curveTo(9.4994f, 7.9678f, 9.2885f, 7.4594f, 8.9136f, 7.0845f)
                            curveTo(8.5386f, 6.7095f, 8.0303f, 6.4986f, 7.5f, 6.4981f)
                            close()
                        }
                        // Third ring, centred at (16, 14.998). Its outer radius is 2.5, since
                        // 17.498 - 14.998 = 2.5.
                        path(fill = SolidColor(Color(0xFF293033))) {
                            moveTo(16.0f, 17.498f)
                            curveTo(15.5055f, 17.498f, 15.0222f, 17.3514f, 14.6111f, 17.0767f)
                            curveTo(14.2f, 16.802f, 13.8795f, 16.4116f, 13.6903f, 15.9548f)
                            curveTo(13.5011f, 15.4979f, 13.4516f, 14.9953f, 13.548f, 14.5103f)
                            curveTo(13.6445f, 14.0254f, 13.8826f, 13.5799f, 14.2322f, 13.2303f)
                            curveTo(14.5819f, 12.8806f, 15.0273f, 12.6425f, 15.5123f, 12.5461f)
                            curveTo(15.9972f, 12.4496f, 16.4999f, 12.4991f, 16.9567f, 12.6883f)
                            curveTo(17.4135f, 12.8776f, 17.804f, 13.198f, 18.0787f, 13.6091f)
                            curveTo(18.3534f, 14.0202f, 18.5f, 14.5036f, 18.5f, 14.998f)
                            curveTo(18.4992f, 15.6609f, 18.2356f, 16.2963f, 17.7669f, 16.765f)
                            curveTo(17.2982f, 17.2336f, 16.6628f, 17.4973f, 16.0f, 17.498f)
                            close()
                            // Inner radius 1.5 (14.998 - 13.498), traced in reverse like the
                            // others, which again leaves a band 1 unit wide.
                            moveTo(16.0f, 13.498f)
                            curveTo(15.7033f, 13.498f, 15.4133f, 13.586f, 15.1666f, 13.7508f)
                            curveTo(14.92f, 13.9157f, 14.7277f, 14.1499f, 14.6142f, 14.424f)
                            curveTo(14.5007f, 14.6981f, 14.4709f, 14.9997f, 14.5288f, 15.2907f)
                            curveTo(14.5867f, 15.5817f, 14.7296f, 15.8489f, 14.9393f, 16.0587f)
                            curveTo(15.1491f, 16.2685f, 15.4164f, 16.4113f, 15.7074f, 16.4692f)
                            curveTo(15.9983f, 16.5271f, 16.2999f, 16.4974f, 16.574f, 16.3839f)
                            curveTo(16.8481f, 16.2703f, 17.0824f, 16.0781f, 17.2472f, 15.8314f)
                            curveTo(17.412f, 15.5847f, 17.5f, 15.2947f, 17.5f, 14.998f)
                            curveTo(17.4996f, 14.6004f, 17.3414f, 14.2191f, 17.0602f, 13.9379f)
                            curveTo(16.779f, 13.6567f, 16.3977f, 13.4985f, 16.0f, 13.498f)
                            close()
                        }
                        // Fourth and smallest ring, centred at (8.5, 16.498), with an outer radius
                        // of 2 because 18.498 - 16.498 = 2.
                        path(fill = SolidColor(Color(0xFF293033))) {
                            moveTo(8.5f, 18.498f)
                            curveTo(8.1044f, 18.498f, 7.7178f, 18.3807f, 7.3889f, 18.161f)
                            curveTo(7.06f, 17.9412f, 6.8036f, 17.6289f, 6.6522f, 17.2634f)
                            curveTo(6.5009f, 16.898f, 6.4613f, 16.4958f, 6.5384f, 16.1079f)
                            curveTo(6.6156f, 15.7199f, 6.8061f, 15.3635f, 7.0858f, 15.0838f)
                            curveTo(7.3655f, 14.8041f, 7.7219f, 14.6136f, 8.1098f, 14.5365f)
                            curveTo(8.4978f, 14.4593f, 8.8999f, 14.4989f, 9.2654f, 14.6503f)
                            curveTo(9.6308f, 14.8017f, 9.9432f, 15.058f, 10.1629f, 15.3869f)
                            curveTo(10.3827f, 15.7158f, 10.5f, 16.1025f, 10.5f, 16.498f)
                            curveTo(10.4994f, 17.0283f, 10.2885f, 17.5367f, 9.9136f, 17.9116f)
                            curveTo(9.5386f, 18.2866f, 9.0303f, 18.4975f, 8.5f, 18.498f)
                            close()
                            // Inner radius 1, from the top (8.5, 15.498) to (9.5, 16.498), so the
                            // hole has the same rule and band width as the other rings.
                            moveTo(8.5f, 15.498f)
                            curveTo(8.3022f, 15.498f, 8.1089f, 15.5567f, 7.9444f, 15.6666f)
                            curveTo(7.78f, 15.7765f, 7.6518f, 15.9326f, 7.5761f, 16.1154f)
                            curveTo(7.5004f, 16.2981f, 7.4806f, 16.4992f, 7.5192f, 16.6931f)
                            curveTo(7.5578f, 16.8871f, 7.653f, 17.0653f, 7.7929f, 17.2052f)
                            curveTo(7.9328f, 17.345f, 8.1109f, 17.4402f, 8.3049f, 17.4788f)
                            curveTo(8.4989f, 17.5174f, 8.7f, 17.4976f, 8.8827f, 17.4219f)
                            curveTo(9.0654f, 17.3462f, 9.2216f, 17.2181f, 9.3315f, 17.0536f)
                            curveTo(9.4413f, 16.8892f, 9.5f, 16.6958f, 9.5f, 16.498f)
                            curveTo(9.4997f, 16.2329f, 9.3942f, 15.9787f, 9.2068f, 15.7913f)
                            curveTo(9.0193f, 15.6038f, 8.7651f, 15.4984f, 8.5f, 15.498f)
                            close()
                        }
                    }
                }
                .build()
        // Returns the value stored just above. The assertion is needed only because the mutable
        // property is not smart-cast.
        return cookiesIcon!!
    }

/**
 * Preview-only composable for the IDE. Being private, it can only be referenced from this file,
 * and nothing here calls it.
 */
@Preview
@Composable
private fun CookiesPreview() {
    // Surface supplies a background and a content colour. Material's Icon tints with that content
    // colour by default, so the preview shows the shapes in the theme's colour instead of the path
    // fill.
    Surface {
        // A null content description marks the icon as decorative for accessibility services.
        // Reading the property here runs the builder on the first preview render if nothing has
        // filled the cache yet.
        Icon(imageVector = AppIcons.IllustrativeStyle.Cookies, contentDescription = null)
    }
}

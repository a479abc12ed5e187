/*
 * Builds a 24×24 outline icon as a Compose ImageVector and exposes it as a property of
 * AppIcons.IllustrativeStyle. The property getter builds the vector on its first read, keeps it in
 * a file-private variable and returns that same instance on every later read. The shape is one
 * filled path with two closed contours, where the inner contour cuts a hole in the outer one to
 * leave a thin outline. A private preview function draws the icon inside a Material Surface so it
 * can be seen in the IDE.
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

/**
 * The getter is the only code that writes the cache, so callers never build the vector themselves
 * and repeated reads cost only a null check.
 */
public val AppIcons.IllustrativeStyle.Dentistry: ImageVector
    get() {
        // Once the cache is set it is never cleared, so every read after the first one takes this
        // branch.
        if (cachedDentistry != null) {
            return cachedDentistry!!
        }
        // The default size and the viewport are both 24, so one path unit maps to one dp at the
        // default size.
        cachedDentistry = ImageVector.Builder(
            name = "Dentistry",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path has a single fixed opaque fill and no stroke, so the stroke cap, join,
            // miter and width settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is the outer contour. It starts at the bottom right, runs left along the
                // bottom, up the left side, across the top and down the right side. Its bounds are
                // roughly x 2 to 22 and y 0.49 to 23.5.
                moveTo(16.6562f, 23.5001f)
                curveTo(16.113f, 23.4861f, 15.5901f, 23.2903f, 15.1711f, 22.9441f)
                curveTo(14.7522f, 22.598f, 14.4614f, 22.1213f, 14.3452f, 21.5904f)
                curveTo(14.1626f, 20.9947f, 13.6094f, 19.3219f, 12.0083f, 14.7374f)
                curveTo(11.9561f, 14.8873f, 11.8799f, 15.1051f, 11.7856f, 15.3731f)
                curveTo(11.2051f, 17.0284f, 9.9976f, 20.4723f, 9.6553f, 21.5904f)
                curveTo(9.1836f, 23.1319f, 8.001f, 23.5753f, 7.1328f, 23.4894f)
                curveTo(6.6276f, 23.4387f, 6.157f, 23.2099f, 5.8051f, 22.8439f)
                curveTo(5.4532f, 22.4779f, 5.2431f, 21.9986f, 5.2124f, 21.4918f)
                curveTo(5.1143f, 20.4742f, 4.0259f, 12.5172f, 3.6948f, 10.1026f)
                curveTo(3.5469f, 9.5682f, 3.327f, 9.0563f, 3.041f, 8.5811f)
                curveTo(2.5532f, 7.6485f, 2.0f, 6.5914f, 2.0f, 5.6515f)
                curveTo(2.0103f, 4.7365f, 2.2615f, 3.8403f, 2.7282f, 3.0532f)
                curveTo(3.1948f, 2.2661f, 3.8605f, 1.6158f, 4.6584f, 1.1676f)
                curveTo(5.4562f, 0.7195f, 6.3579f, 0.4894f, 7.2729f, 0.5004f)
                curveTo(8.1879f, 0.5115f, 9.0838f, 0.7633f, 9.8706f, 1.2306f)
                curveTo(10.07f, 1.3306f, 10.264f, 1.4411f, 10.4517f, 1.5616f)
                curveTo(10.8986f, 1.8955f, 11.4421f, 2.075f, 12.0f, 2.0729f)
                curveTo(12.5582f, 2.075f, 13.102f, 1.8956f, 13.5493f, 1.5616f)
                curveTo(13.7488f, 1.434f, 13.9548f, 1.3168f, 14.1665f, 1.2105f)
                curveTo(14.9554f, 0.7443f, 15.8551f, 0.4989f, 16.7715f, 0.5001f)
                curveTo(18.1474f, 0.4916f, 19.4706f, 1.0291f, 20.4508f, 1.9948f)
                curveTo(21.4309f, 2.9605f, 21.9881f, 4.2755f, 22.0f, 5.6515f)
                curveTo(22.0f, 6.5919f, 21.4468f, 7.6485f, 20.959f, 8.5812f)
                curveTo(20.6795f, 9.0464f, 20.4615f, 9.5461f, 20.3106f, 10.0675f)
                lineTo(20.2666f, 10.3868f)
                curveTo(19.1265f, 18.713f, 18.8335f, 21.0211f, 18.7881f, 21.4918f)
                curveTo(18.7575f, 21.9987f, 18.5475f, 22.478f, 18.1956f, 22.8441f)
                curveTo(17.8437f, 23.2101f, 17.3729f, 23.4389f, 16.8677f, 23.4894f)
                curveTo(16.7988f, 23.4962f, 16.7285f, 23.5001f, 16.6562f, 23.5001f)
                close()
                // This is the inner contour. It runs the opposite way round from the outer one,
                // through the top left, the left side, the bottom and the right side, and it stays
                // about one unit inside the outer edge. Under NonZero filling the opposite winding
                // gives the enclosed area a winding count of zero, so it stays unfilled and only a
                // band about one unit wide is painted.
                moveTo(7.229f, 1.5001f)
                curveTo(6.1181f, 1.4911f, 5.049f, 1.9232f, 4.2562f, 2.7014f)
                curveTo(3.4634f, 3.4797f, 3.0116f, 4.5406f, 3.0f, 5.6515f)
                curveTo(3.0f, 6.3458f, 3.4927f, 7.2872f, 3.9272f, 8.1178f)
                curveTo(4.2709f, 8.6806f, 4.5252f, 9.2934f, 4.6811f, 9.9342f)
                curveTo(5.0171f, 12.3858f, 6.1074f, 20.3595f, 6.2075f, 21.3961f)
                curveTo(6.2172f, 21.672f, 6.3264f, 21.9352f, 6.5148f, 22.137f)
                curveTo(6.7032f, 22.3388f, 6.9583f, 22.4657f, 7.2329f, 22.4942f)
                curveTo(7.7461f, 22.546f, 8.4043f, 22.2594f, 8.6992f, 21.2975f)
                curveTo(9.0469f, 20.1607f, 10.2593f, 16.7037f, 10.8423f, 15.0421f)
                curveTo(11.0044f, 14.5792f, 11.1133f, 14.2687f, 11.1328f, 14.2106f)
                curveTo(11.197f, 14.0329f, 11.3152f, 13.8799f, 11.4708f, 13.773f)
                curveTo(11.6265f, 13.666f, 11.8117f, 13.6106f, 12.0005f, 13.6144f)
                curveTo(12.1901f, 13.6094f, 12.3766f, 13.6634f, 12.5343f, 13.7689f)
                curveTo(12.6919f, 13.8743f, 12.813f, 14.0261f, 12.8809f, 14.2032f)
                verticalLineTo(14.2037f)
                lineTo(12.9517f, 14.4059f)
                curveTo(14.2236f, 18.048f, 15.0361f, 20.4308f, 15.3013f, 21.2975f)
                curveTo(15.5952f, 22.2584f, 16.2485f, 22.548f, 16.7671f, 22.4942f)
                curveTo(17.0418f, 22.4658f, 17.297f, 22.339f, 17.4855f, 22.1371f)
                curveTo(17.6741f, 21.9353f, 17.7833f, 21.6721f, 17.793f, 21.3961f)
                curveTo(17.8589f, 20.7081f, 18.3716f, 16.8546f, 19.2759f, 10.2511f)
                lineTo(19.3193f, 9.9318f)
                curveTo(19.4753f, 9.2917f, 19.7294f, 8.6796f, 20.0728f, 8.1173f)
                curveTo(20.5073f, 7.2872f, 21.0f, 6.3463f, 21.0f, 5.6515f)
                curveTo(20.9897f, 4.9131f, 20.7854f, 4.1905f, 20.4076f, 3.5561f)
                curveTo(20.0298f, 2.9217f, 19.4918f, 2.3978f, 18.8476f, 2.037f)
                curveTo(18.2034f, 1.6761f, 17.4756f, 1.4911f, 16.7373f, 1.5004f)
                curveTo(15.9989f, 1.5097f, 15.276f, 1.713f, 14.6411f, 2.09f)
                curveTo(14.4469f, 2.1878f, 14.2579f, 2.2956f, 14.0747f, 2.4127f)
                curveTo(13.4691f, 2.8442f, 12.7436f, 3.075f, 12.0f, 3.0729f)
                curveTo(11.2567f, 3.0751f, 10.5315f, 2.8442f, 9.9263f, 2.4127f)
                curveTo(9.7548f, 2.3029f, 9.5778f, 2.2018f, 9.396f, 2.11f)
                curveTo(8.7422f, 1.7143f, 7.9932f, 1.5036f, 7.229f, 1.5001f)
                close()
            }
        }.build()
        // The assignment above ran just before this line, so the non-null assertion holds here.
        return cachedDentistry!!
    }

/**
 * Holds the built vector for the whole process. It stays null only until the getter is first read.
 */
private var cachedDentistry: ImageVector? = null

/**
 * This function exists only for IDE preview, and being private keeps it out of the module's API.
 */
@Composable
@Preview
private fun DentistryPreview() {
    Surface {
        // Material Icon tints by default with the current content colour, so the preview shows
        // that colour rather than the path's own fill. The null content description marks the icon
        // as decorative for accessibility.
        Icon(AppIcons.IllustrativeStyle.Dentistry, null)
    }
}

/*
 * Builds a 24 by 24 dp vector outline of a handset and exposes it as a read-only extension
 * property on IllustrativeStyle. After the first read it is stored in a file-private variable so
 * that later reads reuse it. The getter copies that variable into a local before the null check
 * and builds into another local, assigning the cache only once the vector is complete. The single
 * path sits in an unnamed group and holds an outer contour and an inset inner contour. A preview
 * composable renders it through a Material Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the first read of Phone, and the getter only ever assigns it a fully built vector.
 */
@Suppress("ObjectPropertyNaming")
private var phoneIcon: ImageVector? = null

public val IllustrativeStyle.Phone: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast after a null check, so it is read once into
        // a val that can be returned as non-null.
        val currentPhoneIcon = phoneIcon
        if (currentPhoneIcon != null) {
            return currentPhoneIcon
        }

        // The vector is built into a local first, so phoneIcon stays null until build() has
        // returned.
        val newPhoneIcon = ImageVector.Builder(
            name = "Phone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With its transform parameters defaulted, the group applies no rotation, scale or
            // translation and only wraps the path.
            group(
                name = "",
            ) {
                // The path is filled only; stroke is null, so the stroke width, cap, join and
                // miter settings have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer contour starts at the bottom tip (17.02, 23.5) and goes up the
                    // long curved back to the top-left lobe and across its rounded end. It then
                    // runs down to the notch near (11.2, 5.7), along the diagonal inner edge to
                    // (16.5, 12.8), and over the lower-right lobe back to the start.
                    moveTo(17.0232f, 23.5f)
                    curveTo(14.3012f, 23.5f, 11.0529f, 21.9697f, 9.5336f, 20.9409f)
                    curveTo(6.9843f, 19.217f, 4.7887f, 17.0206f, 3.0656f, 14.4707f)
                    curveTo(1.4706f, 12.1148f, -0.9706f, 6.397f, 1.664f, 3.7612f)
                    lineTo(4.5595f, 0.8643f)
                    curveTo(4.7939f, 0.6311f, 5.111f, 0.5001f, 5.4416f, 0.5f)
                    curveTo(5.7722f, 0.4999f, 6.0894f, 0.6307f, 6.3239f, 0.8638f)
                    lineTo(11.1972f, 5.7388f)
                    curveTo(11.4304f, 5.9734f, 11.5613f, 6.2907f, 11.5614f, 6.6215f)
                    curveTo(11.5615f, 6.9523f, 11.4308f, 7.2696f, 11.1977f, 7.5044f)
                    lineTo(8.7515f, 9.9502f)
                    curveTo(9.1066f, 11.2143f, 9.7806f, 12.3659f, 10.709f, 13.2945f)
                    curveTo(11.6373f, 14.2231f, 12.7887f, 14.8975f, 14.0527f, 15.2529f)
                    lineTo(16.4974f, 12.8071f)
                    curveTo(16.7315f, 12.5736f, 17.0487f, 12.4424f, 17.3793f, 12.4424f)
                    curveTo(17.71f, 12.4424f, 18.0272f, 12.5736f, 18.2613f, 12.8071f)
                    lineTo(23.1336f, 17.6807f)
                    curveTo(23.2497f, 17.7965f, 23.3419f, 17.9342f, 23.4047f, 18.0857f)
                    curveTo(23.4676f, 18.2372f, 23.5f, 18.3996f, 23.5f, 18.5637f)
                    curveTo(23.5f, 18.7277f, 23.4677f, 18.8902f, 23.4049f, 19.0417f)
                    curveTo(23.342f, 19.1932f, 23.2499f, 19.3309f, 23.1338f, 19.4468f)
                    lineTo(20.2397f, 22.3433f)
                    curveTo(19.8108f, 22.7451f, 19.3041f, 23.0551f, 18.751f, 23.254f)
                    curveTo(18.1978f, 23.4529f, 17.6099f, 23.5366f, 17.0232f, 23.5f)
                    close()
                    // The inner contour lies about 1 unit inside the outer one and is traced the
                    // opposite way round. Under NonZero its region winds to zero and stays
                    // unfilled, which leaves a 1-unit-wide outline.
                    moveTo(5.442f, 1.5f)
                    curveTo(5.4093f, 1.4996f, 5.377f, 1.5057f, 5.3468f, 1.518f)
                    curveTo(5.3166f, 1.5303f, 5.2892f, 1.5486f, 5.2662f, 1.5718f)
                    lineTo(2.3709f, 4.4683f)
                    curveTo(0.3195f, 6.521f, 2.3504f, 11.6304f, 3.8936f, 13.9102f)
                    curveTo(5.5455f, 16.3546f, 7.6502f, 18.46f, 10.0941f, 20.1128f)
                    curveTo(11.5113f, 21.0723f, 14.5263f, 22.5f, 17.0232f, 22.5f)
                    curveTo(17.4782f, 22.5333f, 17.9351f, 22.4739f, 18.3665f, 22.3254f)
                    curveTo(18.7978f, 22.177f, 19.1945f, 21.9425f, 19.5326f, 21.6362f)
                    lineTo(22.4272f, 18.7393f)
                    curveTo(22.4503f, 18.7163f, 22.4687f, 18.6889f, 22.4812f, 18.6588f)
                    curveTo(22.4937f, 18.6286f, 22.5002f, 18.5963f, 22.5002f, 18.5637f)
                    curveTo(22.5001f, 18.531f, 22.4936f, 18.4987f, 22.4811f, 18.4686f)
                    curveTo(22.4685f, 18.4385f, 22.4501f, 18.4112f, 22.4269f, 18.3882f)
                    lineTo(17.5539f, 13.5137f)
                    curveTo(17.5338f, 13.4862f, 17.5075f, 13.4639f, 17.4772f, 13.4485f)
                    curveTo(17.4469f, 13.4331f, 17.4134f, 13.4251f, 17.3793f, 13.4251f)
                    curveTo(17.3453f, 13.4251f, 17.3118f, 13.4331f, 17.2815f, 13.4485f)
                    curveTo(17.2512f, 13.4639f, 17.2249f, 13.4862f, 17.2048f, 13.5137f)
                    lineTo(14.3395f, 16.3804f)
                    lineTo(14.0561f, 16.2989f)
                    curveTo(12.5236f, 15.9101f, 11.1246f, 15.1146f, 10.0069f, 13.9964f)
                    curveTo(8.8891f, 12.8783f, 8.0942f, 11.4789f, 7.706f, 9.9463f)
                    lineTo(7.6245f, 9.6631f)
                    lineTo(10.4903f, 6.7979f)
                    curveTo(10.5361f, 6.7506f, 10.5616f, 6.6873f, 10.5615f, 6.6215f)
                    curveTo(10.5614f, 6.5557f, 10.5357f, 6.4925f, 10.4898f, 6.4453f)
                    lineTo(5.6175f, 1.5713f)
                    curveTo(5.5944f, 1.5484f, 5.567f, 1.5303f, 5.5369f, 1.518f)
                    curveTo(5.5068f, 1.5058f, 5.4745f, 1.4997f, 5.442f, 1.5f)
                    close()
                }
            }
        }.build()

        phoneIcon = newPhoneIcon

        // Non-null because phoneIcon was assigned just above.
        return phoneIcon!!
    }

@Preview
@Composable
private fun PhonePreview() {
    Surface {
        // Icon tints the vector with the current content color by default, so the built 0xFF293033
        // fill does not show here.
        Icon(imageVector = IllustrativeStyle.Phone, contentDescription = null)
    }
}

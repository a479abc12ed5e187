/*
 * Builds a 24 by 24 outline of two curved arrows circling above a wide lower shape, exposed as the
 * AokHealthAccount extension property on the illustrative icon style. The getter returns the
 * vector held in a private top-level variable, or on the first read builds it from three filled
 * paths and stores it. Each shape is a filled band about 1 unit wide rather than a stroke, and the
 * lower shape gets its hollow middle from an inner subpath wound the opposite way. A private
 * preview shows the icon in a Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

val AppIcons.IllustrativeStyle.AokHealthAccount: ImageVector
    get() {
        // Later reads return the stored vector; the !! re-reads the variable this check has just
        // found non-null.
        if (_healthAccount != null) {
            return _healthAccount!!
        }

        // One path unit is one dp at the 24.dp default size.
        _healthAccount = ImageVector.Builder(
            name = "AcmeHealthAccount",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Left arrow: a band that sweeps from its right end near (16, 10.4) around the lower
            // left and up to an arrowhead at the top left.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.2859f, 11.4476f)
                curveTo(10.0914f, 11.2764f, 8.9996f, 10.678f, 8.2125f, 9.7633f)
                curveTo(7.4255f, 8.8487f, 6.9967f, 7.6798f, 7.0055f, 6.4731f)
                // Arrowhead arms are 1 unit thick: from (8.4795, 7.9468) to (9.1865, 7.2399) moves
                // 0.707 in x and in y, a length of 1.0. The tip at (6.4998, 4.5537) is the head's
                // highest point, so it points up.
                lineTo(8.4795f, 7.9468f)
                lineTo(9.1865f, 7.2399f)
                lineTo(6.4998f, 4.5537f)
                lineTo(3.813f, 7.2399f)
                lineTo(4.52f, 7.9468f)
                lineTo(6.0065f, 6.4608f)
                curveTo(5.9942f, 7.91f, 6.508f, 9.3145f, 7.4527f, 10.4136f)
                curveTo(8.3974f, 11.5127f, 9.7087f, 12.2317f, 11.1433f, 12.4372f)
                curveTo(11.4324f, 12.4791f, 11.7242f, 12.5001f, 12.0164f, 12.5002f)
                curveTo(12.8004f, 12.5003f, 13.5767f, 12.3456f, 14.3007f, 12.0449f)
                curveTo(15.0248f, 11.7442f, 15.6823f, 11.3035f, 16.2356f, 10.748f)
                // This step of about 0.705 by 0.709, length 1.0, squares off the band's right end
                // before the inner edge curves back to the start point.
                lineTo(15.5305f, 10.0391f)
                curveTo(14.9826f, 10.5897f, 14.3131f, 11.004f, 13.5759f, 11.2487f)
                curveTo(12.8387f, 11.4933f, 12.0543f, 11.5615f, 11.2859f, 11.4476f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                // Right arrow, mirroring the left one: its band arcs over the top from about (7.7,
                // 2.3), and its head's tip at (17.4995, 8.4424) is the lowest point, so it points
                // down; with the left arrow it circles a centre near (12, 6.5).
                moveTo(19.479f, 5.049f)
                lineTo(17.9936f, 6.5345f)
                curveTo(18.0012f, 5.3407f, 17.6521f, 4.1718f, 16.9912f, 3.1775f)
                curveTo(16.3303f, 2.1833f, 15.3876f, 1.409f, 14.2839f, 0.9538f)
                curveTo(13.1802f, 0.4987f, 11.9658f, 0.3834f, 10.7961f, 0.6227f)
                curveTo(9.6265f, 0.862f, 8.5549f, 1.4451f, 7.7188f, 2.2972f)
                // The step of 0.714 by 0.700 here, about 1 unit long, is the band's squared-off
                // left end.
                lineTo(8.4326f, 2.9973f)
                curveTo(8.9742f, 2.4406f, 9.6392f, 2.0191f, 10.3738f, 1.7668f)
                curveTo(11.1084f, 1.5145f, 11.892f, 1.4386f, 12.6614f, 1.5451f)
                curveTo(13.8648f, 1.7077f, 14.968f, 2.3025f, 15.7652f, 3.2185f)
                curveTo(16.5624f, 4.1344f, 16.9993f, 5.3091f, 16.9944f, 6.5235f)
                lineTo(15.5198f, 5.049f)
                lineTo(14.8127f, 5.756f)
                lineTo(17.4995f, 8.4424f)
                lineTo(20.186f, 5.756f)
                lineTo(19.479f, 5.049f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                // Outer edge of the lower shape: a block at the left from x 2 spanning y 15.5 to
                // 22.5, joined to a band that rises to a top near (8.6, 14.5), runs right to a
                // rounded end near x 22 and returns along the bottom at y 23.5.
                moveTo(10.9462f, 23.5001f)
                curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
                horizontalLineTo(2f)
                verticalLineTo(15.5017f)
                lineTo(5.5799f, 15.4954f)
                curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
                curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
                curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
                curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
                curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
                curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
                curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
                curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
                curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
                curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
                curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
                curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
                curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
                close()
                // Inner edge, traced opposite to the outer one so that NonZero cuts it out; it
                // starts at x 3, one unit in from the outer x 2, which sets the wall thickness of
                // the left block.
                moveTo(3f, 21.5003f)
                lineTo(5.7254f, 21.5122f)
                curveTo(5.7569f, 21.5193f, 8.8747f, 22.2154f, 9.4584f, 22.3313f)
                curveTo(10.354f, 22.5525f, 11.291f, 22.5435f, 12.1821f, 22.3052f)
                curveTo(12.7031f, 22.1126f, 18.3934f, 19.4897f, 20.5422f, 18.4954f)
                curveTo(20.7331f, 18.4052f, 20.8804f, 18.243f, 20.9519f, 18.0443f)
                curveTo(21.0234f, 17.8456f, 21.0132f, 17.6267f, 20.9235f, 17.4356f)
                curveTo(20.8338f, 17.2445f, 20.672f, 17.0967f, 20.4735f, 17.0247f)
                curveTo(20.275f, 16.9527f, 20.0561f, 16.9623f, 19.8647f, 17.0515f)
                curveTo(19.6308f, 17.156f, 14.3206f, 19.5236f, 13.8848f, 19.7103f)
                curveTo(13.6059f, 19.8171f, 13.3045f, 19.852f, 13.0086f, 19.8116f)
                curveTo(12.7898f, 19.8037f, 12.5744f, 19.7556f, 12.3731f, 19.6698f)
                // Detour that leaves a filled spur in the hollow: the step from (9.1157, 18.2733)
                // to (9.5097, 17.3547) is 0.394 across and 0.919 up, length 1.0, so the spur is a
                // 1-unit band reaching left from the right side and ending near x 9.3.
                lineTo(9.1157f, 18.2733f)
                lineTo(9.5097f, 17.3547f)
                lineTo(12.7442f, 18.7412f)
                curveTo(12.8566f, 18.775f, 12.9717f, 18.7992f, 13.0882f, 18.8134f)
                curveTo(13.271f, 18.8107f, 13.4473f, 18.7453f, 13.5877f, 18.628f)
                curveTo(13.728f, 18.5108f, 13.8237f, 18.3489f, 13.8589f, 18.1695f)
                curveTo(13.894f, 17.99f, 13.8664f, 17.804f, 13.7807f, 17.6425f)
                curveTo(13.6949f, 17.481f, 13.5563f, 17.3538f, 13.388f, 17.2824f)
                curveTo(13.3865f, 17.2817f, 10.2314f, 15.9306f, 9.7451f, 15.728f)
                curveTo(9.3782f, 15.5772f, 8.9852f, 15.5002f, 8.5885f, 15.5013f)
                curveTo(8.1918f, 15.5024f, 7.7993f, 15.5817f, 7.4333f, 15.7346f)
                curveTo(6.8488f, 15.9947f, 6.2704f, 16.2727f, 6.0133f, 16.3962f)
                lineTo(5.7914f, 16.5019f)
                lineTo(3.0001f, 16.5014f)
                // The last step runs down the inner left edge from y 16.5 to 21.5 and meets the
                // start point, closing the hole.
                lineTo(3f, 21.5003f)
                close()
            }
        }.build()

        // Set by the assignment just above, so this read finds a value.
        return _healthAccount!!
    }

// Built lazily on first access, then reused.
private var _healthAccount: ImageVector? = null

/**
 * Same preview pattern as the page icon: the default Icon tint replaces the paths' own fill
 * colour.
 */
@Composable
@Preview
private fun HealthAccountPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.AokHealthAccount, contentDescription = null)
    }
}

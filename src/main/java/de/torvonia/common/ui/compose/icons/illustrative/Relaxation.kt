/*
 * Defines a 24 by 24 vector icon as an extension property on IllustrativeStyle and a design-time
 * preview that draws it. The icon is built once from three filled paths and kept in a file-private
 * cache. The getter checks the cache field, and only when it is null does it run the ImageVector
 * builder, store the result and return it, so every later read returns the same instance. The
 * first path draws a five-pointed star outline near the top center. The other two draw outlined
 * shapes in the lower left and lower right that mirror each other about x = 12. The preview reads
 * the property through AppIcons, so it goes through the same cache.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Being an extension property, it cannot have its own backing field, which is why the cached value
 * lives in a top-level variable instead.
 */
public val IllustrativeStyle.Relaxation: ImageVector
    get() {
        // Cache hit path: nothing in this file ever resets the field once set, so only the first
        // read pays for building the paths.
        if (_relaxation != null) {
            // The !! is required because the field is a mutable top-level var, which the compiler
            // will not smart-cast to non-null after the check.
            return _relaxation!!
        }
        // Default size equals the viewport, so one coordinate unit is one dp at the default size,
        // e.g. the star's top point at x = 12.0028 lands about 12 dp from the left; larger sizes
        // scale every coordinate by the same factor.
        _relaxation = Builder(name = "Relaxation", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // A single group with default parameters, so no rotation, scale or translation is
            // applied to the three paths inside it.
            group {
                // Fill is a fixed opaque color (alpha byte FF) and stroke is null, so the stroke
                // width, cap, join and miter values have no visible effect; the outlined look
                // comes from the pairs of filled contours below, not from stroking.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer contour of the star, traced clockwise on screen: from the lower-left
                    // tip it runs up to the left point, over the top point at (12.0028, 0.5) and
                    // round to the lower-right tip, with curveTo calls rounding each tip.
                    moveTo(9.118f, 11.5f)
                    curveTo(8.9364f, 11.4998f, 8.7601f, 11.4395f, 8.6165f, 11.3284f)
                    curveTo(8.4932f, 11.2353f, 8.3979f, 11.1099f, 8.3411f, 10.9662f)
                    curveTo(8.2844f, 10.8224f, 8.2683f, 10.6658f, 8.2948f, 10.5135f)
                    lineTo(8.7747f, 7.576f)
                    lineTo(6.7422f, 5.5008f)
                    curveTo(6.6342f, 5.3899f, 6.5582f, 5.2517f, 6.5225f, 5.1010f)
                    curveTo(6.4868f, 4.9503f, 6.4928f, 4.7927f, 6.5396f, 4.6451f)
                    curveTo(6.585f, 4.4954f, 6.6717f, 4.3615f, 6.7896f, 4.2587f)
                    curveTo(6.9075f, 4.1559f, 7.0520f, 4.0884f, 7.2065f, 4.0639f)
                    lineTo(10.0012f, 3.6364f)
                    lineTo(11.2530f, 0.9802f)
                    curveTo(11.3189f, 0.8367f, 11.4245f, 0.7152f, 11.5575f, 0.6301f)
                    curveTo(11.6904f, 0.5449f, 11.845f, 0.4998f, 12.0028f, 0.5f)
                    curveTo(12.1607f, 0.5002f, 12.3152f, 0.5458f, 12.4479f, 0.6312f)
                    curveTo(12.5806f, 0.7167f, 12.6859f, 0.8385f, 12.7514f, 0.9821f)
                    lineTo(14.0023f, 3.6364f)
                    lineTo(16.7906f, 4.0612f)
                    curveTo(16.9455f, 4.0855f, 17.0905f, 4.1529f, 17.2088f, 4.2558f)
                    curveTo(17.3272f, 4.3586f, 17.4142f, 4.4927f, 17.46f, 4.6427f)
                    verticalLineTo(4.643f)
                    curveTo(17.5063f, 4.79f, 17.5122f, 4.9467f, 17.4773f, 5.0968f)
                    curveTo(17.4423f, 5.247f, 17.3677f, 5.3849f, 17.2612f, 5.4964f)
                    lineTo(15.2248f, 7.5741f)
                    lineTo(15.7047f, 10.5103f)
                    curveTo(15.7297f, 10.6625f, 15.7131f, 10.8187f, 15.6566f, 10.9622f)
                    curveTo(15.6002f, 11.1057f, 15.506f, 11.2313f, 15.384f, 11.3257f)
                    curveTo(15.2577f, 11.4216f, 15.1066f, 11.4793f, 14.9485f, 11.4921f)
                    curveTo(14.7905f, 11.5049f, 14.6321f, 11.4722f, 14.492f, 11.398f)
                    // Inner notch between the two lower tips, at x = 11.9995, about the horizontal
                    // center of the 24-unit viewport.
                    lineTo(11.9995f, 10.025f)
                    lineTo(9.511f, 11.3962f)
                    curveTo(9.3912f, 11.4645f, 9.2558f, 11.5002f, 9.118f, 11.5f)
                    close()
                    // This subpath and the two like it below each go out along one tiny segment
                    // and straight back, so they enclose no area and add no filled pixels.
                    moveTo(9.0267f, 10.5213f)
                    lineTo(9.0218f, 10.524f)
                    lineTo(9.0267f, 10.5213f)
                    close()
                    // Inner contour, traced counter-clockwise on screen (bottom, right, top,
                    // left), opposite to the outer one; under NonZero filling the windings cancel
                    // inside it, so the star's middle stays empty and only a band is filled, e.g.
                    // 1.7367 − 0.5 ≈ 1.24 units thick at the top point.
                    moveTo(11.9995f, 8.8835f)
                    lineTo(14.6658f, 10.3522f)
                    lineTo(14.1565f, 7.2357f)
                    lineTo(16.3434f, 5.0045f)
                    lineTo(13.3246f, 4.5446f)
                    lineTo(12.0015f, 1.7367f)
                    lineTo(10.6788f, 4.5446f)
                    lineTo(7.6576f, 5.0064f)
                    lineTo(9.8430f, 7.2377f)
                    lineTo(9.3343f, 10.3519f)
                    lineTo(11.9995f, 8.8835f)
                    close()
                    moveTo(11.8462f, 1.4064f)
                    lineTo(11.8467f, 1.4074f)
                    lineTo(11.8462f, 1.4064f)
                    close()
                    moveTo(12.1592f, 1.4028f)
                    lineTo(12.1577f, 1.4052f)
                    lineTo(12.1592f, 1.4028f)
                    close()
                }
                // Same paint as the star; this path covers the left half of the viewport, from
                // about x = 0.5 to x = 11 and y = 7 to y = 23.5.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer contour, starting on the bottom edge at y = 23.4997 and running left,
                    // then up the left side and back down the right, which is clockwise on screen.
                    moveTo(10.6333f, 23.4997f)
                    horizontalLineTo(5.5254f)
                    lineTo(5.4956f, 22.7743f)
                    curveTo(5.459f, 21.7928f, 5.4268f, 20.945f, 4.8125f, 20.0717f)
                    curveTo(4.4811f, 19.6427f, 4.1123f, 19.244f, 3.7105f, 18.8802f)
                    curveTo(2.9086f, 18.1821f, 2.2353f, 17.3489f, 1.7212f, 16.4183f)
                    curveTo(1.0938f, 15.135f, 0.5923f, 10.1854f, 0.5371f, 9.6253f)
                    curveTo(0.4771f, 9.0149f, 0.3184f, 7.3942f, 1.7534f, 7.0509f)
                    curveTo(1.989f, 6.9911f, 2.2344f, 6.9801f, 2.4743f, 7.0186f)
                    curveTo(2.7143f, 7.0571f, 2.9439f, 7.1444f, 3.149f, 7.2749f)
                    curveTo(3.354f, 7.4054f, 3.5301f, 7.5765f, 3.6666f, 7.7777f)
                    curveTo(3.8031f, 7.9788f, 3.8969f, 8.2058f, 3.9424f, 8.4445f)
                    curveTo(4.1504f, 9.2967f, 4.4522f, 10.6376f, 4.6133f, 11.3611f)
                    curveTo(4.9606f, 11.3398f, 5.3073f, 11.412f, 5.6173f, 11.5703f)
                    curveTo(5.9272f, 11.7285f, 6.189f, 11.9669f, 6.3755f, 12.2608f)
                    curveTo(6.7041f, 12.7029f, 6.9356f, 13.0286f, 7.1177f, 13.2855f)
                    curveTo(7.3364f, 13.5936f, 7.4805f, 13.797f, 7.6348f, 13.9767f)
                    curveTo(7.8059f, 14.1073f, 7.984f, 14.2285f, 8.1685f, 14.3395f)
                    curveTo(8.9482f, 14.8386f, 10.1275f, 15.5933f, 10.7651f, 16.6358f)
                    curveTo(11.9873f, 18.6328f, 10.7876f, 22.9527f, 10.7358f, 23.1356f)
                    lineTo(10.6333f, 23.4997f)
                    close()
                    // Inner contour, starting rightward along y = 22.4996 and so wound the other
                    // way, which leaves its interior unfilled; the gap to the outer bottom edge,
                    // 23.4997 − 22.4996 ≈ 1.0, is the thickness of the drawn line there.
                    moveTo(6.4858f, 22.4996f)
                    horizontalLineTo(9.8692f)
                    curveTo(10.1987f, 21.153f, 10.6617f, 18.3816f, 9.9126f, 17.1579f)
                    curveTo(9.3945f, 16.3116f, 8.332f, 15.6316f, 7.6294f, 15.1816f)
                    curveTo(7.3552f, 15.0308f, 7.1019f, 14.8447f, 6.876f, 14.6281f)
                    curveTo(6.6919f, 14.4135f, 6.5366f, 14.195f, 6.3023f, 13.8641f)
                    curveTo(6.1231f, 13.6119f, 5.896f, 13.2921f, 5.5728f, 12.8575f)
                    curveTo(5.1387f, 12.2732f, 4.6919f, 12.273f, 4.4194f, 12.4678f)
                    curveTo(4.334f, 12.5373f, 4.2635f, 12.6233f, 4.212f, 12.7207f)
                    curveTo(4.1606f, 12.8181f, 4.1293f, 12.9248f, 4.12f, 13.0346f)
                    curveTo(4.1107f, 13.1443f, 4.1236f, 13.2548f, 4.1579f, 13.3595f)
                    curveTo(4.1923f, 13.4641f, 4.2473f, 13.5608f, 4.3198f, 13.6437f)
                    curveTo(5.0191f, 14.6591f, 6.1694f, 16.3656f, 6.1694f, 16.3656f)
                    // The inner contour doubles back here: it steps by (−0.83, +0.56), a length of
                    // about 1.0, and then runs back up roughly parallel to the previous curve,
                    // which leaves a filled strip about one unit wide reaching into the hollow
                    // interior.
                    lineTo(5.3403f, 16.9247f)
                    curveTo(5.3398f, 16.9242f, 4.1934f, 15.2231f, 3.4966f, 14.2111f)
                    curveTo(3.2211f, 13.8549f, 3.0875f, 13.4092f, 3.1218f, 12.9602f)
                    curveTo(3.156f, 12.5112f, 3.3557f, 12.0909f, 3.6821f, 11.7807f)
                    curveTo(3.5401f, 11.1401f, 3.1987f, 9.6136f, 2.9707f, 8.6823f)
                    curveTo(2.9575f, 8.5705f, 2.9202f, 8.4629f, 2.8614f, 8.3669f)
                    curveTo(2.8025f, 8.2709f, 2.7236f, 8.1887f, 2.63f, 8.1261f)
                    curveTo(2.5364f, 8.0635f, 2.4304f, 8.0219f, 2.3192f, 8.0042f)
                    curveTo(2.208f, 7.9865f, 2.0943f, 7.9932f, 1.9858f, 8.0236f)
                    curveTo(1.7808f, 8.0727f, 1.3985f, 8.164f, 1.5322f, 9.5274f)
                    curveTo(1.7417f, 11.655f, 2.2041f, 15.1291f, 2.6196f, 15.9791f)
                    curveTo(3.0847f, 16.8046f, 3.6893f, 17.5432f, 4.4068f, 18.1621f)
                    curveTo(4.8546f, 18.5686f, 5.2644f, 19.0152f, 5.6309f, 19.4964f)
                    curveTo(6.2188f, 20.3853f, 6.5174f, 21.4343f, 6.4858f, 22.4996f)
                    close()
                }
                // Mirror of the second path about x = 12: for example 24 − 10.6333 = 13.3667,
                // matching the 13.3661 where this path's bottom edge ends, so an edit to one side
                // stays symmetric only if it is mirrored on the other.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // This contour also starts at the bottom right and runs left first, so both
                    // side paths keep the same clockwise outer winding even though their shapes
                    // are mirrored.
                    moveTo(18.4735f, 23.5005f)
                    horizontalLineTo(13.3661f)
                    lineTo(13.2636f, 23.1364f)
                    curveTo(13.2118f, 22.9533f, 12.0126f, 18.6336f, 13.2347f, 16.6366f)
                    curveTo(13.8724f, 15.5941f, 15.0516f, 14.8394f, 15.8314f, 14.3403f)
                    curveTo(16.0176f, 14.2285f, 16.1972f, 14.1059f, 16.369f, 13.9731f)
                    curveTo(16.5184f, 13.7988f, 16.662f, 13.5964f, 16.8793f, 13.2902f)
                    curveTo(17.0619f, 13.0326f, 17.2938f, 12.7059f, 17.6244f, 12.2613f)
                    curveTo(17.8113f, 11.968f, 18.0731f, 11.73f, 18.3829f, 11.5718f)
                    curveTo(18.6926f, 11.4137f, 19.0389f, 11.3412f, 19.3861f, 11.3618f)
                    curveTo(19.5472f, 10.6386f, 19.849f, 9.2974f, 20.0575f, 8.4453f)
                    curveTo(20.1031f, 8.2066f, 20.1971f, 7.9797f, 20.3335f, 7.7787f)
                    curveTo(20.47f, 7.5776f, 20.6462f, 7.4065f, 20.8512f, 7.276f)
                    curveTo(21.0562f, 7.1455f, 21.2857f, 7.0583f, 21.5256f, 7.0197f)
                    curveTo(21.7656f, 6.9811f, 22.0109f, 6.992f, 22.2465f, 7.0516f)
                    curveTo(23.681f, 7.3949f, 23.5223f, 9.0156f, 23.4623f, 9.6258f)
                    curveTo(23.4076f, 10.1854f, 22.9081f, 15.1304f, 22.2787f, 16.4191f)
                    curveTo(21.7642f, 17.3494f, 21.091f, 18.1825f, 20.2894f, 18.8807f)
                    curveTo(19.8876f, 19.2447f, 19.5189f, 19.6435f, 19.1874f, 20.0725f)
                    curveTo(18.5731f, 20.9456f, 18.5409f, 21.7926f, 18.5038f, 22.7736f)
                    lineTo(18.4735f, 23.5005f)
                    close()
                    // Inner contour, counter-clockwise like its counterpart starting at x =
                    // 6.4858; it is what turns this side into an outline rather than a solid
                    // shape.
                    moveTo(14.1302f, 22.5004f)
                    horizontalLineTo(17.514f)
                    curveTo(17.4825f, 21.4351f, 17.7812f, 20.3861f, 18.369f, 19.4972f)
                    curveTo(18.7355f, 19.016f, 19.1453f, 18.5694f, 19.5932f, 18.1629f)
                    curveTo(20.3104f, 17.5438f, 20.915f, 16.8052f, 21.3803f, 15.9798f)
                    curveTo(21.7973f, 15.1263f, 22.2587f, 11.6539f, 22.4672f, 9.5282f)
                    curveTo(22.601f, 8.1648f, 22.2191f, 8.0735f, 22.0141f, 8.0244f)
                    curveTo(21.9057f, 7.9939f, 21.7919f, 7.9873f, 21.6807f, 8.005f)
                    curveTo(21.5695f, 8.0227f, 21.4635f, 8.0643f, 21.3699f, 8.1269f)
                    curveTo(21.2763f, 8.1895f, 21.1974f, 8.2717f, 21.1386f, 8.3677f)
                    curveTo(21.0797f, 8.4637f, 21.0424f, 8.5713f, 21.0292f, 8.6831f)
                    curveTo(20.8012f, 9.6144f, 20.4599f, 11.1406f, 20.3173f, 11.7813f)
                    curveTo(20.6438f, 12.0914f, 20.8435f, 12.5117f, 20.8779f, 12.9607f)
                    curveTo(20.9123f, 13.4097f, 20.7788f, 13.8554f, 20.5033f, 14.2117f)
                    curveTo(19.8065f, 15.2239f, 18.6596f, 16.925f, 18.6591f, 16.9255f)
                    // Mirror of the doubled-back step on the left path: 24 − 6.1694 = 17.8306 ≈
                    // 17.83 and 24 − 5.3403 = 18.6597 ≈ 18.6591, so it again leaves a strip about
                    // one unit wide.
                    lineTo(17.83f, 16.3664f)
                    curveTo(17.83f, 16.3664f, 18.9809f, 14.6597f, 19.6801f, 13.6445f)
                    curveTo(19.7526f, 13.5616f, 19.8077f, 13.4649f, 19.842f, 13.3603f)
                    curveTo(19.8763f, 13.2556f, 19.8892f, 13.1451f, 19.8799f, 13.0354f)
                    curveTo(19.8706f, 12.9256f, 19.8393f, 12.8189f, 19.7879f, 12.7215f)
                    curveTo(19.7364f, 12.6241f, 19.6659f, 12.5381f, 19.5805f, 12.4686f)
                    curveTo(19.3085f, 12.2738f, 18.8617f, 12.274f, 18.4271f, 12.8583f)
                    curveTo(18.1019f, 13.2951f, 17.8744f, 13.6159f, 17.6952f, 13.8689f)
                    curveTo(17.4618f, 14.1977f, 17.3075f, 14.415f, 17.1239f, 14.6289f)
                    curveTo(16.898f, 14.8455f, 16.6447f, 15.0315f, 16.3705f, 15.1824f)
                    curveTo(15.6679f, 15.6324f, 14.6054f, 16.3124f, 14.0873f, 17.1586f)
                    curveTo(13.3383f, 18.3826f, 13.8007f, 21.1536f, 14.1302f, 22.5004f)
                    close()
                }
            }
        }
        .build()
        // Non-null here because this same call has just assigned it; later calls take the early
        // return above instead.
        return _relaxation!!
    }

/**
 * Rendered only by the IDE preview tooling; being private, it adds nothing to the module's public
 * API.
 */
@Preview
@Composable
private fun RelaxationPreview() {
    // Surface supplies a Material background behind the icon, so the preview is not drawn on a
    // transparent canvas.
    Surface {
        // A null contentDescription marks the image as decorative for accessibility services, and
        // with no modifier the image is drawn at the vector's 24 dp default size.
        Image(imageVector = AppIcons.IllustrativeStyle.Relaxation, contentDescription = null)
    }
}

/**
 * File-private cache behind the getter; it starts null, and only the getter writes it, on the
 * first read.
 */
private var _relaxation: ImageVector? = null

/*
 * Defines a 24 by 24 vector image as an extension property on IllustrativeStyle. The image is
 * built once with ImageVector.Builder and kept in a file-private nullable field. The getter checks
 * that field, builds and stores the image on its first call, and returns the stored instance on
 * every later call. The image is three filled paths in one group, all with the same opaque fill
 * and NonZero rule: a curved hook with a short stem, a small round dot below it, and a large
 * outlined shape whose right side is open where those two sit. A private preview composable
 * renders the property inside a Surface for the IDE.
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

public val IllustrativeStyle.Dementia: ImageVector
    get() {
        // _dementia is a mutable top-level property, so Kotlin won't smart-cast it after this null
        // check; the !! here and at the final return restate the value the code has just checked
        // or assigned.
        if (_dementia != null) {
            return _dementia!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp at default size,
        // and every coordinate below lies between 0.49 and 23.52. apply runs the group and path
        // calls against the builder, and build() turns them into the ImageVector that is stored in
        // the field.
        _dementia = ImageVector.Builder(
            name = "Dementia",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group sets no name, rotation, scale or translation, so it only bundles the three
            // paths, which are drawn in the order they are added.
            group {
                // Fill only: stroke is null and the width is 0, so the cap, join and miter
                // settings have no visible effect. The other two paths repeat this setup.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traces the hook as one closed band. The outer arc spans x 18.8135 to
                    // 23.2031, about 2.19 either side of x 21.0083, and the inner arc spans x
                    // 19.8135 to 22.2031, about 1.19 either side, so the band is 1 unit thick. The
                    // stem runs from y 11.05 down to 13.4974 between x 20.5083 and 21.5083, which
                    // is also 1 unit wide.
                    moveTo(21.5083f, 13.4974f)
                    horizontalLineTo(20.5083f)
                    verticalLineTo(11.0524f)
                    lineTo(20.9778f, 11.0238f)
                    curveTo(21.3152f, 11.0065f, 21.6323f, 10.8577f, 21.8613f, 10.6093f)
                    curveTo(22.0904f, 10.361f, 22.2131f, 10.0329f, 22.2031f, 9.6952f)
                    curveTo(22.2034f, 9.5381f, 22.1728f, 9.3825f, 22.1129f, 9.2372f)
                    curveTo(22.053f, 9.092f, 21.965f, 8.96f, 21.854f, 8.8488f)
                    curveTo(21.7431f, 8.7375f, 21.6112f, 8.6493f, 21.4661f, 8.5891f)
                    curveTo(21.321f, 8.5289f, 21.1654f, 8.4979f, 21.0083f, 8.4979f)
                    curveTo(20.8512f, 8.4979f, 20.6956f, 8.5289f, 20.5505f, 8.5891f)
                    curveTo(20.4054f, 8.6493f, 20.2735f, 8.7375f, 20.1626f, 8.8488f)
                    curveTo(20.0516f, 8.96f, 19.9636f, 9.092f, 19.9037f, 9.2372f)
                    curveTo(19.8438f, 9.3825f, 19.8132f, 9.5381f, 19.8135f, 9.6952f)
                    // This step closes the band's left end. The inner arc stops at x 19.8135, and
                    // the outer arc starts 1 unit further left.
                    horizontalLineTo(18.8135f)
                    curveTo(18.813f, 9.4067f, 18.8695f, 9.1209f, 18.9796f, 8.8543f)
                    curveTo(19.0897f, 8.5876f, 19.2513f, 8.3453f, 19.4552f, 8.1411f)
                    curveTo(19.659f, 7.9369f, 19.9011f, 7.775f, 20.1676f, 7.6645f)
                    curveTo(20.4341f, 7.5539f, 20.7198f, 7.4971f, 21.0083f, 7.4971f)
                    curveTo(21.2968f, 7.4971f, 21.5825f, 7.5539f, 21.849f, 7.6645f)
                    curveTo(22.1155f, 7.775f, 22.3576f, 7.9369f, 22.5614f, 8.1411f)
                    curveTo(22.7653f, 8.3453f, 22.9269f, 8.5876f, 23.037f, 8.8543f)
                    curveTo(23.1471f, 9.1209f, 23.2036f, 9.4067f, 23.2031f, 9.6952f)
                    // Brings the outer arc down to the stem's right edge at x 21.5083 rather than
                    // back to the centre, so the stem hangs from the arc's lower right.
                    curveTo(23.2106f, 10.2053f, 23.048f, 10.7033f, 22.7412f, 11.1107f)
                    curveTo(22.4343f, 11.5182f, 22.0006f, 11.812f, 21.5083f, 11.9457f)
                    lineTo(21.5083f, 13.4974f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Four cubic curves approximate a circle of radius 0.875 centred at (21.0088,
                    // 15.126), with its top at y 14.251, about 0.75 below the stem's end at
                    // 13.4974.
                    moveTo(21.0088f, 16.001f)
                    curveTo(21.492f, 16.001f, 21.8838f, 15.6092f, 21.8838f, 15.126f)
                    curveTo(21.8838f, 14.6427f, 21.492f, 14.251f, 21.0088f, 14.251f)
                    curveTo(20.5255f, 14.251f, 20.1338f, 14.6427f, 20.1338f, 15.126f)
                    curveTo(20.1338f, 15.6092f, 20.5255f, 16.001f, 21.0088f, 16.001f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The first subpath is the outer edge of both lobes plus the inner edge of the
                    // right lobe. Its right side is cut open between y 6.4994 and 17.001, where
                    // the hook and dot are drawn.
                    moveTo(20.4907f, 17.001f)
                    curveTo(20.4514f, 17.6199f, 20.1835f, 18.202f, 19.739f, 18.6343f)
                    curveTo(19.2944f, 19.0666f, 18.7051f, 19.3183f, 18.0854f, 19.3404f)
                    lineTo(17.5774f, 19.3697f)
                    lineTo(17.6155f, 19.877f)
                    curveTo(17.6184f, 19.9175f, 17.6238f, 19.9573f, 17.6294f, 19.9974f)
                    curveTo(17.6328f, 20.0159f, 17.6352f, 20.0347f, 17.6364f, 20.0535f)
                    curveTo(17.6044f, 20.7129f, 17.32f, 21.3348f, 16.842f, 21.7902f)
                    curveTo(16.3641f, 22.2456f, 15.7293f, 22.4998f, 15.0691f, 22.5f)
                    curveTo(14.4089f, 22.5002f, 13.7739f, 22.2465f, 13.2956f, 21.7913f)
                    curveTo(12.8174f, 21.3362f, 12.5326f, 20.7145f, 12.5002f, 20.0551f)
                    // Straight inner edge at x 12.5 from y 20.0551 up to 3.9449. Together with the
                    // edge at x 11.5001 in the second subpath, it bounds a solid centre bar about
                    // 1 unit wide between the lobes.
                    verticalLineTo(3.9449f)
                    curveTo(12.5311f, 3.2984f, 12.8051f, 2.6876f, 13.2671f, 2.2344f)
                    curveTo(13.7292f, 1.7813f, 14.3453f, 1.5194f, 14.9922f, 1.5011f)
                    curveTo(15.6391f, 1.4828f, 16.2691f, 1.7094f, 16.7561f, 2.1356f)
                    curveTo(17.243f, 2.5618f, 17.5511f, 3.1562f, 17.6186f, 3.7999f)
                    lineTo(17.6467f, 4.2415f)
                    lineTo(18.0884f, 4.2674f)
                    curveTo(18.6884f, 4.2909f, 19.2599f, 4.5292f, 19.6989f, 4.9389f)
                    curveTo(20.1379f, 5.3486f, 20.415f, 5.9024f, 20.4798f, 6.4994f)
                    // This 1.011-unit step (20.4798 to 21.4908) is the upper cut end of the right
                    // lobe's band; it moves the trace from the inner edge onto the outer edge.
                    horizontalLineTo(21.4908f)
                    curveTo(21.4319f, 5.7169f, 21.111f, 4.9773f, 20.5798f, 4.3998f)
                    curveTo(20.0486f, 3.8223f, 19.3382f, 3.4408f, 18.5635f, 3.317f)
                    curveTo(18.3972f, 2.5153f, 17.9578f, 1.7962f, 17.3204f, 1.2825f)
                    curveTo(16.683f, 0.7688f, 15.887f, 0.4922f, 15.0683f, 0.5f)
                    curveTo(14.4549f, 0.4971f, 13.851f, 0.6512f, 13.3141f, 0.9478f)
                    curveTo(12.7772f, 1.2444f, 12.3251f, 1.6735f, 12.001f, 2.1943f)
                    curveTo(11.679f, 1.674f, 11.2289f, 1.245f, 10.6937f, 0.9484f)
                    curveTo(10.1586f, 0.6518f, 9.5563f, 0.4974f, 8.9444f, 0.5f)
                    curveTo(8.1273f, 0.4931f, 7.3332f, 0.7703f, 6.6979f, 1.2842f)
                    curveTo(6.0626f, 1.7981f, 5.6255f, 2.5167f, 5.4615f, 3.3172f)
                    curveTo(4.6546f, 3.4468f, 3.9192f, 3.8566f, 3.3844f, 4.4746f)
                    curveTo(2.8496f, 5.0925f, 2.5496f, 5.8792f, 2.5372f, 6.6963f)
                    curveTo(2.5372f, 7.171f, 2.6387f, 7.6402f, 2.8347f, 8.0725f)
                    curveTo(2.1348f, 8.4128f, 1.5446f, 8.9432f, 1.1318f, 9.6029f)
                    curveTo(0.7189f, 10.2627f, 0.5f, 11.0253f, 0.5f, 11.8036f)
                    curveTo(0.5f, 12.5819f, 0.7189f, 13.3445f, 1.1318f, 14.0043f)
                    curveTo(1.5446f, 14.6641f, 2.1348f, 15.1944f, 2.8347f, 15.5347f)
                    curveTo(2.6386f, 15.9669f, 2.5372f, 16.4361f, 2.5371f, 16.9107f)
                    curveTo(2.5489f, 17.7166f, 2.8406f, 18.4934f, 3.3623f, 19.1078f)
                    curveTo(3.884f, 19.7223f, 4.6032f, 20.1361f, 5.3966f, 20.2784f)
                    curveTo(5.4707f, 21.1645f, 5.8781f, 21.9897f, 6.5364f, 22.5875f)
                    curveTo(7.1948f, 23.1853f, 8.0552f, 23.5114f, 8.9444f, 23.5f)
                    curveTo(9.5563f, 23.5026f, 10.1586f, 23.3482f, 10.6937f, 23.0516f)
                    curveTo(11.2289f, 22.7549f, 11.679f, 22.326f, 12.001f, 21.8057f)
                    curveTo(12.3251f, 22.3265f, 12.7771f, 22.7556f, 13.314f, 23.0522f)
                    curveTo(13.851f, 23.3488f, 14.4549f, 23.503f, 15.0683f, 23.5f)
                    curveTo(15.9591f, 23.5128f, 16.8217f, 23.1875f, 17.4824f, 22.5898f)
                    curveTo(18.143f, 21.9921f, 18.5527f, 21.1663f, 18.6289f, 20.2786f)
                    curveTo(19.4084f, 20.1401f, 20.1173f, 19.7398f, 20.6386f, 19.1439f)
                    curveTo(21.1599f, 18.548f, 21.4622f, 17.7921f, 21.4958f, 17.001f)
                    // The lower cut end, 1.0051 units wide, brings the trace back to its start at
                    // (20.4907, 17.001).
                    horizontalLineTo(20.4907f)
                    close()
                    // The second subpath is the inner edge of the left lobe. It runs in the
                    // opposite direction to the surrounding outer edge, so under the NonZero rule
                    // its interior nets a winding number of zero and stays unfilled. This leaves
                    // the left lobe as an outline about 1 unit thick, for example from x 0.5
                    // outside to 1.5 inside.
                    moveTo(11.5001f, 20.0535f)
                    // Steps of 0.0002 between x 11.4999 and 11.5001, here and before the final
                    // vertical, join the curved ends to the straight edge at x 11.5001 that closes
                    // this hole along the centre bar.
                    horizontalLineTo(11.4999f)
                    lineTo(11.5f, 20.0551f)
                    curveTo(11.4841f, 20.7178f, 11.2062f, 21.3472f, 10.7272f, 21.8054f)
                    curveTo(10.2482f, 22.2637f, 9.6072f, 22.5135f, 8.9444f, 22.5f)
                    curveTo(8.2815f, 22.5135f, 7.6402f, 22.2635f, 7.1612f, 21.805f)
                    curveTo(6.6822f, 21.3464f, 6.4045f, 20.7167f, 6.389f, 20.0538f)
                    curveTo(6.39f, 20.0344f, 6.3923f, 20.0151f, 6.3961f, 19.9961f)
                    curveTo(6.4017f, 19.9566f, 6.4068f, 19.917f, 6.4097f, 19.877f)
                    lineTo(6.4478f, 19.3697f)
                    lineTo(5.94f, 19.3404f)
                    curveTo(5.3053f, 19.3178f, 4.7032f, 19.0537f, 4.2566f, 18.6022f)
                    curveTo(3.81f, 18.1506f, 3.5527f, 17.5456f, 3.5371f, 16.9107f)
                    curveTo(3.5382f, 16.4343f, 3.6835f, 15.9694f, 3.9539f, 15.5772f)
                    lineTo(4.3196f, 15.041f)
                    lineTo(3.7078f, 14.8242f)
                    curveTo(3.067f, 14.6201f, 2.5077f, 14.2173f, 2.1108f, 13.6743f)
                    curveTo(1.7139f, 13.1313f, 1.5f, 12.4762f, 1.5f, 11.8036f)
                    curveTo(1.5f, 11.131f, 1.7139f, 10.4759f, 2.1108f, 9.9329f)
                    curveTo(2.5077f, 9.3899f, 3.067f, 8.9872f, 3.7078f, 8.783f)
                    lineTo(4.3196f, 8.5662f)
                    lineTo(3.9539f, 8.0301f)
                    curveTo(3.6835f, 7.6377f, 3.5383f, 7.1728f, 3.5371f, 6.6963f)
                    curveTo(3.5529f, 6.062f, 3.8098f, 5.4577f, 4.2557f, 5.0063f)
                    curveTo(4.7016f, 4.5549f, 5.3028f, 4.2906f, 5.9368f, 4.2671f)
                    lineTo(6.3787f, 4.2412f)
                    lineTo(6.4066f, 3.7996f)
                    curveTo(6.4592f, 3.1659f, 6.7505f, 2.5759f, 7.2217f, 2.149f)
                    curveTo(7.6929f, 1.7221f, 8.3087f, 1.4901f, 8.9444f, 1.5f)
                    curveTo(9.6072f, 1.4866f, 10.2482f, 1.7364f, 10.7272f, 2.1946f)
                    curveTo(11.2062f, 2.6528f, 11.4841f, 3.2821f, 11.5f, 3.9448f)
                    lineTo(11.4999f, 3.9463f)
                    horizontalLineTo(11.5001f)
                    verticalLineTo(20.0535f)
                    close()
                }
            }
        }.build()
        return _dementia!!
    }

/**
 * Null until the getter's first call and assigned only by that getter. Because it is top-level,
 * every read of the property shares the one stored image.
 */
private var _dementia: ImageVector? = null

/**
 * Exists only for the IDE preview; being private, nothing else here calls it.
 */
@Preview
@Composable
private fun DementiaPreview() {
    Surface {
        // Icon applies its default tint as a colour filter, so the preview shows the Surface's
        // content colour rather than the path fill. A null contentDescription marks the icon as
        // decorative for accessibility services.
        Icon(imageVector = IllustrativeStyle.Dementia, contentDescription = null)
    }
}

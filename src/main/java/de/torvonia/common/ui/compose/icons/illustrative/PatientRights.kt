/*
 * Provides a 24 by 24 dp vector icon as an extension property on AppIcons.IllustrativeStyle, plus
 * a preview for design tools. The getter keeps the built ImageVector in a file-private variable.
 * On the first read it builds a single filled path made of several closed subpaths, stores it and
 * returns it. Later reads skip the builder and return that same instance, so every caller shares
 * one vector. The preview composable only reads the property and draws it inside a Surface.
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
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access, then reused
private var patientRightsIcon: ImageVector? = null

/**
 * The receiver instance is never used, so every IllustrativeStyle value yields the same cached
 * vector.
 */
public val AppIcons.IllustrativeStyle.PatientRights: ImageVector
    get() {
        // A non-null cache means the builder below has already run, so reads after the first cost
        // only this check.
        if (patientRightsIcon != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after the
            // null check.
            return patientRightsIcon!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one path unit
        // equals one dp at default size. Drawn at 48 dp, each unit covers 2 dp and every
        // coordinate below scales by the same factor.
        patientRightsIcon = ImageVector.Builder(
            name = "PatientRights",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // All subpaths are in this one path call, so they share a single fill. With stroke set
            // to null, the stroke width, cap, join and miter values have no visible effect. Under
            // NonZero filling, a subpath wound opposite to the one around it cancels the winding
            // count and leaves a hole. The colour literal is ARGB with alpha FF, so the fill is
            // fully opaque.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the outer contour of the lower shape. In screen coordinates, where y
                // grows downward, it runs clockwise: from the top at (10.553, 14.5004) right to
                // (19.1043, 16.7517), down to about y 23.5, then left to (2.0, 16.7517). It spans
                // x 2.0 to 19.1043 and y 14.5 to 23.5.
                moveTo(10.553f, 14.5004f)
                lineTo(10.7103f, 14.5011f)
                curveTo(10.773f, 14.5016f, 10.8358f, 14.5024f, 10.8984f, 14.5036f)
                lineTo(10.9598f, 14.505f)
                curveTo(11.0587f, 14.507f, 11.1574f, 14.51f, 11.256f, 14.5139f)
                curveTo(11.2628f, 14.5146f, 11.2702f, 14.5149f, 11.2775f, 14.5152f)
                curveTo(12.3784f, 14.5595f, 13.4724f, 14.7092f, 14.5447f, 14.9622f)
                curveTo(14.7166f, 15.0019f, 14.8878f, 15.0441f, 15.0584f, 15.0888f)
                lineTo(15.3139f, 15.1575f)
                curveTo(16.5105f, 15.5026f, 17.6671f, 15.9738f, 18.7642f, 16.5632f)
                // This point and the one at (2.0, 16.7517) share the same y, so the widest row of
                // the lower shape runs straight across at that height.
                lineTo(19.1043f, 16.7517f)
                lineTo(19.0056f, 17.1277f)
                curveTo(18.6327f, 18.4285f, 17.9642f, 19.6255f, 17.0525f, 20.6255f)
                lineTo(17.0186f, 20.6627f)
                curveTo(15.9018f, 21.8738f, 14.468f, 22.7478f, 12.8799f, 23.1857f)
                lineTo(12.8281f, 23.1999f)
                lineTo(12.7747f, 23.214f)
                curveTo(12.0594f, 23.4037f, 11.3224f, 23.5001f, 10.5823f, 23.5008f)
                lineTo(10.522f, 23.5007f)
                curveTo(10.2016f, 23.5004f, 9.8815f, 23.4828f, 9.563f, 23.4481f)
                curveTo(9.5437f, 23.4454f, 9.524f, 23.4433f, 9.5044f, 23.441f)
                curveTo(9.4685f, 23.4373f, 9.433f, 23.433f, 9.3975f, 23.4285f)
                curveTo(9.3618f, 23.4237f, 9.326f, 23.419f, 9.2902f, 23.4141f)
                curveTo(9.264f, 23.4104f, 9.2378f, 23.4066f, 9.2116f, 23.4027f)
                curveTo(7.2795f, 23.1312f, 5.4942f, 22.2195f, 4.1413f, 20.8136f)
                lineTo(4.0015f, 20.6626f)
                lineTo(4.0189f, 20.6826f)
                lineTo(4.0f, 20.6623f)
                curveTo(3.1601f, 19.7054f, 2.5355f, 18.5793f, 2.1684f, 17.3602f)
                lineTo(2.0986f, 17.1277f)
                lineTo(2.0f, 16.7517f)
                lineTo(2.3401f, 16.5632f)
                curveTo(3.3396f, 16.0233f, 4.3885f, 15.5802f, 5.4725f, 15.2401f)
                lineTo(5.7905f, 15.1449f)
                lineTo(5.7901f, 15.1438f)
                lineTo(5.9697f, 15.0948f)
                curveTo(7.3229f, 14.727f, 8.7167f, 14.5288f, 10.1188f, 14.5048f)
                lineTo(10.198f, 14.5037f)
                lineTo(10.3899f, 14.5011f)
                lineTo(10.421f, 14.5009f)
                lineTo(10.4656f, 14.5008f)
                lineTo(10.5305f, 14.5004f)
                lineTo(10.553f, 14.5004f)
                // Closing returns to the start point so the contour is sealed before the inner one
                // begins.
                close()
                // The inner contour starts one unit below the outer top, at y 15.5007, and heads
                // left first, so it runs counter-clockwise. Opposite winding makes NonZero cut it
                // out, which leaves a band about one unit thick. For example, the top edges sit at
                // 14.5 and 15.5, and the left extremes at 2.0 and 3.1761.
                moveTo(10.5525f, 15.5007f)
                lineTo(10.4742f, 15.5008f)
                lineTo(10.3021f, 15.5024f)
                lineTo(10.1301f, 15.5057f)
                lineTo(9.962f, 15.5108f)
                lineTo(9.915f, 15.5124f)
                lineTo(9.8915f, 15.5131f)
                lineTo(9.83f, 15.5159f)
                lineTo(9.7565f, 15.5194f)
                lineTo(9.4856f, 15.5351f)
                curveTo(8.3637f, 15.6115f, 7.2522f, 15.7989f, 6.1673f, 16.0947f)
                curveTo(5.1349f, 16.3812f, 4.133f, 16.7682f, 3.1761f, 17.2502f)
                curveTo(3.5682f, 18.3785f, 4.2141f, 19.4019f, 5.0639f, 20.2414f)
                curveTo(5.799f, 20.959f, 6.6643f, 21.5296f, 7.6134f, 21.9226f)
                lineTo(7.8317f, 22.0085f)
                lineTo(7.8665f, 22.0214f)
                lineTo(8.0703f, 22.0933f)
                curveTo(8.8216f, 22.346f, 9.6071f, 22.4828f, 10.3996f, 22.499f)
                lineTo(10.4388f, 22.5002f)
                // horizontalLineTo keeps y at 22.5002 and moves only x, which gives the bottom of
                // the hole a short flat run.
                horizontalLineTo(10.665f)
                lineTo(10.7055f, 22.4996f)
                curveTo(11.4795f, 22.4832f, 12.2468f, 22.3521f, 12.9824f, 22.1105f)
                lineTo(13.0455f, 22.0894f)
                lineTo(13.056f, 22.0854f)
                lineTo(13.2602f, 22.0128f)
                curveTo(14.427f, 21.5707f, 15.4756f, 20.8644f, 16.3238f, 19.9492f)
                lineTo(16.2994f, 19.973f)
                curveTo(17.023f, 19.1864f, 17.5773f, 18.2597f, 17.9282f, 17.2502f)
                curveTo(16.8859f, 16.7251f, 15.7905f, 16.3131f, 14.6605f, 16.0211f)
                curveTo(13.6665f, 15.7678f, 12.6516f, 15.6053f, 11.6282f, 15.5356f)
                lineTo(11.534f, 15.5294f)
                lineTo(11.3083f, 15.5176f)
                lineTo(11.197f, 15.5129f)
                lineTo(10.8944f, 15.5039f)
                curveTo(10.7805f, 15.5017f, 10.6665f, 15.5006f, 10.5525f, 15.5007f)
                close()
                // The outer circle is centred at (10.4287, 9.0009) with radius 4, drawn clockwise
                // in short cubic segments starting from the top. Its leftmost x is 6.4287 and its
                // rightmost about 14.43, a width of 8.
                moveTo(10.4287f, 5.0009f)
                curveTo(11.2198f, 5.0009f, 11.9932f, 5.2355f, 12.651f, 5.675f)
                curveTo(13.3088f, 6.1146f, 13.8215f, 6.7393f, 14.1242f, 7.4702f)
                curveTo(14.427f, 8.2011f, 14.5062f, 9.0054f, 14.3518f, 9.7813f)
                curveTo(14.1975f, 10.5572f, 13.8165f, 11.2699f, 13.2571f, 11.8294f)
                curveTo(12.6977f, 12.3888f, 11.985f, 12.7697f, 11.2091f, 12.9241f)
                curveTo(10.4331f, 13.0784f, 9.6289f, 12.9992f, 8.898f, 12.6964f)
                curveTo(8.1671f, 12.3937f, 7.5423f, 11.881f, 7.1028f, 11.2232f)
                curveTo(6.6633f, 10.5654f, 6.4287f, 9.7921f, 6.4287f, 9.0009f)
                curveTo(6.4287f, 7.9401f, 6.8501f, 6.9226f, 7.6003f, 6.1725f)
                curveTo(8.3504f, 5.4224f, 9.3678f, 5.0009f, 10.4287f, 5.0009f)
                close()
                // The inner circle has the same centre and radius 3, and it runs counter-clockwise
                // from the top. NonZero therefore removes its interior, leaving a ring 4 minus 3,
                // or 1 unit, thick that matches the band of the lower shape.
                moveTo(10.4287f, 6.0009f)
                curveTo(9.8354f, 6.0009f, 9.2553f, 6.1769f, 8.762f, 6.5065f)
                curveTo(8.2686f, 6.8362f, 7.8841f, 7.3047f, 7.6571f, 7.8529f)
                curveTo(7.43f, 8.4011f, 7.3706f, 9.0043f, 7.4863f, 9.5862f)
                curveTo(7.6021f, 10.1681f, 7.8878f, 10.7027f, 8.3074f, 11.1222f)
                curveTo(8.7269f, 11.5418f, 9.2615f, 11.8275f, 9.8434f, 11.9433f)
                curveTo(10.4254f, 12.059f, 11.0286f, 11.9996f, 11.5767f, 11.7726f)
                curveTo(12.1249f, 11.5455f, 12.5935f, 11.161f, 12.9231f, 10.6676f)
                curveTo(13.2527f, 10.1743f, 13.4287f, 9.5943f, 13.4287f, 9.0009f)
                curveTo(13.4287f, 8.607f, 13.3511f, 8.2169f, 13.2003f, 7.8529f)
                curveTo(13.0496f, 7.4889f, 12.8286f, 7.1582f, 12.55f, 6.8796f)
                curveTo(12.2714f, 6.601f, 11.9407f, 6.3801f, 11.5767f, 6.2293f)
                curveTo(11.2128f, 6.0785f, 10.8227f, 6.0009f, 10.4287f, 6.0009f)
                close()
                // This separate shape sits in the top-right corner, spanning about x 16.66 to 22.0
                // and y 0.5 to 9.5. It starts and ends at (21.7634, 1.4869), and the lineTo calls
                // at 149, 162, 163 and 165 break it into straight and curved runs.
                moveTo(21.7634f, 1.4869f)
                lineTo(20.9744f, 2.1009f)
                curveTo(20.472f, 1.6892f, 19.8359f, 1.4765f, 19.1869f, 1.5034f)
                curveTo(18.977f, 1.5051f, 18.7711f, 1.5617f, 18.5899f, 1.6677f)
                curveTo(18.4087f, 1.7737f, 18.2583f, 1.9253f, 18.1539f, 2.1074f)
                curveTo(18.0888f, 2.2729f, 18.0867f, 2.4564f, 18.1479f, 2.6234f)
                curveTo(18.3779f, 3.0189f, 19.0239f, 3.1554f, 19.7074f, 3.2994f)
                curveTo(20.6529f, 3.4989f, 21.8299f, 3.7479f, 21.9959f, 4.9554f)
                lineTo(22.0009f, 5.0239f)
                curveTo(21.998f, 5.2862f, 21.9375f, 5.5447f, 21.8238f, 5.7812f)
                curveTo(21.7101f, 6.0176f, 21.546f, 6.2263f, 21.3429f, 6.3924f)
                curveTo(21.5885f, 6.5898f, 21.7687f, 6.8569f, 21.8599f, 7.1586f)
                curveTo(21.9511f, 7.4602f, 21.949f, 7.7824f, 21.8539f, 8.0829f)
                curveTo(21.4764f, 9.3964f, 19.9684f, 9.4739f, 19.4724f, 9.4989f)
                lineTo(19.4429f, 9.5004f)
                lineTo(19.4129f, 9.4984f)
                curveTo(18.1709f, 9.4124f, 17.5854f, 9.0499f, 16.6649f, 8.2154f)
                lineTo(17.3369f, 7.4744f)
                curveTo(18.0904f, 8.1574f, 18.4719f, 8.4264f, 19.4514f, 8.4984f)
                curveTo(20.5704f, 8.4359f, 20.8074f, 8.1049f, 20.8884f, 7.8224f)
                curveTo(20.9704f, 7.4979f, 20.9844f, 7.1974f, 20.2934f, 6.9519f)
                curveTo(20.0344f, 6.9069f, 18.4519f, 6.6454f, 18.4519f, 6.6454f)
                curveTo(18.09f, 6.5901f, 17.7538f, 6.4247f, 17.4891f, 6.1717f)
                curveTo(17.2245f, 5.9187f, 17.044f, 5.5904f, 16.9724f, 5.2314f)
                curveTo(16.9425f, 4.9211f, 16.9994f, 4.6085f, 17.1368f, 4.3286f)
                curveTo(17.2741f, 4.0487f, 17.4866f, 3.8126f, 17.7504f, 3.6464f)
                curveTo(17.5415f, 3.493f, 17.3702f, 3.2942f, 17.2494f, 3.0649f)
                lineTo(17.2259f, 3.0139f)
                curveTo(17.1347f, 2.7884f, 17.0931f, 2.546f, 17.1039f, 2.303f)
                curveTo(17.1148f, 2.0601f, 17.1779f, 1.8223f, 17.2889f, 1.6059f)
                curveTo(17.4753f, 1.2814f, 17.7417f, 1.0099f, 18.0626f, 0.8173f)
                curveTo(18.3835f, 0.6247f, 18.7483f, 0.5173f, 19.1224f, 0.5054f)
                curveTo(19.6064f, 0.4793f, 20.0906f, 0.5529f, 20.5449f, 0.7217f)
                curveTo(20.9992f, 0.8906f, 21.414f, 1.151f, 21.7634f, 1.4869f)
                close()
                // A second closed contour in that corner spans about x 17.96 to 21.0 and y 4.13 to
                // 5.92. It is filled under the same NonZero rule as the rest of the path.
                moveTo(18.8569f, 4.1309f)
                curveTo(18.2529f, 4.4364f, 17.9209f, 4.7909f, 17.9629f, 5.0934f)
                curveTo(18.0053f, 5.2401f, 18.0892f, 5.3715f, 18.2044f, 5.4718f)
                curveTo(18.3196f, 5.5721f, 18.4612f, 5.637f, 18.6124f, 5.6589f)
                curveTo(19.4614f, 5.7989f, 19.9339f, 5.8769f, 20.2014f, 5.9219f)
                curveTo(20.6869f, 5.7289f, 20.9819f, 5.4094f, 20.9999f, 5.0579f)
                curveTo(20.9184f, 4.6239f, 20.4509f, 4.4784f, 19.5004f, 4.2779f)
                curveTo(19.2899f, 4.2334f, 19.0724f, 4.1874f, 18.8569f, 4.1309f)
                close()
            }
        }.build()
        // build() has just stored the vector in patientRightsIcon on this same path, so the !!
        // here never sees null.
        return patientRightsIcon!!
    }

@Preview
@Composable
private fun PatientRightsPreview() {
    // Surface supplies a theme background behind the icon. The vector keeps its own opaque fill,
    // because Image is given no colour filter.
    Surface {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(imageVector = AppIcons.IllustrativeStyle.PatientRights, contentDescription = null)
    }
}

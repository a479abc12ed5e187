/*
 * Builds a 24-by-24 filled vector icon on the first read of the Pregnancy extension property and
 * keeps it in a file-private variable, so later reads return the same ImageVector instance. The
 * getter checks that variable and runs ImageVector.Builder only when it is null. The builder makes
 * one group holding one solid-filled path of four closed subpaths, and the getter stores the built
 * result. A private preview composable reads the property inside a Surface so the icon can be
 * rendered by the Compose preview tooling.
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
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the first read of Pregnancy. Only the getter below assigns it and nothing resets it,
 * so once set, the getter keeps handing out that same instance.
 */
private var cachedPregnancy: ImageVector? = null

/**
 * The getter never reads its receiver. The receiver only scopes the name under
 * AppIcons.IllustrativeStyle.
 */
val AppIcons.IllustrativeStyle.Pregnancy: ImageVector
    get() {
        // Once the vector is built, later reads skip the builder entirely and return the stored
        // object.
        if (cachedPregnancy != null) {
            return cachedPregnancy!!
        }
        // Default size is 24dp by 24dp over a 24-by-24 viewport, so one path unit maps to one dp
        // at default size. autoMirror false keeps the drawing unflipped in right-to-left layouts.
        cachedPregnancy = ImageVector.Builder(
            name = "Pregnancy",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            // The group sets no transform, clip or pivot, so it only wraps the single path.
            group {
                // Fill is one solid color given as a packed ARGB Long. Stroke is null, so the
                // width, cap, join and miter values below have no visible effect. NonZero fill
                // decides holes by winding: where subpaths overlap in opposite directions the area
                // is left empty, so the direction each subpath is drawn in matters.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // First subpath: a closed loop through (12, 0.5), (0.721, 14.24) and (23.5,
                    // 12), half a unit inside each viewport edge. For example, (0.721, 14.2435)
                    // lies 11.279 left of and 2.2435 below (12, 12), about 11.5 away, so the
                    // curves approximate a circle of radius 11.5.
                    moveTo(12.0f, 0.5f)
                    curveTo(9.7255f, 0.5f, 7.5021f, 1.1745f, 5.6109f, 2.4381f)
                    curveTo(3.7198f, 3.7017f, 2.2458f, 5.4978f, 1.3754f, 7.5991f)
                    curveTo(0.505f, 9.7005f, 0.2772f, 12.0128f, 0.721f, 14.2435f)
                    curveTo(1.1647f, 16.4743f, 2.26f, 18.5234f, 3.8683f, 20.1317f)
                    curveTo(5.4766f, 21.74f, 7.5257f, 22.8353f, 9.7565f, 23.279f)
                    curveTo(11.9872f, 23.7228f, 14.2995f, 23.495f, 16.4009f, 22.6246f)
                    curveTo(18.5022f, 21.7542f, 20.2983f, 20.2802f, 21.5619f, 18.3891f)
                    curveTo(22.8255f, 16.4979f, 23.5f, 14.2745f, 23.5f, 12.0f)
                    curveTo(23.4966f, 8.9511f, 22.2839f, 6.028f, 20.128f, 3.8721f)
                    curveTo(17.972f, 1.7161f, 15.0489f, 0.5034f, 12.0f, 0.5f)
                    // The last curve already ends at the start point (12, 0.5), so close() adds no
                    // length here. The same holds for the other three close() calls.
                    close()
                    // Second subpath starts one unit inside the first loop's bottom and follows a
                    // circle of radius about 10.5, with (4.6832, 4.4841) lying about 10.5 from the
                    // centre. It runs bottom, left, top, right, the opposite way to the first
                    // loop. Under NonZero the area enclosed by both cancels, which leaves a filled
                    // band about one unit wide.
                    moveTo(12.0f, 22.5f)
                    curveTo(9.9112f, 22.5021f, 7.8694f, 21.8805f, 6.1361f, 20.7149f)
                    curveTo(4.4027f, 19.5493f, 3.0569f, 17.8928f, 2.2709f, 15.9575f)
                    curveTo(1.4849f, 14.0222f, 1.2947f, 11.8964f, 1.7244f, 9.8523f)
                    curveTo(2.1542f, 7.8082f, 3.1845f, 5.939f, 4.6832f, 4.4841f)
                    // At (4.6832, 4.4841) the outline leaves the inner circle and traces an inward
                    // detour. It rejoins the circle at (5.8548, 3.5042) before continuing around
                    // the right side.
                    curveTo(4.6321f, 5.219f, 4.7684f, 5.955f, 5.0794f, 6.6229f)
                    curveTo(5.3903f, 7.2908f, 5.8658f, 7.8688f, 6.4612f, 8.3027f)
                    curveTo(8.2063f, 9.5834f, 8.7876f, 10.5655f, 9.0171f, 11.7699f)
                    curveTo(8.5589f, 11.5831f, 8.068f, 11.4896f, 7.5732f, 11.4946f)
                    // horizontalLineTo keeps the current y of 11.4946 and moves x to 5.2505, a
                    // straight edge 7.5732 − 5.2505 = 2.3227 units long.
                    horizontalLineTo(5.2505f)
                    curveTo(5.0203f, 11.4943f, 4.7924f, 11.5393f, 4.5796f, 11.6272f)
                    curveTo(4.3669f, 11.715f, 4.1736f, 11.844f, 4.0108f, 12.0066f)
                    curveTo(3.8479f, 12.1693f, 3.7187f, 12.3624f, 3.6306f, 12.575f)
                    curveTo(3.5425f, 12.7877f, 3.4971f, 13.0156f, 3.4972f, 13.2457f)
                    curveTo(3.4973f, 13.4759f, 3.5427f, 13.7038f, 3.6309f, 13.9164f)
                    curveTo(3.7191f, 14.1289f, 3.8484f, 14.322f, 4.0113f, 14.4846f)
                    curveTo(4.1742f, 14.6472f, 4.3676f, 14.776f, 4.5803f, 14.8638f)
                    curveTo(4.7931f, 14.9516f, 5.0211f, 14.9965f, 5.2512f, 14.9961f)
                    // Every command in this path uses absolute viewport coordinates, so each point
                    // can be read directly against the 24-by-24 grid.
                    lineTo(6.8311f, 14.9956f)
                    curveTo(6.4732f, 15.4204f, 6.2142f, 15.9194f, 6.0728f, 16.4565f)
                    curveTo(5.9767f, 16.8863f, 5.9781f, 17.3322f, 6.077f, 17.7613f)
                    curveTo(6.1758f, 18.1905f, 6.3695f, 18.592f, 6.6438f, 18.9365f)
                    curveTo(7.0315f, 19.4008f, 7.5117f, 19.7792f, 8.0537f, 20.0478f)
                    curveTo(8.5957f, 20.3163f, 9.1877f, 20.469f, 9.792f, 20.4961f)
                    curveTo(9.8926f, 20.5005f, 9.992f, 20.5024f, 10.0908f, 20.5024f)
                    curveTo(12.9779f, 20.5024f, 15.1631f, 18.7373f, 16.9404f, 14.9858f)
                    curveTo(17.6078f, 14.9559f, 18.2588f, 14.769f, 18.8404f, 14.4403f)
                    curveTo(19.422f, 14.1116f, 19.9179f, 13.6503f, 20.2877f, 13.094f)
                    curveTo(20.6576f, 12.5377f, 20.8911f, 11.9019f, 20.9692f, 11.2385f)
                    curveTo(21.0472f, 10.575f, 20.9677f, 9.9024f, 20.7371f, 9.2754f)
                    curveTo(20.5064f, 8.6484f, 20.1311f, 8.0847f, 19.6417f, 7.63f)
                    curveTo(19.1523f, 7.1752f, 18.5625f, 6.8424f, 17.9203f, 6.6583f)
                    curveTo(17.2781f, 6.4743f, 16.6015f, 6.4444f, 15.9455f, 6.571f)
                    curveTo(15.2896f, 6.6975f, 14.6727f, 6.977f, 14.145f, 7.3867f)
                    curveTo(14.1073f, 7.4161f, 14.0735f, 7.4491f, 14.0368f, 7.4795f)
                    curveTo(13.9748f, 7.0757f, 13.7733f, 6.7063f, 13.4672f, 6.4357f)
                    curveTo(13.1612f, 6.1651f, 12.77f, 6.0102f, 12.3616f, 5.998f)
                    curveTo(11.9533f, 5.9858f, 11.5535f, 6.1171f, 11.2319f, 6.369f)
                    curveTo(10.9103f, 6.6209f, 10.6871f, 6.9776f, 10.6011f, 7.377f)
                    // A straight edge from (10.6011, 7.377) down to (9.8284, 10.9329), about 3.64
                    // units long.
                    lineTo(9.8284f, 10.9329f)
                    curveTo(9.4195f, 9.6338f, 8.5819f, 8.6184f, 7.053f, 7.4961f)
                    curveTo(5.2255f, 6.1551f, 5.68f, 4.0877f, 5.8548f, 3.5042f)
                    curveTo(7.196f, 2.5338f, 8.7478f, 1.8945f, 10.3833f, 1.6385f)
                    curveTo(12.0188f, 1.3825f, 13.6916f, 1.5171f, 15.2652f, 2.0312f)
                    curveTo(16.8388f, 2.5453f, 18.2684f, 3.4244f, 19.4372f, 4.5967f)
                    curveTo(20.6061f, 5.769f, 21.481f, 7.2011f, 21.9905f, 8.7762f)
                    curveTo(22.5001f, 10.3512f, 22.6297f, 12.0245f, 22.369f, 13.6592f)
                    curveTo(22.1082f, 15.294f, 21.4644f, 16.8438f, 20.4901f, 18.1822f)
                    curveTo(19.5158f, 19.5206f, 18.2387f, 20.6094f, 16.7631f, 21.3598f)
                    curveTo(15.2876f, 22.1103f, 13.6554f, 22.501f, 12.0f, 22.5f)
                    close()
                    // Third subpath, a closed loop from (14.1821, 12.7368) out through (19.999,
                    // 10.834) and back. It sits inside the region traced by the second subpath, so
                    // whether it shows as filled or empty follows from its winding relative to
                    // that region.
                    moveTo(14.1821f, 12.7368f)
                    curveTo(13.9194f, 12.4003f, 13.7261f, 12.0149f, 13.6134f, 11.6032f)
                    curveTo(13.5007f, 11.1914f, 13.4709f, 10.7613f, 13.5256f, 10.3379f)
                    curveTo(13.5378f, 10.2412f, 13.5557f, 10.1462f, 13.5759f, 10.0521f)
                    // Two short lines bridge two curves. The first, from (13.5759, 10.0521), is
                    // only about 0.003 units long, and the second is about 0.13 units. Both keep
                    // the outline continuous without visibly bending it.
                    lineTo(13.5789f, 10.0527f)
                    lineTo(13.6089f, 9.9224f)
                    curveTo(13.7892f, 9.228f, 14.1947f, 8.6131f, 14.7617f, 8.1737f)
                    curveTo(15.3288f, 7.7343f, 16.0255f, 7.4953f, 16.7429f, 7.4941f)
                    curveTo(16.8814f, 7.4942f, 17.0197f, 7.503f, 17.157f, 7.5205f)
                    curveTo(17.6873f, 7.5874f, 18.1929f, 7.7841f, 18.629f, 8.0931f)
                    curveTo(19.0651f, 8.402f, 19.4183f, 8.8138f, 19.6573f, 9.2919f)
                    curveTo(19.8963f, 9.77f, 20.0136f, 10.2997f, 19.999f, 10.834f)
                    curveTo(19.9843f, 11.3683f, 19.8382f, 11.8907f, 19.5734f, 12.355f)
                    curveTo(19.3086f, 12.8193f, 18.9334f, 13.2111f, 18.481f, 13.4958f)
                    curveTo(18.0286f, 13.7804f, 17.513f, 13.9491f, 16.9798f, 13.9868f)
                    curveTo(16.4466f, 14.0246f, 15.9124f, 13.9303f, 15.4244f, 13.7122f)
                    curveTo(14.9364f, 13.4942f, 14.5097f, 13.1592f, 14.1821f, 12.7368f)
                    close()
                    // Fourth subpath starts at (13.0461, 7.9028). Its last curve ends back on that
                    // point.
                    moveTo(13.0461f, 7.9028f)
                    lineTo(12.6355f, 9.693f)
                    curveTo(12.5909f, 9.8639f, 12.5568f, 10.0373f, 12.5335f, 10.2124f)
                    curveTo(12.399f, 11.2694f, 12.6674f, 12.3382f, 13.2851f, 13.2063f)
                    curveTo(13.9029f, 14.0745f, 14.8249f, 14.6782f, 15.8676f, 14.8975f)
                    curveTo(13.7495f, 19.1316f, 11.4225f, 19.5601f, 9.8333f, 19.4971f)
                    curveTo(9.3747f, 19.4717f, 8.9258f, 19.3544f, 8.5133f, 19.1524f)
                    curveTo(8.1008f, 18.9503f, 7.7331f, 18.6676f, 7.4319f, 18.3208f)
                    curveTo(7.2469f, 18.0904f, 7.1165f, 17.821f, 7.0508f, 17.5329f)
                    curveTo(6.985f, 17.2448f, 6.9855f, 16.9456f, 7.0522f, 16.6577f)
                    curveTo(7.2389f, 16.0968f, 7.5624f, 15.5913f, 7.9937f, 15.187f)
                    curveTo(8.091f, 15.0889f, 8.1571f, 14.9641f, 8.1836f, 14.8285f)
                    curveTo(8.2101f, 14.6928f, 8.1958f, 14.5523f, 8.1425f, 14.4248f)
                    curveTo(8.0892f, 14.2973f, 7.9993f, 14.1884f, 7.8842f, 14.1119f)
                    curveTo(7.7691f, 14.0354f, 7.6338f, 13.9948f, 7.4956f, 13.9951f)
                    lineTo(5.251f, 13.9961f)
                    curveTo(5.0522f, 13.9957f, 4.8617f, 13.9164f, 4.7213f, 13.7757f)
                    curveTo(4.5809f, 13.635f, 4.502f, 13.4444f, 4.5019f, 13.2456f)
                    curveTo(4.5019f, 13.0468f, 4.5806f, 12.8562f, 4.721f, 12.7154f)
                    curveTo(4.8613f, 12.5746f, 5.0517f, 12.4952f, 5.2505f, 12.4946f)
                    horizontalLineTo(7.5732f)
                    curveTo(8.0245f, 12.4604f, 8.4752f, 12.5683f, 8.8621f, 12.8032f)
                    curveTo(9.249f, 13.038f, 9.5528f, 13.3881f, 9.7307f, 13.8042f)
                    curveTo(9.9268f, 14.3178f, 9.9733f, 14.8764f, 9.8648f, 15.4154f)
                    curveTo(9.7563f, 15.9543f, 9.4972f, 16.4515f, 9.1177f, 16.8491f)
                    // From (9.1177, 16.8491) this line moves 0.7109 right and 0.7032 down, a
                    // segment about 1.0 unit long.
                    lineTo(9.8286f, 17.5523f)
                    curveTo(10.5075f, 16.848f, 10.897f, 15.9143f, 10.9199f, 14.9364f)
                    curveTo(11.2587f, 15.0939f, 11.6293f, 15.171f, 12.0028f, 15.1619f)
                    curveTo(12.3764f, 15.1528f, 12.7427f, 15.0576f, 13.0735f, 14.8838f)
                    // From (13.0735, 14.8838) this line moves 0.4654 left and 0.8853 up, which is
                    // also about 1.0 unit.
                    lineTo(12.6081f, 13.9985f)
                    curveTo(12.3084f, 14.1548f, 11.9634f, 14.2013f, 11.633f, 14.1299f)
                    curveTo(11.4478f, 14.0897f, 11.2724f, 14.0134f, 11.1166f, 13.9053f)
                    curveTo(10.9609f, 13.7973f, 10.8281f, 13.6596f, 10.7256f, 13.5002f)
                    curveTo(10.6231f, 13.3407f, 10.5531f, 13.1626f, 10.5195f, 12.9761f)
                    curveTo(10.4859f, 12.7896f, 10.4894f, 12.5983f, 10.5298f, 12.4131f)
                    // The longest straight edge in this subpath, from (10.5298, 12.4131) to
                    // (11.5781, 7.5894), about 4.94 units.
                    lineTo(11.5781f, 7.5894f)
                    curveTo(11.6208f, 7.3958f, 11.7383f, 7.227f, 11.905f, 7.1198f)
                    curveTo(12.0717f, 7.0126f, 12.274f, 6.9756f, 12.4678f, 7.017f)
                    curveTo(12.6616f, 7.0584f, 12.8312f, 7.1747f, 12.9396f, 7.3407f)
                    curveTo(13.0479f, 7.5067f, 13.0862f, 7.7087f, 13.0461f, 7.9028f)
                    close()
                }
            }
        }.build()
        // The !! holds here because the assignment above has just stored the non-null result of
        // build().
        return cachedPregnancy!!
    }

/**
 * Private, so it cannot be called from other files. The preview tooling renders it.
 */
@Composable
@Preview
private fun PregnancyPreview() {
    // Icon's default tint comes from the content color that Surface provides, and a tint replaces
    // the path's own fill. The preview therefore shows the shape in that content color, not in the
    // color written into the path.
    Surface {
        // Pregnancy is an extension property on the illustrative family.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Pregnancy,
            contentDescription = "Pregnancy Preview",
        )
    }
}

/*
 * Builds a 24 by 24 vector icon once and hands the same instance to every later caller. The public
 * extension property on AppIcons.IllustrativeStyle checks a private file-level cache, fills it on
 * first use with an ImageVector.Builder, and returns it from then on. The builder gets two filled
 * paths in one opaque color and no stroke, and build() turns them into the ImageVector. A private
 * preview composable reads the property inside a Surface so tooling can render the result.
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

/**
 * Stays null until the first read of Midwife and then keeps the built vector for the rest of the
 * process, so the path data is parsed only once.
 */
private var cachedMidwife: ImageVector? = null

/**
 * Cached getter: the first read builds and stores the vector, and every later read returns that
 * same ImageVector object.
 */
public val AppIcons.IllustrativeStyle.Midwife: ImageVector
    get() {
        if (cachedMidwife != null) {
            // The double-bang is needed because cachedMidwife is a mutable top-level var, which
            // Kotlin cannot smart-cast to non-null after the check.
            return cachedMidwife!!
        }
        // Viewport units map one to one onto the 24 dp default size, so a point at x 12.0 sits 12
        // dp from the left edge. Drawn at 48 dp, each unit becomes 2 dp.
        cachedMidwife = ImageVector.Builder(
            name = "Midwife",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The first path holds four subpaths, each starting at a moveTo. With stroke set to
            // null, strokeAlpha, width, cap, join and miter have no visible effect, and only the
            // 0xFF-alpha (fully opaque) fill is drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer outline runs from x 4.0 to x 17.0 and is centred on x 10.5, since (4.0
                // + 17.0) / 2 = 10.5.
                moveTo(4.5996f, 12.6712f)
                horizontalLineTo(7.5098f)
                // These four curves join the end points 7.5098 and 13.4911 at y 14.0 through x
                // 10.5004, which is their midpoint: (7.5098 + 13.4911) / 2 ≈ 10.5004.
                curveTo(7.8876f, 13.0895f, 8.349f, 13.4239f, 8.8641f, 13.6528f)
                curveTo(9.3793f, 13.8817f, 9.9367f, 14.0f, 10.5004f, 14.0f)
                curveTo(11.0641f, 14.0f, 11.6216f, 13.8817f, 12.1367f, 13.6528f)
                curveTo(12.6519f, 13.4239f, 13.1133f, 13.0895f, 13.4911f, 12.6712f)
                horizontalLineTo(16.4014f)
                lineTo(16.5274f, 12.3584f)
                curveTo(16.839f, 11.4677f, 16.9987f, 10.531f, 17.0f, 9.5874f)
                curveTo(16.9974f, 8.3424f, 16.635f, 7.1247f, 15.9565f, 6.0808f)
                curveTo(15.278f, 5.0369f, 14.3123f, 4.2114f, 13.1755f, 3.7035f)
                curveTo(13.7982f, 1.5145f, 13.7908f, 1.5015f, 13.6489f, 1.3137f)
                lineTo(13.5918f, 1.2378f)
                lineTo(13.5103f, 1.1882f)
                curveTo(12.5824f, 0.7045f, 11.5458f, 0.4675f, 10.5f, 0.5f)
                curveTo(9.4589f, 0.4728f, 8.4276f, 0.7073f, 7.5005f, 1.1819f)
                lineTo(7.1685f, 1.373f)
                lineTo(7.2666f, 1.7429f)
                curveTo(7.3742f, 2.149f, 7.6575f, 3.1495f, 7.8197f, 3.7205f)
                curveTo(6.6863f, 4.2276f, 5.7231f, 5.0507f, 5.0456f, 6.0913f)
                curveTo(4.3682f, 7.1319f, 4.0051f, 8.3457f, 4.0f, 9.5874f)
                curveTo(4.0011f, 10.5312f, 4.1611f, 11.468f, 4.4731f, 12.3587f)
                lineTo(4.5996f, 12.6712f)
                // close() draws a straight line back to the subpath's moveTo point, so each
                // subpath forms a closed region for the fill.
                close()
                // Under PathFillType.NonZero, a nested subpath shows as a hole only if it winds
                // opposite to the shape around it. Otherwise it adds to the filled area, so
                // reversing these points can change what appears.
                moveTo(8.193f, 11.9384f)
                curveTo(8.0519f, 11.2728f, 7.7792f, 9.973f, 7.6314f, 9.2036f)
                curveTo(9.1389f, 9.0304f, 10.6034f, 8.5896f, 11.9561f, 7.9019f)
                curveTo(12.3964f, 8.5547f, 12.9487f, 9.1245f, 13.5874f, 9.585f)
                curveTo(13.3538f, 10.4118f, 12.9456f, 11.5844f, 12.83f, 11.9127f)
                curveTo(12.5466f, 12.251f, 12.1929f, 12.5235f, 11.7935f, 12.7112f)
                curveTo(11.3942f, 12.899f, 10.9587f, 12.9975f, 10.5174f, 13.0f)
                curveTo(10.0761f, 13.0024f, 9.6396f, 12.9087f, 9.2382f, 12.7254f)
                curveTo(8.8368f, 12.542f, 8.4801f, 12.2735f, 8.193f, 11.9384f)
                close()
                // This subpath spans x 8.3408 to 12.6562 near the top of the viewport, with its
                // lowest edge at about y 3.38.
                moveTo(8.3408f, 1.8816f)
                curveTo(9.0299f, 1.619f, 9.7626f, 1.4895f, 10.5f, 1.5f)
                curveTo(11.2362f, 1.4857f, 11.9682f, 1.6131f, 12.6562f, 1.8752f)
                curveTo(12.5397f, 2.2852f, 12.3571f, 2.9262f, 12.2316f, 3.3667f)
                curveTo(11.676f, 3.2127f, 11.1024f, 3.1337f, 10.5259f, 3.1318f)
                curveTo(9.9295f, 3.1334f, 9.3361f, 3.2162f, 8.7621f, 3.3781f)
                curveTo(8.6409f, 2.952f, 8.4655f, 2.3322f, 8.3408f, 1.8816f)
                horizontalLineTo(8.3408f)
                close()
                // This subpath starts and ends at (10.5259, 4.1318), so the closing line back to
                // the start has zero length.
                moveTo(10.5259f, 4.1318f)
                curveTo(11.9748f, 4.131f, 13.3648f, 4.7049f, 14.3911f, 5.7277f)
                curveTo(15.4173f, 6.7505f, 15.9959f, 8.1385f, 16.0f, 9.5874f)
                curveTo(15.9943f, 10.2917f, 15.8965f, 10.9922f, 15.709f, 11.6712f)
                horizontalLineTo(13.9722f)
                curveTo(14.1914f, 11.0286f, 14.5068f, 10.0691f, 14.6543f, 9.4612f)
                lineTo(14.7495f, 9.0696f)
                lineTo(14.3872f, 8.8936f)
                curveTo(13.4126f, 8.4199f, 12.5605f, 7.0037f, 12.5522f, 6.9895f)
                lineTo(12.2974f, 6.5625f)
                lineTo(11.8691f, 6.8142f)
                curveTo(10.3773f, 7.6364f, 8.7242f, 8.1236f, 7.0249f, 8.242f)
                lineTo(6.4717f, 8.261f)
                lineTo(6.5464f, 8.8091f)
                curveTo(6.6016f, 9.2127f, 6.9287f, 10.7883f, 7.1147f, 11.6712f)
                horizontalLineTo(5.2915f)
                curveTo(5.1036f, 10.9923f, 5.0056f, 10.2918f, 5.0f, 9.5874f)
                curveTo(5.011f, 8.1317f, 5.599f, 6.7398f, 6.6349f, 5.7171f)
                curveTo(7.6709f, 4.6943f, 9.0702f, 4.1242f, 10.5259f, 4.1318f)
                horizontalLineTo(10.5259f)
                close()
            }
            // The second path is its own node with the same fill and settings. It is drawn after
            // the first, so anything it covers is painted over, although the color is the same.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer outline of the second path reaches the far right edge at x 22.0. Its
                // lowest point is at y 23.5005, still inside the 24-unit viewport.
                moveTo(21.308f, 13.1947f)
                curveTo(20.9712f, 12.8271f, 20.5253f, 12.5773f, 20.0359f, 12.4822f)
                curveTo(19.5465f, 12.3871f, 19.0394f, 12.4516f, 18.5895f, 12.6663f)
                curveTo(18.1395f, 12.8811f, 17.7704f, 13.2346f, 17.5365f, 13.6749f)
                curveTo(17.3025f, 14.1152f, 17.2162f, 14.6189f, 17.2901f, 15.112f)
                curveTo(16.8568f, 14.997f, 16.4032f, 14.9813f, 15.963f, 15.0661f)
                curveTo(15.5228f, 15.1508f, 15.1074f, 15.3339f, 14.7478f, 15.6017f)
                curveTo(13.3852f, 15.2068f, 11.9742f, 15.0041f, 10.5555f, 14.9994f)
                curveTo(7.8502f, 15.0222f, 5.195f, 15.732f, 2.8392f, 17.0622f)
                // At x 2.5 this is the smallest x value in either path, so the icon's leftmost ink
                // sits 2.5 units from the edge.
                lineTo(2.5f, 17.2507f)
                lineTo(2.5988f, 17.6267f)
                curveTo(3.5181f, 21.1401f, 6.7158f, 23.5005f, 10.5555f, 23.5005f)
                curveTo(11.3135f, 23.5006f, 12.0684f, 23.4047f, 12.8024f, 23.2152f)
                curveTo(13.3566f, 23.4772f, 13.9786f, 23.5606f, 14.5823f, 23.4538f)
                curveTo(15.186f, 23.3471f, 15.7416f, 23.0555f, 16.1724f, 22.6193f)
                lineTo(18.6475f, 20.1356f)
                curveTo(19.0186f, 19.7602f, 19.2843f, 19.2938f, 19.4179f, 18.7832f)
                curveTo(19.5515f, 18.2726f, 19.5483f, 17.7358f, 19.4086f, 17.2269f)
                curveTo(19.4838f, 17.2341f, 19.5585f, 17.2485f, 19.6339f, 17.2485f)
                curveTo(19.945f, 17.249f, 20.2531f, 17.1878f, 20.5405f, 17.0686f)
                curveTo(20.8278f, 16.9494f, 21.0887f, 16.7744f, 21.308f, 16.5538f)
                curveTo(21.7513f, 16.1072f, 22.0f, 15.5035f, 22.0f, 14.8743f)
                curveTo(22.0f, 14.245f, 21.7513f, 13.6413f, 21.308f, 13.1947f)
                close()
                // This subpath is a small closed shape of three straight segments joined by two
                // short curves, with corners near (15.29, 16.44), (16.35, 20.31) and (12.49,
                // 19.25).
                moveTo(15.2947f, 16.4381f)
                lineTo(16.3473f, 20.3112f)
                lineTo(12.4876f, 19.2548f)
                curveTo(12.5337f, 19.1907f, 12.5835f, 19.1294f, 12.6369f, 19.0712f)
                lineTo(15.112f, 16.5877f)
                curveTo(15.1699f, 16.5343f, 15.2309f, 16.4843f, 15.2947f, 16.4381f)
                close()
                moveTo(3.6723f, 17.748f)
                curveTo(5.7923f, 16.6192f, 8.1537f, 16.0193f, 10.5555f, 15.9995f)
                curveTo(11.6771f, 16.0029f, 12.7943f, 16.1394f, 13.8837f, 16.4062f)
                lineTo(11.9322f, 18.3641f)
                curveTo(11.4061f, 18.8963f, 11.0971f, 19.6054f, 11.0653f, 20.3531f)
                curveTo(11.0336f, 21.1008f, 11.2815f, 21.8335f, 11.7607f, 22.4084f)
                curveTo(11.3618f, 22.4688f, 10.9589f, 22.4996f, 10.5555f, 22.5004f)
                curveTo(7.3154f, 22.5004f, 4.5989f, 20.6066f, 3.6723f, 17.748f)
                close()
                // This subpath starts and ends at (12.6369, 21.9121). The curves in between stay
                // within x 12.03 to 15.47.
                moveTo(12.6369f, 21.9121f)
                curveTo(12.4145f, 21.6876f, 12.2483f, 21.4137f, 12.1518f, 21.1128f)
                curveTo(12.0553f, 20.8118f, 12.0312f, 20.4924f, 12.0815f, 20.1804f)
                lineTo(16.0982f, 21.2796f)
                lineTo(15.4677f, 21.9121f)
                curveTo(15.282f, 22.0983f, 15.0614f, 22.246f, 14.8185f, 22.3468f)
                curveTo(14.5756f, 22.4476f, 14.3153f, 22.4994f, 14.0523f, 22.4994f)
                curveTo(13.7893f, 22.4994f, 13.529f, 22.4476f, 13.2861f, 22.3468f)
                curveTo(13.0432f, 22.246f, 12.8226f, 22.0983f, 12.6369f, 21.9121f)
                close()
                // This subpath mixes two straight lines with curves that swing out to about x
                // 18.58 before returning to (17.9428, 19.4285).
                moveTo(17.9428f, 19.4284f)
                lineTo(17.3126f, 20.061f)
                lineTo(16.217f, 16.0303f)
                curveTo(16.6353f, 15.9639f, 17.0638f, 16.0318f, 17.4411f, 16.2242f)
                curveTo(17.8183f, 16.4167f, 18.1249f, 16.7237f, 18.3166f, 17.1013f)
                curveTo(18.5084f, 17.4789f, 18.5755f, 17.9076f, 18.5083f, 18.3257f)
                curveTo(18.4412f, 18.7438f, 18.2432f, 19.1299f, 17.9428f, 19.4285f)
                verticalLineTo(19.4284f)
                close()
                // This is a closed loop centred on y 14.8743, since (13.5262 + 16.2223) / 2 ≈
                // 14.8743. Its x range is 18.2578 to 21.0089.
                moveTo(20.6033f, 15.8467f)
                curveTo(20.411f, 16.0387f, 20.1662f, 16.1694f, 19.8996f, 16.2223f)
                curveTo(19.6331f, 16.2752f, 19.3568f, 16.2479f, 19.1058f, 16.1438f)
                curveTo(18.8548f, 16.0397f, 18.6402f, 15.8636f, 18.4893f, 15.6376f)
                curveTo(18.3384f, 15.4116f, 18.2578f, 15.146f, 18.2578f, 14.8743f)
                curveTo(18.2578f, 14.6025f, 18.3384f, 14.3369f, 18.4893f, 14.1109f)
                curveTo(18.6402f, 13.8849f, 18.8548f, 13.7088f, 19.1058f, 13.6047f)
                curveTo(19.3568f, 13.5006f, 19.6331f, 13.4733f, 19.8996f, 13.5262f)
                curveTo(20.1662f, 13.5791f, 20.411f, 13.7098f, 20.6033f, 13.9018f)
                curveTo(20.7318f, 14.0291f, 20.8338f, 14.1805f, 20.9035f, 14.3475f)
                curveTo(20.9731f, 14.5144f, 21.0089f, 14.6934f, 21.0089f, 14.8743f)
                curveTo(21.0089f, 15.0551f, 20.9731f, 15.2342f, 20.9035f, 15.4011f)
                curveTo(20.8338f, 15.568f, 20.7318f, 15.7194f, 20.6033f, 15.8467f)
                horizontalLineTo(20.6033f)
                close()
            }
        }.build()
        // The cache was assigned just above, so this returns the freshly built instance, and the
        // double-bang holds for the same smart-cast reason as the early return.
        return cachedMidwife!!
    }

@Composable
@Preview
private fun MidwifePreview() {
    // Surface supplies a background and a content color. Material Icon tints with that content
    // color by default, so the preview shows that tint rather than the 0xFF293033 fill.
    Surface {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(imageVector = AppIcons.IllustrativeStyle.Midwife, contentDescription = null)
    }
}

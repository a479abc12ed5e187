/*
 * Defines a 24 by 24 vector icon as a read-only extension property and stores it in a file-level
 * variable, so the builder runs on the first read and later reads return the stored ImageVector.
 * The icon is one group holding three filled paths that share one color and the NonZero rule. The
 * first path is a rounded outline with a tab on top, and the other two are outlines below it that
 * mirror each other across the vertical line x = 12. Inner shapes are cut out by drawing their
 * subpaths in the opposite direction to the outer edge. A preview composable renders the icon
 * inside a Surface.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Starts null, and null is the only test the getter uses to decide whether to build. Once set it
 * holds the vector for the rest of the process, because nothing in this file clears it.
 */
private var cachedIcon: ImageVector? = null

/**
 * Material's Icon tints the vector with the current content color, so this preview does not show
 * the fill color set on the paths.
 */
@Preview
@Composable
private fun CorporateCustomersPreview() = Surface {
    Icon(AppIcons.IllustrativeStyle.CorporateCustomers, "")
}

/**
 * Read-only extension on AppIcons.IllustrativeStyle. Every read after the first returns the same
 * ImageVector instance.
 */
public val AppIcons.IllustrativeStyle.CorporateCustomers: ImageVector
    get() {
        // Without this early return, each read would allocate a new vector with all three paths.
        cachedIcon?.let { return it }
        // Default size is 24.dp by 24.dp over a 24 by 24 viewport, so one path unit is one dp at
        // default size. Drawn at 48.dp, the point (16.5, 3.0) lands at (33, 6) dp. build() hands
        // the result to also, which stores that same object in cachedIcon before the getter
        // returns it.
        return ImageVector.Builder("CorporateCustomers", 24.dp, 24.dp, 24f, 24f)
            .group(
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = EmptyPath
            ) {
                // Stroke is null, so the stroke alpha, width, cap, join and miter draw nothing.
                // Under NonZero, a point is filled when the windings of the subpaths around it do
                // not cancel, so the direction of each subpath below matters.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Path 0
                    moveTo(16.5f, 3.0f)
                    // The outer edge runs left along the top, around the tab spanning x 9.5 to
                    // 14.5 and y 0.5 to 3, then down the left side at x 6.5, along the bottom at y
                    // 10.5 and up the right side at x 17.5. Each pair of curveTo calls rounds a
                    // corner with radius 1.
                    horizontalLineTo(14.5f)
                    verticalLineTo(1.5f)
                    curveTo(14.4997f, 1.2349f, 14.3943f, 0.9807f, 14.2068f, 0.7932f)
                    curveTo(14.0193f, 0.6057f, 13.7651f, 0.5003f, 13.5f, 0.5f)
                    horizontalLineTo(10.5f)
                    curveTo(10.2349f, 0.5003f, 9.9807f, 0.6057f, 9.7932f, 0.7932f)
                    curveTo(9.6057f, 0.9807f, 9.5003f, 1.2349f, 9.5f, 1.5f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(7.5f)
                    curveTo(7.2349f, 3.0003f, 6.9807f, 3.1057f, 6.7932f, 3.2932f)
                    curveTo(6.6057f, 3.4807f, 6.5003f, 3.7349f, 6.5f, 4.0f)
                    verticalLineTo(9.5f)
                    curveTo(6.5003f, 9.7651f, 6.6057f, 10.0193f, 6.7932f, 10.2068f)
                    curveTo(6.9807f, 10.3943f, 7.2349f, 10.4997f, 7.5f, 10.5f)
                    horizontalLineTo(16.5f)
                    curveTo(16.7651f, 10.4997f, 17.0193f, 10.3943f, 17.2068f, 10.2068f)
                    curveTo(17.3943f, 10.0193f, 17.4997f, 9.7651f, 17.5f, 9.5f)
                    verticalLineTo(4.0f)
                    curveTo(17.4997f, 3.7349f, 17.3943f, 3.4807f, 17.2068f, 3.2932f)
                    curveTo(17.0193f, 3.1057f, 16.7651f, 3.0003f, 16.5f, 3.0f)
                    close()
                    // This subpath runs right, down, left, then up, which is the opposite
                    // direction to the outer edge. Its winding therefore cancels, and the 3 by 1.5
                    // rectangle inside the tab stays empty. Reversing its direction would fill it
                    // in.
                    moveTo(10.5f, 1.5f)
                    horizontalLineTo(13.5f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(1.5f)
                    close()
                    // This band, from y 4 to 5.5, is also wound against the outer edge, so it
                    // renders as a hole.
                    moveTo(16.5f, 4.0f)
                    lineTo(16.5002f, 5.5f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(16.5f)
                    close()
                    // This third hole runs from y 6.5 to 9.5. The 1-unit strip between it and the
                    // band above, plus the 1-unit margins to the outer edge, are the only filled
                    // area below the tab.
                    moveTo(7.5f, 9.5f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(16.5004f)
                    lineTo(16.5007f, 9.5f)
                    horizontalLineTo(7.5f)
                    close()
                }
                // This is the left outline of the lower pair. Its points mirror the next path's
                // under x → 24 − x; for example, its start x 10.6333 plus the other's 13.3661
                // gives 23.9994. A change to one needs the mirrored change in the other to keep
                // the icon symmetric.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Path 1
                    moveTo(10.6333f, 23.4997f)
                    // The outer edge goes left along y ≈ 23.5, up the left side to its leftmost
                    // point near x 0.54, over the rounded tip near y 7, and back down the right
                    // side to the start.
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
                    // The inner edge is wound right, up, left, then down, opposite to the outer
                    // edge. Only the band between the two edges fills, and the interior stays
                    // open.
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
                    // The second control point equals the end point, and the controls lie nearly
                    // in line with the start, so this segment renders almost straight. The line
                    // after it steps 0.8291 left and 0.5591 down before the curve turns back up.
                    curveTo(5.0191f, 14.6591f, 6.1694f, 16.3656f, 6.1694f, 16.3656f)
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
                // This is the right-hand counterpart, with the same order of subpaths: the outer
                // edge first, then an inner edge wound the other way.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Path 2
                    moveTo(18.4735f, 23.5005f)
                    // The start (18.4735, 23.5005) sits within about 0.001 of 24 − x from the left
                    // path's corner at (5.5254, 23.4997).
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
                    // The inner edge starts at (14.1302, 22.5004), mirroring (9.8692, 22.4996) in
                    // the left path, and runs against the outer edge's direction.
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
                    // These two points, (18.6591, 16.9255) and (17.83, 16.3664), mirror (5.3403,
                    // 16.9247) and (6.1694, 16.3656) in the left path; each x pair sums to
                    // 23.9994.
                    curveTo(19.8065f, 15.2239f, 18.6596f, 16.925f, 18.6591f, 16.9255f)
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
            .build().also { cachedIcon = it }
    }

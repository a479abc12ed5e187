/*
 * Builds a 24 by 24 filled vector icon from four paths and exposes it as a lazily cached extension
 * property on IllustrativeStyle. The first read of the getter runs ImageVector.Builder, adds the
 * paths in order, builds the result and stores it in a file-private variable. Every later read
 * returns that stored instance without rebuilding. The receiver is never used, so all
 * IllustrativeStyle receivers share the one vector. Each path has an opaque fill and no stroke, so
 * thin outlines are drawn as one-unit-wide filled bands rather than as strokes.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the getter's first run, then holds the built vector. Only the getter below writes it.
 */
private var homeNursingVector: ImageVector? = null

public val IllustrativeStyle.HomeNursing: ImageVector
    get() {
        // The return inside also exits the whole getter, so the builder below runs only while the
        // cache is still null.
        homeNursingVector?.also { return it }

        // The viewport size equals the default size in dp, so one path unit is one dp at default
        // size; a coordinate of 10.5 lands 10.5 dp from the edge.
        return ImageVector.Builder(
            name = "HomeNursing",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All four paths pass these same arguments. Stroke is null, so the stroke alpha,
            // width, cap, join and miter have no visible effect. The leading FF alpha byte makes
            // the fill fully opaque.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Traces a closed band, outer edge first and then inner edge back, forming a
                // two-lobed outline whose lobes meet at a notch near x 7.25.
                moveTo(10.8359f, 2.1631f)
                curveTo(10.6258f, 1.9529f, 10.3763f, 1.7861f, 10.1017f, 1.6723f)
                curveTo(9.8272f, 1.5586f, 9.5329f, 1.5f, 9.2357f, 1.5f)
                curveTo(8.9384f, 1.5f, 8.6442f, 1.5586f, 8.3696f, 1.6723f)
                curveTo(8.095f, 1.7861f, 7.8456f, 1.9529f, 7.6355f, 2.1631f)
                // This is the outer notch between the lobes. The inner pass returns to a matching
                // notch at (7.2489, 3.9697), so the band is about 1.4 units thick there.
                lineTo(7.2479f, 2.5527f)
                lineTo(6.8599f, 2.1636f)
                curveTo(6.4335f, 1.7424f, 5.8576f, 1.5073f, 5.2583f, 1.51f)
                curveTo(4.6589f, 1.5125f, 4.0851f, 1.7526f, 3.6624f, 2.1774f)
                curveTo(3.2397f, 2.6023f, 3.0026f, 3.1774f, 3.0031f, 3.7768f)
                curveTo(3.0035f, 4.3761f, 3.2415f, 4.9508f, 3.6649f, 5.375f)
                // These straight segments cut across the band's lower left end, one unit wide from
                // (7.2411, 8.8584) to (7.9381, 8.1416).
                lineTo(7.2411f, 8.8584f)
                lineTo(7.9381f, 8.1416f)
                lineTo(4.3672f, 4.6636f)
                curveTo(4.1316f, 4.4241f, 3.9996f, 4.1017f, 3.9997f, 3.7658f)
                curveTo(3.9998f, 3.4299f, 4.132f, 3.1075f, 4.3677f, 2.8682f)
                curveTo(4.6085f, 2.6394f, 4.9281f, 2.5119f, 5.2602f, 2.5122f)
                curveTo(5.5924f, 2.5125f, 5.9117f, 2.6405f, 6.1522f, 2.8696f)
                lineTo(7.2489f, 3.9697f)
                lineTo(8.3437f, 2.8686f)
                curveTo(8.5842f, 2.6397f, 8.9036f, 2.512f, 9.2357f, 2.512f)
                curveTo(9.5677f, 2.512f, 9.8871f, 2.6397f, 10.1276f, 2.8686f)
                curveTo(10.3487f, 3.0882f, 10.481f, 3.3816f, 10.4992f, 3.6926f)
                curveTo(10.5174f, 4.0036f, 10.4202f, 4.3104f, 10.2262f, 4.5542f)
                // The band ends with a short cut from (10.1496, 4.6411) to (10.8993, 5.3022)
                // instead of running round, so the outline stays open at its lower right, where
                // the next path's cross sits.
                lineTo(10.1496f, 4.6411f)
                lineTo(10.8993f, 5.3022f)
                lineTo(10.9886f, 5.2007f)
                curveTo(11.3442f, 4.7655f, 11.5254f, 4.2137f, 11.4972f, 3.6525f)
                curveTo(11.469f, 3.0912f, 11.2333f, 2.5604f, 10.8359f, 2.1631f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Draws a plus sign with one-unit arms. The vertical arm runs from x 8.7474 to
                // 9.7474 and y 5.25 to 8.25. The horizontal arm runs from x 7.7479 to 10.7469 and
                // y 6.25 to 7.25. Both spans are about three units, centred near (9.25, 6.75).
                moveTo(9.7474f, 5.25f)
                horizontalLineTo(8.7474f)
                verticalLineTo(6.25f)
                horizontalLineTo(7.7479f)
                verticalLineTo(7.25f)
                horizontalLineTo(8.7474f)
                verticalLineTo(8.25f)
                horizontalLineTo(9.7474f)
                verticalLineTo(7.25f)
                horizontalLineTo(10.7469f)
                verticalLineTo(6.25f)
                horizontalLineTo(9.7474f)
                verticalLineTo(5.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two subpaths follow. The inner one, from the second moveTo, winds opposite to
                // the outer one, so NonZero filling leaves its area empty and paints only the band
                // between them.
                moveTo(7.0713f, 16.0001f)
                curveTo(6.6553f, 15.9945f, 6.2409f, 15.9482f, 5.834f, 15.8619f)
                curveTo(5.4341f, 15.7824f, 3.5532f, 15.3352f, 3.1914f, 15.2493f)
                // The outer left edge is at x 0.5, from y 10.0007 to 15.2493. The inner edge at x
                // 1.5 runs from 11.0005 to 14.2496, so this wall is one unit thick.
                horizontalLineTo(0.5f)
                verticalLineTo(10.0007f)
                horizontalLineTo(3.1314f)
                curveTo(3.3379f, 9.8977f, 3.8032f, 9.6678f, 4.1968f, 9.4925f)
                curveTo(4.5665f, 9.3346f, 4.9641f, 9.2521f, 5.3662f, 9.25f)
                curveTo(5.7683f, 9.2479f, 6.1667f, 9.3262f, 6.5381f, 9.4803f)
                curveTo(6.8882f, 9.6258f, 9.1631f, 10.6002f, 9.1631f, 10.6002f)
                curveTo(9.3363f, 10.6733f, 9.4932f, 10.78f, 9.6249f, 10.9141f)
                curveTo(9.7565f, 11.0483f, 9.8603f, 11.2072f, 9.9302f, 11.3817f)
                curveTo(9.9866f, 11.5216f, 10.0209f, 11.6695f, 10.0317f, 11.82f)
                curveTo(11.2939f, 11.2587f, 13.0981f, 10.4542f, 13.125f, 10.4425f)
                curveTo(13.4687f, 10.2844f, 13.861f, 10.2686f, 14.2163f, 10.3987f)
                curveTo(14.5716f, 10.5287f, 14.861f, 10.794f, 15.0215f, 11.1366f)
                curveTo(15.1819f, 11.4808f, 15.1992f, 11.8745f, 15.0697f, 12.2314f)
                curveTo(14.9402f, 12.5883f, 14.6744f, 12.8792f, 14.3306f, 13.0404f)
                curveTo(13.7573f, 13.306f, 8.7319f, 15.631f, 8.2569f, 15.8063f)
                curveTo(7.8762f, 15.9404f, 7.4748f, 16.006f, 7.0713f, 16.0001f)
                close()
                moveTo(1.5f, 14.2496f)
                lineTo(3.3662f, 14.2632f)
                curveTo(3.3882f, 14.2686f, 5.6143f, 14.7987f, 6.0288f, 14.8817f)
                curveTo(6.6472f, 15.0341f, 7.2939f, 15.0298f, 7.9102f, 14.869f)
                curveTo(8.2412f, 14.7465f, 11.6787f, 13.1664f, 13.9087f, 12.1344f)
                curveTo(14.0122f, 12.0854f, 14.092f, 11.9973f, 14.1307f, 11.8895f)
                curveTo(14.1694f, 11.7817f, 14.1638f, 11.663f, 14.115f, 11.5594f)
                curveTo(14.0663f, 11.4557f, 13.9784f, 11.3756f, 13.8708f, 11.3366f)
                curveTo(13.7631f, 11.2977f, 13.6443f, 11.303f, 13.5405f, 11.3514f)
                curveTo(13.3701f, 11.4281f, 9.5522f, 13.1298f, 9.2378f, 13.2645f)
                curveTo(9.0202f, 13.3492f, 8.7849f, 13.3782f, 8.5532f, 13.3489f)
                curveTo(8.3771f, 13.3433f, 8.2036f, 13.3051f, 8.0415f, 13.2362f)
                lineTo(5.6992f, 12.2316f)
                lineTo(6.0937f, 11.3129f)
                lineTo(8.4111f, 12.3067f)
                curveTo(8.4792f, 12.3267f, 8.5487f, 12.3413f, 8.6191f, 12.3502f)
                curveTo(8.7173f, 12.3462f, 8.8111f, 12.3089f, 8.8853f, 12.2445f)
                curveTo(8.9594f, 12.1801f, 9.0095f, 12.0924f, 9.0272f, 11.9958f)
                curveTo(9.0448f, 11.8991f, 9.0291f, 11.7994f, 8.9825f, 11.7129f)
                curveTo(8.936f, 11.6264f, 8.8614f, 11.5583f, 8.771f, 11.5198f)
                curveTo(8.7695f, 11.5188f, 6.5034f, 10.5484f, 6.1538f, 10.4034f)
                curveTo(5.9078f, 10.3018f, 5.6442f, 10.2497f, 5.3781f, 10.2502f)
                curveTo(5.112f, 10.2507f, 4.8485f, 10.3038f, 4.603f, 10.4064f)
                curveTo(4.102f, 10.629f, 3.479f, 10.9448f, 3.476f, 10.9463f)
                lineTo(3.3696f, 11.0005f)
                horizontalLineTo(1.5f)
                verticalLineTo(14.2496f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A single closed band with a sloped top edge rising to a peak near (14.25, 5.5),
                // a right wall down to y 19, a rounded bottom from x 8.5 to 18.5, and a left wall
                // ending at y 17.
                moveTo(23.5f, 10.5672f)
                lineTo(15.2798f, 5.773f)
                curveTo(14.9683f, 5.5936f, 14.615f, 5.4994f, 14.2556f, 5.5f)
                curveTo(13.8961f, 5.5006f, 13.5431f, 5.5959f, 13.2322f, 5.7764f)
                // The top edge stops at (11.7661, 6.6295) and cuts across to (12.269, 7.4938), so
                // its left part is not drawn. This leaves room for the outline and cross of the
                // first two paths.
                lineTo(11.7661f, 6.6295f)
                lineTo(12.269f, 7.4938f)
                lineTo(13.7351f, 6.6407f)
                curveTo(13.8934f, 6.5487f, 14.0731f, 6.5f, 14.2562f, 6.4996f)
                curveTo(14.4393f, 6.4991f, 14.6192f, 6.547f, 14.7779f, 6.6383f)
                lineTo(19.9985f, 9.6831f)
                // The inner right wall at x 19.9985 sits one unit inside the outer wall at
                // 20.9984.
                verticalLineTo(18.9998f)
                curveTo(19.9839f, 19.393f, 19.8212f, 19.7661f, 19.543f, 20.0443f)
                curveTo(19.2649f, 20.3225f, 18.8918f, 20.4853f, 18.4987f, 20.4999f)
                horizontalLineTo(9.9997f)
                curveTo(9.6066f, 20.4853f, 9.2335f, 20.3225f, 8.9553f, 20.0443f)
                curveTo(8.6772f, 19.7661f, 8.5145f, 19.393f, 8.4999f, 18.9998f)
                // The left wall ends at y 16.9997 with a one-unit cut from x 8.4999 to 7.5, just
                // below the third path's lowest point near y 16.
                verticalLineTo(16.9997f)
                horizontalLineTo(7.5f)
                verticalLineTo(18.9998f)
                curveTo(7.5166f, 19.6576f, 7.7853f, 20.2839f, 8.2505f, 20.7492f)
                curveTo(8.7157f, 21.2145f, 9.3419f, 21.4833f, 9.9997f, 21.5f)
                horizontalLineTo(18.4987f)
                curveTo(19.1564f, 21.4833f, 19.7826f, 21.2145f, 20.2479f, 20.7492f)
                curveTo(20.7131f, 20.2839f, 20.9818f, 19.6576f, 20.9984f, 18.9998f)
                verticalLineTo(10.2664f)
                // Short straight cut, one unit across the sloped edge, back to the starting point.
                lineTo(22.9962f, 11.4315f)
                lineTo(23.5f, 10.5672f)
                close()
            }
        }.build().also { homeNursingVector = it }
    }

/**
 * A private preview composable for the IDE; nothing else in the file calls it.
 */
@Composable
@Preview
private fun HomeNursingPreview() {
    Surface {
        // Material Icon applies its default tint from the local content colour, so the preview
        // shows the shape in that colour rather than the path fill. A null contentDescription
        // marks it as decorative.
        Icon(
            imageVector = IllustrativeStyle.HomeNursing,
            contentDescription = null,
        )
    }
}

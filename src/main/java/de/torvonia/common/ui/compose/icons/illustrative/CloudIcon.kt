/*
 * Builds a cloud icon once and caches it, exposed as an extension property on
 * AppIcons.IllustrativeStyle, plus a preview that renders it. The getter checks the file-private
 * cloudIcon field. If it is empty, it builds a 24 by 24 ImageVector from three filled paths and
 * stores it there, so every later read returns that same instance. The first path is a cloud
 * outline one unit thick, left open at the bottom. The second is an upward arrow and the third a
 * downward arrow, crossing that opening.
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

// Built on first access and cached afterwards.
public val AppIcons.IllustrativeStyle.Cloud: ImageVector
    get() {
        // The `!!` is needed because cloudIcon is a mutable top-level var, so Kotlin will not
        // smart-cast it to non-null after the check.
        if (cloudIcon != null) {
            return cloudIcon!!
        }
        // The viewport matches the 24 dp default size, so one path unit is one dp when the icon is
        // drawn at its default size.
        cloudIcon = ImageVector.Builder(
            name = "Cloud",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Traces the cloud as a single closed band. It runs along the outer edge from the
            // right, steps one unit inward at the bottom left, follows the inner edge back around,
            // then steps out again at the bottom right and follows the outer edge to the start.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.7990f, 6.8765f)
                curveTo(20.7995f, 6.8530f, 20.8000f, 6.8296f, 20.8000f, 6.8057f)
                curveTo(20.7952f, 5.7404f, 20.3680f, 4.7205f, 19.6121f, 3.9698f)
                curveTo(18.8563f, 3.2191f, 17.8335f, 2.7989f, 16.7683f, 2.8013f)
                curveTo(16.2840f, 2.8017f, 15.8041f, 2.8919f, 15.3527f, 3.0674f)
                curveTo(14.6313f, 2.3051f, 13.7168f, 1.7523f, 12.7065f, 1.4677f)
                curveTo(11.6962f, 1.1832f, 10.6277f, 1.1774f, 9.6145f, 1.4511f)
                curveTo(8.6012f, 1.7249f, 7.6809f, 2.2678f, 6.9513f, 3.0224f)
                curveTo(6.2217f, 3.7769f, 5.7099f, 4.7149f, 5.4704f, 5.7368f)
                curveTo(4.1643f, 5.7551f, 2.9165f, 6.2804f, 1.9904f, 7.2017f)
                curveTo(1.5185f, 7.6627f, 1.1435f, 8.2135f, 0.8876f, 8.8216f)
                curveTo(0.6316f, 9.4297f, 0.4999f, 10.0829f, 0.5002f, 10.7427f)
                curveTo(0.4946f, 11.4369f, 0.6265f, 12.1254f, 0.8882f, 12.7684f)
                curveTo(1.1499f, 13.4114f, 1.5363f, 13.9963f, 2.0251f, 14.4893f)
                curveTo(2.4217f, 14.8874f, 2.8943f, 15.2018f, 3.4147f, 15.4138f)
                curveTo(3.9352f, 15.6259f, 4.4929f, 15.7312f, 5.0549f, 15.7236f)
                // The one-unit vertical step, from y 15.7236 to 14.7236 at x 6.8395, moves from
                // the outer edge to the inner edge. This is what gives the band its thickness and
                // leaves the bottom open between x 6.8395 and 17.1608.
                horizontalLineTo(6.8395f)
                verticalLineTo(14.7236f)
                horizontalLineTo(5.0558f)
                curveTo(4.6237f, 14.7297f, 4.1948f, 14.6489f, 3.7945f, 14.4860f)
                curveTo(3.3943f, 14.3231f, 3.0308f, 14.0815f, 2.7257f, 13.7754f)
                curveTo(2.3315f, 13.3758f, 2.0202f, 12.9020f, 1.8098f, 12.3815f)
                curveTo(1.5995f, 11.8610f, 1.4943f, 11.3040f, 1.5002f, 10.7427f)
                curveTo(1.5003f, 10.2154f, 1.6060f, 9.6934f, 1.8110f, 9.2075f)
                curveTo(2.0159f, 8.7217f, 2.3160f, 8.2817f, 2.6935f, 7.9136f)
                curveTo(3.4481f, 7.1609f, 4.4700f, 6.7376f, 5.5358f, 6.7363f)
                // Short straight segments here, at 98 and at 104 join inner curve pieces where the
                // outer edge has matching bends.
                lineTo(6.2917f, 6.7519f)
                lineTo(6.4113f, 6.1235f)
                curveTo(6.5858f, 5.2460f, 7.0014f, 4.4346f, 7.6116f, 3.7803f)
                curveTo(8.2217f, 3.1259f, 9.0022f, 2.6547f, 9.8654f, 2.4194f)
                curveTo(10.7285f, 2.1841f, 11.6402f, 2.1941f, 12.4980f, 2.4483f)
                curveTo(13.3558f, 2.7025f, 14.1257f, 3.1908f, 14.7214f, 3.8584f)
                lineTo(15.0851f, 4.2700f)
                lineTo(15.5890f, 4.0508f)
                curveTo(15.9607f, 3.8873f, 16.3622f, 3.8024f, 16.7682f, 3.8013f)
                curveTo(17.5684f, 3.7985f, 18.3370f, 4.1133f, 18.9054f, 4.6765f)
                curveTo(19.4737f, 5.2398f, 19.7955f, 6.0055f, 19.8000f, 6.8057f)
                curveTo(19.8000f, 6.8579f, 19.7966f, 6.9087f, 19.7917f, 6.9575f)
                lineTo(19.7365f, 7.5112f)
                lineTo(20.2507f, 7.7271f)
                curveTo(21.0334f, 8.0525f, 21.6785f, 8.6402f, 22.0754f, 9.3893f)
                curveTo(22.4722f, 10.1384f, 22.5961f, 11.0022f, 22.4257f, 11.8326f)
                curveTo(22.2553f, 12.6630f, 21.8013f, 13.4083f, 21.1416f, 13.9406f)
                curveTo(20.4818f, 14.4729f, 19.6574f, 14.7590f, 18.8097f, 14.7500f)
                // At x 17.1608 the path drops one unit, from y 14.75 to 15.75, back to the outer
                // edge. It then retraces the outer contour to the starting point at (20.7990,
                // 6.8765) before closing.
                horizontalLineTo(17.1608f)
                verticalLineTo(15.7500f)
                horizontalLineTo(18.8097f)
                curveTo(19.8732f, 15.7590f, 20.9076f, 15.4033f, 21.7406f, 14.7421f)
                curveTo(22.5736f, 14.0809f, 23.1549f, 13.1542f, 23.3875f, 12.1165f)
                curveTo(23.6202f, 11.0788f, 23.4901f, 9.9926f, 23.0191f, 9.0391f)
                curveTo(22.5481f, 8.0856f, 21.7645f, 7.3223f, 20.7990f, 6.8765f)
                close()
            }
            // Upward arrow. The tip is at (9.625, 10) and the head widens to x 7.0 and 12.25 at y
            // 12.6385. The shaft, from x 9.1215 to 10.1285, runs down to y 22.25, below the cloud.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.2500f, 12.6385f)
                lineTo(9.6250f, 10.0000f)
                lineTo(7.0000f, 12.6385f)
                lineTo(7.7165f, 13.3450f)
                lineTo(9.1215f, 11.9320f)
                verticalLineTo(22.2500f)
                horizontalLineTo(10.1285f)
                verticalLineTo(11.9320f)
                lineTo(11.5335f, 13.3450f)
                lineTo(12.2500f, 12.6385f)
                close()
            }
            // Downward arrow mirroring the first, centred at x 14.375, which is 4.75 units to its
            // right. The shaft spans x 13.8715 to 14.8785 from y 10 to 20.318, and the tip reaches
            // (14.375, 22.25).
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.8785f, 20.3180f)
                verticalLineTo(10.0000f)
                horizontalLineTo(13.8715f)
                verticalLineTo(20.3180f)
                lineTo(12.4665f, 18.9050f)
                lineTo(11.7500f, 19.6115f)
                lineTo(14.3750f, 22.2500f)
                lineTo(17.0000f, 19.6115f)
                lineTo(16.2835f, 18.9050f)
                lineTo(14.8785f, 20.3180f)
                close()
            }
        }.build()

        // The builder result was just assigned, so the cache is non-null here.
        return cloudIcon!!
    }

/**
 * Starts null and is filled by the first read of the Cloud property. All callers in the process
 * then share that instance.
 */
private var cloudIcon: ImageVector? = null

/**
 * Surface supplies the content color, and Icon uses it as its default tint. The preview therefore
 * shows the shape in that tint rather than in the paths' own fill color.
 */
@Preview
@Composable
private fun CloudPreview() {
    Surface {
        // A null content description makes accessibility services skip this icon.
        Icon(imageVector = AppIcons.IllustrativeStyle.Cloud, contentDescription = null)
    }
}

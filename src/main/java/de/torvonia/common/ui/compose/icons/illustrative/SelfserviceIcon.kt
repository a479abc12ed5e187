/*
 * Builds a single 24 by 24 dp vector icon the first time it is read and keeps it in a file-private
 * cache, so later reads get the same ImageVector. All shapes are subpaths of one filled path: a
 * small disc, a band-shaped frame open on its right side, and a larger outline with a hole cut out
 * by an inner contour that winds the other way. A preview composable reads the property through
 * the normal getter, so it also fills the cache.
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
 * The receiver is only there so the icon is reached as AppIcons.IllustrativeStyle.Selfservice. The
 * getter never reads it.
 */
@Suppress("UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.Selfservice: ImageVector
    get() {
        // Once the cache is filled, this returns the same instance and the builder below never
        // runs again.
        cachedSelfserviceIcon?.let { return it }
        // Viewport and default size are both 24, so at default size one path unit is one dp.
        return ImageVector.Builder(
            name = "Selfservice",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Because stroke is null, the stroke width, cap, join and miter values have no visible
            // effect and only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Eight cubic segments go around a centre near (8.41, 19.0), spanning about 2
                // units each way, which gives a disc of radius close to 1.
                moveTo(9.4361f, 19.0001f)
                curveTo(9.4361f, 19.1978f, 9.376f, 19.3912f, 9.2633f, 19.5556f)
                curveTo(9.1506f, 19.7201f, 8.9904f, 19.8482f, 8.803f, 19.9239f)
                curveTo(8.6156f, 19.9996f, 8.4093f, 20.0194f, 8.2104f, 19.9808f)
                curveTo(8.0114f, 19.9423f, 7.8286f, 19.847f, 7.6852f, 19.7072f)
                curveTo(7.5417f, 19.5673f, 7.4441f, 19.3891f, 7.4045f, 19.1951f)
                curveTo(7.3649f, 19.0012f, 7.3852f, 18.8001f, 7.4629f, 18.6174f)
                curveTo(7.5405f, 18.4346f, 7.6719f, 18.2785f, 7.8406f, 18.1686f)
                curveTo(8.0093f, 18.0587f, 8.2076f, 18.0001f, 8.4105f, 18.0001f)
                curveTo(8.6825f, 18.0001f, 8.9434f, 18.1054f, 9.1357f, 18.2929f)
                curveTo(9.3281f, 18.4805f, 9.4361f, 18.7348f, 9.4361f, 19.0001f)
                close()
                // This one contour traces the inner edge and then the outer edge of a frame, so
                // NonZero fills the band between them without needing a hole. The sides are 1.0257
                // wide (2.0 to 3.0257 and 13.7952 to 14.8209), and the top and bottom are 1.0 wide
                // (1.5 to 2.5 and 21.5 to 22.5).
                moveTo(14.8209f, 20.0f)
                // The frame's right side stops at y 18.9298 here and resumes at y 5.255 further
                // down, which leaves it open between those heights.
                verticalLineTo(18.9298f)
                horizontalLineTo(13.7952f)
                verticalLineTo(20.0f)
                // Each corner uses two cubics, so the inner corners have a radius of about 1.5
                // units and the outer corners about 2.5.
                curveTo(13.7948f, 20.3977f, 13.6326f, 20.779f, 13.3441f, 21.0602f)
                curveTo(13.0557f, 21.3414f, 12.6646f, 21.4996f, 12.2567f, 21.5f)
                horizontalLineTo(4.5642f)
                curveTo(4.1563f, 21.4996f, 3.7652f, 21.3414f, 3.4768f, 21.0602f)
                curveTo(3.1883f, 20.779f, 3.0261f, 20.3977f, 3.0257f, 20.0f)
                verticalLineTo(4.0f)
                curveTo(3.0261f, 3.6023f, 3.1883f, 3.221f, 3.4768f, 2.9398f)
                curveTo(3.7652f, 2.6586f, 4.1563f, 2.5004f, 4.5642f, 2.5f)
                horizontalLineTo(12.2567f)
                curveTo(12.6646f, 2.5004f, 13.0557f, 2.6586f, 13.3441f, 2.9398f)
                curveTo(13.6326f, 3.221f, 13.7948f, 3.6023f, 13.7952f, 4.0f)
                // The contour crosses the 1.0257 gap from inner to outer edge at y 5.255, then
                // runs around the outside back to its start at (14.8209, 20.0).
                verticalLineTo(5.255f)
                horizontalLineTo(14.8209f)
                verticalLineTo(4.0f)
                curveTo(14.8201f, 3.3372f, 14.5497f, 2.7018f, 14.069f, 2.2331f)
                curveTo(13.5883f, 1.7644f, 12.9365f, 1.5008f, 12.2567f, 1.5f)
                horizontalLineTo(4.5642f)
                curveTo(3.8844f, 1.5008f, 3.2326f, 1.7644f, 2.7519f, 2.2331f)
                curveTo(2.2712f, 2.7018f, 2.0008f, 3.3372f, 2.0f, 4.0f)
                verticalLineTo(20.0f)
                curveTo(2.0008f, 20.6628f, 2.2712f, 21.2982f, 2.7519f, 21.7669f)
                curveTo(3.2326f, 22.2356f, 3.8844f, 22.4992f, 4.5642f, 22.5f)
                horizontalLineTo(12.2567f)
                curveTo(12.9365f, 22.4992f, 13.5883f, 22.2356f, 14.069f, 21.7669f)
                curveTo(14.5497f, 21.2982f, 14.8201f, 20.6628f, 14.8209f, 20.0f)
                close()
                // The outer contour starts at the bottom heading left, goes up the left side,
                // right along the top and down the right side, ending at (16.2333, 17.6992).
                moveTo(16.2333f, 17.6992f)
                curveTo(15.7525f, 17.6959f, 15.2793f, 17.5817f, 14.8525f, 17.3657f)
                lineTo(9.8173f, 14.7422f)
                curveTo(9.4662f, 14.5728f, 9.1981f, 14.2748f, 9.0716f, 13.9134f)
                curveTo(8.9451f, 13.5519f, 8.9705f, 13.1563f, 9.1422f, 12.813f)
                curveTo(9.2344f, 12.6459f, 9.362f, 12.4999f, 9.5166f, 12.3846f)
                curveTo(9.6712f, 12.2694f, 9.8491f, 12.1875f, 10.0387f, 12.1445f)
                curveTo(10.4187f, 12.0557f, 10.8191f, 12.1072f, 11.1625f, 12.2891f)
                lineTo(12.5162f, 12.9946f)
                lineTo(8.3805f, 6.6099f)
                curveTo(8.2269f, 6.3708f, 8.1549f, 6.0904f, 8.175f, 5.8089f)
                curveTo(8.1951f, 5.5275f, 8.3061f, 5.2595f, 8.4922f, 5.0435f)
                curveTo(8.6294f, 4.8862f, 8.8025f, 4.7625f, 8.9976f, 4.6824f)
                curveTo(9.1927f, 4.6022f, 9.4044f, 4.5678f, 9.6157f, 4.5819f)
                curveTo(9.8269f, 4.596f, 10.0319f, 4.6582f, 10.214f, 4.7636f)
                curveTo(10.3961f, 4.8689f, 10.5503f, 5.0144f, 10.6642f, 5.1885f)
                lineTo(12.3099f, 7.6919f)
                curveTo(12.3274f, 7.6694f, 12.3455f, 7.6474f, 12.364f, 7.6259f)
                curveTo(12.4594f, 7.516f, 12.5711f, 7.4205f, 12.6955f, 7.3428f)
                curveTo(13.0301f, 7.1337f, 13.4361f, 7.0627f, 13.8244f, 7.1455f)
                curveTo(13.9555f, 7.1736f, 14.0823f, 7.2185f, 14.2015f, 7.2788f)
                curveTo(14.2463f, 7.2065f, 14.2968f, 7.1378f, 14.3527f, 7.0732f)
                curveTo(14.4423f, 6.9701f, 14.5469f, 6.8802f, 14.6632f, 6.8066f)
                curveTo(14.9353f, 6.6207f, 15.2671f, 6.537f, 15.5975f, 6.5708f)
                curveTo(15.9279f, 6.6047f, 16.2346f, 6.7538f, 16.4612f, 6.9907f)
                curveTo(16.4667f, 6.9839f, 16.4727f, 6.977f, 16.4787f, 6.9702f)
                curveTo(16.568f, 6.8673f, 16.6727f, 6.7781f, 16.7892f, 6.7056f)
                curveTo(17.0421f, 6.5495f, 17.3395f, 6.4762f, 17.638f, 6.4965f)
                curveTo(17.9366f, 6.5168f, 18.2207f, 6.6296f, 18.4489f, 6.8183f)
                // This very short segment moves back about 0.001 units before the next curve. The
                // contour stays closed, but the shape barely changes.
                lineTo(18.4479f, 6.8198f)
                curveTo(18.4821f, 6.8473f, 18.5141f, 6.8773f, 18.5435f, 6.9097f)
                curveTo(18.6481f, 7.0128f, 18.7419f, 7.1258f, 18.8235f, 7.2471f)
                // The control points reach (21.40, 10.96) so the right edge bulges outward, out to
                // x 22.08 on the next curve.
                curveTo(18.9272f, 7.3774f, 21.4037f, 10.9619f, 21.6857f, 11.6318f)
                curveTo(21.9936f, 12.3191f, 22.0779f, 13.0819f, 21.9271f, 13.8174f)
                curveTo(21.7966f, 14.3411f, 21.5341f, 14.8248f, 21.1633f, 15.2246f)
                curveTo(20.4495f, 16.0084f, 19.5788f, 16.6415f, 18.6046f, 17.0849f)
                curveTo(17.9365f, 17.4062f, 17.2158f, 17.6106f, 16.4752f, 17.6889f)
                curveTo(16.395f, 17.6958f, 16.3144f, 17.6992f, 16.2333f, 17.6992f)
                close()
                // The inner contour starts at the bottom heading right, goes up the right side and
                // leftward along the top, which is the opposite direction to the contour above.
                // Under NonZero the winding numbers cancel, so this area is left unfilled.
                moveTo(10.4048f, 13.1016f)
                curveTo(10.3641f, 13.1014f, 10.3236f, 13.1061f, 10.2841f, 13.1157f)
                curveTo(10.2346f, 13.1262f, 10.1879f, 13.1466f, 10.147f, 13.1757f)
                curveTo(10.1062f, 13.2048f, 10.072f, 13.2419f, 10.0467f, 13.2847f)
                curveTo(10.0055f, 13.3941f, 10.0089f, 13.5149f, 10.0562f, 13.622f)
                curveTo(10.1035f, 13.7291f, 10.1912f, 13.8144f, 10.3011f, 13.8603f)
                lineTo(15.3273f, 16.4795f)
                curveTo(15.6528f, 16.6453f, 16.0193f, 16.7192f, 16.3855f, 16.6929f)
                curveTo(17.0044f, 16.6248f, 17.6062f, 16.4518f, 18.1639f, 16.1817f)
                curveTo(19.007f, 15.8004f, 19.7612f, 15.2551f, 20.3801f, 14.5791f)
                curveTo(20.636f, 14.3083f, 20.8214f, 13.9814f, 20.9204f, 13.626f)
                curveTo(21.0324f, 13.0826f, 20.9683f, 12.5186f, 20.7371f, 12.0122f)
                // The second control point equals the end point, so the segment bends only near
                // its start.
                curveTo(20.5293f, 11.5181f, 17.9872f, 7.8247f, 17.9872f, 7.8247f)
                curveTo(17.9277f, 7.7372f, 17.8615f, 7.6542f, 17.7889f, 7.5766f)
                curveTo(17.732f, 7.5174f, 17.654f, 7.4816f, 17.571f, 7.4764f)
                curveTo(17.4879f, 7.4711f, 17.4059f, 7.4969f, 17.3416f, 7.5484f)
                curveTo(17.3107f, 7.5677f, 17.2819f, 7.5901f, 17.2556f, 7.615f)
                curveTo(17.191f, 7.6576f, 17.1447f, 7.7217f, 17.1253f, 7.7954f)
                curveTo(17.1058f, 7.869f, 17.1148f, 7.947f, 17.1503f, 8.0147f)
                // From (17.9491, 9.2408) the hole's edge steps 0.87 left to (17.0837, 9.7774) and
                // then rises again. This leaves a narrow strip of fill that reaches down into the
                // hole.
                curveTo(17.1643f, 8.0366f, 17.9491f, 9.2408f, 17.9491f, 9.2408f)
                lineTo(17.0837f, 9.7774f)
                curveTo(17.0837f, 9.7774f, 15.9141f, 7.9861f, 15.7548f, 7.7482f)
                curveTo(15.7266f, 7.7069f, 15.6903f, 7.6715f, 15.6479f, 7.6441f)
                curveTo(15.6056f, 7.6167f, 15.558f, 7.5977f, 15.5081f, 7.5883f)
                curveTo(15.4582f, 7.579f, 15.4068f, 7.5794f, 15.357f, 7.5895f)
                curveTo(15.3072f, 7.5997f, 15.26f, 7.6194f, 15.2181f, 7.6475f)
                curveTo(15.1896f, 7.6656f, 15.177f, 7.6749f, 15.1448f, 7.6977f)
                curveTo(15.0677f, 7.7466f, 15.0124f, 7.8221f, 14.99f, 7.909f)
                curveTo(14.9677f, 7.996f, 14.9799f, 8.088f, 15.0243f, 8.1665f)
                // The same kind of step happens here, from (16.3465, 10.1909) to (15.4806,
                // 10.7266). It makes the second strip of fill reaching down from the top edge.
                lineTo(16.3465f, 10.1909f)
                lineTo(15.4806f, 10.7266f)
                lineTo(13.9085f, 8.3311f)
                curveTo(13.8753f, 8.2789f, 13.8319f, 8.2337f, 13.7806f, 8.1981f)
                curveTo(13.7294f, 8.1625f, 13.6714f, 8.1371f, 13.61f, 8.1236f)
                curveTo(13.5487f, 8.11f, 13.4851f, 8.1084f, 13.4231f, 8.119f)
                curveTo(13.3612f, 8.1295f, 13.3019f, 8.152f, 13.2489f, 8.1851f)
                curveTo(13.2102f, 8.2091f, 13.1989f, 8.2173f, 13.1586f, 8.245f)
                curveTo(13.0729f, 8.3025f, 13.012f, 8.3888f, 12.9873f, 8.4873f)
                curveTo(12.9627f, 8.5859f, 12.9761f, 8.6898f, 13.0251f, 8.7793f)
                // This step, from (14.6272, 11.2329) to (13.7618, 11.77), makes the third strip.
                // After it, a long line runs up to (9.8003, 5.727).
                lineTo(14.6272f, 11.2329f)
                lineTo(13.7618f, 11.77f)
                lineTo(9.8003f, 5.727f)
                curveTo(9.7774f, 5.6912f, 9.7474f, 5.6602f, 9.7119f, 5.636f)
                curveTo(9.6764f, 5.6117f, 9.6363f, 5.5947f, 9.594f, 5.5859f)
                curveTo(9.5517f, 5.5769f, 9.5079f, 5.5761f, 9.4653f, 5.5836f)
                curveTo(9.4227f, 5.591f, 9.382f, 5.6066f, 9.3455f, 5.6294f)
                curveTo(9.3193f, 5.6458f, 9.2957f, 5.6658f, 9.2754f, 5.689f)
                curveTo(9.2301f, 5.7418f, 9.2028f, 5.8072f, 9.1974f, 5.8759f)
                curveTo(9.1921f, 5.9446f, 9.2088f, 6.0133f, 9.2454f, 6.0723f)
                // The line drops from about (9.25, 6.07) to (14.4198, 14.0605), steps to (13.7442,
                // 14.7685), and then runs back toward the start. This closes the hole's lower-left
                // edge.
                lineTo(14.4198f, 14.0605f)
                lineTo(13.7442f, 14.7685f)
                lineTo(10.6787f, 13.1709f)
                curveTo(10.5946f, 13.1262f, 10.5006f, 13.1024f, 10.4048f, 13.1016f)
                close()
            }
        }.build().also { cachedSelfserviceIcon = it }
    }

/**
 * Holds null until the getter's first call, and after that holds the built icon. It is
 * file-private, so nothing else in this file clears or replaces it.
 */
private var cachedSelfserviceIcon: ImageVector? = null

/**
 * Exists only for the IDE preview, and being private it cannot be called from outside this file.
 */
@Preview
@Composable
private fun SelfservicePreview() {
    // Surface provides a background and a content color, so the icon does not appear on an empty
    // canvas.
    Surface {
        // Icon applies its default tint from LocalContentColor, so the preview shows the Surface's
        // content color rather than the path's own fill color.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Selfservice,
            contentDescription = "Preview Icon Selfservice",
        )
    }
}

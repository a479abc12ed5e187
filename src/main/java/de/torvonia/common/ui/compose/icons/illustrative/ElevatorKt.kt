/*
 * Builds an elevator-style icon as a 24 by 24 ImageVector from seven solid paths and caches it in
 * a file-level variable. The extension getter checks _elevator first. Only when it is null does it
 * run ImageVector.Builder, add each filled path in order, call build() and store the result
 * through also, so later reads return that same instance. Each path is a filled outline about one
 * unit thick: a down chevron, an up chevron, two ring heads, two bodies, and a frame left open on
 * its right side where the chevrons sit. A private preview renders the icon inside a Surface.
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
 * Preview-only composable; being private, it is reachable only from this file and the preview
 * tooling.
 */
@Composable
@Preview
private fun ElevatorPreview() {
    Surface {
        // Material Icon tints its vector with the current content color by default, so the preview
        // shows the shape rather than the fill color set in the paths; the null description leaves
        // the icon without an accessibility label.
        Icon(imageVector = AppIcons.IllustrativeStyle.Elevator, contentDescription = null)
    }
}

/**
 * Elevator icon.
 */
val AppIcons.IllustrativeStyle.Elevator: ImageVector
    get() = _elevator ?: ImageVector.Builder(
        name = "Elevator",
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // Every path uses the same opaque fill and stroke = null, so the stroke width, cap, join
        // and miter values have no visible effect; changing the look means editing the fill or the
        // path data.
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Down-pointing chevron: the tip is at (21, 16.21) and the arms rise to y 13.5 at x
            // 19.7 and 22.29, with an inner notch at (21, 14.8), giving a stroke about one unit
            // wide between x 19 and 23.
            moveTo(20.9995f, 16.2145f)
            lineTo(19.0f, 14.2055f)
            lineTo(19.709f, 13.5005f)
            lineTo(21.0005f, 14.7975f)
            lineTo(22.294f, 13.5f)
            lineTo(23.002f, 14.206f)
            lineTo(20.9995f, 16.2145f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Mirror of the first chevron, pointing up: the tip is at (21, 7.79) and the arms fall
            // to y about 10.5, so both chevrons stay within y 7.79 to 16.21, inside the frame's
            // right-side opening from y 5.5 to 18.5.
            moveTo(19.708f, 10.4997f)
            lineTo(19.0f, 9.7937f)
            lineTo(21.0025f, 7.7852f)
            lineTo(23.002f, 9.7942f)
            lineTo(22.293f, 10.4992f)
            lineTo(21.0015f, 9.2022f)
            lineTo(19.708f, 10.4997f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Outer circle of the left head, centered at (6.25, 5.5) with radius 2, traced with
            // cubic segments that start at the bottom point and run clockwise on screen through
            // left, top and right.
            moveTo(6.25f, 7.5f)
            curveTo(5.8544f, 7.5f, 5.4678f, 7.3827f, 5.1389f, 7.1629f)
            curveTo(4.81f, 6.9432f, 4.5536f, 6.6308f, 4.4022f, 6.2654f)
            curveTo(4.2509f, 5.8999f, 4.2113f, 5.4978f, 4.2884f, 5.1098f)
            curveTo(4.3656f, 4.7219f, 4.5561f, 4.3655f, 4.8358f, 4.0858f)
            curveTo(5.1155f, 3.8061f, 5.4719f, 3.6156f, 5.8598f, 3.5384f)
            curveTo(6.2478f, 3.4613f, 6.6499f, 3.5009f, 7.0154f, 3.6522f)
            curveTo(7.3808f, 3.8036f, 7.6932f, 4.06f, 7.9129f, 4.3889f)
            curveTo(8.1327f, 4.7178f, 8.25f, 5.1044f, 8.25f, 5.5f)
            curveTo(8.2495f, 6.0303f, 8.0386f, 6.5387f, 7.6636f, 6.9136f)
            curveTo(7.2887f, 7.2886f, 6.7803f, 7.4995f, 6.25f, 7.5f)
            close()
            // Inner circle, radius 1, is traced the other way (top, left, bottom, right); under
            // NonZero fill the opposite winding cancels inside it, leaving a ring one unit thick.
            // Reversing either contour's direction would fill the head solid.
            moveTo(6.25f, 4.5f)
            curveTo(6.0522f, 4.5f, 5.8589f, 4.5587f, 5.6944f, 4.6685f)
            curveTo(5.53f, 4.7784f, 5.4018f, 4.9346f, 5.3261f, 5.1173f)
            curveTo(5.2504f, 5.3f, 5.2306f, 5.5011f, 5.2692f, 5.6951f)
            curveTo(5.3078f, 5.8891f, 5.403f, 6.0673f, 5.5429f, 6.2071f)
            curveTo(5.6828f, 6.347f, 5.8609f, 6.4422f, 6.0549f, 6.4808f)
            curveTo(6.2489f, 6.5194f, 6.45f, 6.4996f, 6.6327f, 6.4239f)
            curveTo(6.8154f, 6.3482f, 6.9716f, 6.22f, 7.0815f, 6.0556f)
            curveTo(7.1913f, 5.8911f, 7.25f, 5.6978f, 7.25f, 5.5f)
            curveTo(7.2497f, 5.2349f, 7.1442f, 4.9807f, 6.9567f, 4.7933f)
            curveTo(6.7693f, 4.6058f, 6.5151f, 4.5003f, 6.25f, 4.5f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Same ring as the left head shifted right by 7.75 units, centered at (14, 5.5); its
            // inner contour again winds opposite to the outer one, so the hole survives NonZero
            // filling.
            moveTo(14.0f, 7.5f)
            curveTo(13.6044f, 7.5f, 13.2178f, 7.3827f, 12.8889f, 7.1629f)
            curveTo(12.56f, 6.9432f, 12.3036f, 6.6308f, 12.1522f, 6.2654f)
            curveTo(12.0009f, 5.8999f, 11.9613f, 5.4978f, 12.0384f, 5.1098f)
            curveTo(12.1156f, 4.7219f, 12.3061f, 4.3655f, 12.5858f, 4.0858f)
            curveTo(12.8655f, 3.8061f, 13.2219f, 3.6156f, 13.6098f, 3.5384f)
            curveTo(13.9978f, 3.4613f, 14.3999f, 3.5009f, 14.7654f, 3.6522f)
            curveTo(15.1308f, 3.8036f, 15.4432f, 4.06f, 15.6629f, 4.3889f)
            curveTo(15.8827f, 4.7178f, 16.0f, 5.1044f, 16.0f, 5.5f)
            curveTo(15.9995f, 6.0303f, 15.7886f, 6.5387f, 15.4136f, 6.9136f)
            curveTo(15.0387f, 7.2886f, 14.5303f, 7.4995f, 14.0f, 7.5f)
            close()
            moveTo(14.0f, 4.5f)
            curveTo(13.8022f, 4.5f, 13.6089f, 4.5587f, 13.4444f, 4.6685f)
            curveTo(13.28f, 4.7784f, 13.1518f, 4.9346f, 13.0761f, 5.1173f)
            curveTo(13.0004f, 5.3f, 12.9806f, 5.5011f, 13.0192f, 5.6951f)
            curveTo(13.0578f, 5.8891f, 13.153f, 6.0673f, 13.2929f, 6.2071f)
            curveTo(13.4327f, 6.347f, 13.6109f, 6.4422f, 13.8049f, 6.4808f)
            curveTo(13.9989f, 6.5194f, 14.2f, 6.4996f, 14.3827f, 6.4239f)
            curveTo(14.5654f, 6.3482f, 14.7216f, 6.22f, 14.8315f, 6.0556f)
            curveTo(14.9414f, 5.8911f, 15.0f, 5.6978f, 15.0f, 5.5f)
            curveTo(14.9997f, 5.2349f, 14.8942f, 4.9807f, 14.7067f, 4.7933f)
            curveTo(14.5193f, 4.6058f, 14.2651f, 4.5003f, 14.0f, 4.5f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Right figure's body as one closed contour: starting at the right leg's bottom
            // (15.75, 20), it traces the inner edge of a flared body whose sides slope outward
            // from about y 9.8 to y 17, then steps to the outer edge and returns. Both legs end at
            // y 20, and the shape is centered on x 14 under the right head.
            moveTo(15.7505f, 20.0004f)
            horizontalLineTo(14.7505f)
            verticalLineTo(17.0004f)
            horizontalLineTo(16.9902f)
            // Inner slope from (16.99, 17) up to (15.54, 9.83); the next two curves form the inner
            // shoulder line, which dips to y 9.51 at x 14.
            curveTo(16.7725f, 15.9149f, 16.2666f, 13.3988f, 15.5425f, 9.8275f)
            curveTo(15.055f, 9.6189f, 14.5303f, 9.5113f, 14.0001f, 9.5112f)
            curveTo(13.4698f, 9.5111f, 12.9451f, 9.6186f, 12.4575f, 9.827f)
            curveTo(11.7339f, 13.3988f, 11.2285f, 15.9154f, 11.0107f, 17.0004f)
            horizontalLineTo(13.2505f)
            verticalLineTo(20.0004f)
            horizontalLineTo(12.2505f)
            verticalLineTo(18.0004f)
            // Outer edge starts here at y 18, one unit below the inner hem at y 17, so this
            // outline keeps the same one-unit thickness as the other shapes.
            horizontalLineTo(9.791f)
            lineTo(9.9107f, 17.4022f)
            curveTo(9.9107f, 17.4022f, 10.5103f, 14.4017f, 11.5239f, 9.3973f)
            lineTo(11.5684f, 9.1781f)
            lineTo(11.7617f, 9.0648f)
            curveTo(12.4461f, 8.685f, 13.2178f, 8.4905f, 14.0005f, 8.5004f)
            curveTo(14.7822f, 8.4937f, 15.5524f, 8.6881f, 16.2373f, 9.0648f)
            lineTo(16.4307f, 9.1776f)
            lineTo(16.4756f, 9.3968f)
            curveTo(17.4907f, 14.4017f, 18.0908f, 17.4022f, 18.0908f, 17.4022f)
            lineTo(18.2105f, 18.0004f)
            horizontalLineTo(15.7505f)
            verticalLineTo(20.0004f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Frame as one contour: an outer rounded rectangle from x 1 to 21.5 and y 0.5 to 23.5
            // with corner radius 2.5, and an inner one from x 2 to 20.5 and y 1.5 to 22.5 with
            // radius 1.5, joined at the right edge.
            moveTo(19.0f, 23.5f)
            horizontalLineTo(3.5f)
            curveTo(2.8372f, 23.4992f, 2.2018f, 23.2356f, 1.7331f, 22.7669f)
            curveTo(1.2644f, 22.2982f, 1.0008f, 21.6628f, 1.0f, 21.0f)
            verticalLineTo(3.0f)
            curveTo(1.0008f, 2.3372f, 1.2644f, 1.7018f, 1.7331f, 1.2331f)
            curveTo(2.2018f, 0.7644f, 2.8372f, 0.5008f, 3.5f, 0.5f)
            horizontalLineTo(19.0f)
            curveTo(19.6628f, 0.5008f, 20.2982f, 0.7644f, 20.7669f, 1.2331f)
            curveTo(21.2356f, 1.7018f, 21.4992f, 2.3372f, 21.5f, 3.0f)
            // The right side stops at y 5.5 and steps inward to x 20.5, leaving the opening for
            // the chevrons; the path then runs back along the inner edge.
            verticalLineTo(5.5f)
            horizontalLineTo(20.5f)
            verticalLineTo(3.0f)
            curveTo(20.4996f, 2.6023f, 20.3414f, 2.221f, 20.0602f, 1.9398f)
            curveTo(19.779f, 1.6586f, 19.3977f, 1.5004f, 19.0f, 1.5f)
            horizontalLineTo(3.5f)
            curveTo(3.1023f, 1.5004f, 2.721f, 1.6586f, 2.4398f, 1.9398f)
            curveTo(2.1586f, 2.221f, 2.0004f, 2.6023f, 2.0f, 3.0f)
            verticalLineTo(21.0f)
            curveTo(2.0004f, 21.3977f, 2.1586f, 21.779f, 2.4398f, 22.0602f)
            curveTo(2.721f, 22.3414f, 3.1023f, 22.4996f, 3.5f, 22.5f)
            horizontalLineTo(19.0f)
            curveTo(19.3977f, 22.4996f, 19.779f, 22.3414f, 20.0602f, 22.0602f)
            curveTo(20.3414f, 21.779f, 20.4996f, 21.3977f, 20.5f, 21.0f)
            // Inner edge stops at y 18.5 and steps out to x 21.5, closing the opening's lower
            // side. Because the frame is a single C-shaped contour rather than two nested ones, no
            // opposite winding is needed for the hollow.
            verticalLineTo(18.5f)
            horizontalLineTo(21.5f)
            verticalLineTo(21.0f)
            curveTo(21.4992f, 21.6628f, 21.2356f, 22.2982f, 20.7669f, 22.7669f)
            curveTo(20.2982f, 23.2356f, 19.6628f, 23.4992f, 19.0f, 23.5f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Left figure's body: legs from x 4.5 to 5.5 and from x 7 to 8 run down to y 20, and a
            // straight-sided torso spans x 3.25 to 9.25 with inner walls at x 4.25 and 8.25. It is
            // centered on x 6.25 under the left head.
            moveTo(8.0f, 20.0f)
            horizontalLineTo(7.0f)
            verticalLineTo(13.9883f)
            horizontalLineTo(8.25f)
            verticalLineTo(9.9119f)
            // Inner shoulder curves from (8.25, 9.91) to (6.25, 9.49) and on to (4.25, 9.91), one
            // unit below the outer shoulder traced later, which peaks at y 8.5.
            curveTo(7.6197f, 9.6346f, 6.9386f, 9.4914f, 6.25f, 9.4914f)
            curveTo(5.5614f, 9.4914f, 4.8803f, 9.6346f, 4.25f, 9.9119f)
            verticalLineTo(13.9883f)
            horizontalLineTo(5.5f)
            verticalLineTo(20.0f)
            horizontalLineTo(4.5f)
            verticalLineTo(14.9902f)
            horizontalLineTo(3.25f)
            verticalLineTo(9.3092f)
            lineTo(3.5078f, 9.1663f)
            curveTo(4.3556f, 8.7285f, 5.2958f, 8.5f, 6.25f, 8.5f)
            curveTo(7.2042f, 8.5f, 8.1444f, 8.7285f, 8.9922f, 9.1663f)
            lineTo(9.25f, 9.3097f)
            verticalLineTo(14.9902f)
            horizontalLineTo(8.0f)
            verticalLineTo(20.0f)
            close()
        }
    }.build().also { _elevator = it }

/**
 * Cache for the icon: null until the first getter call, then holds the built instance. It is
 * private, so only the getter in this file writes it, and nothing here resets it, so once it is
 * set the getter never rebuilds.
 */
private var _elevator: ImageVector? = null

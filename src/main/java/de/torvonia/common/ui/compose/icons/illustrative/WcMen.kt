/*
 * Builds a 24×24 figure icon named WcMen as a Compose ImageVector from two filled paths: a ring
 * for the head and one closed outline for the torso and legs. As with Sun, the vector is built on
 * the first read of the extension property and kept in a private top-level variable. That variable
 * is returned on every later read.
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
 * Cached vector. It stays null until the getter's first call.
 */
private var _wcMen: ImageVector? = null

val AppIcons.IllustrativeStyle.WcMen: ImageVector get() {
    if (_wcMen != null) return _wcMen!!

    _wcMen = ImageVector.Builder(
        name = "WcMen",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Head ring centered at (12, 3.25). The outer circle has radius 2.75 (6 − 3.25) and starts
        // at the bottom. The inner circle has radius 1.75, starts at the top (12, 1.5) and is
        // wound the opposite way, so NonZero leaves a ring 1 unit thick.
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Head
            moveTo(12f, 6f)
            curveTo(11.4561f, 6f, 10.9244f, 5.8387f, 10.4722f, 5.5365f)
            curveTo(10.0199f, 5.2344f, 9.6675f, 4.8049f, 9.4593f, 4.3024f)
            curveTo(9.2512f, 3.7999f, 9.1967f, 3.2469f, 9.3028f, 2.7135f)
            curveTo(9.4089f, 2.1801f, 9.6709f, 1.6901f, 10.0555f, 1.3055f)
            curveTo(10.4401f, 0.9209f, 10.9301f, 0.659f, 11.4635f, 0.5528f)
            curveTo(11.997f, 0.4467f, 12.5499f, 0.5012f, 13.0524f, 0.7093f)
            curveTo(13.5549f, 0.9175f, 13.9844f, 1.27f, 14.2865f, 1.7222f)
            curveTo(14.5887f, 2.1744f, 14.75f, 2.7061f, 14.75f, 3.25f)
            curveTo(14.7491f, 3.9791f, 14.4591f, 4.678f, 13.9435f, 5.1935f)
            curveTo(13.428f, 5.7091f, 12.7291f, 5.9991f, 12f, 6f)
            close()
            moveTo(12f, 1.5f)
            curveTo(11.6539f, 1.5f, 11.3155f, 1.6026f, 11.0278f, 1.7949f)
            curveTo(10.74f, 1.9872f, 10.5157f, 2.2605f, 10.3832f, 2.5803f)
            curveTo(10.2508f, 2.9001f, 10.2161f, 3.2519f, 10.2836f, 3.5914f)
            curveTo(10.3512f, 3.9309f, 10.5178f, 4.2427f, 10.7626f, 4.4874f)
            curveTo(11.0073f, 4.7322f, 11.3191f, 4.8988f, 11.6586f, 4.9664f)
            curveTo(11.9981f, 5.0339f, 12.3499f, 4.9992f, 12.6697f, 4.8668f)
            curveTo(12.9895f, 4.7343f, 13.2628f, 4.51f, 13.4551f, 4.2222f)
            curveTo(13.6474f, 3.9345f, 13.75f, 3.5961f, 13.75f, 3.25f)
            curveTo(13.7494f, 2.786f, 13.5649f, 2.3412f, 13.2368f, 2.0132f)
            curveTo(12.9088f, 1.6851f, 12.464f, 1.5006f, 12f, 1.5f)
            close()
        }

        // Body
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The body is one loop that traces both the outer and inner edges. It climbs the right
            // leg (x 12.75–13.75) to y 15.5, steps out to 14.75, and rises along the inner torso
            // wall to the inner shoulder arc at y ≈ 8.02. It then descends the left inner wall and
            // the left leg (x 10.25–11.25), and returns over the outer shoulder, which peaks at y
            // = 7. Walls and legs are 1 unit thick, the gap between the legs is 1.5, and the
            // shoulders sit 1 unit below the head's bottom at y = 6.
            moveTo(13.75f, 23.5f)
            horizontalLineTo(12.75f)
            verticalLineTo(15.5f)
            horizontalLineTo(14.75f)
            verticalLineTo(8.6279f)
            curveTo(13.8888f, 8.2266f, 12.9502f, 8.0186f, 12f, 8.0186f)
            curveTo(11.0498f, 8.0186f, 10.1112f, 8.2266f, 9.25f, 8.6279f)
            verticalLineTo(15.5f)
            horizontalLineTo(11.25f)
            verticalLineTo(23.5f)
            horizontalLineTo(10.25f)
            verticalLineTo(16.5f)
            horizontalLineTo(8.25f)
            verticalLineTo(8.0303f)
            lineTo(8.5078f, 7.8872f)
            curveTo(9.5797f, 7.305f, 10.7802f, 7.0f, 12f, 7.0f)
            curveTo(13.2198f, 7.0f, 14.4203f, 7.305f, 15.4922f, 7.8872f)
            lineTo(15.75f, 8.0303f)
            verticalLineTo(16.5f)
            horizontalLineTo(13.75f)
            verticalLineTo(23.5f)
            close()
        }
    }.build()

    // Assigned just above, so the value is never null at this point.
    return _wcMen!!
}

@Preview
@Composable
private fun WcMenPreview() {
    // As in the Sun preview, Icon tints the vector with the Surface content color instead of the
    // path fill.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.WcMen,
            contentDescription = null
        )
    }
}

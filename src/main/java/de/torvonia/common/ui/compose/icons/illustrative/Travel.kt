/*
 * Draws a 24 by 24 outline icon on demand and caches it as an extension property on
 * AppIcons.IllustrativeStyle. The getter fills a private top-level field on first read and returns
 * that instance afterwards. All geometry is one filled path of five closed contours: an outer
 * rounded body with a raised handle, and four holes cut by opposite winding under NonZero. What
 * remains is a 1-unit outline with a handle ring and two vertical dividers. A preview composable
 * shows the icon inside an Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.Travel: ImageVector
    get() {
        // Only the first read reaches the builder below. The field is only ever assigned non-null
        // values, so the !! here holds.
        if (_travel != null) {
            return _travel!!
        }
        // A 24-unit viewport at a 24 dp default size makes one path unit equal one dp before any
        // Icon scaling.
        _travel = Builder(name = "Travel", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // A single path holds every contour, and the holes depend on winding numbers being
            // summed within that one path. Splitting the contours into separate paths would fill
            // each hole solid.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer outline: the body spans x 0.5 to 23.5 and y 6 to 21 with 2.5-unit rounded
                // corners, and a handle rises from y 6 to 2.5 between x 6.5 and 17.5. The contour
                // runs leftward along the top, which is counterclockwise on screen.
                moveTo(21.0003f, 5.9996f)
                horizontalLineTo(17.5003f)
                verticalLineTo(4.9996f)
                // Each handle corner is four cubic segments spanning 2.5 units, for example (17.5,
                // 5) to (15, 2.5).
                curveTo(17.5157f, 4.6672f, 17.4616f, 4.3353f, 17.3414f, 4.025f)
                curveTo(17.2212f, 3.7147f, 17.0376f, 3.4329f, 16.8023f, 3.1976f)
                curveTo(16.567f, 2.9623f, 16.2852f, 2.7787f, 15.9749f, 2.6585f)
                curveTo(15.6647f, 2.5384f, 15.3327f, 2.4842f, 15.0003f, 2.4996f)
                horizontalLineTo(9.0003f)
                curveTo(8.6679f, 2.4842f, 8.3359f, 2.5384f, 8.0257f, 2.6585f)
                curveTo(7.7154f, 2.7787f, 7.4336f, 2.9623f, 7.1983f, 3.1976f)
                curveTo(6.963f, 3.4329f, 6.7794f, 3.7147f, 6.6592f, 4.025f)
                curveTo(6.539f, 4.3353f, 6.4849f, 4.6672f, 6.5003f, 4.9996f)
                verticalLineTo(5.9996f)
                horizontalLineTo(3.0003f)
                curveTo(2.666f, 5.9763f, 2.3306f, 6.025f, 2.0167f, 6.1424f)
                curveTo(1.7028f, 6.2598f, 1.4178f, 6.4432f, 1.1808f, 6.6801f)
                curveTo(0.9438f, 6.9171f, 0.7605f, 7.2021f, 0.6431f, 7.516f)
                curveTo(0.5257f, 7.8299f, 0.477f, 8.1653f, 0.5003f, 8.4996f)
                verticalLineTo(18.4996f)
                curveTo(0.477f, 18.8339f, 0.5257f, 19.1694f, 0.6431f, 19.4832f)
                curveTo(0.7605f, 19.7971f, 0.9438f, 20.0822f, 1.1808f, 20.3191f)
                curveTo(1.4178f, 20.5561f, 1.7028f, 20.7395f, 2.0167f, 20.8569f)
                curveTo(2.3306f, 20.9743f, 2.666f, 21.0229f, 3.0003f, 20.9996f)
                horizontalLineTo(21.0003f)
                curveTo(21.3346f, 21.0229f, 21.67f, 20.9743f, 21.9839f, 20.8569f)
                curveTo(22.2978f, 20.7395f, 22.5828f, 20.5561f, 22.8198f, 20.3191f)
                curveTo(23.0568f, 20.0822f, 23.2401f, 19.7971f, 23.3575f, 19.4832f)
                curveTo(23.4749f, 19.1694f, 23.5236f, 18.8339f, 23.5003f, 18.4996f)
                verticalLineTo(8.4996f)
                curveTo(23.5236f, 8.1653f, 23.4749f, 7.8299f, 23.3575f, 7.516f)
                curveTo(23.2401f, 7.2021f, 23.0568f, 6.9171f, 22.8198f, 6.6801f)
                curveTo(22.5828f, 6.4432f, 22.2978f, 6.2598f, 21.9839f, 6.1424f)
                curveTo(21.67f, 6.025f, 21.3346f, 5.9763f, 21.0003f, 5.9996f)
                close()
                // Hole inside the handle, x 7.5 to 16.5 and y 3.5 to 6, traced clockwise so that
                // NonZero cancels it. Its bottom at y 6 and the body holes' tops at y 7 leave a
                // 1-unit top wall.
                moveTo(7.5003f, 4.9996f)
                curveTo(7.4863f, 4.799f, 7.5156f, 4.5978f, 7.586f, 4.4095f)
                curveTo(7.6564f, 4.2212f, 7.7664f, 4.0501f, 7.9086f, 3.908f)
                curveTo(8.0508f, 3.7658f, 8.2218f, 3.6558f, 8.4101f, 3.5853f)
                curveTo(8.5985f, 3.5149f, 8.7997f, 3.4857f, 9.0003f, 3.4996f)
                horizontalLineTo(15.0003f)
                curveTo(15.2009f, 3.4857f, 15.4021f, 3.5149f, 15.5905f, 3.5853f)
                curveTo(15.7788f, 3.6558f, 15.9498f, 3.7658f, 16.092f, 3.908f)
                curveTo(16.2342f, 4.0501f, 16.3442f, 4.2212f, 16.4146f, 4.4095f)
                curveTo(16.4851f, 4.5978f, 16.5143f, 4.799f, 16.5003f, 4.9996f)
                verticalLineTo(5.9996f)
                horizontalLineTo(7.5003f)
                verticalLineTo(4.9996f)
                close()
                // Middle hole, x 7.5 to 16.5 and y 7 to 20, also clockwise. Its sides stop 1 unit
                // short of the side holes.
                moveTo(16.5003f, 6.9996f)
                verticalLineTo(19.9996f)
                horizontalLineTo(7.5003f)
                verticalLineTo(6.9996f)
                horizontalLineTo(16.5003f)
                close()
                // Left hole, x 1.5 to 6.5 and y 7 to 20, with 1.5-unit rounded outer corners. The
                // gap up to x 7.5 stays filled as the left divider.
                moveTo(1.5003f, 18.4996f)
                verticalLineTo(8.4996f)
                curveTo(1.4768f, 8.297f, 1.4994f, 8.0916f, 1.5664f, 7.8989f)
                curveTo(1.6335f, 7.7062f, 1.7433f, 7.5312f, 1.8876f, 7.3869f)
                curveTo(2.0318f, 7.2426f, 2.2069f, 7.1329f, 2.3996f, 7.0658f)
                curveTo(2.5923f, 6.9987f, 2.7976f, 6.9761f, 3.0003f, 6.9996f)
                horizontalLineTo(6.5003f)
                verticalLineTo(19.9996f)
                horizontalLineTo(3.0003f)
                curveTo(2.7976f, 20.0232f, 2.5923f, 20.0006f, 2.3996f, 19.9335f)
                curveTo(2.2069f, 19.8664f, 2.0318f, 19.7567f, 1.8876f, 19.6124f)
                curveTo(1.7433f, 19.4681f, 1.6335f, 19.2931f, 1.5664f, 19.1004f)
                curveTo(1.4994f, 18.9077f, 1.4768f, 18.7023f, 1.5003f, 18.4996f)
                close()
                // Right hole, x 17.5 to 22.5, mirroring the left one. The strip from x 16.5 to
                // 17.5 stays filled as the right divider.
                moveTo(22.5003f, 18.4996f)
                curveTo(22.5238f, 18.7023f, 22.5012f, 18.9077f, 22.4342f, 19.1004f)
                curveTo(22.3671f, 19.2931f, 22.2573f, 19.4681f, 22.113f, 19.6124f)
                curveTo(21.9688f, 19.7567f, 21.7937f, 19.8664f, 21.601f, 19.9335f)
                curveTo(21.4083f, 20.0006f, 21.203f, 20.0232f, 21.0003f, 19.9996f)
                horizontalLineTo(17.5003f)
                verticalLineTo(6.9996f)
                horizontalLineTo(21.0003f)
                curveTo(21.203f, 6.9761f, 21.4083f, 6.9987f, 21.601f, 7.0658f)
                curveTo(21.7937f, 7.1329f, 21.9688f, 7.2426f, 22.113f, 7.3869f)
                curveTo(22.2573f, 7.5312f, 22.3671f, 7.7062f, 22.4342f, 7.8989f)
                curveTo(22.5012f, 8.0916f, 22.5238f, 8.297f, 22.5003f, 8.4996f)
                verticalLineTo(18.4996f)
                close()
            }
        }
            .build()
        // The field was set just above, so this returns the new vector.
        return _travel!!
    }

/**
 * Cache for the getter, private to this file, set on first access and never cleared.
 */
private var _travel: ImageVector? = null

@Preview
@Composable
private fun Show() {
    Surface {
        // By default Icon tints the vector with the content color from Surface, so the preview
        // shows the shape, not the path's fill color.
        Icon(imageVector = AppIcons.IllustrativeStyle.Travel, contentDescription = null)
    }
}

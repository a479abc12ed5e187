/*
 * Draws a 24 by 24 vector icon on demand and caches it as an extension property on
 * AppIcons.IllustrativeStyle. The getter builds the ImageVector once with ImageVector.Builder,
 * keeps it in a private top-level field, and returns that same instance on every later read. The
 * image is four filled paths: two short bars, a plus sign and a rounded frame. The frame's hole
 * comes from opposite winding under the NonZero rule. A preview composable renders the icon inside
 * an Icon.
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

public val AppIcons.IllustrativeStyle.Sickleaf: ImageVector
    get() {
        // Only the first read builds the paths. After that, this branch returns the stored vector,
        // and the !! holds because the field is only ever assigned non-null values.
        if (_sickleaf != null) {
            return _sickleaf!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size, and
        // larger Icon sizes scale all coordinates evenly.
        _sickleaf = Builder(name = "Sickleaf", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null on every path here, so the width, cap, join and miter values have no
            // visible effect.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Closed rectangle from x 3.5 to 11.5 and y 8 to 9, making an 8 by 1 bar.
                moveTo(11.5f, 8.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.5f)
                verticalLineTo(8.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The same bar, three units lower at y 11 to 12.
                moveTo(11.5f, 11.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(12.0f)
                horizontalLineTo(11.5f)
                verticalLineTo(11.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Plus sign traced as twelve straight edges: the vertical arm is x 17 to 18 over y
                // 11.5 to 17.5, the horizontal arm is y 14 to 15 over x 14.5 to 20.5, and they
                // cross at (17.5, 14.5).
                moveTo(18.0f, 11.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(14.5f)
                verticalLineTo(15.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(17.5f)
                horizontalLineTo(18.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.5f)
                verticalLineTo(14.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(11.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer edge of the frame, x 0.5 to 23.5 and y 3.5 to 20.5. Each rounded corner is
                // four cubic segments covering 2.5 units, for example (3.0003, 3.4998) to (0.5003,
                // 5.9998).
                moveTo(21.0003f, 3.4998f)
                horizontalLineTo(3.0003f)
                curveTo(2.666f, 3.4765f, 2.3306f, 3.5252f, 2.0167f, 3.6426f)
                curveTo(1.7028f, 3.76f, 1.4178f, 3.9434f, 1.1808f, 4.1803f)
                curveTo(0.9438f, 4.4173f, 0.7605f, 4.7023f, 0.6431f, 5.0162f)
                curveTo(0.5257f, 5.3301f, 0.477f, 5.6655f, 0.5003f, 5.9998f)
                verticalLineTo(17.9998f)
                curveTo(0.477f, 18.3341f, 0.5257f, 18.6695f, 0.6431f, 18.9834f)
                curveTo(0.7605f, 19.2973f, 0.9438f, 19.5824f, 1.1808f, 19.8193f)
                curveTo(1.4178f, 20.0563f, 1.7028f, 20.2397f, 2.0167f, 20.357f)
                curveTo(2.3306f, 20.4744f, 2.666f, 20.5231f, 3.0003f, 20.4998f)
                horizontalLineTo(21.0003f)
                curveTo(21.3346f, 20.5231f, 21.67f, 20.4744f, 21.9839f, 20.357f)
                curveTo(22.2978f, 20.2397f, 22.5828f, 20.0563f, 22.8198f, 19.8193f)
                curveTo(23.0568f, 19.5824f, 23.2401f, 19.2973f, 23.3575f, 18.9834f)
                curveTo(23.4749f, 18.6695f, 23.5236f, 18.3341f, 23.5003f, 17.9998f)
                verticalLineTo(5.9998f)
                curveTo(23.5236f, 5.6655f, 23.4749f, 5.3301f, 23.3575f, 5.0162f)
                curveTo(23.2401f, 4.7023f, 23.0568f, 4.4173f, 22.8198f, 4.1803f)
                curveTo(22.5828f, 3.9434f, 22.2978f, 3.76f, 21.9839f, 3.6426f)
                curveTo(21.67f, 3.5252f, 21.3346f, 3.4765f, 21.0003f, 3.4998f)
                close()
                // The inner edge sits 1 unit inside (x 1.5 to 22.5, y 4.5 to 19.5). The outer
                // contour goes left along the top and then down the left side, while this one goes
                // left along the bottom and then up. It therefore winds the other way, and NonZero
                // cancels the fill inside it, leaving a 1-unit ring; tracing it in the same
                // direction would fill the whole rectangle.
                moveTo(22.5003f, 17.9998f)
                curveTo(22.5238f, 18.2025f, 22.5012f, 18.4079f, 22.4342f, 18.6006f)
                curveTo(22.3671f, 18.7932f, 22.2573f, 18.9683f, 22.113f, 19.1126f)
                curveTo(21.9688f, 19.2568f, 21.7937f, 19.3666f, 21.601f, 19.4337f)
                curveTo(21.4083f, 19.5007f, 21.203f, 19.5233f, 21.0003f, 19.4998f)
                horizontalLineTo(3.0003f)
                curveTo(2.7976f, 19.5233f, 2.5923f, 19.5007f, 2.3996f, 19.4337f)
                curveTo(2.2069f, 19.3666f, 2.0318f, 19.2568f, 1.8876f, 19.1126f)
                curveTo(1.7433f, 18.9683f, 1.6335f, 18.7932f, 1.5664f, 18.6006f)
                curveTo(1.4994f, 18.4079f, 1.4768f, 18.2025f, 1.5003f, 17.9998f)
                verticalLineTo(5.9998f)
                curveTo(1.4768f, 5.7971f, 1.4994f, 5.5918f, 1.5664f, 5.3991f)
                curveTo(1.6335f, 5.2064f, 1.7433f, 5.0314f, 1.8876f, 4.8871f)
                curveTo(2.0318f, 4.7428f, 2.2069f, 4.633f, 2.3996f, 4.566f)
                curveTo(2.5923f, 4.4989f, 2.7976f, 4.4763f, 3.0003f, 4.4998f)
                horizontalLineTo(21.0003f)
                curveTo(21.203f, 4.4763f, 21.4083f, 4.4989f, 21.601f, 4.566f)
                curveTo(21.7937f, 4.633f, 21.9688f, 4.7428f, 22.113f, 4.8871f)
                curveTo(22.2573f, 5.0314f, 22.3671f, 5.2064f, 22.4342f, 5.3991f)
                curveTo(22.5012f, 5.5918f, 22.5238f, 5.7971f, 22.5003f, 5.9998f)
                verticalLineTo(17.9998f)
                close()
            }
        }
            .build()
        // The field was assigned just above, so the unwrap returns the newly built vector.
        return _sickleaf!!
    }

/**
 * Cache for the getter, private to this file, set on first access and never cleared.
 */
private var _sickleaf: ImageVector? = null

@Preview
@Composable
private fun Show() {
    // By default Icon tints the vector with the content color that Surface provides, so the
    // preview shows the shape rather than the path's own fill color.
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Sickleaf, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 vector icon from four filled paths on the first read of the extension property
 * and keeps it in a file-private variable, so later reads skip construction. The paths are a
 * rounded rectangular frame with a hollow interior, an upper square outline with a gap at its
 * top-right corner, a hollow lower square, and a thin check-shaped polygon that passes through
 * that gap. All four use the same color, fill-only settings and NonZero rule. A preview composable
 * reads the property for the IDE preview.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

// Built on first access, then reused.
private var icon: ImageVector? = null

/**
 * Silences the naming inspection, which would flag the capitalized property name.
 */
@Suppress("ObjectPropertyName")
public val AppIcons.IllustrativeStyle.OptionalTariffs: ImageVector
    get() {
        // Copying icon into a local val lets the compiler smart-cast it to non-null, which it will
        // not do for a mutable top-level var, so no !! is needed here.
        val current = icon
        if (current != null) {
            return current
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size.
        val newIcon =
            ImageVector.Builder(name = "OptionalTariffs", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // Upper shape: a one-unit-thick outline of the square from (8.5, 4) to (15.5, 11),
                // left open between x 14 on the top edge and y 8 on the right edge.
                path(fill = SolidColor(Color(4280889395L)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(15.5f, 11.0f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(14.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(9.5f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(14.5f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(15.5f)
                    verticalLineTo(11.0f)
                    close()
                }
                // Lower square from (8.5, 13) to (15.5, 20). Its second subpath is the inner edge,
                // one unit in and wound the other way, so NonZero cancels it and leaves a one-unit
                // frame.
                path(fill = SolidColor(Color(4280889395L)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(15.5f, 20.0f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(15.5f)
                    verticalLineTo(20.0f)
                    close()
                    moveTo(9.5f, 19.0f)
                    horizontalLineTo(14.5f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(9.5f)
                    verticalLineTo(19.0f)
                    close()
                }
                // Frame: the outer edge spans x 3.5 to 20.5 and y 0.5 to 23.5, with each rounded
                // corner drawn as four short curves. It turns clockwise on screen.
                path(fill = SolidColor(Color(4280889395L)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(18.0003f, 23.4998f)
                    horizontalLineTo(6.0003f)
                    curveTo(5.666f, 23.5231f, 5.3306f, 23.4744f, 5.0167f, 23.357f)
                    curveTo(4.7028f, 23.2396f, 4.4178f, 23.0562f, 4.1808f, 22.8193f)
                    curveTo(3.9439f, 22.5823f, 3.7605f, 22.2973f, 3.6431f, 21.9834f)
                    curveTo(3.5257f, 21.6695f, 3.477f, 21.3341f, 3.5003f, 20.9998f)
                    verticalLineTo(2.9998f)
                    curveTo(3.477f, 2.6655f, 3.5257f, 2.3301f, 3.6431f, 2.0162f)
                    curveTo(3.7605f, 1.7023f, 3.9439f, 1.4173f, 4.1808f, 1.1803f)
                    curveTo(4.4178f, 0.9434f, 4.7028f, 0.76f, 5.0167f, 0.6426f)
                    curveTo(5.3306f, 0.5252f, 5.666f, 0.4765f, 6.0003f, 0.4998f)
                    horizontalLineTo(18.0003f)
                    curveTo(18.3346f, 0.4765f, 18.67f, 0.5252f, 18.9839f, 0.6426f)
                    curveTo(19.2978f, 0.76f, 19.5828f, 0.9434f, 19.8198f, 1.1803f)
                    curveTo(20.0567f, 1.4173f, 20.2401f, 1.7023f, 20.3575f, 2.0162f)
                    curveTo(20.4749f, 2.3301f, 20.5236f, 2.6655f, 20.5003f, 2.9998f)
                    verticalLineTo(20.9998f)
                    curveTo(20.5236f, 21.3341f, 20.4749f, 21.6695f, 20.3575f, 21.9834f)
                    curveTo(20.2401f, 22.2973f, 20.0567f, 22.5823f, 19.8198f, 22.8193f)
                    curveTo(19.5828f, 23.0562f, 19.2978f, 23.2396f, 18.9839f, 23.357f)
                    curveTo(18.67f, 23.4744f, 18.3346f, 23.5231f, 18.0003f, 23.4998f)
                    close()
                    // Inner edge, one unit inside the outer one and turning counter-clockwise; the
                    // opposite winding makes everything inside it unpainted under NonZero.
                    moveTo(6.0003f, 1.4998f)
                    curveTo(5.7976f, 1.4763f, 5.5922f, 1.4989f, 5.3996f, 1.566f)
                    curveTo(5.2069f, 1.633f, 5.0318f, 1.7428f, 4.8875f, 1.8871f)
                    curveTo(4.7433f, 2.0313f, 4.6335f, 2.2064f, 4.5664f, 2.3991f)
                    curveTo(4.4994f, 2.5918f, 4.4768f, 2.7971f, 4.5003f, 2.9998f)
                    verticalLineTo(20.9998f)
                    curveTo(4.4768f, 21.2025f, 4.4994f, 21.4078f, 4.5664f, 21.6005f)
                    curveTo(4.6335f, 21.7932f, 4.7433f, 21.9683f, 4.8875f, 22.1125f)
                    curveTo(5.0318f, 22.2568f, 5.2069f, 22.3666f, 5.3996f, 22.4337f)
                    curveTo(5.5922f, 22.5007f, 5.7976f, 22.5233f, 6.0003f, 22.4998f)
                    horizontalLineTo(18.0003f)
                    curveTo(18.203f, 22.5233f, 18.4083f, 22.5007f, 18.601f, 22.4337f)
                    curveTo(18.7937f, 22.3666f, 18.9688f, 22.2568f, 19.113f, 22.1125f)
                    curveTo(19.2573f, 21.9683f, 19.3671f, 21.7932f, 19.4341f, 21.6005f)
                    curveTo(19.5012f, 21.4078f, 19.5238f, 21.2025f, 19.5003f, 20.9998f)
                    verticalLineTo(2.9998f)
                    curveTo(19.5238f, 2.7971f, 19.5012f, 2.5918f, 19.4341f, 2.3991f)
                    curveTo(19.3671f, 2.2064f, 19.2573f, 2.0313f, 19.113f, 1.8871f)
                    curveTo(18.9688f, 1.7428f, 18.7937f, 1.633f, 18.601f, 1.566f)
                    curveTo(18.4083f, 1.4989f, 18.203f, 1.4763f, 18.0003f, 1.4998f)
                    horizontalLineTo(6.0003f)
                    close()
                }
                // Check shape: a closed polygon about one unit thick. Its low corner is at (12.3,
                // 9.21), a short arm reaches up-left to (10.25, 7.09), and a long arm reaches
                // up-right to (17.0, 4.53), through the gap in the upper square.
                path(fill = SolidColor(Color(4280889395L)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(12.3f, 9.2123f)
                    lineTo(10.25f, 7.0888f)
                    lineTo(10.9695f, 6.3948f)
                    lineTo(12.3135f, 7.7868f)
                    lineTo(16.296f, 3.8203f)
                    lineTo(17.002f, 4.5293f)
                    lineTo(12.3f, 9.2123f)
                    close()
                }
            }.build()
        // Storing the result before returning means the next read takes the early return above.
        icon = newIcon
        return newIcon
    }

/**
 * Only preview tooling calls this function, so the suppression quiets the unused-member check.
 */
@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun OptionalTariffsPreview() {
    Surface {
        // A null contentDescription keeps the image out of accessibility announcements. This read
        // also fills the cache.
        Image(imageVector = AppIcons.IllustrativeStyle.OptionalTariffs, contentDescription = null)
    }
}

/*
 * Describes a 24 by 24 clock drawing as an ImageVector read through
 * AppIcons.IllustrativeStyle.Clock, and shows it in a preview. The getter returns the vector
 * cached in _Clock when there is one. Otherwise it builds one group holding two filled paths, the
 * hands and the ring, stores the result in _Clock and returns it. The preview reads the same
 * property, so it goes through the same cache.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access, then reused.
private var _Clock: ImageVector? = null

public val AppIcons.IllustrativeStyle.Clock: ImageVector
    get() {
        // Kotlin cannot smart-cast a top-level var after a null check, so the value is copied into
        // a local before it can be returned as a non-null ImageVector.
        val existing = _Clock
        if (existing != null) return existing
        // Viewport and default size are both 24, so one path unit is one dp at the default size,
        // and Icon scales the drawing evenly at other sizes.
        val built = ImageVector.Builder(
            name = "Clock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // Draws both hands as one closed polygon. A bar one unit wide runs at x 11.5 to
                // 12.5 from y 4.5 down to about y 12, and joins a slanted bar that ends near
                // (15.75, 14.2). With stroke set to null, only the fill is drawn.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(15.498f, 14.6195f)
                        lineTo(11.5f, 12.287f)
                        verticalLineTo(4.5f)
                        horizontalLineTo(12.5f)
                        verticalLineTo(11.713f)
                        lineTo(16.002f, 13.7555f)
                        lineTo(15.498f, 14.6195f)
                        close()
                    }
                )
                // Draws a ring of width 1: an outer circle of radius 11.5 traced clockwise from
                // the bottom, then an inner circle of radius 10.5 traced the other way. Under
                // NonZero the opposite windings cancel inside and leave a hole. Reversing the
                // inner contour would fill a solid disc.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(12.0f, 23.5f)
                        curveTo(9.7255f, 23.5f, 7.5021f, 22.8255f, 5.6109f, 21.5619f)
                        curveTo(3.7198f, 20.2983f, 2.2458f, 18.5022f, 1.3754f, 16.4009f)
                        curveTo(0.505f, 14.2995f, 0.2772f, 11.9872f, 0.721f, 9.7565f)
                        curveTo(1.1647f, 7.5257f, 2.26f, 5.4766f, 3.8683f, 3.8683f)
                        curveTo(5.4766f, 2.26f, 7.5257f, 1.1647f, 9.7565f, 0.721f)
                        curveTo(11.9872f, 0.2772f, 14.2995f, 0.505f, 16.4009f, 1.3754f)
                        curveTo(18.5022f, 2.2458f, 20.2983f, 3.7198f, 21.5619f, 5.6109f)
                        curveTo(22.8255f, 7.5021f, 23.5f, 9.7255f, 23.5f, 12.0f)
                        curveTo(23.4966f, 15.049f, 22.2839f, 17.9721f, 20.128f, 20.128f)
                        curveTo(17.9721f, 22.2839f, 15.049f, 23.4966f, 12.0f, 23.5f)
                        close()
                        moveTo(12.0f, 1.5f)
                        curveTo(9.9233f, 1.5f, 7.8932f, 2.1158f, 6.1665f, 3.2696f)
                        curveTo(4.4398f, 4.4233f, 3.094f, 6.0632f, 2.2993f, 7.9818f)
                        curveTo(1.5045f, 9.9004f, 1.2966f, 12.0117f, 1.7018f, 14.0485f)
                        curveTo(2.1069f, 16.0853f, 3.1069f, 17.9562f, 4.5754f, 19.4246f)
                        curveTo(6.0438f, 20.8931f, 7.9148f, 21.8931f, 9.9516f, 22.2983f)
                        curveTo(11.9884f, 22.7034f, 14.0996f, 22.4955f, 16.0182f, 21.7007f)
                        curveTo(17.9368f, 20.906f, 19.5767f, 19.5602f, 20.7304f, 17.8335f)
                        curveTo(21.8842f, 16.1068f, 22.5f, 14.0767f, 22.5f, 12.0f)
                        curveTo(22.4968f, 9.2162f, 21.3895f, 6.5474f, 19.4211f, 4.5789f)
                        curveTo(17.4527f, 2.6105f, 14.7838f, 1.5032f, 12.0f, 1.5f)
                        close()
                    }
                )
            }
        }.build()

        // Later reads return this same instance instead of rebuilding the paths.
        _Clock = built
        return built
    }

@Preview
@Composable
private fun ClockPreview() {
    Surface {
        // Icon applies its default tint from the surrounding content color, so the fill color set
        // in the paths is not what appears here.
        Icon(imageVector = AppIcons.IllustrativeStyle.Clock, contentDescription = null)
    }
}

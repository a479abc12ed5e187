/*
 * Builds a vector icon of two outlined shapes, a circle with its upper-right quarter cut away and
 * a separate quarter wedge, and exposes it as an extension property on AppIcons.IllustrativeStyle.
 * The getter checks the file-private backing field, builds the ImageVector with the Compose vector
 * Builder on the first read, stores it there and returns that same instance on later reads. The
 * private preview reads the property, so it goes through the same caching path.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@PreviewScreenSizes
private fun DiagrammPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Diagramm,
            contentDescription = "",
        )
    }
}

public val AppIcons.IllustrativeStyle.Diagramm: ImageVector
    get() {
        // Early return on later reads, so the path data is turned into an ImageVector only once
        // and the same instance is handed out after that.
        if (_diagramm != null) {
            return _diagramm!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size;
        // drawn at 48dp, each unit becomes 2dp.
        _diagramm = Builder(name = "Diagramm", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group has no transform, so both paths share the same 24 by 24 coordinate space.
            group {
                // Fill only, with a null stroke and width 0, so the cap, join and miter values
                // have no visible effect; the outline look comes from the paired subpaths below.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer contour is an arc of radius 10.5 around (11, 13) running from the
                    // bottom through the left to the top, then straight in to the centre and out
                    // to the right edge, which leaves the upper-right quarter open.
                    moveTo(11.0f, 23.5f)
                    curveTo(8.2152f, 23.5f, 5.5445f, 22.3938f, 3.5754f, 20.4246f)
                    curveTo(1.6063f, 18.4555f, 0.5f, 15.7848f, 0.5f, 13.0f)
                    curveTo(0.5f, 10.2152f, 1.6063f, 7.5445f, 3.5754f, 5.5754f)
                    curveTo(5.5445f, 3.6063f, 8.2152f, 2.5f, 11.0f, 2.5f)
                    horizontalLineTo(11.5f)
                    lineTo(11.5005f, 12.5f)
                    horizontalLineTo(21.5f)
                    verticalLineTo(13.0f)
                    curveTo(21.4968f, 15.7838f, 20.3896f, 18.4527f, 18.4211f, 20.4211f)
                    curveTo(16.4527f, 22.3896f, 13.7838f, 23.4968f, 11.0f, 23.5f)
                    close()
                    // Inner contour, radius about 9.5, runs the opposite way (top, left, bottom,
                    // right), so under NonZero the windings cancel inside it and only a band about
                    // 1 unit wide is filled.
                    moveTo(10.5005f, 3.5129f)
                    curveTo(8.6667f, 3.6095f, 6.9001f, 4.2354f, 5.4146f, 5.3151f)
                    curveTo(3.9291f, 6.3947f, 2.7884f, 7.8818f, 2.1305f, 9.5962f)
                    curveTo(1.4725f, 11.3107f, 1.3256f, 13.1791f, 1.7075f, 14.9754f)
                    curveTo(2.0893f, 16.7716f, 2.9836f, 18.4187f, 4.2821f, 19.7172f)
                    curveTo(5.5805f, 21.0158f, 7.2275f, 21.9102f, 9.0237f, 22.2922f)
                    curveTo(10.8199f, 22.6742f, 12.6884f, 22.5274f, 14.4029f, 21.8696f)
                    curveTo(16.1174f, 21.2118f, 17.6045f, 20.0712f, 18.6843f, 18.5858f)
                    curveTo(19.764f, 17.1003f, 20.3901f, 15.3338f, 20.4868f, 13.5f)
                    horizontalLineTo(10.5005f)
                    verticalLineTo(3.5129f)
                    close()
                }
                // Wedge of radius 10.75 whose corner sits at (12.75, 11.25), 1.75 units right of
                // and above the circle's centre, so it stands apart from the cut-away quarter.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(23.5f, 11.25f)
                    horizontalLineTo(12.75f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(13.25f)
                    curveTo(15.9675f, 0.5032f, 18.5728f, 1.5841f, 20.4944f, 3.5057f)
                    curveTo(22.4159f, 5.4272f, 23.4968f, 8.0325f, 23.5f, 10.75f)
                    verticalLineTo(11.25f)
                    close()
                    // Inner contour winds opposite to the one above, hollowing the wedge to a
                    // 1-unit outline just as in the first path.
                    moveTo(13.75f, 10.25f)
                    horizontalLineTo(22.4868f)
                    curveTo(22.3605f, 7.974f, 21.3994f, 5.8244f, 19.7875f, 4.2126f)
                    curveTo(18.1756f, 2.6007f, 16.026f, 1.6397f, 13.75f, 1.5134f)
                    verticalLineTo(10.25f)
                    close()
                }
            }
        }
        .build()
        return _diagramm!!
    }

/**
 * Cache for the Diagramm getter; null until the first read and only assigned by that getter.
 */
private var _diagramm: ImageVector? = null

/*
 * Builds the outlined external-link icon as a cached ImageVector on AppIcons.OutlinedStyle. The
 * first read draws two filled paths on a 24 by 24 viewport and stores the result in a file-private
 * field, and every later read returns that instance without rebuilding. The first path is a
 * diagonal arrow with a corner bracket. The second is a box left open at its top right, where the
 * arrow points. A preview composable shows the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.OutlinedStyle.ExternalLink: ImageVector
    get() {
        // Smart casts do not apply to a mutable top-level property, so the stored value is read
        // again with !!.
        if (_ExternalLink != null) {
            return _ExternalLink!!
        }
        _ExternalLink =
                Builder(name = "ExternalLink", defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                    // Arrow: the bracket runs from (14.3341, 3) across to x 20.991 and down to y
                    // 9.6568, 2 units thick. The shaft runs diagonally from about (11.5, 11.07) up
                    // to that corner.
                    path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                            0.0f,
                            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                            pathFillType = NonZero) {
                        moveTo(14.3341f, 3.0f)
                        horizontalLineTo(19.491f)
                        curveTo(20.2676f, 3.0f, 20.9064f, 3.5903f, 20.9833f, 4.3466f)
                        lineTo(20.991f, 4.5f)
                        verticalLineTo(9.6568f)
                        lineTo(18.991f, 9.6569f)
                        lineTo(18.9904f, 6.3977f)
                        lineTo(12.9116f, 12.4769f)
                        lineTo(11.5f, 11.0654f)
                        lineTo(17.5648f, 5.0005f)
                        lineTo(14.3341f, 5.0f)
                        lineTo(14.3341f, 3.0f)
                        close()
                    }
                    // Box: one contour traced around a 2-unit band with rounded corners of radius
                    // 2. The top edge stops at x 12 and the right edge at y 12, so the corner
                    // where the arrow sits stays open and no hole or fill rule is needed.
                    path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                            0.0f,
                            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                            pathFillType = NonZero) {
                        moveTo(5.0f, 4.0f)
                        horizontalLineTo(12.0f)
                        verticalLineTo(6.0f)
                        horizontalLineTo(5.0f)
                        lineTo(5.0f, 19.0f)
                        horizontalLineTo(18.0f)
                        verticalLineTo(12.0f)
                        horizontalLineTo(20.0f)
                        verticalLineTo(19.0f)
                        curveTo(20.0f, 20.1046f, 19.1046f, 21.0f, 18.0f, 21.0f)
                        horizontalLineTo(5.0f)
                        curveTo(3.8954f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                        verticalLineTo(6.0f)
                        curveTo(3.0f, 4.8954f, 3.8954f, 4.0f, 5.0f, 4.0f)
                        close()
                    }
                }.build()
        return _ExternalLink!!
    }

private var _ExternalLink: ImageVector? = null

@Preview
@Composable
private fun ExternalLinkPreview() {
    Surface {
        // Icon tints with the content color that the Surface supplies, so the preview shows the
        // shape rather than the path's own fill color.
        Icon(AppIcons.OutlinedStyle.ExternalLink, null)
    }
}

/*
 * Builds a 24 by 24 vector icon from two filled paths on the first read of an IllustrativeStyle
 * extension property and caches it in a file-private variable, so later reads return the same
 * instance. The first path uses even-odd filling to cut two holes into a slanted outline. The
 * second is a single non-zero contour that forms a frame with an opening at its upper right. A
 * private preview renders the icon inside a Surface.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * This variable is private to this file, so it is separate from same-named variables in other icon
 * files. It stays null until the first build.
 */
private var cachedVector: ImageVector? = null

@Composable
@Preview
private fun WriteMessagePreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.WriteMessage, contentDescription = null)
    }
}

@Suppress("UnusedReceiverParameter")
val IllustrativeStyle.WriteMessage: ImageVector
    get() {
        // Reading the var into a local allows the smart cast to non-null.
        val current = cachedVector
        if (current != null) {
            return current
        }
        val vector =
            ImageVector.Builder(
                name = "WriteMessage",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Even-odd fill: the two subpaths after the first lie inside it and stay unfilled.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(6.9474f, 13.7019f)
                    lineTo(18.9808f, 1.0f)
                    lineTo(23.0527f, 5.2981f)
                    lineTo(11.0192f, 18.0f)
                    horizontalLineTo(6.9474f)
                    verticalLineTo(13.7019f)
                    close()
                    // Inner hole. Its edge from (19.7396, 7.3412) to (16.9724, 4.574), together
                    // with the next hole's edge, leaves a filled strip between the two holes.
                    moveTo(10.5891f, 17.0f)
                    lineTo(19.7396f, 7.3412f)
                    lineTo(16.9724f, 4.574f)
                    lineTo(7.9474f, 14.1004f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(10.5891f)
                    close()
                    moveTo(21.6751f, 5.2981f)
                    lineTo(20.4276f, 6.615f)
                    lineTo(17.6604f, 3.8478f)
                    lineTo(18.9808f, 2.454f)
                    lineTo(21.6751f, 5.2981f)
                    close()
                }
                // NonZero is enough here because the path is one contour that does not cross
                // itself.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Traces the outer edge out to x 2.5 and y 21.5 and the inner edge one unit
                    // in, with corner radii of 3.5 outside and 2.5 inside. The top stops at x 13.8
                    // and the right side at y 10.2, leaving the frame open between them.
                    moveTo(3.5f, 6.0f)
                    curveTo(3.5f, 4.6193f, 4.6193f, 3.5f, 6.0f, 3.5f)
                    horizontalLineTo(13.8f)
                    verticalLineTo(2.5f)
                    horizontalLineTo(6.0f)
                    curveTo(4.067f, 2.5f, 2.5f, 4.067f, 2.5f, 6.0f)
                    verticalLineTo(18.0f)
                    curveTo(2.5f, 19.933f, 4.067f, 21.5f, 6.0f, 21.5f)
                    horizontalLineTo(18.0f)
                    curveTo(19.933f, 21.5f, 21.5f, 19.933f, 21.5f, 18.0f)
                    verticalLineTo(10.2f)
                    horizontalLineTo(20.5f)
                    verticalLineTo(18.0f)
                    curveTo(20.5f, 19.3807f, 19.3807f, 20.5f, 18.0f, 20.5f)
                    horizontalLineTo(6.0f)
                    curveTo(4.6193f, 20.5f, 3.5f, 19.3807f, 3.5f, 18.0f)
                    verticalLineTo(6.0f)
                    close()
                }
            }.build()

        // The vector is cached so the early return above serves every later read.
        cachedVector = vector
        return vector
    }

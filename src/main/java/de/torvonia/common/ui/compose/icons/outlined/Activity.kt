/*
 * Builds a 24 by 24 vector image the first time the extension property is read, stores it in a
 * private file-level variable and returns that same object on every later read. One even-odd path
 * draws the whole shape. Its first subpath is a rounded frame with a tab on top, and the next two
 * subpaths cut holes into it. A preview composable draws the image inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
 * Null until the first read of the property. Because it is private to this file, each icon file
 * keeps its own cache even though the variable name is the same.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Activity: ImageVector
    get() {
        cachedIcon?.let { return it }
        // Default size and viewport are both 24, so at the default size one path unit equals one
        // dp.
        cachedIcon = ImageVector.Builder(
            name = "Activity",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            val brush = SolidColor(Color(0xFF293033))
            // EvenOdd fills a point only when it lies inside an odd number of subpaths. The later
            // subpaths become holes because of this rule.
            path(
                name = "",
                fill = brush,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline is a frame from x 3 to 21 and y 4 to 22 with corners of radius 3,
                // plus a tab from x 7 to 17 that reaches up to y 2.
                moveTo(x = 17.0f, y = 2.0f)
                verticalLineTo(y = 4.0f)
                horizontalLineTo(x = 18.0f)
                curveTo(x1 = 19.654f, y1 = 4.0f, x2 = 21.0f, y2 = 5.346f, x3 = 21.0f, y3 = 7.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 21.0f, y1 = 20.654f, x2 = 19.654f, y2 = 22.0f, x3 = 18.0f, y3 = 22.0f)
                horizontalLineTo(x = 6.0f)
                curveTo(x1 = 4.346f, y1 = 22.0f, x2 = 3.0f, y2 = 20.654f, x3 = 3.0f, y3 = 19.0f)
                verticalLineTo(y = 7.0f)
                curveTo(x1 = 3.0f, y1 = 5.346f, x2 = 4.346f, y2 = 4.0f, x3 = 6.0f, y3 = 4.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 2.0f)
                horizontalLineTo(x = 17.0f)
                close()
                // Inner outline covers x 5 to 19 and y 6 to 20 but leaves out the band x 7 to 17,
                // y 6 to 8. The frame interior lies inside two outlines and becomes a hole, while
                // the band stays filled.
                moveTo(x = 17.0f, y = 8.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 6.0f)
                horizontalLineTo(x = 6.0f)
                curveTo(x1 = 5.449f, y1 = 6.0f, x2 = 5.0f, y2 = 6.449f, x3 = 5.0f, y3 = 7.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 5.0f, y1 = 19.551f, x2 = 5.449f, y2 = 20.0f, x3 = 6.0f, y3 = 20.0f)
                horizontalLineTo(x = 18.0f)
                curveTo(x1 = 18.551f, y1 = 20.0f, x2 = 19.0f, y2 = 19.551f, x3 = 19.0f, y3 = 19.0f)
                verticalLineTo(y = 7.0f)
                curveTo(x1 = 19.0f, y1 = 6.449f, x2 = 18.551f, y2 = 6.0f, x3 = 18.0f, y3 = 6.0f)
                horizontalLineTo(x = 17.0f)
                verticalLineTo(y = 8.0f)
                close()
                // Rectangle x 9 to 15, y 4 to 6 lies inside the outer outline and inside itself, a
                // count of two, so it opens a window in the tab.
                moveTo(x = 15.0f, y = 4.0f)
                horizontalLineTo(x = 9.0f)
                verticalLineTo(y = 6.0f)
                horizontalLineTo(x = 15.0f)
                verticalLineTo(y = 4.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun ActivityPreview() {
    Surface {
        // Material Icon tints by default with the current content color, so this preview does not
        // show the path's own brush color.
        Icon(AppIcons.OutlinedStyle.Activity, null)
    }
}

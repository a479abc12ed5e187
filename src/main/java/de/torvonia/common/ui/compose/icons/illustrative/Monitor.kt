/*
 * Builds a 24 by 24 dp vector outline (a rounded frame with a narrow stem and a base bar under it)
 * and exposes it as a read-only extension property on IllustrativeStyle. The first read constructs
 * the ImageVector and stores it in a file-private variable, and later reads return that stored
 * instance. A preview composable draws it through a Material Icon inside a Surface.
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
 * Holds the built vector. It is null until the first read of Monitor and is never cleared by the
 * code here.
 */
@Suppress("ObjectPropertyNaming")
private var monitorIcon: ImageVector? = null

public val IllustrativeStyle.Monitor: ImageVector
    get() {
        // Returns the stored instance when present, so the builder and path commands run only
        // while nothing is stored yet.
        monitorIcon?.let { return it }

        // The viewport matches the default size, so at 24 dp one path unit is one dp.
        monitorIcon = ImageVector.Builder(
            name = "Monitor",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour runs leftwards along the top edge, through 1.5-unit corner
                // curves, and down the left side. It then runs along the bottom to x 11.5, down a
                // 1-unit stem to y 19.5, and across a base bar from x 7 to 17 between y 19.5 and
                // 20.5. It returns up the stem at x 12.5 and around the right side.
                moveTo(22.0f, 2.5f)
                horizontalLineTo(2.0f)
                curveTo(1.6023f, 2.5004f, 1.221f, 2.6586f, 0.9398f, 2.9398f)
                curveTo(0.6586f, 3.221f, 0.5004f, 3.6023f, 0.5f, 4.0f)
                verticalLineTo(16.0f)
                curveTo(0.5004f, 16.3977f, 0.6586f, 16.779f, 0.9398f, 17.0602f)
                curveTo(1.221f, 17.3414f, 1.6023f, 17.4996f, 2.0f, 17.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(19.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(20.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(17.5f)
                horizontalLineTo(22.0f)
                curveTo(22.3977f, 17.4996f, 22.779f, 17.3414f, 23.0602f, 17.0602f)
                curveTo(23.3414f, 16.779f, 23.4996f, 16.3977f, 23.5f, 16.0f)
                verticalLineTo(4.0f)
                curveTo(23.4996f, 3.6023f, 23.3414f, 3.221f, 23.0602f, 2.9398f)
                curveTo(22.779f, 2.6586f, 22.3977f, 2.5004f, 22.0f, 2.5f)
                close()
                // The inner contour spans x 1.5 to 22.5 and y 3.5 to 16.5 with 0.5-unit corners,
                // and it runs the opposite way round. Under NonZero its winding cancels the outer
                // one, so only a 1-unit frame plus the stem and base is filled.
                moveTo(22.5f, 16.0f)
                curveTo(22.4999f, 16.1326f, 22.4471f, 16.2597f, 22.3534f, 16.3534f)
                curveTo(22.2597f, 16.4471f, 22.1326f, 16.4999f, 22.0f, 16.5f)
                horizontalLineTo(2.0f)
                curveTo(1.8674f, 16.4999f, 1.7403f, 16.4471f, 1.6466f, 16.3534f)
                curveTo(1.5529f, 16.2597f, 1.5001f, 16.1326f, 1.5f, 16.0f)
                verticalLineTo(4.0f)
                curveTo(1.5001f, 3.8674f, 1.5529f, 3.7403f, 1.6466f, 3.6466f)
                curveTo(1.7403f, 3.5529f, 1.8674f, 3.5001f, 2.0f, 3.5f)
                horizontalLineTo(22.0f)
                curveTo(22.1326f, 3.5001f, 22.2597f, 3.5529f, 22.3534f, 3.6466f)
                curveTo(22.4471f, 3.7403f, 22.4999f, 3.8674f, 22.5f, 4.0f)
                verticalLineTo(16.0f)
                close()
            }
        }.build()
        return monitorIcon!!
    }

@Preview
@Composable
private fun MonitorPreview() {
    // Icon tints with the current content color by default, so the preview does not show the
    // 0xFF293033 fill as built.
    Surface {
        Icon(imageVector = IllustrativeStyle.Monitor, contentDescription = null)
    }
}

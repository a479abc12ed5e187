/*
 * Lazily builds and caches a 24 by 24 dp vector image made of four separate quadrilateral panes in
 * a two by two grid, exposed under AppIcons.FilledStyle. The getter returns the file-private cache
 * once set; otherwise it builds one path holding all four panes, stores it and returns it. A
 * preview composable shows the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The receiver only places the icon under AppIcons.FilledStyle and is never read.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "unused")
val AppIcons.FilledStyle.Windows: ImageVector
    get() {
        // A non-null cache returns at once, so later reads reuse the first build.
        if (_windows != null) {
            return _windows!!
        }
        _windows = Builder(
            name = "Windows",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // The four panes do not overlap, so even-odd filling gives the same result here as
            // non-zero filling.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Top-right pane: its top edge rises from y 3.577 at x 11.16 to y 2 at x 22, so
                // the grid grows taller toward the right.
                moveTo(11.16f, 3.577f)
                verticalLineTo(11.567f)
                lineTo(21.998f, 11.482f)
                verticalLineTo(2.0f)
                lineTo(11.16f, 3.577f)
                close()
                // Top-left pane, x 2 to about 10.18, with its top edge also rising, from y 4.832
                // to 3.722.
                moveTo(2.0f, 4.832f)
                lineTo(2.007f, 11.628f)
                lineTo(10.177f, 11.582f)
                lineTo(10.174f, 3.722f)
                lineTo(2.0f, 4.832f)
                close()
                // Bottom-left pane: its bottom edge drops from y 19.233 to 20.354, mirroring the
                // top-left slope.
                moveTo(2.006f, 19.233f)
                lineTo(10.175f, 20.354f)
                lineTo(10.169f, 12.487f)
                lineTo(2.006f, 12.434f)
                verticalLineTo(19.233f)
                close()
                // Bottom-right pane, reaching down to y 22 at the right edge; about 1 unit
                // separates it from the top-right pane.
                moveTo(11.16f, 20.475f)
                lineTo(21.997f, 22.0f)
                lineTo(22.0f, 12.561f)
                lineTo(11.145f, 12.544f)
                lineTo(11.16f, 20.475f)
                close()
            }
        }.build()
        // The !! is needed because a mutable top-level var cannot be smart cast after the null
        // check.
        return _windows!!
    }

@Preview
@Composable
private fun WindowsPreview() {
    Surface {
        // Icon tints with the current content color by default, so the Surface's content color
        // replaces the fixed fill in this preview.
        Icon(
            imageVector = AppIcons.FilledStyle.Windows,
            contentDescription = null,
        )
    }
}

/**
 * Backing cache for the getter; null until the first read and private to this file.
 */
private var _windows: ImageVector? = null

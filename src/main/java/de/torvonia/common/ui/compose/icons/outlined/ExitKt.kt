/*
 * Exposes Exit as a lazily built ImageVector on AppIcons.OutlinedStyle and adds a preview that
 * draws it. The first getter call builds two filled subpaths on a 24 by 24 viewport and stores the
 * vector in the private _exit field. Every later call returns that same instance. The preview
 * reads the property like any other caller, so it either fills the cache or reuses it.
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

public val AppIcons.OutlinedStyle.Exit: ImageVector
    get() {
        // Returns the cached vector when there is one. The !! is needed because Kotlin cannot
        // smart-cast a mutable top-level var after a null check.
        if (_exit != null) {
            return _exit!!
        }
        _exit = ImageVector.Builder(
            name = "Exit",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).path(
            fill = SolidColor(Color(4280889395)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // First subpath is a rounded frame, 2 units thick, spanning x 2 to 15 and y 2 to 22.
            // Its right wall is cut between y 6 and y 18, which leaves an opening on that side.
            moveTo(13.0f, 2.0f)
            curveTo(14.1046f, 2.0f, 15.0f, 2.8954f, 15.0f, 4.0f)
            verticalLineTo(6.0f)
            horizontalLineTo(13.0f)
            verticalLineTo(4.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(20.0f)
            horizontalLineTo(13.0f)
            verticalLineTo(18.0f)
            horizontalLineTo(15.0f)
            verticalLineTo(20.0f)
            curveTo(15.0f, 21.1046f, 14.1046f, 22.0f, 13.0f, 22.0f)
            horizontalLineTo(4.0f)
            curveTo(2.8954f, 22.0f, 2.0f, 21.1046f, 2.0f, 20.0f)
            verticalLineTo(4.0f)
            curveTo(2.0f, 2.8954f, 2.8954f, 2.0f, 4.0f, 2.0f)
            horizontalLineTo(13.0f)
            close()
            // Second subpath is a right-pointing arrow. Its shaft runs from x 10 to about 18.6
            // between y 10.99 and 12.99, and its head has a rounded tip near x 21.8.
            moveTo(17.7071f, 7.2929f)
            lineTo(21.3536f, 10.9393f)
            curveTo(21.9027f, 11.4885f, 21.9371f, 12.3576f, 21.4565f, 12.9467f)
            lineTo(21.3536f, 13.0607f)
            lineTo(17.7071f, 16.7071f)
            lineTo(16.2929f, 15.2929f)
            lineTo(18.597f, 12.9879f)
            lineTo(10.0f, 12.9882f)
            verticalLineTo(10.9919f)
            lineTo(18.577f, 10.9919f)
            lineTo(16.2929f, 8.7071f)
            lineTo(17.7071f, 7.2929f)
            close()
        }.build()
        return _exit!!
    }

// Built on first access and cached afterwards.
private var _exit: ImageVector? = null

@Composable
@Preview
private fun ExitPreview() {
    // Inside Surface, Icon's default tint comes from the surface content colour and replaces the
    // path's own fill colour.
    Surface(
        content = {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Exit,
                contentDescription = null,
            )
        },
    )
}

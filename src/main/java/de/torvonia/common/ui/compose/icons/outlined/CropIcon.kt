/*
 * Defines the outlined Crop icon as a 24 by 24 vector image. An extension property on
 * AppIcons.OutlinedStyle builds it on first read and keeps it in a file-level variable, and each
 * later read returns that stored ImageVector. A private composable shows it inside a Surface for
 * the IDE preview.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun renderPreview(
                  ) {
        Surface {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Crop,
                contentDescription = null
            )
        }
}

// Cached after the first build.
private var _Crop: ImageVector? = null

val AppIcons.OutlinedStyle.Crop: ImageVector
    get() {
        // Once the path has been built, every read returns the same ImageVector instance instead
        // of running the builder again.
        if (_Crop != null) {
            return _Crop!!
        }
        _Crop = Builder(
            name = "Crop",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = NonZero
            ) {
                // First subpath is a closed L-shaped bar: from (17,15) right to x 19, up to y 7,
                // round a radius-2 corner to (17,5), left to x 9, down to y 7, then back down
                // along x 17.
                moveTo(17.0f, 15.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(7.0f)
                curveTo(19.0f, 5.9f, 18.1f, 5.0f, 17.0f, 5.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(15.0f)
                close()
                // Second subpath is a vertical bar at x 5 to 7 from y 1 down to a rounded corner
                // at (7,19). It has a stub out to x 1 between y 5 and 7, a horizontal bar at y 17
                // to 19 across to x 23, and a stub down to y 23 between x 17 and 19.
                moveTo(7.0f, 17.0f)
                verticalLineTo(1.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(1.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                curveTo(5.0f, 18.1f, 5.9f, 19.0f, 7.0f, 19.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(23.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                close()
            }
        }
        .build()
        return _Crop!!
    }

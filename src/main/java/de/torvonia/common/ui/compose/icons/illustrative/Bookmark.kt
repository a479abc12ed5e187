/*
 * Defines the Bookmark vector as an extension property on AppIcons.IllustrativeStyle. It builds
 * the ImageVector on its first read and returns the same instance on later reads, using a private
 * cache in this file. The preview reads the property and draws it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the first read of Bookmark. Only the getter below assigns it, and it only ever
 * assigns a built vector, so once set it is never cleared.
 */
private var cachedIcon: ImageVector? = null

/**
 * Bookmark icon (outline variant).
 */
val AppIcons.IllustrativeStyle.Bookmark: ImageVector
    get() {
        cachedIcon?.let { return it }

        // The viewport matches the default size, so at 24 dp one path unit is one dp. Drawn at 48
        // dp, each unit becomes 2 dp.
        val iconWidth = 24.dp
        val iconHeight = 24.dp
        val viewportWidth = 24f
        val viewportHeight = 24f

        cachedIcon =
            ImageVector.Builder(
                name = "Bookmark",
                defaultWidth = iconWidth,
                defaultHeight = iconHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
            ).apply {
                // The first subpath traces the outer edge, which has a notch at the bottom meeting
                // at (12, 20.07). The second traces an edge 1 unit inside it in the opposite
                // direction, so the default non-zero fill leaves the inner area empty and paints a
                // 1-unit outline.
                path(fill = SolidColor(Color(0xFF293033))) {
                    moveTo(17.7501f, 23.3601f)
                    lineTo(12.0001f, 20.0701f)
                    lineTo(6.2501f, 23.3601f)
                    verticalLineTo(3.0496f)
                    curveTo(6.2441f, 2.3799f, 6.5039f, 1.7352f, 6.9725f, 1.2568f)
                    curveTo(7.4412f, 0.7784f, 8.0805f, 0.5055f, 8.7501f, 0.4978f)
                    horizontalLineTo(15.2501f)
                    curveTo(15.9198f, 0.5055f, 16.559f, 0.7784f, 17.0277f, 1.2568f)
                    curveTo(17.4964f, 1.7352f, 17.7562f, 2.3799f, 17.7501f, 3.0496f)
                    verticalLineTo(23.3601f)
                    close()
                    moveTo(12.0001f, 18.9177f)
                    lineTo(16.7501f, 21.6355f)
                    verticalLineTo(3.0496f)
                    curveTo(16.7564f, 2.6451f, 16.602f, 2.2545f, 16.3208f, 1.9637f)
                    curveTo(16.0396f, 1.6728f, 15.6546f, 1.5053f, 15.2501f, 1.4978f)
                    horizontalLineTo(8.7501f)
                    curveTo(8.3456f, 1.5053f, 7.9606f, 1.6728f, 7.6794f, 1.9637f)
                    curveTo(7.3982f, 2.2545f, 7.2438f, 2.6451f, 7.2501f, 3.0496f)
                    verticalLineTo(21.6355f)
                    lineTo(12.0001f, 18.9177f)
                    close()
                }
            }.build()

        // Cannot be null here, because the assignment above has just run.
        return cachedIcon!!
    }

@Preview
@Composable
private fun BookmarkPreview() {
    Surface {
        // Icon tints with the current content color by default, so the path's own fill color is
        // replaced in the preview.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Bookmark,
            contentDescription = null,
        )
    }
}

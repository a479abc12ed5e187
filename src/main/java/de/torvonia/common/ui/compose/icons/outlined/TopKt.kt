/*
 * Defines a Top vector on AppIcons.OutlinedStyle that is built lazily and cached, plus a preview
 * of it. The first read of the getter builds the ImageVector and keeps it in topVector, and every
 * later read returns that stored instance.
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

// Built on first access and reused afterwards.
private var topVector: ImageVector? = null

val AppIcons.OutlinedStyle.Top: ImageVector
    get() {
        // Reuse the stored vector instead of rebuilding it on each read.
        if (topVector != null) {
            return topVector!!
        }
        topVector = ImageVector
            .Builder(
                name = "Top",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .apply {
                // One fill-only path holds two closed subpaths. They don't overlap, so under
                // NonZero fill both are simply filled.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The first subpath is an 18 by 2 bar from (3, 2) to (21, 4) along the top
                    // edge.
                    moveTo(3f, 2f)
                    horizontalLineTo(21f)
                    verticalLineTo(4f)
                    horizontalLineTo(3f)
                    verticalLineTo(2f)
                    close()
                    // The second subpath is an upward arrow. Its rounded tip sits near y 6, its
                    // arms reach down to about y 12.74, and its shaft is about 2 units wide,
                    // running from about y 9.3 down to y 22.
                    moveTo(11.0734f, 6.4193f)
                    curveTo(11.653f, 5.9273f, 12.5226f, 5.9446f, 13.0824f, 6.4829f)
                    lineTo(17.7636f, 11.3496f)
                    lineTo(16.3219f, 12.7359f)
                    lineTo(12.9959f, 9.2771f)
                    lineTo(12.9963f, 22f)
                    horizontalLineTo(11f)
                    lineTo(10.9999f, 9.3691f)
                    lineTo(7.7636f, 12.7359f)
                    lineTo(6.3219f, 11.3496f)
                    lineTo(10.9615f, 6.5245f)
                    lineTo(11.0734f, 6.4193f)
                    close()
                }
            }
            .build()
        return topVector!!
    }

@Preview
@Composable
private fun TopPreview() {
    Surface {
        // Material Icon draws this with its default LocalContentColor tint in place of the path's
        // own fill colour, and the null description marks it decorative.
        Icon(
            imageVector = AppIcons.OutlinedStyle.Top,
            contentDescription = null
        )
    }
}

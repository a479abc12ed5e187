/*
 * Defines the outlined Restore vector as a cached extension property, plus a preview. The first
 * path is a ring two units wide, outer radius 10 and inner radius 8 around (12, 12), open at the
 * left and ending in an L-shaped bracket at the upper left; the second path draws the clock hands.
 * The getter builds both once into a file-private cache that later reads return.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Restore: ImageVector get() {
    cachedIcon?.let { return it }

    val vector = ImageVector.Builder(
        name = "Restore",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF293033)),
            pathFillType = PathFillType.NonZero,
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        ) {
            // Outer edge: clockwise from the top (12, 2) through (22, 12) and (12, 22) to the
            // lower left.
            moveTo(12f, 2f)
            curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(7.7522f, 22f, 4.123f, 19.3514f, 2.6737f, 15.6157f)
            // Steps in to the inner edge, which runs back the other way at radius 8 up to (5.3848,
            // 7.4999).
            lineTo(4.5414f, 14.8989f)
            curveTo(5.7025f, 17.8842f, 8.6042f, 20f, 12f, 20f)
            curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
            curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
            curveTo(9.2504f, 4f, 6.8247f, 5.3872f, 5.3848f, 7.4999f)
            // Bracket: right to x 7.5, down to y 9.5, left to x 4, round into x 2, up to y 3.5,
            // then down near y 6 to rejoin the outer edge.
            lineTo(7.5f, 7.5f)
            verticalLineTo(9.5f)
            horizontalLineTo(4f)
            curveTo(2.9456f, 9.5f, 2.0818f, 8.6841f, 2.0055f, 7.6493f)
            lineTo(2f, 7.5f)
            lineTo(2f, 3.5f)
            horizontalLineTo(4f)
            lineTo(4.0002f, 5.9988f)
            curveTo(5.8246f, 3.5706f, 8.7289f, 2f, 12f, 2f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFF293033)),
            pathFillType = PathFillType.NonZero,
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        ) {
            // A bar from y 7 to about 14, then a diagonal stroke to the lower right.
            moveTo(13f, 7f)
            verticalLineTo(12.847f)
            lineTo(16.3316f, 14.7703f)
            lineTo(15.3316f, 16.5023f)
            lineTo(11.0014f, 14.0023f)
            lineTo(11.002f, 14f)
            horizontalLineTo(11f)
            verticalLineTo(7f)
            horizontalLineTo(13f)
            close()
        }
    }.build()

    cachedIcon = vector
    return vector
}

@Preview
@Composable
private fun RestorePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Restore,
            contentDescription = null
        )
    }
}

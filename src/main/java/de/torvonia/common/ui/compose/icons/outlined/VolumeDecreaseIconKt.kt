/*
 * Defines the outlined VolumeDecrease vector as a cached extension property, plus a preview. Its
 * single path holds two closed subpaths: a speaker outline two units thick and a minus bar. The
 * speaker's right wall stops at y 9 and resumes at y 15, so the bar, spanning x 14 to 22 and y 11
 * to 13, passes through that gap without touching the outline. The getter builds the vector once
 * into a file-private cache.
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

val AppIcons.OutlinedStyle.VolumeDecrease: ImageVector get() {
    cachedIcon?.let { return it }

    val vector = ImageVector.Builder(
        name = "VolumeDecrease",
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
            moveTo(17.5f, 2.3506f)
            curveTo(18.2797f, 2.3506f, 18.9204f, 2.9455f, 18.9931f, 3.7061f)
            lineTo(19f, 3.8506f)
            // Wall ends at y 9 and turns in to x 17, opening the gap for the bar.
            verticalLineTo(8.9996f)
            horizontalLineTo(17f)
            // Inner edge: upper diagonal, box at x 5, lower diagonal down to (17, 19.2976).
            verticalLineTo(4.7007f)
            lineTo(8.5675f, 9.3996f)
            lineTo(5f, 9.3987f)
            verticalLineTo(14.5996f)
            horizontalLineTo(8.5675f)
            lineTo(17.0f, 19.2976f)
            // Resumes the wall at y 15 on the outer side, x 19.
            verticalLineTo(14.9996f)
            horizontalLineTo(19f)
            verticalLineTo(20.1487f)
            curveTo(19f, 20.3531f, 18.9582f, 20.5549f, 18.8778f, 20.7417f)
            lineTo(18.8104f, 20.8788f)
            curveTo(18.4309f, 21.5599f, 17.5993f, 21.8301f, 16.8995f, 21.5234f)
            lineTo(16.7699f, 21.4591f)
            // Outer edge: lower diagonal, box at x 3, upper diagonal back to the start.
            lineTo(8.048f, 16.5996f)
            horizontalLineTo(3.0f)
            verticalLineTo(7.3997f)
            horizontalLineTo(8.046f)
            lineTo(16.7699f, 2.5402f)
            curveTo(16.9039f, 2.4656f, 17.0479f, 2.4123f, 17.1969f, 2.3815f)
            lineTo(17.3474f, 2.3584f)
            lineTo(17.5f, 2.3506f)
            close()
            moveTo(22f, 10.9996f)
            verticalLineTo(12.9996f)
            horizontalLineTo(14f)
            verticalLineTo(10.9996f)
            horizontalLineTo(22f)
            close()
        }
    }.build()

    // Stores the vector for the early return above.
    cachedIcon = vector
    return vector
}

@Preview
@Composable
private fun VolumeDecreasePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.VolumeDecrease,
            contentDescription = null
        )
    }
}

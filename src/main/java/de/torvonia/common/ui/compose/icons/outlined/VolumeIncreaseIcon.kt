/*
 * Defines the outlined VolumeIncrease vector icon as an extension property on
 * AppIcons.OutlinedStyle, built from two filled paths on a 24 by 24 viewport. The getter builds
 * the ImageVector the first time it is read and keeps it in a file-private variable, so later
 * reads return the same instance instead of rebuilding the paths. A preview composable renders the
 * icon inside a Surface for design-time checks.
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
private var cachedIcon: ImageVector? = null

/**
 * Returns cachedIcon when it is set; otherwise it builds the vector and the trailing also call
 * stores it before returning, so the builder runs only while the cache is still null.
 */
val AppIcons.OutlinedStyle.VolumeIncrease: ImageVector
    get() =
        cachedIcon ?: ImageVector.Builder(
            name = "VolumeIncrease",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                // One closed contour traces both the outer and inner edges of the shape, so only a
                // band about two units wide is filled and the inside stays empty; on the right
                // edge the band is open between y=6 and y=18, leaving room for the plus sign.
                moveTo(17.5f, 2.3506f)
                curveTo(18.2797f, 2.3506f, 18.9204f, 2.9455f, 18.9931f, 3.7061f)
                lineTo(19.0f, 3.8506f)
                verticalLineTo(5.9996f)
                horizontalLineTo(17.0f)
                verticalLineTo(4.7007f)
                lineTo(8.5675f, 9.3996f)
                lineTo(5.0f, 9.3987f)
                verticalLineTo(14.5996f)
                horizontalLineTo(8.5675f)
                lineTo(17.0f, 19.2976f)
                verticalLineTo(17.9996f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.1487f)
                curveTo(19.0f, 20.3531f, 18.9582f, 20.5549f, 18.8778f, 20.7417f)
                lineTo(18.8104f, 20.8788f)
                curveTo(18.4309f, 21.5599f, 17.5993f, 21.8301f, 16.8995f, 21.5234f)
                lineTo(16.7699f, 21.4591f)
                lineTo(8.048f, 16.5996f)
                horizontalLineTo(3.0f)
                verticalLineTo(7.3997f)
                horizontalLineTo(8.046f)
                lineTo(16.7699f, 2.5402f)
                curveTo(16.9039f, 2.4656f, 17.0479f, 2.4123f, 17.1969f, 2.3815f)
                lineTo(17.3474f, 2.3584f)
                lineTo(17.5f, 2.3506f)
                close()
                // Second subpath, a plus sign: the vertical bar spans x 17 to 19 and y 8 to 16,
                // and the horizontal bar spans x 14 to 22 and y 11 to 13.
                moveTo(19.0f, 7.9997f)
                verticalLineTo(10.9996f)
                horizontalLineTo(22.0f)
                verticalLineTo(12.9996f)
                horizontalLineTo(18.999f)
                lineTo(19.0f, 15.9996f)
                horizontalLineTo(17.0f)
                lineTo(16.999f, 12.9996f)
                horizontalLineTo(14.0f)
                verticalLineTo(10.9996f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.9997f)
                horizontalLineTo(19.0f)
                close()
            }
        }.build().also { cachedIcon = it }

/**
 * Design-time preview only; it is private and is not called at runtime.
 */
@Preview
@Composable
private fun VolumeIncreasePreview() {
    // Surface supplies a content color, which Icon uses as its default tint in the preview.
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.VolumeIncrease, contentDescription = null)
    }
}

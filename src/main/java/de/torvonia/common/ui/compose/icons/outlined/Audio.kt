/*
 * Defines a 24-by-24 vector icon as an extension property on AppIcons.OutlinedStyle, with a
 * preview composable that renders it. The getter checks a file-private cache first. On the first
 * read it builds the ImageVector from one filled path and stores it, so later reads return that
 * same instance. The path has an outer speaker outline and an inset inner contour. Because the two
 * contours wind in opposite directions, the non-zero fill leaves only a 2-unit band.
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
 * Stays null until the getter first runs, and that getter is the only code here that writes it.
 */
private var cachedAudio: ImageVector? = null

@Composable
@Preview
private fun AudioPreview() = Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Audio, contentDescription = null)
}

public val AppIcons.OutlinedStyle.Audio: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets Kotlin smart-cast it to non-null for
        // the early return.
        val cached = cachedAudio
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "Audio",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect and only the fill draws.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18.3474f, 2.3584f)
                curveTo(18.1451f, 2.3791f, 17.9485f, 2.4407f, 17.7699f, 2.5402f)
                lineTo(9.046f, 7.3997f)
                horizontalLineTo(4f)
                verticalLineTo(16.5996f)
                horizontalLineTo(9.048f)
                lineTo(17.7699f, 21.4591f)
                curveTo(18.4936f, 21.8623f, 19.4072f, 21.6025f, 19.8104f, 20.8788f)
                curveTo(19.9347f, 20.6555f, 20f, 20.4042f, 20f, 20.1487f)
                verticalLineTo(3.8506f)
                curveTo(20f, 3.0222f, 19.3284f, 2.3506f, 18.5f, 2.3506f)
                lineTo(18.3474f, 2.3584f)
                close()
                // The inner contour runs down, left, up, then right, the reverse of the outer one,
                // so NonZero fill cuts it out. For example, the left wall spans x 4 to 6 and the
                // right wall x 18 to 20.
                moveTo(18f, 4.7007f)
                verticalLineTo(19.2976f)
                lineTo(9.5675f, 14.5996f)
                horizontalLineTo(6f)
                verticalLineTo(9.3987f)
                lineTo(9.5675f, 9.3996f)
                lineTo(18f, 4.7007f)
                close()
            }
        }.build()
        cachedAudio = built
        return built
    }

/*
 * Builds a 24 by 24 vector icon with two filled paths, a small dot above a tall bar, and exposes
 * it as an extension property on AppIcons.IllustrativeStyle. The first read that finds the
 * file-private cache empty builds and stores the ImageVector, and later reads return that stored
 * instance.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.Information: ImageVector
    get() {
        // A non-null cache returns at once; otherwise the builder result is stored by also before
        // it is returned.
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }

        return ImageVector.Builder(
            name = "Information",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Four cubic curves approximate a circle of radius 1 centered on (11.5, 4),
                // spanning y 3 to 5.
                moveTo(11.5f, 3f)
                curveTo(10.9477f, 3f, 10.5f, 3.4477f, 10.5f, 4f)
                curveTo(10.5f, 4.5523f, 10.9477f, 5f, 11.5f, 5f)
                curveTo(12.0523f, 5f, 12.5f, 4.5523f, 12.5f, 4f)
                curveTo(12.5f, 3.4477f, 12.0523f, 3f, 11.5f, 3f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is a rectangle one unit wide and fourteen tall, x 11 to 12 and y 7 to 21,
                // centered on the dot's x of 11.5 and starting two units below the dot.
                moveTo(11f, 21f)
                lineTo(12f, 21f)
                lineTo(12f, 7f)
                lineTo(11f, 7f)
                lineTo(11f, 21f)
                close()
            }
        }.build().also { icon = it }
    }

/**
 * This file-private cache backs only the getter above and starts empty until the first read.
 */
private var icon: ImageVector? = null

/**
 * The preview passes an empty content description and renders the icon inside a Surface under both
 * light and dark themes.
 */
@PreviewLightDark
@Composable
private fun InformationPreview() {
    Surface { Icon(imageVector = AppIcons.IllustrativeStyle.Information, contentDescription = "") }
}

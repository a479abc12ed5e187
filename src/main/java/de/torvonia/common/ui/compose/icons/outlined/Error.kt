/*
 * Draws an outlined error glyph as a 24-by-24 vector: a ring holding a round dot and an upright
 * bar, all in one filled path. The Error getter builds the vector on first read and caches it in a
 * file-private variable, and the preview composable renders it through that getter.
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
 * Null until Error is first read; after that it holds the built vector that later reads return.
 */
private var cachedErrorIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Error: ImageVector
    get() {
        if (cachedErrorIcon != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level property, even
            // right after the null check.
            return cachedErrorIcon!!
        }
        val builder =
            ImageVector.Builder(name = "Error", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)

        builder.path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Outer circle of radius 10 around (12, 12) runs top, right, bottom, left; the inner
            // circle of radius 8 runs the other way, so under NonZero filling only the 2-unit band
            // between them is filled.
            moveTo(12f, 2f)
            curveTo(17.514f, 2f, 22f, 6.486f, 22f, 12f)
            curveTo(22f, 17.514f, 17.514f, 22f, 12f, 22f)
            curveTo(6.486f, 22f, 2f, 17.514f, 2f, 12f)
            curveTo(2f, 6.486f, 6.486f, 2f, 12f, 2f)
            close()
            moveTo(12f, 4f)
            curveTo(7.589f, 4f, 4f, 7.589f, 4f, 12f)
            curveTo(4f, 16.411f, 7.589f, 20f, 12f, 20f)
            curveTo(16.411f, 20f, 20f, 16.411f, 20f, 12f)
            curveTo(20f, 7.589f, 16.411f, 4f, 12f, 4f)
            close()
            // Dot of radius 1.15 centred at (12, 16.85); it sits inside the ring's hole, where it
            // fills.
            moveTo(12f, 15.7f)
            lineTo(12.1255f, 15.7067f)
            curveTo(12.7022f, 15.7692f, 13.15f, 16.2573f, 13.15f, 16.85f)
            lineTo(13.1433f, 16.9753f)
            curveTo(13.0809f, 17.5512f, 12.5936f, 17.999f, 12f, 17.999f)
            lineTo(11.8747f, 17.9923f)
            curveTo(11.2986f, 17.9299f, 10.85f, 17.4427f, 10.85f, 16.85f)
            curveTo(10.85f, 16.215f, 11.365f, 15.7f, 12f, 15.7f)
            close()
            // Bar from x 11 to 13 and y 7 to 14, leaving a 1.7-unit gap above the dot's top at
            // 15.7.
            moveTo(13f, 7f)
            verticalLineTo(14f)
            horizontalLineTo(11f)
            verticalLineTo(7f)
            horizontalLineTo(13f)
            close()
        }
        cachedErrorIcon = builder.build()
        return cachedErrorIcon!!
    }

@Preview
@Composable
private fun ErrorPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Error, contentDescription = null)
    }
}

/*
 * Lazily builds and caches a 24 by 24 vector image made of six filled rectangles-based outlines,
 * arranged in three horizontal rows of 2-unit-thick lines. Each row has a taller 2-unit-wide knob
 * with a 2-unit gap on one side. The knob is at x 7 in the top and bottom rows and at x 15 in the
 * middle row. The first read of the property builds the image, and later reads return the stored
 * object. A preview shows it in a Surface.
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
 * Holds the built image after the first read. The getter tests it before building, so the builder
 * code runs only while it is null.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Equalizer: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "Equalizer",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            val brush = SolidColor(Color(0xFF293033))
            // None of the six subpaths overlap, so the even-odd rule removes nothing here, and
            // each outline is filled as drawn.
            path(
                name = "",
                fill = brush,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top knob x 7 to 9, y 3 to 9, traced in one outline together with the line stub x
                // 2 to 7, y 5 to 7 on its left.
                moveTo(x = 9.0f, y = 3.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 7.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 5.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 3.0f)
                horizontalLineTo(x = 9.0f)
                close()
                // Same shape as the top knob moved down by 12, giving the bottom knob y 15 to 21
                // with a stub at y 17 to 19.
                moveTo(x = 9.0f, y = 15.0f)
                verticalLineTo(y = 21.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 19.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 17.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 15.0f)
                horizontalLineTo(x = 9.0f)
                close()
                // Middle knob x 15 to 17, y 9 to 15. It is mirrored, so its stub runs right to x
                // 22 at y 11 to 13.
                moveTo(x = 15.0f, y = 9.0f)
                verticalLineTo(y = 15.0f)
                horizontalLineTo(x = 17.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 22.0f)
                verticalLineTo(y = 11.0f)
                horizontalLineTo(x = 17.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 15.0f)
                close()
                // Right part of the top row starts at x 11, which leaves a 2-unit gap after the
                // knob that ends at x 9. The bottom row below repeats this at y 17 to 19.
                moveTo(x = 11.0f, y = 5.0f)
                horizontalLineTo(x = 22.0f)
                verticalLineTo(y = 7.0f)
                horizontalLineTo(x = 11.0f)
                verticalLineTo(y = 5.0f)
                close()
                moveTo(x = 11.0f, y = 17.0f)
                horizontalLineTo(x = 22.0f)
                verticalLineTo(y = 19.0f)
                horizontalLineTo(x = 11.0f)
                verticalLineTo(y = 17.0f)
                close()
                // Left part of the middle row ends at x 13, two units before the middle knob at x
                // 15.
                moveTo(x = 2.0f, y = 11.0f)
                horizontalLineTo(x = 13.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 11.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun EqualizerPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Equalizer, null)
    }
}

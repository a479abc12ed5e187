/*
 * Lazily builds and caches a 24 by 24 vector image of a ring with a dot and a vertical bar inside
 * it. All four subpaths share one even-odd path, so the fill of each area depends on how many
 * outlines contain it. The first property read assigns the private cache, and later reads return
 * it. A preview renders it in a Surface.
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
 * Stays null until the getter has built the image once, then holds it for every later read.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Info: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "Info",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            val brush = SolidColor(Color(0xFF293033))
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
                // Outer circle of radius 10 centered at (12, 12), drawn as four cubic arcs whose
                // handles sit 5.514 from each arc end.
                moveTo(x = 12.0f, y = 22.0f)
                curveTo(x1 = 6.486f, y1 = 22.0f, x2 = 2.0f, y2 = 17.514f, x3 = 2.0f, y3 = 12.0f)
                curveTo(x1 = 2.0f, y1 = 6.486f, x2 = 6.486f, y2 = 2.0f, x3 = 12.0f, y3 = 2.0f)
                curveTo(x1 = 17.514f, y1 = 2.0f, x2 = 22.0f, y2 = 6.486f, x3 = 22.0f, y3 = 12.0f)
                curveTo(x1 = 22.0f, y1 = 17.514f, x2 = 17.514f, y2 = 22.0f, x3 = 12.0f, y3 = 22.0f)
                close()
                // Inner circle of radius 8 with handles 4.411 long. Points between the two circles
                // lie in one outline, so the result is a filled ring 2 units wide.
                moveTo(x = 12.0f, y = 20.0f)
                curveTo(x1 = 16.411f, y1 = 20.0f, x2 = 20.0f, y2 = 16.411f, x3 = 20.0f, y3 = 12.0f)
                curveTo(x1 = 20.0f, y1 = 7.589f, x2 = 16.411f, y2 = 4.0f, x3 = 12.0f, y3 = 4.0f)
                curveTo(x1 = 7.589f, y1 = 4.0f, x2 = 4.0f, y2 = 7.589f, x3 = 4.0f, y3 = 12.0f)
                curveTo(x1 = 4.0f, y1 = 16.411f, x2 = 7.589f, y2 = 20.0f, x3 = 12.0f, y3 = 20.0f)
                close()
                // Dot of radius about 1.15 centered at (12, 7.15), spanning x 10.85 to 13.15,
                // built from arcs joined by short line segments. A point in the dot lies in the
                // outer circle, the inner circle and the dot, a count of three, so it is filled.
                moveTo(x = 12.0f, y = 8.3f)
                lineTo(x = 11.8745f, y = 8.2933f)
                curveTo(x1 = 11.2978f, y1 = 8.2308f, x2 = 10.85f, y2 = 7.7427f, x3 = 10.85f, y3 = 7.15f)
                lineTo(x = 10.8567f, y = 7.0247f)
                curveTo(x1 = 10.9191f, y1 = 6.4488f, x2 = 11.4064f, y2 = 6.001f, x3 = 12.0f, y3 = 6.001f)
                lineTo(x = 12.1253f, y = 6.0077f)
                curveTo(x1 = 12.7014f, y1 = 6.0701f, x2 = 13.15f, y2 = 6.5573f, x3 = 13.15f, y3 = 7.15f)
                curveTo(x1 = 13.15f, y1 = 7.785f, x2 = 12.635f, y2 = 8.3f, x3 = 12.0f, y3 = 8.3f)
                close()
                // Bar x 11 to 13, y 10 to 17. Like the dot, it sits in three outlines, so it is
                // filled inside the empty interior of the ring.
                moveTo(x = 11.0f, y = 17.0f)
                lineTo(x = 11.0f, y = 10.0f)
                horizontalLineTo(x = 13.0f)
                lineTo(x = 13.0f, y = 17.0f)
                horizontalLineTo(x = 11.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun InfoPreview() {
    Surface {
        // With a null content description, the icon is treated as decorative in this preview.
        Icon(AppIcons.OutlinedStyle.Info, null)
    }
}

/*
 * Builds an outlined filter icon with two horizontal slider bars, each with a ring-shaped knob, as
 * a 24 by 24 vector image. The getter returns the image cached in this file's private variable, or
 * builds, stores and returns it when the variable is still null. Each knob is an outer contour
 * followed by a small inner circle, and the even-odd fill rule turns every inner circle into a
 * hole. The preview composable shows the result through a Material Icon inside a Surface.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards
private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun FilterPreview() {
    Surface {
        // Passing null as contentDescription marks the icon as decorative, so accessibility
        // services do not announce it.
        Icon(
            AppIcons.OutlinedStyle.Filter,
            contentDescription = null,
        )
    }
}

val AppIcons.OutlinedStyle.Filter: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Filter",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer contour is the lower knob of radius 3.5 around (8.5, 15) joined to
                    // a bar from x 2 to 22. The bar edges meet the circle where it is 1 unit from
                    // the centre: √(3.5² − 1²) ≈ 3.354, and 8.5 ± 3.354 gives the x values 11.8548
                    // and 5.1452.
                    moveTo(8.5f, 11.5f)
                    curveTo(10.0852f, 11.5f, 11.4243f, 12.5538f, 11.8548f, 13.9992f)
                    lineTo(22.0f, 14.0f)
                    verticalLineTo(16.0f)
                    lineTo(11.8548f, 16.0008f)
                    curveTo(11.4243f, 17.4462f, 10.0852f, 18.5f, 8.5f, 18.5f)
                    curveTo(6.9148f, 18.5f, 5.5757f, 17.4462f, 5.1452f, 16.0008f)
                    lineTo(2.0f, 16.0f)
                    verticalLineTo(14.0f)
                    lineTo(5.1452f, 13.9992f)
                    curveTo(5.5757f, 12.5538f, 6.9148f, 11.5f, 8.5f, 11.5f)
                    close()
                    // This circle has radius 1.5 around the same centre. Its control points sit
                    // 0.8284 from the ends, that is 1.5 × 0.5523, the usual factor for
                    // approximating a quarter circle with one cubic curve. Under the even-odd rule
                    // it is left unfilled.
                    moveTo(8.5f, 13.5f)
                    curveTo(7.6716f, 13.5f, 7.0f, 14.1716f, 7.0f, 15.0f)
                    curveTo(7.0f, 15.8284f, 7.6716f, 16.5f, 8.5f, 16.5f)
                    curveTo(9.3284f, 16.5f, 10.0f, 15.8284f, 10.0f, 15.0f)
                    curveTo(10.0f, 14.1716f, 9.3284f, 13.5f, 8.5f, 13.5f)
                    close()
                    // The upper slider repeats the same shape moved to centre (15.5, 8), with its
                    // bar between y 7 and 9.
                    moveTo(15.5f, 4.5f)
                    curveTo(17.0852f, 4.5f, 18.4243f, 5.5539f, 18.8548f, 6.9992f)
                    lineTo(22.0f, 7.0f)
                    verticalLineTo(9.0f)
                    lineTo(18.8548f, 9.0008f)
                    curveTo(18.4243f, 10.4462f, 17.0852f, 11.5f, 15.5f, 11.5f)
                    curveTo(13.9148f, 11.5f, 12.5757f, 10.4462f, 12.1452f, 9.0008f)
                    lineTo(2.0f, 9.0f)
                    verticalLineTo(7.0f)
                    lineTo(12.1452f, 6.9992f)
                    curveTo(12.5757f, 5.5539f, 13.9148f, 4.5f, 15.5f, 4.5f)
                    close()
                    // This is the hole for the upper knob, again radius 1.5 and again left empty
                    // by the even-odd rule.
                    moveTo(15.5f, 6.5f)
                    curveTo(14.6716f, 6.5f, 14.0f, 7.1716f, 14.0f, 8.0f)
                    curveTo(14.0f, 8.8284f, 14.6716f, 9.5f, 15.5f, 9.5f)
                    curveTo(16.3284f, 9.5f, 17.0f, 8.8284f, 17.0f, 8.0f)
                    curveTo(17.0f, 7.1716f, 16.3284f, 6.5f, 15.5f, 6.5f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        return cachedIcon!!
    }

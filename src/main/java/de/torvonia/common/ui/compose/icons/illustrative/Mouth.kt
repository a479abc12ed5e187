/*
 * Builds a 24 by 24 vector icon from one even-odd filled path. The result is cached in a
 * file-private variable on the first read of the IllustrativeStyle.Mouth getter, and later reads
 * return that same instance. The path has an outer contour and two inner contours, and even-odd
 * filling turns both inner contours into holes. This leaves a one-unit bar between them, plus a
 * rim around the outside. A private preview composable renders the icon inside a Surface.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the getter first runs, then holds the built vector for all later reads.
 */
private var mouthVector: ImageVector? = null

public val IllustrativeStyle.Mouth: ImageVector
    get() {
        // Non-local return from the getter, so building happens only while the cache is null.
        mouthVector?.also { return it }

        return ImageVector.Builder(
            name = "Mouth",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd fills a point only if a ray from it crosses the contours an odd number of
            // times. Points inside an inner contour cross twice, so they stay empty whichever way
            // the inner contours are drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour spans x 0.75 to 23.25 and y 6.5 to 17.5, with pointed side
                // ends near y 11.75.
                moveTo(14.6874f, 6.5f)
                curveTo(15.7568f, 6.5f, 16.6513f, 7.1405f, 18.4332f, 8.417f)
                curveTo(19.3581f, 9.0795f, 20.5088f, 9.9035f, 22.0758f, 10.9315f)
                lineTo(22.0888f, 10.9405f)
                lineTo(23.25f, 11.755f)
                lineTo(22.4408f, 12.556f)
                curveTo(17.29f, 16.9895f, 14.0188f, 17.5f, 12.0035f, 17.5f)
                curveTo(9.8481f, 17.5f, 6.717f, 16.941f, 1.5941f, 12.5815f)
                lineTo(0.75f, 11.748f)
                lineTo(1.9491f, 10.9355f)
                curveTo(2.6037f, 10.4605f, 3.2055f, 10.018f, 3.7505f, 9.6175f)
                curveTo(6.6642f, 7.477f, 7.9934f, 6.5f, 9.3201f, 6.5f)
                curveTo(10.0214f, 6.4811f, 10.7144f, 6.6553f, 11.3234f, 7.0035f)
                curveTo(11.4182f, 7.0525f, 11.5099f, 7.1005f, 11.6041f, 7.142f)
                curveTo(11.7359f, 7.1905f, 11.872f, 7.2267f, 12.0105f, 7.25f)
                curveTo(12.1436f, 7.2374f, 12.2737f, 7.2021f, 12.3949f, 7.1455f)
                curveTo(12.4976f, 7.1005f, 12.5893f, 7.0525f, 12.6846f, 7.003f)
                curveTo(13.2934f, 6.6548f, 13.9863f, 6.4808f, 14.6874f, 6.5f)
                close()
                // This is the lower hole, between y 12.5 and 16.5, with a straight top edge from x
                // 20.9523 to 3.0605.
                moveTo(20.9523f, 12.5005f)
                lineTo(3.0605f, 12.5006f)
                curveTo(7.498f, 16.0669f, 10.2743f, 16.5f, 12.0035f, 16.5f)
                curveTo(13.7544f, 16.5f, 16.5514f, 16.0683f, 20.9523f, 12.5005f)
                close()
                // This is the upper hole, from about y 7.5 down to a straight bottom edge at y
                // 11.5. The lower hole starts at y 12.5, so the filled bar between them is 1 unit
                // tall.
                moveTo(14.6874f, 7.5f)
                curveTo(14.1462f, 7.483f, 13.6112f, 7.6182f, 13.1433f, 7.8905f)
                curveTo(13.0281f, 7.9505f, 12.9169f, 8.008f, 12.8022f, 8.058f)
                curveTo(12.5516f, 8.1752f, 12.28f, 8.2405f, 12.0035f, 8.25f)
                curveTo(11.7419f, 8.233f, 11.4848f, 8.173f, 11.2427f, 8.0725f)
                curveTo(11.0911f, 8.008f, 10.9799f, 7.951f, 10.8647f, 7.891f)
                curveTo(10.3966f, 7.6187f, 9.8614f, 7.4832f, 9.3201f, 7.5f)
                curveTo(8.3195f, 7.5f, 6.9897f, 8.4775f, 4.3398f, 10.424f)
                curveTo(3.8906f, 10.7544f, 3.403f, 11.1126f, 2.8714f, 11.4996f)
                lineTo(21.1236f, 11.5f)
                curveTo(19.7445f, 10.5853f, 18.7043f, 9.8399f, 17.8533f, 9.231f)
                curveTo(16.1946f, 8.0425f, 15.4377f, 7.5f, 14.6874f, 7.5f)
                close()
            }
        }.build().also { mouthVector = it }
    }

@Composable
@Preview
private fun MouthPreview() {
    Surface {
        // The default tint recolours the icon with the content colour, and a null
        // contentDescription marks it as decorative.
        Icon(
            imageVector = IllustrativeStyle.Mouth,
            contentDescription = null,
        )
    }
}

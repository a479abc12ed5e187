/*
 * Builds a 24 by 24 vector image named GooglePlus on first use, caches it, and exposes it as an
 * extension property on AppIcons.OutlinedStyle. The first read of the getter runs
 * ImageVector.Builder with one filled path that holds two closed subpaths. It saves the result in
 * a file-private variable and returns it; later reads return that saved instance without
 * rebuilding. The preview composable reads the property to draw the icon on a white background.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

@Suppress("ObjectPropertyName")
private var _googlePlus: ImageVector? = null

val AppIcons.OutlinedStyle.GooglePlus: ImageVector
    get() {
        if (_googlePlus != null) {
            return _googlePlus!!
        }
        _googlePlus = ImageVector.Builder(
            name = "GooglePlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // First subpath is a plus sign with 2-unit-thick bars centred at (19, 12). For
                // example, its right arm spans x 20 to 22 and y 11 to 13, and its vertical bar
                // spans y 9 to 15.
                moveTo(20.0f, 9.0f)
                verticalLineTo(10.999f)
                lineTo(22.0f, 11.0f)
                verticalLineTo(13.0f)
                lineTo(20.0f, 12.999f)
                verticalLineTo(15.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(12.999f)
                lineTo(16.0f, 13.0f)
                verticalLineTo(11.0f)
                lineTo(18.0f, 10.999f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.0f)
                close()
                // Second subpath is a ring around (8, 12) with outer radius 6 and inner radius 4.
                // It is opened at the upper right by the short cut from (11.95, 7.48) to (10.61,
                // 8.97). A bar reaches inward from the ring's right side to x = 8, between y = 11
                // and y = 13.
                moveTo(8.0f, 6.0f)
                curveTo(9.513f, 6.0f, 10.8952f, 6.56f, 11.9506f, 7.4841f)
                lineTo(10.6126f, 8.971f)
                curveTo(9.9117f, 8.3659f, 8.9986f, 8.0f, 8.0f, 8.0f)
                curveTo(5.7909f, 8.0f, 4.0f, 9.7909f, 4.0f, 12.0f)
                curveTo(4.0f, 14.2091f, 5.7909f, 16.0f, 8.0f, 16.0f)
                curveTo(9.8636f, 16.0f, 11.4295f, 14.7256f, 11.8738f, 13.0008f)
                lineTo(8.0f, 13.0f)
                verticalLineTo(11.0f)
                lineTo(11.874f, 11.0002f)
                // This curve moves less than a thousandth of a unit, so it only joins the bar's
                // top edge to the point where the outer arc begins at (13.92, 11).
                curveTo(11.874f, 10.9999f, 11.8739f, 10.9996f, 11.8738f, 10.9992f)
                lineTo(13.9171f, 11.0002f)
                // From here the outer arc runs back around at radius 6 through (14, 12), (8, 18)
                // and (2, 12) to the starting point (8, 6).
                curveTo(13.9716f, 11.3253f, 14.0f, 11.6594f, 14.0f, 12.0f)
                curveTo(14.0f, 15.3137f, 11.3137f, 18.0f, 8.0f, 18.0f)
                curveTo(4.6863f, 18.0f, 2.0f, 15.3137f, 2.0f, 12.0f)
                curveTo(2.0f, 8.6863f, 4.6863f, 6.0f, 8.0f, 6.0f)
                close()
            }
        }.build()

        return _googlePlus!!
    }

@Preview
@Composable
private fun GooglePlusPreview() {
    Surface {
        Image(
            modifier = Modifier.background(Color.White),
            imageVector = AppIcons.OutlinedStyle.GooglePlus,
            contentDescription = "AppIcons.OutlinedStyle.GooglePlus Icon"
        )
    }
}

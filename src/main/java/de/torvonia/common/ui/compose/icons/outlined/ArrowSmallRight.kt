/*
 * Builds a 24 by 24 vector image of a right-pointing chevron on first use, then caches it, and
 * exposes it as an extension property on AppIcons.OutlinedStyle. The getter checks a file-private
 * nullable cache. On the first read it builds the ImageVector with one filled path, stores it, and
 * returns it; later reads return that same instance. The preview composable reads the property to
 * draw the icon on a white background.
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
private var _arrowSmallRight: ImageVector? = null

val AppIcons.OutlinedStyle.ArrowSmallRight: ImageVector
    get() {
        if (_arrowSmallRight != null) {
            return _arrowSmallRight!!
        }
        _arrowSmallRight = ImageVector.Builder(
            name = "ArrowSmallRight",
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
                // One closed outline: from (15.45, 10.57) up to the top tip at (10.88, 6), down
                // the inner edge to the notch at (14, 11.94), out to the bottom tip and back.
                // Three curves round off the right-hand point near x = 16.
                moveTo(15.4503f, 10.5684f)
                lineTo(10.8797f, 6.0f)
                lineTo(9.5f, 7.4423f)
                lineTo(14.0048f, 11.9438f)
                lineTo(9.5f, 16.4423f)
                lineTo(10.8737f, 17.8886f)
                lineTo(15.3785f, 13.3911f)
                curveTo(15.7656f, 13.0238f, 15.985f, 12.5277f, 15.999f, 11.9957f)
                curveTo(16.0f, 11.9778f, 16.0f, 11.9608f, 16.0f, 11.9428f)
                curveTo(16.0f, 11.4288f, 15.8065f, 10.9427f, 15.4503f, 10.5684f)
                close()
            }
        }.build()

        return _arrowSmallRight!!
    }

@Preview
@Composable
private fun ArrowSmallRightPreview() {
    Surface {
        Image(
            modifier = Modifier.background(Color.White),
            imageVector = AppIcons.OutlinedStyle.ArrowSmallRight,
            contentDescription = "AppIcons.OutlinedStyle.ArrowSmallRight Icon"
        )
    }
}

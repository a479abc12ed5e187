/*
 * Builds a 24 by 24 dp icon from three filled shapes the first time the extension property is
 * read, then keeps it in a file-level variable so later reads return that same ImageVector. The
 * shapes are a 2-unit-thick outline of a sheet's top and left edges, a right-pointing arrow and a
 * left-pointing arrow below it. All three use one opaque colour and no stroke. A preview
 * composable shows the icon on a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.foundation.Image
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
 * Null until the getter first builds the icon; only the getter assigns it, and nothing here clears
 * it.
 */
private var _documents: ImageVector? = null

public val AppIcons.OutlinedStyle.Documents: ImageVector
    get() {
        // Every read after the first build returns the cached instance and skips the Builder code
        // below.
        if (_documents != null) return _documents!!

        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        _documents = ImageVector.Builder(
            name = "Documents",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One closed contour: the inner edge runs from (14,3) round to (7,18), then steps
                // out to the outer edge, which loops round to (17,4). At y 6 it steps back in, so
                // the sheet's right and bottom sides stay open.
                moveTo(14.0f, 3.0f)
                horizontalLineTo(5.0f)
                // A control-point offset of 0.5523 per unit of radius approximates a quarter
                // circle, so the inner corners have radius 1; the outer ones use 1.6569, which
                // gives radius 3.
                curveTo(4.4477f, 3.0f, 4.0f, 3.4477f, 4.0f, 4.0f)
                verticalLineTo(17.0f)
                curveTo(4.0f, 17.5523f, 4.4477f, 18.0f, 5.0f, 18.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3431f, 20.0f, 2.0f, 18.6569f, 2.0f, 17.0f)
                verticalLineTo(4.0f)
                curveTo(2.0f, 2.3431f, 3.3431f, 1.0f, 5.0f, 1.0f)
                horizontalLineTo(14.0f)
                curveTo(15.6569f, 1.0f, 17.0f, 2.3431f, 17.0f, 4.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(4.0f)
                curveTo(15.0f, 3.4477f, 14.5523f, 3.0f, 14.0f, 3.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left-pointing arrow: the shaft runs from x 12 to 22 between y 18 and 20, the
                // head's tip is near (9,19), and its arms reach y 14 and 24.
                moveTo(12.044f, 19.988f)
                lineTo(21.9572f, 19.9886f)
                verticalLineTo(17.9924f)
                lineTo(12.066f, 17.992f)
                lineTo(14.7805f, 15.4262f)
                lineTo(13.4008f, 13.9839f)
                lineTo(9.5493f, 17.6292f)
                curveTo(9.1931f, 18.0035f, 8.9996f, 18.4896f, 8.9996f, 19.0037f)
                curveTo(8.9996f, 19.0216f, 8.9996f, 19.0386f, 9.0006f, 19.0566f)
                curveTo(9.0146f, 19.5886f, 9.2341f, 20.0847f, 9.6211f, 20.452f)
                lineTo(13.4037f, 24.0005f)
                lineTo(14.7775f, 22.5542f)
                lineTo(12.044f, 19.988f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Right-pointing arrow on the row above: the shaft lies between y 10 and 12, the
                // tip is near (24,11), and the arms reach y 6 and 16.
                moveTo(19.5984f, 16.0166f)
                lineTo(23.4488f, 12.3713f)
                curveTo(23.816f, 11.984f, 24.0255f, 11.4709f, 23.9975f, 10.9439f)
                curveTo(23.9836f, 10.4119f, 23.7641f, 9.9158f, 23.378f, 9.5485f)
                lineTo(19.5964f, 6.0f)
                lineTo(18.2207f, 7.4463f)
                lineTo(20.955f, 10.011f)
                lineTo(12.0386f, 10.012f)
                verticalLineTo(12.0082f)
                lineTo(20.933f, 12.008f)
                lineTo(18.2187f, 14.5743f)
                lineTo(19.5984f, 16.0166f)
                close()
            }
        }.build()

        return _documents!!
    }

@Preview
@Composable
private fun DocumentsPreview() {
    Surface {
        Image(imageVector = AppIcons.OutlinedStyle.Documents, contentDescription = null)
    }
}

/*
 * Defines the DataExchange illustrative icon as a 24 by 24 vector, built by the IllustrativeStyle
 * extension getter on its first read and kept in a file-private var, so each later read returns
 * the same ImageVector instance. The getter fills four solid paths in one color: a bent arrow that
 * rises on the right and points left, a framed screen on a stand at the top left, a bent arrow
 * that runs down the left and points right, and a slotted panel at the bottom right. The preview
 * composable only renders the result for design tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Cached vector, built on first access.
 */
private var dataExchangeIcon: ImageVector? = null

/**
 * This preview reads the same getter as app code, so running it also fills the cache.
 */
@Preview
@Composable
private fun DataExchangePreview() {
    Surface {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            imageVector = IllustrativeStyle.DataExchange,
            contentDescription = null,
        )
    }
}

val IllustrativeStyle.DataExchange: ImageVector
    get() {
        // Once the vector is built, it is returned without being rebuilt. The !! is required
        // because the compiler cannot smart-cast a mutable top-level var, even right after the
        // null check.
        if (dataExchangeIcon != null) {
            return dataExchangeIcon!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size;
        // an Image given another size scales every coordinate by the same factor.
        dataExchangeIcon = ImageVector.Builder(
            name = "DataExchange",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // First arrow: a one-unit bar between x 19 and 20 rises from y 13.123, turns left at a
            // rounded corner, and ends in a chevron whose tip is at x 12.793.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14.707f, 5.1231f)
                horizontalLineTo(18.5f)
                curveTo(18.6325f, 5.1232f, 18.7596f, 5.1759f, 18.8534f, 5.2696f)
                curveTo(18.9471f, 5.3634f, 18.9998f, 5.4905f, 19.0f, 5.6231f)
                verticalLineTo(13.123f)
                horizontalLineTo(20.0f)
                verticalLineTo(5.6231f)
                curveTo(19.9995f, 5.2253f, 19.8414f, 4.8441f, 19.5601f, 4.5629f)
                curveTo(19.2789f, 4.2817f, 18.8977f, 4.1235f, 18.5f, 4.1231f)
                horizontalLineTo(14.707f)
                // These points trace the chevron head at 45 degrees from its tip at (12.793,
                // 4.623), for example 2.3535 across and 2.3535 up to (15.1465, 2.2695), then step
                // back to the bar's edges.
                lineTo(15.8535f, 2.9766f)
                lineTo(15.1465f, 2.2695f)
                lineTo(12.793f, 4.623f)
                lineTo(15.1465f, 6.9765f)
                lineTo(15.8535f, 6.2695f)
                lineTo(14.707f, 5.1231f)
                close()
            }
            // Second arrow: a one-unit bar between x 5.5 and 6.5 runs down from the same height, y
            // 13.123, turns right, and ends at a tip at (13.832, 19.623).
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10.7715f, 17.9765f)
                lineTo(11.918f, 19.123f)
                horizontalLineTo(7.0f)
                curveTo(6.6355f, 19.123f, 6.5f, 18.9873f, 6.5f, 18.623f)
                verticalLineTo(13.123f)
                horizontalLineTo(5.5f)
                verticalLineTo(18.623f)
                curveTo(5.486f, 18.8236f, 5.5152f, 19.0249f, 5.5857f, 19.2132f)
                curveTo(5.6561f, 19.4015f, 5.7661f, 19.5725f, 5.9083f, 19.7147f)
                curveTo(6.0505f, 19.8569f, 6.2215f, 19.9669f, 6.4098f, 20.0374f)
                curveTo(6.5981f, 20.1078f, 6.7994f, 20.137f, 7.0f, 20.123f)
                horizontalLineTo(11.9179f)
                lineTo(10.7715f, 21.2695f)
                lineTo(11.4785f, 21.9765f)
                lineTo(13.832f, 19.623f)
                lineTo(11.4785f, 17.2695f)
                lineTo(10.7715f, 17.9765f)
                close()
            }
            // Screen on a stand: this subpath traces the base from x 3.75 to 8.2954, the stem from
            // x 5.5 to 6.5, and the rounded outer frame from x 0.5 to 11.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3.75f, 10.373f)
                verticalLineTo(11.373f)
                horizontalLineTo(8.2954f)
                verticalLineTo(10.373f)
                horizontalLineTo(6.5f)
                verticalLineTo(9.1118f)
                horizontalLineTo(10.5f)
                curveTo(10.7651f, 9.1115f, 11.0193f, 9.0061f, 11.2068f, 8.8186f)
                curveTo(11.3942f, 8.6311f, 11.4997f, 8.3769f, 11.5f, 8.1118f)
                verticalLineTo(2.748f)
                curveTo(11.4997f, 2.4829f, 11.3942f, 2.2287f, 11.2068f, 2.0413f)
                curveTo(11.0193f, 1.8538f, 10.7651f, 1.7484f, 10.5f, 1.748f)
                horizontalLineTo(1.5f)
                curveTo(1.2349f, 1.7484f, 0.9807f, 1.8538f, 0.7932f, 2.0413f)
                curveTo(0.6058f, 2.2287f, 0.5003f, 2.4829f, 0.5f, 2.748f)
                verticalLineTo(8.1118f)
                curveTo(0.5003f, 8.3769f, 0.6058f, 8.6311f, 0.7932f, 8.8186f)
                curveTo(0.9807f, 9.0061f, 1.2349f, 9.1115f, 1.5f, 9.1118f)
                horizontalLineTo(5.5f)
                verticalLineTo(10.373f)
                horizontalLineTo(3.75f)
                close()
                // This inner rectangle turns the opposite way from the outer frame, so NonZero
                // fill leaves it as a hole; if its direction were reversed, the screen would fill
                // solid.
                moveTo(1.5f, 2.748f)
                horizontalLineTo(10.5f)
                lineTo(10.5005f, 8.1118f)
                horizontalLineTo(1.5f)
                verticalLineTo(2.748f)
                close()
            }
            // Bottom-right panel: an 8 by 7 rectangle with three 6 by 1 slots, each wound opposite
            // to the frame so that NonZero fill leaves it empty.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(15.5f, 15.123f)
                verticalLineTo(22.123f)
                horizontalLineTo(23.5f)
                verticalLineTo(15.123f)
                horizontalLineTo(15.5f)
                close()
                moveTo(22.5f, 16.123f)
                verticalLineTo(17.123f)
                horizontalLineTo(16.5f)
                verticalLineTo(16.123f)
                horizontalLineTo(22.5f)
                close()
                moveTo(22.5f, 18.123f)
                verticalLineTo(19.123f)
                horizontalLineTo(16.5f)
                verticalLineTo(18.123f)
                horizontalLineTo(22.5f)
                close()
                moveTo(16.5f, 21.123f)
                verticalLineTo(20.123f)
                horizontalLineTo(22.5f)
                verticalLineTo(21.123f)
                horizontalLineTo(16.5f)
                close()
            }
        }.build()
        // The value cannot be null here because it was assigned just above.
        return dataExchangeIcon!!
    }

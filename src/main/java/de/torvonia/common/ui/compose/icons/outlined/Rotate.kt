/*
 * Builds a 24 by 24 vector image from two filled paths on first use, caches it, and exposes it as
 * an extension property on AppIcons.OutlinedStyle. The first getter read adds both paths to one
 * ImageVector.Builder, stores the built vector in a file-private variable and returns it; later
 * reads return that stored instance. The first path draws a square frame with rounded corners in
 * the lower left. The second draws a left-pointing arrow whose shaft bends down on the right. The
 * preview composable reads the property to draw the icon on a white background.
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
private var _rotate: ImageVector? = null

val AppIcons.OutlinedStyle.Rotate: ImageVector
    get() {
        if (_rotate != null) {
            return _rotate!!
        }
        _rotate = ImageVector.Builder(
            name = "Rotate",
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
                // Outer outline of the frame, from (2, 10.25) to (14.5, 22.75), with corner curves
                // of radius 1.75. It runs down the left side first, then across the bottom.
                moveTo(2.0f, 12.0f)
                verticalLineTo(21.0f)
                curveTo(2.0005f, 21.464f, 2.185f, 21.909f, 2.513f, 22.237f)
                curveTo(2.841f, 22.5651f, 3.2861f, 22.7496f, 3.75f, 22.75f)
                horizontalLineTo(12.7502f)
                curveTo(13.2142f, 22.7496f, 13.659f, 22.5651f, 13.987f, 22.237f)
                curveTo(14.315f, 21.909f, 14.4995f, 21.464f, 14.5f, 21.0f)
                verticalLineTo(11.9998f)
                curveTo(14.4995f, 11.5359f, 14.315f, 11.0911f, 13.987f, 10.763f)
                curveTo(13.659f, 10.435f, 13.2139f, 10.2505f, 12.75f, 10.25f)
                horizontalLineTo(3.7497f)
                curveTo(3.2858f, 10.2505f, 2.841f, 10.435f, 2.513f, 10.763f)
                curveTo(2.185f, 11.0911f, 2.0005f, 11.5361f, 2.0f, 12.0f)
                close()
                // The inner square, from (4, 12.25) to (12.5, 20.75), runs the opposite way round
                // to the outer outline. Under NonZero the two windings cancel inside it, so the
                // square stays unfilled and a 2-unit border remains on every side.
                moveTo(4.0f, 12.25f)
                horizontalLineTo(12.5f)
                verticalLineTo(20.75f)
                horizontalLineTo(4.0f)
                verticalLineTo(12.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Arrowhead pointing left: its two arms run from (13.5, 1.15) and (13.5, 9.35) to
                // a tip rounded near (9.9, 5.25). The 1.7-unit gaps at (14.91, 2.56) and (14.91,
                // 7.94) are where the shaft joins the head.
                moveTo(14.9107f, 2.5572f)
                lineTo(13.5f, 1.1465f)
                lineTo(10.2803f, 4.3661f)
                curveTo(9.7922f, 4.8543f, 9.7922f, 5.6458f, 10.2803f, 6.1339f)
                lineTo(13.5f, 9.3536f)
                lineTo(14.9107f, 7.9429f)
                lineTo(13.2244f, 6.25f)
                horizontalLineTo(16.4997f)
                // The inner arc (radius 3.5, from 16.5 to 20) and the outer arc (radius 5.5, from
                // 16.5 to 22) share the centre (16.5, 9.75), so the bend stays 2 units wide all
                // the way to the shaft's end at y = 13.75.
                curveTo(17.4277f, 6.2512f, 18.3174f, 6.6203f, 18.9736f, 7.2765f)
                curveTo(19.6298f, 7.9327f, 19.9989f, 8.8223f, 20.0f, 9.7503f)
                verticalLineTo(13.75f)
                horizontalLineTo(22.0f)
                verticalLineTo(9.7498f)
                curveTo(21.9983f, 8.2916f, 21.4184f, 6.8937f, 20.3873f, 5.8627f)
                curveTo(19.3563f, 4.8317f, 17.9581f, 4.2517f, 16.5f, 4.25f)
                horizontalLineTo(13.2244f)
                lineTo(14.9107f, 2.5572f)
                close()
            }
        }.build()

        return _rotate!!
    }

@Preview
@Composable
private fun RotatePreview() {
    Surface {
        Image(
            modifier = Modifier.background(Color.White),
            imageVector = AppIcons.OutlinedStyle.Rotate,
            contentDescription = "AppIcons.OutlinedStyle.Rotate Icon"
        )
    }
}

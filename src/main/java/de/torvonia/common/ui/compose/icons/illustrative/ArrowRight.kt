/*
 * Builds a right-pointing arrow as a vector image and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, with a preview composable that shows it inside a Surface. The getter
 * builds the ImageVector on the first read, stores it in the file-private nullable field and
 * returns that same instance on later reads.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var _ArrowRight: ImageVector? = null

@Composable
@Preview
private fun ArrowRightPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ArrowRight,
            contentDescription = null,
        )
    }
}

val AppIcons.IllustrativeStyle.ArrowRight: ImageVector
    get() {
        // A non-null field means the vector was already built, so the whole build below is
        // skipped.
        if (_ArrowRight != null) {
            return _ArrowRight!!
        }
        // The default size is 24 dp and the viewport is 24 units, so at default size one path unit
        // maps to one dp.
        _ArrowRight = ImageVector.Builder(
            name = "ArrowRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // There is a single filled path with a solid dark fill. Because stroke is null, the
            // stroke width, cap, join and miter values draw nothing.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero,
            ) {
                // The outline runs from the upper arrowhead edge at (14.2251, 2.8076) down to the
                // shaft, which spans y 11.5 to 12.5 from x 0.79. It then goes out along the lower
                // arrowhead edge to (14.2251, 21.1924) and back up to the tip.
                moveTo(14.2251f, 2.8076f)
                lineTo(13.5181f, 3.5147f)
                lineTo(21.5039f, 11.4995f)
                lineTo(0.79f, 11.5f)
                verticalLineTo(12.5f)
                lineTo(21.5039f, 12.4995f)
                lineTo(13.5181f, 20.4854f)
                lineTo(14.2251f, 21.1924f)
                lineTo(23.0645f, 12.353f)
                // Four cubic segments round off the tip around x 23.21, y 12 instead of leaving a
                // sharp point.
                curveTo(23.1109f, 12.3066f, 23.1477f, 12.2515f, 23.1729f, 12.1908f)
                curveTo(23.198f, 12.1302f, 23.2109f, 12.0652f, 23.2109f, 11.9995f)
                curveTo(23.2109f, 11.9339f, 23.198f, 11.8688f, 23.1729f, 11.8082f)
                curveTo(23.1477f, 11.7475f, 23.1109f, 11.6924f, 23.0645f, 11.646f)
                lineTo(14.2251f, 2.8076f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds here.
        return _ArrowRight!!
    }

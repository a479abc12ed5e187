/*
 * Supplies the outlined pencil-in-circle icon as a lazily built ImageVector on
 * AppIcons.OutlinedStyle, cached in a file-private var. The getter builds it on the first read,
 * then returns the stored instance, and the preview below goes through the same path. All three
 * contours share one path, so the holes come from winding direction rather than from separate
 * layers.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.PencilCropCircle: ImageVector
    get() {
        // Returns early once built; the !! stands in for a smart cast, which Kotlin refuses on a
        // mutable top-level var.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "PencilCropCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            val fillColor = Color(0xFF293033)
            val strokeLineCap = StrokeCap.Butt
            val strokeLineJoin = StrokeJoin.Miter
            val strokeLineMiter = 4f
            // Under NonZero, a nested contour is cut out only if it runs opposite to the contour
            // around it. The outer circle heads down through its bottom first, and the second
            // contour heads up through its top first, so the disc becomes a ring. The third runs
            // up its left side, against the outer circle, so it opens a window in the pencil.
            val pathFillType = PathFillType.NonZero

            path(
                fill = SolidColor(fillColor),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = strokeLineCap,
                strokeLineJoin = strokeLineJoin,
                strokeLineMiter = strokeLineMiter,
                pathFillType = pathFillType,
            ) {
                // Outer circle, centred near (11.7, 11.95) with a radius of about 10.
                moveTo(1.7479f, 11.9497f)
                curveTo(1.7479f, 17.3888f, 6.2691f, 21.91f, 11.7082f, 21.91f)
                curveTo(17.157f, 21.91f, 21.6684f, 17.3888f, 21.6684f, 11.9497f)
                curveTo(21.6684f, 6.5009f, 17.1472f, 1.9895f, 11.6984f, 1.9895f)
                curveTo(6.2593f, 1.9895f, 1.7479f, 6.5009f, 1.7479f, 11.9497f)
                close()

                // Inner circle edge that, at the bottom, detours up around the pencil from (16.17,
                // 18.96) to its tip near y 7 and back down to (7.27, 18.96), so the pencil stays
                // filled.
                moveTo(3.4177f, 11.9497f)
                curveTo(3.4177f, 7.3407f, 7.0893f, 3.6495f, 11.6984f, 3.6495f)
                curveTo(16.3074f, 3.6495f, 19.9986f, 7.3407f, 20.0083f, 11.9497f)
                curveTo(20.0181f, 14.9085f, 18.485f, 17.4962f, 16.1707f, 18.9609f)
                lineTo(14.9501f, 13.2289f)
                curveTo(14.8622f, 12.7602f, 14.4912f, 12.4184f, 14.042f, 12.3892f)
                horizontalLineTo(13.9736f)
                lineTo(12.3526f, 7.5164f)
                curveTo(12.1378f, 6.8817f, 11.2883f, 6.8817f, 11.0734f, 7.5164f)
                lineTo(9.4524f, 12.3892f)
                horizontalLineTo(9.3841f)
                curveTo(8.9447f, 12.4184f, 8.5639f, 12.7602f, 8.476f, 13.2192f)
                lineTo(7.2651f, 18.9609f)
                curveTo(4.9411f, 17.4962f, 3.4177f, 14.9183f, 3.4177f, 11.9497f)
                close()

                // Pencil window: a trapezoid 4.1 wide at y 13.65, widening to 6.6 at y 19.58,
                // closed by a curve dipping to y 20.25.
                moveTo(8.4271f, 19.5761f)
                lineTo(9.677f, 13.6488f)
                horizontalLineTo(13.7588f)
                lineTo(15.0087f, 19.5761f)
                curveTo(13.9931f, 20.0058f, 12.8799f, 20.2499f, 11.7082f, 20.2499f)
                curveTo(10.5364f, 20.2499f, 9.4232f, 20.0156f, 8.4271f, 19.5761f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

@Preview
@Composable
private fun PencilCropCirclePreview(): Unit = Surface {
    Icon(
        imageVector = AppIcons.OutlinedStyle.PencilCropCircle,
        contentDescription = null,
    )
}

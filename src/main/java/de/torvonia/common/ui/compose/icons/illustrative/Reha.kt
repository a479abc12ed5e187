/*
 * Provides a 24 by 24 dp vector image as an extension property on IllustrativeStyle, cached in a
 * file-private variable in the same way as Office.kt. The first read builds one filled path with
 * two subpaths and stores the result; later reads return the stored instance. A preview composable
 * shows it inside a Surface.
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

// Built on first access and cached afterwards.
private var icon: ImageVector? = null

val IllustrativeStyle.Reha: ImageVector
    get() {
        // This cache is separate from the one in Office.kt, because each file's private icon is
        // its own variable.
        if (icon != null) {
            return icon!!
        }

        icon = ImageVector.Builder(name = "Reha", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The first contour runs along a jointed upper outline into a stem one unit wide
                // (x 11.9993 to 12.9993) down to y 22.5. It then goes around a base bar four units
                // wide and one tall (x 10.4993 to 14.4993, y 22.5 to 23.5) and closes back up the
                // stem's right edge.
                moveTo(12.9993f, 9.635f)
                lineTo(16.8726f, 2.9898f)
                lineTo(13.0115f, 0.7813f)
                curveTo(12.7069f, 0.5959f, 12.3568f, 0.4985f, 12.0002f, 0.5f)
                curveTo(11.5717f, 0.5063f, 11.1571f, 0.6536f, 10.8207f, 0.9192f)
                curveTo(10.4842f, 1.1848f, 10.2447f, 1.5539f, 10.1391f, 1.9693f)
                curveTo(10.0335f, 2.3847f, 10.0677f, 2.8233f, 10.2365f, 3.2174f)
                curveTo(10.4053f, 3.6114f, 10.6992f, 3.9388f, 11.0727f, 4.1489f)
                lineTo(14.043f, 5.8587f)
                lineTo(12.3176f, 8.8189f)
                lineTo(8.2485f, 6.479f)
                lineTo(7.75f, 7.3457f)
                lineTo(11.9993f, 9.7892f)
                verticalLineTo(22.5f)
                horizontalLineTo(10.4993f)
                verticalLineTo(23.5f)
                horizontalLineTo(14.4993f)
                verticalLineTo(22.5f)
                horizontalLineTo(12.9993f)
                verticalLineTo(9.635f)
                close()
                // This second contour lies inside the upper part of the first; under NonZero it
                // stays unfilled only while it winds opposite to the surrounding contour, so its
                // point order must not be reversed.
                moveTo(11.5674f, 3.2798f)
                curveTo(11.4217f, 3.2002f, 11.2998f, 3.0834f, 11.214f, 2.9412f)
                curveTo(11.1283f, 2.7991f, 11.0818f, 2.6367f, 11.0793f, 2.4707f)
                curveTo(11.0749f, 2.2181f, 11.1709f, 1.974f, 11.3462f, 1.7921f)
                curveTo(11.5215f, 1.6101f, 11.7618f, 1.5051f, 12.0144f, 1.5f)
                lineTo(12.0251f, 1.4998f)
                curveTo(12.1969f, 1.504f, 12.3642f, 1.5546f, 12.5095f, 1.6463f)
                lineTo(15.501f, 3.3574f)
                lineTo(14.5466f, 4.9946f)
                lineTo(11.5674f, 3.2798f)
                close()
            }
        }.build()

        // !! is required because a top-level var cannot be smart-cast, although it was assigned
        // just above.
        return icon!!
    }

@Preview
@Composable
private fun RehaPreview() {
    Surface {
        // contentDescription is null, so the image is treated as decorative.
        Image(
            imageVector = IllustrativeStyle.Reha,
            contentDescription = null
        )
    }
}

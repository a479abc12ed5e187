/*
 * Supplies a 24 by 24 vector icon as an extension property on AppIcons.OutlinedStyle. The icon is
 * four quarter-ring segments around a small centre dot, with 2-unit gaps along the horizontal and
 * vertical lines through (12, 12). The getter builds the ImageVector once into a file-private
 * cache and returns that instance on later reads. The preview renders it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@Preview
private fun TargetPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Target, "")
    }
}

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Target: ImageVector
    get() {
        // The !! is needed because the compiler does not smart-cast this mutable top-level var
        // after the null check.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Target",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // None of the five outlines lies inside another, so EvenOdd fills each of them just as
            // NonZero would.
            path(fill = SolidColor(Color(0xFF293033)), pathFillType = PathFillType.EvenOdd) {
                // Bottom-left segment. Its inner edge, radius about 8, runs from (4.06, 13) to
                // (11, 19.94); its outer edge, radius about 10, runs back. Both ends stop 1 unit
                // short of the axes through (12, 12).
                moveTo(4.0624f, 13.0009f)
                curveTo(4.5141f, 16.6192f, 7.3821f, 19.4869f, 11.0006f, 19.9381f)
                lineTo(10.9999f, 21.9505f)
                curveTo(6.2761f, 21.4813f, 2.5194f, 17.7248f, 2.0499f, 13.001f)
                lineTo(4.0624f, 13.0009f)
                close()
                // Bottom-right segment, the same form, though its horizontal ends sit at y ≈ 13.05
                // rather than 13.
                moveTo(21.946f, 13.0498f)
                curveTo(21.4555f, 17.7507f, 17.7083f, 21.4831f, 13.0005f, 21.9506f)
                lineTo(13.0004f, 19.9381f)
                curveTo(16.6025f, 19.4889f, 19.4609f, 16.645f, 19.9321f, 13.0499f)
                lineTo(21.946f, 13.0498f)
                close()
                // Centre dot: a circle of radius 1.25 around (12.0004, 11.9999), built from four
                // Bézier quarter arcs.
                moveTo(12.0004f, 10.7499f)
                curveTo(12.6908f, 10.7499f, 13.2504f, 11.3096f, 13.2504f, 11.9999f)
                curveTo(13.2504f, 12.6903f, 12.6908f, 13.2499f, 12.0004f, 13.2499f)
                curveTo(11.3101f, 13.2499f, 10.7504f, 12.6903f, 10.7504f, 11.9999f)
                curveTo(10.7504f, 11.3096f, 11.3101f, 10.7499f, 12.0004f, 10.7499f)
                close()
                // Top-right segment, from the top gap edge x = 13 round to y ≈ 11.05.
                moveTo(13.0005f, 2.0493f)
                curveTo(17.7414f, 2.5201f, 21.5082f, 6.3019f, 21.9558f, 11.0495f)
                lineTo(19.9446f, 11.0499f)
                curveTo(19.5136f, 7.4076f, 16.6357f, 4.5151f, 13.0004f, 4.0618f)
                lineTo(13.0005f, 2.0493f)
                close()
                // Top-left segment, from x = 11 round to y = 11, which closes the fourth gap.
                moveTo(11.0004f, 2.0493f)
                lineTo(11.0005f, 4.0618f)
                curveTo(7.3817f, 4.513f, 4.5135f, 7.3812f, 4.0623f, 11.0f)
                lineTo(2.0498f, 10.9998f)
                curveTo(2.5189f, 6.2755f, 6.2761f, 2.5184f, 11.0004f, 2.0493f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

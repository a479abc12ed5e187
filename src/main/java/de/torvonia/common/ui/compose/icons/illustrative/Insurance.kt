/*
 * Builds a shield-shaped vector icon and exposes it as a lazily built, cached extension property
 * on AppIcons.IllustrativeStyle, together with a private preview. The first read of the getter
 * builds one filled path from two contours, stores it in the file-private field and returns it,
 * and later reads return the stored instance.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@PreviewScreenSizes
private fun InsurancePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Insurance,
            contentDescription = null,
        )
    }
}

public val AppIcons.IllustrativeStyle.Insurance: ImageVector
    get() {
        // Later reads stop here and reuse the vector built on the first read.
        if (_insurance != null) {
            return _insurance!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size.
        _insurance = Builder(name = "Insurance", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only, so the stroke cap, join and miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer shield, wound clockwise on screen: from the bottom tip (12, 23.51) up the
                // left side to y 4.22, along a curve to the top point near (12, 0.35), then
                // mirrored down the right side back to the tip.
                moveTo(12.0f, 23.5103f)
                lineTo(11.898f, 23.4888f)
                curveTo(8.6763f, 22.8179f, 3.0f, 17.2212f, 3.0f, 13.9995f)
                verticalLineTo(4.2222f)
                lineTo(3.4204f, 4.1543f)
                curveTo(6.4195f, 3.6623f, 9.2538f, 2.448f, 11.679f, 0.6162f)
                lineTo(11.9995f, 0.3477f)
                lineTo(12.3208f, 0.6157f)
                curveTo(14.7473f, 2.4453f, 17.5812f, 3.6595f, 20.5796f, 4.1543f)
                lineTo(21.0f, 4.2222f)
                verticalLineTo(13.9995f)
                curveTo(21.0f, 17.2212f, 15.3237f, 22.8179f, 12.102f, 23.4888f)
                lineTo(12.0f, 23.5103f)
                close()
                // Inner contour sits 1 unit inside at each side (x 4 to 20 against 3 to 21) and
                // winds counter-clockwise, so NonZero leaves it unfilled and the shield shows as
                // an outline; at the top the band is wider, from y 0.35 to 1.63.
                moveTo(4.0f, 5.0689f)
                verticalLineTo(13.9995f)
                curveTo(4.0f, 16.7105f, 9.1846f, 21.8037f, 12.0f, 22.4868f)
                curveTo(14.8154f, 21.8042f, 20.0f, 16.7105f, 20.0f, 13.9995f)
                verticalLineTo(5.0689f)
                curveTo(17.112f, 4.5298f, 14.3797f, 3.3566f, 12.0f, 1.6338f)
                curveTo(9.6203f, 3.3566f, 6.888f, 4.5298f, 4.0f, 5.0689f)
                close()
            }
        }
        .build()
        return _insurance!!
    }

/**
 * Cache for the Insurance getter; null until the first read and only assigned by that getter.
 */
private var _insurance: ImageVector? = null

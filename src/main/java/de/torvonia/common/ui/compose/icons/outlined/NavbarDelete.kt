/*
 * Builds a 16 by 16 vector image of a cross cut out of a filled disc on first use, caches it, and
 * exposes it as an extension property on AppIcons.OutlinedStyle. The first getter read runs
 * ImageVector.Builder with one path, stores the result in a file-private variable and returns it;
 * every later read returns that stored instance. The preview composable reads the property to draw
 * it on a white background. The default size and the viewport are both 16, so at default size one
 * path unit equals one dp.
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
private var _navbarDelete: ImageVector? = null

val AppIcons.OutlinedStyle.NavbarDelete: ImageVector
    get() {
        if (_navbarDelete != null) {
            return _navbarDelete!!
        }
        _navbarDelete = ImageVector.Builder(
            name = "NavbarDelete",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF99A2AD)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Disc of radius 8 centred at (8, 8), drawn as four cubic curves. The control
                // offset 8 × 0.5523 ≈ 4.4183 gives the values 3.5817 and 12.4183.
                moveTo(8.0f, 0.0f)
                curveTo(12.4183f, 0.0f, 16.0f, 3.5817f, 16.0f, 8.0f)
                curveTo(16.0f, 12.4183f, 12.4183f, 16.0f, 8.0f, 16.0f)
                curveTo(3.5817f, 16.0f, 0.0f, 12.4183f, 0.0f, 8.0f)
                curveTo(0.0f, 3.5817f, 3.5817f, 0.0f, 8.0f, 0.0f)
                close()
                // Cross outline: two diagonal bars meet around (8, 8), with inner corners at (8,
                // 6.727), (6.728, 8.001), (8, 9.275) and (9.272, 8.001). Each bar end is rounded
                // by two curves of radius about 0.9; for example, the top-right end turns around
                // (11.1, 4.9).
                moveTo(10.4657f, 4.2602f)
                lineTo(8.0f, 6.727f)
                lineTo(5.5357f, 4.2602f)
                curveTo(5.1842f, 3.9088f, 4.6144f, 3.9088f, 4.2629f, 4.2602f)
                curveTo(3.9114f, 4.6117f, 3.9114f, 5.1815f, 4.2629f, 5.533f)
                lineTo(6.728f, 8.001f)
                lineTo(4.2629f, 10.47f)
                curveTo(3.9114f, 10.8215f, 3.9114f, 11.3913f, 4.2629f, 11.7428f)
                curveTo(4.6144f, 12.0943f, 5.1842f, 12.0943f, 5.5357f, 11.7428f)
                lineTo(8.0f, 9.275f)
                lineTo(10.4657f, 11.7428f)
                curveTo(10.8172f, 12.0943f, 11.387f, 12.0943f, 11.7385f, 11.7428f)
                curveTo(12.09f, 11.3913f, 12.09f, 10.8215f, 11.7385f, 10.47f)
                lineTo(9.272f, 8.001f)
                lineTo(11.7385f, 5.533f)
                curveTo(12.09f, 5.1815f, 12.09f, 4.6117f, 11.7385f, 4.2602f)
                curveTo(11.387f, 3.9088f, 10.8172f, 3.9088f, 10.4657f, 4.2602f)
                close()
            }
        }.build()

        return _navbarDelete!!
    }

@Preview
@Composable
private fun NavbarDeletePreview() {
    Surface {
        Image(
            modifier = Modifier.background(Color.White),
            imageVector = AppIcons.OutlinedStyle.NavbarDelete,
            contentDescription = "AppIcons.OutlinedStyle.NavbarDelete Icon"
        )
    }
}

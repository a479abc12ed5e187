/*
 * Defines the outlined load icon as one filled arc, built into an ImageVector on first read and
 * stored in a file-private variable so that later reads return that instance. The shape is a
 * quarter ring in the upper-left quadrant around (12, 12), two units thick, with a short stub at
 * its top end. A preview puts the composable held by LoadComposables inside a Surface.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

// Built on first access and cached afterwards.
private var _loadIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Load: ImageVector
    get() {
        val cached = _loadIcon
        if (cached != null) return cached

        val icon = ImageVector.Builder(
            name = "Load",
            defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // This path uses PathFillType.NonZero, unlike the fax and plus paths.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.0f, 2.0f)
                lineTo(12.049f, 2.001f)
                lineTo(12.0492f, 4.0002f)
                curveTo(12.0328f, 4.0001f, 12.0164f, 4.0f, 12.0f, 4.0f)
                // Inner edge: a quarter circle of radius 8 from (12, 4) to (4, 12). The control
                // offset 4.4183 is about 0.5523 times 8, the usual cubic approximation of a
                // circular quarter arc.
                curveTo(7.5817f, 4.0f, 4.0f, 7.5817f, 4.0f, 12.0f)
                horizontalLineTo(2.0f)
                // Outer edge back to the start: radius 10 with control offset 5.5229, so the band
                // is 10 minus 8, or 2 units wide.
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
            }
        }.build()
        _loadIcon = icon
        return icon
    }

@Preview
@Composable
private fun LoadPreview() {
    Surface(content = LoadComposables.`lambda-1`)
}


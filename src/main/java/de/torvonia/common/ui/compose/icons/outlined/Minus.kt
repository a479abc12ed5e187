/*
 * Defines the outlined minus icon, a single filled bar built into an ImageVector on the first read
 * of the getter and reused from the file-private cachedIcon afterwards, with an IDE preview.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Minus: ImageVector
    get() {
        // After the first build, the getter returns here without rebuilding.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = Builder(
            name = "Minus", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // A single rectangle overlaps nothing, so EvenOdd fills it exactly as NonZero would.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The bar runs from x 2 to 22, leaving a 2-unit margin on each side. It spans y 11
                // to 13, so it is 2 units thick and centred on the viewport's middle line at y 12.
                moveTo(2.0f, 13.0f)
                lineTo(2.0f, 11.0f)
                lineTo(22.0f, 11.0f)
                lineTo(22.0f, 13.0f)
                lineTo(2.0f, 13.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun MinusPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Minus, contentDescription = null)
    }
}

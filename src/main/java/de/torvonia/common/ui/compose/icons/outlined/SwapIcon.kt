/*
 * Provides the outlined swap icon as a 24 by 24 vector, plus a light and dark preview of it. The
 * getter builds the vector on first read, and every later read returns the same cached instance.
 * It draws two arrows: one points down on the right and one points up on the left.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var swapIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.`Swap`: ImageVector
    get() {
        val current = swapIcon
        if (current != null) return current
        swapIcon = Builder(
                name = "Swap",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The two subpaths never overlap (x 12 to 22 and x 2 to 12), so the even-odd rule
                // cuts no holes here.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Down arrow: the shaft runs from y 4 to about 19 between x 16 and 18. The
                    // barbs reach out to x 22 and x 12, and curves round the tip near (17, 22).
                    moveTo(17.9886f, 4.0428f)
                    lineTo(17.9880f, 18.9560f)
                    lineTo(20.5542f, 16.2225f)
                    lineTo(22.0005f, 17.5963f)
                    lineTo(18.4520f, 21.3789f)
                    curveTo(18.0847f, 21.7659f, 17.5886f, 21.9854f, 17.0566f, 21.9994f)
                    curveTo(17.0386f, 22.0004f, 17.0216f, 22.0004f, 17.0037f, 22.0004f)
                    curveTo(16.4896f, 22.0004f, 16.0035f, 21.8068f, 15.6292f, 21.4507f)
                    lineTo(11.9839f, 17.5992f)
                    lineTo(13.4262f, 16.2195f)
                    lineTo(15.9920f, 18.9340f)
                    lineTo(15.9924f, 4.0428f)
                    horizontalLineTo(17.9886f)
                    close()
                    // Up arrow: it starts at the right side of the tip near (8.4, 2.6), and the
                    // shaft runs down to y 19 between x 6 and 8. The closing curves round the tip
                    // near (7, 2).
                    moveTo(8.3713f, 2.5512f)
                    lineTo(12.0166f, 6.4016f)
                    lineTo(10.5743f, 7.7813f)
                    lineTo(8.0080f, 5.0670f)
                    lineTo(8.0082f, 18.9614f)
                    horizontalLineTo(6.0120f)
                    lineTo(6.0110f, 5.0450f)
                    lineTo(3.4463f, 7.7793f)
                    lineTo(2.0f, 6.4036f)
                    lineTo(5.5485f, 2.6220f)
                    curveTo(5.9158f, 2.2359f, 6.4119f, 2.0164f, 6.9439f, 2.0025f)
                    curveTo(7.4709f, 1.9746f, 7.9840f, 2.1841f, 8.3713f, 2.5512f)
                    close()
                }
            }.build()
        // Only this getter writes the cache, and it stores only built vectors, so the assertion
        // holds here.
        return swapIcon!!
    }

@Composable
@PreviewLightDark
private fun SwapPreview() {
    // Surface supplies the content colour that Icon uses as its tint in each preview.
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Swap,
            contentDescription = null,
        )
    }
}

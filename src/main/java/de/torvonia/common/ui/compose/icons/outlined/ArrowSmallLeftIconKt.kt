/*
 * Defines the outlined ArrowSmallLeft vector as an extension property, plus a preview. The getter
 * builds the 24 by 24 path once into a file-private cache and returns that instance on later
 * reads.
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

val AppIcons.OutlinedStyle.ArrowSmallLeft: ImageVector get() {
    // Returns the cached vector when present, so only the first read builds the path.
    cachedIcon?.let { return it }

    val vector = ImageVector.Builder(
        name = "ArrowSmallLeft",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF293033)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        ) {
            // Traces one closed chevron: down to the lower arm end near x 14.5, in to the notch at
            // (9.9952, 11.9449), out to the upper arm end and back.
            moveTo(8.5497f, 13.3203f)
            lineTo(13.1203f, 17.8887f)
            lineTo(14.5f, 16.4464f)
            lineTo(9.9952f, 11.9449f)
            lineTo(14.5f, 7.4464f)
            lineTo(13.1263f, 6.0001f)
            lineTo(8.6215f, 10.4975f)
            curveTo(8.2344f, 10.8649f, 8.015f, 11.3609f, 8.001f, 11.8929f)
            curveTo(8.0f, 11.9109f, 8.0f, 11.9279f, 8.0f, 11.9459f)
            curveTo(8.0f, 12.4599f, 8.1935f, 12.946f, 8.5497f, 13.3203f)
            close()
        }
    }.build()

    cachedIcon = vector
    return vector
}

@Preview
@Composable
private fun ArrowSmallLeftPreview() {
    Surface {
        // Icon tints with the Surface's content color by default, so the fill color set in the
        // path is not what the preview shows.
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowSmallLeft,
            contentDescription = null
        )
    }
}

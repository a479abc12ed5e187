/*
 * Supplies the outlined speech-bubble icon as an ImageVector, built on the first read of the
 * SpeechBubbble extension property and cached in a file-private var for later reads. One path
 * holds a filled outer contour and a cut-out inner one. Together they leave a ring 2 units thick
 * with a square bottom-left corner.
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

public val AppIcons.OutlinedStyle.SpeechBubbble: ImageVector
    get() {
        // Later reads stop here; the !! is required because Kotlin can't smart-cast a mutable
        // top-level var.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "SpeechBubbble",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            val fillColor = Color(0xFF293033)
            val strokeLineCap = StrokeCap.Butt
            val strokeLineJoin = StrokeJoin.Miter
            val strokeLineMiter = 4f
            // NonZero hollows the inner contour because it runs the other way round: the outer
            // goes from the top to the right first, the inner from the top to the left first.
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
                // Outer bubble: arcs of radius 10 around (12, 12) on the top, right and bottom,
                // then a square corner at (2, 22) in place of the bottom-left arc.
                moveTo(12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                horizontalLineTo(2f)
                verticalLineTo(12f)
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                close()

                moveTo(12f, 4f)
                curveTo(7.6651f, 4f, 4.1355f, 7.4478f, 4.0038f, 11.7508f)
                lineTo(4f, 12f)
                verticalLineTo(20f)
                horizontalLineTo(12f)
                curveTo(16.3349f, 20f, 19.8645f, 16.5522f, 19.9962f, 12.2492f)
                lineTo(20f, 12f)
                curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

@Preview
@Composable
private fun SpeechBubbblePreview(): Unit = Surface {
    Icon(
        imageVector = AppIcons.OutlinedStyle.SpeechBubbble,
        contentDescription = null,
    )
}

/*
 * Builds a 24 by 24 pause icon of two filled vertical bars and exposes it as the Pause property on
 * AppIcons.OutlinedStyle. The first read stores the built vector in cachedPause, and later reads
 * return that same instance.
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

val AppIcons.OutlinedStyle.Pause: ImageVector
    get() {
        if (cachedPause != null) {
            return cachedPause!!
        }

        cachedPause = ImageVector.Builder(
            name = "Pause",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd gives the same result as NonZero here because the two bars never overlap.
            // stroke is null, so the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The left bar is 2 units wide (x 8.5 to 10.5) and 16 units tall (y 4 to 20).
                moveTo(x = 8.5f, y = 4.0f)
                horizontalLineTo(x = 10.5f)
                verticalLineTo(y = 20.0f)
                horizontalLineTo(x = 8.5f)
                verticalLineTo(y = 4.0f)
                close()

                // The right bar has the same size and starts 3 units past the left one. Together
                // the pair spans x 8.5 to 15.5, centered on x 12, the middle of the viewport.
                moveTo(x = 13.5f, y = 4.0f)
                horizontalLineTo(x = 15.5f)
                verticalLineTo(y = 20.0f)
                horizontalLineTo(x = 13.5f)
                verticalLineTo(y = 4.0f)
                close()
            }
        }.build()

        // The cache is non-null here because it was assigned just above, and only this getter
        // writes it.
        return cachedPause!!
    }

private var cachedPause: ImageVector? = null

@Preview
@Composable
private fun PausePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Pause,
            contentDescription = "Image id 28:111"
        )
    }
}

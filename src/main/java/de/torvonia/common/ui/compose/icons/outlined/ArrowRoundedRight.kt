/*
 * Builds a 24 by 24 filled vector of a right-pointing arrow with a rounded tip on the first read
 * of the extension property. It keeps the result in a file-private variable, so later reads return
 * that same ImageVector instead of running the builder again. The preview renders it through a
 * Material Icon inside a Surface.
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

/**
 * Null until the getter first runs; it is private to this file, so the same name in the other icon
 * files is a separate cache.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.ArrowRoundedRight: ImageVector
    get() {
        val existing = cachedIcon
        if (existing != null) return existing

        val icon = ImageVector.Builder(
            name = "ArrowRoundedRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill-only path: stroke is null and its width is 0, so the cap, join and miter values
            // have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The head spans y 4 to 20, and the curve rounds its tip near x 22. The shaft runs
                // from x 2 to about 18.96 between y 11.01 and 12.99, so it is a bar about 2 units
                // thick.
                moveTo(14.4507f, 4f)
                lineTo(21.3857f, 10.5708f)
                curveTo(22.1817f, 11.3262f, 22.2087f, 12.5809f, 21.4457f, 13.3679f)
                lineTo(14.4507f, 20f)
                lineTo(13.0667f, 18.5733f)
                lineTo(18.9590f, 12.9870f)
                lineTo(2f, 12.9872f)
                verticalLineTo(11.0098f)
                lineTo(18.9560f, 11.0090f)
                lineTo(13.0667f, 5.4277f)
                lineTo(14.4507f, 4f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

@Preview
@Composable
private fun ArrowRoundedRightPreview() {
    // By default Icon tints with the current content color, which Surface provides, so the preview
    // color can differ from the fill set above.
    Surface {
        with(AppIcons.OutlinedStyle.ArrowRoundedRight) {
            Icon(this, contentDescription = null)
        }
    }
}

/*
 * Provides a down-pointing arrow icon as an extension property on AppIcons.IllustrativeStyle, with
 * a preview. The getter builds the ImageVector with a 24-by-24 viewport and one filled path only
 * while arrowDownIcon is null, stores it there, and returns that same instance on every later
 * read.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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

// Built on first access and cached afterwards.
private var arrowDownIcon: ImageVector? = null

/**
 * Tooling-only preview that draws the icon inside a Surface.
 */
@Preview
@Composable
private fun ArrowDownPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ArrowDown,
            contentDescription = null,
        )
    }
}

val AppIcons.IllustrativeStyle.ArrowDown: ImageVector
    get() {
        if (arrowDownIcon != null) {
            return arrowDownIcon!!
        }
        arrowDownIcon = ImageVector.Builder(
            name = "ArrowDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One dark solid fill and no stroke, so the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces the shaft first: up the right edge to y 0.79, one unit across, then down
                // the left edge to where the left wing starts.
                moveTo(12.5009f, 21.5029f)
                lineTo(12.5f, 0.7891f)
                horizontalLineTo(11.5f)
                lineTo(11.5009f, 21.5029f)
                lineTo(3.5147f, 13.5171f)
                lineTo(2.8076f, 14.2241f)
                lineTo(11.6475f, 23.0635f)
                // These curves round off the tip, reaching y 23.21 inside the 24-unit viewport.
                curveTo(11.6939f, 23.1099f, 11.749f, 23.1468f, 11.8096f, 23.1719f)
                curveTo(11.8703f, 23.197f, 11.9353f, 23.21f, 12.001f, 23.21f)
                curveTo(12.0666f, 23.21f, 12.1317f, 23.197f, 12.1923f, 23.1719f)
                curveTo(12.253f, 23.1468f, 12.3081f, 23.1099f, 12.3545f, 23.0635f)
                lineTo(21.1924f, 14.2241f)
                lineTo(20.4854f, 13.5171f)
                lineTo(12.5009f, 21.5029f)
                close()
            }
        }.build()
        // Non-null here because the field was assigned just above.
        return arrowDownIcon!!
    }

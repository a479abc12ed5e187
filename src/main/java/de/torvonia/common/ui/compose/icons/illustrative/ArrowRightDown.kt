/*
 * Draws a diagonal arrow pointing to the bottom-right as one filled 24 by 24 vector path; the
 * getter builds it once, then returns it from a file-private variable, and a preview shows it in a
 * Material Icon.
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

/**
 * Stays null until the first read of ArrowRightDown, and nothing resets it afterwards.
 */
private var arrowRightDownImage: ImageVector? = null

// Built on first access and cached afterwards.
val AppIcons.IllustrativeStyle.ArrowRightDown: ImageVector
    get() {
        if (arrowRightDownImage != null) {
            return arrowRightDownImage!!
        }
        arrowRightDownImage = ImageVector.Builder(
                name = "ArrowRightDown", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                // Only a fill is set and stroke is null, so the stroke width, cap, join and miter
                // values draw nothing.
                path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.1768f, 18.4706f)
                // These two points differ by 0.7071 on each axis, so the shaft is one unit wide
                // across its 45 degree direction.
                lineTo(4.5303f, 3.8232f)
                lineTo(3.8232f, 4.5303f)
                lineTo(18.4697f, 19.1777f)
                // The arrowhead arms run from x 19.1768 to 7.1768 here and up to y 7.1768 below,
                // each one unit thick.
                lineTo(7.1768f, 19.1768f)
                verticalLineTo(20.1768f)
                lineTo(19.6768f, 20.1778f)
                curveTo(19.8094f, 20.1777f, 19.9365f, 20.125f, 20.0303f, 20.0313f)
                curveTo(20.1241f, 19.9375f, 20.1767f, 19.8104f, 20.1768f, 19.6778f)
                verticalLineTo(7.1768f)
                horizontalLineTo(19.1768f)
                lineTo(19.1768f, 18.4706f)
                close()
            }
            }.build()
        return arrowRightDownImage!!
    }

@Preview
@Composable
private fun ArrowRightDownPreview() {
    Surface {
        // Icon tints the image with the current content color, replacing the path's own fill
        // color.
        Icon(imageVector = AppIcons.IllustrativeStyle.ArrowRightDown, contentDescription = null)
    }
}

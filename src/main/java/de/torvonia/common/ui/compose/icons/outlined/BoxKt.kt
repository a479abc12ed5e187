/*
 * Defines the outlined Box vector and a preview for it. The getter builds a stroked 24 by 24 image
 * once, stores it in boxIcon, and returns that stored instance on every later read. The preview
 * reads the property through a Surface and an Icon.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@Preview
private fun BoxPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Box,
            contentDescription = null
        )
    }
}

// Built on first access and cached afterwards.
private var boxIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Box: ImageVector
    get() {
        if (boxIcon != null) {
            return boxIcon!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at default size.
        boxIcon = Builder(name = "Box", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill alpha is zero, so only the 2-unit stroke shows, and the square corners are
            // drawn with miter joins.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF293033)),
                    strokeLineWidth = 2.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // This is a free-standing horizontal bar at y 11.4 spanning x 8.5102 to 15.8571.
                // The following moveTo lifts the pen, so the bar joins nothing.
                moveTo(8.5102f, 11.4f)
                horizontalLineTo(15.8571f)
                // The lower outline runs from its top edge at y 7.2526 down to y 21, between x
                // 4.4694 and 19.5306. Its two bottom corners are rounded by radius-2 curves, for
                // example from 19.5306,19 to 17.5306,21.
                moveTo(12.0f, 7.2526f)
                horizontalLineTo(19.5306f)
                verticalLineTo(19.0f)
                curveTo(19.5306f, 20.1046f, 18.6352f, 21.0f, 17.5306f, 21.0f)
                horizontalLineTo(6.4694f)
                curveTo(5.3648f, 21.0f, 4.4694f, 20.1046f, 4.4694f, 19.0f)
                verticalLineTo(7.2526f)
                horizontalLineTo(12.0f)
                close()
                // The upper strip spans x 3 to 21 and y 3 to 7.2526, with corners rounded to a
                // radius of about 1. Its bottom edge lies on the lower outline's top edge.
                moveTo(12.0f, 7.2526f)
                horizontalLineTo(4.0f)
                curveTo(3.4477f, 7.2526f, 3.0f, 6.8049f, 3.0f, 6.2526f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.4477f, 3.4477f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 3.0f, 21.0f, 3.4477f, 21.0f, 4.0f)
                verticalLineTo(6.2526f)
                curveTo(21.0f, 6.8049f, 20.5523f, 7.2526f, 20.0f, 7.2526f)
                horizontalLineTo(12.0f)
                close()
            }
        }
            .build()
        return boxIcon!!
    }

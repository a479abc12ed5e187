/*
 * Exposes the outlined ArrowSmallUp icon as an extension property on OutlinedStyle. Its getter
 * builds a single-path 24 by 24 ImageVector on first read, stores it in the file-private icon
 * field and returns that instance on every later read; a private preview renders it.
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
import de.torvonia.common.ui.compose.icons.AppIcons.OutlinedStyle
import androidx.compose.ui.tooling.preview.Preview
// Built lazily on first access, then reused.
private var icon: ImageVector? = null

public val OutlinedStyle.ArrowSmallUp: ImageVector
    get() {
        if (icon != null) {
            return icon!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at default size.
        icon = ImageVector.Builder(
			name = "ArrowSmallUp",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
        ).apply {
            path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4f,
				pathFillType = PathFillType.EvenOdd
            ) {
                // Traces an upward chevron 2 units thick, with its outer apex at (12, 8) and its
                // inner notch at (12, 10); smaller y is higher, and the arms end near x 6 and 18.
                moveTo(10.626f, 8.5497f)
                lineTo(6.0576f, 13.1203f)
                lineTo(7.4999f, 14.5f)
                lineTo(12.0014f, 9.9952f)
                lineTo(16.4999f, 14.5f)
                lineTo(17.9462f, 13.1263f)
                lineTo(13.4487f, 8.6215f)
                // The three curves round the outer apex, joining (13.45, 8.62) to (10.63, 8.55)
                // through (12, 8).
                curveTo(13.0814f, 8.2344f, 12.5853f, 8.015f, 12.0533f, 8.001f)
                curveTo(12.0354f, 8f, 12.0184f, 8f, 12.0004f, 8f)
                curveTo(11.4864f, 8f, 11.0003f, 8.1935f, 10.626f, 8.5497f)
                close()
            }
        }.build()
        return icon!!
    }

@Preview
@Composable
private fun ArrowSmallUpPreview() {
    Surface {
        Icon(
            imageVector = OutlinedStyle.ArrowSmallUp,
            contentDescription = null
        )
    }
}

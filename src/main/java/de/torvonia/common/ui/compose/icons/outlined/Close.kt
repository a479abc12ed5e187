/*
 * Defines the outlined Close icon, a 24 by 24 vector cross that the property getter builds lazily
 * and caches in a private field. A preview renders the icon inside a Surface.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

public val AppIcons.OutlinedStyle.Close: ImageVector
    get() {
        if (_Close != null) {
            return _Close!!
        }
        _Close = Builder(
            name = "Close", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // One closed outline traces both arms of the cross. Each outer step, such as (19.5862,
            // 3.0) to (21.0002, 4.414), moves 1.414 on both axes, so each arm is about 2 units
            // thick. The inner corners at (13.414, 12.001), (12.0, 13.415), (10.586, 12.001) and
            // (12.0, 10.587) surround the centre.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(19.5862f, 3.0f)
                lineTo(21.0002f, 4.414f)
                lineTo(13.414f, 12.001f)
                lineTo(21.0f, 19.588f)
                lineTo(19.586f, 21.002f)
                lineTo(12.0f, 13.415f)
                lineTo(4.4142f, 21.002f)
                lineTo(3.0002f, 19.588f)
                lineTo(10.586f, 12.001f)
                lineTo(3.0f, 4.414f)
                lineTo(4.414f, 3.0f)
                lineTo(12.0f, 10.587f)
                lineTo(19.5862f, 3.0f)
                close()
            }
        }
            .build()

        // The field was assigned just above whenever it was null, so the non-null assertion holds
        // here.
        return _Close!!
    }

// Built on first access and cached afterwards.
private var _Close: ImageVector? = null

/**
 * Icon tints with the current content colour by default, so the preview shows the shape rather
 * than the fill colour set in the path.
 */
@Preview
@Composable
private fun ClosePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Close,
            contentDescription = null
        )
    }
}

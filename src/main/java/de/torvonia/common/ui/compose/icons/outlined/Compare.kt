/*
 * Builds and caches a 24 by 24 vector of two opposed horizontal arrows, drawn as two subpaths of
 * one filled path. One arrow points right in the lower half and the other points left in the upper
 * half. The getter returns the cached instance when one is present. Otherwise it builds the
 * vector, stores it and returns it. The preview shows it through a Material Icon.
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
 * Cache for this file's icon; it stays null until the property is first read.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Compare: ImageVector
    get() {
        val existing = cachedIcon
        if (existing != null) return existing

        val icon = ImageVector.Builder(
            name = "Compare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Lower arrow: the head's tip sits near x 14, y 17, and the curve rounds its
                // corner. The shaft runs from x 2 between y 15.99 and 17.99.
                moveTo(10.2071f, 12.2930f)
                lineTo(13.8536f, 15.9394f)
                curveTo(14.4027f, 16.4886f, 14.4371f, 17.3577f, 13.9565f, 17.9468f)
                lineTo(13.8536f, 18.0607f)
                lineTo(10.2071f, 21.7072f)
                lineTo(8.7929f, 20.2930f)
                lineTo(11.0970f, 17.9880f)
                lineTo(2f, 17.9883f)
                verticalLineTo(15.9920f)
                lineTo(11.0770f, 15.9920f)
                lineTo(8.7929f, 13.7072f)
                lineTo(10.2071f, 12.2930f)
                close()
                // The upper arrow mirrors the lower one. It starts at the head's top edge, and its
                // shaft reaches x 22 between y 6 and 8. The curve rounds its tip near x 10, y 7.
                moveTo(13.8787f, 2.2930f)
                lineTo(15.2929f, 3.7072f)
                lineTo(13f, 6f)
                lineTo(22f, 6.0001f)
                verticalLineTo(7.9964f)
                lineTo(12.9960f, 7.9960f)
                lineTo(15.2929f, 10.2930f)
                lineTo(13.8787f, 11.7072f)
                lineTo(10.2322f, 8.0607f)
                lineTo(10.1293f, 7.9468f)
                curveTo(9.6487f, 7.3576f, 9.6831f, 6.4886f, 10.2322f, 5.9394f)
                lineTo(13.8787f, 2.2930f)
                close()
            }
        }.build()

        // Stored so that the next read takes the early return at the top of the getter.
        cachedIcon = icon
        return icon
    }

@Preview
@Composable
private fun ComparePreview() {
    Surface {
        with(AppIcons.OutlinedStyle.Compare) {
            Icon(this, contentDescription = null)
        }
    }
}

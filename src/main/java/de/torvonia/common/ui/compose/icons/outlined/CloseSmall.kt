/*
 * Lazily builds and caches a 24 by 24 dp vector of a filled X mark centred at (12, 12). The getter
 * returns the ImageVector held in the private var once it is set. Otherwise it builds a single
 * path of twelve edges, stores it and returns it. A private preview shows the icon inside a
 * Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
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
 * The "Close Small" icon.
 */
public val AppIcons.OutlinedStyle.CloseSmall: ImageVector
    get() {
        if (_CloseSmall != null) {
            return _CloseSmall!!
        }

        _CloseSmall = ImageVector.Builder(
            name = "CloseSmall",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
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
                // One closed outline traces both bars of the X. Each bar is about 2 units wide,
                // because the step from (15.5351, 7.0503) to (16.9493, 8.4645) moves 1.4142 on
                // each axis. The inner corners sit about 1.414 from the centre, at 13.4138 and
                // 10.5858.
                moveTo(15.5351f, 7.0503f)
                lineTo(16.9493f, 8.4645f)
                lineTo(13.4138f, 12.0003f)
                lineTo(16.9493f, 15.5356f)
                lineTo(15.5351f, 16.9498f)
                lineTo(11.9998f, 13.4143f)
                lineTo(8.464f, 16.9498f)
                lineTo(7.0498f, 15.5356f)
                lineTo(10.5858f, 12.0003f)
                lineTo(7.0498f, 8.4645f)
                lineTo(8.464f, 7.0503f)
                lineTo(11.9998f, 10.5863f)
                lineTo(15.5351f, 7.0503f)
                close()
            }
        }.build()

        return _CloseSmall!!
    }

/**
 * Cache for the getter; it stays null until the first read.
 */
private var _CloseSmall: ImageVector? = null

@Composable
@UiComposable
@Preview
private fun CloseSmallPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.CloseSmall, contentDescription = null)
    }
}

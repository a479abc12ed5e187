/*
 * Supplies the filled Minus icon as an ImageVector extension on AppIcons.FilledStyle, along with a
 * preview that draws it. The getter builds the 24 by 24 vector on its first read and stores it in
 * the file-private minusCache, so every later read returns that same instance. A single even-odd
 * path holds a disc and a bar, which makes the bar show as a gap in the disc.
 */
package de.torvonia.common.ui.compose.icons.filled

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
import androidx.compose.material.Icon

@Preview
@Composable
private fun MinusPreview() {
    Surface { Icon(imageVector = AppIcons.FilledStyle.Minus, contentDescription = null) }
}

public val AppIcons.FilledStyle.Minus: ImageVector
    get() {
        if (minusCache != null) return minusCache!!

        minusCache = ImageVector.Builder(
            name = "Minus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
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
            // Four cubic curves approximate a circle of radius 10 around (12, 12). For example,
            // 19.0711 is 12 + 10/√2, so each curve covers a quarter turn between two diagonal
            // points.
            moveTo(19.0711f, 4.9289f)
            curveTo(15.1658f, 1.0237f , 8.8342f, 1.0237f , 4.9289f, 4.9289f)
            curveTo(1.0237f,  8.8342f, 1.0237f, 15.1658f, 4.9289f, 19.0711f)
            curveTo(8.8342f,22.9763f , 15.1658f,22.9763f,19.0711f,19.0711f)
            curveTo(22.9763f,15.1658f,22.9763f,8.8342f,19.0711f,4.9289f)
            close()

            // This is a 12 by 2 rectangle from x 6 to 18 and y 11 to 13. It lies entirely inside
            // the disc, so even-odd filling leaves it empty.
            moveTo(18.0f,11.0f)
            horizontalLineTo(6.0f)
            verticalLineTo(13.0f)
            horizontalLineTo(18.0f)
            verticalLineTo(11.0f)
            close()
        }.build()

        return minusCache!!
    }

private var minusCache: ImageVector? = null

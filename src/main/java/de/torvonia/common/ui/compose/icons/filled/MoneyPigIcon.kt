/*
 * Supplies the filled MoneyPig icon as an ImageVector extension on AppIcons.FilledStyle, with a
 * preview that passes MoneyPigComposables.moneyPigContent to a Surface. The getter builds the 24
 * by 24 vector on its first read and keeps it in the file-private moneyPigCache, which every later
 * read returns. A single even-odd path carries an outer contour and an inner band, so the band is
 * cut out of the filled shape.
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

@Preview
@Composable
private fun MoneyPigPreview() {
    Surface(content = MoneyPigComposables.moneyPigContent)
}

/**
 * The vector is built only while moneyPigCache is null. Its fill color and stroke settings are the
 * same as those of the Minus icon.
 */
public val AppIcons.FilledStyle.MoneyPig: ImageVector
    get() {
        if (moneyPigCache != null) return moneyPigCache!!

        moneyPigCache = ImageVector.Builder(
            name = "MoneyPig",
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
            // The outer contour starts at (6.5, 3) and runs right along the top to x 23. It then
            // goes down to the feet at y 21.6963 and back up the left edge at x 1, staying inside
            // the 24 by 24 viewport.
            moveTo(6.5f, 3.0f)
            curveTo(9.0663f, 4.1022f, 10.35f, 4.6533f, 10.35f, 4.6533f)
            curveTo(11.2905f, 4.4267f, 12.3806f, 4.3156f, 13.1572f, 4.3156f)
            curveTo(18.5934f, 4.3156f, 23.0f, 7.8147f, 23.0f, 12.3522f)
            curveTo(23.0f, 14.3146f, 22.175f, 16.2726f, 20.8f, 17.7059f)
            // Each foot has corners rounded with radius 1.1, for example from (20.8, 20.5963) to
            // (19.7, 21.6963), before the edge crosses to the next foot.
            verticalLineTo(20.5963f)
            curveTo(20.8f, 21.2046f, 20.3072f, 21.6963f, 19.7f, 21.6963f)
            horizontalLineTo(15.2967f)
            curveTo(14.6895f, 21.6963f, 14.1967f, 21.2046f, 14.1967f, 20.5963f)
            verticalLineTo(20.5512f)
            curveTo(13.8546f, 20.5809f, 13.5092f, 20.5963f, 13.1572f, 20.5963f)
            curveTo(12.7678f, 20.5963f, 12.3773f, 20.5776f, 12.0f, 20.5413f)
            verticalLineTo(20.5963f)
            curveTo(12.0f, 21.2046f, 11.5072f, 21.6963f, 10.9f, 21.6963f)
            horizontalLineTo(6.4989f)
            curveTo(5.8928f, 21.6963f, 5.4f, 21.2046f, 5.4f, 20.5963f)
            verticalLineTo(17.5992f)
            curveTo(5.0546f, 17.2285f, 4.7554f, 16.8336f, 4.487f, 16.4211f)
            horizontalLineTo(2.1f)
            curveTo(1.4917f, 16.4211f, 1.0f, 15.9272f, 1.0f, 15.3211f)
            verticalLineTo(9.8772f)
            curveTo(1.0f, 9.2711f, 1.4917f, 8.7783f, 2.1f, 8.7783f)
            horizontalLineTo(4.3429f)
            curveTo(4.7015f, 8.1667f, 5.1448f, 7.6618f, 5.6794f, 7.1448f)
            lineTo(5.6839f, 7.1221f)
            curveTo(5.7215f, 6.9325f, 5.9938f, 5.5585f, 6.5f, 3.0f)
            close()
            // The second closed subpath is a curved band spanning x 9.4341 to 16.8415. It lies
            // inside the outer contour, so even-odd filling draws it as a hole.
            moveTo(16.8415f, 9.7205f)
            lineTo(15.9582f, 11.7357f)
            curveTo(14.218f, 10.9712f, 12.3304f, 10.9789f, 10.1898f, 11.761f)
            lineTo(9.4341f, 9.6941f)
            curveTo(12.0972f, 8.7228f, 14.5887f, 8.7316f, 16.8415f, 9.7205f)
            close()
        }.build()

        return moneyPigCache!!
    }

private var moneyPigCache: ImageVector? = null

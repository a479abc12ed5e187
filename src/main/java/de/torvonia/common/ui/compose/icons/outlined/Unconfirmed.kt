/*
 * Defines the outlined Unconfirmed icon as a 16 by 16 vector ring. The ring is built on the first
 * read of the extension property and kept in a private field for later reads. Unlike the 24-unit
 * icons, it fills with black at 0.54 alpha and uses the even-odd rule to leave the inner disc
 * empty. The preview shows the icon in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

public val AppIcons.OutlinedStyle.Unconfirmed: ImageVector
    get() {
        if (_unconfirmed != null)
            return _unconfirmed!!
        _unconfirmed = Builder(
            name = "Unconfirmed",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // With EvenOdd, points inside both circles are crossed twice and stay unpainted, so
            // only the band between the two circles is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.54f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outer circle is centred near (8.0007, 8.0002) with a radius of about 6.667
                // and is drawn as four cubic quarter arcs starting from the top point.
                moveTo(8.0007f, 1.3335f)
                curveTo(4.3207f, 1.3335f, 1.334f, 4.3202f, 1.334f, 8.0002f)
                curveTo(1.334f, 11.6802f, 4.3207f, 14.6668f, 8.0007f, 14.6668f)
                curveTo(11.6807f, 14.6668f, 14.6673f, 11.6802f, 14.6673f, 8.0002f)
                curveTo(14.6673f, 4.3202f, 11.6807f, 1.3335f, 8.0007f, 1.3335f)
                close()
                // The inner circle has the same centre and a radius of about 5.333, so the painted
                // ring is about 1.333 units wide.
                moveTo(8.0007f, 13.3335f)
                curveTo(5.0606f, 13.3335f, 2.6673f, 10.9402f, 2.6673f, 8.0002f)
                curveTo(2.6673f, 5.0602f, 5.0606f, 2.6668f, 8.0007f, 2.6668f)
                curveTo(10.9407f, 2.6668f, 13.334f, 5.0602f, 13.334f, 8.0002f)
                curveTo(13.334f, 10.9402f, 10.9407f, 13.3335f, 8.0007f, 13.3335f)
                close()
            }
        }
            .build()
        // The branch above assigns the field whenever it was null, so the assertion cannot fail
        // here.
        return _unconfirmed!!
    }

// Built on first access and cached afterwards.
private var _unconfirmed: ImageVector? = null

@Preview
@Composable
private fun UnconfirmedPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Unconfirmed,
            contentDescription = null,
        )
    }
}

/*
 * Builds a 24 by 24 vector image from three filled paths on the first read of the
 * IllustrativeStyle extension property, stores it in a private file-level variable and returns
 * that same instance on later reads. The getter is the only code that assigns the cache, so the
 * Builder and its path blocks run only on a read that finds the cache empty. All three paths share
 * one opaque fill colour (alpha byte FF) and have no stroke, so the picture is made entirely of
 * filled areas and the holes cut into them. The preview composable reads the property like any
 * other caller and shows the result enlarged.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Read as IllustrativeStyle.DigitalHealthApps; the value is held in the file-level cache below,
 * not in the receiver.
 */
public val IllustrativeStyle.DigitalHealthApps: ImageVector
    get() {
        // On a cache hit the getter returns the stored image without touching the Builder, so
        // every caller after the first shares one ImageVector.
        if (_digitalHealthApps != null) {
            return _digitalHealthApps!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size;
        // the preview's 100.dp size scales each unit by 100/24, about 4.17.
        _digitalHealthApps = Builder(
            name = "DigitalHealthApps",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // A filled disc. Because stroke is null, the width, cap, join and miter values have no
            // visible effect here or in the other two paths.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Four cubic segments around the centre (8.5, 20) with radius 1; each control
                // point sits 0.5523 from its end point, the usual cubic approximation of a quarter
                // circle.
                moveTo(8.5f, 21.0f)
                curveTo(9.0523f, 21.0f, 9.5f, 20.5523f, 9.5f, 20.0f)
                curveTo(9.5f, 19.4477f, 9.0523f, 19.0f, 8.5f, 19.0f)
                curveTo(7.9477f, 19.0f, 7.5f, 19.4477f, 7.5f, 20.0f)
                curveTo(7.5f, 20.5523f, 7.9477f, 21.0f, 8.5f, 21.0f)
                close()
            }
            // A frame about one unit thick: the outer edge is at x 2 and y 23.5, the inner edge at
            // x 3 and y 22.5, and the corners have radius 2.5 outside and 1.5 inside (4.5 − 2 and
            // 4.5 − 3).
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Traced as one closed band: the bottom, the left side, a short top stub ending at
                // x 6, and a right side that stops at y 15.0166. This leaves the frame open at the
                // upper right, where the third path is drawn.
                moveTo(12.5f, 23.5f)
                horizontalLineTo(4.5f)
                curveTo(3.8368f, 23.4988f, 3.2011f, 23.2346f, 2.7324f, 22.7653f)
                curveTo(2.2638f, 22.296f, 2.0004f, 21.66f, 2.0f, 20.9968f)
                verticalLineTo(4.5032f)
                curveTo(2.0004f, 3.84f, 2.2638f, 3.2039f, 2.7324f, 2.7347f)
                curveTo(3.2011f, 2.2654f, 3.8368f, 2.0012f, 4.5f, 2.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(3.0013f)
                horizontalLineTo(4.5f)
                curveTo(4.1021f, 3.002f, 3.7206f, 3.1605f, 3.4394f, 3.442f)
                curveTo(3.1582f, 3.7236f, 3.0002f, 4.1052f, 3.0f, 4.5032f)
                verticalLineTo(20.9968f)
                curveTo(3.0002f, 21.3948f, 3.1582f, 21.7764f, 3.4394f, 22.058f)
                curveTo(3.7206f, 22.3395f, 4.1021f, 22.498f, 4.5f, 22.4987f)
                horizontalLineTo(12.5f)
                curveTo(12.8979f, 22.498f, 13.2794f, 22.3395f, 13.5606f, 22.058f)
                curveTo(13.8418f, 21.7764f, 13.9998f, 21.3948f, 14.0f, 20.9968f)
                verticalLineTo(15.0166f)
                horizontalLineTo(15.0f)
                verticalLineTo(20.9968f)
                curveTo(14.9996f, 21.66f, 14.7362f, 22.296f, 14.2676f, 22.7653f)
                curveTo(13.7989f, 23.2346f, 13.1632f, 23.4988f, 12.5f, 23.5f)
                close()
            }
            // Three subpaths filled with NonZero: an outer outline with two rounded lobes, then
            // two inner regions wound the opposite way. Those inner regions cancel the outer
            // winding and become holes.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Outer outline: the two lobes meet at a notch at (14.4987, 2.6719), and the lower
                // edges converge to a point at (14.4987, 13.5591), both on the same vertical
                // centre line.
                moveTo(20.8947f, 1.624f)
                curveTo(20.5444f, 1.268f, 20.1268f, 0.9853f, 19.6662f, 0.7924f)
                curveTo(19.2056f, 0.5994f, 18.7112f, 0.5f, 18.2119f, 0.5f)
                curveTo(17.7125f, 0.5f, 17.2181f, 0.5994f, 16.7575f, 0.7924f)
                curveTo(16.2969f, 0.9853f, 15.8793f, 1.268f, 15.529f, 1.624f)
                lineTo(14.4987f, 2.6719f)
                lineTo(13.4703f, 1.626f)
                curveTo(13.1201f, 1.2696f, 12.7025f, 0.9865f, 12.2418f, 0.7932f)
                curveTo(11.7811f, 0.5999f, 11.2865f, 0.5002f, 10.7869f, 0.5f)
                curveTo(10.2872f, 0.4998f, 9.7926f, 0.5991f, 9.3317f, 0.7921f)
                curveTo(8.8709f, 0.9851f, 8.453f, 1.2679f, 8.1026f, 1.6241f)
                curveTo(7.3956f, 2.3512f, 7.0f, 3.3254f, 7.0f, 4.3396f)
                curveTo(7.0f, 5.3538f, 7.3956f, 6.3281f, 8.1026f, 7.0552f)
                lineTo(14.4987f, 13.5591f)
                lineTo(20.8947f, 7.0571f)
                curveTo(21.6034f, 6.3305f, 22.0f, 5.3556f, 22.0f, 4.3406f)
                curveTo(22.0f, 3.3256f, 21.6034f, 2.3507f, 20.8947f, 1.624f)
                close()
                // Lower hole: its top edge zigzags between y 6.4941 and 9.4941, and it narrows to
                // (14.4987, 12.1333). That leaves a band about 1.43 thick (13.5591 − 12.1333)
                // above the outline's bottom point.
                moveTo(9.9426f, 7.5f)
                horizontalLineTo(12.7681f)
                lineTo(13.4385f, 6.4941f)
                lineTo(14.9386f, 9.4941f)
                lineTo(16.2683f, 7.5f)
                horizontalLineTo(19.0564f)
                lineTo(14.4987f, 12.1333f)
                lineTo(9.9426f, 7.5f)
                close()
                // Upper hole: its lower edge repeats the lower hole's zigzag one unit higher (6.5
                // against 7.5 at the ends), so the fill left between the two holes is a zigzag
                // line about one unit thick. Its upper edge follows the lobes one unit inside the
                // outline (y 1.5 against 0.5).
                moveTo(20.1817f, 6.356f)
                lineTo(20.0401f, 6.5f)
                horizontalLineTo(15.7331f)
                lineTo(15.0627f, 7.5059f)
                lineTo(13.5625f, 4.5059f)
                lineTo(12.2329f, 6.5f)
                horizontalLineTo(8.9592f)
                lineTo(8.8156f, 6.354f)
                curveTo(8.2925f, 5.8139f, 8.0001f, 5.0915f, 8.0001f, 4.3396f)
                curveTo(8.0001f, 3.5877f, 8.2925f, 2.8653f, 8.8156f, 2.3252f)
                curveTo(9.0729f, 2.0637f, 9.3798f, 1.856f, 9.7182f, 1.7144f)
                curveTo(10.0567f, 1.5727f, 10.4199f, 1.4998f, 10.7869f, 1.5f)
                curveTo(11.1538f, 1.5002f, 11.517f, 1.5734f, 11.8553f, 1.7154f)
                curveTo(12.1936f, 1.8574f, 12.5002f, 2.0654f, 12.7573f, 2.3272f)
                lineTo(14.4987f, 4.0977f)
                lineTo(16.242f, 2.3252f)
                curveTo(16.4992f, 2.0638f, 16.8058f, 1.8563f, 17.144f, 1.7146f)
                curveTo(17.4822f, 1.573f, 17.8452f, 1.5f, 18.2119f, 1.5f)
                curveTo(18.5785f, 1.5f, 18.9415f, 1.573f, 19.2797f, 1.7146f)
                curveTo(19.6179f, 1.8563f, 19.9245f, 2.0638f, 20.1817f, 2.3252f)
                curveTo(20.7075f, 2.8643f, 21.0018f, 3.5875f, 21.0018f, 4.3406f)
                curveTo(21.0018f, 5.0936f, 20.7075f, 5.8168f, 20.1817f, 6.356f)
                close()
            }
        }
            .build()
        // Non-null here because it was assigned from build() just above.
        return _digitalHealthApps!!
    }

/**
 * Cache for the built image. It is null until the first read of DigitalHealthApps and private, so
 * only this file can set it.
 */
private var _digitalHealthApps: ImageVector? = null

/**
 * Design-time preview that draws the icon inside a Surface at 100.dp, so the shapes are easier to
 * inspect than at the 24.dp default.
 */
@Preview
@Composable
private fun DigitalHealthAppsPreview() {
    Surface {
        // By default the Material Icon tints the vector with the local content colour, so the
        // preview shows the shapes in that colour rather than in the path fill.
        Icon(
            imageVector = IllustrativeStyle.DigitalHealthApps,
            contentDescription = "",
            modifier = Modifier.size(100.dp),
        )
    }
}

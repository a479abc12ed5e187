/*
 * Defines the outlined star vector and its preview. The StarOutline getter builds a filled 24 by
 * 24 image on first read, caches it in starOutlineIcon, and returns that instance afterwards. The
 * outline comes from two contours inside one fill path rather than from a stroke.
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
private fun StarOutlinePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.StarOutline,
            contentDescription = null
        )
    }
}

// Built on first access and cached afterwards.
private var starOutlineIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.StarOutline: ImageVector
    get() {
        if (starOutlineIcon != null) {
            return starOutlineIcon!!
        }
        starOutlineIcon = Builder(name = "StarOutline", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only a fill is drawn, since the stroke is null with zero width. The visible ring is
            // therefore the area between the two contours below.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer contour is traced top, right, bottom right, bottom, bottom left, left
                // in screen coordinates. Each of the five tips is rounded by a pair of curves,
                // while the notches between the tips are sharp lineTo corners.
                moveTo(12.463f, 2.5625f)
                curveTo(12.6602f, 2.6598f, 12.8198f, 2.8194f, 12.9171f, 3.0166f)
                lineTo(15.4589f, 8.1669f)
                lineTo(21.1426f, 8.9928f)
                curveTo(21.6891f, 9.0722f, 22.0678f, 9.5796f, 21.9884f, 10.1262f)
                curveTo(21.9568f, 10.3438f, 21.8543f, 10.545f, 21.6968f, 10.6985f)
                lineTo(17.5841f, 14.7074f)
                lineTo(18.555f, 20.3681f)
                curveTo(18.6483f, 20.9124f, 18.2827f, 21.4294f, 17.7384f, 21.5227f)
                curveTo(17.5216f, 21.5599f, 17.2987f, 21.5246f, 17.104f, 21.4223f)
                lineTo(12.0204f, 18.7497f)
                lineTo(6.9368f, 21.4223f)
                curveTo(6.4479f, 21.6793f, 5.8433f, 21.4913f, 5.5863f, 21.0025f)
                curveTo(5.484f, 20.8078f, 5.4486f, 20.5849f, 5.4858f, 20.3681f)
                lineTo(6.4567f, 14.7074f)
                lineTo(2.344f, 10.6985f)
                curveTo(1.9485f, 10.313f, 1.9404f, 9.6799f, 2.3259f, 9.2844f)
                curveTo(2.4794f, 9.1269f, 2.6806f, 9.0244f, 2.8982f, 8.9928f)
                lineTo(8.5819f, 8.1669f)
                lineTo(11.1237f, 3.0166f)
                curveTo(11.3681f, 2.5214f, 11.9677f, 2.318f, 12.463f, 2.5625f)
                close()
                // The inner contour runs the opposite way: top, left, bottom left, bottom right,
                // right. Under NonZero, a point at the centre 12,12 scores +1 from the outer
                // contour and -1 from the inner, totalling 0, so it stays unfilled. A point
                // between the two contours scores 1 and is painted, which produces the ring.
                moveTo(14.1308f, 9.9949f)
                lineTo(12.0204f, 5.7177f)
                lineTo(9.91f, 9.9949f)
                lineTo(5.1904f, 10.6807f)
                lineTo(8.6057f, 14.0092f)
                lineTo(7.7994f, 18.7087f)
                lineTo(12.0204f, 16.4901f)
                lineTo(16.2404f, 18.7087f)
                lineTo(15.4351f, 14.0092f)
                lineTo(18.8494f, 10.6807f)
                lineTo(14.1308f, 9.9949f)
                close()
            }
        }
            .build()
        return starOutlineIcon!!
    }

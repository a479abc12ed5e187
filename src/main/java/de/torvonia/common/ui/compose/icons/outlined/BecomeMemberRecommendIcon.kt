/*
 * Defines an outlined 24 by 24 vector icon as an extension property on AppIcons.OutlinedStyle and
 * keeps it in a file-private cache. The getter returns the cached ImageVector when there is one.
 * Otherwise it builds a single filled path of four nested contours, stores it and returns it, so
 * later reads get that same instance. A private preview draws the property in an Icon on a
 * Surface. The getter is a plain function, so both composable and non-composable code can read it.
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
 * File-private cache that the getter fills on a read that finds it empty; null means the icon has
 * not been built. Because it is top-level and private, it is separate from the variables of the
 * same name in the other icon files.
 */
private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun BecomeMemberRecommendPreview() {
    // Material Icon applies its default tint from the current content color, so the preview shows
    // that color instead of the path's own fill.
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.BecomeMemberRecommend, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.BecomeMemberRecommend: ImageVector
    get() {
        // Returning early when the cache is filled means the Builder below runs only on reads that
        // find the cache null.
        cachedIcon?.let { return it }
        // A 24dp default size over a 24-unit viewport maps one path unit to one dp at default
        // size, so a coordinate such as 19.0875 lands about 19dp from the left edge.
        val icon = ImageVector.Builder(
            name = "BecomeMemberRecommend",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is one solid color and stroke is null, so the stroke settings below have no
            // visible effect. The even-odd fill type decides which of the nested contours get
            // painted.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // M19.0875,4.9224 C20.9653,6.7993 21.9992,9.3097 21.9997,11.991 C21.9997,14.6727 20.9653,17.1831 19.0875,19.0592 C16.6153,21.5291 14.0035,22 5.9913,22 C5.0943,22 4.1304,21.9939 3.0904,21.9843 L2.023,21.9743 L2.0134,20.9074 C2.0064,20.1005 2.0017,19.3388 2.0002,18.6189 L2,17.7748 C2.0141,9.9424 2.4997,7.3603 4.9408,4.9224 C8.8422,1.0259 15.1879,1.0259 19.0875,4.9224 Z
                // M6.3549,6.3368 C4.325,8.364 3.9472,10.3591 4.0054,19.9923 C13.6379,20.0576 15.6362,19.6795 17.6736,17.6443 C19.1741,16.1464 19.9999,14.1384 19.9999,11.9908 C19.9999,9.8437 19.1737,7.8356 17.6736,6.3364 C14.5539,3.2197 9.4768,3.2201 6.3549,6.3368 Z
                moveTo(x = 19.0875f, y = 4.9224f)
                curveTo(x1 = 20.9653f, y1 = 6.7993f, x2 = 21.9992f, y2 = 9.3097f, x3 = 21.9997f, y3 = 11.991f)
                curveTo(x1 = 21.9997f, y1 = 14.6727f, x2 = 20.9653f, y2 = 17.1831f, x3 = 19.0875f, y3 = 19.0592f)
                curveTo(x1 = 16.6153f, y1 = 21.5291f, x2 = 14.0035f, y2 = 22f, x3 = 5.9913f, y3 = 22f)
                curveTo(x1 = 5.0943f, y1 = 22f, x2 = 4.1304f, y2 = 21.9939f, x3 = 3.0904f, y3 = 21.9843f)
                // Two short straight segments trace the lower left corner before the curve back up
                // the left side; for example, x moves from 2.023 to 2.0134 while y drops from
                // 21.9743 to 20.9074.
                lineTo(x = 2.023f, y = 21.9743f)
                lineTo(x = 2.0134f, y = 20.9074f)
                curveTo(x1 = 2.0064f, y1 = 20.1005f, x2 = 2.0017f, y2 = 19.3388f, x3 = 2.0002f, y3 = 18.6189f)
                lineTo(x = 2f, y = 17.7748f)
                curveTo(x1 = 2.0141f, y1 = 9.9424f, x2 = 2.4997f, y2 = 7.3603f, x3 = 4.9408f, y3 = 4.9224f)
                curveTo(x1 = 8.8422f, y1 = 1.0259f, x2 = 15.1879f, y2 = 1.0259f, x3 = 19.0875f, y3 = 4.9224f)
                // The last curve already ends at the starting point (19.0875, 4.9224), so close
                // only marks the contour as closed and adds no visible edge.
                close()
                // This contour lies inside the first, about 2 units in on each side (its top
                // reaches about y 4.0 where the outer reaches about 2.0). Under even-odd filling
                // its interior is crossed twice and stays empty, so only the band between the two
                // outlines is painted.
                moveTo(x = 6.3549f, y = 6.3368f)
                curveTo(x1 = 4.325f, y1 = 8.364f, x2 = 3.9472f, y2 = 10.3591f, x3 = 4.0054f, y3 = 19.9923f)
                curveTo(x1 = 13.6379f, y1 = 20.0576f, x2 = 15.6362f, y2 = 19.6795f, x3 = 17.6736f, y3 = 17.6443f)
                curveTo(x1 = 19.1741f, y1 = 16.1464f, x2 = 19.9999f, y2 = 14.1384f, x3 = 19.9999f, y3 = 11.9908f)
                curveTo(x1 = 19.9999f, y1 = 9.8437f, x2 = 19.1737f, y2 = 7.8356f, x3 = 17.6736f, y3 = 6.3364f)
                curveTo(x1 = 14.5539f, y1 = 3.2197f, x2 = 9.4768f, y2 = 3.2201f, x3 = 6.3549f, y3 = 6.3368f)
                close()

                // M11.357,8.4615 L12.07,9.1756 L12.7845,8.4615 C13.9548,7.2911 15.8523,7.2911 17.0227,8.4615 C18.1931,9.6318 18.1931,11.5293 17.0227,12.6997 L12.0781,17.6443 L12.07,17.6368 L12.0634,17.6443 L7.1188,12.6997 C5.9484,11.5293 5.9484,9.6318 7.1188,8.4615 C8.2892,7.2911 10.1867,7.2911 11.357,8.4615 Z
                moveTo(x = 11.357f, y = 8.4615f)
                // The third contour sits inside the hole left by the second, so even-odd counts an
                // odd number of crossings there and fills it again.
                lineTo(x = 12.07f, y = 9.1756f)
                lineTo(x = 12.7845f, y = 8.4615f)
                curveTo(x1 = 13.9548f, y1 = 7.2911f, x2 = 15.8523f, y2 = 7.2911f, x3 = 17.0227f, y3 = 8.4615f)
                curveTo(x1 = 18.1931f, y1 = 9.6318f, x2 = 18.1931f, y2 = 11.5293f, x3 = 17.0227f, y3 = 12.6997f)
                // These three points dip from y 17.6443 to 17.6368 and back, which forms a notch
                // 0.0075 units deep at x 12.07.
                lineTo(x = 12.0781f, y = 17.6443f)
                lineTo(x = 12.07f, y = 17.6368f)
                lineTo(x = 12.0634f, y = 17.6443f)
                lineTo(x = 7.1188f, y = 12.6997f)
                curveTo(x1 = 5.9484f, y1 = 11.5293f, x2 = 5.9484f, y2 = 9.6318f, x3 = 7.1188f, y3 = 8.4615f)
                curveTo(x1 = 8.2892f, y1 = 7.2911f, x2 = 10.1867f, y2 = 7.2911f, x3 = 11.357f, y3 = 8.4615f)
                close()

                // M14.9036,9.5837 C14.691,9.5837 14.4784,9.6513 14.3008,9.7865 L14.1987,9.8757 L12.0686,12.0047 L9.9417,9.8746 L9.8401,9.7858 C9.6631,9.6513 9.4505,9.5837 9.2379,9.5837 C8.9828,9.5837 8.7277,9.681 8.533,9.8757 C8.3384,10.0703 8.241,10.3255 8.241,10.5806 C8.241,10.7932 8.3086,11.0058 8.4438,11.1834 L8.533,11.2855 L12.076,14.818 L15.6085,11.2855 L15.6977,11.1834 C15.8329,11.0058 15.9005,10.7932 15.9005,10.5806 C15.9005,10.3255 15.8031,10.0703 15.6085,9.8757 C15.4138,9.681 15.1587,9.5837 14.9036,9.5837 Z
                moveTo(x = 14.9036f, y = 9.5837f)
                curveTo(x1 = 14.691f, y1 = 9.5837f, x2 = 14.4784f, y2 = 9.6513f, x3 = 14.3008f, y3 = 9.7865f)
                lineTo(x = 14.1987f, y = 9.8757f)
                lineTo(x = 12.0686f, y = 12.0047f)
                lineTo(x = 9.9417f, y = 9.8746f)
                lineTo(x = 9.8401f, y = 9.7858f)
                curveTo(x1 = 9.6631f, y1 = 9.6513f, x2 = 9.4505f, y2 = 9.5837f, x3 = 9.2379f, y3 = 9.5837f)
                curveTo(x1 = 8.9828f, y1 = 9.5837f, x2 = 8.7277f, y2 = 9.681f, x3 = 8.533f, y3 = 9.8757f)
                curveTo(x1 = 8.3384f, y1 = 10.0703f, x2 = 8.241f, y2 = 10.3255f, x3 = 8.241f, y3 = 10.5806f)
                curveTo(x1 = 8.241f, y1 = 10.7932f, x2 = 8.3086f, y2 = 11.0058f, x3 = 8.4438f, y3 = 11.1834f)
                lineTo(x = 8.533f, y = 11.2855f)
                lineTo(x = 12.076f, y = 14.818f)
                lineTo(x = 15.6085f, y = 11.2855f)
                lineTo(x = 15.6977f, y = 11.1834f)
                curveTo(x1 = 15.8329f, y1 = 11.0058f, x2 = 15.9005f, y2 = 10.7932f, x3 = 15.9005f, y3 = 10.5806f)
                curveTo(x1 = 15.9005f, y1 = 10.3255f, x2 = 15.8031f, y2 = 10.0703f, x3 = 15.6085f, y3 = 9.8757f)
                curveTo(x1 = 15.4138f, y1 = 9.681f, x2 = 15.1587f, y2 = 9.5837f, x3 = 14.9036f, y3 = 9.5837f)
                close()
            }
        }.build()
        // Storing the icon before returning it makes later reads take the early return at the top
        // of the getter.
        cachedIcon = icon
        return icon
    }

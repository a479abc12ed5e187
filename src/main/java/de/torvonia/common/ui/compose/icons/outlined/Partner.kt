/*
 * Provides a 24-by-24 outlined icon as a cached extension property on AppIcons.OutlinedStyle, with
 * a preview composable that renders it. The getter returns the file-private cache when it is set.
 * Otherwise it builds the ImageVector once and stores it. The vector has two filled paths: a plus
 * sign in the lower-right area, and a single closed contour tracing a two-lobed band. That band's
 * lower-right side is left open, so the plus sits in the gap.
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
 * Holds the built vector after the first getter call, and the getter is its only writer.
 */
private var cachedPartner: ImageVector? = null

/**
 * Surface supplies the background and content color. Icon's default tint then replaces the path
 * fill color in the preview, and the null contentDescription marks the icon as decorative for
 * accessibility.
 */
@Composable
@Preview
private fun PartnerPreview() = Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Partner, contentDescription = null)
}

public val AppIcons.OutlinedStyle.Partner: ImageVector
    get() {
        val cached = cachedPartner
        if (cached != null) return cached
        // With a 24dp default size over a 24-unit viewport, one path unit draws as one dp at
        // default size.
        val built = ImageVector.Builder(
            name = "Partner",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Traces a plus sign whose bars are 2 units thick (x 16.5 to 18.5, y 15.2 to 17.2) and
            // span 8 units each way, centered on (17.5, 16.2).
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18.5f, 12.2f)
                horizontalLineTo(16.5f)
                verticalLineTo(15.2f)
                horizontalLineTo(13.5f)
                verticalLineTo(17.2f)
                horizontalLineTo(16.5f)
                verticalLineTo(20.2f)
                horizontalLineTo(18.5f)
                verticalLineTo(17.2f)
                horizontalLineTo(21.5f)
                verticalLineTo(15.2f)
                horizontalLineTo(18.5f)
                verticalLineTo(12.2f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Runs from the outer left edge down to the bottom point at (12.25, 20.75), then
                // steps back about 2 units to trace the inner edge up and around both lobes. The
                // point at x 11.99 is the inner notch between the lobes.
                moveTo(3.3694f, 12.1257f)
                lineTo(12.2538f, 20.7472f)
                lineTo(13.6923f, 19.2643f)
                lineTo(4.8182f, 10.6526f)
                curveTo(4.2071f, 10.0381f, 3.8646f, 9.2063f, 3.8658f, 8.3397f)
                curveTo(3.867f, 7.4724f, 4.2123f, 6.6411f, 4.8259f, 6.0283f)
                curveTo(5.4395f, 5.4154f, 6.2712f, 5.0711f, 7.1384f, 5.0708f)
                curveTo(8.0056f, 5.0706f, 8.8375f, 5.4146f, 9.4514f, 6.0271f)
                lineTo(11.9941f, 8.5706f)
                lineTo(14.5392f, 6.025f)
                curveTo(15.1317f, 5.436f, 15.9269f, 5.0956f, 16.7621f, 5.0736f)
                curveTo(17.5975f, 5.0515f, 18.4097f, 5.3496f, 19.0324f, 5.9068f)
                curveTo(19.6552f, 6.464f, 20.0414f, 7.2381f, 20.1121f, 8.0708f)
                curveTo(20.1827f, 8.9016f, 19.9336f, 9.7281f, 19.4159f, 10.3816f)
                // These two lines cross from the inner edge to the outer edge, closing the band's
                // right end. The stretch from here down to (13.69, 19.26) is never drawn, which
                // leaves the opening for the plus.
                lineTo(19.099f, 10.739f)
                lineTo(20.6447f, 12.1102f)
                lineTo(20.9874f, 11.7226f)
                lineTo(20.9924f, 11.7165f)
                curveTo(21.8582f, 10.6553f, 22.2832f, 9.302f, 22.1796f, 7.9363f)
                curveTo(22.0759f, 6.5705f, 21.4515f, 5.2969f, 20.4354f, 4.3785f)
                curveTo(19.4193f, 3.4601f, 18.0892f, 2.9672f, 16.72f, 3.0017f)
                curveTo(15.3508f, 3.0362f, 14.0472f, 3.5954f, 13.0786f, 4.5638f)
                // This is the outer notch between the lobes, about 2.9 units above the inner notch
                // at y 8.57.
                lineTo(11.9941f, 5.6482f)
                lineTo(10.9119f, 4.5657f)
                curveTo(9.9096f, 3.5652f, 8.551f, 3.0039f, 7.1349f, 3.0051f)
                curveTo(5.7187f, 3.0064f, 4.3611f, 3.5702f, 3.3606f, 4.5724f)
                curveTo(2.3601f, 5.5747f, 1.7988f, 6.9333f, 1.8001f, 8.3495f)
                curveTo(1.8013f, 9.7656f, 2.3651f, 11.1233f, 3.3674f, 12.1237f)
                // The last curve ends a hair short of the start point, so this tiny segment
                // rejoins it before close().
                lineTo(3.3694f, 12.1257f)
                close()
            }
        }.build()
        cachedPartner = built
        return built
    }

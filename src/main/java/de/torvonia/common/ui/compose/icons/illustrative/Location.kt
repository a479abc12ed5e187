/*
 * Builds a 24 by 24 pin-shaped vector once, stores it in a file-private variable and returns that
 * same ImageVector from the extension property on every later read, so callers need no setup
 * order. Both paths share one fill color. Each path is hollowed by pairing an outer contour with
 * an inner one wound the other way, which the nonzero fill rule leaves unfilled.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the first read of Location; nothing in this file resets it afterwards.
 */
private var locationIcon: ImageVector? = null

/**
 * PreviewLightDark renders this twice, in a light and a dark theme, with Surface supplying the
 * background and content color.
 */
@Composable
@PreviewLightDark
private fun LocationPreview() {
    Surface {
        val icon = rememberVectorPainter(AppIcons.IllustrativeStyle.Location)

        // Icon tints with the current content color by default, so the preview shows the theme
        // color instead of the path fill; the null description marks the icon decorative.
        Icon(painter = icon, contentDescription = null)
    }
}

val AppIcons.IllustrativeStyle.Location: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a null
        // check.
        if (locationIcon != null) {
            return locationIcon!!
        }
        // Viewport and default size are both 24, so at default size one path unit is one dp; the
        // tip at y 23.75 lies 23.75dp below the top edge.
        locationIcon = Builder(
            name = "Location",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With a null stroke only the fill is drawn, so the cap, join and miter settings have
            // no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer pin contour: from the bottom tip it curves up the left side to the top at
                // y 0.5, then down the right side back to the tip.
                moveTo(11.9879f, 23.75f)
                lineTo(11.6358f, 23.4004f)
                curveTo(4.3516f, 16.1651f, 2.5025f, 13.9124f, 2.5001f, 10.0867f)
                curveTo(2.4949f, 8.8228f, 2.7404f, 7.5704f, 3.2225f, 6.4021f)
                curveTo(3.7045f, 5.2337f, 4.4134f, 4.1725f, 5.3082f, 3.2799f)
                curveTo(6.1817f, 2.3976f, 7.2218f, 1.6976f, 8.368f, 1.2204f)
                curveTo(9.5142f, 0.7431f, 10.7438f, 0.4983f, 11.9854f, 0.5f)
                horizontalLineTo(11.9947f)
                curveTo(14.5269f, 0.5189f, 16.9485f, 1.5398f, 18.7299f, 3.3396f)
                curveTo(20.5112f, 5.1393f, 21.5072f, 7.5713f, 21.5001f, 10.1035f)
                curveTo(21.5025f, 13.8979f, 19.6485f, 16.1512f, 12.3394f, 23.4007f)
                lineTo(11.9879f, 23.75f)
                close()
                // This inner contour runs opposite to the outer one (top, left, tip at y 22.339,
                // right), so the nonzero rule leaves it unfilled and the pin shows as an outline
                // one unit thick at the sides (x 2.5 versus 3.5).
                moveTo(11.9854f, 1.502f)
                curveTo(10.8752f, 1.5006f, 9.7758f, 1.7196f, 8.7509f, 2.1465f)
                curveTo(7.726f, 2.5734f, 6.7962f, 3.1995f, 6.0152f, 3.9886f)
                curveTo(5.2137f, 4.7883f, 4.5788f, 5.7389f, 4.147f, 6.7855f)
                curveTo(3.7153f, 7.8322f, 3.4954f, 8.954f, 3.5001f, 10.0862f)
                curveTo(3.5025f, 13.2878f, 4.7828f, 15.1639f, 11.9879f, 22.339f)
                curveTo(19.2188f, 15.149f, 20.502f, 13.2763f, 20.5001f, 10.104f)
                curveTo(20.5074f, 7.8369f, 19.6165f, 5.6592f, 18.0224f, 4.0472f)
                curveTo(16.4284f, 2.4352f, 14.2608f, 1.5201f, 11.9937f, 1.502f)
                horizontalLineTo(11.9854f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Circle of radius 4 around (12, 10), spanning x 8 to 16 and y 6 to 14.
                moveTo(12.0f, 14.0f)
                curveTo(11.2089f, 14.0f, 10.4355f, 13.7654f, 9.7777f, 13.3259f)
                curveTo(9.1199f, 12.8864f, 8.6072f, 12.2616f, 8.3045f, 11.5307f)
                curveTo(8.0017f, 10.7998f, 7.9225f, 9.9956f, 8.0769f, 9.2196f)
                curveTo(8.2312f, 8.4437f, 8.6122f, 7.731f, 9.1716f, 7.1716f)
                curveTo(9.731f, 6.6122f, 10.4437f, 6.2312f, 11.2196f, 6.0769f)
                curveTo(11.9956f, 5.9225f, 12.7998f, 6.0017f, 13.5307f, 6.3045f)
                curveTo(14.2616f, 6.6072f, 14.8864f, 7.1199f, 15.3259f, 7.7777f)
                curveTo(15.7654f, 8.4355f, 16.0f, 9.2089f, 16.0f, 10.0f)
                curveTo(15.9988f, 11.0605f, 15.577f, 12.0772f, 14.8271f, 12.8271f)
                curveTo(14.0772f, 13.577f, 13.0605f, 13.9988f, 12.0f, 14.0f)
                close()
                // The reverse-wound radius 3 circle on the same centre cuts a hole, leaving a ring
                // one unit wide, for example from x 8 to x 9 on the left.
                moveTo(12.0f, 7.0f)
                curveTo(11.4067f, 7.0f, 10.8266f, 7.176f, 10.3333f, 7.5056f)
                curveTo(9.8399f, 7.8352f, 9.4554f, 8.3038f, 9.2284f, 8.8519f)
                curveTo(9.0013f, 9.4001f, 8.9419f, 10.0033f, 9.0576f, 10.5853f)
                curveTo(9.1734f, 11.1672f, 9.4591f, 11.7018f, 9.8787f, 12.1213f)
                curveTo(10.2982f, 12.5409f, 10.8328f, 12.8266f, 11.4147f, 12.9424f)
                curveTo(11.9967f, 13.0581f, 12.5999f, 12.9987f, 13.1481f, 12.7716f)
                curveTo(13.6962f, 12.5446f, 14.1648f, 12.1601f, 14.4944f, 11.6667f)
                curveTo(14.8241f, 11.1734f, 15.0f, 10.5933f, 15.0f, 10.0f)
                curveTo(14.9991f, 9.2046f, 14.6828f, 8.4421f, 14.1204f, 7.8796f)
                curveTo(13.5579f, 7.3172f, 12.7954f, 7.0009f, 12.0f, 7.0f)
                close()
            }
        }
            .build()
        // The assignment above has just set the cache, so this return cannot hit null.
        return locationIcon!!
    }

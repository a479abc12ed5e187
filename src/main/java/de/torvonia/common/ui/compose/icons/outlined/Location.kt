/*
 * Provides a pin-shaped outline with a ring inside it as a cached Compose ImageVector on
 * AppIcons.OutlinedStyle, plus a preview. The getter returns cachedIcon when it is set. Otherwise
 * it builds the vector from one path of four closed contours, stores it with also and returns it.
 * When the vector is drawn through Material Icon with its default tint, the path's own fill color
 * is replaced.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/** Built on first access of [getLocation] and reused afterwards. */
private var cachedIcon: ImageVector? = null

/**
 * Preview of the `Location` icon at default size.
 */
@Preview
@Composable
private fun LocationPreview() {
    Surface {
        // defaultWidth and the viewport are both 24, so one path unit is 1 dp at the default size.
        // An Icon sized 48.dp scales every coordinate by 2.
        Icon(imageVector = AppIcons.OutlinedStyle.Location, contentDescription = null)
    }
}


/** Location icon, built once and then cached. */
val AppIcons.OutlinedStyle.Location: ImageVector get() {
    // Copying the mutable top-level var into a val lets the compiler smart-cast it to non-null for
    // the early return.
    val cached = cachedIcon
    if (cached != null) return cached
    // The first contour starts at (12, 2), widens to x 20.21 at y 10.21 and narrows to a point at
    // (12, 21.93). The second lies about two units inside it, with its point at (12, 19.07). The
    // third and fourth are circles centred at (12, 10.15) with radii 4.15 and 2.15. The first and
    // third contours run one way and the second and fourth the other. Under NonZero this leaves a
    // filled band between the first and second contours and a filled ring between the third and
    // fourth.
    return ImageVector.Builder(
        name = "Location",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
                pathData = PathBuilder().moveTo(12.0004f, 2f).curveTo(16.5348f, 2f, 20.2107f, 5.6759f, 20.2107f, 10.2103f).curveTo(20.2107f, 12.3624f, 19.3658f, 14.4283f, 17.8578f, 15.9636f).lineTo(12.0004f, 21.9271f).lineTo(6.1430f, 15.9636f).curveTo(2.9655f, 12.7287f, 3.0121f, 7.5304f, 6.2471f, 4.3529f).curveTo(7.6995f, 2.9263f, 9.6295f, 2.0909f, 11.6820f, 2.0064f).lineTo(12.0004f, 2f).close().moveTo(12.0004f, 4f).lineTo(11.7439f, 4.0053f).curveTo(10.2070f, 4.0687f, 8.7472f, 4.7007f, 7.6486f, 5.7798f).curveTo(5.2016f, 8.1832f, 5.1664f, 12.1152f, 7.5698f, 14.5622f).lineTo(12.0004f, 19.0730f).lineTo(16.4310f, 14.5622f).curveTo(17.5045f, 13.4692f, 18.1338f, 12.0206f, 18.2041f, 10.4969f).lineTo(18.2107f, 10.2103f).curveTo(18.2107f, 6.7805f, 15.4303f, 4f, 12.0004f, 4f).close().moveTo(12.0004f, 6f).curveTo(14.2924f, 6f, 16.1504f, 7.8580f, 16.1504f, 10.1500f).curveTo(16.1504f, 12.4420f, 14.2924f, 14.3000f, 12.0004f, 14.3000f).curveTo(9.7084f, 14.3000f, 7.8504f, 12.4420f, 7.8504f, 10.1500f).curveTo(7.8504f, 7.8580f, 9.7084f, 6f, 12.0004f, 6f).close().moveTo(12.0004f, 8f).curveTo(10.8130f, 8f, 9.8504f, 8.9626f, 9.8504f, 10.1500f).curveTo(9.8504f, 11.3374f, 10.8130f, 12.3000f, 12.0004f, 12.3000f).curveTo(13.1878f, 12.3000f, 14.1504f, 11.3374f, 14.1504f, 10.1500f).curveTo(14.1504f, 8.9626f, 13.1878f, 8f, 12.0004f, 8f).close().nodes,
                fill = SolidColor(Color(4280889395L)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ).build().also { cachedIcon = it }
}

/*
 * Builds and caches a 24 by 24 vector icon of two standing figures side by side, one in trousers
 * on the left and one in a skirt on the right, exposed as an extension property on
 * AppIcons.IllustrativeStyle. The getter reads a private file-level cache, builds the ImageVector
 * only on the first read, stores it, and returns that instance on every later read. The icon is
 * four filled paths with no stroke, a head ring and a body outline for each figure. Each outline
 * is one unit thick, made either by a traced outer and inner edge or by two nested subpaths. A
 * preview composable renders it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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

public val AppIcons.IllustrativeStyle.Wc: ImageVector
    get() {
        // When the cache is set, the builder and all four paths are skipped and the previously
        // built ImageVector is returned.
        if (cachedWcIcon != null) {
            return cachedWcIcon!!
        }
        // A 24 by 24 viewport at 24dp default size gives one path unit per dp.
        cachedWcIcon = ImageVector
            .Builder(
                name = "Wc",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Every path here uses the same opaque fill with no stroke, so only the fill
                // geometry and NonZero rule decide what is drawn.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Left head: the outer circle, centered at (6.25, 3.25) with radius 2.75 (9 -
                    // 6.25), built from eight cubic curves that run bottom, left, top, right and
                    // back.
                    moveTo(6.25f, 6f)
                    curveTo(5.7061f, 6f, 5.1744f, 5.8387f, 4.7222f, 5.5365f)
                    curveTo(4.2699f, 5.2344f, 3.9175f, 4.8049f, 3.7093f, 4.3024f)
                    curveTo(3.5012f, 3.7999f, 3.4467f, 3.2469f, 3.5528f, 2.7135f)
                    curveTo(3.659f, 2.1801f, 3.9209f, 1.6901f, 4.3055f, 1.3055f)
                    curveTo(4.6901f, 0.9209f, 5.18f, 0.659f, 5.7135f, 0.5528f)
                    curveTo(6.247f, 0.4467f, 6.7999f, 0.5012f, 7.3024f, 0.7093f)
                    curveTo(7.8049f, 0.9175f, 8.2344f, 1.27f, 8.5365f, 1.7222f)
                    curveTo(8.8387f, 2.1744f, 9f, 2.7061f, 9f, 3.25f)
                    curveTo(8.9991f, 3.9791f, 8.7091f, 4.678f, 8.1935f, 5.1935f)
                    curveTo(7.678f, 5.7091f, 6.9791f, 5.9991f, 6.25f, 6f)
                    close()
                    // Inner circle of radius 1.75 (8 - 6.25), traced in the opposite direction
                    // (top, left, bottom, right); under NonZero the opposite windings cancel, so
                    // the inside stays empty and only a one-unit ring is filled.
                    moveTo(6.25f, 1.5f)
                    curveTo(5.9039f, 1.5f, 5.5655f, 1.6026f, 5.2778f, 1.7949f)
                    curveTo(4.99f, 1.9872f, 4.7657f, 2.2605f, 4.6332f, 2.5803f)
                    curveTo(4.5008f, 2.9001f, 4.4661f, 3.2519f, 4.5336f, 3.5914f)
                    curveTo(4.6012f, 3.9309f, 4.7678f, 4.2427f, 5.0126f, 4.4874f)
                    curveTo(5.2573f, 4.7322f, 5.5691f, 4.8988f, 5.9086f, 4.9664f)
                    curveTo(6.2481f, 5.0339f, 6.5999f, 4.9992f, 6.9197f, 4.8668f)
                    curveTo(7.2395f, 4.7343f, 7.5128f, 4.51f, 7.7051f, 4.2222f)
                    curveTo(7.8974f, 3.9345f, 8f, 3.5961f, 8f, 3.25f)
                    // If this subpath were reversed to match the outer one, NonZero would fill the
                    // whole disc instead of a ring.
                    curveTo(7.9994f, 2.786f, 7.8149f, 2.3412f, 7.4868f, 2.0132f)
                    curveTo(7.1588f, 1.6851f, 6.714f, 1.5006f, 6.25f, 1.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Left body: one closed contour that walks the outer edge and the inner edge
                    // of a one-unit outline, so the torso is hollow without needing a second
                    // subpath.
                    moveTo(8f, 23.5f)
                    // Right leg, x 7 to 8, running from the bottom at y 23.5 up to the torso's
                    // inner bottom at y 15.5.
                    horizontalLineTo(7f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(9f)
                    // Inner shoulder line: the curve peaks at y 8.0186 over x 6.25, the figure's
                    // center line.
                    verticalLineTo(8.6279f)
                    curveTo(8.1388f, 8.2266f, 7.2002f, 8.0186f, 6.25f, 8.0186f)
                    curveTo(5.2998f, 8.0186f, 4.3612f, 8.2266f, 3.5f, 8.6279f)
                    verticalLineTo(15.5f)
                    // Left leg, x 4.5 to 5.5; both legs sit 0.75 units from the center line (6.25
                    // - 5.5 = 0.75, 7 - 6.25 = 0.75).
                    horizontalLineTo(5.5f)
                    verticalLineTo(23.5f)
                    horizontalLineTo(4.5f)
                    verticalLineTo(16.5f)
                    // Outer torso is x 2.5 to 10 and ends at y 16.5, one unit below the inner
                    // bottom at 15.5.
                    horizontalLineTo(2.5f)
                    verticalLineTo(8.0303f)
                    lineTo(2.7578f, 7.8872f)
                    // Outer shoulder curve peaking at y 7 over x 6.25, one unit above the inner
                    // shoulder top.
                    curveTo(3.8297f, 7.305f, 5.0302f, 7f, 6.25f, 7f)
                    curveTo(7.4698f, 7f, 8.6703f, 7.305f, 9.7422f, 7.8872f)
                    lineTo(10f, 8.0303f)
                    verticalLineTo(16.5f)
                    horizontalLineTo(8f)
                    verticalLineTo(23.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Right head, the same ring as the left head moved 10 units right, center
                    // (16.25, 3.25); the coordinates match the left ones plus 10 up to rounding in
                    // the last digit.
                    moveTo(16.25f, 6f)
                    curveTo(15.7061f, 6f, 15.1744f, 5.8387f, 14.7222f, 5.5365f)
                    curveTo(14.2699f, 5.2344f, 13.9175f, 4.8049f, 13.7093f, 4.3024f)
                    curveTo(13.5012f, 3.7999f, 13.4467f, 3.2469f, 13.5528f, 2.7135f)
                    curveTo(13.659f, 2.1801f, 13.9209f, 1.6901f, 14.3055f, 1.3055f)
                    curveTo(14.6901f, 0.9209f, 15.1801f, 0.659f, 15.7135f, 0.5528f)
                    curveTo(16.247f, 0.4467f, 16.7999f, 0.5012f, 17.3024f, 0.7093f)
                    curveTo(17.8049f, 0.9175f, 18.2344f, 1.27f, 18.5365f, 1.7222f)
                    curveTo(18.8387f, 2.1744f, 19f, 2.7061f, 19f, 3.25f)
                    curveTo(18.9991f, 3.9791f, 18.7091f, 4.678f, 18.1935f, 5.1935f)
                    curveTo(17.678f, 5.7091f, 16.9791f, 5.9991f, 16.25f, 6f)
                    close()
                    // Inner circle in reverse winding, which again leaves a one-unit ring under
                    // NonZero.
                    moveTo(16.25f, 1.5f)
                    curveTo(15.9039f, 1.5f, 15.5655f, 1.6026f, 15.2778f, 1.7949f)
                    curveTo(14.99f, 1.9872f, 14.7657f, 2.2605f, 14.6332f, 2.5803f)
                    curveTo(14.5008f, 2.9001f, 14.4661f, 3.2519f, 14.5336f, 3.5914f)
                    curveTo(14.6012f, 3.9309f, 14.7678f, 4.2427f, 15.0126f, 4.4874f)
                    curveTo(15.2573f, 4.7322f, 15.5691f, 4.8988f, 15.9086f, 4.9664f)
                    curveTo(16.2481f, 5.0339f, 16.5999f, 4.9992f, 16.9197f, 4.8668f)
                    curveTo(17.2395f, 4.7343f, 17.5128f, 4.51f, 17.7051f, 4.2222f)
                    curveTo(17.8974f, 3.9345f, 18f, 3.5961f, 18f, 3.25f)
                    curveTo(17.9994f, 2.786f, 17.8149f, 2.3412f, 17.4868f, 2.0132f)
                    curveTo(17.1588f, 1.6851f, 16.714f, 1.5006f, 16.25f, 1.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Right body: a single closed contour tracing the outer and inner edges of a
                    // skirt shape with two legs, so the trapezoid is hollow.
                    moveTo(17.9996f, 23.5f)
                    horizontalLineTo(16.9996f)
                    verticalLineTo(19f)
                    // Inner hem at y 19 runs from x 11.8589 to 20.6441; the slanted sides meet it
                    // after rising toward the shoulders.
                    horizontalLineTo(20.6441f)
                    curveTo(20.3345f, 17.4004f, 19.4459f, 12.835f, 18.5567f, 8.5274f)
                    // Inner shoulder curve, sagging to y 8.0226 near the figure's center x 16.25.
                    curveTo(17.8334f, 8.1949f, 17.0467f, 8.0227f, 16.2507f, 8.0226f)
                    curveTo(15.4546f, 8.0224f, 14.6679f, 8.1943f, 13.9444f, 8.5264f)
                    lineTo(11.8589f, 19f)
                    // Left leg, x 14.4996 to 15.4996, paired with the right leg at 16.9996 to
                    // 17.9996; each sits about 0.75 units from the center line at 16.25.
                    horizontalLineTo(15.4996f)
                    verticalLineTo(23.5f)
                    horizontalLineTo(14.4996f)
                    verticalLineTo(20f)
                    // Outer hem at y 20, one unit below the inner hem, spanning x 10.6402 to
                    // 21.8546, so the skirt widens from the shoulders down to the hem.
                    horizontalLineTo(10.6402f)
                    lineTo(13.0533f, 7.8814f)
                    lineTo(13.2476f, 7.7676f)
                    // Outer shoulder arc, topping out at y 7 like the left figure's shoulders.
                    curveTo(14.168f, 7.264f, 15.2004f, 7f, 16.2496f, 7f)
                    curveTo(17.2988f, 7f, 18.3311f, 7.264f, 19.2515f, 7.7676f)
                    lineTo(19.4439f, 7.8804f)
                    lineTo(19.4893f, 8.0986f)
                    // Outer right side of the skirt, running down from near the shoulder at
                    // (19.4893, 8.0986) to about (21.74, 19.41) before the hem corner.
                    curveTo(20.6021f, 13.4771f, 21.7296f, 19.3472f, 21.7408f, 19.4058f)
                    lineTo(21.8546f, 20f)
                    horizontalLineTo(17.9996f)
                    // Closes the right leg back at its bottom start point (17.9996, 23.5).
                    lineTo(17.9996f, 23.5f)
                    close()
                }
            }.build()

        // The assignment above has just filled the cache, so the assertion cannot see null here.
        return cachedWcIcon!!
    }

/**
 * File-private cache read and written only by the getter above; null until the first read of the
 * property.
 */
private var cachedWcIcon: ImageVector? = null

@Preview
@Composable
private fun WcPreview() {
    Surface {
        // Material Icon tints the shape with the current content color by default, so the preview
        // color comes from the Surface, not the path fill.
        Icon(imageVector = AppIcons.IllustrativeStyle.Wc, contentDescription = "Image")
    }
}

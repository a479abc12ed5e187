/*
 * Builds a 24-by-24 vector icon, exposed as an extension property on AppIcons.IllustrativeStyle,
 * and caches it in a file-private variable so the path data below becomes an ImageVector only on
 * the first read. The getter checks the cache first. If it is empty, the getter runs an
 * ImageVector.Builder that adds thirteen filled paths in one shared color, then stores the built
 * vector before returning it. Twelve of the paths are small closed polygons, and the thirteenth
 * holds a larger curved outline plus a second inner subpath. A preview composable renders the
 * property inside a Surface for design-time tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

/**
 * Illustrative treatment europe icon.
 */
val AppIcons.IllustrativeStyle.TreatmentEurope: ImageVector
    get() {
        // Once the cache holds a vector, every later read returns that same instance without
        // rebuilding any path, so edits to the path data below only show up in a fresh process.
        if (_treatmentEurope_singleton != null) {
            // The non-null assertion relies on the check just above having seen a value in the
            // same cache variable.
            return _treatmentEurope_singleton!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one unit maps to
        // one dp at default size. Drawn at 48 dp, a point such as (12.0, 0.7031) lands at (24.0,
        // 1.4062) dp.
        _treatmentEurope_singleton =
            Builder(name = "TreatmentEurope", defaultWidth = 24.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // Each of the twelve small paths has the same form: a moveTo, ten lineTo calls
                // with the last returning to the start point, then close(). With stroke set to
                // null, the stroke width, cap, join and miter values have no visible effect, and
                // only the fill is drawn.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(9.381f, 1.417f)
                    lineTo(9.032f, 2.1305f)
                    lineTo(8.251f, 2.245f)
                    lineTo(8.816f, 2.8f)
                    lineTo(8.6825f, 3.5845f)
                    lineTo(9.381f, 3.214f)
                    lineTo(10.0795f, 3.5845f)
                    lineTo(9.946f, 2.8f)
                    lineTo(10.511f, 2.245f)
                    lineTo(9.7305f, 2.1305f)
                    lineTo(9.381f, 1.417f)
                    close()
                }
                // Centered on x = 12.0001. Matching points sit the same distance either side, for
                // example 12.3491 and 11.6511 are each 0.349 from the center, so the polygon is
                // left-right symmetric.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(12.0001f, 0.7031f)
                    lineTo(12.3491f, 1.4166f)
                    lineTo(13.1301f, 1.5311f)
                    lineTo(12.5651f, 2.0866f)
                    lineTo(12.6986f, 2.8706f)
                    lineTo(12.0001f, 2.5001f)
                    lineTo(11.3016f, 2.8706f)
                    lineTo(11.4351f, 2.0866f)
                    lineTo(10.8701f, 1.5311f)
                    lineTo(11.6511f, 1.4166f)
                    lineTo(12.0001f, 0.7031f)
                    close()
                }
                // Mirrors the first polygon across x = 12: its start x of 14.6188 plus the first
                // polygon's 9.381 gives 23.9998, and both share y values such as 1.417 and 3.5845.
                // Changing one of the pair without the other breaks that symmetry.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(14.6188f, 1.417f)
                    lineTo(14.9678f, 2.1305f)
                    lineTo(15.7488f, 2.245f)
                    lineTo(15.1838f, 2.8f)
                    lineTo(15.3173f, 3.5845f)
                    lineTo(14.6188f, 3.214f)
                    lineTo(13.9203f, 3.5845f)
                    lineTo(14.0538f, 2.8f)
                    lineTo(13.4888f, 2.245f)
                    lineTo(14.2698f, 2.1305f)
                    lineTo(14.6188f, 1.417f)
                    close()
                }
                // Paired with the polygon added at the next-but-two path: 16.5431 + 7.4576 =
                // 24.0007, with identical y values starting at 3.3496.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(16.5431f, 3.3496f)
                    lineTo(16.8921f, 4.0631f)
                    lineTo(17.6731f, 4.1771f)
                    lineTo(17.1081f, 4.7326f)
                    lineTo(17.2411f, 5.5171f)
                    lineTo(16.5431f, 5.1466f)
                    lineTo(15.8446f, 5.5171f)
                    lineTo(15.9781f, 4.7326f)
                    lineTo(15.4131f, 4.1771f)
                    lineTo(16.1936f, 4.0631f)
                    lineTo(16.5431f, 3.3496f)
                    close()
                }
                // Mirror partner of the polygon starting at (6.755, 5.993): 17.2447 + 6.755 =
                // 23.9997.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(17.2447f, 5.993f)
                    lineTo(17.5937f, 6.7065f)
                    lineTo(18.3747f, 6.821f)
                    lineTo(17.8097f, 7.376f)
                    lineTo(17.9432f, 8.1605f)
                    lineTo(17.2447f, 7.79f)
                    lineTo(16.5462f, 8.1605f)
                    lineTo(16.6797f, 7.376f)
                    lineTo(16.1147f, 6.821f)
                    lineTo(16.8957f, 6.7065f)
                    lineTo(17.2447f, 5.993f)
                    close()
                }
                // Left-hand counterpart of the polygon starting at (16.5431, 3.3496). Its lineTo
                // order runs in the opposite horizontal direction, which keeps the outline a
                // mirror image and not just a copy.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(7.4576f, 3.3496f)
                    lineTo(7.1086f, 4.0631f)
                    lineTo(6.3276f, 4.1771f)
                    lineTo(6.8926f, 4.7326f)
                    lineTo(6.7596f, 5.5171f)
                    lineTo(7.4576f, 5.1466f)
                    lineTo(8.1561f, 5.5171f)
                    lineTo(8.0226f, 4.7326f)
                    lineTo(8.5876f, 4.1771f)
                    lineTo(7.8071f, 4.0631f)
                    lineTo(7.4576f, 3.3496f)
                    close()
                }
                // Same y values as the polygon starting at (17.2447, 5.993), reflected across x =
                // 12.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(6.755f, 5.993f)
                    lineTo(6.406f, 6.7065f)
                    lineTo(5.625f, 6.821f)
                    lineTo(6.19f, 7.376f)
                    lineTo(6.0565f, 8.1605f)
                    lineTo(6.755f, 7.79f)
                    lineTo(7.4535f, 8.1605f)
                    lineTo(7.32f, 7.376f)
                    lineTo(7.885f, 6.821f)
                    lineTo(7.104f, 6.7065f)
                    lineTo(6.755f, 5.993f)
                    close()
                }
                // Pairs with the polygon starting at (7.4576, 8.6377), which shares its y values
                // 8.6377 through 10.8052.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(16.5851f, 8.6377f)
                    lineTo(16.9346f, 9.3512f)
                    lineTo(17.7151f, 9.4657f)
                    lineTo(17.1501f, 10.0212f)
                    lineTo(17.2836f, 10.8052f)
                    lineTo(16.5851f, 10.4347f)
                    lineTo(15.8871f, 10.8052f)
                    lineTo(16.0201f, 10.0212f)
                    lineTo(15.4551f, 9.4657f)
                    lineTo(16.2361f, 9.3512f)
                    lineTo(16.5851f, 8.6377f)
                    close()
                }
                // Pairs with the polygon starting at (9.3976, 10.5713) on the same y values. The x
                // values sum to about 24.016 here, so this pair sits only close to symmetric about
                // x = 12.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(14.6188f, 10.5713f)
                    lineTo(14.9678f, 11.2848f)
                    lineTo(15.7488f, 11.3993f)
                    lineTo(15.1838f, 11.9548f)
                    lineTo(15.3173f, 12.7388f)
                    lineTo(14.6188f, 12.3688f)
                    lineTo(13.9203f, 12.7388f)
                    lineTo(14.0538f, 11.9548f)
                    lineTo(13.4888f, 11.3993f)
                    lineTo(14.2698f, 11.2848f)
                    lineTo(14.6188f, 10.5713f)
                    close()
                }
                // Same shape as the polygon starting at (12.0001, 0.7031), shifted straight down.
                // Each y is larger by 10.5821, for example 1.4166 becomes 11.9987, and every x is
                // unchanged.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(12.0001f, 11.2852f)
                    lineTo(12.3491f, 11.9987f)
                    lineTo(13.1301f, 12.1132f)
                    lineTo(12.5651f, 12.6687f)
                    lineTo(12.6986f, 13.4527f)
                    lineTo(12.0001f, 13.0827f)
                    lineTo(11.3016f, 13.4527f)
                    lineTo(11.4351f, 12.6687f)
                    lineTo(10.8701f, 12.1132f)
                    lineTo(11.6511f, 11.9987f)
                    lineTo(12.0001f, 11.2852f)
                    close()
                }
                // Left partner of the polygon starting at (14.6188, 10.5713). Its start x of
                // 9.3976 differs slightly from the 9.381 used by the upper-left polygon.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(9.3976f, 10.5713f)
                    lineTo(9.7471f, 11.2848f)
                    lineTo(10.5276f, 11.3993f)
                    lineTo(9.9626f, 11.9548f)
                    lineTo(10.0961f, 12.7388f)
                    lineTo(9.3976f, 12.3688f)
                    lineTo(8.6996f, 12.7388f)
                    lineTo(8.8326f, 11.9548f)
                    lineTo(8.2676f, 11.3993f)
                    lineTo(9.0486f, 11.2848f)
                    lineTo(9.3976f, 10.5713f)
                    close()
                }
                // Matches the polygon starting at (7.4576, 3.3496) in x, shifted down by 5.2881 in
                // y (3.3496 to 8.6377).
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(7.4576f, 8.6377f)
                    lineTo(7.8071f, 9.3512f)
                    lineTo(8.5876f, 9.4657f)
                    lineTo(8.0226f, 10.0212f)
                    lineTo(8.1561f, 10.8052f)
                    lineTo(7.4576f, 10.4347f)
                    lineTo(6.7596f, 10.8052f)
                    lineTo(6.8926f, 10.0212f)
                    lineTo(6.3276f, 9.4657f)
                    lineTo(7.1086f, 9.3512f)
                    lineTo(7.4576f, 8.6377f)
                    close()
                }
                // The largest path contains two subpaths, each begun by moveTo and ended by
                // close(), and both are filled together under one NonZero rule.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth
                        = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // Starts near the bottom edge at y = 23.5001, inside the 24-unit viewport.
                    moveTo(10.9462f, 23.5001f)
                    curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                    curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
                    // The absolute horizontal move goes from x = 5.5613 to x = 2.0 at y = 22.4999.
                    // The vertical move that follows rises to y = 15.5017, giving a straight left
                    // edge about 7 units tall at x = 2.0.
                    horizontalLineTo(2.0f)
                    verticalLineTo(15.5017f)
                    lineTo(5.5799f, 15.4954f)
                    curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
                    curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
                    curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
                    // The second control point equals the end point (13.7803, 16.3628), so the
                    // curve arrives at that point along the direction from the first control
                    // point.
                    curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
                    curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
                    curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
                    curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
                    curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
                    curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
                    curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
                    curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
                    // A long curve from about (20.96, 19.40) back toward x = 12.5, with control
                    // points stretching along the lower right of the outline.
                    curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
                    curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
                    // Closing here returns to (10.9462, 23.5001), ending the outer subpath before
                    // the inner one begins.
                    close()
                    // Second subpath in the same path. Under NonZero filling, an area where it
                    // overlaps the outer outline stays filled unless the two windings cancel, so
                    // reversing the point order of either subpath can change what is drawn.
                    moveTo(3.0f, 21.5003f)
                    // The inner edge starts at x = 3.0, one unit right of the outer left edge at x
                    // = 2.0, and runs to x = 5.7254.
                    lineTo(5.7254f, 21.5122f)
                    curveTo(5.7569f, 21.5193f, 8.8747f, 22.2154f, 9.4584f, 22.3313f)
                    curveTo(10.354f, 22.5525f, 11.291f, 22.5435f, 12.1821f, 22.3052f)
                    curveTo(12.7031f, 22.1126f, 18.3934f, 19.4897f, 20.5422f, 18.4954f)
                    curveTo(20.7331f, 18.4052f, 20.8804f, 18.243f, 20.9519f, 18.0443f)
                    curveTo(21.0234f, 17.8456f, 21.0132f, 17.6267f, 20.9235f, 17.4356f)
                    curveTo(20.8338f, 17.2445f, 20.672f, 17.0967f, 20.4735f, 17.0247f)
                    curveTo(20.275f, 16.9527f, 20.0561f, 16.9623f, 19.8647f, 17.0515f)
                    curveTo(19.6308f, 17.156f, 14.3206f, 19.5236f, 13.8848f, 19.7103f)
                    curveTo(13.6059f, 19.8171f, 13.3045f, 19.852f, 13.0086f, 19.8116f)
                    curveTo(12.7898f, 19.8037f, 12.5744f, 19.7556f, 12.3731f, 19.6698f)
                    // Straight segments from here on trace the inner edge. Going from (9.1157,
                    // 18.2733) to (9.5097, 17.3547) moves 0.394 right and 0.9186 up.
                    lineTo(9.1157f, 18.2733f)
                    lineTo(9.5097f, 17.3547f)
                    lineTo(12.7442f, 18.7412f)
                    curveTo(12.8566f, 18.775f, 12.9717f, 18.7992f, 13.0882f, 18.8134f)
                    curveTo(13.271f, 18.8107f, 13.4473f, 18.7453f, 13.5877f, 18.628f)
                    curveTo(13.728f, 18.5108f, 13.8237f, 18.3489f, 13.8589f, 18.1695f)
                    curveTo(13.894f, 17.99f, 13.8664f, 17.804f, 13.7807f, 17.6425f)
                    curveTo(13.6949f, 17.481f, 13.5563f, 17.3538f, 13.388f, 17.2824f)
                    curveTo(13.3865f, 17.2817f, 10.2314f, 15.9306f, 9.7451f, 15.728f)
                    curveTo(9.3782f, 15.5772f, 8.9852f, 15.5002f, 8.5885f, 15.5013f)
                    curveTo(8.1918f, 15.5024f, 7.7993f, 15.5817f, 7.4333f, 15.7346f)
                    curveTo(6.8488f, 15.9947f, 6.2704f, 16.2727f, 6.0133f, 16.3962f)
                    lineTo(5.7914f, 16.5019f)
                    lineTo(3.0001f, 16.5014f)
                    // Returns to x = 3.0 at y = 21.5003, the subpath's start point, after the
                    // near-vertical edge from (3.0001, 16.5014).
                    lineTo(3.0f, 21.5003f)
                    close()
                }
            }
                .build()
        // The variable was assigned just above, so the assertion reads back the vector that was
        // built.
        return _treatmentEurope_singleton!!
    }

/**
 * Shared, file-private cache for the getter. It is null until the first read of the property, and
 * nothing in this file sets it back to null.
 */
private var _treatmentEurope_singleton: ImageVector? = null

/**
 * Renders the icon only in design-time preview tooling. It is private, so no other code calls it.
 */
@Preview
@Composable
private fun TreatmentEuropePreview() {
    // The Surface supplies a background behind the icon, so the dark fill is visible in the
    // preview.
    Surface {
        // Reading the property here goes through the cached getter, so the preview triggers the
        // same first-time build as any other caller. The content description is null, so
        // accessibility services get no label for the image.
        Image(
            imageVector = AppIcons.IllustrativeStyle.TreatmentEurope,
            contentDescription = null,
        )
    }
}

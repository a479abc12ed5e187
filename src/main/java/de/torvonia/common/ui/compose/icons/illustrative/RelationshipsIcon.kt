/*
 * Defines a lazily built Compose vector icon as an extension property on
 * AppIcons.IllustrativeStyle, plus a light/dark preview that draws it. The getter returns the
 * file-private cachedVector when it is set; otherwise it builds a 24 by 24 ImageVector from one
 * filled path and stores the result, so later reads get the same instance. The preview reads the
 * property like any other caller, so it either triggers that first build or reuses the cache.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access and reused afterwards.
private var cachedVector: ImageVector? = null

/**
 * Because it is private to this file, the cachedVector used here is separate from same-named
 * fields in other icon files, so each icon keeps its own cache.
 */
val AppIcons.IllustrativeStyle.Relationships: ImageVector
    get() {
        // The elvis operator returns a cached value straight away, so only a read while
        // cachedVector is null runs the builder and the also block that fills the cache. The
        // viewport and the default size are both 24, so one path unit maps to 1 dp at default
        // size; for example, x 22.3932 lands about 22.4 dp from the left edge.
        return cachedVector ?: ImageVector.Builder(
            name = "Relationships",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One path with a fixed solid ARGB fill, so callers can change its colour only through
            // a tint or colour filter when drawing.
            path(fill = SolidColor(Color(0xFF293033))) {
                // First contour, the outer outline: it runs from the right edge over rounded tops
                // to x 0.5, then along straight diagonals down to a lowest point at (15.9989,
                // 20.75), and back up to its start; its extremes are x 0.5 to 23.5 and y 3.25 to
                // 20.75.
                moveTo(22.3932f, 8.8776f)
                curveTo(22.0422f, 8.5236f, 21.6245f, 8.2426f, 21.1642f, 8.0508f)
                curveTo(20.704f, 7.859f, 20.2103f, 7.7603f, 19.7117f, 7.7603f)
                curveTo(19.2131f, 7.7603f, 18.7195f, 7.859f, 18.2592f, 8.0508f)
                curveTo(17.799f, 8.2426f, 17.3813f, 8.5236f, 17.0302f, 8.8776f)
                // The lineTo pairs near x 16 and near x 8 make the notches where two rounded lobes
                // meet.
                lineTo(15.9989f, 9.92f)
                lineTo(15.0215f, 8.9327f)
                curveTo(15.426f, 8.2065f, 15.5835f, 7.3684f, 15.4701f, 6.5449f)
                curveTo(15.3567f, 5.7214f, 14.9786f, 4.9571f, 14.3928f, 4.3673f)
                curveTo(14.0417f, 4.0133f, 13.624f, 3.7323f, 13.1638f, 3.5405f)
                curveTo(12.7035f, 3.3487f, 12.2099f, 3.25f, 11.7113f, 3.25f)
                curveTo(11.2127f, 3.25f, 10.719f, 3.3487f, 10.2588f, 3.5405f)
                curveTo(9.7985f, 3.7323f, 9.3808f, 4.0133f, 9.0297f, 4.3673f)
                lineTo(7.9984f, 5.4097f)
                lineTo(6.9686f, 4.3693f)
                curveTo(6.6176f, 4.0148f, 6.1999f, 3.7334f, 5.7395f, 3.5413f)
                curveTo(5.2792f, 3.3492f, 4.7853f, 3.2502f, 4.2865f, 3.25f)
                curveTo(3.7877f, 3.2498f, 3.2938f, 3.3485f, 2.8333f, 3.5402f)
                curveTo(2.3728f, 3.732f, 1.9548f, 4.0131f, 1.6036f, 4.3673f)
                curveTo(0.8962f, 5.0896f, 0.5f, 6.0603f, 0.5f, 7.0712f)
                curveTo(0.5f, 8.0822f, 0.8962f, 9.0529f, 1.6036f, 9.7752f)
                // Straight edges run from here down to (15.9989, 20.75) and back up on the right,
                // forming the lower corners of the outline.
                lineTo(7.9984f, 16.2397f)
                lineTo(9.768f, 14.4513f)
                lineTo(15.9989f, 20.75f)
                lineTo(22.3932f, 14.2875f)
                curveTo(23.1025f, 13.5658f, 23.5f, 12.5944f, 23.5f, 11.5825f)
                curveTo(23.5f, 10.5707f, 23.1025f, 9.5993f, 22.3932f, 8.8776f)
                close()
                // Second contour, inside the left part of the outer outline, with a notch at
                // (7.9984, 6.8329) and a lower point at (7.9984, 14.8165); its curves near (9.6,
                // 8.88) bend around the area that the third contour occupies.
                moveTo(2.3136f, 9.0695f)
                curveTo(1.792f, 8.5351f, 1.5001f, 7.818f, 1.5001f, 7.0712f)
                curveTo(1.5001f, 6.3245f, 1.792f, 5.6074f, 2.3136f, 5.073f)
                curveTo(2.572f, 4.8128f, 2.8794f, 4.6063f, 3.218f, 4.4654f)
                curveTo(3.5566f, 4.3246f, 3.9197f, 4.2521f, 4.2865f, 4.2523f)
                curveTo(4.6532f, 4.2525f, 5.0163f, 4.3253f, 5.3548f, 4.4665f)
                curveTo(5.6933f, 4.6077f, 6.0005f, 4.8145f, 6.2586f, 5.075f)
                lineTo(7.9984f, 6.8329f)
                lineTo(9.7397f, 5.073f)
                curveTo(9.998f, 4.8129f, 10.3052f, 4.6065f, 10.6435f, 4.4657f)
                curveTo(10.9819f, 4.3248f, 11.3448f, 4.2523f, 11.7113f, 4.2523f)
                curveTo(12.0778f, 4.2523f, 12.4407f, 4.3248f, 12.7791f, 4.4657f)
                curveTo(13.1174f, 4.6065f, 13.4246f, 4.8129f, 13.6828f, 5.073f)
                curveTo(14.0901f, 5.4921f, 14.3601f, 6.0252f, 14.4568f, 6.6015f)
                curveTo(14.5535f, 7.1778f, 14.4724f, 7.7699f, 14.2242f, 8.299f)
                curveTo(13.5006f, 7.864f, 12.6518f, 7.6846f, 11.8141f, 7.7895f)
                curveTo(10.9763f, 7.8945f, 10.198f, 8.2776f, 9.604f, 8.8776f)
                curveTo(8.9902f, 9.505f, 8.608f, 10.3224f, 8.52f, 11.1957f)
                curveTo(8.4319f, 12.0689f, 8.6433f, 12.9461f, 9.1195f, 13.6834f)
                lineTo(7.9984f, 14.8165f)
                lineTo(2.3136f, 9.0695f)
                close()
                // Third contour, inside the right part, spanning x about 9.5 to 22.5, with a notch
                // at (15.9989, 11.3432) and its lowest point at (15.9989, 19.3268), which is about
                // 1.42 units above the outer tip at 20.75.
                moveTo(21.6833f, 13.5818f)
                lineTo(15.9989f, 19.3268f)
                lineTo(10.314f, 13.5798f)
                curveTo(9.7924f, 13.0454f, 9.5005f, 12.3283f, 9.5005f, 11.5816f)
                curveTo(9.5005f, 10.8349f, 9.7924f, 10.1177f, 10.314f, 9.5834f)
                curveTo(10.5724f, 9.3231f, 10.8798f, 9.1166f, 11.2184f, 8.9757f)
                curveTo(11.557f, 8.8349f, 11.9202f, 8.7624f, 12.2869f, 8.7626f)
                curveTo(12.6537f, 8.7628f, 13.0168f, 8.8356f, 13.3552f, 8.9768f)
                curveTo(13.6937f, 9.118f, 14.0009f, 9.3248f, 14.259f, 9.5853f)
                lineTo(15.9989f, 11.3432f)
                lineTo(17.7402f, 9.5834f)
                curveTo(17.9984f, 9.3233f, 18.3056f, 9.1168f, 18.6439f, 8.976f)
                curveTo(18.9823f, 8.8351f, 19.3452f, 8.7626f, 19.7117f, 8.7626f)
                curveTo(20.0782f, 8.7626f, 20.4411f, 8.8351f, 20.7795f, 8.976f)
                curveTo(21.1179f, 9.1168f, 21.425f, 9.3233f, 21.6833f, 9.5834f)
                curveTo(22.2076f, 10.1167f, 22.5014f, 10.8346f, 22.5014f, 11.5826f)
                curveTo(22.5014f, 12.3305f, 22.2076f, 13.0484f, 21.6833f, 13.5818f)
                close()
            }
        }.build().also { cachedVector = it }
    }

/**
 * Renders the icon twice, once in light and once in dark UI mode, on a Surface that supplies the
 * background; the fill colour is fixed and does not follow the mode.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    Surface {
        // With contentDescription set to null, accessibility services treat the image as
        // decorative.
        Image(imageVector = AppIcons.IllustrativeStyle.Relationships, contentDescription = null)
    }
}

/*
 * Defines a 24 by 24 vector icon as an extension property on AppIcons.OutlinedStyle, plus a
 * preview that renders it. The getter returns the ImageVector held in the file-private cachedIcon
 * if one is there. Otherwise it builds two filled paths, stores the result and returns it. The
 * first path draws a branched figure with three holes cut out, and the second draws a ring around
 * it. Both paths use the same opaque fill and the even-odd rule.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.BrandTree: ImageVector
    get() {
        // Copying the mutable top-level var into a local val lets the null check smart-cast it,
        // because Kotlin will not smart-cast a var property directly.
        val current = cachedIcon
        if (current != null) return current
        // The arguments are the name, the default width and height in dp, then the viewport width
        // and height. Since both sizes are 24, one path unit maps to 1dp at the default size.
        // Paths are added in order, and build() then freezes them into one ImageVector.
        val icon = ImageVector.Builder("BrandTree", 24.dp, 24.dp, 24f, 24f).also {
            // Even-odd fill leaves unpainted any area enclosed an even number of times by this
            // path's subpaths. That is how the closed subpaths drawn inside the first outline
            // become holes.
            it.path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first outline is nearly mirror-symmetric about x = 12: the right tip at x
                // 20.0176 pairs with the left tip at 3.9824, and 20.0176 + 3.9824 = 24.
                moveTo(15.0757f, 9.6266f)
                curveTo(15.5173f, 9.3717f, 15.9472f, 9.2632f, 16.4212f, 9.2631f)
                curveTo(16.8506f, 9.2631f, 17.3077f, 9.3523f, 17.8253f, 9.4836f)
                curveTo(18.1081f, 9.5553f, 18.4257f, 9.6442f, 18.7755f, 9.7422f)
                curveTo(19.0564f, 9.8208f, 19.3582f, 9.9053f, 19.6795f, 9.9914f)
                lineTo(20.0176f, 10.0820f)
                lineTo(19.9270f, 10.4201f)
                curveTo(19.8411f, 10.7406f, 19.7643f, 11.0411f, 19.6925f, 11.3217f)
                curveTo(19.5153f, 12.0151f, 19.3689f, 12.5880f, 19.1914f, 13.0486f)
                curveTo(18.9299f, 13.7271f, 18.5823f, 14.2191f, 17.9409f, 14.5894f)
                curveTo(17.4952f, 14.8467f, 16.9999f, 14.9721f, 16.5084f, 14.9721f)
                curveTo(15.8477f, 14.9721f, 15.1928f, 14.7437f, 14.6697f, 14.3044f)
                lineTo(12.9521f, 15.2960f)
                // Absolute vertical and horizontal segments trace a bar from x 6.4371 to 17.5628
                // and from y 16.4873 to 18.4021, about 11.13 by 1.91 units.
                verticalLineTo(16.4873f)
                horizontalLineTo(17.5628f)
                verticalLineTo(18.4021f)
                horizontalLineTo(6.4371f)
                verticalLineTo(16.4873f)
                horizontalLineTo(11.0472f)
                verticalLineTo(15.2960f)
                lineTo(9.3302f, 14.3047f)
                curveTo(8.8071f, 14.744f, 8.1523f, 14.9723f, 7.4916f, 14.9723f)
                curveTo(7.0001f, 14.9723f, 6.5048f, 14.8469f, 6.059f, 14.5896f)
                curveTo(5.4177f, 14.2193f, 5.0701f, 13.7273f, 4.8086f, 13.0488f)
                curveTo(4.6311f, 12.5882f, 4.4846f, 12.0152f, 4.3074f, 11.3218f)
                curveTo(4.2357f, 11.0412f, 4.1589f, 10.7409f, 4.073f, 10.4203f)
                lineTo(3.9824f, 10.0822f)
                lineTo(4.3205f, 9.9916f)
                curveTo(4.6418f, 9.9055f, 4.9436f, 9.821f, 5.2245f, 9.7423f)
                curveTo(5.5743f, 9.6444f, 5.8918f, 9.5555f, 6.1747f, 9.4838f)
                curveTo(6.6923f, 9.3526f, 7.1493f, 9.2633f, 7.5787f, 9.2633f)
                curveTo(8.0527f, 9.2633f, 8.4826f, 9.3719f, 8.9242f, 9.6268f)
                curveTo(10.0297f, 10.2651f, 10.5061f, 11.4855f, 10.3013f, 12.6179f)
                lineTo(11.0472f, 13.0485f)
                // This edge at x 11.0472 and the matching one at x 12.9521 further down bound a
                // stem about 1.90 units wide.
                verticalLineTo(10.3134f)
                curveTo(9.9123f, 9.9138f, 9.1366f, 8.8278f, 9.1366f, 7.6129f)
                curveTo(9.1366f, 6.8723f, 9.3889f, 6.3253f, 9.8456f, 5.7596f)
                curveTo(10.1558f, 5.3755f, 10.5788f, 4.9622f, 11.0908f, 4.4619f)
                curveTo(11.2979f, 4.2595f, 11.5195f, 4.0429f, 11.7541f, 3.8083f)
                lineTo(12.0016f, 3.5608f)
                lineTo(12.2491f, 3.8083f)
                curveTo(12.4809f, 4.0401f, 12.7003f, 4.2545f, 12.9055f, 4.4551f)
                curveTo(13.4187f, 4.9568f, 13.8436f, 5.3722f, 14.1554f, 5.7584f)
                curveTo(14.6126f, 6.3248f, 14.8671f, 6.8734f, 14.8671f, 7.6129f)
                curveTo(14.8671f, 8.8942f, 14.0436f, 9.9263f, 12.9521f, 10.312f)
                verticalLineTo(13.0491f)
                lineTo(13.6987f, 12.618f)
                curveTo(13.4938f, 11.4856f, 13.9701f, 10.265f, 15.0757f, 9.6266f)
                close()
                // This hole spans roughly x 6.30 to 8.59 and y 11.17 to 13.07.
                moveTo(8.3215f, 12.5884f)
                curveTo(8.5861f, 12.1301f, 8.4283f, 11.5413f, 7.97f, 11.2768f)
                curveTo(7.8278f, 11.1947f, 7.7287f, 11.1685f, 7.5771f, 11.1685f)
                curveTo(7.2938f, 11.1685f, 6.8884f, 11.2609f, 6.2998f, 11.4207f)
                curveTo(6.4422f, 11.9557f, 6.5448f, 12.2884f, 6.6478f, 12.5145f)
                curveTo(6.758f, 12.7566f, 6.8566f, 12.8513f, 7.0099f, 12.9398f)
                curveTo(7.1536f, 13.0227f, 7.3196f, 13.0673f, 7.49f, 13.0673f)
                curveTo(7.8394f, 13.0673f, 8.1479f, 12.8891f, 8.3215f, 12.5884f)
                close()
                // This hole sits at about the mirror image of the previous one around x = 12.
                moveTo(16.9868f, 12.9396f)
                curveTo(17.14f, 12.8511f, 17.2387f, 12.7564f, 17.3489f, 12.5143f)
                curveTo(17.4518f, 12.2882f, 17.5545f, 11.9555f, 17.6969f, 11.4205f)
                curveTo(17.1084f, 11.2607f, 16.703f, 11.1683f, 16.4198f, 11.1683f)
                curveTo(16.268f, 11.1683f, 16.1688f, 11.1945f, 16.0267f, 11.2765f)
                curveTo(15.7993f, 11.4078f, 15.6417f, 11.6158f, 15.5783f, 11.8639f)
                curveTo(15.5155f, 12.1098f, 15.5521f, 12.3750f, 15.6752f, 12.5881f)
                curveTo(15.8488f, 12.8889f, 16.1572f, 13.0671f, 16.5067f, 13.0671f)
                curveTo(16.6771f, 13.0671f, 16.8431f, 13.0226f, 16.9868f, 12.9396f)
                close()
                // This hole is centred near x = 12, and its lowest point is at y 8.5731.
                moveTo(11.04f, 7.6129f)
                curveTo(11.04f, 8.1421f, 11.471f, 8.5731f, 12.0002f, 8.5731f)
                curveTo(12.5293f, 8.5731f, 12.9603f, 8.1421f, 12.9603f, 7.6129f)
                curveTo(12.9603f, 7.4372f, 12.9277f, 7.3045f, 12.7729f, 7.0876f)
                curveTo(12.6285f, 6.8854f, 12.3917f, 6.6298f, 11.9999f, 6.2390f)
                curveTo(11.6082f, 6.6295f, 11.3716f, 6.8846f, 11.2273f, 7.0867f)
                curveTo(11.0727f, 7.3032f, 11.04f, 7.4360f, 11.04f, 7.6129f)
                close()
            }
            // Because this is a separate path, its even-odd rule counts only the ring's own two
            // contours.
            it.path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Four cubic curves approximate a circle centred near (12, 12) with radius 12.0004
                // − 0.6504 = 11.35.
                moveTo(12.0004f, 0.6499f)
                curveTo(5.7321f, 0.6499f, 0.6504f, 5.7323f, 0.6504f, 11.9999f)
                curveTo(0.6504f, 18.2681f, 5.7322f, 23.3499f, 12.0004f, 23.3499f)
                curveTo(18.268f, 23.3499f, 23.3504f, 18.2681f, 23.3504f, 11.9999f)
                curveTo(23.3504f, 5.7323f, 18.268f, 0.6499f, 12.0004f, 0.6499f)
                close()
                // The inner circle has radius 12.0004 − 2.5628 = 9.4376. Even-odd fill leaves its
                // interior empty, which gives a ring about 1.91 units thick.
                moveTo(12.0004f, 21.4375f)
                curveTo(6.7968f, 21.4375f, 2.5628f, 17.2035f, 2.5628f, 11.9999f)
                curveTo(2.5628f, 6.7963f, 6.7968f, 2.5623f, 12.0004f, 2.5623f)
                curveTo(17.204f, 2.5623f, 21.4379f, 6.7963f, 21.4379f, 11.9999f)
                curveTo(21.4379f, 17.2035f, 17.204f, 21.4375f, 12.0004f, 21.4375f)
                close()
            }
        }.build()
        // The icon is stored before returning, so later reads take the early return instead of
        // rebuilding.
        cachedIcon = icon
        return icon
    }

@Preview
@Composable
private fun BrandTreePreview() {
    Surface {
        // By default Icon tints with the current content colour, so the preview shows that colour
        // rather than the path fill. A null contentDescription means the icon has no accessibility
        // label.
        Icon(imageVector = AppIcons.OutlinedStyle.BrandTree, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 vector icon from two filled shapes the first time it is read, and exposes it
 * as an extension property on IllustrativeStyle. The getter checks a file-private cache and builds
 * the ImageVector only when that cache is empty. It then stores the result, so every later read
 * returns the same instance. The preview at the end reads the property inside a Surface, and that
 * read also fills the cache.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Holds the icon after the first read. Because it is private at file level, it is separate from
 * the cache of the same name in Number5.kt, and neither file overwrites the other's icon.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter never uses its IllustrativeStyle receiver; the receiver only scopes the name to
 * IllustrativeStyle.InternetConnection within this module.
 */
internal val IllustrativeStyle.InternetConnection: ImageVector
    get() {
        // The !! here follows the null check just made on the same line.
        if (cachedIcon != null) return cachedIcon!!
        // At the default size, one viewport unit equals one dp; other sizes scale every coordinate
        // by the same factor, so at 48dp each unit covers 2dp.
        cachedIcon = ImageVector.Builder(
            name = "InternetConnection",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Draws a thin diagonal bar from top-left to bottom-right. Its long edges lie on y − x
            // = 0.707 and y − x = −0.707, as the corners (3.6464, 4.3536) and (4.3535, 3.6465)
            // show, so the bar is 1.414 / √2 = 1 unit wide.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(20.617f, 21.3242f)
                    lineTo(3.6464f, 4.3536f)
                    lineTo(4.3535f, 3.6465f)
                    lineTo(21.3241f, 20.617f)
                    lineTo(20.617f, 21.3242f)
                    close()
                }
            )
            // Draws a thin filled band as two closed contours, one for the rounded right part and
            // one for the left lobe. Both are cut open where the bar crosses them, and each cut
            // end lies on y − x = ±2.12: (7.9116, 5.7904) gives −2.12 and (16.1232, 18.2446) gives
            // 2.12. This leaves 1 unit of clear space on each side of the bar, so moving the bar
            // means moving these cut points as well.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(20.9289f, 18.8077f)
                    curveTo(21.2515f, 18.6559f, 21.5577f, 18.4666f, 21.8406f, 18.2421f)
                    curveTo(22.6736f, 17.5809f, 23.2548f, 16.6542f, 23.4875f, 15.6165f)
                    curveTo(23.7201f, 14.5787f, 23.5901f, 13.4926f, 23.1191f, 12.5391f)
                    curveTo(22.648f, 11.5856f, 21.8645f, 10.8223f, 20.899f, 10.3765f)
                    curveTo(20.8995f, 10.353f, 20.9f, 10.3296f, 20.9f, 10.3057f)
                    curveTo(20.8951f, 9.2404f, 20.4679f, 8.2205f, 19.7121f, 7.4698f)
                    curveTo(18.9563f, 6.7191f, 17.9335f, 6.2989f, 16.8682f, 6.3013f)
                    curveTo(16.384f, 6.3017f, 15.904f, 6.3919f, 15.4527f, 6.5674f)
                    curveTo(14.7312f, 5.8051f, 13.8168f, 5.2523f, 12.8065f, 4.9677f)
                    curveTo(11.7962f, 4.6832f, 10.7277f, 4.6774f, 9.7144f, 4.9511f)
                    curveTo(9.067f, 5.126f, 8.4576f, 5.4108f, 7.9116f, 5.7904f)
                    lineTo(8.6328f, 6.5116f)
                    curveTo(9.0424f, 6.2489f, 9.4914f, 6.0485f, 9.9654f, 5.9193f)
                    curveTo(10.8285f, 5.6841f, 11.7402f, 5.6941f, 12.598f, 5.9483f)
                    curveTo(13.4558f, 6.2025f, 14.2257f, 6.6908f, 14.8213f, 7.3584f)
                    lineTo(15.1851f, 7.77f)
                    lineTo(15.689f, 7.5507f)
                    curveTo(16.0607f, 7.3872f, 16.4622f, 7.3023f, 16.8682f, 7.3012f)
                    curveTo(17.6684f, 7.2985f, 18.437f, 7.6133f, 19.0053f, 8.1765f)
                    curveTo(19.5737f, 8.7397f, 19.8954f, 9.5055f, 19.8999f, 10.3056f)
                    curveTo(19.8999f, 10.3579f, 19.8965f, 10.4087f, 19.8916f, 10.4575f)
                    lineTo(19.8365f, 11.0112f)
                    lineTo(20.3506f, 11.227f)
                    curveTo(21.1333f, 11.5525f, 21.7784f, 12.1401f, 22.1752f, 12.889f)
                    curveTo(22.5721f, 13.638f, 22.696f, 14.5018f, 22.5258f, 15.3321f)
                    curveTo(22.3555f, 16.1625f, 21.9017f, 16.9077f, 21.2421f, 17.4401f)
                    curveTo(20.9169f, 17.7026f, 20.5517f, 17.9052f, 20.1634f, 18.0422f)
                    lineTo(20.9289f, 18.8077f)
                    close()
                    moveTo(6.7323f, 8.8537f)
                    curveTo(6.6377f, 9.1027f, 6.5636f, 9.3601f, 6.5113f, 9.6235f)
                    lineTo(6.3917f, 10.2519f)
                    lineTo(5.6358f, 10.2363f)
                    curveTo(4.57f, 10.2376f, 3.5481f, 10.6609f, 2.7935f, 11.4136f)
                    curveTo(2.416f, 11.7817f, 2.1159f, 12.2216f, 1.9109f, 12.7075f)
                    curveTo(1.706f, 13.1934f, 1.6003f, 13.7153f, 1.6001f, 14.2427f)
                    curveTo(1.5942f, 14.804f, 1.6995f, 15.361f, 1.9098f, 15.8815f)
                    curveTo(2.1202f, 16.402f, 2.4314f, 16.8757f, 2.8257f, 17.2754f)
                    curveTo(3.1308f, 17.5814f, 3.4943f, 17.8231f, 3.8945f, 17.986f)
                    curveTo(4.2948f, 18.1489f, 4.7237f, 18.2297f, 5.1558f, 18.2236f)
                    lineTo(16.1232f, 18.2446f)
                    lineTo(17.1251f, 19.2466f)
                    lineTo(5.1539f, 19.2236f)
                    curveTo(4.5921f, 19.2311f, 4.0345f, 19.1257f, 3.5142f, 18.9137f)
                    curveTo(2.994f, 18.7016f, 2.5216f, 18.3873f, 2.1251f, 17.9892f)
                    curveTo(1.6363f, 17.4962f, 1.2499f, 16.9114f, 0.9881f, 16.2684f)
                    curveTo(0.7264f, 15.6253f, 0.5946f, 14.9369f, 0.6001f, 14.2427f)
                    curveTo(0.5999f, 13.5829f, 0.7316f, 12.9297f, 0.9875f, 12.3216f)
                    curveTo(1.2435f, 11.7135f, 1.6184f, 11.1627f, 2.0904f, 10.7017f)
                    curveTo(3.0164f, 9.7804f, 4.2643f, 9.2551f, 5.5704f, 9.2368f)
                    curveTo(5.6634f, 8.8402f, 5.7973f, 8.4561f, 5.9692f, 8.0906f)
                    lineTo(6.7323f, 8.8537f)
                    close()
                }
            )
        }.build()
        // This line is reached only after the assignment above, so the cache is non-null at this
        // point in the call.
        return cachedIcon!!
    }

@Composable
@Preview
private fun InternetConnectionPreview() {
    // Icon is given no tint, so it tints with the content color that Surface provides. In this
    // preview, that color replaces the 0xFF293033 fill set in the paths.
    Surface {
        // A null contentDescription marks the icon as decorative for accessibility services.
        // Reading the property here builds and caches the icon if nothing has read it yet.
        Icon(imageVector = IllustrativeStyle.InternetConnection, contentDescription = null)
    }
}

/*
 * Supplies a 24 by 24 vector icon as an extension property on AppIcons.OutlinedStyle, drawn as one
 * filled path made of five closed outlines. These are two outer arcs, two inner arcs and a centre
 * disc on a stem. Each left-hand outline is its right-hand twin mirrored about x = 12. The getter
 * fills a file-private cache on the first read and returns the cached instance afterwards. The
 * private preview shows the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview only; the empty string is passed as the content description and Icon tints with the
 * Surface's content colour.
 */
@Composable
@Preview
private fun PodcastPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Podcast, "")
    }
}

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Podcast: ImageVector
    get() {
        // After the first build this returns at once; the !! is needed because a mutable top-level
        // var is not smart-cast.
        if (cachedIcon != null) return cachedIcon!!
        // The 24 dp default size matches the 24-unit viewport, so one path unit is one dp when the
        // icon is drawn at its default size.
        cachedIcon = ImageVector.Builder(
            name = "Podcast",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // No pathFillType is passed, so the builder's default NonZero rule applies, unlike the
            // EvenOdd paths of the ring-shaped icons in this package.
            path(fill = SolidColor(Color(0xFF293033))) {
                // Right outer arc. It starts at its top end (15.165, 2.544) and runs down the
                // inner edge to about (15.589, 18.616). It then rounds the bottom cap and climbs
                // the outer edge, which reaches x ≈ 22 near y 11, back to the top cap.
                moveTo(15.165f, 2.544f)
                curveTo(14.931f, 3.027f, 15.125f, 3.612f, 15.6f, 3.851f)
                curveTo(17.157f, 4.633f, 18.370f, 5.934f, 19.139f, 7.468f)
                curveTo(19.714f, 8.613f, 20.043f, 9.887f, 20.082f, 11.174f)
                curveTo(20.121f, 12.448f, 19.876f, 13.733f, 19.305f, 14.912f)
                curveTo(18.598f, 16.373f, 17.385f, 17.679f, 15.589f, 18.616f)
                curveTo(15.118f, 18.861f, 14.932f, 19.448f, 15.172f, 19.927f)
                curveTo(15.412f, 20.406f, 15.988f, 20.596f, 16.459f, 20.352f)
                curveTo(18.653f, 19.208f, 20.144f, 17.592f, 21.023f, 15.775f)
                curveTo(21.737f, 14.301f, 22.044f, 12.699f, 21.995f, 11.113f)
                curveTo(21.946f, 9.540f, 21.546f, 7.982f, 20.843f, 6.581f)
                curveTo(19.891f, 4.684f, 18.384f, 3.074f, 16.447f, 2.1f)
                curveTo(16.311f, 2.032f, 16.167f, 2f, 16.025f, 2f)
                curveTo(15.671f, 1.999f, 15.332f, 2.199f, 15.165f, 2.544f)
                close()
                // Left outer arc, the mirror of the first: each x is 24 minus the right-hand x,
                // e.g. 7.552 pairs with 16.447 at y 2.1. It starts on the outer edge, so it is
                // traced from the mirrored point of the right arc's outer edge.
                moveTo(7.552f, 2.1f)
                curveTo(5.615f, 3.074f, 4.109f, 4.684f, 3.157f, 6.581f)
                curveTo(2.454f, 7.982f, 2.053f, 9.54f, 2.005f, 11.113f)
                curveTo(1.956f, 12.699f, 2.263f, 14.301f, 2.977f, 15.775f)
                curveTo(3.856f, 17.592f, 5.347f, 19.208f, 7.541f, 20.352f)
                curveTo(8.011f, 20.596f, 8.587f, 20.406f, 8.827f, 19.927f)
                curveTo(9.067f, 19.448f, 8.881f, 18.861f, 8.411f, 18.616f)
                curveTo(6.615f, 17.679f, 5.402f, 16.373f, 4.694f, 14.912f)
                curveTo(4.124f, 13.733f, 3.879f, 12.448f, 3.918f, 11.174f)
                curveTo(3.957f, 9.888f, 4.285f, 8.613f, 4.86f, 7.468f)
                curveTo(5.630f, 5.934f, 6.844f, 4.633f, 8.4f, 3.851f)
                curveTo(8.874f, 3.612f, 9.069f, 3.027f, 8.835f, 2.544f)
                curveTo(8.668f, 2.2f, 8.328f, 2f, 7.975f, 2f)
                curveTo(7.832f, 2f, 7.688f, 2.032f, 7.552f, 2.1f)
                close()
                // Right inner arc. It spans y ≈ 6.24 to 15.83, and its outer edge reaches x ≈
                // 17.95, so it sits inside the curve of the right outer arc.
                moveTo(14.362f, 6.58f)
                curveTo(14.106f, 6.944f, 14.187f, 7.452f, 14.544f, 7.714f)
                curveTo(14.688f, 7.819f, 14.829f, 7.938f, 14.968f, 8.067f)
                curveTo(15.777f, 8.828f, 16.257f, 9.841f, 16.357f, 10.913f)
                curveTo(16.459f, 11.996f, 16.176f, 13.142f, 15.459f, 14.156f)
                curveTo(15.337f, 14.329f, 15.197f, 14.503f, 15.038f, 14.679f)
                curveTo(14.739f, 15.009f, 14.760f, 15.524f, 15.085f, 15.828f)
                curveTo(15.410f, 16.132f, 15.915f, 16.111f, 16.213f, 15.780f)
                curveTo(16.405f, 15.569f, 16.585f, 15.343f, 16.753f, 15.105f)
                curveTo(17.707f, 13.755f, 18.082f, 12.22f, 17.945f, 10.761f)
                curveTo(17.806f, 9.292f, 17.152f, 7.907f, 16.049f, 6.870f)
                curveTo(15.875f, 6.708f, 15.684f, 6.549f, 15.475f, 6.395f)
                curveTo(15.335f, 6.292f, 15.172f, 6.242f, 15.010f, 6.242f)
                curveTo(14.762f, 6.242f, 14.518f, 6.359f, 14.362f, 6.580f)
                close()
                // Left inner arc, mirrored from the right one: (8.525, 6.396) pairs with (15.475,
                // 6.395).
                moveTo(8.525f, 6.396f)
                curveTo(8.315f, 6.549f, 8.124f, 6.708f, 7.950f, 6.870f)
                curveTo(6.848f, 7.907f, 6.193f, 9.292f, 6.055f, 10.761f)
                curveTo(5.917f, 12.220f, 6.293f, 13.756f, 7.247f, 15.105f)
                curveTo(7.414f, 15.343f, 7.594f, 15.569f, 7.787f, 15.780f)
                curveTo(8.085f, 16.111f, 8.590f, 16.132f, 8.914f, 15.828f)
                curveTo(9.239f, 15.524f, 9.260f, 15.009f, 8.961f, 14.679f)
                curveTo(8.803f, 14.503f, 8.662f, 14.329f, 8.541f, 14.156f)
                curveTo(7.824f, 13.143f, 7.541f, 11.996f, 7.643f, 10.914f)
                curveTo(7.743f, 9.841f, 8.223f, 8.828f, 9.032f, 8.068f)
                curveTo(9.171f, 7.939f, 9.312f, 7.82f, 9.456f, 7.715f)
                curveTo(9.814f, 7.452f, 9.894f, 6.944f, 9.637f, 6.581f)
                curveTo(9.481f, 6.36f, 9.237f, 6.243f, 8.990f, 6.243f)
                curveTo(8.829f, 6.242f, 8.666f, 6.292f, 8.525f, 6.396f)
                close()
                // Centre figure: a disc around (12, 11.3) about 2.56 wide on each side (14.563 −
                // 12 = 2.563). It is joined to a stem 2.437 wide (10.781 to 13.218) that runs down
                // to y ≈ 22.
                moveTo(9.437f, 11.296f)
                curveTo(9.437f, 12.288f, 9.981f, 13.152f, 10.781f, 13.593f)
                verticalLineTo(21.999f)
                horizontalLineTo(13.218f)
                verticalLineTo(13.593f)
                curveTo(14.019f, 13.152f, 14.563f, 12.288f, 14.563f, 11.296f)
                curveTo(14.563f, 9.854f, 13.415f, 8.685f, 12.0f, 8.685f)
                curveTo(10.585f, 8.685f, 9.437f, 9.854f, 9.437f, 11.296f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

/*
 * Defines the filled SocialXing icon as an extension property on AppIcons.FilledStyle and shows it
 * in an IDE preview. The getter builds a 24 by 24 dp ImageVector whose viewport also spans 24
 * units, so path coordinates map one to one onto dp at the default size. The first read builds the
 * vector and stores it in the file-private socialXing field, and later reads return that stored
 * instance without rebuilding. The preview reads the property like any caller, so it goes through
 * the same cache.
 */
package de.torvonia.common.ui.compose.icons.filled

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

/**
 * Icon's default tint comes from LocalContentColor, which the Surface sets, so the path's own fill
 * color is replaced by that tint in this preview.
 */
@Preview
@Composable
private fun SocialXingPreview() {
    Surface { Icon(imageVector = AppIcons.FilledStyle.SocialXing, contentDescription = null) }
}

public val AppIcons.FilledStyle.SocialXing: ImageVector
    get() {
        // Copied into a local so the null check can smart-cast, because a mutable top-level var
        // cannot be smart-cast directly.
        val current = socialXing
        if (current != null) return current
        return ImageVector.Builder(
            name = "SocialXing",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            ).apply {
                // The fill is an ARGB literal whose alpha byte FF makes it fully opaque. EvenOdd
                // leaves any area enclosed by both subpaths unfilled, whereas the default nonzero
                // rule would fill it.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The first subpath is the taller shape on the right, spanning roughly x 9.8
                    // to 20.9 and y 2 to 21.95 in viewport units.
                    moveTo(20.4391f, 2f)
                    lineTo(20.5436f, 2.0078f)
                    curveTo(20.676f, 2.0285f, 20.7797f, 2.0895f, 20.8408f, 2.1839f)
                    lineTo(20.8793f, 2.2619f)
                    curveTo(20.9174f, 2.3714f, 20.9023f, 2.5007f, 20.8354f, 2.628f)
                    lineTo(14.1375f, 13.8915f)
                    lineTo(14.1345f, 13.901f)
                    lineTo(14.1375f, 13.9101f)
                    lineTo(18.4019f, 21.3216f)
                    lineTo(18.443f, 21.4173f)
                    curveTo(18.4844f, 21.5443f, 18.4721f, 21.6676f, 18.4078f, 21.7661f)
                    lineTo(18.354f, 21.8307f)
                    curveTo(18.2724f, 21.9081f, 18.152f, 21.95f, 18.0061f, 21.95f)
                    horizontalLineTo(14.9854f)
                    lineTo(14.8532f, 21.9415f)
                    curveTo(14.4766f, 21.8918f, 14.2753f, 21.6318f, 14.1402f, 21.4022f)
                    lineTo(14.1339f, 21.3913f)
                    curveTo(13.9518f, 21.0734f, 9.8531f, 13.9201f, 9.8416f, 13.9015f)
                    lineTo(9.8587f, 13.8728f)
                    curveTo(10.0559f, 13.5411f, 11.5176f, 11.0761f, 13.0271f, 8.5303f)
                    lineTo(13.3757f, 7.9423f)
                    curveTo(14.8853f, 5.3962f, 16.3492f, 2.9272f, 16.5506f, 2.5874f)
                    lineTo(16.5741f, 2.5478f)
                    lineTo(16.6238f, 2.4652f)
                    curveTo(16.7772f, 2.2196f, 16.9769f, 2f, 17.3833f, 2f)
                    horizontalLineTo(20.4391f)
                    close()
                    // The second subpath is the smaller shape on the left, roughly x 3.1 to 10.6
                    // and y 5.94 to 15.98. It starts a new contour because close() ended the first
                    // one.
                    moveTo(7.7002f, 5.9401f)
                    lineTo(7.8324f, 5.9483f)
                    curveTo(8.2087f, 5.9967f, 8.4067f, 6.2497f, 8.5422f, 6.4792f)
                    lineTo(8.5499f, 6.492f)
                    curveTo(8.6873f, 6.7199f, 10.6099f, 9.9108f, 10.6221f, 9.9284f)
                    lineTo(10.6043f, 9.9583f)
                    curveTo(10.4801f, 10.1674f, 9.8334f, 11.2555f, 9.1493f, 12.4064f)
                    lineTo(8.8748f, 12.8681f)
                    curveTo(8.0981f, 14.1749f, 7.3565f, 15.4224f, 7.3565f, 15.4224f)
                    lineTo(7.3079f, 15.5023f)
                    curveTo(7.1554f, 15.7422f, 6.9379f, 15.9776f, 6.5311f, 15.9776f)
                    horizontalLineTo(3.5063f)
                    lineTo(3.4025f, 15.9686f)
                    curveTo(3.2719f, 15.9449f, 3.1726f, 15.8764f, 3.1118f, 15.782f)
                    lineTo(3.0728f, 15.7038f)
                    curveTo(3.0332f, 15.5946f, 3.0439f, 15.467f, 3.1118f, 15.34f)
                    lineTo(6.3249f, 9.9449f)
                    lineTo(6.3275f, 9.9373f)
                    lineTo(6.3249f, 9.9284f)
                    lineTo(4.28f, 6.5612f)
                    lineTo(4.2439f, 6.4814f)
                    curveTo(4.1938f, 6.3492f, 4.1959f, 6.222f, 4.263f, 6.1197f)
                    lineTo(4.3178f, 6.0552f)
                    curveTo(4.4021f, 5.9787f, 4.529f, 5.9401f, 4.6745f, 5.9401f)
                    horizontalLineTo(7.7002f)
                    close()
                }
            }.build().also { socialXing = it }
    }

// Built on first access and cached afterwards.
private var socialXing: ImageVector? = null

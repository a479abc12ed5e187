/*
 * Builds the filled SoundCloud logo as a Compose ImageVector on first read of
 * AppIcons.FilledStyle.Soundcloud, then caches it in a file-private variable for every later read.
 * The single filled path holds one cloud contour followed by four vertical bars to its left. Each
 * is a closed subpath in a 24 by 24 viewport. The shapes span x 2 to 22, leaving a 2-unit margin
 * on each side. A private preview composable renders the icon inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

/**
 * Null until the getter first runs. Being private, it does not share state with the Android icon's
 * variable of the same name.
 */
private var icon: ImageVector? = null

/**
 * **FILLED** version of SoundcloudIcon
 */
val AppIcons.FilledStyle.Soundcloud: ImageVector
    get() {
        // The local copy can be smart-cast after the null check, which a mutable top-level var
        // cannot.
        val mutableIcon = icon
        if (mutableIcon != null) return mutableIcon

        // At the 24dp default size one viewport unit draws as 1dp. Only the solid fill is drawn,
        // because the stroke is null.
        val newIcon = ImageVector.Builder(
                name = "Soundcloud",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0F,
                viewportHeight = 24.0F
        ).path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
        ) {
                    // Cloud
                    moveTo(10.879f, 7.134f)
                    // The cloud's left edge is straight at x 10.591, from y 7.654 down to 16.782.
                    // The bottom edge then runs to (18.855, 16.999), the right lobe reaches x 22
                    // at y 14.164, and the top arc returns to the start.
                    curveTo(10.687f, 7.19f, 10.591f, 7.363f, 10.591f, 7.654f)
                    verticalLineTo(16.782f)
                    curveTo(10.591f, 16.815f, 10.604f, 16.855f, 10.632f, 16.899f)
                    curveTo(10.66f, 16.944f, 10.703f, 16.974f, 10.758f, 16.991f)
                    lineTo(18.855f, 16.999f)
                    curveTo(19.717f, 16.999f, 20.458f, 16.723f, 21.074f, 16.169f)
                    curveTo(21.692f, 15.615f, 22f, 14.947f, 22f, 14.164f)
                    curveTo(22f, 13.387f, 21.692f, 12.721f, 21.074f, 12.167f)
                    curveTo(20.458f, 11.614f, 19.714f, 11.337f, 18.846f, 11.337f)
                    // The contour dips to (17.636, 11.555), where the small right lobe meets the
                    // larger top arc.
                    curveTo(18.417f, 11.337f, 18.014f, 11.41f, 17.636f, 11.555f)
                    curveTo(17.555f, 10.717f, 17.262f, 9.949f, 16.756f, 9.252f)
                    curveTo(16.251f, 8.556f, 15.589f, 8.007f, 14.77f, 7.604f)
                    curveTo(13.951f, 7.201f, 13.066f, 7f, 12.117f, 7f)
                    curveTo(11.708f, 7f, 11.295f, 7.045f, 10.879f, 7.134f)
                    close()
                    // Bars
                    moveTo(8.711f, 7.512f)
                    // Tallest bar, x 8.413 to 9.79, reaching up to y 7.337 and down to 16.999, the
                    // same bottom as the cloud. It ends 0.801 units left of the cloud's edge at
                    // 10.591, and no bar overlaps another shape, so winding direction cannot punch
                    // holes here.
                    curveTo(8.512f, 7.663f, 8.413f, 7.875f, 8.413f, 8.149f)
                    verticalLineTo(16.539f)
                    curveTo(8.413f, 16.846f, 8.642f, 16.999f, 9.101f, 16.999f)
                    curveTo(9.56f, 16.999f, 9.79f, 16.846f, 9.79f, 16.539f)
                    verticalLineTo(8.149f)
                    curveTo(9.79f, 7.679f, 9.632f, 7.414f, 9.316f, 7.352f)
                    curveTo(9.269f, 7.342f, 9.222f, 7.337f, 9.175f, 7.337f)
                    curveTo(9.018f, 7.337f, 8.863f, 7.395f, 8.711f, 7.512f)
                    close()
                    // Bar at x 4.141 to 5.509, y 9.962 to 16.731. The bars are listed as x 8.413,
                    // 4.141, 6.273, 2 rather than left to right, which changes nothing because
                    // none of them overlap.
                    moveTo(4.341f, 10.141f)
                    curveTo(4.208f, 10.262f, 4.141f, 10.406f, 4.141f, 10.574f)
                    verticalLineTo(16.244f)
                    curveTo(4.141f, 16.407f, 4.205f, 16.529f, 4.332f, 16.61f)
                    curveTo(4.459f, 16.691f, 4.622f, 16.731f, 4.82f, 16.731f)
                    curveTo(5.025f, 16.731f, 5.191f, 16.691f, 5.319f, 16.61f)
                    curveTo(5.446f, 16.529f, 5.509f, 16.407f, 5.509f, 16.244f)
                    verticalLineTo(10.574f)
                    curveTo(5.509f, 10.406f, 5.443f, 10.262f, 5.309f, 10.141f)
                    curveTo(5.176f, 10.021f, 5.013f, 9.962f, 4.82f, 9.962f)
                    curveTo(4.635f, 9.962f, 4.475f, 10.021f, 4.341f, 10.141f)
                    close()
                    // Bar at x 6.273 to 7.65, y 10.708 to 16.999.
                    moveTo(6.477f, 10.892f)
                    curveTo(6.34f, 11.015f, 6.273f, 11.164f, 6.273f, 11.337f)
                    verticalLineTo(16.514f)
                    curveTo(6.273f, 16.675f, 6.337f, 16.797f, 6.468f, 16.878f)
                    curveTo(6.598f, 16.959f, 6.766f, 16.999f, 6.97f, 16.999f)
                    curveTo(7.169f, 16.999f, 7.332f, 16.959f, 7.459f, 16.878f)
                    curveTo(7.586f, 16.797f, 7.65f, 16.675f, 7.65f, 16.514f)
                    verticalLineTo(11.337f)
                    curveTo(7.65f, 11.164f, 7.583f, 11.015f, 7.45f, 10.892f)
                    curveTo(7.316f, 10.77f, 7.156f, 10.708f, 6.97f, 10.708f)
                    curveTo(6.778f, 10.708f, 6.614f, 10.77f, 6.477f, 10.892f)
                    close()
                    // Leftmost and shortest bar: x 2 to 3.368, y 12.151 to 15.834, so 3.683 units
                    // tall.
                    moveTo(2.201f, 12.331f)
                    curveTo(2.067f, 12.452f, 2f, 12.598f, 2f, 12.771f)
                    verticalLineTo(15.204f)
                    curveTo(2f, 15.428f, 2.09f, 15.597f, 2.27f, 15.712f)
                    curveTo(2.45f, 15.827f, 2.643f, 15.867f, 2.847f, 15.834f)
                    curveTo(3.04f, 15.8f, 3.175f, 15.739f, 3.252f, 15.649f)
                    curveTo(3.33f, 15.559f, 3.368f, 15.411f, 3.368f, 15.204f)
                    verticalLineTo(12.771f)
                    curveTo(3.368f, 12.598f, 3.302f, 12.452f, 3.169f, 12.331f)
                    curveTo(3.035f, 12.211f, 2.873f, 12.151f, 2.68f, 12.151f)
                    curveTo(2.494f, 12.151f, 2.334f, 12.211f, 2.201f, 12.331f)
                    close()
        }.build()
        // Later reads return this instance without rebuilding it.
        icon = newIcon
        return newIcon
    }

@Preview
@Composable
private fun SoundcloudPreview() {
    Surface {
        // The Surface's content color becomes Icon's default tint and overrides the path's fill
        // color. A null contentDescription leaves the icon unannounced by accessibility services.
        Icon(
                AppIcons.FilledStyle.Soundcloud,
                contentDescription = null
        )
    }
}

/*
 * Builds and caches a 24 by 24 vector icon whose single filled path has three closed contours: an
 * outer shape with a peak at the top centre and rounded lower corners, a diamond inside it, and a
 * lower panel whose top edge dips to a point at the centre. The getter builds the vector on its
 * first call, stores it in the file-private cache and returns that same ImageVector from then on.
 * The preview function reads the icon through this getter.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Private to this file, so this cache is separate from the same-named variables in the other icon
 * files; it stays null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.EnvelopeOpen: ImageVector
    get() {
        // Once filled, every later call skips the builder and returns the instance stored by the
        // also block below.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // Default size and viewport are both 24, so one path unit is one dp at default size; drawn
        // at 48.dp, each unit becomes 2 dp.
        return ImageVector.Builder(
            name = "EnvelopeOpen",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                pathFillType = PathFillType.NonZero,
                pathData = PathBuilder().apply {
                    // The outer contour runs right, top, left, then round the bottom, and the two
                    // later contours run the other way round, so under NonZero their insides stay
                    // unfilled and only the bands between contours are painted.
                    moveTo(22.7402f, 7.5803f)
                    lineTo(12.0f, 1.5f)
                    lineTo(1.2583f, 7.5712f)
                    curveTo(1.0281f, 7.7028f, 0.8368f, 7.8928f, 0.7037f, 8.122f)
                    curveTo(0.5705f, 8.3513f, 0.5002f, 8.6116f, 0.5f, 8.8767f)
                    verticalLineTo(18.7465f)
                    curveTo(0.5003f, 19.4098f, 0.7637f, 20.0458f, 1.2324f, 20.5152f)
                    curveTo(1.701f, 20.9845f, 2.3367f, 21.2488f, 3.0f, 21.25f)
                    horizontalLineTo(21.0f)
                    curveTo(21.6633f, 21.2488f, 22.299f, 20.9845f, 22.7676f, 20.5152f)
                    curveTo(23.2363f, 20.0458f, 23.4997f, 19.4098f, 23.5f, 18.7465f)
                    verticalLineTo(8.8865f)
                    curveTo(23.4997f, 8.6211f, 23.4292f, 8.3606f, 23.2958f, 8.1312f)
                    curveTo(23.1624f, 7.9018f, 22.9707f, 7.7118f, 22.7402f, 7.5803f)
                    close()
                    moveTo(21.9886f, 8.3036f)
                    lineTo(12.0f, 13.9889f)
                    lineTo(2.0034f, 8.2991f)
                    lineTo(12.0f, 2.649f)
                    lineTo(21.9886f, 8.3036f)
                    close()
                    moveTo(21.0f, 20.25f)
                    horizontalLineTo(3.0f)
                    curveTo(2.6019f, 20.2491f, 2.2203f, 20.0903f, 1.9391f, 19.8084f)
                    curveTo(1.6579f, 19.5266f, 1.5f, 19.1447f, 1.5f, 18.7465f)
                    verticalLineTo(9.1635f)
                    lineTo(12.0f, 15.1394f)
                    lineTo(22.5f, 9.1635f)
                    verticalLineTo(18.7465f)
                    curveTo(22.5f, 19.1447f, 22.3421f, 19.5266f, 22.0609f, 19.8084f)
                    curveTo(21.7797f, 20.0903f, 21.3982f, 20.2491f, 21.0f, 20.25f)
                    close()
                }.nodes
            )
        }.build().also {
            // Storing the result before it is returned is what lets the null check above succeed
            // on the next call.
            cachedIcon = it
        }
    }

/**
 * Icon tints with the current content colour by default, so the preview shows the Surface's
 * content colour rather than the path's own fill colour.
 */
@Composable
@Preview
private fun EnvelopeOpenPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.EnvelopeOpen, contentDescription = "")
    }
}

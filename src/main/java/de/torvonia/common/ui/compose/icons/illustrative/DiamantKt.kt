/*
 * Exposes a 24×24 illustrative vector as an extension property on AppIcons.IllustrativeStyle and
 * shows it in a design-time preview. The getter returns the vector held in a private file-level
 * variable. Only while that variable is null does it run ImageVector.Builder, add one filled path
 * and store the built result through also. The preview reads the property just as callers do.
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

// Built on first access and reused afterwards.
private var cachedDiamant: ImageVector? = null

/**
 * The elvis skips the whole builder chain once the cache is set, so later reads get the same
 * instance. A 24-unit viewport with a 24.dp default size means one path unit draws as one dp at
 * default size.
 */
val AppIcons.IllustrativeStyle.Diamant: ImageVector get() =
        cachedDiamant ?: ImageVector.Builder(
            name = "Diamant",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        )
    .path(
        fill = SolidColor(Color(0xFF293033)),
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The first subpath is the outer outline, wound counterclockwise on screen: right corner,
        // top edge, left corner, bottom point near (12, 21), then back.
        moveTo(x = 23.4943f, y = 9.0317f)
        lineTo(x = 19.8906f, y = 3.6655f)
        curveTo(19.753f, 3.4604f, 19.5669f, 3.2924f, 19.3489f, 3.1764f)
        curveTo(19.1309f, 3.0603f, 18.8877f, 2.9997f, 18.6407f, 3.0f)
        horizontalLineTo(x = 5.3059f)
        curveTo(5.0575f, 2.9994f, 4.8128f, 3.0605f, 4.5939f, 3.1779f)
        curveTo(4.3749f, 3.2953f, 4.1886f, 3.4652f, 4.0516f, 3.6724f)
        lineTo(x = 0.5006f, y = 9.0259f)
        curveTo(0.3052f, 9.3192f, 0.2198f, 9.6721f, 0.2595f, 10.0222f)
        curveTo(0.2992f, 10.3724f, 0.4613f, 10.6973f, 0.7174f, 10.9394f)
        lineTo(x = 10.6819f, y = 20.4082f)
        curveTo(10.9784f, 20.7427f, 11.3928f, 20.9495f, 11.8383f, 20.9854f)
        curveTo(11.8816f, 20.9943f, 11.9256f, 20.9992f, 11.9698f, 20.9999f)
        lineTo(x = 11.9708f, y = 21.0f)
        horizontalLineTo(x = 11.9713f)
        curveTo(12.0161f, 20.9993f, 12.0608f, 20.9945f, 12.1047f, 20.9855f)
        curveTo(12.5357f, 20.9543f, 12.9383f, 20.7592f, 13.23f, 20.4404f)
        lineTo(x = 23.2785f, y = 10.956f)
        curveTo(23.5373f, 10.7132f, 23.7011f, 10.3862f, 23.7406f, 10.0336f)
        curveTo(23.7802f, 9.681f, 23.6929f, 9.3258f, 23.4943f, 9.0317f)
        close()
        // All eight closed subpaths from here on are triangles wound clockwise, against the
        // outline. Under PathFillType.NonZero each one brings the winding count back to zero, so
        // it is cut out of the fill rather than painted.
        moveTo(x = 22.6043f, y = 9.5f)
        horizontalLineTo(x = 16.8291f)
        lineTo(x = 19.2997f, y = 4.5793f)
        lineTo(x = 22.6043f, y = 9.5f)
        close()
        // This triangle's top edge runs from x 8.64 to 15.30 at y 10.5. Its neighbours end at 7.57
        // and start at 16.37, so 1.07-unit filled strips stay between them.
        moveTo(x = 11.9718f, y = 19.5415f)
        lineTo(x = 8.6399f, y = 10.5f)
        horizontalLineTo(x = 15.3019f)
        lineTo(x = 11.9718f, y = 19.5415f)
        close()
        moveTo(x = 11.9987f, y = 4.8379f)
        lineTo(x = 15.0878f, y = 9.5f)
        horizontalLineTo(x = 8.862f)
        lineTo(x = 11.9987f, y = 4.8379f)
        close()
        moveTo(x = 7.9902f, y = 9.0039f)
        lineTo(x = 5.5301f, y = 4.0f)
        horizontalLineTo(x = 11.3575f)
        lineTo(x = 7.9902f, y = 9.0039f)
        close()
        moveTo(x = 12.6435f, y = 4.0f)
        horizontalLineTo(x = 18.472f)
        lineTo(x = 15.9593f, y = 9.0049f)
        lineTo(x = 12.6435f, y = 4.0f)
        close()
        moveTo(x = 4.6789f, y = 4.5353f)
        lineTo(x = 7.1199f, y = 9.5f)
        horizontalLineTo(x = 1.386f)
        lineTo(x = 4.6789f, y = 4.5353f)
        close()
        moveTo(x = 1.7058f, y = 10.5f)
        horizontalLineTo(x = 7.5742f)
        lineTo(x = 10.7388f, y = 19.0854f)
        lineTo(x = 1.7058f, y = 10.5f)
        close()
        moveTo(x = 13.2013f, y = 19.0951f)
        lineTo(x = 16.3676f, y = 10.5f)
        horizontalLineTo(x = 22.3045f)
        lineTo(x = 13.2013f, y = 19.0951f)
        close()
    }.build()
        .also { cachedDiamant = it }

@Preview
@Composable
private fun DiamantPreview() {
    // Material Icon tints with the local content colour by default, so inside this Surface that
    // colour replaces the path's fill.
    Surface {
        Icon(
                imageVector = AppIcons.IllustrativeStyle.Diamant,
                contentDescription = null,
        )
    }
}

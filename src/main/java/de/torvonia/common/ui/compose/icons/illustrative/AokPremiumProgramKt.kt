/*
 * Builds a 24dp vector icon from two filled paths on first read and keeps it in a file-level
 * cache, so later reads return the same ImageVector without rebuilding. Each path draws an outline
 * by pairing an outer contour with an inner one wound the other way. A private preview composable
 * renders the icon inside a Surface.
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

/**
 * Null until the first read of the property below; afterwards it holds the built icon for the life
 * of the process, since nothing here resets it.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.AokPremiumProgram: ImageVector
    // Built once, then served from the cache.
    get() {
        // Copied into a local because Kotlin cannot smart-cast a mutable top-level var to
        // non-null; the local lets the early return hand back an ImageVector without !!.
        val existing = cachedIcon
        if (existing != null) return existing
        // Viewport and default size are both 24, so one path unit equals 1dp at default size; a
        // point at x = 12 lands 12dp from the left edge.
        val icon =
            ImageVector.Builder(
                name = "AokPremiumProgram",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Stroke is null, so the width, cap, join and miter values have no visible effect;
                // only the solid fill draws.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer contour: two slanted segments meeting at (12, 2.67) above a box
                    // spanning x 5 to 19 and y 3.5 to 12, traced left, down, right, then up.
                    moveTo(12.5581f, 3.5005f)
                    lineTo(15.6299f, 1.6807f)
                    lineTo(15.1201f, 0.8203f)
                    lineTo(12.0f, 2.6689f)
                    lineTo(8.8799f, 0.8203f)
                    lineTo(8.3701f, 1.6807f)
                    lineTo(11.442f, 3.5005f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(12.0005f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(3.5005f)
                    horizontalLineTo(12.5581f)
                    close()
                    // This and the next subpath run the opposite way round from the outer box, so
                    // under NonZero their winding cancels and they become holes; reversing either
                    // would fill it solid. They leave 1-unit borders and a 1-unit bar between x
                    // 11.5 and 12.5.
                    moveTo(6.0f, 4.5005f)
                    horizontalLineTo(11.5f)
                    verticalLineTo(11.0005f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(4.5005f)
                    close()
                    moveTo(18.0f, 11.0005f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(4.5005f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(11.0005f)
                    close()
                }
                // Same fill settings as the first path; this shape spans y 14.5 to 23.5, below the
                // first, so they do not overlap.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(10.9462f, 23.5001f)
                    curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
                    curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
                    // Straight left side at x = 2 from y 22.5 up to 15.5, one unit outside the
                    // inner contour's edge at x = 3.
                    horizontalLineTo(2.0f)
                    verticalLineTo(15.5017f)
                    lineTo(5.5799f, 15.4954f)
                    curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
                    curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
                    curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
                    curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
                    curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
                    curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
                    curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
                    curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
                    curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
                    curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
                    curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
                    curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
                    curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
                    close()
                    // Inner contour, wound opposite to the outer one, so NonZero leaves it
                    // unfilled and only the band between the contours draws.
                    moveTo(3.0f, 21.5003f)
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
                    // These segments double back about 1 unit apart, so a slanted filled strip
                    // with a rounded end near x 13.9 juts into the hole.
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
                    lineTo(3.0f, 21.5003f)
                    close()
                }
            }.build()
        // Stored before returning, so every later read takes the early return above and gets this
        // same instance.
        cachedIcon = icon
        return icon
    }

/**
 * Material Icon tints with LocalContentColor by default, so this preview shows the color Surface
 * provides instead of the path's own dark fill.
 */
@Preview
@Composable
private fun AokPremiumProgramPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.AokPremiumProgram,
            contentDescription = null,
        )
    }
}

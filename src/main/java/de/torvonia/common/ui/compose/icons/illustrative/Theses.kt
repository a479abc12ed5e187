/*
 * Builds a 24 by 24 vector icon once, on first read of the Theses extension property, and caches
 * it in the private _theses field so later reads return the same ImageVector. It draws four solid
 * paths in one dark color: two rounded bracket bands on the left, a rounded frame left open at its
 * lower right, and a slanted outlined shape set into that opening. The preview function only
 * renders the property inside a Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Renders the cached icon on a default Surface for the IDE preview; a null contentDescription
 * marks it as decorative.
 */
@Preview
@Composable
private fun ThesesPreview() {
    Surface(
        content = {
            Image(imageVector = IllustrativeStyle.Theses, contentDescription = null)
        }
    )
}

/**
 * The receiver is never read; it only places Theses under IllustrativeStyle, so the warning about
 * the unused receiver is silenced.
 */
@Suppress("UnusedReceiverParameter")
val IllustrativeStyle.Theses: ImageVector
    get() {
        // Returns the already built vector, so the builder below runs only while _theses is still
        // null.
        if (_theses != null) {
            return _theses!!
        }
        // The viewport matches the 24 dp default size, so at that size one path unit draws as one
        // dp.
        _theses = ImageVector.Builder(
            name = "Theses",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Outer bracket: an outer edge from y 2.75 to 21.25 with rounded corners, a 1-unit
            // step inward, then the inner edge traced back, giving a band 1 unit thick.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(4.958f, 21.25f)
                curveTo(4.4037f, 21.2494f, 3.8723f, 21.0289f, 3.4803f, 20.6369f)
                curveTo(3.0883f, 20.2449f, 2.8678f, 19.7135f, 2.8672f, 19.1592f)
                verticalLineTo(4.8408f)
                curveTo(2.8678f, 4.2865f, 3.0883f, 3.7551f, 3.4803f, 3.3631f)
                curveTo(3.8723f, 2.9711f, 4.4037f, 2.7506f, 4.958f, 2.75f)
                verticalLineTo(3.75f)
                curveTo(4.6688f, 3.7503f, 4.3915f, 3.8653f, 4.187f, 4.0698f)
                curveTo(3.9825f, 4.2743f, 3.8675f, 4.5516f, 3.8672f, 4.8408f)
                verticalLineTo(19.1592f)
                curveTo(3.8675f, 19.4484f, 3.9825f, 19.7257f, 4.187f, 19.9302f)
                curveTo(4.3915f, 20.1347f, 4.6688f, 20.2497f, 4.958f, 20.25f)
                verticalLineTo(21.25f)
                close()
            }
            // Same bracket shape as the first path shifted 2.3672 units left, so its outer edge
            // starts at x 0.5 instead of 2.8672.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(2.5908f, 21.25f)
                curveTo(2.0365f, 21.2494f, 1.5051f, 21.0289f, 1.1131f, 20.6369f)
                curveTo(0.7211f, 20.2449f, 0.5006f, 19.7135f, 0.5f, 19.1592f)
                verticalLineTo(4.8408f)
                curveTo(0.5006f, 4.2865f, 0.7211f, 3.7551f, 1.1131f, 3.3631f)
                curveTo(1.5051f, 2.9711f, 2.0365f, 2.7506f, 2.5908f, 2.75f)
                verticalLineTo(3.75f)
                curveTo(2.3016f, 3.7503f, 2.0243f, 3.8653f, 1.8198f, 4.0698f)
                curveTo(1.6153f, 4.2743f, 1.5003f, 4.5516f, 1.5f, 4.8408f)
                verticalLineTo(19.1592f)
                curveTo(1.5003f, 19.4484f, 1.6153f, 19.7257f, 1.8198f, 19.9302f)
                curveTo(2.0243f, 20.1347f, 2.3016f, 20.2497f, 2.5908f, 20.25f)
                verticalLineTo(21.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Traces the frame's outer edge counterclockwise from the bottom at x 11.6186 to
                // the right side at y 11.25, then its inner edge back, leaving a band 1 unit wide.
                moveTo(11.6186f, 21.25f)
                horizontalLineTo(7.7373f)
                curveTo(7.0745f, 21.2492f, 6.4391f, 20.9856f, 5.9704f, 20.5169f)
                curveTo(5.5017f, 20.0482f, 5.2381f, 19.4128f, 5.2373f, 18.75f)
                verticalLineTo(5.25f)
                curveTo(5.2381f, 4.5872f, 5.5017f, 3.9518f, 5.9704f, 3.4831f)
                curveTo(6.4391f, 3.0144f, 7.0745f, 2.7508f, 7.7373f, 2.75f)
                horizontalLineTo(16.2373f)
                curveTo(16.9001f, 2.7508f, 17.5355f, 3.0144f, 18.0042f, 3.4831f)
                curveTo(18.4729f, 3.9518f, 18.7365f, 4.5872f, 18.7373f, 5.25f)
                // Stepping in from x 18.7373 to 17.7373 at y 11.25 ends the right side there,
                // which leaves the lower right corner open for the fourth path.
                verticalLineTo(11.25f)
                horizontalLineTo(17.7373f)
                verticalLineTo(5.25f)
                curveTo(17.7369f, 4.8523f, 17.5787f, 4.471f, 17.2975f, 4.1898f)
                curveTo(17.0163f, 3.9086f, 16.635f, 3.7504f, 16.2373f, 3.75f)
                horizontalLineTo(7.7373f)
                curveTo(7.3396f, 3.7504f, 6.9583f, 3.9086f, 6.6771f, 4.1898f)
                curveTo(6.3959f, 4.471f, 6.2377f, 4.8523f, 6.2373f, 5.25f)
                verticalLineTo(18.75f)
                curveTo(6.2377f, 19.1477f, 6.3959f, 19.529f, 6.6771f, 19.8102f)
                curveTo(6.9583f, 20.0914f, 7.3396f, 20.2496f, 7.7373f, 20.25f)
                horizontalLineTo(11.6186f)
                verticalLineTo(21.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer outline of a slanted five-point shape running from the bottom corner at
                // (12.793, 21.25) up to (23.5, 13.25), inside the frame's opening.
                moveTo(15.5f, 21.25f)
                horizontalLineTo(12.793f)
                verticalLineTo(18.543f)
                lineTo(20.793f, 10.543f)
                lineTo(23.5f, 13.25f)
                lineTo(15.5f, 21.25f)
                close()
                // This inner contour winds the other way (signed area about -38 against +94 for
                // the outer one), so under NonZero filling it cuts a hole and leaves an outline
                // about 1 unit wide.
                moveTo(13.793f, 20.25f)
                horizontalLineTo(15.086f)
                lineTo(22.086f, 13.25f)
                lineTo(20.793f, 11.957f)
                lineTo(13.793f, 18.957f)
                lineTo(13.793f, 20.25f)
                close()
            }
        }.build()
        return _theses!!
    }

/**
 * Stays null until the Theses getter first runs; after that it holds the built vector for the rest
 * of the process.
 */
private var _theses: ImageVector? = null

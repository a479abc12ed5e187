/*
 * Builds a 24 by 24 dp vector icon of a circular lens with a handle toward the bottom-right
 * corner, and does so only once. The first read of the extension property builds the icon and
 * stores it in a file-level variable, so later reads return that same ImageVector. The getter
 * checks the cached field first; otherwise it assembles two filled paths in one group through the
 * ImageVector builder DSL, stores the result and returns it. A private preview composable shows
 * the icon inside a Surface in the IDE preview pane.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Cache for the built icon; it is null until the getter first runs and then holds the one instance
 * the getter returns.
 */
private var _search: ImageVector? = null

public val AppIcons.IllustrativeStyle.Search: ImageVector
    get() {
        // Returning early on a hit avoids rebuilding the path data each time a composition reads
        // the property.
        if (_search != null) {
            return _search!!
        }
        // The viewport matches the 24 dp default size, so one path unit maps to one dp at default
        // size; every coordinate below lies between about 0.36 and 23.76.
        _search = Builder(name = "Search", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both paths sit in one untransformed group, so they share one coordinate space and
            // are drawn in order, the second over the first.
            group {
                // The path is filled only; the stroke cap, join and miter values have no visible
                // effect while stroke is null and its width is zero.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer contour of the smaller circle, centred near (9.5, 9.5) with a radius
                    // of about 6.6 (top at 2.89, right edge at 16.11), traced with ten cubic
                    // segments.
                    moveTo(9.5f, 2.8909f)
                    curveTo(8.1927f, 2.8908f, 6.9147f, 3.2784f, 5.8276f, 4.0046f)
                    curveTo(4.7406f, 4.7308f, 3.8933f, 5.7631f, 3.3929f, 6.9709f)
                    curveTo(2.8926f, 8.1787f, 2.7616f, 9.5077f, 3.0166f, 10.79f)
                    curveTo(3.2716f, 12.0722f, 3.9011f, 13.25f, 4.8255f, 14.1744f)
                    curveTo(5.7498f, 15.0989f, 6.9276f, 15.7285f, 8.2098f, 15.9835f)
                    curveTo(9.492f, 16.2386f, 10.8211f, 16.1078f, 12.0289f, 15.6075f)
                    curveTo(13.2367f, 15.1072f, 14.2691f, 14.26f, 14.9954f, 13.173f)
                    curveTo(15.7217f, 12.086f, 16.1094f, 10.8081f, 16.1094f, 9.5007f)
                    curveTo(16.1075f, 7.7484f, 15.4106f, 6.0683f, 14.1715f, 4.8291f)
                    curveTo(12.9324f, 3.5899f, 11.2524f, 2.8929f, 9.5f, 2.8909f)
                    close()
                    // Inner contour with a radius of about 5.6; under NonZero filling it cuts a
                    // hole only when it winds opposite to the outer contour, which leaves a band
                    // about one unit thick.
                    moveTo(9.5f, 15.1105f)
                    curveTo(8.3905f, 15.1106f, 7.3058f, 14.7817f, 6.3833f, 14.1653f)
                    curveTo(5.4607f, 13.5489f, 4.7416f, 12.6728f, 4.3169f, 11.6478f)
                    curveTo(3.8923f, 10.6227f, 3.7811f, 9.4948f, 3.9975f, 8.4066f)
                    curveTo(4.2139f, 7.3183f, 4.7482f, 6.3187f, 5.5327f, 5.5342f)
                    curveTo(6.3172f, 4.7496f, 7.3168f, 4.2153f, 8.405f, 3.9988f)
                    curveTo(9.4932f, 3.7823f, 10.6212f, 3.8933f, 11.6463f, 4.3179f)
                    curveTo(12.6713f, 4.7425f, 13.5475f, 5.4615f, 14.1639f, 6.384f)
                    curveTo(14.7804f, 7.3066f, 15.1094f, 8.3912f, 15.1094f, 9.5007f)
                    curveTo(15.1078f, 10.988f, 14.5163f, 12.4139f, 13.4647f, 13.4656f)
                    curveTo(12.4131f, 14.5172f, 10.9872f, 15.1088f, 9.5f, 15.1105f)
                    close()
                }
                // The second path draws the lens rim and the handle as one shape in the same
                // colour.
                path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The contour starts at the far end of the handle, and the straight line runs
                    // toward the lens. The curves then trace the outer edge of the lens round to
                    // (13.76, 17.43), where a second straight line runs back out, and the rounded
                    // curves close the tip near (23.75, 21.24).
                    moveTo(23.0153f, 19.4788f)
                    lineTo(17.3495f, 13.8909f)
                    curveTo(18.4051f, 12.0004f, 18.7434f, 9.7925f, 18.3023f, 7.6726f)
                    curveTo(17.8612f, 5.5528f, 16.6703f, 3.6631f, 14.9482f, 2.3505f)
                    curveTo(13.2262f, 1.0379f, 11.0884f, 0.3904f, 8.9275f, 0.5269f)
                    curveTo(6.7665f, 0.6635f, 4.7272f, 1.5748f, 3.1841f, 3.0938f)
                    curveTo(1.6409f, 4.6127f, 0.6973f, 6.6372f, 0.5266f, 8.7958f)
                    curveTo(0.3558f, 10.9543f, 0.9693f, 13.102f, 2.2545f, 14.8447f)
                    curveTo(3.5396f, 16.5873f, 5.4102f, 17.808f, 7.5228f, 18.2826f)
                    curveTo(9.6355f, 18.7572f, 11.8484f, 18.454f, 13.7555f, 17.4284f)
                    lineTo(19.4348f, 23.0301f)
                    curveTo(19.9069f, 23.4938f, 20.543f, 23.7525f, 21.2048f, 23.7501f)
                    curveTo(21.8769f, 23.7513f, 22.5224f, 23.4875f, 23.0012f, 23.0159f)
                    curveTo(23.2386f, 22.7841f, 23.4272f, 22.5071f, 23.5558f, 22.2012f)
                    curveTo(23.6845f, 21.8953f, 23.7506f, 21.5668f, 23.7502f, 21.235f)
                    curveTo(23.7511f, 20.908f, 23.6865f, 20.5842f, 23.5603f, 20.2826f)
                    curveTo(23.4341f, 19.981f, 23.2488f, 19.7077f, 23.0153f, 19.4788f)
                    close()
                    // Inner edge of the lens, a circle of radius 8 about (9.5, 9.5) spanning x
                    // from 1.5 to 17.5; it is cut out under NonZero when it winds opposite to the
                    // outer edge.
                    moveTo(1.5002f, 9.5007f)
                    curveTo(1.5003f, 7.9185f, 1.9696f, 6.3719f, 2.8487f, 5.0563f)
                    curveTo(3.7279f, 3.7408f, 4.9773f, 2.7155f, 6.4391f, 2.1101f)
                    curveTo(7.901f, 1.5047f, 9.5095f, 1.3464f, 11.0613f, 1.6551f)
                    curveTo(12.6131f, 1.9639f, 14.0385f, 2.7258f, 15.1573f, 3.8447f)
                    curveTo(16.276f, 4.9635f, 17.0379f, 6.389f, 17.3465f, 7.9408f)
                    curveTo(17.6552f, 9.4927f, 17.4967f, 11.1012f, 16.8912f, 12.5629f)
                    curveTo(16.2857f, 14.0247f, 15.2603f, 15.2741f, 13.9447f, 16.1531f)
                    curveTo(12.6291f, 17.0321f, 11.0824f, 17.5013f, 9.5002f, 17.5013f)
                    curveTo(7.3791f, 17.4988f, 5.3457f, 16.6551f, 3.8459f, 15.1552f)
                    curveTo(2.3461f, 13.6553f, 1.5026f, 11.6218f, 1.5002f, 9.5007f)
                    close()
                    // Inner outline of the handle, running from its tip back to the lens at
                    // (14.63, 16.89); together with the outer handle edges it leaves a hollow
                    // handle.
                    moveTo(22.299f, 22.3039f)
                    curveTo(22.0119f, 22.5882f, 21.6249f, 22.7488f, 21.2208f, 22.7514f)
                    curveTo(20.8168f, 22.754f, 20.4277f, 22.5984f, 20.1369f, 22.3178f)
                    lineTo(14.6298f, 16.8864f)
                    curveTo(15.4672f, 16.3013f, 16.1996f, 15.579f, 16.7962f, 14.7498f)
                    lineTo(22.3132f, 20.191f)
                    curveTo(22.452f, 20.327f, 22.5622f, 20.4895f, 22.6372f, 20.6688f)
                    curveTo(22.7123f, 20.8481f, 22.7507f, 21.0406f, 22.7502f, 21.235f)
                    curveTo(22.7502f, 21.4343f, 22.7103f, 21.6315f, 22.6328f, 21.8151f)
                    curveTo(22.5553f, 21.9987f, 22.4418f, 22.1649f, 22.299f, 22.3039f)
                    close()
                }
            }
        }
        .build()
        // The non-null assertion holds because the field was assigned just above in this same
        // getter.
        return _search!!
    }

/**
 * Icon applies its default tint from the content colour that Surface provides, so the preview
 * shows that tint rather than the fill colour set in the paths.
 */
@Preview
@Composable
private fun SearchPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Search, contentDescription = "")
    }
}

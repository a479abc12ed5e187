/*
 * Lazily builds a 24×24 gift-box outline icon and caches it in a file-private variable, exposing
 * it as an extension property on AppIcons.IllustrativeStyle, with a preview. The icon is a single
 * filled path made of seven closed contours: one outer silhouette covering the bow, lid and box
 * body, and six inner contours cut out of it. The filled strips left between the cut-outs form the
 * outline walls and the ribbon. The first read of the property builds and stores the vector, and
 * every later read returns that cached instance.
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
 * This cache is separate from the one in Number3.kt because private top-level declarations are
 * visible only within their own file. It stays null until the first read.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.Present: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (cachedIcon != null) return cachedIcon!!
        // With a 24-unit viewport drawn at 24 dp by default, each path unit maps to 1 dp. For
        // example, the 1-unit gaps that form the ribbon draw 1 dp wide.
        cachedIcon =
            ImageVector.Builder(
                name = "Present",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).apply {
                // All seven contours share one path. The NonZero fill turns each inner contour
                // into a hole only because it is wound opposite to the outer silhouette: the outer
                // one runs counterclockwise on screen, and every inner one runs clockwise.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer silhouette starts at the lid's top-right edge (22.5, 6.2498) and
                    // runs left. It passes over the right bow loop, dips to the centre point (12,
                    // 2.4493) where the two loops meet, and then goes over the left loop.
                    moveTo(22.5f, 6.2498f)
                    horizontalLineTo(16.8951f)
                    curveTo(17.4537f, 5.6619f, 17.7604f, 4.8789f, 17.7497f, 4.068f)
                    curveTo(17.739f, 3.2571f, 17.4118f, 2.4824f, 16.8379f, 1.9094f)
                    curveTo(16.2524f, 1.3269f, 15.4601f, 0.9999f, 14.6342f, 1f)
                    curveTo(13.8083f, 1.0001f, 13.016f, 1.3273f, 12.4307f, 1.9099f)
                    curveTo(12.2657f, 2.0715f, 12.1211f, 2.2527f, 12f, 2.4493f)
                    curveTo(11.8789f, 2.2527f, 11.7343f, 2.0715f, 11.5693f, 1.9099f)
                    curveTo(10.9841f, 1.3273f, 10.1919f, 1.0001f, 9.3661f, 1f)
                    curveTo(8.5402f, 0.9999f, 7.748f, 1.3269f, 7.1626f, 1.9094f)
                    curveTo(6.5885f, 2.4823f, 6.2611f, 3.2569f, 6.2503f, 4.0679f)
                    curveTo(6.2395f, 4.8788f, 6.5462f, 5.6619f, 7.1049f, 6.2498f)
                    // The lid spans x from 0.5 to 23.5 and y from about 6.25 to 12, and its
                    // corners are rounded with a 1-unit radius.
                    horizontalLineTo(1.5f)
                    curveTo(1.2349f, 6.2502f, 0.9807f, 6.3556f, 0.7933f, 6.5431f)
                    curveTo(0.6058f, 6.7305f, 0.5003f, 6.9847f, 0.5f, 7.2498f)
                    verticalLineTo(10.9998f)
                    curveTo(0.5003f, 11.265f, 0.6058f, 11.5191f, 0.7933f, 11.7066f)
                    curveTo(0.9807f, 11.894f, 1.2349f, 11.9995f, 1.5f, 11.9998f)
                    // At the lid's bottom edge the outline steps in from 1.5 to 2, which is the
                    // body's left wall. The body spans x from 2 to 22, so the lid overhangs it by
                    // 1.5 units on each side.
                    horizontalLineTo(2f)
                    verticalLineTo(21.9487f)
                    curveTo(2.001f, 22.3606f, 2.1654f, 22.7552f, 2.457f, 23.0461f)
                    curveTo(2.7487f, 23.3369f, 3.1438f, 23.5002f, 3.5557f, 23.5f)
                    horizontalLineTo(20.4443f)
                    curveTo(20.8562f, 23.5002f, 21.2513f, 23.3369f, 21.543f, 23.0461f)
                    curveTo(21.8346f, 22.7552f, 21.999f, 22.3606f, 22f, 21.9487f)
                    verticalLineTo(11.9999f)
                    horizontalLineTo(22.5f)
                    curveTo(22.7651f, 11.9995f, 23.0193f, 11.8941f, 23.2067f, 11.7066f)
                    curveTo(23.3942f, 11.5191f, 23.4997f, 11.265f, 23.5f, 10.9999f)
                    verticalLineTo(7.2498f)
                    curveTo(23.4997f, 6.9847f, 23.3942f, 6.7306f, 23.2067f, 6.5431f)
                    curveTo(23.0193f, 6.3556f, 22.7651f, 6.2502f, 22.5f, 6.2498f)
                    close()
                    // This is the right bow loop's hole. Its top lies at about y 2, 1 unit below
                    // the outer edge at y 1, and its lower edge ends at (12.501, 6.2488) just
                    // above the lid, so a loop outline about 1 unit thick remains.
                    moveTo(13.1377f, 2.6179f)
                    curveTo(13.5351f, 2.2218f, 14.0733f, 1.9993f, 14.6344f, 1.9992f)
                    curveTo(15.1956f, 1.9991f, 15.7338f, 2.2214f, 16.1313f, 2.6174f)
                    curveTo(16.3275f, 2.8136f, 16.4831f, 3.0464f, 16.5892f, 3.3026f)
                    curveTo(16.6954f, 3.5589f, 16.75f, 3.8335f, 16.75f, 4.1109f)
                    curveTo(16.75f, 4.3882f, 16.6954f, 4.6629f, 16.5892f, 4.9191f)
                    curveTo(16.4831f, 5.1754f, 16.3275f, 5.4082f, 16.1313f, 5.6043f)
                    curveTo(15.5933f, 6.1419f, 15.0176f, 6.261f, 12.501f, 6.2488f)
                    curveTo(12.4897f, 3.7273f, 12.605f, 3.1497f, 13.1377f, 2.6179f)
                    close()
                    // The left bow loop's hole roughly mirrors the right one across x = 12.
                    moveTo(7.8691f, 2.6174f)
                    curveTo(8.2666f, 2.2215f, 8.8048f, 1.9992f, 9.3658f, 1.9993f)
                    curveTo(9.9269f, 1.9994f, 10.465f, 2.2218f, 10.8623f, 2.6179f)
                    curveTo(11.395f, 3.1497f, 11.5103f, 3.7278f, 11.499f, 6.2488f)
                    curveTo(8.9932f, 6.2586f, 8.4063f, 6.1419f, 7.8686f, 5.6043f)
                    curveTo(7.6725f, 5.4082f, 7.5169f, 5.1754f, 7.4107f, 4.9191f)
                    curveTo(7.3046f, 4.6628f, 7.25f, 4.3882f, 7.25f, 4.1108f)
                    curveTo(7.2501f, 3.8334f, 7.3048f, 3.5587f, 7.411f, 3.3025f)
                    curveTo(7.5172f, 3.0463f, 7.6729f, 2.8135f, 7.8692f, 2.6175f)
                    lineTo(7.8691f, 2.6174f)
                    close()
                    // This is the left lid hole, spanning x from 1.5 to 11.5 and y from 7.25 to
                    // 11. Against the lid's outer edges at 0.5, 6.25 and 12, it leaves walls 1
                    // unit thick.
                    moveTo(1.5f, 7.2498f)
                    horizontalLineTo(11.5f)
                    verticalLineTo(10.9999f)
                    horizontalLineTo(1.5f)
                    verticalLineTo(7.2498f)
                    close()
                    // This is the left body hole, spanning x from 3 to 11.5 and y from 12 to 22.5,
                    // and its bottom-left corner is rounded. It sits 1 unit inside the body's
                    // outer walls at x 2 and y 23.5.
                    moveTo(3f, 21.9487f)
                    verticalLineTo(11.9999f)
                    horizontalLineTo(11.5f)
                    verticalLineTo(22.5f)
                    horizontalLineTo(3.5557f)
                    curveTo(3.4089f, 22.5004f, 3.268f, 22.4426f, 3.1638f, 22.3393f)
                    curveTo(3.0597f, 22.2359f, 3.0008f, 22.0955f, 3f, 21.9487f)
                    close()
                    // The right body hole spans x from 12.5 to 21, mirroring the left hole across
                    // the ribbon.
                    moveTo(21f, 21.9487f)
                    curveTo(20.9993f, 22.0955f, 20.9403f, 22.2359f, 20.8362f, 22.3393f)
                    curveTo(20.732f, 22.4426f, 20.5911f, 22.5004f, 20.4443f, 22.5f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(11.9999f)
                    horizontalLineTo(21f)
                    verticalLineTo(21.9487f)
                    close()
                    // This is the right lid hole. The strip at x 11.5 to 12.5 between the left and
                    // right holes stays filled and draws the vertical ribbon. The strip at y 11 to
                    // 12 between the lid and body holes draws the line between lid and body.
                    moveTo(12.5f, 10.9999f)
                    verticalLineTo(7.2498f)
                    horizontalLineTo(22.5f)
                    lineTo(22.501f, 10.9999f)
                    horizontalLineTo(12.5f)
                    close()
                }
            }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun PresentPreview() {
    Surface {
        // By default Icon applies the Surface's content colour as a tint, so the preview shows the
        // icon's shape rather than its fill colour. A null contentDescription gives it no
        // accessibility label.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Present,
            contentDescription = null,
        )
    }
}

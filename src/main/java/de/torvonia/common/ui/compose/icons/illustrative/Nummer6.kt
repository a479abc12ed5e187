/*
 * Builds a 24 by 24 vector of a glyph inside a circular ring. The result is cached in a
 * file-private variable on the first read of the Nummer6 extension property, and that instance is
 * returned on every read after. Two filled paths share one color: the glyph, whose enclosed bowl
 * is left open by an oppositely wound inner loop, and the ring, formed the same way from two
 * concentric circles.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Stays null until the getter first runs; only that getter assigns it.
 */
private var nummer6Icon: ImageVector? = null

/**
 * Design-time preview in light and dark themes; Icon tints with Surface's content color by
 * default, so the preview shows the theme color, not the path fill.
 */
@Composable
@PreviewLightDark
private fun Nummer6Preview() {
    Surface {
        val icon = rememberVectorPainter(AppIcons.IllustrativeStyle.Nummer6)

        Icon(painter = icon, contentDescription = null)
    }
}

val AppIcons.IllustrativeStyle.Nummer6: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var, hence the !! after this null check.
        if (nummer6Icon != null) {
            return nummer6Icon!!
        }
        // An equal 24 viewport and 24dp default size mean one unit is one dp at default size, so
        // the ring's centre (12, 12) lands in the middle of the icon.
        nummer6Icon = Builder(
            name = "Nummer6",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Glyph outline: from the bottom point (12.1245, 15.5308) it rises along the left
                // to the tip at (13.5649, 8.4692). It then steps down, curves back left to
                // (10.6445, 11.8901) and loops around the right side through (14.6055, 13.1201) to
                // the start.
                moveTo(12.1245f, 15.5308f)
                curveTo(10.5444f, 15.5308f, 9.394f, 14.3105f, 9.394f, 12.3398f)
                curveTo(9.394f, 10.1396f, 10.8145f, 8.4692f, 13.5649f, 8.4692f)
                // This short step sets the stroke's thickness at the tip: y goes from 8.4692 to
                // 9.5996, about 1.13 units.
                lineTo(13.6152f, 9.5996f)
                curveTo(12.0547f, 9.5996f, 10.8345f, 10.2295f, 10.6445f, 11.8901f)
                curveTo(10.8933f, 11.4847f, 11.2701f, 11.1738f, 11.7153f, 11.0064f)
                curveTo(12.1605f, 10.839f, 12.6488f, 10.8247f, 13.103f, 10.9657f)
                curveTo(13.5573f, 11.1068f, 13.9516f, 11.3952f, 14.2237f, 11.7853f)
                curveTo(14.4957f, 12.1755f, 14.6301f, 12.6451f, 14.6055f, 13.1201f)
                curveTo(14.6152f, 13.4454f, 14.5572f, 13.7691f, 14.435f, 14.0707f)
                curveTo(14.3129f, 14.3722f, 14.1293f, 14.6451f, 13.8959f, 14.8718f)
                curveTo(13.6625f, 15.0986f, 13.3845f, 15.2743f, 13.0795f, 15.3877f)
                curveTo(12.7746f, 15.5012f, 12.4493f, 15.5499f, 12.1245f, 15.5308f)
                close()
                // Inner loop about 2.5 units across (x 10.8442 to 13.355, y 11.9502 to 14.4004),
                // wound against the outline so the nonzero rule leaves the bowl empty.
                moveTo(12.1148f, 14.4004f)
                curveTo(12.2769f, 14.4024f, 12.4378f, 14.3722f, 12.5882f, 14.3115f)
                curveTo(12.7386f, 14.2508f, 12.8754f, 14.1609f, 12.9908f, 14.0469f)
                curveTo(13.1062f, 13.933f, 13.1978f, 13.7973f, 13.2603f, 13.6476f)
                curveTo(13.3228f, 13.498f, 13.355f, 13.3375f, 13.355f, 13.1753f)
                curveTo(13.355f, 13.0131f, 13.3228f, 12.8526f, 13.2603f, 12.703f)
                curveTo(13.1978f, 12.5533f, 13.1062f, 12.4176f, 12.9908f, 12.3036f)
                curveTo(12.8754f, 12.1897f, 12.7386f, 12.0998f, 12.5882f, 12.0391f)
                curveTo(12.4378f, 11.9784f, 12.2769f, 11.9482f, 12.1148f, 11.9502f)
                curveTo(11.9501f, 11.9442f, 11.786f, 11.9714f, 11.6321f, 12.0303f)
                curveTo(11.4782f, 12.0892f, 11.3378f, 12.1785f, 11.2192f, 12.2928f)
                curveTo(11.1006f, 12.4072f, 11.0063f, 12.5442f, 10.9419f, 12.6959f)
                curveTo(10.8774f, 12.8475f, 10.8442f, 13.0105f, 10.8442f, 13.1753f)
                curveTo(10.8442f, 13.34f, 10.8774f, 13.5031f, 10.9419f, 13.6547f)
                curveTo(11.0063f, 13.8063f, 11.1006f, 13.9434f, 11.2192f, 14.0578f)
                curveTo(11.3378f, 14.1721f, 11.4782f, 14.2614f, 11.6321f, 14.3203f)
                curveTo(11.786f, 14.3791f, 11.9501f, 14.4064f, 12.1148f, 14.4004f)
                close()
            }
            // Ring path; the glyph spans only x 9.39 to 14.61 and y 8.47 to 15.55, inside the
            // ring's inner circle, so the two fills do not overlap.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer circle of radius 11 around (12, 12), touching x 1 and 23 and y 1 and 23,
                // so one unit of margin remains to the viewport edges.
                moveTo(12.0f, 23.0f)
                curveTo(9.8244f, 23.0f, 7.6977f, 22.3549f, 5.8887f, 21.1462f)
                curveTo(4.0798f, 19.9375f, 2.6699f, 18.2195f, 1.8373f, 16.2095f)
                curveTo(1.0048f, 14.1995f, 0.7869f, 11.9878f, 1.2114f, 9.854f)
                curveTo(1.6358f, 7.7202f, 2.6834f, 5.7602f, 4.2218f, 4.2218f)
                curveTo(5.7602f, 2.6834f, 7.7202f, 1.6358f, 9.854f, 1.2114f)
                curveTo(11.9878f, 0.7869f, 14.1995f, 1.0048f, 16.2095f, 1.8373f)
                curveTo(18.2195f, 2.6699f, 19.9375f, 4.0798f, 21.1462f, 5.8887f)
                curveTo(22.3549f, 7.6977f, 23.0f, 9.8244f, 23.0f, 12.0f)
                curveTo(22.9967f, 14.9164f, 21.8367f, 17.7124f, 19.7745f, 19.7745f)
                curveTo(17.7124f, 21.8367f, 14.9164f, 22.9967f, 12.0f, 23.0f)
                close()
                // A radius 10 circle wound the other way from the top (12, 2); the band between
                // radius 10 and 11 stays filled, giving a ring one unit thick.
                moveTo(12.0f, 2.0f)
                curveTo(10.0222f, 2.0f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
                curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
                curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
                curveTo(2.578f, 15.8907f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
                curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
                curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
                curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
                curveTo(21.4135f, 15.9112f, 22.0f, 13.9778f, 22.0f, 12.0f)
                curveTo(21.9971f, 9.3488f, 20.9425f, 6.8069f, 19.0678f, 4.9322f)
                curveTo(17.1931f, 3.0575f, 14.6513f, 2.003f, 12.0f, 2.0f)
                close()
            }
        }
            .build()
        // Non-null here since the cache was assigned just above; the first call returns the
        // freshly built vector.
        return nummer6Icon!!
    }

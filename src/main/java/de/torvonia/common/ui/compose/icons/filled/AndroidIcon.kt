/*
 * Builds the filled Android robot icon as a Compose ImageVector the first time
 * AppIcons.FilledStyle.Android is read, then caches it in a file-private variable so later reads
 * return the same instance. On a cache miss the getter describes one filled path made of six
 * closed subpaths: head, two eyes, two arms, and a body with legs. These sit in a 24 by 24
 * viewport. The getter then builds the vector, stores it and returns it. A private preview
 * composable shows the result inside a Material Surface.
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
 * Null means not built yet. Being private to this file, it is a separate cache from the same-named
 * variable in the Soundcloud icon file.
 */
private var icon: ImageVector? = null

/**
 * **FILLED** version of AndroidIcon
 */
val AppIcons.FilledStyle.Android: ImageVector
    get() {
        // Copied into a local because Kotlin cannot smart-cast a mutable top-level var. The local
        // is known non-null after the check.
        val mutableIcon = icon
        if (mutableIcon != null) return mutableIcon

        // Default size equals the viewport size, so at 24dp one path unit draws as 1dp, and an
        // Icon sized to 48dp scales every coordinate by 2. With stroke = null no outline is drawn,
        // so the stroke settings have no visible effect.
        val newIcon = ImageVector.Builder(
                name = "Android",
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
                    // Head
                    moveTo(15.59f, 2f)
                    // The head contour starts at the top-right tip (15.59, 2), runs down into the
                    // dome, and comes back through the top-left tip near x 8.8. Both tips belong
                    // to this one contour, not to separate subpaths.
                    lineTo(15.6351f, 2.006f)
                    lineTo(15.684f, 2.024f)
                    lineTo(15.731f, 2.061f)
                    curveTo(15.782f, 2.114f, 15.786f, 2.1818f, 15.742f, 2.265f)
                    lineTo(14.911f, 3.839f)
                    lineTo(15.1832f, 3.9924f)
                    curveTo(15.8926f, 4.4188f, 16.4704f, 4.9827f, 16.914f, 5.684f)
                    lineTo(17.0565f, 5.9232f)
                    curveTo(17.4617f, 6.6473f, 17.665f, 7.4308f, 17.665f, 8.275f)
                    // Flat bottom edge of the head at y 8.275, from x 17.665 back to 6.825, which
                    // makes the head 10.84 units wide.
                    horizontalLineTo(6.825f)
                    lineTo(6.8325f, 7.9959f)
                    curveTo(6.8773f, 7.1651f, 7.1241f, 6.395f, 7.575f, 5.684f)
                    lineTo(7.7478f, 5.4274f)
                    curveTo(8.2257f, 4.7605f, 8.8408f, 4.231f, 9.591f, 3.839f)
                    lineTo(8.758f, 2.265f)
                    lineTo(8.734f, 2.2055f)
                    curveTo(8.714f, 2.1299f, 8.7418f, 2.0696f, 8.817f, 2.024f)
                    lineTo(8.8748f, 2.0043f)
                    curveTo(8.9483f, 1.9894f, 9.007f, 2.02f, 9.051f, 2.096f)
                    lineTo(9.895f, 3.684f)
                    lineTo(10.1753f, 3.5655f)
                    // The dome's top point (12.25, 3.178) lies on the axis that the eyes, arms and
                    // body are mirrored about.
                    curveTo(10.8339f, 3.3074f, 11.5255f, 3.178f, 12.25f, 3.178f)
                    lineTo(12.5585f, 3.1859f)
                    curveTo(13.2738f, 3.2227f, 13.9567f, 3.3883f, 14.606f, 3.684f)
                    lineTo(15.45f, 2.096f)
                    curveTo(15.486f, 2.032f, 15.533f, 2f, 15.59f, 2f)
                    close()
                    // Left eyeball and right eyeball
                    moveTo(14.723f, 5.33f)
                    // Each eye is a closed loop about 0.9 units across (x 14.265 to 15.168 here)
                    // inside the head. Under NonZero filling, changing an eye's winding direction
                    // switches it between a hole and a filled region.
                    lineTo(14.632f, 5.3386f)
                    curveTo(14.5446f, 5.3559f, 14.4675f, 5.399f, 14.4f, 5.468f)
                    lineTo(14.3409f, 5.5404f)
                    curveTo(14.2903f, 5.6162f, 14.265f, 5.7023f, 14.265f, 5.799f)
                    lineTo(14.2734f, 5.8916f)
                    curveTo(14.2903f, 5.9809f, 14.3325f, 6.06f, 14.4f, 6.129f)
                    curveTo(14.49f, 6.222f, 14.597f, 6.268f, 14.723f, 6.268f)
                    lineTo(14.813f, 6.2594f)
                    curveTo(14.8993f, 6.2421f, 14.9745f, 6.1988f, 15.039f, 6.129f)
                    lineTo(15.0954f, 6.0566f)
                    curveTo(15.1438f, 5.9809f, 15.168f, 5.895f, 15.168f, 5.799f)
                    lineTo(15.1599f, 5.7058f)
                    curveTo(15.1438f, 5.6161f, 15.1035f, 5.537f, 15.039f, 5.468f)
                    lineTo(14.9709f, 5.4076f)
                    curveTo(14.8993f, 5.3559f, 14.8167f, 5.33f, 14.723f, 5.33f)
                    close()
                    // Left eye, mirroring the right one about x = 12.25, since (14.723 + 9.777) /
                    // 2 = 12.25.
                    moveTo(9.777f, 5.33f)
                    lineTo(9.6874f, 5.3386f)
                    curveTo(9.6012f, 5.3559f, 9.5255f, 5.399f, 9.461f, 5.468f)
                    lineTo(9.4046f, 5.5404f)
                    curveTo(9.3562f, 5.6162f, 9.332f, 5.7023f, 9.332f, 5.799f)
                    lineTo(9.3401f, 5.8916f)
                    curveTo(9.3562f, 5.9809f, 9.3965f, 6.06f, 9.461f, 6.129f)
                    curveTo(9.547f, 6.222f, 9.652f, 6.268f, 9.777f, 6.268f)
                    lineTo(9.8675f, 6.2594f)
                    curveTo(9.9549f, 6.2421f, 10.0325f, 6.1988f, 10.1f, 6.129f)
                    lineTo(10.1585f, 6.0566f)
                    curveTo(10.2087f, 5.9809f, 10.234f, 5.895f, 10.234f, 5.799f)
                    lineTo(10.2256f, 5.7058f)
                    curveTo(10.2088f, 5.6161f, 10.1668f, 5.537f, 10.1f, 5.468f)
                    lineTo(10.0291f, 5.4076f)
                    curveTo(9.9549f, 5.3559f, 9.8708f, 5.33f, 9.777f, 5.33f)
                    close()
                    // Right arm
                    moveTo(18.45f, 8.834f)
                    // Right arm: a capsule 2.403 units wide (x 18.098 to 20.501). Its straight
                    // sides run from y 9.705 to 14.873, and the curve pairs round off both ends.
                    curveTo(18.215f, 9.07f, 18.098f, 9.36f, 18.098f, 9.705f)
                    verticalLineTo(14.873f)
                    curveTo(18.098f, 15.218f, 18.215f, 15.51f, 18.45f, 15.75f)
                    curveTo(18.683f, 15.99f, 18.965f, 16.111f, 19.294f, 16.111f)
                    curveTo(19.629f, 16.111f, 19.915f, 15.99f, 20.149f, 15.75f)
                    curveTo(20.383f, 15.51f, 20.501f, 15.218f, 20.501f, 14.873f)
                    verticalLineTo(9.705f)
                    curveTo(20.501f, 9.36f, 20.383f, 9.07f, 20.149f, 8.834f)
                    curveTo(19.915f, 8.597f, 19.629f, 8.479f, 19.294f, 8.479f)
                    curveTo(18.965f, 8.479f, 18.683f, 8.597f, 18.45f, 8.834f)
                    close()
                    // Left arm
                    moveTo(4.352f, 8.839f)
                    // Left arm, x 4 to 6.403, with the same width and vertical span as the right
                    // arm. The pair centres on (4 + 20.501) / 2 ≈ 12.25.
                    curveTo(4.117f, 9.079f, 4f, 9.368f, 4f, 9.705f)
                    verticalLineTo(14.873f)
                    curveTo(4f, 15.218f, 4.117f, 15.51f, 4.352f, 15.75f)
                    curveTo(4.586f, 15.99f, 4.871f, 16.111f, 5.207f, 16.111f)
                    curveTo(5.543f, 16.111f, 5.826f, 15.99f, 6.056f, 15.75f)
                    curveTo(6.287f, 15.51f, 6.403f, 15.218f, 6.403f, 14.873f)
                    verticalLineTo(9.705f)
                    curveTo(6.403f, 9.368f, 6.285f, 9.079f, 6.051f, 8.839f)
                    curveTo(5.816f, 8.599f, 5.535f, 8.479f, 5.207f, 8.479f)
                    curveTo(4.871f, 8.479f, 4.586f, 8.599f, 4.352f, 8.839f)
                    close()
                    // Body
                    moveTo(6.871f, 8.707f)
                    // The body starts at y 8.707, leaving a 0.432-unit gap below the head's bottom
                    // edge at 8.275, so head and body fill as separate regions.
                    verticalLineTo(16.712f)
                    curveTo(6.871f, 17.08f, 6.996f, 17.393f, 7.246f, 17.649f)
                    curveTo(7.496f, 17.906f, 7.801f, 18.033f, 8.16f, 18.033f)
                    horizontalLineTo(9.027f)
                    // From here the contour runs down and around the left leg (x 9.039 to 11.441,
                    // bottom at y 22.001). It crosses at y 18.034, goes around the right leg (x
                    // 13.058 to 15.472), and climbs the right side.
                    lineTo(9.039f, 20.762f)
                    curveTo(9.039f, 21.107f, 9.156f, 21.399f, 9.391f, 21.64f)
                    curveTo(9.625f, 21.88f, 9.907f, 22.001f, 10.234f, 22.001f)
                    curveTo(10.57f, 22.001f, 10.855f, 21.88f, 11.09f, 21.64f)
                    curveTo(11.324f, 21.399f, 11.441f, 21.107f, 11.441f, 20.762f)
                    verticalLineTo(18.034f)
                    horizontalLineTo(13.058f)
                    verticalLineTo(20.762f)
                    curveTo(13.058f, 21.107f, 13.175f, 21.399f, 13.41f, 21.64f)
                    curveTo(13.644f, 21.88f, 13.93f, 22.001f, 14.265f, 22.001f)
                    curveTo(14.601f, 22.001f, 14.886f, 21.88f, 15.12f, 21.64f)
                    curveTo(15.355f, 21.399f, 15.472f, 21.107f, 15.472f, 20.762f)
                    verticalLineTo(18.034f)
                    horizontalLineTo(16.352f)
                    curveTo(16.703f, 18.034f, 17.003f, 17.906f, 17.253f, 17.649f)
                    curveTo(17.504f, 17.393f, 17.629f, 17.081f, 17.629f, 16.712f)
                    verticalLineTo(8.707f)
                    horizontalLineTo(6.871f)
                    close()
        }.build()
        // Nothing in this file resets the cache, so the builder runs only on a read that finds it
        // null.
        icon = newIcon
        return newIcon
    }

@Preview
@Composable
private fun AndroidPreview() {
    Surface {
        // Icon's default tint is the Surface's content color, and it replaces the path's own fill
        // color here. A null contentDescription marks the icon as decorative for accessibility
        // services.
        Icon(
                AppIcons.FilledStyle.Android,
                contentDescription = null
        )
    }
}

/*
 * Builds the Care vector for IllustrativeStyle lazily and keeps it in a file-level cache, so the
 * path data becomes an ImageVector only on a read that finds the cache empty. The getter returns
 * the cached vector when present; otherwise it assembles three filled paths on a 24 by 24
 * viewport, builds the vector and stores it before returning. A private preview composable reads
 * the same property inside a Surface.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the Care getter first builds the vector, then holds that instance for every later
 * read; it is private, so only the getter writes it.
 */
private var cachedIcon: ImageVector? = null

/**
 * An extension property cannot have a backing field, so this custom getter relies entirely on
 * cachedIcon to avoid rebuilding on each read.
 */
public val IllustrativeStyle.Care: ImageVector get() {
    // When cachedIcon is non-null the elvis returns it and the builder never runs. The 24f
    // viewport matches the 24.dp default size, so one path unit is one dp at default size; at
    // 48.dp each unit becomes 2 dp.
    return cachedIcon ?: ImageVector.Builder(
        name = "Care",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Fill only: stroke is null, so the width, cap, join and miter settings have no visible
        // effect. The color is ARGB with alpha FF, fully opaque, but a Material Icon with default
        // tint draws in the content color instead.
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // One closed contour that runs along an inner edge, dips to (11.9984, 4.8011), and
            // returns along an outer edge, giving a band rather than a solid area; the inner point
            // (6.2462, 4.9331) and the outer point (5.251, 4.9404) are about 1.0 unit apart.
            moveTo(12.2178f, 13.1544f)
            lineTo(12.9139f, 12.4366f)
            lineTo(6.9593f, 6.6566f)
            // Each curveTo takes two control points and then the end point, so this segment runs
            // from (6.9593, 6.6566) to (6.2462, 4.9331).
            curveTo(6.5025f, 6.1994f, 6.246f, 5.5795f, 6.2462f, 4.9331f)
            curveTo(6.2465f, 4.2868f, 6.5034f, 3.6671f, 6.9606f, 3.2102f)
            curveTo(7.4178f, 2.7534f, 8.0378f, 2.4969f, 8.6841f, 2.4971f)
            curveTo(9.3304f, 2.4973f, 9.9502f, 2.7543f, 10.407f, 3.2115f)
            lineTo(11.9984f, 4.8011f)
            lineTo(13.5869f, 3.2096f)
            curveTo(14.0279f, 2.7691f, 14.6209f, 2.5142f, 15.244f, 2.4974f)
            curveTo(15.867f, 2.4806f, 16.4729f, 2.703f, 16.937f, 3.1191f)
            curveTo(17.4011f, 3.5351f, 17.6882f, 4.1132f, 17.7393f, 4.7344f)
            curveTo(17.7904f, 5.3556f, 17.6017f, 5.9728f, 17.2118f, 6.4591f)
            // These short straight steps cross from the inner edge to the outer edge, ending at
            // (17.9727, 7.1073), where the outer curve starts.
            lineTo(17.0837f, 6.6036f)
            lineTo(17.8314f, 7.2672f)
            lineTo(17.9727f, 7.1073f)
            curveTo(18.5287f, 6.4241f, 18.8012f, 5.5537f, 18.7341f, 4.6755f)
            curveTo(18.6669f, 3.7973f, 18.2652f, 2.9783f, 17.6119f, 2.3877f)
            curveTo(16.9586f, 1.797f, 16.1035f, 1.4796f, 15.223f, 1.501f)
            curveTo(14.3425f, 1.5224f, 13.5038f, 1.881f, 12.8799f, 2.5028f)
            lineTo(11.9974f, 3.387f)
            lineTo(11.1135f, 2.5043f)
            curveTo(10.4682f, 1.8612f, 9.594f, 1.5007f, 8.683f, 1.5019f)
            curveTo(7.772f, 1.5031f, 6.8988f, 1.866f, 6.2553f, 2.5108f)
            curveTo(5.6117f, 3.1555f, 5.2505f, 4.0294f, 5.251f, 4.9404f)
            curveTo(5.2515f, 5.8514f, 5.6136f, 6.7249f, 6.2579f, 7.369f)
            lineTo(12.2178f, 13.1544f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // A plus sign made only of horizontal and vertical lines: each bar is 1.0 thick
            // (15.006 to 16.006, 9.3459 to 10.3459) and 5.682 long (12.665 to 18.347, 7.0049 to
            // 12.6869), centred at (15.506, 9.8459).
            moveTo(16.006f, 12.6869f)
            verticalLineTo(10.3459f)
            horizontalLineTo(18.347f)
            verticalLineTo(9.3459f)
            horizontalLineTo(16.006f)
            verticalLineTo(7.0049f)
            horizontalLineTo(15.006f)
            verticalLineTo(9.3459f)
            horizontalLineTo(12.665f)
            verticalLineTo(10.3459f)
            horizontalLineTo(15.006f)
            verticalLineTo(12.6869f)
            horizontalLineTo(16.006f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The outer contour of the third shape; the later horizontal and vertical lines put
            // its left edge at x 2.0, from y 15.5017 to 22.4999.
            moveTo(10.9462f, 23.5001f)
            curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
            curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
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
            // A second contour in the same path that starts at x 3.0, one unit inside the outer
            // left edge. Under NonZero, a contour lying inside the outer one leaves a hole only
            // when it winds the opposite way, so reversing its point order changes whether it is
            // filled.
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
    }.build().also {
        // Stores the new vector before the getter returns it, so later reads take the elvis fast
        // path.
        cachedIcon = it
    }
}

/**
 * Lets the IDE render the icon without running the app; being private, it stays out of the
 * module's API.
 */
@Preview
@Composable
private fun CarePreview() {
    // Surface supplies a content color that Icon's default tint reads, so the preview shows the
    // shapes in that color rather than the path fill.
    Surface {
        Icon(
            imageVector = IllustrativeStyle.Care,
            contentDescription = null
        )
    }
}

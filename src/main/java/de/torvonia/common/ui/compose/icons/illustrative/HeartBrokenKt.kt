/*
 * Builds the broken heart icon on its first read and caches it in a private field, returning the
 * cached object afterwards. It adds two filled paths in the same colour. The first is a heart
 * outline made of an outer shape and an inner shape traced the opposite way round. The second is a
 * zigzag band drawn after it, across the hole. A preview composable shows the result.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

public val AppIcons.IllustrativeStyle.HeartBroken: ImageVector
    get() {
        // Reading the field once into a local allows the smart cast; a non-null value means no
        // builder work.
        val current = _heartBroken
        if (current != null) {
            return current
        }

        return ImageVector.Builder(
            name = "HeartBroken",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // First path, the outline; stroke is null, so only the fill settings matter.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer heart: starts at the bottom tip (11.9973, 22.25), runs up the left side
                // and over both lobes with a dip at (11.9973, 6.0199) between them, then comes
                // down the right side back to the tip.
                moveTo(11.9973f, 22.25f)
                lineTo(2.151f, 12.2796f)
                curveTo(1.0926f, 11.196f, 0.5f, 9.7413f, 0.5f, 8.2265f)
                curveTo(0.5f, 6.7118f, 1.0926f, 5.2571f, 2.151f, 4.1735f)
                curveTo(2.6761f, 3.643f, 3.3012f, 3.222f, 3.9901f, 2.9347f)
                curveTo(4.679f, 2.6475f, 5.418f, 2.4997f, 6.1644f, 2.5f)
                curveTo(6.9108f, 2.5003f, 7.6498f, 2.6486f, 8.3385f, 2.9363f)
                curveTo(9.0272f, 3.2241f, 9.6519f, 3.6456f, 10.1767f, 4.1764f)
                lineTo(11.9973f, 6.0199f)
                lineTo(13.8209f, 4.1735f)
                curveTo(14.3458f, 3.6433f, 14.9705f, 3.2224f, 15.6591f, 2.9352f)
                curveTo(16.3476f, 2.6479f, 17.0863f, 2.5f, 17.8323f, 2.5f)
                curveTo(18.5784f, 2.5f, 19.317f, 2.6479f, 20.0055f, 2.9352f)
                curveTo(20.6941f, 3.2224f, 21.3188f, 3.6433f, 21.8437f, 4.1735f)
                curveTo(22.9053f, 5.2561f, 23.5f, 6.7119f, 23.5f, 8.2282f)
                curveTo(23.5f, 9.7444f, 22.9053f, 11.2002f, 21.8437f, 12.2828f)
                lineTo(11.9973f, 22.25f)
                close()
                // Inner heart traced in reverse, so NonZero makes it a hole; it sits inside the
                // outer edge, e.g. left side at x 1.5001 versus 0.5, tip at y 20.8253 versus
                // 22.25, dip at y 7.4441 versus 6.0199.
                moveTo(6.1625f, 3.502f)
                curveTo(5.5483f, 3.4997f, 4.94f, 3.6203f, 4.3731f, 3.8567f)
                curveTo(3.8063f, 4.0931f, 3.2925f, 4.4405f, 2.862f, 4.8785f)
                curveTo(1.9888f, 5.7743f, 1.5001f, 6.9757f, 1.5001f, 8.2267f)
                curveTo(1.5001f, 9.4776f, 1.9888f, 10.6791f, 2.862f, 11.5748f)
                lineTo(11.9973f, 20.8253f)
                lineTo(21.1327f, 11.5778f)
                curveTo(22.0099f, 10.6835f, 22.5013f, 9.4808f, 22.5013f, 8.2281f)
                curveTo(22.5013f, 6.9754f, 22.0099f, 5.7727f, 21.1327f, 4.8785f)
                curveTo(20.7008f, 4.4424f, 20.1868f, 4.0962f, 19.6203f, 3.8599f)
                curveTo(19.0538f, 3.6236f, 18.4461f, 3.502f, 17.8323f, 3.502f)
                curveTo(17.2185f, 3.502f, 16.6108f, 3.6236f, 16.0443f, 3.8599f)
                curveTo(15.4778f, 4.0962f, 14.9638f, 4.4424f, 14.5319f, 4.8785f)
                lineTo(11.9973f, 7.4441f)
                lineTo(9.4657f, 4.8814f)
                curveTo(9.0349f, 4.4429f, 8.5207f, 4.0949f, 7.9534f, 3.858f)
                curveTo(7.3861f, 3.6211f, 6.7772f, 3.5001f, 6.1625f, 3.502f)
                close()
            }
            // Second path, painted after the first with the same fill, so it covers the hole where
            // the two overlap.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Closed zigzag polygon: the left edge runs from (13.1745, 5.1201) through
                // alternating points down to (11.4999, 17.7926), and the right edge returns
                // through offset points to (13.5927, 5.608).
                moveTo(13.5927f, 5.608f)
                lineTo(13.1745f, 5.1201f)
                lineTo(9.1289f, 8.5878f)
                lineTo(13.6289f, 11.0878f)
                lineTo(10.1734f, 14.0497f)
                lineTo(13.2151f, 16.0775f)
                // Bottom end spans x 11.4999 to 12.4999 down to y 20.9997, between the inner tip
                // at y 20.8253 and the outer tip at y 22.25. The top end at y 5.12 to 5.61 also
                // lies inside the outline next to the dip, so the band meets the outline at both
                // ends.
                lineTo(11.4999f, 17.7926f)
                verticalLineTo(20.9997f)
                horizontalLineTo(12.4999f)
                verticalLineTo(18.2069f)
                lineTo(14.7847f, 15.922f)
                lineTo(11.8264f, 13.9498f)
                lineTo(15.371f, 10.9117f)
                lineTo(10.871f, 8.4117f)
                lineTo(11.9453f, 7.4908f)
                lineTo(13.5927f, 5.608f)
                close()
            }
        }.build().also { _heartBroken = it }
    }

@Preview
@Composable
private fun HeartBrokenPreview() {
    Surface {
        // A null content description marks the preview image as decorative.
        Image(imageVector = AppIcons.IllustrativeStyle.HeartBroken, contentDescription = null)
    }
}

/**
 * Cache for HeartBroken; null until the getter first builds the vector, then reused.
 */
private var _heartBroken: ImageVector? = null

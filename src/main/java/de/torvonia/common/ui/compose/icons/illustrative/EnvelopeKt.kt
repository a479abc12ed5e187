/*
 * Builds the envelope icon as an ImageVector on its first read and caches it in a private field
 * for later reads. Its single filled path has an outer rounded rectangle and two inner subpaths
 * traced the opposite way round. The NonZero rule turns those two into holes, leaving the outline
 * and a V-shaped band between them. A preview composable renders the result.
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

public val AppIcons.IllustrativeStyle.Envelope: ImageVector
    get() {
        // A local copy of the cached field lets the null check smart-cast it; when it is non-null,
        // nothing is built.
        val current = _envelope
        if (current != null) {
            return current
        }

        // 24 dp default size over a 24 unit viewport, so path coordinates equal dp at default
        // size.
        return ImageVector.Builder(
            name = "Envelope",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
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
                // Outer shape: a rectangle from x 0.5 to 23.5 and y 5 to 19 whose corners are
                // cubic curves spanning 2.5 units, for example from (3, 5) to (0.5, 7.5).
                moveTo(21f, 5f)
                horizontalLineTo(3f)
                curveTo(2.3372f, 5.0008f, 1.7018f, 5.2644f, 1.2331f, 5.7331f)
                curveTo(0.7644f, 6.2018f, 0.5008f, 6.8372f, 0.5f, 7.5f)
                verticalLineTo(16.5f)
                curveTo(0.5008f, 17.1628f, 0.7644f, 17.7982f, 1.2331f, 18.2669f)
                curveTo(1.7018f, 18.7356f, 2.3372f, 18.9992f, 3f, 19f)
                horizontalLineTo(21f)
                curveTo(21.6628f, 18.9992f, 22.2982f, 18.7356f, 22.7669f, 18.2669f)
                curveTo(23.2356f, 17.7982f, 23.4992f, 17.1628f, 23.5f, 16.5f)
                verticalLineTo(7.5f)
                curveTo(23.4992f, 6.8372f, 23.2356f, 6.2018f, 22.7669f, 5.7331f)
                curveTo(22.2982f, 5.2644f, 21.6628f, 5.0008f, 21f, 5f)
                close()
                // Top triangular hole: from (21, 6) down to the point (12, 11.6748), up to
                // (2.3159, 6.1728), then back along y 6.
                moveTo(21f, 6f)
                curveTo(21.2386f, 6.0016f, 21.4733f, 6.0609f, 21.6841f, 6.1728f)
                lineTo(12f, 11.6748f)
                lineTo(2.3159f, 6.1728f)
                curveTo(2.5267f, 6.0609f, 2.7614f, 6.0016f, 3f, 6f)
                horizontalLineTo(21f)
                close()
                // Lower hole bounded by x 1.5 and 22.5, y 18 and a V through (12, 12.8252); the
                // filled band between this V and the one above is 12.8252 - 11.6748 = 1.1504 units
                // tall at x 12.
                moveTo(22.5f, 16.5f)
                curveTo(22.4996f, 16.8977f, 22.3414f, 17.279f, 22.0602f, 17.5602f)
                curveTo(21.779f, 17.8414f, 21.3977f, 17.9996f, 21f, 18f)
                horizontalLineTo(3f)
                curveTo(2.6023f, 17.9996f, 2.221f, 17.8414f, 1.9398f, 17.5602f)
                curveTo(1.6586f, 17.279f, 1.5004f, 16.8977f, 1.5f, 16.5f)
                verticalLineTo(7.5f)
                curveTo(1.5f, 7.3025f, 1.5393f, 7.107f, 1.6155f, 6.9247f)
                lineTo(12f, 12.8252f)
                lineTo(22.3845f, 6.9248f)
                curveTo(22.4607f, 7.107f, 22.5f, 7.3025f, 22.5f, 7.5f)
                verticalLineTo(16.5f)
                close()
            }
        }.build().also { _envelope = it }
    }

@Preview
@Composable
private fun EnvelopePreview() {
    Surface {
        // A null description marks the preview image as decorative.
        Image(imageVector = AppIcons.IllustrativeStyle.Envelope, contentDescription = null)
    }
}

/**
 * Cache for the Envelope getter; null until the first read builds the vector.
 */
private var _envelope: ImageVector? = null

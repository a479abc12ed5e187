/*
 * Supplies a cached Compose vector for AppIcons.IllustrativeStyle in the same pattern. The first
 * read builds a 24 by 24 ImageVector from one filled path and stores it in this file's own
 * cachedVector, later reads return that instance, and a preview draws it in light and dark mode.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access and reused afterwards.
private var cachedVector: ImageVector? = null

val AppIcons.IllustrativeStyle.Stairway: ImageVector
    get() {
        // Only the first read runs the builder, and the also block stores the result so later
        // reads skip it. The default size equals the viewport, so 1 unit is 1 dp.
        return cachedVector ?: ImageVector.Builder(
            name = "Stairway",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF293033))) {
                // The outline climbs four equal steps along the outer edge, each tread and riser
                // advancing 5.5 units (x 0.5, 6, 11.5, 17, 23 and y 23, 17, 11.5, 6, 0.5). It then
                // returns along an inner edge set 1 unit in, giving a band 1 unit thick.
                moveTo(1.5f, 23.0f)
                // The first segment is the 1-unit bottom edge of the band, running from x 1.5 to x
                // 0.5 at y 23.
                horizontalLineTo(0.5f)
                verticalLineTo(18.7197f)
                // Each outer corner is a pair of cubic curves with a radius of about 1.72 units;
                // for example, this one runs from (0.5, 18.7197) to (2.2197, 17.0).
                curveTo(0.5005f, 18.2638f, 0.6819f, 17.8267f, 1.0043f, 17.5043f)
                curveTo(1.3267f, 17.1819f, 1.7638f, 17.0005f, 2.2197f, 17.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(13.2197f)
                curveTo(6.0005f, 12.7638f, 6.1819f, 12.3267f, 6.5043f, 12.0043f)
                curveTo(6.8267f, 11.6819f, 7.2638f, 11.5005f, 7.7197f, 11.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(7.7197f)
                curveTo(11.5005f, 7.2638f, 11.6819f, 6.8267f, 12.0043f, 6.5043f)
                curveTo(12.3267f, 6.1819f, 12.7638f, 6.0005f, 13.2197f, 6.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(2.2197f)
                curveTo(17.0005f, 1.7638f, 17.1819f, 1.3267f, 17.5043f, 1.0043f)
                curveTo(17.8267f, 0.6819f, 18.2638f, 0.5005f, 18.7197f, 0.5f)
                horizontalLineTo(23.0f)
                // A 1-unit drop at the far end gives the top tread its thickness before the path
                // turns back.
                verticalLineTo(1.5f)
                // The inner corners use a smaller radius of about 0.72 units (18.7197 minus 18.0),
                // because they sit 1 unit inside the outer corners.
                horizontalLineTo(18.7197f)
                curveTo(18.5289f, 1.5002f, 18.3459f, 1.5761f, 18.211f, 1.711f)
                curveTo(18.0761f, 1.8459f, 18.0002f, 2.0289f, 18.0f, 2.2197f)
                verticalLineTo(7.0f)
                horizontalLineTo(13.2197f)
                curveTo(13.0289f, 7.0002f, 12.8459f, 7.0761f, 12.711f, 7.211f)
                curveTo(12.5761f, 7.3459f, 12.5002f, 7.5289f, 12.5f, 7.7197f)
                verticalLineTo(12.5f)
                horizontalLineTo(7.7197f)
                curveTo(7.5289f, 12.5002f, 7.3459f, 12.5761f, 7.211f, 12.711f)
                curveTo(7.0761f, 12.8459f, 7.0002f, 13.0289f, 7.0f, 13.2197f)
                verticalLineTo(18.0f)
                horizontalLineTo(2.2197f)
                curveTo(2.0289f, 18.0002f, 1.8459f, 18.0761f, 1.711f, 18.211f)
                curveTo(1.5761f, 18.3459f, 1.5002f, 18.5289f, 1.5f, 18.7197f)
                verticalLineTo(23.0f)
                close()
            }
        }.build().also { cachedVector = it }
    }

@PreviewLightDark
@Composable
private fun Preview() {
    Surface {
        // With contentDescription set to null, the preview marks the image as decorative.
        Image(imageVector = AppIcons.IllustrativeStyle.Stairway, contentDescription = null)
    }
}

/*
 * Builds the cup icon as a Compose ImageVector on its first read and stores it in a private
 * file-level field, so later reads return that same object. The vector is one filled path on a 24
 * by 24 viewport. It has an outer outline plus four inner subpaths traced the opposite way round,
 * so the NonZero fill rule cuts them out as holes. A preview composable draws the result.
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

/**
 * Extension getter on the IllustrativeStyle namespace; its only state is the _cup field, which it
 * reads first and writes after building.
 */
public val AppIcons.IllustrativeStyle.Cup: ImageVector
    get() {
        // The mutable top-level field is copied into a local so the null check can smart-cast it
        // to a non-null ImageVector.
        val current = _cup
        if (current != null) {
            return current
        }

        // Default size and viewport are both 24, so one path unit is one dp at default size; drawn
        // at 48.dp, each unit becomes 2 dp.
        return ImageVector.Builder(
            name = "Cup",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: stroke is null, so the stroke alpha, width, cap, join and miter values
            // here have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline from (18.0036, 3.0625): up to y 0.5, left to x 6.0008, out to x
                // 2.5, down and around the lower left curves into the narrow part between x
                // 11.5021 and 12.5023, across the bottom at y 23.5, then back up the right side to
                // x 21.5.
                moveTo(18.0036f, 3.0625f)
                verticalLineTo(0.5f)
                horizontalLineTo(6.0008f)
                verticalLineTo(3.0625f)
                horizontalLineTo(2.5f)
                verticalLineTo(7.5874f)
                curveTo(2.5012f, 8.5585f, 2.8876f, 9.4896f, 3.5744f, 10.1762f)
                curveTo(4.2612f, 10.8628f, 5.1923f, 11.249f, 6.1634f, 11.25f)
                horizontalLineTo(6.7798f)
                curveTo(7.7314f, 13.273f, 9.469f, 14.9688f, 11.5021f, 15.2131f)
                verticalLineTo(19.5f)
                horizontalLineTo(8.5014f)
                curveTo(7.8385f, 19.5007f, 7.203f, 19.7643f, 6.7342f, 20.233f)
                curveTo(6.2654f, 20.7016f, 6.0017f, 21.3371f, 6.0008f, 22.0f)
                verticalLineTo(23.5f)
                horizontalLineTo(18.0036f)
                verticalLineTo(22.0f)
                curveTo(18.0027f, 21.3371f, 17.739f, 20.7016f, 17.2702f, 20.233f)
                curveTo(16.8014f, 19.7643f, 16.1659f, 19.5007f, 15.503f, 19.5f)
                horizontalLineTo(12.5023f)
                verticalLineTo(15.2131f)
                curveTo(14.5354f, 14.9688f, 16.273f, 13.273f, 17.2246f, 11.25f)
                horizontalLineTo(17.837f)
                curveTo(18.8081f, 11.249f, 19.7392f, 10.8628f, 20.4259f, 10.1761f)
                curveTo(21.1126f, 9.4895f, 21.4989f, 8.5585f, 21.5f, 7.5874f)
                verticalLineTo(3.0625f)
                horizontalLineTo(18.0036f)
                close()
                // Hole inside the bottom part, x 7.001 to 17.0034 and y 20.5 to 22.5, which leaves
                // a band about 1 unit thick around it.
                moveTo(17.0034f, 22.0f)
                verticalLineTo(22.5f)
                horizontalLineTo(7.001f)
                verticalLineTo(22.0f)
                curveTo(7.0015f, 21.6023f, 7.1598f, 21.221f, 7.441f, 20.9397f)
                curveTo(7.7223f, 20.6585f, 8.1037f, 20.5004f, 8.5014f, 20.5f)
                horizontalLineTo(15.503f)
                curveTo(15.9007f, 20.5004f, 16.2821f, 20.6585f, 16.5634f, 20.9397f)
                curveTo(16.8446f, 21.221f, 17.0029f, 21.6023f, 17.0034f, 22.0f)
                close()
                // Left hole between x 3.5002 and about 6.3853, bounded on the left by curves that
                // follow the outer edge.
                moveTo(6.1634f, 10.25f)
                curveTo(5.4574f, 10.2493f, 4.7805f, 9.9686f, 4.2812f, 9.4694f)
                curveTo(3.782f, 8.9703f, 3.5011f, 8.2934f, 3.5002f, 7.5874f)
                verticalLineTo(4.0625f)
                horizontalLineTo(6.0008f)
                verticalLineTo(8.0f)
                curveTo(6.0107f, 8.7655f, 6.1405f, 9.5247f, 6.3853f, 10.25f)
                horizontalLineTo(6.1634f)
                close()
                // Largest hole, from y 1.5 down to the rounded bottom at y 14.25; the outer top
                // edge at y 0.5 leaves a 1 unit border above it.
                moveTo(12.0022f, 14.25f)
                curveTo(9.3087f, 14.25f, 7.001f, 10.8135f, 7.001f, 8.0f)
                verticalLineTo(1.5f)
                horizontalLineTo(17.0034f)
                verticalLineTo(8.0f)
                curveTo(17.0034f, 10.8135f, 14.6957f, 14.25f, 12.0022f, 14.25f)
                close()
                // Right hole, a mirror of the left one about x 12 (6.3853 and 17.6191 are each
                // about 5.62 from it).
                moveTo(20.4998f, 7.5874f)
                curveTo(20.499f, 8.2933f, 20.2181f, 8.9701f, 19.719f, 9.4693f)
                curveTo(19.2198f, 9.9684f, 18.543f, 10.2492f, 17.837f, 10.25f)
                horizontalLineTo(17.6191f)
                curveTo(17.8639f, 9.5247f, 17.9937f, 8.7655f, 18.0036f, 8.0f)
                verticalLineTo(4.0625f)
                horizontalLineTo(20.4998f)
                lineTo(20.4998f, 7.5874f)
                close()
            }
        }.build().also { _cup = it }
    }

@Preview
@Composable
private fun CupPreview() {
    Surface {
        // A null contentDescription makes the image decorative for accessibility, which is enough
        // for a preview.
        Image(imageVector = AppIcons.IllustrativeStyle.Cup, contentDescription = null)
    }
}

/**
 * Holds the built vector; it is null until the first read of Cup, and only that getter assigns it.
 */
private var _cup: ImageVector? = null

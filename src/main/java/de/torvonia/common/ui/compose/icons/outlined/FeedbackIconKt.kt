/*
 * Builds the outlined Feedback icon once as a 24 by 24 vector from one filled path, stores it in a
 * file-level cache and returns that same instance on every later read. The preview only draws the
 * icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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

@Composable
@Preview
private fun FeedbackPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Feedback, contentDescription = null)
    }
}

/**
 * Null until Feedback is first read; the getter then fills it, and later reads skip building.
 */
private var cachedFeedbackVector: ImageVector? = null

/**
 * Feedback
 */
public val AppIcons.OutlinedStyle.Feedback: ImageVector
    get() {
        cachedFeedbackVector?.let { return it }
        return ImageVector.Builder(
            name = "Feedback",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: stroke is null, so the width, cap, join and miter settings draw nothing.
            // NonZero fill lets an outline wound the other way cut a hole.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline: three quarters of a radius-10 circle around (12,12), with the
                // lower left quarter swapped for a square corner at (2,22); 17.5228 is 12 + 10 ×
                // 0.5523, the usual Bezier offset for a quarter circle.
                moveTo(12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                horizontalLineTo(2f)
                verticalLineTo(12f)
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                close()
                // The radius-8 inner outline, with a square corner at (4,20), runs the opposite
                // way round, so its winding cancels the outer one and leaves a band 2 units wide.
                moveTo(12f, 4f)
                curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
                verticalLineTo(20f)
                horizontalLineTo(12f)
                // This arc stops just short of (20,12), and the short line after it bridges the
                // gap.
                curveTo(16.3349f, 20f, 19.8645f, 16.5522f, 19.9962f, 12.2492f)
                lineTo(20f, 12f)
                curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
                close()
                // Two solid bars in the hollow, both starting at x 7: this one is 6 units wide at
                // y 14 to 16, the next is 9 wide at y 9 to 11.
                moveTo(13f, 14f)
                verticalLineTo(16f)
                horizontalLineTo(7f)
                verticalLineTo(14f)
                horizontalLineTo(13f)
                close()
                moveTo(16f, 9f)
                verticalLineTo(11f)
                horizontalLineTo(7f)
                verticalLineTo(9f)
                horizontalLineTo(16f)
                close()
            }
        }.build().also { cachedFeedbackVector = it }
    }

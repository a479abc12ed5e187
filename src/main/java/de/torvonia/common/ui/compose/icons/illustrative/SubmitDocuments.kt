/*
 * Builds and caches a 24 by 24 vector icon of a lined page with a right-pointing arrow at its
 * lower right, exposed as an extension property on AppIcons.IllustrativeStyle. The getter reads a
 * private file-level cache, builds the ImageVector only on the first read, stores it, and returns
 * the stored instance from then on. Every shape is a filled path in one color with no stroke, so
 * each outline gets its thickness from a traced outer and inner edge, not from a stroke width. A
 * preview composable shows the icon inside a Surface.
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

public val AppIcons.IllustrativeStyle.SubmitDocuments: ImageVector
    get() {
        // A non-null cache means the icon was already built, so the builder and its five paths are
        // skipped and every later read gets the same ImageVector instance.
        if (cachedSubmitDocumentsIcon != null) {
            return cachedSubmitDocumentsIcon!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp at that size.
        cachedSubmitDocumentsIcon = ImageVector
            .Builder(
                name = "SubmitDocuments",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // All five paths share these settings: one opaque ARGB fill, no stroke (so the
                // width, cap, join and miter values have no visible effect), and NonZero filling.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Top text line: a filled rectangle from x 7 to 17, one unit tall, from y 7 to
                    // 8.
                    moveTo(17f, 7f)
                    horizontalLineTo(7f)
                    verticalLineTo(8f)
                    horizontalLineTo(17f)
                    verticalLineTo(7f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Second text line, the same 10 by 1 bar moved down 3.5 units (7 + 3.5 =
                    // 10.5).
                    moveTo(17f, 10.5f)
                    horizontalLineTo(7f)
                    verticalLineTo(11.5f)
                    horizontalLineTo(17f)
                    verticalLineTo(10.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Third text line, another 3.5 units lower at y 14 to 15.
                    moveTo(17f, 14f)
                    horizontalLineTo(7f)
                    verticalLineTo(15f)
                    horizontalLineTo(17f)
                    verticalLineTo(14f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Page border, traced as one closed contour that runs along the outer edge and
                    // back along the inner edge, which leaves a one-unit band (outer x 3.5 to
                    // 20.5, inner x 4.5 to 19.5).
                    moveTo(11.5f, 23.5f)
                    horizontalLineTo(6f)
                    // Outer corners are quarter-circle approximations of radius 2.5: the corner
                    // goes from (6, 23.5) to (3.5, 21), and 6 - 3.5 = 2.5.
                    curveTo(5.3372f, 23.4992f, 4.7018f, 23.2356f, 4.2331f, 22.7669f)
                    curveTo(3.7644f, 22.2982f, 3.5008f, 21.6628f, 3.5f, 21f)
                    verticalLineTo(3f)
                    curveTo(3.5008f, 2.3372f, 3.7644f, 1.7018f, 4.2331f, 1.2331f)
                    curveTo(4.7018f, 0.7644f, 5.3372f, 0.5008f, 6f, 0.5f)
                    horizontalLineTo(18f)
                    curveTo(18.6628f, 0.5008f, 19.2982f, 0.7644f, 19.7669f, 1.2331f)
                    curveTo(20.2356f, 1.7018f, 20.4992f, 2.3372f, 20.5f, 3f)
                    // The right edge stops at y 15 instead of running to the bottom, leaving the
                    // lower right of the page open for the arrow.
                    verticalLineTo(15f)
                    horizontalLineTo(19.5f)
                    verticalLineTo(3f)
                    // Inner corners use radius 1.5 (19.5 - 18 = 1.5), one unit tighter than the
                    // outer ones, so the band stays one unit wide around each bend.
                    curveTo(19.4996f, 2.6023f, 19.3414f, 2.221f, 19.0602f, 1.9398f)
                    curveTo(18.779f, 1.6586f, 18.3977f, 1.5004f, 18f, 1.5f)
                    horizontalLineTo(6f)
                    curveTo(5.6023f, 1.5004f, 5.221f, 1.6586f, 4.9398f, 1.9398f)
                    curveTo(4.6586f, 2.221f, 4.5004f, 2.6023f, 4.5f, 3f)
                    verticalLineTo(21f)
                    curveTo(4.5004f, 21.3977f, 4.6586f, 21.779f, 4.9398f, 22.0602f)
                    curveTo(5.221f, 22.3414f, 5.6023f, 22.4996f, 6f, 22.5f)
                    // The bottom edge only reaches x 11.5, so the border never meets the arrow
                    // shaft, which starts at x 13.
                    horizontalLineTo(11.5f)
                    verticalLineTo(23.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Right-pointing arrow: a one-unit shaft from x 13 to 21.293 with two diagonal
                    // barbs meeting at a rounded tip at x 23, centered near y 19.875.
                    moveTo(21.293f, 19.3722f)
                    lineTo(18.6465f, 16.711f)
                    lineTo(19.3535f, 16f)
                    lineTo(22.8535f, 19.5195f)
                    // These two curves round the tip between the upper barb end (22.8535, 19.5195)
                    // and the lower one (22.8535, 20.2305).
                    curveTo(22.9473f, 19.614f, 23f, 19.7418f, 23f, 19.875f)
                    curveTo(23f, 20.0082f, 22.9473f, 20.136f, 22.8535f, 20.2305f)
                    lineTo(19.3535f, 23.75f)
                    lineTo(18.6465f, 23.039f)
                    lineTo(21.293f, 20.3778f)
                    // Runs back along the bottom of the shaft to its left end at x 13; the shaft
                    // is 20.3778 - 19.3722 ≈ 1 unit thick.
                    horizontalLineTo(13f)
                    verticalLineTo(19.3722f)
                    horizontalLineTo(21.293f)
                    close()
                }
            }.build()

        // The cache was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return cachedSubmitDocumentsIcon!!
    }

/**
 * File-private so only the getter above fills or reads it; it starts null, which triggers the
 * single build.
 */
private var cachedSubmitDocumentsIcon: ImageVector? = null

@Preview
@Composable
private fun SubmitDocumentsPreview() {
    Surface {
        // Material Icon tints with the current content color by default, so the preview shows the
        // shape in that tint rather than the path fill color.
        Icon(imageVector = AppIcons.IllustrativeStyle.SubmitDocuments, contentDescription = "Image")
    }
}

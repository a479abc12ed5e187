/*
 * Builds a 24 by 24 dp vector image lazily, as an extension property on IllustrativeStyle. The
 * getter returns the file-private cached ImageVector when it is set; otherwise it runs
 * ImageVector.Builder over five filled paths, stores the result and returns it. All five paths
 * share the same solid fill and NonZero fill type, and no stroke brush is passed, so only fills
 * are drawn. Path coordinates live in a 24 by 24 viewport, so one unit maps to one dp at the
 * default size. A preview composable renders the image inside a Surface.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access, then reused.
private var documentsRequestCache: ImageVector? = null

public val IllustrativeStyle.DocumentsRequest: ImageVector
    get() {
        // The cache is copied into a local first because Kotlin cannot smart-cast a mutable
        // top-level var after the null check.
        val cached = documentsRequestCache
        if (cached != null) return cached
        // The viewport matches the default size, so a coordinate such as x 7 lands 7 dp from the
        // left edge when drawn at 24 dp.
        val result = ImageVector.Builder(name = "DocumentsRequest", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This is the first of three 10 by 1 unit bars, running from x 7 to 17 and from y 7 to
            // 8.
            path(fill = SolidColor(Color(4280889395)),
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(17.0f, 7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.0f)
                close()
            }
            // This bar has the same shape as the first, shifted down 3.5 units to span y 10.5 to
            // 11.5.
            path(fill = SolidColor(Color(4280889395)),
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(17.0f, 10.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(10.5f)
                close()
            }
            // This third bar keeps the 3.5 unit spacing (7, 10.5, 14) and spans y 14 to 15.
            path(fill = SolidColor(Color(4280889395)),
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                moveTo(17.0f, 14.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(14.0f)
                close()
            }
            path(fill = SolidColor(Color(4280889395)),
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // This path is a 1 unit thick frame. It runs clockwise along the outer edge (x 3.5
                // to 20.5, y 0.5 to 23.5, corner radius 2.5), then back along the inner edge (x
                // 4.5 to 19.5, y 1.5 to 22.5, corner radius 1.5).
                moveTo(11.5f, 23.5f)
                horizontalLineTo(6.0f)
                curveTo(5.3372f, 23.4992f, 4.7018f, 23.2356f, 4.2331f, 22.7669f)
                curveTo(3.7644f, 22.2982f, 3.5008f, 21.6628f, 3.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(3.5008f, 2.3372f, 3.7644f, 1.7018f, 4.2331f, 1.2331f)
                curveTo(4.7018f, 0.7644f, 5.3372f, 0.5008f, 6.0f, 0.5f)
                horizontalLineTo(18.0f)
                curveTo(18.6628f, 0.5008f, 19.2982f, 0.7644f, 19.7669f, 1.2331f)
                curveTo(20.2356f, 1.7018f, 20.4992f, 2.3372f, 20.5f, 3.0f)
                // The right side stops at y 15 and the bottom stops at x 11.5, which leaves the
                // lower-right corner open where the arrow path sits.
                verticalLineTo(15.0f)
                horizontalLineTo(19.5f)
                verticalLineTo(3.0f)
                curveTo(19.4996f, 2.6023f, 19.3414f, 2.221f, 19.0602f, 1.9398f)
                curveTo(18.779f, 1.6586f, 18.3977f, 1.5004f, 18.0f, 1.5f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 1.5004f, 5.221f, 1.6586f, 4.9398f, 1.9398f)
                curveTo(4.6586f, 2.221f, 4.5004f, 2.6023f, 4.5f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(4.5004f, 21.3977f, 4.6586f, 21.779f, 4.9398f, 22.0602f)
                curveTo(5.221f, 22.3414f, 5.6023f, 22.4996f, 6.0f, 22.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(23.5f)
                close()
            }
            path(fill = SolidColor(Color(4280889395)),
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // The arrow shaft spans x 14.707 to 23 at about 1 unit thick (y 19.3722 to
                // 20.3778). Two diagonal strokes meet at a tip near x 13, so the arrow points
                // left.
                moveTo(14.707f, 19.3722f)
                lineTo(17.3535f, 16.711f)
                lineTo(16.6465f, 16.0f)
                lineTo(13.1465f, 19.5195f)
                // These two curves round off the tip around (13, 19.875), which is the vertical
                // midpoint of the shaft.
                curveTo(13.0527f, 19.614f, 13.0f, 19.7418f, 13.0f, 19.875f)
                curveTo(13.0f, 20.0082f, 13.0527f, 20.136f, 13.1465f, 20.2305f)
                lineTo(16.6465f, 23.75f)
                lineTo(17.3535f, 23.039f)
                lineTo(14.707f, 20.3778f)
                horizontalLineTo(23.0f)
                verticalLineTo(19.3722f)
                horizontalLineTo(14.707f)
                close()
            }
        }.build()
        // Storing the result here means the next read returns early at the cache check.
        documentsRequestCache = result
        return documentsRequestCache!!
    }

/**
 * The preview reaches the property through AppIcons.IllustrativeStyle. A null contentDescription
 * marks the image as decorative to accessibility services.
 */
@Preview
@Composable
private fun DocumentsRequestPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.DocumentsRequest, contentDescription = null)
    }
}

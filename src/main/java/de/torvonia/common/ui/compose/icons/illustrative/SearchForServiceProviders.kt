/*
 * Supplies a 24 by 24 icon of a list page with a magnifier as an extension property on
 * AppIcons.IllustrativeStyle. The getter checks the file-private cache, builds the ImageVector
 * once from seven even-odd filled paths in one dark colour, then returns the stored instance. The
 * paths are a page outline, five bars and a magnifier. A preview composable draws the result in a
 * Surface.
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

// Built on first access and cached afterwards.
private var searchForServiceProvidersVector: ImageVector? = null

/**
 * The build runs only while searchForServiceProvidersVector is null. Each later call returns at
 * the check below.
 */
val AppIcons.IllustrativeStyle.SearchForServiceProviders: ImageVector
    get() {
        if (searchForServiceProvidersVector != null) {
            return searchForServiceProvidersVector!!
        }
        // Viewport equals default size, so path units map one to one onto dp.
        searchForServiceProvidersVector = ImageVector.Builder(
            name = "SearchForServiceProviders",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Page outline: stroke is null, so the stroke settings have no effect. Its single
            // contour traces both edges of a 1-unit band, with corners of radius 1.5 inside and
            // 2.5 outside.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The inner edge comes first: up the left side at x 4.5, across the top at y 1.5,
                // and down the right side at x 19.5 only to y 13.5. The path then steps out to x
                // 20.5 and follows the outer edge back round to y 23.5 and in to x 13.5. The right
                // side therefore stops at y 13.5 and the bottom at x 13.5, leaving the lower right
                // corner open where the magnifier sits.
                moveTo(4.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(4.5004f, 2.6023f, 4.6586f, 2.221f, 4.9398f, 1.9398f)
                curveTo(5.221f, 1.6586f, 5.6023f, 1.5004f, 6.0f, 1.5f)
                horizontalLineTo(18.0f)
                curveTo(18.3977f, 1.5004f, 18.779f, 1.6586f, 19.0602f, 1.9398f)
                curveTo(19.3414f, 2.221f, 19.4996f, 2.6023f, 19.5f, 3.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(20.5f)
                verticalLineTo(3.0f)
                curveTo(20.4992f, 2.3372f, 20.2356f, 1.7018f, 19.7669f, 1.2331f)
                curveTo(19.2982f, 0.7644f, 18.6628f, 0.5008f, 18.0f, 0.5f)
                horizontalLineTo(6.0f)
                curveTo(5.3372f, 0.5008f, 4.7018f, 0.7644f, 4.2331f, 1.2331f)
                curveTo(3.7644f, 1.7018f, 3.5008f, 2.3372f, 3.5f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(3.5008f, 21.6628f, 3.7644f, 22.2982f, 4.2331f, 22.7669f)
                curveTo(4.7018f, 23.2356f, 5.3372f, 23.4992f, 6.0f, 23.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(22.5f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 22.4996f, 5.221f, 22.3414f, 4.9398f, 22.0602f)
                curveTo(4.6586f, 21.779f, 4.5004f, 21.3977f, 4.5f, 21.0f)
                close()
            }
            // Five solid bars follow, each a plain rectangle 1 unit tall. Short ones span x 7 to
            // 8.5 and long ones x 10 to 17, with a 1.5 gap between them. This one is the first
            // short bar, at y 7 to 8.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.5f, 7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(8.5f)
                verticalLineTo(7.0f)
                close()
            }
            // Long bar on the same row as the first short bar.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(17.0f, 7.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.0f)
                close()
            }
            // Rows step down by 3.5, so this short bar sits at y 10.5 to 11.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.5f, 10.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(10.5f)
                close()
            }
            // Third short bar, at y 14 to 15. No long bar is drawn on this row, and the magnifier
            // ring begins near x 12.5 at about this height.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.5f, 14.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(8.5f)
                verticalLineTo(14.0f)
                close()
            }
            // Long bar for the second row, y 10.5 to 11.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(17.0f, 10.5f)
                horizontalLineTo(10.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(10.5f)
                close()
            }
            // Magnifier: one contour covers the ring's outer edge plus the handle, and even-odd
            // fill cuts one circle out of it.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The contour starts at the handle tip and runs diagonally in to the lens at about
                // (19.65, 20.45). It then sweeps around the outer edge, radius about 4 around
                // (16.5, 18), and returns out along a parallel line to (21.29, 23.5). The two
                // handle edges sit 1 unit apart.
                moveTo(22.0002f, 22.7929f)
                lineTo(19.6548f, 20.4504f)
                curveTo(20.282f, 19.6442f, 20.5783f, 18.6293f, 20.4835f, 17.6123f)
                curveTo(20.3887f, 16.5953f, 19.9098f, 15.6527f, 19.1444f, 14.9764f)
                curveTo(18.3789f, 14.3001f, 17.3845f, 13.9409f, 16.3636f, 13.9721f)
                curveTo(15.3426f, 14.0032f, 14.3719f, 14.4223f, 13.6492f, 15.1441f)
                curveTo(12.9264f, 15.8658f, 12.5059f, 16.8359f, 12.4732f, 17.8567f)
                curveTo(12.4406f, 18.8776f, 12.7983f, 19.8726f, 13.4735f, 20.639f)
                curveTo(14.1487f, 21.4054f, 15.0906f, 21.8857f, 16.1075f, 21.982f)
                curveTo(17.1243f, 22.0783f, 18.1397f, 21.7834f, 18.9468f, 21.1574f)
                lineTo(21.2923f, 23.4999f)
                lineTo(22.0002f, 22.7929f)
                close()
                // Inner circle of radius 3 around (16.5, 18), running from the bottom point (16.5,
                // 21) through the left side to the right point (19.5, 18) and back. It sits inside
                // the outer edge, so even-odd leaves a ring 1 unit thick.
                moveTo(16.5002f, 20.9999f)
                curveTo(15.9068f, 20.9999f, 15.3268f, 20.8239f, 14.8335f, 20.4943f)
                curveTo(14.3401f, 20.1647f, 13.9556f, 19.6961f, 13.7285f, 19.1479f)
                curveTo(13.5015f, 18.5998f, 13.4421f, 17.9966f, 13.5578f, 17.4146f)
                curveTo(13.6736f, 16.8327f, 13.9593f, 16.2981f, 14.3789f, 15.8786f)
                curveTo(14.7984f, 15.459f, 15.333f, 15.1733f, 15.9149f, 15.0575f)
                curveTo(16.4969f, 14.9418f, 17.1001f, 15.0012f, 17.6482f, 15.2283f)
                curveTo(18.1964f, 15.4553f, 18.6649f, 15.8398f, 18.9946f, 16.3332f)
                curveTo(19.3242f, 16.8265f, 19.5002f, 17.4065f, 19.5002f, 17.9999f)
                curveTo(19.4993f, 18.7953f, 19.183f, 19.5578f, 18.6205f, 20.1203f)
                curveTo(18.0581f, 20.6827f, 17.2956f, 20.999f, 16.5002f, 20.9999f)
                close()
            }
        }.build()

        return searchForServiceProvidersVector!!
    }

/**
 * Material Icon applies its default tint, so the preview shows the Surface's content colour rather
 * than the fill set on the paths.
 */
@Preview
@Composable
private fun SearchForServiceProvidersPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SearchForServiceProviders,
            contentDescription = null,
        )
    }
}

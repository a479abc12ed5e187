/*
 * Defines the Calender vector icon as an extension property on AppIcons.IllustrativeStyle, plus a
 * Studio preview that shows it. The getter builds a 24 by 24 ImageVector from seven filled paths
 * the first time it is read. It stores the result in the file-private _calender field and returns
 * that same instance on every later read. The preview reads the property like any other caller, so
 * it uses the same cache.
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

/**
 * Calendar icon, built on first access and cached afterwards.
 */
@Suppress("UnusedReceiverParameter")
val AppIcons.IllustrativeStyle.Calender: ImageVector
    get() {
        // The cache check has to come first, or every read would rebuild all seven paths into a
        // new ImageVector. The !! is needed because Kotlin does not smart-cast a mutable top-level
        // var after a null check.
        if (_calender != null) return _calender!!
        // The viewport and the default size are both 24, so at the default size one path unit
        // equals one dp.
        _calender = ImageVector.Builder(
            name = "Calender",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only a fill is set, so the stroke settings draw nothing. Under NonZero fill, the
            // winding direction of each subpath below decides whether it fills or cuts a hole.
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer contour: the body spans x 1.5 to 22.5 and y 2.5 to 23.5, and two tabs rise
                // to y 0.5 at x 6.375 to 9.875 and 14.125 to 17.625.
                moveTo(19.7778f, 2.5f)
                horizontalLineTo(17.625f)
                verticalLineTo(0.5f)
                horizontalLineTo(14.125f)
                verticalLineTo(2.5f)
                horizontalLineTo(9.875f)
                verticalLineTo(0.5f)
                horizontalLineTo(6.375f)
                verticalLineTo(2.5f)
                horizontalLineTo(4.2222f)
                // The outer corners have a radius of about 2.72 (4.2222 − 1.5), and the inner
                // holes use 1.72, so the frame stays 1 unit thick.
                curveTo(3.5005f, 2.5008f, 2.8085f, 2.7879f, 2.2982f, 3.2982f)
                curveTo(1.7879f, 3.8085f, 1.5008f, 4.5005f, 1.5f, 5.2222f)
                verticalLineTo(20.7778f)
                curveTo(1.5008f, 21.4995f, 1.7879f, 22.1915f, 2.2982f, 22.7018f)
                curveTo(2.8085f, 23.2121f, 3.5005f, 23.4992f, 4.2222f, 23.5f)
                horizontalLineTo(19.7778f)
                curveTo(20.4995f, 23.4992f, 21.1915f, 23.2121f, 21.7018f, 22.7018f)
                curveTo(22.2121f, 22.1915f, 22.4992f, 21.4995f, 22.5f, 20.7778f)
                verticalLineTo(5.2222f)
                curveTo(22.4992f, 4.5005f, 22.2121f, 3.8085f, 21.7018f, 3.2982f)
                curveTo(21.1915f, 2.7879f, 20.4995f, 2.5008f, 19.7778f, 2.5f)
                close()
                // The tab windows run opposite to the outer contour, so their winding cancels to
                // zero. Each cuts a 1.5 by 3 hole into a 3.5 by 5 solid tab, which leaves a 1-unit
                // frame.
                moveTo(15.125f, 1.5f)
                horizontalLineTo(16.625f)
                verticalLineTo(4.5f)
                horizontalLineTo(15.125f)
                verticalLineTo(1.5f)
                close()
                moveTo(7.375f, 1.5f)
                horizontalLineTo(8.875f)
                verticalLineTo(4.5f)
                horizontalLineTo(7.375f)
                verticalLineTo(1.5f)
                close()
                // Header hole, from y 3.5 down to 8.1111, also wound against the outer contour.
                // Its top edge dips to y 5.5 under each tab, so the tabs stay solid down to 5.5
                // and join the frame.
                moveTo(4.2222f, 3.5f)
                horizontalLineTo(6.375f)
                verticalLineTo(5.5f)
                horizontalLineTo(9.875f)
                verticalLineTo(3.5f)
                horizontalLineTo(14.125f)
                verticalLineTo(5.5f)
                horizontalLineTo(17.625f)
                verticalLineTo(3.5f)
                horizontalLineTo(19.7778f)
                curveTo(20.2344f, 3.5005f, 20.6722f, 3.6821f, 20.9951f, 4.005f)
                curveTo(21.3179f, 4.3278f, 21.4995f, 4.7656f, 21.5f, 5.2222f)
                verticalLineTo(8.1111f)
                horizontalLineTo(2.5f)
                verticalLineTo(5.2222f)
                curveTo(2.5005f, 4.7656f, 2.6821f, 4.3278f, 3.005f, 4.005f)
                curveTo(3.3278f, 3.6821f, 3.7656f, 3.5005f, 4.2222f, 3.5f)
                close()
                // Body hole, from y 9.1111 to 22.5. The filled strip from 8.1111 to 9.1111 forms
                // the 1-unit line under the header.
                moveTo(19.7778f, 22.5f)
                horizontalLineTo(4.2222f)
                curveTo(3.7656f, 22.4995f, 3.3278f, 22.3179f, 3.005f, 21.9951f)
                curveTo(2.6821f, 21.6722f, 2.5005f, 21.2344f, 2.5f, 20.7778f)
                verticalLineTo(9.1111f)
                horizontalLineTo(21.5f)
                verticalLineTo(20.7778f)
                curveTo(21.4995f, 21.2344f, 21.3179f, 21.6722f, 20.9951f, 21.9951f)
                curveTo(20.6722f, 22.3179f, 20.2344f, 22.4995f, 19.7778f, 22.5f)
                close()
            }
            // Six date marks follow, each in its own path. They are 3.25 by 1 bars in columns
            // starting at x 5.125, 10.3755 and 15.625, which leaves gaps of about 2. One row sits
            // at y 13 and one at y 17.25.
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8.375f, 13.0f)
                horizontalLineTo(5.125f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.375f)
                verticalLineTo(13.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(13.6255f, 13.0f)
                horizontalLineTo(10.3755f)
                verticalLineTo(14.0f)
                horizontalLineTo(13.6255f)
                verticalLineTo(13.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18.875f, 13.0f)
                horizontalLineTo(15.625f)
                verticalLineTo(14.0f)
                horizontalLineTo(18.875f)
                verticalLineTo(13.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8.375f, 17.25f)
                horizontalLineTo(5.125f)
                verticalLineTo(18.25f)
                horizontalLineTo(8.375f)
                verticalLineTo(17.25f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(13.6255f, 17.25f)
                horizontalLineTo(10.3755f)
                verticalLineTo(18.25f)
                horizontalLineTo(13.6255f)
                verticalLineTo(17.25f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18.875f, 17.25f)
                horizontalLineTo(15.625f)
                verticalLineTo(18.25f)
                horizontalLineTo(18.875f)
                verticalLineTo(17.25f)
                close()
            }
        }.build()
        // The value was assigned just above; the !! only satisfies the compiler because the field
        // is a var.
        return _calender!!
    }

/**
 * Backing cache for the getter. Only the getter assigns it, and nothing in this file resets it.
 * The suppression covers the leading underscore in the name.
 */
@Suppress("PropertyName")
private var _calender: ImageVector? = null

@Preview
@Composable
private fun CalenderPreview() {
    // Surface supplies the content colour that Icon uses as its default tint, so the preview shows
    // that tint rather than the fill colour set in the paths.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Calender,
            contentDescription = null,
        )
    }
}

/*
 * Builds a 24 by 24 vector icon of a calendar page with a check mark on first access and keeps it
 * in a private file-level field, so later reads of the extension property return the same
 * ImageVector. The getter checks that field first; otherwise it assembles two filled paths with
 * ImageVector.Builder, stores the result and returns it. A preview composable renders the icon
 * inside a Surface.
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
 * AppIcons.IllustrativeStyle.CalenderCheck
 *
 * Icon that represents an calender which is checked.
 */
public val AppIcons.IllustrativeStyle.CalenderCheck: ImageVector
    get() {
        // Any read after the first returns the stored vector, so the builder below runs only while
        // the field is still null.
        if (calenderCheck != null) {
            return calenderCheck!!
        }

        // Viewport and default size are both 24, so one path unit equals 1dp at default size; an
        // Icon sized to 48dp scales every coordinate by 2.
        calenderCheck = ImageVector.Builder(name = "CalenderCheck", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only: stroke is null, so the stroke width, cap, join and miter values have no
            // visible effect, and Material Icon's default tint replaces this fill color when
            // drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outlines a check mark about 1 unit thick: a short arm from (7.2, 16.1) down to a
                // rounded corner near y 19.6, then a long arm up to (17.5, 12.35).
                moveTo(9.7331f, 18.6152f)
                lineTo(7.207f, 16.104f)
                lineTo(6.5019f, 16.813f)
                lineTo(9.0281f, 19.3242f)
                curveTo(9.2221f, 19.5166f, 9.4843f, 19.6245f, 9.7576f, 19.6245f)
                curveTo(10.0308f, 19.6245f, 10.293f, 19.5166f, 10.4871f, 19.3242f)
                lineTo(17.4985f, 12.3545f)
                lineTo(16.7935f, 11.6455f)
                lineTo(9.7331f, 18.6152f)
                close()
            }
            // The calendar frame is one outer shape plus four inner subpaths under the NonZero
            // rule, so each subpath's winding direction decides which areas stay painted.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer edge: a rounded rectangle from x 1.5 to 22.5 and y 2.5 to 23.5 with corner
                // radius about 2.72, plus two tabs rising to y 0.5 at x 6.375 to 9.875 and 14.125
                // to 17.625.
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
                // Inner rectangle of the right tab, 1 unit inside its sides and top (x 15.125 to
                // 16.625, y 1.5 to 4.5); the next subpath does the same for the left tab.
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
                // Header interior, 1 unit inside the outer edge and notched down to y 5.5 under
                // each tab; it stops at y 8.1113 and the body begins at 9.1113, so the 1-unit band
                // between them stays filled as a divider.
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
                verticalLineTo(8.1113f)
                horizontalLineTo(2.5f)
                verticalLineTo(5.2222f)
                curveTo(2.5005f, 4.7656f, 2.6821f, 4.3278f, 3.005f, 4.005f)
                curveTo(3.3278f, 3.6821f, 3.7656f, 3.5005f, 4.2222f, 3.5f)
                close()
                // Body interior winds opposite to the outer outline, so NonZero fill leaves it
                // unpainted and the frame shows as a 1-unit border, for example outer left edge at
                // x 1.5, inner at 2.5.
                moveTo(19.7778f, 22.5f)
                horizontalLineTo(4.2222f)
                curveTo(3.7656f, 22.4995f, 3.3278f, 22.3179f, 3.005f, 21.9951f)
                curveTo(2.6821f, 21.6722f, 2.5005f, 21.2344f, 2.5f, 20.7778f)
                verticalLineTo(9.1113f)
                horizontalLineTo(21.5f)
                verticalLineTo(20.7778f)
                curveTo(21.4995f, 21.2344f, 21.3179f, 21.6722f, 20.9951f, 21.9951f)
                curveTo(20.6722f, 22.3179f, 20.2344f, 22.4995f, 19.7778f, 22.5f)
                close()
            }
        }.build()

        // Returns the vector just assigned to the backing field.
        return calenderCheck!!
    }

/**
 * Backing field for the getter: private to this file, null until the first read, and not reset
 * anywhere here.
 */
private var calenderCheck: ImageVector? = null

@Preview
@Composable
private fun CalenderCheckPreview() {
    // Surface supplies the content color that Icon uses as its default tint, so the preview shows
    // the icon in that color rather than the path fill.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.CalenderCheck,
            contentDescription = null,
        )
    }
}

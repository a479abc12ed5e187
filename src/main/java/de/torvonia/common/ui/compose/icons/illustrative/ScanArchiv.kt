/*
 * Defines the ScanArchiv vector icon as a read-only extension property on IllustrativeStyle, plus
 * a design-time preview that draws it. On the first access, the getter builds three filled paths
 * in a 24 by 24 viewport with ImageVector.Builder. It stores the result in a file-private variable
 * and returns it. Every later access returns that stored object without building it again. The
 * getter never reads its receiver, so the cache alone decides what is returned.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

@Composable
@Preview
private fun ScanArchivPreview() {
    // Surface paints a background and sets the content color for its children, and the Icon below
    // picks that color up as its default tint.
    Surface {
        // Material Icon draws the vector at its 24.dp intrinsic size. Because no tint is passed,
        // Icon recolors the shape with the current content color, so the preview shows the outline
        // in the Surface's content color rather than the fill value built into the paths. A null
        // contentDescription leaves the image without an accessibility label.
        androidx.compose.material.Icon(
            imageVector = IllustrativeStyle.ScanArchiv,
            contentDescription = null,
        )
    }
}

/**
 * Private at top level, so only this file can see it, and the other icon files can declare their
 * own cachedIcon with the same name without clashing. It stays null until ScanArchiv is first
 * read, and nothing here sets it back to null.
 */
private var cachedIcon: ImageVector? = null

/**
 * Kotlin extension properties cannot have a backing field, so this getter keeps the built vector
 * in cachedIcon instead of in the property itself.
 */
val IllustrativeStyle.ScanArchiv: ImageVector
    get() {
        // The return inside let is a non-local return that leaves the whole getter, so once an
        // icon exists none of the path building below runs again.
        cachedIcon?.let { return it }
        // Default size and viewport are both 24, so one viewport unit maps to one dp, and drawn at
        // 48.dp the point (15, 9.5) lands at (30, 19). Paths 1 and 2 are bars 9 units wide and 1
        // unit tall, at y 5.5 to 6.5 and 8.5 to 9.5. Path 3 has an outer rounded contour and two
        // contours inside it. Under EvenOdd, points enclosed by both outer and inner contours stay
        // empty, leaving bands such as x 3 to 4 on the left, one unit wide.
        cachedIcon = ImageVector.Builder(
            name = "ScanArchiv",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // M 6, 6.5
                    moveTo(6f, 6.5f)
                    // H 15
                    horizontalLineTo(15f)
                    // V 5.5
                    verticalLineTo(5.5f)
                    // H 6
                    horizontalLineTo(6f)
                    // V 6.5
                    verticalLineTo(6.5f)
                    // Z
                    close()
                }.nodes,
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )

            // Path 2
            addPath(
                pathData = PathBuilder().apply {
                    // M 15, 9.5
                    moveTo(15f, 9.5f)
                    // H 6
                    horizontalLineTo(6f)
                    // V 8.5
                    verticalLineTo(8.5f)
                    // H 15
                    horizontalLineTo(15f)
                    // V 9.5
                    verticalLineTo(9.5f)
                    // Z
                    close()
                }.nodes,
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )

            // Path 3
            addPath(
                pathData = PathBuilder().apply {
                    // M 5, 1
                    moveTo(5f, 1f)
                    // C 3.8954, 1 3, 1.8954 3, 3
                    curveTo(3.8954f, 1f, 3f, 1.8954f, 3f, 3f)
                    // V 19
                    verticalLineTo(19f)
                    // C 3, 20.1046 3.8954, 21 5, 21
                    curveTo(3f, 20.1046f, 3.8954f, 21f, 5f, 21f)
                    // H 6
                    horizontalLineTo(6f)
                    // V 21.7857
                    verticalLineTo(21.7857f)
                    // C 6.0005, 22.1078 6.1368, 22.4165 6.3789, 22.6442
                    curveTo(6.0005f, 22.1078f, 6.1368f, 22.4165f, 6.3789f, 22.6442f)
                    // C 6.621, 22.8718 6.9491, 22.9998 7.2914, 23
                    curveTo(6.621f, 22.8718f, 6.9491f, 22.9998f, 7.2914f, 23f)
                    // H 21.7086
                    horizontalLineTo(21.7086f)
                    // C 22.0509, 22.9998 22.379, 22.8718 22.6211, 22.6442
                    curveTo(22.0509f, 22.9998f, 22.379f, 22.8718f, 22.6211f, 22.6442f)
                    // C 22.8632, 22.4165 22.9995, 22.1078 23, 21.7857
                    curveTo(22.8632f, 22.4165f, 22.9995f, 22.1078f, 23f, 21.7857f)
                    // V 14.2494
                    verticalLineTo(14.2494f)
                    // C 22.9995, 13.9274 22.8632, 13.6186 22.6211, 13.391
                    curveTo(22.9995f, 13.9274f, 22.8632f, 13.6186f, 22.6211f, 13.391f)
                    // C 22.379, 13.1633 22.0509, 13.0354 21.7086, 13.0352
                    curveTo(22.379f, 13.1633f, 22.0509f, 13.0354f, 21.7086f, 13.0352f)
                    // H 18
                    horizontalLineTo(18f)
                    // V 3
                    verticalLineTo(3f)
                    // C 18, 1.8954 17.1046, 1 16, 1
                    curveTo(18f, 1.8954f, 17.1046f, 1f, 16f, 1f)
                    // H 5
                    horizontalLineTo(5f)
                    // Z
                    close()
                    // M 17, 13.0352
                    moveTo(17f, 13.0352f)
                    // V 3
                    verticalLineTo(3f)
                    // C 17, 2.4477 16.5523, 2 16, 2
                    curveTo(17f, 2.4477f, 16.5523f, 2f, 16f, 2f)
                    // H 5
                    horizontalLineTo(5f)
                    // C 4.4477, 2 4, 2.4477 4, 3
                    curveTo(4.4477f, 2f, 4f, 2.4477f, 4f, 3f)
                    // V 19
                    verticalLineTo(19f)
                    // C 4, 19.5523 4.4477, 20 5, 20
                    curveTo(4f, 19.5523f, 4.4477f, 20f, 5f, 20f)
                    // H 6
                    horizontalLineTo(6f)
                    // V 12.2143
                    verticalLineTo(12.2143f)
                    // C 6.0005, 11.8922 6.1368, 11.5835 6.3789, 11.3558
                    curveTo(6.0005f, 11.8922f, 6.1368f, 11.5835f, 6.3789f, 11.3558f)
                    // C 6.621, 11.1282 6.9491, 11.0002 7.2914, 11
                    curveTo(6.621f, 11.1282f, 6.9491f, 11.0002f, 7.2914f, 11f)
                    // H 10.6056
                    horizontalLineTo(10.6056f)
                    // L 14.0431, 12.9792
                    lineTo(14.0431f, 12.9792f)
                    // C 14.1067, 13.0158 14.1798, 13.0352 14.2543, 13.0352
                    curveTo(14.1067f, 13.0158f, 14.1798f, 13.0352f, 14.2543f, 13.0352f)
                    // H 17
                    horizontalLineTo(17f)
                    // Z
                    close()
                    // M 7.0639, 12.0843
                    moveTo(7.0639f, 12.0843f)
                    // C 7.1146, 12.0366 7.1956, 12.0001 7.2917, 12
                    curveTo(7.1146f, 12.0366f, 7.1956f, 12.0001f, 7.2917f, 12f)
                    // H 10.3382
                    horizontalLineTo(10.3382f)
                    // L 13.5441, 13.8458
                    lineTo(13.5441f, 13.8458f)
                    // C 13.762, 13.9712 14.0076, 14.0352 14.2543, 14.0352
                    curveTo(13.762f, 13.9712f, 14.0076f, 14.0352f, 14.2543f, 14.0352f)
                    // H 21.7081
                    horizontalLineTo(21.7081f)
                    // C 21.8042, 14.0353 21.8854, 14.0718 21.9361, 14.1195
                    curveTo(21.8042f, 14.0353f, 21.8854f, 14.0718f, 21.9361f, 14.1195f)
                    // C 21.9846, 14.1651 21.9998, 14.2136 22, 14.2505
                    curveTo(21.9846f, 14.1651f, 21.9998f, 14.2136f, 22f, 14.2505f)
                    // L 22, 21.7841
                    lineTo(22f, 21.7841f)
                    // C 21.9998, 21.8211 21.9846, 21.8701 21.9361, 21.9157
                    curveTo(21.9998f, 21.8211f, 21.9846f, 21.8701f, 21.9361f, 21.9157f)
                    // C 21.8853, 21.9634 21.8043, 21.9999 21.7081, 22
                    curveTo(21.8853f, 21.9634f, 21.8043f, 21.9999f, 21.7081f, 22f)
                    // H 7.2919
                    horizontalLineTo(7.2919f)
                    // C 7.1957, 21.9999 7.1147, 21.9634 7.0639, 21.9157
                    curveTo(7.1957f, 21.9999f, 7.1147f, 21.9634f, 7.0639f, 21.9157f)
                    // C 7.0154, 21.8701 7.0002, 21.8215 7, 21.7845
                    curveTo(7.0154f, 21.8701f, 7.0002f, 21.8215f, 7f, 21.7845f)
                    // V 12.2155
                    verticalLineTo(12.2155f)
                    // C 7.0002, 12.1785 7.0154, 12.13 7.0639, 12.0843
                    curveTo(7.0002f, 12.1785f, 7.0154f, 12.13f, 7.0639f, 12.0843f)
                    // Z
                    close()
                }.nodes,
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        // cachedIcon was assigned by the statement just above and is never cleared in this file,
        // so the !! assertion does not throw, and the caller gets the stored instance.
        return cachedIcon!!
    }

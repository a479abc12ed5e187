/*
 * Defines a 24 by 24 dp vector icon as an extension property on AppIcons.IllustrativeStyle, with
 * every shape filled in the same dark grey. The getter builds the ImageVector from five filled
 * paths on first access and stores it in a file-level variable, so later reads return that same
 * instance. A preview composable shows the icon inside a Surface.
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
 * Holds the built icon after the first read; it is null until then and is never reset in this
 * file.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.ServicesAz: ImageVector
    get() {
        // Copying into a local lets the null check smart-cast, which Kotlin does not allow on a
        // mutable top-level var.
        val current = cachedIcon
        if (current != null) return current
        // The viewport matches the default size, so one path unit equals one dp when the icon is
        // drawn at its default size.
        return ImageVector.Builder(
            name = "ServicesAz",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // A solid bar 10 units wide and 1 tall, spanning x 7 to 17 and y 18.375 to 19.375.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(7.0f, 18.375f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.375f)
                horizontalLineTo(7.0f)
                verticalLineTo(18.375f)
                close()
            }
            // With EvenOdd, the inner triangle subpath is cut out of the outer shape whichever way
            // each subpath winds.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline: two legs ending at y 8 rise to a 0.948-wide top edge at y 3.8
                // (7.674 to 8.622), with the crossbar edge at y 7.04.
                moveTo(6.996f, 8.0f)
                lineTo(7.32f, 7.0401f)
                horizontalLineTo(8.976f)
                lineTo(9.3f, 8.0f)
                horizontalLineTo(10.098f)
                lineTo(8.622f, 3.8001f)
                horizontalLineTo(7.674f)
                lineTo(6.198f, 8.0f)
                horizontalLineTo(6.996f)
                close()
                // The inner triangle runs from its apex at (8.148, 4.52) down to a base at y 6.344
                // and is left empty by the even-odd rule.
                moveTo(8.148f, 4.5201f)
                lineTo(8.76f, 6.344f)
                horizontalLineTo(7.536f)
                lineTo(8.148f, 4.5201f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A small dash about 1.854 wide (10.6309 to 12.4849) and 0.648 tall (5.864 to
                // 6.5121), placed between the two letter-like shapes.
                moveTo(12.4849f, 6.5121f)
                verticalLineTo(5.864f)
                horizontalLineTo(10.6309f)
                verticalLineTo(6.5121f)
                horizontalLineTo(12.4849f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A Z-like shape traced as one closed polygon: the bottom bar spans y 7.328 to 8,
                // a diagonal rises to the top bar at y 3.8 to 4.508, and the return edge runs back
                // down the other side of the diagonal.
                moveTo(16.2343f, 8.0f)
                horizontalLineTo(13.0843f)
                verticalLineTo(7.3281f)
                lineTo(15.2083f, 4.508f)
                horizontalLineTo(13.1023f)
                verticalLineTo(3.8001f)
                horizontalLineTo(16.1503f)
                verticalLineTo(4.4721f)
                lineTo(14.0263f, 7.292f)
                horizontalLineTo(16.2343f)
                verticalLineTo(8.0f)
                close()
            }
            // Under EvenOdd, a point is filled only if it lies inside an odd number of the four
            // subpaths below. The nested subpaths therefore cut holes for the card interior, the
            // lens interior and the handle interior.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer boundary is a card from x 3.375 to 20.375 and y 0.375 to 23.375 with a
                // corner radius of 2.5, plus a bulge on the right that holds the lens edge and the
                // handle.
                moveTo(5.875f, 23.375f)
                horizontalLineTo(17.875f)
                curveTo(18.5378f, 23.3742f, 19.1732f, 23.1106f, 19.6419f, 22.6419f)
                curveTo(20.1106f, 22.1732f, 20.3742f, 21.5378f, 20.375f, 20.875f)
                verticalLineTo(17.4961f)
                lineTo(21.1822f, 18.3033f)
                curveTo(21.768f, 18.889f, 22.7177f, 18.889f, 23.3035f, 18.3033f)
                curveTo(23.8893f, 17.7175f, 23.8893f, 16.7677f, 23.3035f, 16.1819f)
                lineTo(21.1835f, 14.062f)
                // These curves trace the part of the lens that extends past the card edge. It
                // reaches x 21.5, which is radius 4 from the centre at (17.5, 12.5).
                curveTo(21.3873f, 13.5821f, 21.5f, 13.0542f, 21.5f, 12.5f)
                curveTo(21.5f, 11.4193f, 21.0714f, 10.4387f, 20.375f, 9.7189f)
                verticalLineTo(2.875f)
                curveTo(20.3742f, 2.2122f, 20.1106f, 1.5768f, 19.6419f, 1.1081f)
                curveTo(19.1732f, 0.6394f, 18.5378f, 0.3758f, 17.875f, 0.375f)
                horizontalLineTo(5.875f)
                curveTo(5.2122f, 0.3758f, 4.5768f, 0.6394f, 4.1081f, 1.1081f)
                curveTo(3.6394f, 1.5768f, 3.3758f, 2.2122f, 3.375f, 2.875f)
                verticalLineTo(20.875f)
                curveTo(3.3758f, 21.5378f, 3.6394f, 22.1732f, 4.1081f, 22.6419f)
                curveTo(4.5768f, 23.1106f, 5.2122f, 23.3742f, 5.875f, 23.375f)
                close()
                // The card interior is inset by 1 unit. It bends around the radius-4 lens circle
                // and leaves out two bar strips, so those areas stay inside only the outer subpath
                // and are drawn filled.
                moveTo(19.375f, 8.9658f)
                verticalLineTo(2.875f)
                curveTo(19.3746f, 2.4773f, 19.2164f, 2.096f, 18.9352f, 1.8148f)
                curveTo(18.654f, 1.5336f, 18.2727f, 1.3754f, 17.875f, 1.375f)
                horizontalLineTo(5.875f)
                curveTo(5.4773f, 1.3754f, 5.096f, 1.5336f, 4.8148f, 1.8148f)
                curveTo(4.5336f, 2.096f, 4.3754f, 2.4773f, 4.375f, 2.875f)
                verticalLineTo(20.875f)
                curveTo(4.3754f, 21.2727f, 4.5336f, 21.654f, 4.8148f, 21.9352f)
                curveTo(5.096f, 22.2164f, 5.4773f, 22.3746f, 5.875f, 22.375f)
                horizontalLineTo(17.875f)
                curveTo(18.2727f, 22.3746f, 18.654f, 22.2164f, 18.9352f, 21.9352f)
                curveTo(19.2164f, 21.654f, 19.3746f, 21.2727f, 19.375f, 20.875f)
                verticalLineTo(16.4961f)
                lineTo(19.0623f, 16.1834f)
                curveTo(18.5824f, 16.3872f, 18.0543f, 16.5f, 17.5f, 16.5f)
                curveTo(16.8948f, 16.5f, 16.321f, 16.3656f, 15.8068f, 16.125f)
                // The strip from y 15.125 to 16.125, and the one below it from y 11.875 to 12.875,
                // both start at x 7. They stay filled as text-like lines ending where they meet
                // the lens.
                horizontalLineTo(7.0f)
                verticalLineTo(15.125f)
                horizontalLineTo(14.4817f)
                curveTo(13.9472f, 14.5109f, 13.597f, 13.7322f, 13.5173f, 12.875f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.875f)
                horizontalLineTo(13.5485f)
                curveTo(13.8486f, 9.9627f, 15.5035f, 8.5f, 17.5f, 8.5f)
                curveTo(18.1775f, 8.5f, 18.8157f, 8.6685f, 19.375f, 8.9658f)
                close()
                // The lens interior is a radius-3 circle around (17.5, 12.5), built from four
                // cubic quarter arcs with a control offset of 1.6569 (about 0.552 times 3). The
                // 1-unit band out to radius 4 stays filled as the rim.
                moveTo(17.5f, 9.5f)
                curveTo(15.8431f, 9.5f, 14.5f, 10.8431f, 14.5f, 12.5f)
                curveTo(14.5f, 14.1569f, 15.8431f, 15.5f, 17.5f, 15.5f)
                curveTo(19.1569f, 15.5f, 20.5f, 14.1569f, 20.5f, 12.5f)
                curveTo(20.5f, 10.8431f, 19.1569f, 9.5f, 17.5f, 9.5f)
                close()
                // The handle interior is a capsule about 1 unit wide, running diagonally to round
                // caps near (22.24, 17.24). It lies inside the outer subpath's handle bulge, so it
                // becomes a hole and the handle is drawn as an outline.
                moveTo(20.6831f, 14.9757f)
                lineTo(19.976f, 15.6828f)
                lineTo(21.8893f, 17.5961f)
                curveTo(22.0846f, 17.7914f, 22.4011f, 17.7914f, 22.5964f, 17.5961f)
                curveTo(22.7917f, 17.4009f, 22.7917f, 17.0843f, 22.5964f, 16.889f)
                lineTo(20.6831f, 14.9757f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * This preview is only for design-time rendering and is private to this file. A null
 * contentDescription marks the image as decorative for accessibility services.
 */
@Preview
@Composable
private fun ServicesAzPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.ServicesAz, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 dp icon the first time the extension property is read: an arched band with a
 * rounded block at each end, drawn as one filled path. A file-level variable keeps the result, and
 * later reads return it. The path holds three closed contours: an outer outline covering the band
 * and both blocks, and one smaller contour inside each block. The non-zero fill rule leaves the
 * two smaller contours empty. A preview composable shows the icon on a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
 * Null until the getter first builds the icon; only the getter assigns it, and nothing here clears
 * it.
 */
private var _headphones: ImageVector? = null

public val AppIcons.OutlinedStyle.Headphones: ImageVector
    get() {
        // Every read after the first build returns this cached instance, so the Builder and path
        // code below are skipped.
        if (_headphones != null) return _headphones!!

        // Viewport equals default size, so one unit is one dp; the shape spans 2 to 22 on both
        // axes, which leaves a 2-unit margin.
        _headphones = ImageVector.Builder(
            name = "Headphones",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The outer contour runs clockwise on screen, and both inner contours run
            // counter-clockwise. Their winding numbers sum to 1 − 1 = 0 inside each block, so
            // NonZero leaves those areas unfilled. Reversing an inner contour would give 2 and
            // fill it.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // outer shell
                moveTo(12.0613f, 2.0f)
                // The outer band edge starts at the top centre (12,2) and curves out to (22,12),
                // forming the arch's upper right quarter.
                curveTo(14.1546f, 2.0f, 15.9291f, 2.4177f, 17.3958f, 3.2021f)
                curveTo(18.8625f, 3.9865f, 20.0135f, 5.1375f, 20.7979f, 6.6042f)
                curveTo(21.5823f, 8.0709f, 22.0f, 9.8454f, 22.0f, 11.9387f)
                // The right block's outer side drops to y 18.62, and the next three curves round
                // its bottom-right corner to (18.62,22).
                verticalLineTo(18.6227f)
                curveTo(22.0f, 19.3977f, 21.8608f, 19.9764f, 21.5993f, 20.4653f)
                curveTo(21.3378f, 20.9542f, 20.9542f, 21.3378f, 20.4653f, 21.5993f)
                curveTo(19.9764f, 21.8608f, 19.3977f, 22.0f, 18.6227f, 22.0f)
                horizontalLineTo(18.3773f)
                curveTo(17.6023f, 22.0f, 17.0236f, 21.8608f, 16.5347f, 21.5993f)
                curveTo(16.0458f, 21.3378f, 15.6622f, 20.9542f, 15.4007f, 20.4653f)
                curveTo(15.1392f, 19.9764f, 15.0f, 19.3977f, 15.0f, 18.6227f)
                // Climbs the right block's inner side to y 16.76, then curves round its top-left
                // corner toward (20,13).
                verticalLineTo(16.7638f)
                curveTo(15.0f, 15.6901f, 15.1046f, 15.1704f, 15.3027f, 14.7327f)
                lineTo(15.4007f, 14.5347f)
                curveTo(15.6622f, 14.0458f, 16.0458f, 13.6622f, 16.5347f, 13.4007f)
                lineTo(16.7327f, 13.3027f)
                curveTo(17.1367f, 13.1198f, 17.6107f, 13.0166f, 18.5257f, 13.0019f)
                // The right block's top meets the band's inner edge at x 20, 2 units inside the
                // outer edge at x 22; that gap is the band's thickness.
                lineTo(20.0f, 13.0f)
                verticalLineTo(11.9387f)
                curveTo(20.0f, 10.1904f, 19.6676f, 8.7316f, 19.0343f, 7.5474f)
                curveTo(18.4363f, 6.4293f, 17.5707f, 5.5637f, 16.4526f, 4.9657f)
                // The inner arch mirrors the outer one 2 units in, peaking at (12,4) against the
                // outer peak at (12,2).
                curveTo(15.353f, 4.3776f, 14.0166f, 4.049f, 12.4315f, 4.0051f)
                lineTo(11.9387f, 4.0f)
                curveTo(10.1904f, 4.0f, 8.7316f, 4.3324f, 7.5474f, 4.9657f)
                curveTo(6.4293f, 5.5637f, 5.5637f, 6.4293f, 4.9657f, 7.5474f)
                curveTo(4.3776f, 8.647f, 4.049f, 9.9834f, 4.0051f, 11.5685f)
                lineTo(4.0f, 11.9387f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.2362f)
                curveTo(6.3099f, 13.0f, 6.8296f, 13.1046f, 7.2673f, 13.3027f)
                lineTo(7.4653f, 13.4007f)
                curveTo(7.9542f, 13.6622f, 8.3378f, 14.0458f, 8.5993f, 14.5347f)
                curveTo(8.8433f, 14.991f, 8.9809f, 15.4582f, 8.9981f, 16.5257f)
                lineTo(9.0f, 16.7638f)
                verticalLineTo(18.6227f)
                curveTo(9.0f, 19.3977f, 8.8608f, 19.9764f, 8.5993f, 20.4653f)
                curveTo(8.3378f, 20.9542f, 7.9542f, 21.3378f, 7.4653f, 21.5993f)
                curveTo(7.0307f, 21.8317f, 6.5252f, 21.9676f, 5.8739f, 21.9949f)
                lineTo(5.6227f, 22.0f)
                horizontalLineTo(5.3773f)
                curveTo(4.6023f, 22.0f, 4.0236f, 21.8608f, 3.5347f, 21.5993f)
                curveTo(3.0458f, 21.3378f, 2.6622f, 20.9542f, 2.4007f, 20.4653f)
                curveTo(2.1683f, 20.0307f, 2.0324f, 19.5252f, 2.0051f, 18.8739f)
                lineTo(2.0f, 18.6227f)
                // The left outer edge climbs back to y 11.94, and the last curves close the arch
                // at the start point (12,2).
                verticalLineTo(11.9387f)
                curveTo(2.0f, 9.8454f, 2.4177f, 8.0709f, 3.2021f, 6.6042f)
                curveTo(3.9865f, 5.1375f, 5.1375f, 3.9865f, 6.6042f, 3.2021f)
                curveTo(7.9731f, 2.47f, 9.6102f, 2.0573f, 11.5242f, 2.0055f)
                lineTo(12.0613f, 2.0f)
                close()
                // cups
                moveTo(20.0f, 15.0f)
                // Hole in the right block spanning x 17 to 20 and y 15 to 20. It starts at its
                // top-right corner and runs left first, which makes it counter-clockwise.
                lineTo(18.5817f, 15.0008f)
                lineTo(18.2512f, 15.0086f)
                curveTo(18.2031f, 15.0106f, 18.1581f, 15.0129f, 18.1161f, 15.0157f)
                lineTo(17.8955f, 15.037f)
                curveTo(17.7037f, 15.0631f, 17.59f, 15.1044f, 17.4779f, 15.1643f)
                curveTo(17.3376f, 15.2394f, 17.2394f, 15.3376f, 17.1643f, 15.4779f)
                lineTo(17.1145f, 15.5833f)
                curveTo(17.0697f, 15.6935f, 17.0397f, 15.8247f, 17.0217f, 16.0357f)
                lineTo(17.0076f, 16.2756f)
                lineTo(17.0008f, 16.5817f)
                lineTo(17.0f, 18.6227f)
                curveTo(17.0f, 19.0617f, 17.0586f, 19.3243f, 17.1643f, 19.5221f)
                curveTo(17.2394f, 19.6624f, 17.3376f, 19.7606f, 17.4779f, 19.8357f)
                curveTo(17.6474f, 19.9263f, 17.8646f, 19.9823f, 18.1996f, 19.9964f)
                lineTo(18.3773f, 20.0f)
                horizontalLineTo(18.6227f)
                curveTo(19.0617f, 20.0f, 19.3243f, 19.9414f, 19.5221f, 19.8357f)
                curveTo(19.6624f, 19.7606f, 19.7606f, 19.6624f, 19.8357f, 19.5221f)
                curveTo(19.9263f, 19.3526f, 19.9823f, 19.1354f, 19.9964f, 18.8004f)
                lineTo(20.0f, 18.6227f)
                verticalLineTo(15.0f)
                close()
                // Hole in the left block spanning x 4 to 7 and y 15 to 20. It runs along the
                // bottom to the right first, again counter-clockwise, so it also cancels the outer
                // winding.
                moveTo(3.9996f, 18.5818f)
                lineTo(4.0034f, 18.7901f)
                curveTo(4.0178f, 19.1341f, 4.0727f, 19.3508f, 4.1643f, 19.5221f)
                curveTo(4.2394f, 19.6624f, 4.3376f, 19.7606f, 4.4779f, 19.8357f)
                curveTo(4.6474f, 19.9263f, 4.8646f, 19.9823f, 5.1996f, 19.9964f)
                lineTo(5.3773f, 20.0f)
                lineTo(5.5818f, 20.0004f)
                lineTo(5.7901f, 19.9966f)
                curveTo(6.1341f, 19.9822f, 6.3508f, 19.9273f, 6.5221f, 19.8357f)
                curveTo(6.6624f, 19.7606f, 6.7606f, 19.6624f, 6.8357f, 19.5221f)
                curveTo(6.9263f, 19.3526f, 6.9823f, 19.1354f, 6.9964f, 18.8004f)
                lineTo(7.0f, 18.6227f)
                lineTo(7.0001f, 16.7794f)
                lineTo(6.9984f, 16.558f)
                lineTo(6.9901f, 16.2552f)
                lineTo(6.9757f, 16.0201f)
                lineTo(6.9541f, 15.8389f)
                curveTo(6.9456f, 15.7859f, 6.9357f, 15.7395f, 6.9242f, 15.6975f)
                lineTo(6.8851f, 15.5818f)
                lineTo(6.8357f, 15.4779f)
                curveTo(6.7794f, 15.3727f, 6.7101f, 15.2911f, 6.6307f, 15.231f)
                lineTo(6.548f, 15.178f)
                lineTo(6.4322f, 15.1204f)
                lineTo(6.3286f, 15.0834f)
                curveTo(6.3095f, 15.0778f, 6.2894f, 15.0724f, 6.2681f, 15.0674f)
                lineTo(6.1234f, 15.0407f)
                curveTo(6.0691f, 15.0329f, 6.0082f, 15.0262f, 5.9389f, 15.0207f)
                lineTo(5.7042f, 15.0074f)
                lineTo(5.4094f, 15.0008f)
                lineTo(4.0f, 15.0f)
                lineTo(3.9996f, 18.5818f)
                close()
            }
        }.build()

        return _headphones!!
    }

@Preview
@Composable
private fun HeadphonesPreview() {
    Surface {
        Image(imageVector = AppIcons.OutlinedStyle.Headphones, contentDescription = null)
    }
}

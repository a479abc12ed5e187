/*
 * Builds a 24 by 24 dp vector icon and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, creating the ImageVector on the first read and returning the cached
 * instance afterwards. The single path sits in one group added with default settings: no rotation,
 * unit scale, no translation and no clip path. The path is a filled disc plus 16 smaller closed
 * cells wound the other way. Under the NonZero rule the cells stay empty, and only the 1-unit
 * lines between them and the rim are painted. A preview composable shows the result in a Surface.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The early return skips rebuilding. When it falls through, the assignment below runs before the
 * final read, so _globe is non-null at the last return.
 */
public val AppIcons.IllustrativeStyle.Globe: ImageVector
    get() {
        if (_globe != null) {
            return _globe!!
        }
        // group adds the group and returns the same builder, which is why build() can be chained
        // directly after its block.
        _globe = ImageVector.Builder(
            name = "Globe",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).group {
            // All 17 subpaths share this one fill. With NonZero, which regions are painted depends
            // on each subpath's winding direction, not on the order the subpaths appear.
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
                // Outer disc centered at (12, 11.9976) with radius 11.5. It runs clockwise on
                // screen from the bottom point (12, 23.4976) through the left, top and right
                // extremes.
                moveTo(12.0f, 23.4976f)
                curveTo(9.7255f, 23.4976f, 7.5021f, 22.8231f, 5.6109f, 21.5595f)
                curveTo(3.7198f, 20.2958f, 2.2458f, 18.4998f, 1.3754f, 16.3984f)
                curveTo(0.505f, 14.2971f, 0.2772f, 11.9848f, 0.721f, 9.754f)
                curveTo(1.1647f, 7.5232f, 2.26f, 5.4741f, 3.8683f, 3.8658f)
                curveTo(5.4766f, 2.2575f, 7.5257f, 1.1623f, 9.7565f, 0.7185f)
                curveTo(11.9872f, 0.2748f, 14.2995f, 0.5025f, 16.4009f, 1.3729f)
                curveTo(18.5022f, 2.2434f, 20.2983f, 3.7173f, 21.5619f, 5.6085f)
                curveTo(22.8255f, 7.4997f, 23.5f, 9.7231f, 23.5f, 11.9976f)
                curveTo(23.4966f, 15.0465f, 22.2839f, 17.9696f, 20.128f, 20.1255f)
                curveTo(17.972f, 22.2814f, 15.0489f, 23.4941f, 12.0f, 23.4976f)
                close()
                // Cell below the equator, right of the central meridian. Its left edge at x 12.5
                // and the next cell's right edge at x 11.5 leave a 1-unit vertical line centered
                // on x 12. It winds counterclockwise, opposite to the disc, so it stays empty.
                moveTo(12.5f, 16.8389f)
                verticalLineTo(22.4507f)
                curveTo(14.2109f, 22.1299f, 15.7195f, 20.1856f, 16.5989f, 17.4443f)
                curveTo(15.2628f, 17.0742f, 13.886f, 16.8709f, 12.5f, 16.8389f)
                close()
                moveTo(7.4011f, 17.4443f)
                curveTo(8.2805f, 20.1856f, 9.7891f, 22.1299f, 11.5f, 22.4507f)
                verticalLineTo(16.8389f)
                curveTo(10.114f, 16.8709f, 8.7372f, 17.0742f, 7.4011f, 17.4443f)
                close()
                moveTo(17.5752f, 17.7593f)
                curveTo(17.1258f, 19.3337f, 16.3186f, 20.7828f, 15.2166f, 21.9937f)
                curveTo(17.0269f, 21.4074f, 18.6445f, 20.3416f, 19.8977f, 18.9097f)
                curveTo(19.1709f, 18.4372f, 18.3915f, 18.0511f, 17.5752f, 17.7593f)
                close()
                moveTo(4.1023f, 18.9097f)
                curveTo(5.3555f, 20.3416f, 6.9731f, 21.4074f, 8.7835f, 21.9937f)
                curveTo(7.6814f, 20.7828f, 6.8742f, 19.3337f, 6.4248f, 17.7593f)
                curveTo(5.6085f, 18.0511f, 4.8291f, 18.4372f, 4.1023f, 18.9097f)
                close()
                moveTo(17.8472f, 16.7964f)
                curveTo(18.7902f, 17.1272f, 19.6888f, 17.5733f, 20.5225f, 18.1245f)
                curveTo(21.7107f, 16.4798f, 22.3938f, 14.5244f, 22.4883f, 12.4975f)
                horizontalLineTo(18.4055f)
                curveTo(18.3784f, 13.9467f, 18.1912f, 15.3884f, 17.8472f, 16.7964f)
                close()
                // This cell's outer edge starts at x 1.5117, about 1 unit inside the disc's left
                // edge at x 0.5. That keeps a rim roughly 1 unit wide, and the cells on the other
                // side mirror it at x 22.4883.
                moveTo(1.5117f, 12.4976f)
                curveTo(1.6062f, 14.5244f, 2.2893f, 16.4798f, 3.4776f, 18.1245f)
                curveTo(4.3112f, 17.5733f, 5.2098f, 17.1272f, 6.1528f, 16.7964f)
                curveTo(5.8088f, 15.3884f, 5.6216f, 13.9467f, 5.5945f, 12.4975f)
                lineTo(1.5117f, 12.4976f)
                close()
                // The lower edge of this cell bends from (12.5, 15.84) to (16.87, 16.48). That
                // lies 1 unit above the cell starting at (12.5, 16.84), so the curved latitude
                // line between them is also 1 unit thick.
                moveTo(12.5f, 15.8384f)
                curveTo(13.9788f, 15.8715f, 15.4477f, 16.0887f, 16.8728f, 16.4849f)
                curveTo(17.1955f, 15.1792f, 17.3739f, 13.8421f, 17.4048f, 12.4976f)
                horizontalLineTo(12.5f)
                verticalLineTo(15.8384f)
                close()
                moveTo(6.5952f, 12.4976f)
                curveTo(6.6262f, 13.8421f, 6.8046f, 15.1792f, 7.1272f, 16.4849f)
                curveTo(8.5523f, 16.0887f, 10.0212f, 15.8715f, 11.5f, 15.8384f)
                verticalLineTo(12.4976f)
                horizontalLineTo(6.5952f)
                close()
                // Cells above the equator end at y 11.4976 and those below begin at y 12.4976. The
                // equator line between them is therefore 1 unit thick and centered on the disc's
                // center height 11.9976.
                moveTo(18.4055f, 11.4976f)
                horizontalLineTo(22.4883f)
                curveTo(22.394f, 9.4711f, 21.7111f, 7.516f, 20.5232f, 5.8716f)
                curveTo(19.6895f, 6.4229f, 18.7908f, 6.8692f, 17.8477f, 7.2002f)
                curveTo(18.1914f, 8.6077f, 18.3784f, 10.0489f, 18.4055f, 11.4976f)
                horizontalLineTo(18.4055f)
                close()
                moveTo(12.5f, 11.4976f)
                horizontalLineTo(17.4048f)
                curveTo(17.374f, 10.1537f, 17.1956f, 8.8172f, 16.8731f, 7.5122f)
                curveTo(15.4479f, 7.9085f, 13.9789f, 8.1256f, 12.5f, 8.1587f)
                lineTo(12.5f, 11.4976f)
                close()
                moveTo(6.5952f, 11.4976f)
                horizontalLineTo(11.5f)
                verticalLineTo(8.1587f)
                curveTo(10.0211f, 8.1256f, 8.5521f, 7.9085f, 7.127f, 7.5122f)
                curveTo(6.8044f, 8.8172f, 6.6261f, 10.1537f, 6.5952f, 11.4976f)
                horizontalLineTo(6.5952f)
                close()
                moveTo(1.5117f, 11.4976f)
                horizontalLineTo(5.5945f)
                curveTo(5.6216f, 10.0489f, 5.8087f, 8.6077f, 6.1524f, 7.2002f)
                curveTo(5.2092f, 6.8692f, 4.3106f, 6.423f, 3.4768f, 5.8716f)
                curveTo(2.2889f, 7.5161f, 1.6061f, 9.4711f, 1.5117f, 11.4976f)
                horizontalLineTo(1.5117f)
                close()
                // The top cells meet the central line at x 12.5 and 11.5 and begin at y 1.5444,
                // about 1 unit below the disc's top at y 0.4976.
                moveTo(12.5f, 1.5444f)
                verticalLineTo(7.1582f)
                curveTo(13.8863f, 7.1263f, 15.2633f, 6.9228f, 16.5996f, 6.5522f)
                curveTo(15.7202f, 3.8105f, 14.2114f, 1.8652f, 12.5f, 1.5444f)
                close()
                moveTo(7.4004f, 6.5522f)
                curveTo(8.7367f, 6.9228f, 10.1137f, 7.1263f, 11.5f, 7.1582f)
                verticalLineTo(1.5444f)
                curveTo(9.7886f, 1.8652f, 8.2798f, 3.8105f, 7.4004f, 6.5522f)
                close()
                moveTo(15.2166f, 2.0015f)
                curveTo(16.3189f, 3.2127f, 17.1264f, 4.6624f, 17.5757f, 6.2373f)
                curveTo(18.3921f, 5.9454f, 19.1716f, 5.5592f, 19.8984f, 5.0864f)
                curveTo(18.6453f, 3.6539f, 17.0273f, 2.5878f, 15.2166f, 2.0015f)
                close()
                // Last cell, mirroring the one above about x 12. Like every cell it winds opposite
                // to the disc, so it is left unfilled.
                moveTo(4.1016f, 5.0864f)
                curveTo(4.8284f, 5.5592f, 5.6079f, 5.9454f, 6.4243f, 6.2373f)
                curveTo(6.8737f, 4.6624f, 7.6811f, 3.2127f, 8.7835f, 2.0015f)
                curveTo(6.9727f, 2.5878f, 5.3547f, 3.6539f, 4.1016f, 5.0864f)
                horizontalLineTo(4.1016f)
                close()
            }
        }.build()
        return _globe!!
    }

private var _globe: ImageVector? = null

/**
 * The null contentDescription marks the icon as decorative, so accessibility services do not
 * announce it.
 */
@Preview
@Composable
private fun GlobePreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Globe, contentDescription = null)
    }
}

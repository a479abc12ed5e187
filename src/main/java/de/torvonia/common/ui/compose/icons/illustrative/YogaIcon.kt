/*
 * Defines a 24 by 24 vector icon as a lazily built, cached ImageVector, exposed through an
 * extension property on IllustrativeStyle, plus a private preview. The getter reads the
 * file-private yogaIcon field. On the first access it runs ImageVector.Builder, adds three filled
 * paths and stores the result there, so later reads return the same instance. All three paths
 * share one solid fill, no stroke and the NonZero fill rule, so a hole appears only where a
 * subpath winds opposite to the contour around it. The preview draws the property inside a
 * Material Surface.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle
import androidx.compose.ui.tooling.preview.Preview

/**
 * Only the Compose tooling preview renders this, and it is private, so nothing else in the program
 * can call it.
 */
@Composable
@Preview
private fun YogaPreview() {
    // Surface supplies LocalContentColor, and Icon tints the vector with that color by default, so
    // the preview shows the shape in the surface's content color rather than in the fill set on
    // the paths.
    Surface {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(imageVector = IllustrativeStyle.Yoga, contentDescription = null)
    }
}

/**
 * The getter never reads its receiver, so every IllustrativeStyle value yields the same cached
 * vector.
 */
public val IllustrativeStyle.Yoga: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin cannot smart cast a mutable top-level
        // property after a null check. Once the field is set, this returns without rebuilding
        // anything.
        if (yogaIcon != null) return yogaIcon!!
        // The viewport and the default size are both 24, so one path unit equals one dp at default
        // size. Drawn at 48.dp, each unit becomes 2dp, and the point (12, 3.6226) lands at 24dp by
        // about 7.25dp.
        yogaIcon = ImageVector.Builder(
            name = "Yoga",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // First path, a ring. With stroke null, strokeLineWidth, cap, join and miter have no
            // visible effect, and only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour is a cubic loop around about (12, 3.62), spanning x from 8.875
                // to about 15.19 and y from about 0.44 to 6.75. It runs bottom, right, top, left.
                moveTo(11.9998f, 6.7476f)
                curveTo(12.6179f, 6.7476f, 13.2221f, 6.5644f, 13.736f, 6.221f)
                curveTo(14.25f, 5.8776f, 14.6505f, 5.3896f, 14.8871f, 4.8186f)
                curveTo(15.1236f, 4.2476f, 15.1855f, 3.6192f, 15.065f, 3.013f)
                curveTo(14.9444f, 2.4068f, 14.6468f, 1.85f, 14.2098f, 1.4129f)
                curveTo(13.7727f, 0.9759f, 13.2159f, 0.6782f, 12.6097f, 0.5576f)
                curveTo(12.0035f, 0.437f, 11.3752f, 0.4989f, 10.8042f, 0.7354f)
                curveTo(10.2331f, 0.9719f, 9.7451f, 1.3725f, 9.4017f, 1.8864f)
                curveTo(9.0583f, 2.4003f, 8.875f, 3.0045f, 8.875f, 3.6226f)
                curveTo(8.8759f, 4.451f, 9.2054f, 5.2453f, 9.7912f, 5.8312f)
                curveTo(10.377f, 6.417f, 11.1713f, 6.7466f, 11.9998f, 6.7476f)
                close()
                // The inner contour, about 2.1 units from the center, runs top, right, bottom,
                // left, which is opposite to the outer loop. Under NonZero the two windings cancel
                // inside it, so the middle stays unfilled and leaves a ring.
                moveTo(11.9998f, 1.4976f)
                curveTo(12.4201f, 1.4975f, 12.831f, 1.6221f, 13.1804f, 1.8556f)
                curveTo(13.5299f, 2.0891f, 13.8023f, 2.421f, 13.9631f, 2.8093f)
                curveTo(14.124f, 3.1976f, 14.1661f, 3.6248f, 14.0841f, 4.037f)
                curveTo(14.0021f, 4.4493f, 13.7998f, 4.8279f, 13.5026f, 5.1251f)
                curveTo(13.2054f, 5.4223f, 12.8268f, 5.6247f, 12.4146f, 5.7067f)
                curveTo(12.0023f, 5.7887f, 11.5751f, 5.7467f, 11.1868f, 5.5858f)
                curveTo(10.7985f, 5.425f, 10.4666f, 5.1526f, 10.2331f, 4.8032f)
                curveTo(9.9996f, 4.4537f, 9.8749f, 4.0429f, 9.8749f, 3.6226f)
                curveTo(9.8756f, 3.0592f, 10.0996f, 2.5191f, 10.498f, 2.1207f)
                curveTo(10.8963f, 1.7223f, 11.4364f, 1.4982f, 11.9998f, 1.4976f)
                close()
            }
            // Second path, made of three subpaths. Each starts with moveTo and ends with close(),
            // and the later two lie inside the first.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer outline spans x from about 3.47 to 20.53 and y from 7.7476 to 23.4975.
                // horizontalLineTo and verticalLineTo keep the other coordinate of the current
                // point, so horizontalLineTo(10.2546) stays at y 7.7476.
                moveTo(19.6847f, 19.7041f)
                lineTo(16.8658f, 17.4936f)
                curveTo(16.6713f, 17.3432f, 16.513f, 17.151f, 16.4028f, 16.9311f)
                curveTo(16.2926f, 16.7113f, 16.2333f, 16.4695f, 16.2291f, 16.2236f)
                lineTo(16.2301f, 16.2106f)
                curveTo(16.3417f, 16.2358f, 16.4557f, 16.2489f, 16.5702f, 16.2495f)
                curveTo(16.8345f, 16.2518f, 17.0949f, 16.1844f, 17.325f, 16.0542f)
                curveTo(17.5551f, 15.924f, 17.7469f, 15.7356f, 17.8811f, 15.5078f)
                curveTo(17.9994f, 15.3204f, 18.0766f, 15.1101f, 18.1076f, 14.8906f)
                curveTo(18.1385f, 14.6712f, 18.1226f, 14.4477f, 18.0608f, 14.2349f)
                lineTo(16.8141f, 10.0718f)
                curveTo(16.6219f, 9.4038f, 16.2183f, 8.8162f, 15.6638f, 8.3972f)
                curveTo(15.1093f, 7.9781f, 14.4338f, 7.7502f, 13.7388f, 7.7476f)
                horizontalLineTo(10.2546f)
                curveTo(9.5606f, 7.7498f, 8.8861f, 7.9769f, 8.332f, 8.3948f)
                curveTo(7.7779f, 8.8126f, 7.3742f, 9.3988f, 7.1813f, 10.0654f)
                lineTo(5.9243f, 14.2681f)
                curveTo(5.8695f, 14.4792f, 5.8586f, 14.6993f, 5.8923f, 14.9148f)
                curveTo(5.9259f, 15.1303f, 6.0035f, 15.3367f, 6.1201f, 15.521f)
                curveTo(6.291f, 15.7906f, 6.5407f, 16.0011f, 6.8353f, 16.1241f)
                curveTo(7.1299f, 16.247f, 7.4552f, 16.2764f, 7.7671f, 16.2083f)
                curveTo(7.7649f, 16.4562f, 7.7069f, 16.7005f, 7.5973f, 16.923f)
                curveTo(7.4878f, 17.1454f, 7.3295f, 17.3403f, 7.1342f, 17.4932f)
                lineTo(4.315f, 19.7041f)
                curveTo(3.968f, 19.9762f, 3.7146f, 20.3498f, 3.5899f, 20.7727f)
                curveTo(3.4652f, 21.1957f, 3.4756f, 21.647f, 3.6195f, 22.0638f)
                curveTo(3.7634f, 22.4806f, 4.0337f, 22.8422f, 4.3928f, 23.0981f)
                curveTo(4.7519f, 23.354f, 5.1818f, 23.4916f, 5.6228f, 23.4917f)
                horizontalLineTo(9.3099f)
                // This curve of under 0.06 units and the verticalLineTo after it make a
                // 0.0058-unit jog in y before the bottom edge continues at 23.4917.
                curveTo(9.3296f, 23.4923f, 9.3479f, 23.4975f, 9.3677f, 23.4975f)
                verticalLineTo(23.4917f)
                horizontalLineTo(18.3769f)
                curveTo(18.8179f, 23.4916f, 19.2478f, 23.354f, 19.6069f, 23.0981f)
                curveTo(19.966f, 22.8422f, 20.2363f, 22.4806f, 20.3802f, 22.0638f)
                curveTo(20.5241f, 21.647f, 20.5345f, 21.1957f, 20.4098f, 20.7727f)
                curveTo(20.2852f, 20.3498f, 20.0317f, 19.9762f, 19.6847f, 19.7041f)
                close()
                // The second subpath stays within x 6.87 to 17.13. Its lower edge is two straight
                // lines meeting at (11.9967, 13.2993), so the edge dips to that point between y
                // 15.1978 at each side.
                moveTo(6.9686f, 14.9917f)
                curveTo(6.9219f, 14.9239f, 6.8907f, 14.8467f, 6.8773f, 14.7655f)
                curveTo(6.8638f, 14.6843f, 6.8684f, 14.6012f, 6.8908f, 14.522f)
                lineTo(8.1412f, 10.3462f)
                curveTo(8.273f, 9.8869f, 8.5503f, 9.4828f, 8.9314f, 9.1945f)
                curveTo(9.3125f, 8.9063f, 9.7768f, 8.7494f, 10.2546f, 8.7475f)
                horizontalLineTo(13.7388f)
                curveTo(14.2177f, 8.7498f, 14.6829f, 8.9075f, 15.0644f, 9.1969f)
                curveTo(15.4459f, 9.4864f, 15.723f, 9.8919f, 15.8541f, 10.3525f)
                lineTo(17.1001f, 14.5127f)
                curveTo(17.1247f, 14.5957f, 17.13f, 14.6833f, 17.1155f, 14.7687f)
                curveTo(17.101f, 14.8541f, 17.0672f, 14.9351f, 17.0166f, 15.0054f)
                curveTo(16.9446f, 15.1151f, 16.8353f, 15.195f, 16.7089f, 15.2303f)
                curveTo(16.5826f, 15.2657f, 16.4477f, 15.2541f, 16.3292f, 15.1978f)
                lineTo(11.9967f, 13.2993f)
                lineTo(7.6642f, 15.1978f)
                curveTo(7.5428f, 15.2525f, 7.4058f, 15.2618f, 7.2781f, 15.2239f)
                curveTo(7.1505f, 15.1861f, 7.0406f, 15.1037f, 6.9686f, 14.9917f)
                close()
                // The third subpath follows inside the outer base outline, down to y 22.4917.
                // horizontalLineTo(14.7497) followed by verticalLineTo(19.7475) makes a straight
                // step one unit tall.
                moveTo(19.4347f, 21.7378f)
                curveTo(19.362f, 21.9599f, 19.2201f, 22.153f, 19.0298f, 22.2886f)
                curveTo(18.8394f, 22.4243f, 18.6107f, 22.4955f, 18.3769f, 22.4917f)
                horizontalLineTo(9.3103f)
                curveTo(9.0852f, 22.4754f, 8.8751f, 22.3726f, 8.7242f, 22.2049f)
                curveTo(8.5732f, 22.0372f, 8.493f, 21.8175f, 8.5005f, 21.592f)
                curveTo(8.5079f, 21.3665f, 8.6023f, 21.1526f, 8.764f, 20.9951f)
                curveTo(8.9257f, 20.8377f, 9.142f, 20.749f, 9.3677f, 20.7475f)
                horizontalLineTo(14.7497f)
                verticalLineTo(19.7475f)
                horizontalLineTo(9.3677f)
                curveTo(9.045f, 19.7464f, 8.7276f, 19.8291f, 8.4466f, 19.9877f)
                curveTo(8.1657f, 20.1462f, 7.9307f, 20.3751f, 7.7648f, 20.6518f)
                curveTo(7.5989f, 20.9285f, 7.5079f, 21.2437f, 7.5005f, 21.5662f)
                curveTo(7.4932f, 21.8888f, 7.5698f, 22.2077f, 7.7229f, 22.4917f)
                horizontalLineTo(5.6228f)
                curveTo(5.3899f, 22.4916f, 5.1628f, 22.4189f, 4.9732f, 22.2837f)
                curveTo(4.7836f, 22.1485f, 4.6408f, 21.9576f, 4.5648f, 21.7374f)
                curveTo(4.4888f, 21.5173f, 4.4834f, 21.279f, 4.5492f, 21.0556f)
                curveTo(4.615f, 20.8322f, 4.7489f, 20.6349f, 4.9321f, 20.4912f)
                lineTo(7.7516f, 18.2798f)
                curveTo(8.0733f, 18.0271f, 8.3324f, 17.7036f, 8.5087f, 17.3344f)
                curveTo(8.6851f, 16.9653f, 8.7738f, 16.5604f, 8.7681f, 16.1514f)
                lineTo(8.744f, 15.8165f)
                // The two straight segments meet at (11.9967, 14.3911), one unit below the dip in
                // the second subpath, so the band between those two edges is about one unit thick
                // at the center.
                lineTo(11.9967f, 14.3911f)
                lineTo(15.2561f, 15.8195f)
                lineTo(15.2304f, 16.1875f)
                curveTo(15.2293f, 16.5909f, 15.3205f, 16.9891f, 15.497f, 17.3518f)
                curveTo(15.6734f, 17.7145f, 15.9304f, 18.0321f, 16.2484f, 18.2803f)
                lineTo(19.0676f, 20.4912f)
                curveTo(19.2539f, 20.6325f, 19.3901f, 20.8298f, 19.4562f, 21.0541f)
                curveTo(19.5223f, 21.2784f, 19.5147f, 21.518f, 19.4347f, 21.7378f)
                close()
            }
            // Third path, a single closed band spanning x from 9.2388 to 14.7643. Its upper edge
            // curves up to about (12, 9.9976), and its lower edge passes through (12.0028,
            // 11.2237), so the band peaks at the center.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14.4863f, 12.7281f)
                // Both ends of the band are short straight segments, each rising about 0.96 units
                // from the lower edge to the upper edge.
                lineTo(14.7643f, 11.7676f)
                curveTo(13.8447f, 11.447f, 13.0224f, 10.8963f, 12.3758f, 10.168f)
                curveTo(12.3323f, 10.1098f, 12.2748f, 10.0636f, 12.2085f, 10.0338f)
                curveTo(12.1423f, 10.004f, 12.0695f, 9.9915f, 11.9972f, 9.9976f)
                curveTo(11.9255f, 9.998f, 11.8547f, 10.0138f, 11.7897f, 10.044f)
                curveTo(11.7247f, 10.0742f, 11.6669f, 10.118f, 11.6202f, 10.1724f)
                curveTo(10.9794f, 10.9028f, 10.1583f, 11.4525f, 9.2388f, 11.7666f)
                lineTo(9.5112f, 12.7286f)
                curveTo(10.4454f, 12.4229f, 11.2975f, 11.9082f, 12.0028f, 11.2237f)
                curveTo(12.7085f, 11.9036f, 13.5569f, 12.4175f, 14.4863f, 12.7281f)
                close()
            }
        }.build()
        // The field was assigned just above, so this assertion holds, as it does in the early
        // return.
        return yogaIcon!!
    }

/**
 * File-private backing cache shared by every read of Yoga. It is null until the first read, and
 * nothing in this file resets it to null.
 */
private var yogaIcon: ImageVector? = null

/*
 * Builds a 24 by 24 vector icon from four filled paths and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, caching the result in a private file-level variable. The first read
 * of the property fills an ImageVector.Builder with each path in turn and stores the built
 * ImageVector, and later reads return that stored instance. A private preview composable draws the
 * icon inside a Surface for design-time tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Holds the built icon after the first read of SeminarOnline and is null until then; only the
 * getter below writes it.
 */
private var seminarOnlineIcon: ImageVector? = null

/**
 * Callers get the same ImageVector instance on every read after the first, because the getter
 * returns the cached value whenever it is set.
 */
val AppIcons.IllustrativeStyle.SeminarOnline: ImageVector 
        get() {
        // The early return lets repeat reads skip rebuilding the paths; the !! cannot fail here
        // because the variable was just checked for null.
        if (seminarOnlineIcon != null) {
            return seminarOnlineIcon!!
        }
        
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; drawn at 40 dp, as in the preview, each unit scales by 40/24, about 1.67.
        val builder = ImageVector.Builder(
            name = "SeminarOnline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        
        builder.apply {
            // All four paths use this same fill and pass stroke = null, so the stroke width, cap,
            // join and miter values have no visible effect and only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Four cubic curves approximate a circle of radius 1 around (8.75, 20); each
                // control point sits 0.5523 from its end point, the usual constant for
                // quarter-circle Bézier arcs.
                moveTo(8.75f, 21.0f)
                curveTo(9.3023f, 21.0f, 9.75f, 20.5523f, 9.75f, 20.0f)
                curveTo(9.75f, 19.4477f, 9.3023f, 19.0f, 8.75f, 19.0f)
                curveTo(8.1977f, 19.0f, 7.75f, 19.4477f, 7.75f, 20.0f)
                curveTo(7.75f, 20.5523f, 8.1977f, 21.0f, 8.75f, 21.0f)
                close()
            }
        }
        builder.apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One closed contour traces the outer edge and then returns along an inner edge
                // one unit inside, giving a band one unit wide rather than a filled rectangle. The
                // top edge stops at x = 10 and the right edge resumes at y = 13.5, so the region
                // to the upper right stays open.
                moveTo(12.5003f, 23.4998f)
                horizontalLineTo(5.0003f)
                curveTo(4.666f, 23.5231f, 4.3306f, 23.4744f, 4.0167f, 23.357f)
                curveTo(3.7028f, 23.2397f, 3.4178f, 23.0563f, 3.1808f, 22.8193f)
                curveTo(2.9438f, 22.5824f, 2.7605f, 22.2973f, 2.6431f, 21.9834f)
                curveTo(2.5257f, 21.6695f, 2.477f, 21.3341f, 2.5003f, 20.9998f)
                verticalLineTo(4.9998f)
                curveTo(2.477f, 4.6655f, 2.5257f, 4.3301f, 2.6431f, 4.0162f)
                curveTo(2.7605f, 3.7023f, 2.9438f, 3.4173f, 3.1808f, 3.1803f)
                curveTo(3.4178f, 2.9434f, 3.7028f, 2.76f, 4.0167f, 2.6426f)
                curveTo(4.3306f, 2.5252f, 4.666f, 2.4765f, 5.0003f, 2.4998f)
                horizontalLineTo(10.0003f)
                verticalLineTo(3.4998f)
                horizontalLineTo(5.0003f)
                curveTo(4.7976f, 3.4763f, 4.5923f, 3.4989f, 4.3996f, 3.566f)
                curveTo(4.2069f, 3.633f, 4.0318f, 3.7428f, 3.8876f, 3.8871f)
                curveTo(3.7433f, 4.0314f, 3.6335f, 4.2064f, 3.5665f, 4.3991f)
                curveTo(3.4994f, 4.5918f, 3.4768f, 4.7971f, 3.5003f, 4.9998f)
                verticalLineTo(20.9998f)
                curveTo(3.4768f, 21.2025f, 3.4994f, 21.4079f, 3.5665f, 21.6006f)
                curveTo(3.6335f, 21.7932f, 3.7433f, 21.9683f, 3.8876f, 22.1126f)
                curveTo(4.0318f, 22.2568f, 4.2069f, 22.3666f, 4.3996f, 22.4337f)
                curveTo(4.5923f, 22.5007f, 4.7976f, 22.5233f, 5.0003f, 22.4998f)
                horizontalLineTo(12.5003f)
                curveTo(12.703f, 22.5233f, 12.9083f, 22.5007f, 13.101f, 22.4337f)
                curveTo(13.2937f, 22.3666f, 13.4688f, 22.2568f, 13.613f, 22.1126f)
                curveTo(13.7573f, 21.9683f, 13.8671f, 21.7932f, 13.9342f, 21.6006f)
                curveTo(14.0012f, 21.4079f, 14.0238f, 21.2025f, 14.0003f, 20.9998f)
                verticalLineTo(13.4998f)
                horizontalLineTo(15.0003f)
                verticalLineTo(20.9998f)
                curveTo(15.0236f, 21.3341f, 14.9749f, 21.6695f, 14.8575f, 21.9834f)
                curveTo(14.7401f, 22.2973f, 14.5568f, 22.5824f, 14.3198f, 22.8193f)
                curveTo(14.0828f, 23.0563f, 13.7978f, 23.2397f, 13.4839f, 23.357f)
                curveTo(13.17f, 23.4744f, 12.8346f, 23.5231f, 12.5003f, 23.4998f)
                close()
            }
        }
        builder.apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer subpath is a closed loop around (14.25, 3.25) spanning y 0.5 to 6,
                // drawn in the order bottom, left, top, right.
                moveTo(14.25f, 6.0f)
                curveTo(13.7061f, 6.0f, 13.1744f, 5.8387f, 12.7222f, 5.5365f)
                curveTo(12.2699f, 5.2344f, 11.9175f, 4.8049f, 11.7093f, 4.3024f)
                curveTo(11.5012f, 3.7999f, 11.4467f, 3.2469f, 11.5528f, 2.7135f)
                curveTo(11.659f, 2.1801f, 11.9209f, 1.6901f, 12.3055f, 1.3055f)
                curveTo(12.6901f, 0.9209f, 13.1801f, 0.659f, 13.7135f, 0.5528f)
                curveTo(14.247f, 0.4467f, 14.7999f, 0.5012f, 15.3024f, 0.7093f)
                curveTo(15.8049f, 0.9175f, 16.2344f, 1.27f, 16.5365f, 1.7222f)
                curveTo(16.8387f, 2.1744f, 17.0f, 2.7061f, 17.0f, 3.25f)
                curveTo(16.9991f, 3.9791f, 16.7091f, 4.6781f, 16.1936f, 5.1936f)
                curveTo(15.6781f, 5.7091f, 14.9791f, 5.9991f, 14.25f, 6.0f)
                close()
                // The inner subpath runs top, left, bottom, right, which is the opposite winding
                // to the outer loop. Under PathFillType.NonZero their winding numbers cancel, so
                // the interior stays unfilled, leaving a ring about one unit thick (outer radius
                // about 2.75, inner about 1.75).
                moveTo(14.25f, 1.5f)
                curveTo(13.9039f, 1.5f, 13.5655f, 1.6026f, 13.2778f, 1.7949f)
                curveTo(12.99f, 1.9872f, 12.7657f, 2.2605f, 12.6332f, 2.5803f)
                curveTo(12.5008f, 2.9001f, 12.4661f, 3.2519f, 12.5336f, 3.5914f)
                curveTo(12.6012f, 3.9309f, 12.7678f, 4.2427f, 13.0126f, 4.4874f)
                curveTo(13.2573f, 4.7322f, 13.5691f, 4.8988f, 13.9086f, 4.9664f)
                curveTo(14.2481f, 5.0339f, 14.5999f, 4.9992f, 14.9197f, 4.8668f)
                curveTo(15.2395f, 4.7343f, 15.5128f, 4.51f, 15.7051f, 4.2222f)
                curveTo(15.8974f, 3.9345f, 16.0f, 3.5961f, 16.0f, 3.25f)
                curveTo(15.9994f, 2.786f, 15.8149f, 2.3412f, 15.4868f, 2.0132f)
                curveTo(15.1588f, 1.6851f, 14.714f, 1.5006f, 14.25f, 1.5f)
                close()
            }
        }
        builder.apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.963f, 5.2562f)
                curveTo(21.0234f, 5.0397f, 21.0103f, 4.8092f, 20.9258f, 4.6009f)
                curveTo(20.8414f, 4.3926f, 20.6903f, 4.2181f, 20.4962f, 4.1047f)
                curveTo(20.3021f, 3.9913f, 20.0759f, 3.9454f, 19.853f, 3.9742f)
                curveTo(19.63f, 4.0029f, 19.4229f, 4.1047f, 19.2639f, 4.2636f)
                curveTo(19.1049f, 4.4226f, 19.003f, 4.6297f, 18.9742f, 4.8526f)
                curveTo(18.9454f, 5.0756f, 18.9912f, 5.3018f, 19.1045f, 5.4959f)
                curveTo(19.2178f, 5.6901f, 19.3923f, 5.8412f, 19.6006f, 5.9257f)
                curveTo(19.8089f, 6.0103f, 20.0393f, 6.0234f, 20.2559f, 5.9631f)
                lineTo(21.0f, 6.7073f)
                verticalLineTo(11.0002f)
                horizontalLineTo(18.3232f)
                curveTo(18.8721f, 10.3944f, 19.2696f, 9.6672f, 19.4834f, 8.8782f)
                lineTo(19.582f, 8.5049f)
                lineTo(19.2461f, 8.3149f)
                curveTo(17.722f, 7.4531f, 16.0009f, 7.0002f, 14.25f, 7.0002f)
                curveTo(12.4991f, 7.0002f, 10.778f, 7.4531f, 9.2539f, 8.3149f)
                lineTo(8.9175f, 8.5051f)
                lineTo(9.0166f, 8.8784f)
                curveTo(9.3647f, 10.1197f, 10.1451f, 11.1958f, 11.2168f, 11.9123f)
                lineTo(11.3447f, 12.0002f)
                horizontalLineTo(22.0f)
                verticalLineTo(6.2932f)
                lineTo(20.963f, 5.2562f)
                close()
                // The inner subpath runs bottom, left, top, right, opposite to the outer contour's
                // top, left, bottom, right order. NonZero therefore leaves the region between y of
                // about 9 and 11 unfilled.
                moveTo(16.8408f, 11.0002f)
                horizontalLineTo(11.6592f)
                curveTo(10.9567f, 10.4963f, 10.4158f, 9.7992f, 10.102f, 8.9936f)
                curveTo(11.3874f, 8.3405f, 12.8088f, 8.0001f, 14.2505f, 8.0002f)
                curveTo(15.6923f, 8.0003f, 17.1137f, 8.3409f, 18.3989f, 8.9941f)
                curveTo(18.0894f, 9.8022f, 17.5471f, 10.5003f, 16.8408f, 11.0002f)
                close()
            }
        }
        
        // Stores the built vector so later reads take the early return above; the !! on the next
        // line reads the value that was just assigned.
        seminarOnlineIcon = builder.build()
            return seminarOnlineIcon!!
        }

/**
 * This composable is private and exists only so that Compose tooling can render the icon at design
 * time.
 */
@Preview
@Composable
private fun SeminarOnlinePreview() {
    Surface {
        // Padding is applied before sizeIn, so the 16 dp lies outside the 40 dp minimum width and
        // height. contentDescription = null leaves the icon without an accessibility label.
        Icon(
            modifier = Modifier.padding(16.dp).sizeIn(40.dp, 40.dp),
            imageVector = AppIcons.IllustrativeStyle.SeminarOnline,
            contentDescription = null
        )
    }
}

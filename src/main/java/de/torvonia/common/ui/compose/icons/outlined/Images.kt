/*
 * Builds one 24 by 24 vector drawing and exposes it as the Images extension property on
 * AppIcons.OutlinedStyle. The getter builds the ImageVector on the first read, stores it in the
 * file-private cachedImages and returns that same instance on every later read. The drawing is one
 * filled path of four subpaths: a rounded rectangle in front of an offset rounded frame, a zigzag
 * band across the rectangle and a small dot. The hollow areas come from subpaths wound against the
 * outer outline under NonZero filling, not from strokes. ImagesPreview only renders the icon for
 * the IDE preview.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
 * Outlined Images icon.
 */
val AppIcons.OutlinedStyle.Images: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the whole path is not rebuilt
        // each time a composable that reads this property runs.
        if (cachedImages != null) {
            return cachedImages!!
        }

        // The color is created only on the first build, because it comes after the cache check. It
        // is baked into the path; what actually shows depends on the tint the caller's Icon
        // applies.
        val defaultOutlinedColor = SolidColor(Color(0xFF293033))

        // The viewport is 24 units and the default size is 24dp, so one path unit is one dp at
        // default size. Drawn at 48dp, every coordinate doubles: (6.8, 14.615) lands at (13.6,
        // 29.23) dp.
        cachedImages = ImageVector.Builder(
            name = "Images",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // stroke is null, so the path is only filled and the stroke alpha, width, cap, join
            // and miter values have no visible effect. Under NonZero, a point is filled unless the
            // windings of the subpaths around it cancel out. That is how a subpath wound against
            // the outer outline removes its area.
            path(
                fill = defaultOutlinedColor,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // First subpath. Its top edge repeats the third subpath's zigzag shifted down
                // about 2.83 units (6.8, 11.786 becomes 6.8, 14.615), and it then follows the
                // bottom of the rectangle's inner area. It is wound against the outer outline, so
                // everything below the zigzag stays empty and only the band between the two
                // zigzags is filled.
                moveTo(x = 6.8f, y = 14.615f)
                lineTo(x = 4.0f, y = 17.414f)
                lineTo(x = 4.0007f, y = 18.3404f)
                lineTo(x = 4.0063f, y = 18.6552f)
                lineTo(x = 4.0181f, y = 18.9035f)
                curveTo(x1 = 4.0333f, y1 = 19.1225f, x2 = 4.0586f, y2 = 19.2598f, x3 = 4.0969f, y3 = 19.3700f)
                lineTo(x = 4.1396f, y = 19.4734f)
                curveTo(x1 = 4.1474f, y1 = 19.4898f, x2 = 4.1557f, y2 = 19.5059f, x3 = 4.1643f, y3 = 19.5221f)
                curveTo(x1 = 4.2394f, y1 = 19.6624f, x2 = 4.3376f, y2 = 19.7606f, x3 = 4.4779f, y3 = 19.8357f)
                lineTo(x = 4.5266f, y = 19.8604f)
                lineTo(x = 4.6300f, y = 19.9031f)
                curveTo(x1 = 4.7219f, y1 = 19.9350f, x2 = 4.8325f, y2 = 19.9579f, x3 = 4.9936f, y3 = 19.9734f)
                lineTo(x = 5.2131f, y = 19.9886f)
                lineTo(x = 5.4931f, y = 19.9972f)
                lineTo(x = 5.8458f, y = 20.0000f)
                lineTo(x = 14.3404f, y = 19.9993f)
                lineTo(x = 14.6552f, y = 19.9937f)
                lineTo(x = 14.9035f, y = 19.9819f)
                curveTo(x1 = 15.1225f, y1 = 19.9667f, x2 = 15.2598f, y2 = 19.9414f, x3 = 15.3700f, y3 = 19.9031f)
                lineTo(x = 15.4734f, y = 19.8604f)
                curveTo(x1 = 15.4898f, y1 = 19.8526f, x2 = 15.5059f, y2 = 19.8443f, x3 = 15.5221f, y3 = 19.8357f)
                curveTo(x1 = 15.6624f, y1 = 19.7606f, x2 = 15.7606f, y2 = 19.6624f, x3 = 15.8357f, y3 = 19.5221f)
                lineTo(x = 15.8604f, y = 19.4734f)
                lineTo(x = 15.9031f, y = 19.3700f)
                curveTo(x1 = 15.9350f, y1 = 19.2781f, x2 = 15.9579f, y2 = 19.1675f, x3 = 15.9734f, y3 = 19.0064f)
                lineTo(x = 15.9740f, y = 18.9890f)
                lineTo(x = 13.2000f, y = 16.2150f)
                lineTo(x = 10.8000f, y = 18.6142f)
                lineTo(x = 6.8000f, y = 14.6150f)
                close()
                // Second subpath: a single contour around the front rectangle (x 2 to 18, y 6 to
                // 22). It then goes from (18, 16) along the rear frame's inner edge and around its
                // outer edge (x 6 to 22, y 2 to 18). Every point it encloses has winding +1, so it
                // fills the whole rectangle and a rear band about 2 units wide.
                moveTo(x = 18.0f, y = 18.1542f)
                curveTo(x1 = 18.0f, y1 = 19.3243f, x2 = 17.8934f, y2 = 19.8418f, x3 = 17.6916f, y3 = 20.2804f)
                lineTo(x = 17.5993f, y = 20.4653f)
                curveTo(x1 = 17.3378f, y1 = 20.9542f, x2 = 16.9542f, y2 = 21.3378f, x3 = 16.4653f, y3 = 21.5993f)
                lineTo(x = 16.2804f, y = 21.6916f)
                curveTo(x1 = 15.8418f, y1 = 21.8934f, x2 = 15.3243f, y2 = 22.0000f, x3 = 14.1542f, y3 = 22.0000f)
                horizontalLineTo(x = 5.8458f)
                curveTo(x1 = 4.6757f, y1 = 22.0000f, x2 = 4.1582f, y2 = 21.8934f, x3 = 3.7195f, y3 = 21.6916f)
                lineTo(x = 3.5347f, y = 21.5993f)
                curveTo(x1 = 3.0458f, y1 = 21.3378f, x2 = 2.6622f, y2 = 20.9542f, x3 = 2.4007f, y3 = 20.4653f)
                lineTo(x = 2.3084f, y = 20.2804f)
                curveTo(x1 = 2.1210f, y1 = 19.8732f, x2 = 2.0157f, y2 = 19.3978f, x3 = 2.0016f, y3 = 18.3951f)
                lineTo(x = 2.0000f, y = 9.8458f)
                curveTo(x1 = 2.0000f, y1 = 8.6757f, x2 = 2.1066f, y2 = 8.1582f, x3 = 2.3084f, y3 = 7.7196f)
                lineTo(x = 2.4007f, y = 7.5347f)
                curveTo(x1 = 2.6622f, y1 = 7.0458f, x2 = 3.0458f, y2 = 6.6622f, x3 = 3.5347f, y3 = 6.4007f)
                lineTo(x = 3.7195f, y = 6.3084f)
                curveTo(x1 = 4.1268f, y1 = 6.1210f, x2 = 4.6022f, y2 = 6.0157f, x3 = 5.6049f, y3 = 6.0016f)
                lineTo(x = 14.1542f, y = 6.0000f)
                curveTo(x1 = 15.3243f, y1 = 6.0000f, x2 = 15.8418f, y2 = 6.1066f, x3 = 16.2804f, y3 = 6.3084f)
                lineTo(x = 16.4653f, y = 6.4007f)
                curveTo(x1 = 16.9542f, y1 = 6.6622f, x2 = 17.3378f, y2 = 7.0458f, x3 = 17.5993f, y3 = 7.5347f)
                lineTo(x = 17.6916f, y = 7.7196f)
                curveTo(x1 = 17.8934f, y1 = 8.1582f, x2 = 18.0000f, y2 = 8.6757f, x3 = 18.0000f, y3 = 9.8458f)
                // The contour leaves the rectangle's right side near y 16, level with the rear
                // frame's lower inner edge. The two shapes therefore form one outline, and their
                // overlap is enclosed only once.
                verticalLineTo(y = 15.999f)
                lineTo(x = 18.3404f, y = 15.9993f)
                lineTo(x = 18.6552f, y = 15.9937f)
                lineTo(x = 18.9035f, y = 15.9819f)
                curveTo(x1 = 19.1225f, y1 = 15.9667f, x2 = 19.2598f, y2 = 15.9414f, x3 = 19.3700f, y3 = 15.9031f)
                lineTo(x = 19.4734f, y = 15.8604f)
                curveTo(x1 = 19.4898f, y1 = 15.8526f, x2 = 19.5059f, y2 = 15.8443f, x3 = 19.5221f, y3 = 15.8357f)
                curveTo(x1 = 19.6624f, y1 = 15.7606f, x2 = 19.7606f, y2 = 15.6624f, x3 = 19.8357f, y3 = 15.5221f)
                lineTo(x = 19.8604f, y = 15.4734f)
                lineTo(x = 19.9031f, y = 15.3700f)
                curveTo(x1 = 19.9350f, y1 = 15.2781f, x2 = 19.9579f, y2 = 15.1675f, x3 = 19.9734f, y3 = 15.0064f)
                lineTo(x = 19.9886f, y = 14.7869f)
                lineTo(x = 19.9972f, y = 14.5069f)
                lineTo(x = 20.0000f, y = 14.1542f)
                lineTo(x = 19.9993f, y = 5.6596f)
                lineTo(x = 19.9937f, y = 5.3448f)
                lineTo(x = 19.9819f, y = 5.0965f)
                curveTo(x1 = 19.9667f, y1 = 4.8775f, x2 = 19.9414f, y2 = 4.7402f, x3 = 19.9031f, y3 = 4.6300f)
                lineTo(x = 19.8604f, y = 4.5266f)
                curveTo(x1 = 19.8526f, y1 = 4.5102f, x2 = 19.8443f, y2 = 4.4941f, x3 = 19.8357f, y3 = 4.4779f)
                curveTo(x1 = 19.7606f, y1 = 4.3376f, x2 = 19.6624f, y2 = 4.2394f, x3 = 19.5221f, y3 = 4.1643f)
                lineTo(x = 19.4734f, y = 4.1396f)
                lineTo(x = 19.3700f, y = 4.0969f)
                curveTo(x1 = 19.2781f, y1 = 4.0650f, x2 = 19.1675f, y2 = 4.0421f, x3 = 19.0064f, y3 = 4.0266f)
                lineTo(x = 18.7869f, y = 4.0114f)
                lineTo(x = 18.5069f, y = 4.0027f)
                curveTo(x1 = 18.4545f, y1 = 4.0018f, x2 = 18.3991f, y2 = 4.0011f, x3 = 18.3404f, y3 = 4.0007f)
                horizontalLineTo(x = 9.6596f)
                lineTo(x = 9.3448f, y = 4.0063f)
                lineTo(x = 9.0965f, y = 4.0181f)
                curveTo(x1 = 8.8775f, y1 = 4.0333f, x2 = 8.7402f, y2 = 4.0586f, x3 = 8.6299f, y3 = 4.0969f)
                lineTo(x = 8.5266f, y = 4.1396f)
                curveTo(x1 = 8.5102f, y1 = 4.1474f, x2 = 8.4941f, y2 = 4.1557f, x3 = 8.4779f, y3 = 4.1643f)
                curveTo(x1 = 8.3376f, y1 = 4.2394f, x2 = 8.2394f, y2 = 4.3376f, x3 = 8.1643f, y3 = 4.4779f)
                lineTo(x = 8.1396f, y = 4.5266f)
                lineTo(x = 8.0969f, y = 4.6300f)
                curveTo(x1 = 8.0650f, y1 = 4.7219f, x2 = 8.0421f, y2 = 4.8325f, x3 = 8.0266f, y3 = 4.9936f)
                lineTo(x = 8.0114f, y = 5.2131f)
                lineTo(x = 8.0028f, y = 5.4931f)
                lineTo(x = 8.0000f, y = 5.8458f)
                // The step from x 8 to 6 along y 6 is where the rear frame's inner left edge meets
                // the rectangle's top. Only the part of the rear frame's left side above y 6 lies
                // outside the rectangle.
                verticalLineTo(y = 6.0000f)
                horizontalLineTo(x = 6.0000f)
                verticalLineTo(y = 5.8458f)
                curveTo(x1 = 6.0000f, y1 = 4.6757f, x2 = 6.1066f, y2 = 4.1582f, x3 = 6.3084f, y3 = 3.7195f)
                lineTo(x = 6.4007f, y = 3.5347f)
                curveTo(x1 = 6.6622f, y1 = 3.0458f, x2 = 7.0458f, y2 = 2.6622f, x3 = 7.5347f, y3 = 2.4007f)
                lineTo(x = 7.7196f, y = 2.3084f)
                curveTo(x1 = 8.1582f, y1 = 2.1066f, x2 = 8.6757f, y2 = 2.0000f, x3 = 9.8458f, y3 = 2.0000f)
                horizontalLineTo(x = 18.1542f)
                curveTo(x1 = 19.3243f, y1 = 2.0000f, x2 = 19.8418f, y2 = 2.1066f, x3 = 20.2804f, y3 = 2.3084f)
                lineTo(x = 20.4653f, y = 2.4007f)
                curveTo(x1 = 20.9542f, y1 = 2.6622f, x2 = 21.3378f, y2 = 3.0458f, x3 = 21.5993f, y3 = 3.5347f)
                lineTo(x = 21.6916f, y = 3.7195f)
                curveTo(x1 = 21.8934f, y1 = 4.1582f, x2 = 22.0000f, y2 = 4.6757f, x3 = 22.0000f, y3 = 5.8458f)
                verticalLineTo(y = 14.1542f)
                curveTo(x1 = 22.0000f, y1 = 15.3243f, x2 = 21.8934f, y2 = 15.8418f, x3 = 21.6916f, y3 = 16.2804f)
                lineTo(x = 21.5993f, y = 16.4653f)
                curveTo(x1 = 21.3378f, y1 = 16.9542f, x2 = 20.9542f, y2 = 17.3378f, x3 = 20.4653f, y3 = 17.5993f)
                lineTo(x = 20.2804f, y = 17.6916f)
                curveTo(x1 = 19.8732f, y1 = 17.8790f, x2 = 19.3978f, y2 = 17.9843f, x3 = 18.3951f, y3 = 17.9984f)
                lineTo(x = 18.0000f, y = 17.9980f)
                verticalLineTo(y = 18.1542f)
                close()
                // Third subpath: the rectangle's inner area (x 4 to 16, from y 8 down to the
                // zigzag), traced against the second subpath. Its winding sums to +1 - 1 = 0, so
                // it shows as a hole with a 2-unit border. Reversing its point order would give +2
                // and fill it.
                moveTo(x = 14.3404f, y = 8.0007f)
                horizontalLineTo(x = 5.6596f)
                lineTo(x = 5.3448f, y = 8.0063f)
                lineTo(x = 5.0965f, y = 8.0181f)
                curveTo(x1 = 4.8775f, y1 = 8.0333f, x2 = 4.7402f, y2 = 8.0586f, x3 = 4.6300f, y3 = 8.0969f)
                lineTo(x = 4.5266f, y = 8.1396f)
                curveTo(x1 = 4.5102f, y1 = 8.1474f, x2 = 4.4941f, y2 = 8.1557f, x3 = 4.4779f, y3 = 8.1643f)
                curveTo(x1 = 4.3376f, y1 = 8.2394f, x2 = 4.2394f, y2 = 8.3376f, x3 = 4.1643f, y3 = 8.4779f)
                lineTo(x = 4.1396f, y = 8.5266f)
                lineTo(x = 4.0969f, y = 8.6299f)
                curveTo(x1 = 4.0650f, y1 = 8.7219f, x2 = 4.0421f, y2 = 8.8325f, x3 = 4.0266f, y3 = 8.9936f)
                lineTo(x = 4.0114f, y = 9.2131f)
                lineTo(x = 4.0027f, y = 9.4931f)
                lineTo(x = 4.0000f, y = 9.8458f)
                verticalLineTo(y = 14.5840f)
                // Every zigzag segment has slope ±1: for example, x 4 to 6.8 is 2.8 across and y
                // 14.584 to 11.786 is 2.798 down. The first subpath's vertical offset of 2.83
                // between these 45-degree lines therefore gives a band 2.83 / √2 ≈ 2 units thick,
                // the same as the border.
                lineTo(x = 6.8000f, y = 11.7858f)
                lineTo(x = 10.8000f, y = 15.7850f)
                lineTo(x = 13.2000f, y = 13.3858f)
                lineTo(x = 16.0000f, y = 16.1850f)
                lineTo(x = 15.9993f, y = 9.6596f)
                lineTo(x = 15.9937f, y = 9.3448f)
                lineTo(x = 15.9819f, y = 9.0965f)
                curveTo(x1 = 15.9667f, y1 = 8.8775f, x2 = 15.9414f, y2 = 8.7402f, x3 = 15.9031f, y3 = 8.6299f)
                lineTo(x = 15.8604f, y = 8.5266f)
                curveTo(x1 = 15.8526f, y1 = 8.5102f, x2 = 15.8443f, y2 = 8.4941f, x3 = 15.8357f, y3 = 8.4779f)
                curveTo(x1 = 15.7606f, y1 = 8.3376f, x2 = 15.6624f, y2 = 8.2394f, x3 = 15.5221f, y3 = 8.1643f)
                lineTo(x = 15.4734f, y = 8.1396f)
                lineTo(x = 15.3700f, y = 8.0969f)
                curveTo(x1 = 15.2781f, y1 = 8.0650f, x2 = 15.1675f, y2 = 8.0421f, x3 = 15.0064f, y3 = 8.0266f)
                lineTo(x = 14.7869f, y = 8.0114f)
                lineTo(x = 14.5069f, y = 8.0028f)
                lineTo(x = 14.3404f, y = 8.0007f)
                close()
                // Fourth subpath: a circle centered at (11.6, 10.8) with radius 1.6, built from
                // four cubic quarter arcs. Each arc has control points 0.8837 from its ends, and
                // 0.8837 / 1.6 ≈ 0.552, the usual factor for one cubic per quarter circle. It sits
                // inside the hole, where winding is 0, so it fills whichever way it runs.
                moveTo(x = 11.6000f, y = 9.2000f)
                curveTo(x1 = 12.4837f, y1 = 9.2000f, x2 = 13.2000f, y2 = 9.9163f, x3 = 13.2000f, y3 = 10.8000f)
                curveTo(x1 = 13.2000f, y1 = 11.6837f, x2 = 12.4837f, y2 = 12.4000f, x3 = 11.6000f, y3 = 12.4000f)
                curveTo(x1 = 10.7163f, y1 = 12.4000f, x2 = 10.0000f, y2 = 11.6837f, x3 = 10.0000f, y3 = 10.8000f)
                curveTo(x1 = 10.0000f, y1 = 9.9163f, x2 = 10.7163f, y2 = 9.2000f, x3 = 11.6000f, y3 = 9.2000f)
                close()
            }
        }.build()

        // The cache is non-null here because it was assigned just above, and only this getter
        // writes the private field.
        return cachedImages!!
    }

/**
 * Null only until the first read; after that it keeps the built vector for as long as the process
 * runs.
 */
private var cachedImages: ImageVector? = null

@Preview
@Composable
private fun ImagesPreview() {
    Surface {
        // A null contentDescription marks the icon as decorative for accessibility. Icon tints
        // with the current content color by default, so the preview shows the Surface's content
        // color rather than the path's own fill.
        Icon(
            imageVector = AppIcons.OutlinedStyle.Images,
            contentDescription = null
        )
    }
}

/*
 * Defines an illustrative icon as an ImageVector that is built lazily and exposed through an
 * extension property on AppIcons.IllustrativeStyle, plus an IDE preview. The getter checks the
 * private cachedIcon and runs the builder only while it is empty. The builder draws five filled
 * paths on a 24 by 24 viewport, and each path is one closed outline whose inside is painted, so
 * thin shapes are drawn as one-unit-wide bands rather than strokes. The result is stored in
 * cachedIcon and returned on every later access, and the preview reads the same property, so it
 * may be what triggers the build.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
/**
 * Renders the icon at 128dp for the IDE preview, about 5.33 times its 24dp default size, and gives
 * it a content description, unlike the icon lambdas.
 */
@Composable
@Preview
private fun ChildbirthPreparationCoursePreview() {
    Surface {
        // By default Icon tints the vector with the Surface's content colour, so the fill colour
        // set in the paths shows only when the vector is drawn without a tint.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ChildbirthPreparationCourse,
            contentDescription = "childbirth preparation course",
            modifier = Modifier.size(128.dp)
        )
    }
}

/**
 * Public extension property, so every caller shares the one cached ImageVector, and nothing in
 * this file ever clears it.
 */
val AppIcons.IllustrativeStyle.ChildbirthPreparationCourse: ImageVector
    get() {
        // cachedIcon is a mutable top-level var, so Kotlin will not smart-cast it after the null
        // check, and requireNotNull supplies the non-null type.
        if (cachedIcon != null) return requireNotNull(cachedIcon)

        // The viewport matches the 24dp default size, so one path unit maps to one dp. At 128dp
        // each unit becomes about 5.33dp.
        cachedIcon = ImageVector.Builder(
            name = "ChildbirthPreparationCourse",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {

            // Only a fill brush is given and no stroke brush, so the enclosed area is painted and
            // the outline itself has no width.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt
            ) {
                // Traces a one-unit-thick band. Its inner edge runs from x 1.5 to 18.67 at y 16
                // and its outer edge lies at y 17, with the top edge open between x 4.5 and 16.5.
                moveTo(19.0396f, 17f)
                horizontalLineTo(0.5f)
                verticalLineTo(8f)
                horizontalLineTo(4.5f)
                verticalLineTo(9f)
                horizontalLineTo(1.5f)
                verticalLineTo(16f)
                horizontalLineTo(18.6729f)
                // The inner curves bulge right to about x 22.5 near y 12.5 and come back to
                // (18.81, 9). The outer curves further down mirror them one unit further out,
                // reaching about x 23.5.
                curveTo(19.3089f, 15.4605f, 21.9153f, 13.249f, 22.3596f, 12.8452f)
                curveTo(22.4068f, 12.7991f, 22.4436f, 12.7435f, 22.4677f, 12.6822f)
                curveTo(22.4919f, 12.6209f, 22.5028f, 12.5551f, 22.4998f, 12.4893f)
                curveTo(22.4996f, 12.4239f, 22.4852f, 12.3594f, 22.4578f, 12.3001f)
                curveTo(22.4304f, 12.2407f, 22.3905f, 12.188f, 22.3409f, 12.1455f)
                curveTo(22.1075f, 11.9536f, 19.5117f, 9.6299f, 18.8088f, 9f)
                horizontalLineTo(16.5f)
                verticalLineTo(8f)
                horizontalLineTo(19.1912f)
                // A short diagonal from (19.19, 8) begins the outer edge, which then runs parallel
                // to the inner curves back down to y 17.
                lineTo(19.3337f, 8.1274f)
                curveTo(20.2783f, 8.9741f, 22.7744f, 11.2075f, 22.9766f, 11.3735f)
                curveTo(23.1358f, 11.5087f, 23.2647f, 11.676f, 23.3549f, 11.8644f)
                curveTo(23.445f, 12.0529f, 23.4943f, 12.2582f, 23.4996f, 12.467f)
                curveTo(23.5048f, 12.6759f, 23.4659f, 12.8834f, 23.3854f, 13.0762f)
                curveTo(23.3048f, 13.2689f, 23.1845f, 13.4424f, 23.0322f, 13.5855f)
                curveTo(22.5149f, 14.0552f, 19.3154f, 16.7661f, 19.1794f, 16.8813f)
                // Lands exactly on the moveTo point, so close() joins the outline without a
                // visible segment.
                lineTo(19.0396f, 17f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt
            ) {
                // Ring centred on (10.5, 9.5) with an outer edge of radius 5, reaching (10.5, 4.5)
                // and (15.5, 9.5), and an inner edge of radius 4, drawn as one closed outline.
                moveTo(10.5f, 14.5f)
                curveTo(9.4489f, 14.4995f, 8.4247f, 14.1679f, 7.5728f, 13.5524f)
                curveTo(6.7208f, 12.9369f, 6.0844f, 12.0686f, 5.7538f, 11.0709f)
                curveTo(5.4233f, 10.0732f, 5.4154f, 8.9967f, 5.7313f, 7.9942f)
                curveTo(6.0472f, 6.9917f, 6.6708f, 6.1143f, 7.5137f, 5.4863f)
                // Steps one unit inward to start the inner edge, which runs round the bottom and
                // right of the ring back up to (10.5, 5.5).
                lineTo(8.1113f, 6.2881f)
                curveTo(7.3472f, 6.8549f, 6.8099f, 7.6753f, 6.5958f, 8.6023f)
                curveTo(6.3816f, 9.5292f, 6.5046f, 10.5022f, 6.9426f, 11.3467f)
                curveTo(7.3806f, 12.1913f, 8.1051f, 12.8522f, 8.9862f, 13.2111f)
                curveTo(9.8673f, 13.5701f, 10.8474f, 13.6035f, 11.7509f, 13.3054f)
                curveTo(12.6544f, 13.0073f, 13.4222f, 12.3972f, 13.9167f, 11.5844f)
                curveTo(14.4112f, 10.7717f, 14.6001f, 9.8094f, 14.4496f, 8.87f)
                curveTo(14.299f, 7.9306f, 13.8189f, 7.0755f, 13.0951f, 6.4579f)
                curveTo(12.3714f, 5.8404f, 11.4514f, 5.5008f, 10.5f, 5.5f)
                // Leaves the inner circle for a small curl that climbs to (8.92, 2.67) above the
                // ring and then returns to the outer edge at (10.5, 4.5).
                curveTo(10.384f, 5.5f, 10.2732f, 5.5024f, 10.1675f, 5.5044f)
                curveTo(9.8755f, 5.5511f, 9.5769f, 5.5377f, 9.2903f, 5.465f)
                curveTo(9.0036f, 5.3923f, 8.7347f, 5.2618f, 8.5003f, 5.0815f)
                curveTo(8.335f, 4.9221f, 8.2098f, 4.7258f, 8.1348f, 4.5087f)
                curveTo(8.0598f, 4.2917f, 8.0372f, 4.06f, 8.0689f, 3.8325f)
                curveTo(8.1031f, 3.5833f, 8.1983f, 3.3465f, 8.3461f, 3.143f)
                curveTo(8.4939f, 2.9395f, 8.6897f, 2.7757f, 8.916f, 2.666f)
                // Crosses the one-unit width of the curl and turns the outline back down toward
                // the ring.
                lineTo(9.3819f, 3.5508f)
                curveTo(9.2983f, 3.5866f, 9.2251f, 3.6428f, 9.169f, 3.7143f)
                curveTo(9.1129f, 3.7858f, 9.0757f, 3.8703f, 9.0608f, 3.96f)
                curveTo(9.0509f, 4.0282f, 9.0559f, 4.0978f, 9.0755f, 4.1638f)
                curveTo(9.0951f, 4.2299f, 9.1288f, 4.291f, 9.1743f, 4.3428f)
                curveTo(9.3613f, 4.5132f, 9.6228f, 4.5151f, 10.1467f, 4.5049f)
                curveTo(10.2593f, 4.5024f, 10.3769f, 4.5f, 10.5f, 4.5f)
                // Outer edge of radius 5, running from the top round the right side back to the
                // starting point at (10.5, 14.5).
                curveTo(11.8261f, 4.5f, 13.0978f, 5.0268f, 14.0355f, 5.9645f)
                curveTo(14.9732f, 6.9022f, 15.5f, 8.1739f, 15.5f, 9.5f)
                curveTo(15.5f, 10.8261f, 14.9732f, 12.0979f, 14.0355f, 13.0355f)
                curveTo(13.0978f, 13.9732f, 11.8261f, 14.5f, 10.5f, 14.5f)
                // Ends on the current point, so this segment has zero length before close().
                lineTo(10.5f, 14.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt
            ) {
                // Crescent band symmetric about x 10.5 and one unit thick in the middle, with y
                // 12.5 on the outer edge and y 11.5 on the inner edge.
                moveTo(10.5f, 12.5f)
                curveTo(9.9719f, 12.4894f, 9.4542f, 12.3509f, 8.9912f, 12.0965f)
                curveTo(8.5283f, 11.8421f, 8.1339f, 11.4792f, 7.8418f, 11.0391f)
                // Cuts straight across the band's left end, from x 7.84 to 8.66, to reach the
                // inner edge.
                lineTo(8.6582f, 10.4609f)
                curveTo(8.8615f, 10.7671f, 9.1343f, 11.0209f, 9.4544f, 11.2015f)
                curveTo(9.7745f, 11.382f, 10.1328f, 11.4843f, 10.5f, 11.5f)
                curveTo(10.8672f, 11.4843f, 11.2255f, 11.382f, 11.5456f, 11.2015f)
                curveTo(11.8657f, 11.0209f, 12.1385f, 10.7671f, 12.3418f, 10.4609f)
                // Right end from x 12.34 to 13.16, mirroring the left end about x 10.5.
                lineTo(13.1582f, 11.0391f)
                curveTo(12.8661f, 11.4792f, 12.4717f, 11.8421f, 12.0088f, 12.0965f)
                curveTo(11.5459f, 12.3509f, 11.0281f, 12.4894f, 10.5f, 12.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt
            ) {
                // Filled dot of radius 0.625 centred on (8.75, 8.5), made of four cubic
                // quarter-arcs. Each control offset of 0.3452 is 0.625 times about 0.5523, the
                // usual constant for approximating a circle.
                moveTo(8.75f, 9.125f)
                curveTo(9.0952f, 9.125f, 9.375f, 8.8452f, 9.375f, 8.5f)
                curveTo(9.375f, 8.1548f, 9.0952f, 7.875f, 8.75f, 7.875f)
                curveTo(8.4048f, 7.875f, 8.125f, 8.1548f, 8.125f, 8.5f)
                curveTo(8.125f, 8.8452f, 8.4048f, 9.125f, 8.75f, 9.125f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt
            ) {
                // Same dot shape, centred on (12.25, 8.5625), so it sits 0.0625 lower than the
                // first dot.
                moveTo(12.25f, 9.1875f)
                curveTo(12.5952f, 9.1875f, 12.875f, 8.9077f, 12.875f, 8.5625f)
                curveTo(12.875f, 8.2173f, 12.5952f, 7.9375f, 12.25f, 7.9375f)
                curveTo(11.9048f, 7.9375f, 11.625f, 8.2173f, 11.625f, 8.5625f)
                curveTo(11.625f, 8.9077f, 11.9048f, 9.1875f, 12.25f, 9.1875f)
                close()
            }
        }.build()
        // Returns the value just stored from build(), which is non-null, so this check does not
        // throw on the build path.
        return requireNotNull(cachedIcon)
    }

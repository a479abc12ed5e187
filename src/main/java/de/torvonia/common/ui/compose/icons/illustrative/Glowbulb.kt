/*
 * Builds a 24×24 vector icon as an extension property on AppIcons.IllustrativeStyle and caches it
 * in a file-private variable, so the geometry is assembled only on the first read and later reads
 * return the same ImageVector. All shapes sit in one opaque filled path. Its even-odd rule turns
 * nested contours into alternating solid and empty areas. A preview reads the property inside a
 * Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Private at top level, so it is scoped to this file; other icon files reuse the name without
 * sharing it. It is null until the first read.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Glowbulb: ImageVector
    get() {
        // Later reads return here, and the non-local return skips rebuilding.
        cachedIcon?.let { return it }
        // The viewport equals the default size, so one path unit is one dp at default size; all
        // coordinates lie within 0..24.
        return ImageVector.Builder(
            name = "Glowbulb",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd fills a point enclosed by an odd number of contours, so the ring, stem and
            // slots below come from nesting alone. Under NonZero the result would instead depend
            // on each contour's direction.
            path(
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour (count 1, filled) spanning x 5..19 and y 0.5..23. It narrows below
                // y≈15 into a rounded lobe between x 10 and 14.
                moveTo(5.0f, 7.4236f)
                curveTo(5.0f, 10.6556f, 7.018f, 13.2071f, 8.4475f, 15.4271f)
                curveTo(8.4835f, 15.4811f, 8.689f, 16.9337f, 9.064f, 19.7851f)
                curveTo(9.0937f, 20.0107f, 9.1744f, 20.2265f, 9.2999f, 20.4163f)
                curveTo(9.4255f, 20.6061f, 9.5925f, 20.7649f, 9.7885f, 20.8806f)
                curveTo(9.873f, 20.9306f, 9.9435f, 20.9704f, 10.0f, 21.0001f)
                curveTo(10.144f, 22.0996f, 10.868f, 23.0001f, 12.0f, 23.0001f)
                curveTo(13.129f, 23.0001f, 13.8525f, 22.0951f, 14.0f, 21.0001f)
                curveTo(14.058f, 20.9706f, 14.1295f, 20.9311f, 14.2155f, 20.8816f)
                curveTo(14.4153f, 20.7661f, 14.5858f, 20.6061f, 14.7137f, 20.414f)
                curveTo(14.8416f, 20.2219f, 14.9235f, 20.0029f, 14.953f, 19.7741f)
                curveTo(15.32f, 16.9276f, 15.5228f, 15.4726f, 15.5615f, 15.4091f)
                curveTo(16.877f, 13.2141f, 19.0f, 10.6661f, 19.0f, 7.4236f)
                curveTo(18.9872f, 5.578f, 18.2432f, 3.8128f, 16.931f, 2.515f)
                curveTo(15.6188f, 1.2171f, 13.8456f, 0.4926f, 12.0f, 0.5001f)
                curveTo(10.1545f, 0.4926f, 8.3813f, 1.2173f, 7.0691f, 2.5151f)
                curveTo(5.7569f, 3.8129f, 5.0129f, 5.578f, 5.0f, 7.4236f)
                close()
                // Inner contour (count 2, empty) leaving a band about 1 unit wide along the top
                // and sides. Its bottom edge is at y 14.5, so the outer shape stays solid below
                // that.
                moveTo(6.0f, 7.3861f)
                curveTo(6.03f, 5.8147f, 6.6754f, 4.3178f, 7.7973f, 3.2171f)
                curveTo(8.9193f, 2.1165f, 10.4283f, 1.5f, 12.0f, 1.5001f)
                curveTo(13.5717f, 1.5f, 15.0807f, 2.1165f, 16.2027f, 3.2171f)
                curveTo(17.3246f, 4.3178f, 17.97f, 5.8147f, 18.0f, 7.3861f)
                curveTo(18.0f, 10.0311f, 16.215f, 12.2646f, 14.85f, 14.5001f)
                curveTo(14.5835f, 14.4966f, 14.1335f, 14.4966f, 13.5f, 14.5001f)
                // The edge climbs into a notch between x≈10.08 and 13.92, reaching up to y 8. The
                // notch lies outside this contour, so its area keeps count 1 and stays filled.
                lineTo(13.917f, 9.0766f)
                curveTo(13.9373f, 8.8122f, 13.8518f, 8.5506f, 13.6792f, 8.3493f)
                curveTo(13.5067f, 8.1481f, 13.2613f, 8.0235f, 12.997f, 8.0031f)
                curveTo(12.9715f, 8.0011f, 12.9455f, 8.0001f, 12.92f, 8.0001f)
                horizontalLineTo(11.08f)
                curveTo(10.9487f, 8.0f, 10.8186f, 8.0259f, 10.6973f, 8.0761f)
                curveTo(10.5759f, 8.1264f, 10.4657f, 8.2f, 10.3728f, 8.2929f)
                curveTo(10.2799f, 8.3857f, 10.2063f, 8.496f, 10.156f, 8.6173f)
                curveTo(10.1058f, 8.7387f, 10.08f, 8.8687f, 10.08f, 9.0001f)
                curveTo(10.08f, 9.0256f, 10.081f, 9.0516f, 10.0825f, 9.0766f)
                lineTo(10.5f, 14.5001f)
                curveTo(9.846f, 14.4966f, 9.3877f, 14.4966f, 9.125f, 14.5001f)
                curveTo(7.6885f, 12.2851f, 6.0f, 10.0471f, 6.0f, 7.3861f)
                close()
                // Hole inside the notch (count 2). At y 14.5 it spans 11.5..12.5 against notch
                // edges 10.5..13.5, giving walls 1 unit thick on each side.
                moveTo(11.102f, 9.0001f)
                horizontalLineTo(12.906f)
                lineTo(12.5f, 14.5001f)
                horizontalLineTo(11.5f)
                lineTo(11.102f, 9.0001f)
                close()
                // The last three subpaths lie below y 14.5, inside only the outer contour, so each
                // becomes a cut-out. This one spans y 15.51..17.50 and narrows from 9.452..14.548
                // to 9.75..14.25.
                moveTo(9.452f, 15.5101f)
                horizontalLineTo(14.548f)
                lineTo(14.25f, 17.5016f)
                horizontalLineTo(9.75f)
                lineTo(9.452f, 15.5101f)
                close()
                // Second cut-out, spanning y 18.5..20.0, with rounded lower corners.
                moveTo(10.059f, 19.5766f)
                curveTo(10.0035f, 19.2176f, 9.9482f, 18.8587f, 9.893f, 18.5001f)
                horizontalLineTo(14.1415f)
                curveTo(14.083f, 18.8601f, 14.0248f, 19.2201f, 13.967f, 19.5801f)
                curveTo(13.948f, 19.6973f, 13.8879f, 19.8039f, 13.7975f, 19.8808f)
                curveTo(13.7071f, 19.9578f, 13.5922f, 20.0f, 13.4735f, 20.0001f)
                horizontalLineTo(10.5535f)
                curveTo(10.4341f, 20.0001f, 10.3186f, 19.9575f, 10.2279f, 19.8798f)
                curveTo(10.1372f, 19.8021f, 10.0773f, 19.6946f, 10.059f, 19.5766f)
                close()
                // Third cut-out, with a flat top at y 21 and a rounded bottom near y 22, inside
                // the lobe that ends at y 23.
                moveTo(11.001f, 21.0001f)
                horizontalLineTo(13.0005f)
                curveTo(13.0032f, 21.1321f, 12.9792f, 21.2633f, 12.9299f, 21.3858f)
                curveTo(12.8805f, 21.5083f, 12.8069f, 21.6196f, 12.7134f, 21.7129f)
                curveTo(12.6199f, 21.8062f, 12.5085f, 21.8796f, 12.3859f, 21.9287f)
                curveTo(12.2633f, 21.9778f, 12.132f, 22.0016f, 12.0f, 21.9986f)
                curveTo(11.868f, 22.0015f, 11.7368f, 21.9777f, 11.6143f, 21.9286f)
                curveTo(11.4918f, 21.8795f, 11.3805f, 21.8061f, 11.2872f, 21.7128f)
                curveTo(11.1938f, 21.6194f, 11.1203f, 21.5082f, 11.0711f, 21.3857f)
                curveTo(11.022f, 21.2632f, 10.9981f, 21.132f, 11.001f, 21.0001f)
                close()
            }
        }.build()
            .also { cachedIcon = it }
    }

/**
 * Reading the property inside Surface runs the getter, so rendering this preview builds and caches
 * the vector.
 */
@Composable
@Preview
private fun GlowbulbPreview() {
    Surface {
        AppIcons.IllustrativeStyle.Glowbulb.apply{
        }
    }
}

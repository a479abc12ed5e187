/*
 * Defines a 24 by 24 vector icon as an extension property and keeps it in a file-private variable,
 * so the path data becomes an ImageVector only on the first read and later reads return that
 * stored object. The drawing is one filled path with three subpaths: a two-lobed outer outline, an
 * inner outline that hollows it out, and a cross whose interior is also left empty. A preview
 * composable reads the property so the icon shows in the IDE preview.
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
 * Each access runs this getter; it returns the cached vector when one exists and otherwise builds,
 * stores and returns a new one.
 */
val AppIcons.IllustrativeStyle.MedicineAndCare: ImageVector
    get() {
        // A non-null value means an earlier read already built the vector. The second read with !!
        // is needed because icon is a mutable top-level var, which the compiler will not
        // smart-cast.
        if (icon != null) {
            return icon!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; the
        // point (12, 21.75) lands 12dp from the left and 21.75dp from the top.
        icon = ImageVector.Builder(
            name = "MedicineAndCare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: with no stroke, the width, cap, join and miter values have no visible
            // effect. NonZero fill decides the holes by winding direction, so reversing any
            // subpath below would change which areas are painted.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer subpath: from the right edge near y 12.5 it runs over the right lobe to a
                // dip at (12, 5.49), over the left lobe, down to a point at (12, 21.75), then back
                // around the lower and right sides of the cross. On screen, where y grows
                // downward, it turns counter-clockwise.
                moveTo(21.0302f, 12.5037f)
                lineTo(21.8418f, 11.6996f)
                curveTo(22.9039f, 10.6309f, 23.5001f, 9.1854f, 23.5001f, 7.6787f)
                curveTo(23.5001f, 6.172f, 22.9039f, 4.7265f, 21.8418f, 3.6578f)
                curveTo(20.7773f, 2.5964f, 19.3354f, 2.0003f, 17.8321f, 2.0003f)
                curveTo(16.3288f, 2.0003f, 14.8869f, 2.5964f, 13.8224f, 3.6578f)
                lineTo(11.9976f, 5.4879f)
                lineTo(10.1748f, 3.6607f)
                curveTo(9.3825f, 2.8653f, 8.3717f, 2.3233f, 7.2707f, 2.1036f)
                curveTo(6.1698f, 1.8839f, 5.0283f, 1.9965f, 3.9915f, 2.4269f)
                curveTo(2.9546f, 2.8574f, 2.0691f, 3.5863f, 1.4474f, 4.5212f)
                curveTo(0.8257f, 5.456f, 0.496f, 6.5546f, 0.5001f, 7.6773f)
                curveTo(0.4965f, 8.4225f, 0.6405f, 9.161f, 0.9236f, 9.8503f)
                curveTo(1.2068f, 10.5396f, 1.6236f, 11.166f, 2.15f, 11.6935f)
                lineTo(12.0074f, 21.7503f)
                lineTo(14.5079f, 19.0889f)
                curveTo(14.5178f, 19.3428f, 14.6278f, 19.5823f, 14.8139f, 19.7554f)
                curveTo(14.9999f, 19.9284f, 15.2468f, 20.0207f, 15.5007f, 20.0123f)
                horizontalLineTo(17.5008f)
                curveTo(17.6334f, 20.0168f, 17.7656f, 19.994f, 17.8891f, 19.9452f)
                curveTo(18.0125f, 19.8964f, 18.1246f, 19.8228f, 18.2184f, 19.7289f)
                curveTo(18.3122f, 19.6349f, 18.3857f, 19.5227f, 18.4343f, 19.3992f)
                curveTo(18.4829f, 19.2757f, 18.5055f, 19.1435f, 18.5008f, 19.0108f)
                verticalLineTo(16.507f)
                horizontalLineTo(21.0009f)
                curveTo(21.1336f, 16.5115f, 21.2658f, 16.4887f, 21.3892f, 16.4399f)
                curveTo(21.5127f, 16.3912f, 21.6248f, 16.3175f, 21.7186f, 16.2236f)
                curveTo(21.8124f, 16.1297f, 21.8858f, 16.0175f, 21.9344f, 15.8939f)
                curveTo(21.983f, 15.7704f, 22.0057f, 15.6382f, 22.001f, 15.5055f)
                verticalLineTo(13.5025f)
                curveTo(22.0055f, 13.3725f, 21.9837f, 13.2429f, 21.9369f, 13.1216f)
                curveTo(21.8901f, 13.0002f, 21.8192f, 12.8895f, 21.7285f, 12.7962f)
                curveTo(21.6378f, 12.7029f, 21.5292f, 12.6289f, 21.4092f, 12.5787f)
                curveTo(21.2892f, 12.5284f, 21.1603f, 12.5029f, 21.0302f, 12.5037f)
                close()
                // Inner subpath, wound opposite to the outer one, so under NonZero the two cancel
                // inside it and only the band between them stays painted.
                moveTo(11.9937f, 20.3072f)
                lineTo(2.8605f, 10.9888f)
                curveTo(1.9826f, 10.1127f, 1.4887f, 8.9236f, 1.4874f, 7.6833f)
                curveTo(1.4862f, 6.443f, 1.9777f, 5.2529f, 2.8539f, 4.375f)
                curveTo(3.73f, 3.4971f, 4.9191f, 3.0031f, 6.1594f, 3.0019f)
                curveTo(7.3998f, 3.0006f, 8.5898f, 3.4922f, 9.4677f, 4.3684f)
                lineTo(11.9976f, 6.9051f)
                lineTo(14.53f, 4.3654f)
                curveTo(15.407f, 3.4921f, 16.5942f, 3.0018f, 17.8319f, 3.0018f)
                curveTo(19.0695f, 3.0018f, 20.2568f, 3.4921f, 21.1338f, 4.3654f)
                curveTo(22.0092f, 5.2461f, 22.5006f, 6.4376f, 22.5004f, 7.6794f)
                curveTo(22.5002f, 8.9213f, 22.0085f, 10.1125f, 21.1328f, 10.993f)
                // From here the inner outline steps around the outside of the cross, so the area
                // bordering the cross stays painted as part of the band.
                lineTo(19.6236f, 12.5011f)
                horizontalLineTo(18.5008f)
                verticalLineTo(9.9973f)
                curveTo(18.5055f, 9.8646f, 18.4829f, 9.7324f, 18.4343f, 9.6089f)
                curveTo(18.3857f, 9.4854f, 18.3122f, 9.3732f, 18.2184f, 9.2793f)
                curveTo(18.1246f, 9.1853f, 18.0125f, 9.1117f, 17.8891f, 9.0629f)
                curveTo(17.7656f, 9.0142f, 17.6334f, 8.9913f, 17.5008f, 8.9958f)
                horizontalLineTo(15.5007f)
                curveTo(15.368f, 8.9913f, 15.2359f, 9.0142f, 15.1124f, 9.0629f)
                curveTo(14.989f, 9.1117f, 14.8768f, 9.1853f, 14.7831f, 9.2793f)
                curveTo(14.6893f, 9.3732f, 14.6158f, 9.4854f, 14.5672f, 9.6089f)
                curveTo(14.5186f, 9.7324f, 14.496f, 9.8646f, 14.5007f, 9.9973f)
                verticalLineTo(12.5011f)
                horizontalLineTo(12.0006f)
                curveTo(11.8679f, 12.4966f, 11.7357f, 12.5194f, 11.6123f, 12.5682f)
                curveTo(11.4888f, 12.6169f, 11.3767f, 12.6906f, 11.2829f, 12.7845f)
                curveTo(11.1891f, 12.8784f, 11.1157f, 12.9906f, 11.0671f, 13.1142f)
                curveTo(11.0185f, 13.2377f, 10.9958f, 13.3699f, 11.0005f, 13.5026f)
                verticalLineTo(15.5056f)
                curveTo(10.9958f, 15.6382f, 11.0185f, 15.7704f, 11.0671f, 15.8939f)
                curveTo(11.1157f, 16.0175f, 11.1891f, 16.1297f, 11.2829f, 16.2236f)
                curveTo(11.3767f, 16.3175f, 11.4888f, 16.3912f, 11.6123f, 16.4399f)
                curveTo(11.7357f, 16.4887f, 11.8679f, 16.5115f, 12.0006f, 16.5071f)
                horizontalLineTo(14.5007f)
                verticalLineTo(17.6389f)
                lineTo(11.9937f, 20.3072f)
                close()
                // Cross subpath with arms 2 units wide, spanning x 12 to 21 and y 10 to 19. It is
                // wound against the outer outline, and the inner outline does not cover it, so the
                // two windings cancel and the cross is empty inside its painted border.
                moveTo(21.001f, 15.5056f)
                horizontalLineTo(17.5008f)
                verticalLineTo(19.0108f)
                horizontalLineTo(15.5007f)
                verticalLineTo(15.5055f)
                horizontalLineTo(12.0006f)
                verticalLineTo(13.5025f)
                horizontalLineTo(15.5007f)
                verticalLineTo(9.9973f)
                horizontalLineTo(17.5008f)
                verticalLineTo(13.5025f)
                horizontalLineTo(21.0009f)
                lineTo(21.001f, 15.5056f)
                close()
            }
        }.build()
        return icon!!
    }

/**
 * Private and called only by preview tooling; it draws the icon at its default 24dp on a Surface.
 */
@Preview
@Composable
private fun MedicineAndCarePreview() {
    Surface {
        // A null contentDescription keeps the image out of accessibility announcements. Reading
        // the property here also fills the cache.
        Image(imageVector = AppIcons.IllustrativeStyle.MedicineAndCare, contentDescription = null)
    }
}

// Built on first access, then reused.
private var icon: ImageVector? = null

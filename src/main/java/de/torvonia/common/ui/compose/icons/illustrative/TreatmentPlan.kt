/*
 * Builds the "TreatmentPlan" vector icon as an extension property on IllustrativeStyle, so callers
 * write IllustrativeStyle.TreatmentPlan. The first read assembles three filled paths in a 24 by 24
 * viewport and stores the result in a file-private variable. Every later read returns that same
 * instance without rebuilding it. The three shapes are a card with two tabs at the upper right, a
 * ring centred at (9, 9) and an open shoulder outline below the ring. A design-time preview
 * renders the icon inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Getter of the icon, backed by _treatmentPlan. It takes no arguments and keeps no state apart
 * from that one cached field.
 */
val IllustrativeStyle.TreatmentPlan: ImageVector
    get() {
        // On a cache hit the getter returns at once. The `!!` cannot fail here because the null
        // check on the line before has just passed.
        if (_treatmentPlan != null) {
            return _treatmentPlan!!
        }
        // The viewport is 24 by 24 and the default size is 24dp by 24dp, so at default size one
        // path unit equals one dp. At other sizes Compose scales the whole viewport uniformly.
        _treatmentPlan = ImageVector.Builder(
            name = "TreatmentPlan",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // This group has no rotation, scale or translation. It only wraps the three paths, so
            // their coordinates are used exactly as written.
            group {
                // All three paths share this setup: an opaque solid fill (the 0xFF alpha byte)
                // with stroke set to null. The stroke cap, join, miter and width values therefore
                // have no visible effect. With the NonZero fill rule, an inner subpath becomes a
                // hole only when it is wound opposite to the outer one, which each inner contour
                // in this file is.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero,
                ) {
                    // Outer contour of the card: x from 14 to 23.5 and y from 1.5 to 11, with
                    // rounded corners of radius 1. Two tabs rise to y 0.5, one over x 16.5 to 17.5
                    // and one over x 20 to 21. The contour runs left along the top edge and back
                    // along the bottom.
                    moveTo(22.5f, 1.5f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(1.5f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(16.5f)
                    verticalLineTo(1.5f)
                    horizontalLineTo(15.0f)
                    curveTo(14.7348f, 1.5f, 14.4804f, 1.6054f, 14.2929f, 1.7929f)
                    curveTo(14.1054f, 1.9804f, 14.0f, 2.2348f, 14.0f, 2.5f)
                    verticalLineTo(10.0f)
                    curveTo(14.0f, 10.2652f, 14.1054f, 10.5196f, 14.2929f, 10.7071f)
                    curveTo(14.4804f, 10.8946f, 14.7348f, 11.0f, 15.0f, 11.0f)
                    horizontalLineTo(22.5f)
                    curveTo(22.7652f, 11.0f, 23.0196f, 10.8946f, 23.2071f, 10.7071f)
                    curveTo(23.3946f, 10.5196f, 23.5f, 10.2652f, 23.5f, 10.0f)
                    verticalLineTo(2.5f)
                    curveTo(23.5f, 2.2348f, 23.3946f, 1.9804f, 23.2071f, 1.7929f)
                    curveTo(23.0196f, 1.6054f, 22.7652f, 1.5f, 22.5f, 1.5f)
                    close()
                    // Lower window: x 15 to 22.5, y 6 to 10. It is wound in the opposite direction
                    // to the outer contour, so NonZero cuts it out. It leaves a bar one unit thick
                    // between y 5 and y 6 that splits the card into two areas.
                    moveTo(22.5f, 10.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(22.5f)
                    verticalLineTo(10.0f)
                    close()
                    // Upper window: y 2.5 to 5. It is notched up to y 3.5 under each tab, so the
                    // tabs appear to continue down into the card. Like the lower window, it is cut
                    // out by opposite winding.
                    moveTo(22.5f, 5.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(2.5f)
                    horizontalLineTo(16.5f)
                    verticalLineTo(3.5f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(2.5f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(3.5f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(2.5f)
                    horizontalLineTo(22.5f)
                    verticalLineTo(5.0f)
                    close()
                }
                // Second path: a bowl-like outline below the ring, spanning about x 0.5 to 17.6
                // and y 14.5 to 23.5. The outer contour and the inner cutout together leave a band
                // about one unit thick.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero,
                ) {
                    // The outer edge runs from the right end of the arched top (peak near y 14.5,
                    // around x 9), leftward to (0.5, 16.751). It then curves down to the bottom
                    // near (9, 23.5) and back up the right side to the start. The many very short
                    // line segments change the shape by only a few thousandths of a unit.
                    moveTo(17.2642f, 16.5625f)
                    curveTo(16.1671f, 15.9731f, 15.0105f, 15.5019f, 13.8139f, 15.1569f)
                    lineTo(13.5584f, 15.0881f)
                    curveTo(13.3878f, 15.0434f, 13.2166f, 15.0012f, 13.0447f, 14.9615f)
                    curveTo(11.9724f, 14.7085f, 10.8784f, 14.5588f, 9.7775f, 14.5145f)
                    curveTo(9.7702f, 14.5142f, 9.7628f, 14.5139f, 9.756f, 14.5133f)
                    curveTo(9.6574f, 14.5094f, 9.5587f, 14.5064f, 9.4598f, 14.5043f)
                    lineTo(9.3984f, 14.5029f)
                    curveTo(9.3358f, 14.5018f, 9.2731f, 14.5009f, 9.2103f, 14.5005f)
                    lineTo(9.053f, 14.4998f)
                    horizontalLineTo(9.0305f)
                    lineTo(8.9656f, 14.5001f)
                    lineTo(8.921f, 14.5002f)
                    lineTo(8.8899f, 14.5004f)
                    lineTo(8.6979f, 14.503f)
                    lineTo(8.6188f, 14.5041f)
                    curveTo(7.2167f, 14.5281f, 5.8229f, 14.7263f, 4.4696f, 15.0941f)
                    lineTo(4.2901f, 15.1431f)
                    lineTo(4.2905f, 15.1443f)
                    lineTo(3.9725f, 15.2394f)
                    curveTo(2.8886f, 15.5796f, 1.8397f, 16.0226f, 0.8401f, 16.5625f)
                    lineTo(0.5f, 16.751f)
                    lineTo(0.5986f, 17.127f)
                    lineTo(0.6684f, 17.3595f)
                    curveTo(1.0355f, 18.5786f, 1.6601f, 19.7046f, 2.5f, 20.6615f)
                    lineTo(2.5189f, 20.6818f)
                    lineTo(2.5015f, 20.6618f)
                    lineTo(2.6413f, 20.8128f)
                    curveTo(3.9942f, 22.2187f, 5.7795f, 23.1303f, 7.7116f, 23.4019f)
                    curveTo(7.7378f, 23.4058f, 7.764f, 23.4095f, 7.7902f, 23.4132f)
                    curveTo(7.826f, 23.4181f, 7.8618f, 23.4228f, 7.8975f, 23.4276f)
                    curveTo(7.933f, 23.4321f, 7.9685f, 23.4365f, 8.0044f, 23.4402f)
                    curveTo(8.024f, 23.4424f, 8.0437f, 23.4446f, 8.063f, 23.4472f)
                    curveTo(8.3815f, 23.4819f, 8.7016f, 23.4995f, 9.022f, 23.4998f)
                    lineTo(9.0823f, 23.4999f)
                    curveTo(9.8224f, 23.4993f, 10.5594f, 23.4029f, 11.2748f, 23.2131f)
                    lineTo(11.3282f, 23.1991f)
                    lineTo(11.3799f, 23.1849f)
                    curveTo(12.9681f, 22.747f, 14.4018f, 21.873f, 15.5186f, 20.6619f)
                    lineTo(15.5525f, 20.6247f)
                    curveTo(16.4643f, 19.6248f, 17.1327f, 18.4277f, 17.5057f, 17.127f)
                    lineTo(17.6043f, 16.751f)
                    lineTo(17.2642f, 16.5625f)
                    close()
                    // Inner cutout, wound in the opposite direction to the outer edge. Its top
                    // arches to y 15.5, one unit inside the outer top. Its sides meet that top at
                    // x 1.676 and x 16.4282 (both at y 17.2495) and curve down to about y 22.5.
                    moveTo(14.8013f, 19.9699f)
                    curveTo(14.8084f, 19.9623f, 14.8167f, 19.956f, 14.8238f, 19.9484f)
                    lineTo(14.7994f, 19.9722f)
                    lineTo(14.8013f, 19.9699f)
                    curveTo(13.9573f, 20.8745f, 12.9169f, 21.5732f, 11.7602f, 22.0119f)
                    lineTo(11.556f, 22.0846f)
                    lineTo(11.5455f, 22.0886f)
                    lineTo(11.4824f, 22.1096f)
                    curveTo(10.7468f, 22.3512f, 9.9795f, 22.4823f, 9.2055f, 22.4987f)
                    lineTo(9.165f, 22.4993f)
                    horizontalLineTo(8.9388f)
                    lineTo(8.8996f, 22.4982f)
                    curveTo(8.107f, 22.4819f, 7.3216f, 22.3451f, 6.5703f, 22.0924f)
                    lineTo(6.3665f, 22.0206f)
                    lineTo(6.3316f, 22.0076f)
                    lineTo(6.1134f, 21.9217f)
                    curveTo(5.1643f, 21.5287f, 4.2989f, 20.9581f, 3.5638f, 20.2405f)
                    curveTo(2.7141f, 19.4011f, 2.0682f, 18.3778f, 1.676f, 17.2495f)
                    curveTo(2.633f, 16.7675f, 3.6348f, 16.3805f, 4.6672f, 16.094f)
                    curveTo(5.7521f, 15.7982f, 6.8637f, 15.6107f, 7.9855f, 15.5344f)
                    lineTo(8.2565f, 15.5187f)
                    lineTo(8.33f, 15.5152f)
                    lineTo(8.3915f, 15.5123f)
                    lineTo(8.415f, 15.5117f)
                    lineTo(8.462f, 15.51f)
                    lineTo(8.63f, 15.505f)
                    lineTo(8.8021f, 15.5016f)
                    lineTo(8.9742f, 15.5f)
                    lineTo(9.0524f, 15.4999f)
                    curveTo(9.1665f, 15.4998f, 9.2804f, 15.5009f, 9.3944f, 15.5032f)
                    lineTo(9.697f, 15.5122f)
                    lineTo(9.8083f, 15.5169f)
                    lineTo(10.034f, 15.5287f)
                    lineTo(10.1282f, 15.5349f)
                    curveTo(11.1516f, 15.6046f, 12.1665f, 15.7671f, 13.1605f, 16.0204f)
                    curveTo(14.2905f, 16.3124f, 15.3859f, 16.7244f, 16.4282f, 17.2495f)
                    curveTo(16.0776f, 18.258f, 15.5239f, 19.1839f, 14.8013f, 19.9699f)
                    close()
                }
                // Third path: a ring one unit thick centred at (9, 9). Its bottom at y 13 leaves a
                // gap of about 1.5 units above the arched top of the shoulder outline at y 14.5.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero,
                ) {
                    // Outer circle of radius 4, drawn as eight cubic segments starting at the top
                    // point (9, 5). Its extremes check out as y 5 at the top, y 13 at the bottom,
                    // x 5 on the left and x 13 on the right, each within 0.0002.
                    moveTo(8.9998f, 5.0f)
                    curveTo(8.2087f, 5.0f, 7.4354f, 5.2346f, 6.7776f, 5.6741f)
                    curveTo(6.1199f, 6.1137f, 5.6072f, 6.7384f, 5.3045f, 7.4693f)
                    curveTo(5.0017f, 8.2002f, 4.9225f, 9.0044f, 5.0769f, 9.7803f)
                    curveTo(5.2312f, 10.5562f, 5.6122f, 11.2689f, 6.1716f, 11.8283f)
                    curveTo(6.731f, 12.3877f, 7.4437f, 12.7687f, 8.2196f, 12.923f)
                    curveTo(8.9955f, 13.0773f, 9.7998f, 12.9981f, 10.5306f, 12.6954f)
                    curveTo(11.2615f, 12.3926f, 11.8862f, 11.8799f, 12.3257f, 11.2221f)
                    curveTo(12.7653f, 10.5644f, 12.9998f, 9.791f, 12.9998f, 8.9999f)
                    curveTo(12.9998f, 7.9391f, 12.5784f, 6.9217f, 11.8283f, 6.1715f)
                    curveTo(11.0781f, 5.4214f, 10.0607f, 5.0f, 8.9998f, 5.0f)
                    close()
                    // Inner circle of radius 3, starting at the bottom point (9, 12) and wound the
                    // other way, so NonZero leaves only the band between radius 3 and radius 4
                    // filled.
                    moveTo(8.9998f, 11.9999f)
                    curveTo(8.4065f, 11.9998f, 7.8265f, 11.8239f, 7.3332f, 11.4943f)
                    curveTo(6.8398f, 11.1646f, 6.4553f, 10.6961f, 6.2283f, 10.1479f)
                    curveTo(6.0012f, 9.5997f, 5.9419f, 8.9965f, 6.0576f, 8.4146f)
                    curveTo(6.1734f, 7.8327f, 6.4591f, 7.2982f, 6.8786f, 6.8786f)
                    curveTo(7.2982f, 6.4591f, 7.8327f, 6.1734f, 8.4147f, 6.0576f)
                    curveTo(8.9966f, 5.9419f, 9.5998f, 6.0013f, 10.1479f, 6.2283f)
                    curveTo(10.6961f, 6.4554f, 11.1646f, 6.8399f, 11.4943f, 7.3333f)
                    curveTo(11.8239f, 7.8266f, 11.9998f, 8.4066f, 11.9998f, 8.9999f)
                    curveTo(11.9998f, 9.3939f, 11.9222f, 9.784f, 11.7715f, 10.148f)
                    curveTo(11.6207f, 10.5119f, 11.3997f, 10.8426f, 11.1212f, 11.1212f)
                    curveTo(10.8426f, 11.3998f, 10.5119f, 11.6208f, 10.1479f, 11.7715f)
                    curveTo(9.7839f, 11.9223f, 9.3938f, 11.9999f, 8.9998f, 11.9999f)
                    close()
                }
            }
        }.build()
        // Returns the instance that was just built and cached, so this first call and every later
        // call hand out the same ImageVector.
        return _treatmentPlan!!
    }

/**
 * Silences the naming-style inspection for the underscore-prefixed name. The variable is private
 * to this file, so only the getter above reads or writes it.
 */
@Suppress("ObjectPropertyName")
private var _treatmentPlan: ImageVector? = null

/**
 * Preview entry for the IDE only. It is private and takes no parameters, so nothing else in the
 * program calls it.
 */
@Preview
@Composable
private fun TreatmentPlanPreview() {
    Surface {
        // With no tint argument, the Material Icon tints the vector with the current content color
        // and alpha. In the preview that tint replaces the path fill color. A null
        // contentDescription gives the icon no accessibility label.
        Icon(
            imageVector = IllustrativeStyle.TreatmentPlan,
            contentDescription = null,
        )
    }
}

/*
 * Defines the TreatmentPlanTooth icon as an extension property on AppIcons.IllustrativeStyle. It
 * builds a 24 by 24 vector image from three filled paths and keeps it in a file-level variable, so
 * the builder runs only while that variable is still null. Each getter call first checks the
 * cache; if it is empty, the getter builds the ImageVector, stores it and returns it. The private
 * preview composable reads the same property, so rendering the preview also fills the cache. Each
 * path has an outer contour and an inner contour wound the opposite way, which the non-zero fill
 * rule turns into a band about one unit wide.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
// Built once on first access, then reused.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun TreatmentPlanToothPreview() {
    // Surface supplies a Material surface background behind the image for the preview.
    Surface {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            imageVector = AppIcons.IllustrativeStyle.TreatmentPlanTooth,
            contentDescription = null,
        )
    }
}

/**
 * The getter never reads its receiver, so every IllustrativeStyle instance gets back the same
 * cached ImageVector.
 */
public val AppIcons.IllustrativeStyle.TreatmentPlanTooth: ImageVector
    get() {
        // The value is copied into a local val so the null check can smart-cast; Kotlin won't
        // smart-cast a mutable top-level var directly.
        val value = cachedIcon
        // Once a build has been stored, every later call returns here without allocating anything.
        if (value != null) {
            return value
        }

        // A default size of 24 dp with a 24 by 24 viewport gives one viewport unit per dp, so x =
        // 8.9998 lies about 9 dp from the left edge at default size; drawn at 48 dp, every
        // coordinate scales by 2.
        cachedIcon = ImageVector.Builder(
            name = "TreatmentPlanTooth",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The transform is an identity (rotate 0, scale 1, zero translation about pivot 0,0),
            // so the child paths render in raw viewport coordinates; the empty name only labels
            // the group.
            group(
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
            ) {
                // All three paths share this setup: a solid fill at full alpha with stroke = null.
                // The stroke width, cap, join and miter values therefore have no visible effect,
                // and only the fill and pathFillType shape the output.
                path(
                    name = "",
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
                    // The outer contour of the lower shape starts at its right side and runs left
                    // to the top near (9, 14.5). It continues to the left tip at (0.5, 16.751),
                    // down to the bottom near (9, 23.5) and back up the right, spanning about x
                    // 0.5 to 17.6.
                    moveTo(17.2642f, 16.5625f)
                    // curveTo takes two control points and then the end point, all absolute, so
                    // this cubic ends at (13.8139, 15.1569) and the next command starts there.
                    curveTo(16.1671f, 15.9731f, 15.0105f, 15.5019f, 13.8139f, 15.1569f)
                    lineTo(13.5584f, 15.0881f)
                    curveTo(13.3878f, 15.0434f, 13.2166f, 15.0012f, 13.0447f, 14.9615f)
                    curveTo(11.9724f, 14.7085f, 10.8784f, 14.5588f, 9.7775f, 14.5145f)
                    curveTo(9.7702f, 14.5142f, 9.7628f, 14.5139f, 9.756f, 14.5133f)
                    curveTo(9.6574f, 14.5094f, 9.5587f, 14.5064f, 9.4598f, 14.5043f)
                    lineTo(9.3984f, 14.5029f)
                    curveTo(9.3358f, 14.5018f, 9.2731f, 14.5009f, 9.2103f, 14.5005f)
                    lineTo(9.053f, 14.4998f)
                    // horizontalLineTo keeps y at 14.4998 and moves x from 9.053 to 9.0305, a step
                    // of 0.0225 units.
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
                    // This curve reaches the bottom of the outer contour, where y is about 23.5,
                    // leaving a 0.5-unit margin to the viewport edge, the same margin as the left
                    // tip at x 0.5.
                    curveTo(8.3815f, 23.4819f, 8.7016f, 23.4995f, 9.022f, 23.4998f)
                    lineTo(9.0823f, 23.4999f)
                    curveTo(9.8224f, 23.4993f, 10.5594f, 23.4029f, 11.2748f, 23.2131f)
                    lineTo(11.3282f, 23.1991f)
                    lineTo(11.3799f, 23.1849f)
                    curveTo(12.9681f, 22.747f, 14.4018f, 21.873f, 15.5186f, 20.6619f)
                    lineTo(15.5525f, 20.6247f)
                    curveTo(16.4643f, 19.6248f, 17.1327f, 18.4277f, 17.5057f, 17.127f)
                    lineTo(17.6043f, 16.751f)
                    // This segment ends exactly on the start point (17.2642, 16.5625), so close()
                    // adds no visible segment.
                    lineTo(17.2642f, 16.5625f)
                    close()
                    // The inner contour runs right, bottom, left, top, which turns opposite to the
                    // outer contour. Under PathFillType.NonZero the winding numbers cancel inside
                    // it, so it stays unfilled and cuts out the middle of the shape.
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
                    // horizontalLineTo holds y at 22.4993, the inner bottom, one unit above the
                    // outer bottom at about 23.4999; that difference is the band's thickness here.
                    horizontalLineTo(8.9388f)
                    lineTo(8.8996f, 22.4982f)
                    curveTo(8.107f, 22.4819f, 7.3216f, 22.3451f, 6.5703f, 22.0924f)
                    lineTo(6.3665f, 22.0206f)
                    lineTo(6.3316f, 22.0076f)
                    lineTo(6.1134f, 21.9217f)
                    curveTo(5.1643f, 21.5287f, 4.2989f, 20.9581f, 3.5638f, 20.2405f)
                    // The inner contour's left end is (1.676, 17.2495), about 1.18 units right of
                    // the outer tip at x 0.5.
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
                    // This curve reaches the inner contour's right end at (16.4282, 17.2495),
                    // level with the left end at (1.676, 17.2495).
                    curveTo(14.2905f, 16.3124f, 15.3859f, 16.7244f, 16.4282f, 17.2495f)
                    curveTo(16.0776f, 18.258f, 15.5239f, 19.1839f, 14.8013f, 19.9699f)
                    // Closing completes the cut-out; if this subpath ran in the same direction as
                    // the outer one, NonZero would fill the whole shape solid.
                    close()
                }
                // The second path is a ring centred on (9, 9). Its lowest point at y 13 stays
                // above the lower shape's top near y 14.5, so the fills don't overlap and draw
                // order doesn't change the image.
                path(
                    name = "",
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
                    // The outer circle has radius 4 and is drawn from cubic segments. It starts at
                    // the top (9, 5), bulges to x ≈ 5 on the left, passes the bottom at y 13 and
                    // reaches x 13 on the right.
                    moveTo(8.9998f, 5f)
                    curveTo(8.2087f, 5f, 7.4354f, 5.2346f, 6.7776f, 5.6741f)
                    curveTo(6.1199f, 6.1137f, 5.6072f, 6.7384f, 5.3045f, 7.4693f)
                    curveTo(5.0017f, 8.2002f, 4.9225f, 9.0044f, 5.0769f, 9.7803f)
                    curveTo(5.2312f, 10.5562f, 5.6122f, 11.2689f, 6.1716f, 11.8283f)
                    curveTo(6.731f, 12.3877f, 7.4437f, 12.7687f, 8.2196f, 12.923f)
                    curveTo(8.9955f, 13.0773f, 9.7998f, 12.9981f, 10.5306f, 12.6954f)
                    curveTo(11.2615f, 12.3926f, 11.8862f, 11.8799f, 12.3257f, 11.2221f)
                    // This is the rightmost point of the outer circle, (12.9998, 8.9999), four
                    // units right of the centre.
                    curveTo(12.7653f, 10.5644f, 12.9998f, 9.791f, 12.9998f, 8.9999f)
                    curveTo(12.9998f, 7.9391f, 12.5784f, 6.9217f, 11.8283f, 6.1715f)
                    curveTo(11.0781f, 5.4214f, 10.0607f, 5f, 8.9998f, 5f)
                    close()
                    // The inner circle has radius 3, starting at the bottom (9, 12) and turning
                    // the opposite way to the outer one. NonZero leaves it empty, so the ring is 4
                    // − 3 = 1 unit thick.
                    moveTo(8.9998f, 11.9999f)
                    curveTo(8.4065f, 11.9998f, 7.8265f, 11.8239f, 7.3332f, 11.4943f)
                    curveTo(6.8398f, 11.1646f, 6.4553f, 10.6961f, 6.2283f, 10.1479f)
                    curveTo(6.0012f, 9.5997f, 5.9419f, 8.9965f, 6.0576f, 8.4146f)
                    curveTo(6.1734f, 7.8327f, 6.4591f, 7.2982f, 6.8786f, 6.8786f)
                    curveTo(7.2982f, 6.4591f, 7.8327f, 6.1734f, 8.4147f, 6.0576f)
                    curveTo(8.9966f, 5.9419f, 9.5998f, 6.0013f, 10.1479f, 6.2283f)
                    curveTo(10.6961f, 6.4554f, 11.1646f, 6.8399f, 11.4943f, 7.3333f)
                    // This is the rightmost point of the inner circle, (11.9998, 8.9999), three
                    // units from the centre.
                    curveTo(11.8239f, 7.8266f, 11.9998f, 8.4066f, 11.9998f, 8.9999f)
                    curveTo(11.9998f, 9.3939f, 11.9222f, 9.784f, 11.7715f, 10.148f)
                    curveTo(11.6207f, 10.5119f, 11.3997f, 10.8426f, 11.1212f, 11.1212f)
                    curveTo(10.8426f, 11.3998f, 10.5119f, 11.6208f, 10.1479f, 11.7715f)
                    curveTo(9.7839f, 11.9223f, 9.3938f, 11.9999f, 8.9998f, 11.9999f)
                    close()
                }
                // The third path sits in the top-right area, spanning about x 14 to 23.5 and y 0.5
                // to 11.5. Because the ring ends at x 13 and the lower shape begins at y 14.5,
                // none of the three fills overlap.
                path(
                    name = "",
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
                    // The outer contour starts at (20.9371, 0.5) on the top edge and runs left
                    // across the top to (14.0, 3.0524). It then drops to a lower lobe near (16.5,
                    // 11.5), rises to (18.7535, 7.7797), drops to a second lobe near (20.9, 11.5)
                    // and climbs the right side to (23.5, 3.0524).
                    moveTo(20.9371f, 0.5f)
                    curveTo(20.4902f, 0.4989f, 20.0514f, 0.619f, 19.6673f, 0.8476f)
                    curveTo(19.5651f, 0.8996f, 19.4656f, 0.9569f, 19.3693f, 1.0191f)
                    // The top dips to y 1.2305 at x 18.7502, between two upper lobes that reach y
                    // 0.5 at x 16.5633 and x 20.9371.
                    curveTo(19.192f, 1.1561f, 18.9743f, 1.2305f, 18.7502f, 1.2305f)
                    curveTo(18.5261f, 1.2305f, 18.3084f, 1.1561f, 18.1311f, 1.0191f)
                    curveTo(18.0445f, 0.9624f, 17.9548f, 0.9105f, 17.8625f, 0.8637f)
                    curveTo(17.4706f, 0.6264f, 17.0214f, 0.5006f, 16.5633f, 0.5f)
                    curveTo(15.8851f, 0.4994f, 15.2344f, 0.7678f, 14.7539f, 1.2463f)
                    curveTo(14.2734f, 1.7248f, 14.0022f, 2.3743f, 14.0f, 3.0524f)
                    curveTo(14.0553f, 3.561f, 14.2244f, 4.0507f, 14.4948f, 4.485f)
                    curveTo(14.613f, 4.6865f, 14.7075f, 4.9012f, 14.7762f, 5.1245f)
                    lineTo(14.7855f, 5.1932f)
                    curveTo(15.1021f, 7.5344f, 15.3239f, 9.2077f, 15.4211f, 9.9826f)
                    lineTo(15.4366f, 10.1066f)
                    curveTo(15.4555f, 10.2601f, 15.4678f, 10.366f, 15.4732f, 10.4215f)
                    curveTo(15.4918f, 10.6933f, 15.6056f, 10.9498f, 15.7946f, 11.146f)
                    curveTo(15.9835f, 11.3423f, 16.2355f, 11.4657f, 16.5064f, 11.4946f)
                    curveTo(16.8101f, 11.5128f, 17.1105f, 11.4225f, 17.3538f, 11.2399f)
                    curveTo(17.5972f, 11.0573f, 17.7679f, 10.7942f, 17.8354f, 10.4975f)
                    // The notch between the lower lobes peaks at (18.7535, 7.7797), about 3.7
                    // units above the lobes' lowest points near y 11.5.
                    curveTo(17.9808f, 10.0168f, 18.4802f, 8.5704f, 18.7535f, 7.7797f)
                    curveTo(19.2367f, 9.1846f, 19.5575f, 10.1415f, 19.665f, 10.4975f)
                    curveTo(19.7292f, 10.7761f, 19.8839f, 11.0256f, 20.1049f, 11.2069f)
                    curveTo(20.3259f, 11.3883f, 20.6007f, 11.4914f, 20.8865f, 11.5f)
                    curveTo(20.9224f, 11.5f, 20.9584f, 11.4981f, 20.9936f, 11.4946f)
                    curveTo(21.2645f, 11.4657f, 21.5166f, 11.3424f, 21.7057f, 11.1461f)
                    curveTo(21.8948f, 10.9499f, 22.0088f, 10.6934f, 22.0276f, 10.4215f)
                    curveTo(22.057f, 10.1104f, 22.3067f, 8.2087f, 22.7133f, 5.2035f)
                    lineTo(22.7242f, 5.1234f)
                    curveTo(22.7929f, 4.9002f, 22.8872f, 4.6857f, 23.0052f, 4.4842f)
                    curveTo(23.2757f, 4.0502f, 23.4448f, 3.5608f, 23.5f, 3.0524f)
                    curveTo(23.4978f, 2.3744f, 23.2268f, 1.7248f, 22.7463f, 1.2463f)
                    // This curve ends on the start point (20.9371, 0.5), so close() draws nothing
                    // extra.
                    curveTo(22.2659f, 0.7678f, 21.6152f, 0.4994f, 20.9371f, 0.5f)
                    close()
                    // The inner contour starts on the right at (22.0037, 4.2178), runs down and
                    // left along y 10.5053, up the left side and back across the top near y 1.46.
                    // That is opposite to the outer contour, so NonZero cuts it out, leaving an
                    // outline about one unit wide; for example, the lower bottoms sit at 11.5
                    // outside and 10.5053 inside.
                    moveTo(22.0037f, 4.2178f)
                    curveTo(21.8592f, 4.4842f, 21.7585f, 4.7722f, 21.7054f, 5.0706f)
                    lineTo(21.6951f, 5.1472f)
                    curveTo(21.6309f, 5.6218f, 21.554f, 6.1918f, 21.4757f, 6.7753f)
                    lineTo(21.3974f, 7.3604f)
                    curveTo(21.3844f, 7.4577f, 21.3715f, 7.5545f, 21.3587f, 7.6507f)
                    curveTo(21.2003f, 8.8404f, 21.0384f, 9.9145f, 21.0156f, 10.157f)
                    curveTo(21.0156f, 10.157f, 20.997f, 10.5053f, 20.8634f, 10.5053f)
                    curveTo(20.7743f, 10.5053f, 20.6854f, 10.365f, 20.5967f, 10.0845f)
                    curveTo(20.1126f, 8.6491f, 19.7641f, 7.6224f, 19.5511f, 7.0045f)
                    lineTo(19.5274f, 6.9357f)
                    curveTo(19.4526f, 6.7966f, 19.3397f, 6.6817f, 19.2019f, 6.6045f)
                    // The inner notch at (18.7495, 6.4997) lies about 1.28 units above the outer
                    // notch at y 7.7797, so the band is a little wider there.
                    curveTo(19.0641f, 6.5273f, 18.9072f, 6.4909f, 18.7495f, 6.4997f)
                    curveTo(18.5901f, 6.492f, 18.4317f, 6.5294f, 18.2926f, 6.6076f)
                    curveTo(18.1535f, 6.6859f, 18.0392f, 6.8017f, 17.9629f, 6.9419f)
                    curveTo(17.9536f, 6.9697f, 17.9005f, 7.1239f, 17.8215f, 7.3513f)
                    curveTo(17.6543f, 7.8351f, 17.3463f, 8.7462f, 16.8976f, 10.0845f)
                    curveTo(16.8227f, 10.3651f, 16.7442f, 10.5053f, 16.6623f, 10.5053f)
                    curveTo(16.5121f, 10.5053f, 16.4593f, 10.157f, 16.4593f, 10.157f)
                    curveTo(16.433f, 9.8795f, 16.2425f, 8.5251f, 16.05f, 7.1487f)
                    lineTo(16.0072f, 6.8428f)
                    curveTo(15.9219f, 6.2322f, 15.8386f, 5.6327f, 15.7716f, 5.1369f)
                    lineTo(15.7627f, 5.0718f)
                    curveTo(15.7148f, 4.774f, 15.6191f, 4.4858f, 15.4795f, 4.2185f)
                    curveTo(15.2615f, 3.8913f, 15.1042f, 3.5276f, 15.015f, 3.1447f)
                    curveTo(15.0023f, 2.9295f, 15.0334f, 2.714f, 15.1065f, 2.5112f)
                    curveTo(15.1795f, 2.3084f, 15.293f, 2.1226f, 15.44f, 1.9649f)
                    curveTo(15.587f, 1.8073f, 15.7644f, 1.6811f, 15.9616f, 1.594f)
                    curveTo(16.1588f, 1.5069f, 16.3716f, 1.4608f, 16.5871f, 1.4584f)
                    curveTo(16.9206f, 1.4986f, 17.2385f, 1.6222f, 17.5115f, 1.8178f)
                    curveTo(17.5864f, 1.8561f, 17.6592f, 1.8984f, 17.7295f, 1.9446f)
                    curveTo(18.0353f, 2.1469f, 18.3949f, 2.2522f, 18.7615f, 2.247f)
                    curveTo(19.1281f, 2.2417f, 19.4845f, 2.1259f, 19.7843f, 1.9149f)
                    curveTo(19.8639f, 1.8636f, 19.9459f, 1.8163f, 20.0304f, 1.7731f)
                    curveTo(20.2877f, 1.5948f, 20.5868f, 1.4864f, 20.8986f, 1.4584f)
                    curveTo(21.1133f, 1.4612f, 21.3252f, 1.5077f, 21.5213f, 1.5951f)
                    curveTo(21.7174f, 1.6826f, 21.8936f, 1.809f, 22.0392f, 1.9669f)
                    curveTo(22.1848f, 2.1247f, 22.2966f, 2.3105f, 22.368f, 2.513f)
                    curveTo(22.4393f, 2.7155f, 22.4686f, 2.9305f, 22.4541f, 3.1447f)
                    curveTo(22.37f, 3.5266f, 22.2174f, 3.8902f, 22.0037f, 4.2178f)
                    close()
                }
            }
        }.build()
        // The !! can't throw here, because cachedIcon was just assigned the built ImageVector and
        // nothing in this file sets it back to null.
        return cachedIcon!!
    }

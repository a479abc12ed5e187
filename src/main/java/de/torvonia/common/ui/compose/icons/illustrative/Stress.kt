/*
 * Defines the Stress illustrative icon as an extension property on AppIcons.IllustrativeStyle and
 * adds a private Compose preview that renders it. The getter checks a file-private variable first.
 * On the first read it builds one group holding a single filled path and stores the result. That
 * path holds three outer contours, and each one is paired with an inner contour wound the opposite
 * way. Later reads return the stored ImageVector, so the path commands are not rebuilt each time.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
/**
 * Used only by Compose tooling. tint = Color.Unspecified tells Icon not to recolor the vector, so
 * the path's own fill shows instead of the content color the Surface provides.
 */
@Composable
@Preview
private fun StressPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Stress,
            contentDescription = "Stress Icon",
            tint = Color.Unspecified,
        )
    }
}

// Cached after the first build
private var stressIcon: ImageVector? = null

/**
 * The receiver only namespaces the property and its value is never read, which is why the
 * unused-receiver warning is suppressed. The capitalized name is why the naming warning is
 * suppressed.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.Stress: ImageVector
    get() {
        // This is the fast path. Once a vector has been stored, the builder below is skipped
        // entirely.
        if (stressIcon != null) {
            return stressIcon!!
        }
        // The viewport and the default size are both 24, so one path unit equals one dp at the
        // default size. Drawing the icon at another size scales every coordinate below
        // proportionally.
        stressIcon =
            ImageVector.Builder(
                name = "Stress",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The group has no rotation, scale or translation, so the path coordinates are
                // drawn exactly as given.
                group {
                    // The fill is an opaque solid color with no stroke, so the stroke alpha,
                    // width, cap, join and miter values have no visible effect. Under NonZero
                    // filling, an inner contour becomes a hole only because it winds opposite to
                    // its outer contour. If an inner contour's direction were reversed, its hole
                    // would fill in.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This is the first outer contour, spanning x from 0.5 to about 17.6 and y
                        // from 14.5 to 23.5. It starts by moving right along the top edge at y
                        // 14.5 and then down the right side, so it winds clockwise in screen
                        // coordinates. The close() call that follows returns it to this start
                        // point.
                        moveTo(9.053f, 14.5004f)
                        lineTo(9.2103f, 14.5011f)
                        curveTo(9.273f, 14.5016f, 9.3357f, 14.5024f, 9.3984f, 14.5035f)
                        lineTo(9.4598f, 14.505f)
                        curveTo(9.5587f, 14.507f, 9.6574f, 14.51f, 9.756f, 14.5139f)
                        curveTo(9.7628f, 14.5145f, 9.7702f, 14.5148f, 9.7775f, 14.5151f)
                        curveTo(10.8784f, 14.5594f, 11.9724f, 14.7091f, 13.0447f, 14.9621f)
                        curveTo(13.2166f, 15.0018f, 13.3878f, 15.044f, 13.5584f, 15.0887f)
                        lineTo(13.8139f, 15.1575f)
                        curveTo(15.0105f, 15.5025f, 16.1671f, 15.9737f, 17.2642f, 16.5631f)
                        lineTo(17.6043f, 16.7516f)
                        lineTo(17.5056f, 17.1276f)
                        curveTo(17.1327f, 18.4284f, 16.4642f, 19.6255f, 15.5525f, 20.6254f)
                        lineTo(15.5186f, 20.6627f)
                        curveTo(14.4018f, 21.8738f, 12.968f, 22.7478f, 11.3799f, 23.1857f)
                        lineTo(11.3281f, 23.1999f)
                        lineTo(11.2747f, 23.2139f)
                        curveTo(10.6501f, 23.3796f, 10.0087f, 23.4742f, 9.3628f, 23.4958f)
                        lineTo(9.0823f, 23.5007f)
                        lineTo(9.022f, 23.5006f)
                        curveTo(8.7016f, 23.5003f, 8.3815f, 23.4827f, 8.063f, 23.448f)
                        curveTo(8.0437f, 23.4454f, 8.024f, 23.4432f, 8.0044f, 23.441f)
                        curveTo(7.9685f, 23.4373f, 7.933f, 23.433f, 7.8975f, 23.4284f)
                        curveTo(7.8618f, 23.4237f, 7.826f, 23.4189f, 7.7902f, 23.414f)
                        curveTo(7.764f, 23.4103f, 7.7378f, 23.4066f, 7.7116f, 23.4027f)
                        curveTo(5.7795f, 23.1311f, 3.9942f, 22.2195f, 2.6413f, 20.8135f)
                        lineTo(2.5015f, 20.6625f)
                        lineTo(2.5189f, 20.6825f)
                        lineTo(2.5f, 20.6623f)
                        curveTo(1.6601f, 19.7054f, 1.0355f, 18.5793f, 0.6684f, 17.3601f)
                        lineTo(0.5986f, 17.1276f)
                        lineTo(0.5f, 16.7517f)
                        lineTo(0.8401f, 16.5632f)
                        curveTo(1.8396f, 16.0232f, 2.8885f, 15.5802f, 3.9725f, 15.24f)
                        lineTo(4.2905f, 15.1449f)
                        lineTo(4.2901f, 15.1437f)
                        lineTo(4.4697f, 15.0947f)
                        curveTo(5.8229f, 14.7269f, 7.2167f, 14.5287f, 8.6188f, 14.5047f)
                        lineTo(8.698f, 14.5036f)
                        lineTo(8.8899f, 14.501f)
                        lineTo(8.921f, 14.5009f)
                        lineTo(8.9656f, 14.5008f)
                        lineTo(9.0305f, 14.5004f)
                        lineTo(9.053f, 14.5004f)
                        close()
                        // This is the inner contour of the lower shape. It starts one unit lower
                        // at y 15.5 and heads left first, toward x 8.0, so it winds
                        // counter-clockwise. That is opposite to the outer contour above, so the
                        // area between them stays filled and the interior is cut out.
                        moveTo(9.0525f, 15.5006f)
                        lineTo(8.9742f, 15.5007f)
                        lineTo(8.8021f, 15.5023f)
                        lineTo(8.6301f, 15.5057f)
                        lineTo(8.462f, 15.5107f)
                        lineTo(8.415f, 15.5124f)
                        lineTo(8.3915f, 15.513f)
                        lineTo(8.33f, 15.5159f)
                        lineTo(8.2565f, 15.5194f)
                        lineTo(7.9856f, 15.5351f)
                        curveTo(6.8637f, 15.6114f, 5.7522f, 15.7989f, 4.6673f, 16.0946f)
                        curveTo(3.6349f, 16.3812f, 2.633f, 16.7682f, 1.6761f, 17.2501f)
                        curveTo(2.0682f, 18.3785f, 2.7141f, 19.4018f, 3.5639f, 20.2413f)
                        curveTo(4.299f, 20.9589f, 5.1643f, 21.5295f, 6.1134f, 21.9225f)
                        lineTo(6.3317f, 22.0084f)
                        lineTo(6.3665f, 22.0214f)
                        lineTo(6.5703f, 22.0932f)
                        curveTo(7.3216f, 22.3459f, 8.1071f, 22.4827f, 8.8996f, 22.499f)
                        lineTo(8.9388f, 22.5001f)
                        horizontalLineTo(9.165f)
                        lineTo(9.1853f, 22.4998f)
                        lineTo(9.2055f, 22.4995f)
                        curveTo(9.9795f, 22.4831f, 10.7468f, 22.352f, 11.4824f, 22.1104f)
                        lineTo(11.5455f, 22.0894f)
                        lineTo(11.556f, 22.0854f)
                        lineTo(11.7602f, 22.0128f)
                        curveTo(12.927f, 21.5707f, 13.9756f, 20.8643f, 14.8238f, 19.9491f)
                        lineTo(14.7994f, 19.9729f)
                        curveTo(15.523f, 19.1864f, 16.0773f, 18.2597f, 16.4282f, 17.2502f)
                        curveTo(15.3859f, 16.7251f, 14.2905f, 16.313f, 13.1605f, 16.021f)
                        curveTo(12.1665f, 15.7677f, 11.1516f, 15.6052f, 10.1282f, 15.5356f)
                        lineTo(10.034f, 15.5294f)
                        lineTo(9.8083f, 15.5175f)
                        lineTo(9.697f, 15.5129f)
                        lineTo(9.3944f, 15.5039f)
                        curveTo(9.2805f, 15.5016f, 9.1665f, 15.5005f, 9.0525f, 15.5006f)
                        close()
                        // This is the second outer contour, in the upper right. It spans x from
                        // about 14.5 to 23.5 and y from 0.5 to 13.5. It consists mostly of
                        // straight segments, with short cubic curves rounding each corner. It ends
                        // with a rightward line along the top edge at y 0.5, so it winds
                        // clockwise.
                        moveTo(21.4992f, 0.5f)
                        curveTo(21.5921f, 0.5f, 21.6831f, 0.5259f, 21.7621f, 0.5747f)
                        curveTo(21.8411f, 0.6235f, 21.9049f, 0.6934f, 21.9464f, 0.7764f)
                        curveTo(21.988f, 0.8595f, 22.0055f, 0.9525f, 21.9972f, 1.0449f)
                        curveTo(21.9889f, 1.1374f, 21.9549f, 1.2257f, 21.8992f, 1.3f)
                        lineTo(19.9992f, 4.0f)
                        horizontalLineTo(22.9992f)
                        curveTo(23.1f, 4.0003f, 23.1984f, 4.0311f, 23.2814f, 4.0883f)
                        curveTo(23.3644f, 4.1455f, 23.4282f, 4.2264f, 23.4644f, 4.3204f)
                        curveTo(23.5006f, 4.4145f, 23.5076f, 4.5173f, 23.4843f, 4.6154f)
                        curveTo(23.4611f, 4.7134f, 23.4088f, 4.8022f, 23.3342f, 4.87f)
                        lineTo(15.3342f, 13.37f)
                        curveTo(15.2434f, 13.4524f, 15.1254f, 13.4985f, 15.0028f, 13.4994f)
                        curveTo(14.8801f, 13.5003f, 14.7614f, 13.4561f, 14.6693f, 13.3751f)
                        curveTo(14.5772f, 13.2942f, 14.5182f, 13.1821f, 14.5034f, 13.0604f)
                        curveTo(14.4886f, 12.9386f, 14.5192f, 12.8157f, 14.5892f, 12.715f)
                        lineTo(17.0442f, 7.5f)
                        horizontalLineTo(15.4992f)
                        curveTo(15.4142f, 7.5031f, 15.3297f, 7.484f, 15.2543f, 7.4445f)
                        curveTo(15.1789f, 7.405f, 15.1151f, 7.3466f, 15.0691f, 7.2749f)
                        curveTo(15.0232f, 7.2032f, 14.9967f, 7.1208f, 14.9924f, 7.0358f)
                        curveTo(14.988f, 6.9507f, 15.0059f, 6.866f, 15.0442f, 6.79f)
                        lineTo(17.5442f, 0.79f)
                        curveTo(17.5844f, 0.7033f, 17.6486f, 0.6298f, 17.7293f, 0.5784f)
                        curveTo(17.8099f, 0.527f, 17.9036f, 0.4998f, 17.9992f, 0.5f)
                        horizontalLineTo(21.4992f)
                        close()
                        // This is the third outer contour. Four cubic curves approximate a circle
                        // of radius about 4 centered near (8.93, 9.0). It starts at the top point
                        // (8.93, 5.0) and moves right first, so it winds clockwise.
                        moveTo(8.9287f, 5.0009f)
                        curveTo(9.9788f, 5.0008f, 10.9868f, 5.4137f, 11.7351f, 6.1505f)
                        curveTo(12.4834f, 6.8872f, 12.9119f, 7.8886f, 12.9283f, 8.9385f)
                        curveTo(12.9446f, 9.9885f, 12.5474f, 11.0028f, 11.8224f, 11.7624f)
                        curveTo(11.0974f, 12.5221f, 10.1028f, 12.9662f, 9.0532f, 12.9988f)
                        lineTo(8.9287f, 13.0009f)
                        curveTo(7.8678f, 13.0009f, 6.8504f, 12.5794f, 6.1003f, 11.8293f)
                        curveTo(5.3501f, 11.0792f, 4.9287f, 10.0617f, 4.9287f, 9.0009f)
                        curveTo(4.9287f, 7.94f, 5.3501f, 6.9226f, 6.1003f, 6.1724f)
                        curveTo(6.8504f, 5.4223f, 7.8678f, 5.0009f, 8.9287f, 5.0009f)
                        close()
                        // This inner circle shares the same center with radius 3, for example from
                        // the top at y 6.0 to the bottom near y 12.0. It starts at the top and
                        // moves left first, which is counter-clockwise. The filled result is
                        // therefore a ring one unit wide.
                        moveTo(8.9287f, 6.0009f)
                        curveTo(8.3354f, 6.0009f, 7.7553f, 6.1768f, 7.262f, 6.5065f)
                        curveTo(6.7686f, 6.8361f, 6.3841f, 7.3046f, 6.1571f, 7.8528f)
                        curveTo(5.93f, 8.401f, 5.8706f, 9.0042f, 5.9863f, 9.5861f)
                        curveTo(6.1021f, 10.1681f, 6.3878f, 10.7026f, 6.8074f, 11.1222f)
                        curveTo(7.2269f, 11.5417f, 7.7615f, 11.8275f, 8.3434f, 11.9432f)
                        curveTo(8.9254f, 12.059f, 9.5286f, 11.9996f, 10.0767f, 11.7725f)
                        curveTo(10.6249f, 11.5454f, 11.0935f, 11.1609f, 11.4231f, 10.6676f)
                        curveTo(11.7527f, 10.1742f, 11.9287f, 9.5942f, 11.9287f, 9.0009f)
                        curveTo(11.9287f, 8.2052f, 11.6126f, 7.4422f, 11.05f, 6.8795f)
                        curveTo(10.4874f, 6.3169f, 9.7243f, 6.0009f, 8.9287f, 6.0009f)
                        close()
                        // This is the inner contour for the upper-right outline and uses straight
                        // lines only. Its top edge sits at y 1.5, one unit inside the outer top
                        // edge at 0.5. It heads left first, which is opposite to its outer
                        // contour, leaving a hollow outline roughly one unit thick.
                        moveTo(20.4992f, 1.5f)
                        horizontalLineTo(18.3192f)
                        lineTo(16.2792f, 6.5f)
                        horizontalLineTo(18.7777f)
                        lineTo(16.8492f, 10.265f)
                        lineTo(21.6942f, 5.0f)
                        horizontalLineTo(18.0734f)
                        lineTo(20.4992f, 1.5f)
                        close()
                    }
                }
            }.build()
        // The variable was assigned just above on this path, so the non-null assertion holds here.
        return stressIcon!!
    }

/*
 * Builds a 24×24 vector icon from a single even-odd filled path in one opaque colour, and exposes
 * it as an extension property on AppIcons.IllustrativeStyle. The getter builds the ImageVector
 * once and caches it in a file-private variable. The path holds three shapes, each drawn as an
 * outer contour plus one or more inner contours that even-odd filling cuts out, so each shape
 * renders as roughly one-unit-thick outlines. The three shapes are a wide rounded band along the
 * bottom left, a ring centred near (8.93, 9.0), and a zigzag outline with two short ticks in the
 * upper right.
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
 * Preview inside a Material Surface; Icon applies the content colour as tint, so the fill colour
 * written below does not show as-is.
 */
@Preview
@Composable
private fun StressManagementPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.StressManagement, contentDescription = null)
    }
}

/**
 * File-private, so it is separate from the identically named cache in the other icon file.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.StressManagement: ImageVector
    get() {
        // Only the first read reaches the builder below. The `!!` is needed because a mutable
        // top-level property cannot be smart-cast.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "StressManagement",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The group sets no transform, clip or pivot, so its path is drawn in viewport
            // coordinates exactly as written.
            group {
                // EvenOdd lets every nested contour toggle between filled and empty whatever its
                // drawing direction. A point inside an outer contour and one inner contour is
                // crossed twice and stays empty. This is how each pair below becomes an outline
                // without matching the contours' winding.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer contour of the bottom shape. It spans x 0.5–17.6, has a nearly flat
                    // top edge around y = 14.5, and curves down to a lowest point near y = 23.5.
                    // The short straight segments between curves join closely spaced points and
                    // keep the contour continuous.
                    moveTo(9.0530f, 14.5004f)
                    lineTo(9.2103f, 14.5011f)
                    curveTo(9.2730f, 14.5016f, 9.3357f, 14.5024f, 9.3984f, 14.5036f)
                    lineTo(9.4598f, 14.5050f)
                    curveTo(9.5587f, 14.5070f, 9.6574f, 14.5100f, 9.7560f, 14.5139f)
                    curveTo(9.7628f, 14.5146f, 9.7702f, 14.5149f, 9.7775f, 14.5152f)
                    curveTo(10.8784f, 14.5594f, 11.9724f, 14.7091f, 13.0447f, 14.9622f)
                    curveTo(13.2166f, 15.0019f, 13.3878f, 15.0440f, 13.5584f, 15.0887f)
                    lineTo(13.8139f, 15.1575f)
                    curveTo(15.0105f, 15.5026f, 16.1671f, 15.9737f, 17.2642f, 16.5631f)
                    lineTo(17.6043f, 16.7516f)
                    lineTo(17.5056f, 17.1276f)
                    curveTo(17.1327f, 18.4284f, 16.4642f, 19.6255f, 15.5525f, 20.6254f)
                    lineTo(15.5186f, 20.6627f)
                    curveTo(14.4018f, 21.8738f, 12.9680f, 22.7478f, 11.3799f, 23.1857f)
                    lineTo(11.3281f, 23.1999f)
                    lineTo(11.2747f, 23.2139f)
                    curveTo(10.6501f, 23.3796f, 10.0087f, 23.4742f, 9.3628f, 23.4959f)
                    lineTo(9.0823f, 23.5007f)
                    lineTo(9.0220f, 23.5006f)
                    curveTo(8.7016f, 23.5003f, 8.3815f, 23.4828f, 8.0630f, 23.4480f)
                    curveTo(8.0437f, 23.4454f, 8.0240f, 23.4432f, 8.0044f, 23.4410f)
                    curveTo(7.9685f, 23.4373f, 7.9330f, 23.4330f, 7.8975f, 23.4284f)
                    curveTo(7.8618f, 23.4237f, 7.8260f, 23.4189f, 7.7902f, 23.4140f)
                    curveTo(7.7640f, 23.4103f, 7.7378f, 23.4066f, 7.7116f, 23.4027f)
                    curveTo(5.7795f, 23.1311f, 3.9942f, 22.2195f, 2.6413f, 20.8135f)
                    lineTo(2.5015f, 20.6625f)
                    lineTo(2.5189f, 20.6825f)
                    lineTo(2.5000f, 20.6623f)
                    curveTo(1.6601f, 19.7054f, 1.0355f, 18.5793f, 0.6684f, 17.3602f)
                    lineTo(0.5986f, 17.1277f)
                    lineTo(0.5000f, 16.7517f)
                    lineTo(0.8401f, 16.5632f)
                    curveTo(1.8396f, 16.0232f, 2.8885f, 15.5802f, 3.9725f, 15.2400f)
                    lineTo(4.2905f, 15.1449f)
                    lineTo(4.2901f, 15.1437f)
                    lineTo(4.4697f, 15.0947f)
                    curveTo(5.8229f, 14.7269f, 7.2167f, 14.5287f, 8.6188f, 14.5047f)
                    lineTo(8.6980f, 14.5037f)
                    lineTo(8.8899f, 14.5011f)
                    lineTo(8.9210f, 14.5009f)
                    lineTo(8.9656f, 14.5008f)
                    lineTo(9.0305f, 14.5004f)
                    lineTo(9.0530f, 14.5004f)
                    close()
                    // Inner contour, about one unit inside the outer one, with its top near y =
                    // 15.5 and its bottom near y = 22.5. As a worked case, the point (9, 15.0)
                    // lies inside only the outer contour and is filled, while (9, 19.0) lies
                    // inside both and is cut out, leaving a band.
                    moveTo(9.0525f, 15.5006f)
                    lineTo(8.9742f, 15.5007f)
                    lineTo(8.8021f, 15.5023f)
                    lineTo(8.6301f, 15.5057f)
                    lineTo(8.4620f, 15.5107f)
                    lineTo(8.4150f, 15.5124f)
                    lineTo(8.3915f, 15.5130f)
                    lineTo(8.3300f, 15.5159f)
                    lineTo(8.2565f, 15.5194f)
                    lineTo(7.9856f, 15.5351f)
                    curveTo(6.8637f, 15.6114f, 5.7522f, 15.7989f, 4.6673f, 16.0947f)
                    curveTo(3.6349f, 16.3812f, 2.6330f, 16.7682f, 1.6761f, 17.2502f)
                    curveTo(2.0682f, 18.3785f, 2.7141f, 19.4018f, 3.5639f, 20.2413f)
                    curveTo(4.2990f, 20.9589f, 5.1643f, 21.5295f, 6.1134f, 21.9225f)
                    lineTo(6.3317f, 22.0084f)
                    lineTo(6.3665f, 22.0214f)
                    lineTo(6.5703f, 22.0932f)
                    curveTo(7.3216f, 22.3459f, 8.1071f, 22.4828f, 8.8996f, 22.4990f)
                    lineTo(8.9388f, 22.5001f)
                    horizontalLineTo(9.1650f)
                    lineTo(9.1853f, 22.4999f)
                    lineTo(9.2055f, 22.4995f)
                    curveTo(9.9795f, 22.4832f, 10.7468f, 22.3520f, 11.4824f, 22.1104f)
                    lineTo(11.5455f, 22.0894f)
                    lineTo(11.5560f, 22.0854f)
                    lineTo(11.7602f, 22.0128f)
                    curveTo(12.9270f, 21.5707f, 13.9756f, 20.8643f, 14.8238f, 19.9491f)
                    lineTo(14.7994f, 19.9730f)
                    curveTo(15.5230f, 19.1864f, 16.0773f, 18.2597f, 16.4282f, 17.2502f)
                    curveTo(15.3859f, 16.7251f, 14.2905f, 16.3130f, 13.1605f, 16.0210f)
                    curveTo(12.1665f, 15.7677f, 11.1516f, 15.6052f, 10.1282f, 15.5356f)
                    lineTo(10.0340f, 15.5294f)
                    lineTo(9.8083f, 15.5175f)
                    lineTo(9.6970f, 15.5129f)
                    lineTo(9.3944f, 15.5039f)
                    curveTo(9.2805f, 15.5016f, 9.1665f, 15.5005f, 9.0525f, 15.5006f)
                    close()
                    // Outer contour of the zigzag. It starts at the top edge y = 0.5 between x =
                    // 18 and 21.5, steps right to x ≈ 23.5 at y = 4, and runs diagonally down-left
                    // to its lowest point near (15, 13.5). It then comes back up through (17.04,
                    // 7.5) and (15.5, 7.5). The four small contours at the end of this path are
                    // its holes.
                    moveTo(21.4992f, 0.5000f)
                    curveTo(21.5921f, 0.5000f, 21.6831f, 0.5259f, 21.7621f, 0.5747f)
                    curveTo(21.8411f, 0.6235f, 21.9049f, 0.6934f, 21.9464f, 0.7764f)
                    curveTo(21.9880f, 0.8595f, 22.0055f, 0.9525f, 21.9972f, 1.0450f)
                    curveTo(21.9889f, 1.1374f, 21.9549f, 1.2258f, 21.8992f, 1.3001f)
                    lineTo(19.9992f, 4.0001f)
                    horizontalLineTo(22.9992f)
                    curveTo(23.1000f, 4.0004f, 23.1984f, 4.0311f, 23.2814f, 4.0883f)
                    curveTo(23.3644f, 4.1455f, 23.4282f, 4.2264f, 23.4644f, 4.3204f)
                    curveTo(23.5006f, 4.4145f, 23.5076f, 4.5173f, 23.4843f, 4.6154f)
                    curveTo(23.4611f, 4.7134f, 23.4088f, 4.8022f, 23.3342f, 4.8700f)
                    // Tick on the right: out to (23.007, 9.797) and back through (22.3, 10.504), a
                    // pair of points about one unit apart, so the tick is one unit wide.
                    lineTo(20.7860f, 7.5770f)
                    lineTo(23.0071f, 9.7969f)
                    lineTo(22.3000f, 10.5040f)
                    lineTo(20.1000f, 8.3061f)
                    lineTo(15.3342f, 13.3700f)
                    curveTo(15.2582f, 13.4392f, 15.1627f, 13.4832f, 15.0607f, 13.4961f)
                    lineTo(14.9992f, 13.5000f)
                    curveTo(14.9080f, 13.4999f, 14.8186f, 13.4748f, 14.7406f, 13.4275f)
                    curveTo(14.6626f, 13.3802f, 14.5990f, 13.3124f, 14.5568f, 13.2316f)
                    curveTo(14.5146f, 13.1507f, 14.4953f, 13.0598f, 14.5010f, 12.9688f)
                    curveTo(14.5067f, 12.8777f, 14.5372f, 12.7900f, 14.5892f, 12.7150f)
                    lineTo(17.0442f, 7.5001f)
                    horizontalLineTo(15.4992f)
                    curveTo(15.4142f, 7.5031f, 15.3297f, 7.4840f, 15.2543f, 7.4445f)
                    curveTo(15.1789f, 7.4050f, 15.1150f, 7.3466f, 15.0691f, 7.2749f)
                    curveTo(15.0232f, 7.2032f, 14.9967f, 7.1208f, 14.9924f, 7.0358f)
                    curveTo(14.9880f, 6.9507f, 15.0059f, 6.8660f, 15.0442f, 6.7901f)
                    // Tick on the left, drawn the same way: out to (14.0, 2.21) and back through
                    // (14.707, 1.503) before the contour returns to the top edge.
                    lineTo(16.0845f, 4.2930f)
                    lineTo(14.0000f, 2.2103f)
                    lineTo(14.7071f, 1.5032f)
                    lineTo(16.5005f, 3.2950f)
                    lineTo(17.5442f, 0.7900f)
                    curveTo(17.5798f, 0.7132f, 17.6343f, 0.6466f, 17.7026f, 0.5966f)
                    curveTo(17.7710f, 0.5466f, 17.8509f, 0.5147f, 17.9349f, 0.5040f)
                    lineTo(17.9992f, 0.5000f)
                    lineTo(21.4992f, 0.5000f)
                    close()
                    // Circle of radius 4 centred at (8.929, 9.001), drawn as four quarter curves.
                    moveTo(8.9287f, 5.0009f)
                    curveTo(9.9788f, 5.0009f, 10.9868f, 5.4138f, 11.7351f, 6.1505f)
                    curveTo(12.4834f, 6.8872f, 12.9119f, 7.8886f, 12.9283f, 8.9385f)
                    curveTo(12.9446f, 9.9885f, 12.5474f, 11.0028f, 11.8224f, 11.7624f)
                    curveTo(11.0974f, 12.5221f, 10.1028f, 12.9662f, 9.0532f, 12.9988f)
                    lineTo(8.9287f, 13.0009f)
                    curveTo(7.8678f, 13.0009f, 6.8504f, 12.5795f, 6.1003f, 11.8293f)
                    curveTo(5.3501f, 11.0792f, 4.9287f, 10.0617f, 4.9287f, 9.0009f)
                    curveTo(4.9287f, 7.9400f, 5.3501f, 6.9226f, 6.1003f, 6.1725f)
                    curveTo(6.8504f, 5.4223f, 7.8678f, 5.0009f, 8.9287f, 5.0009f)
                    close()
                    // Concentric circle of radius 3. The point (8.929, 5.5) lies between the two
                    // circles and is filled, while the centre lies inside both and is cut out, so
                    // the pair draws a ring one unit wide.
                    moveTo(8.9287f, 6.0009f)
                    curveTo(8.3354f, 6.0009f, 7.7553f, 6.1768f, 7.2620f, 6.5065f)
                    curveTo(6.7686f, 6.8361f, 6.3841f, 7.3046f, 6.1571f, 7.8528f)
                    curveTo(5.9300f, 8.4010f, 5.8706f, 9.0042f, 5.9863f, 9.5862f)
                    curveTo(6.1021f, 10.1681f, 6.3878f, 10.7026f, 6.8074f, 11.1222f)
                    curveTo(7.2269f, 11.5418f, 7.7615f, 11.8275f, 8.3434f, 11.9432f)
                    curveTo(8.9254f, 12.0590f, 9.5286f, 11.9996f, 10.0767f, 11.7725f)
                    curveTo(10.6249f, 11.5455f, 11.0935f, 11.1609f, 11.4231f, 10.6676f)
                    curveTo(11.7527f, 10.1742f, 11.9287f, 9.5942f, 11.9287f, 9.0009f)
                    curveTo(11.9287f, 8.2052f, 11.6126f, 7.4422f, 11.0500f, 6.8796f)
                    curveTo(10.4874f, 6.3169f, 9.7243f, 6.0009f, 8.9287f, 6.0009f)
                    close()
                    // Narrow triangular hole in the lower arm of the zigzag, from (18.61, 6.82)
                    // down to (16.85, 10.27).
                    moveTo(18.6135f, 6.8205f)
                    lineTo(16.8492f, 10.2650f)
                    lineTo(19.3455f, 7.5520f)
                    lineTo(18.6135f, 6.8205f)
                    close()
                    // Triangular hole in the right part of the zigzag, bounded above by y = 5.0
                    // and reaching down to (20.02, 6.82).
                    moveTo(20.0235f, 6.8155f)
                    lineTo(21.6942f, 5.0001f)
                    lineTo(18.2065f, 5.0000f)
                    lineTo(20.0235f, 6.8155f)
                    close()
                    // Triangular hole in the left part of the zigzag, with its base on y = 6.5.
                    moveTo(18.2930f, 6.5000f)
                    lineTo(16.8625f, 5.0705f)
                    lineTo(16.2792f, 6.5001f)
                    lineTo(18.2930f, 6.5000f)
                    close()
                    // Four-sided hole under the top edge, running from y = 1.5 down to (18.13,
                    // 4.92), which leaves the top of the zigzag as a one-unit border.
                    moveTo(20.4992f, 1.5000f)
                    horizontalLineTo(18.3192f)
                    lineTo(17.2720f, 4.0660f)
                    lineTo(18.1275f, 4.9210f)
                    lineTo(20.4992f, 1.5000f)
                    close()
                }
            }
        }.build()

        // Non-null here because the assignment above has just run; later reads return at the early
        // check instead.
        return cachedIcon!!
    }

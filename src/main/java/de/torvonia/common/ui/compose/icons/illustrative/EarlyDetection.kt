/*
 * Defines a 24 by 24 vector icon as an extension property on AppIcons.IllustrativeStyle, plus a
 * preview that renders it. The getter builds the ImageVector from two filled paths the first time
 * it is read and stores it in the file-private field, so later reads return that same instance
 * without rebuilding it. The preview reads the property through the same getter, so it goes
 * through the same caching steps as any caller. All geometry is given as absolute viewport
 * coordinates inside the path builders.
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
 * The getter is lazy: no ImageVector exists until the first read, and the path commands are turned
 * into a vector once, for as long as the backing field stays set.
 */
public val AppIcons.IllustrativeStyle.EarlyDetection: ImageVector
    get() {
        // Once the field is non-null it is returned directly. The non-null assertion is needed
        // because the field is a mutable top-level var, which Kotlin cannot smart-cast after the
        // null check.
        if (_earlyDetection != null) return _earlyDetection!!
        // Viewport and default size are both 24, so at the default size one viewport unit equals
        // one dp. When drawn larger, every coordinate scales by the same factor: at 48dp the point
        // (22.8402, 18.6384) lands at about (45.68, 37.28) dp.
        _earlyDetection = ImageVector.Builder(
            name = "EarlyDetection",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // First path: solid fill and no stroke, so the stroke width, cap, join and miter
            // values have no visible effect. Its four subpaths are combined under the NonZero
            // rule, so an inner subpath cuts a hole only where its winding cancels that of the
            // outline around it.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer outline starts at the right edge and curves around a ring whose
                // extreme points run from about x 4.0 to 19.1 and y 2.5 to 17.6, before it turns
                // into the smaller figure at the lower left.
                moveTo(22.8402f, 18.6384f)
                lineTo(18.0551f, 13.8311f)
                curveTo(18.707f, 12.7045f, 19.0558f, 11.4282f, 19.0675f, 10.1267f)
                curveTo(19.0792f, 8.8252f, 18.7535f, 7.5428f, 18.1221f, 6.4047f)
                curveTo(17.4906f, 5.2665f, 16.5751f, 4.3114f, 15.4646f, 3.6324f)
                curveTo(14.3541f, 2.9534f, 13.0867f, 2.5738f, 11.7858f, 2.5305f)
                curveTo(10.4849f, 2.4873f, 9.195f, 2.7818f, 8.0419f, 3.3855f)
                curveTo(6.8888f, 3.9891f, 5.9117f, 4.8813f, 5.206f, 5.975f)
                curveTo(4.5004f, 7.0686f, 4.0901f, 8.3265f, 4.0153f, 9.626f)
                curveTo(3.9405f, 10.9254f, 4.2037f, 12.2221f, 4.7793f, 13.3895f)
                // From here the outline steps around a smaller figure centred near (5.5, 16.3).
                // Pairs of short straight segments form tabs on its left, bottom and diagonal
                // sides before the outline rejoins the ring at (8.43, 16.95).
                curveTo(4.415f, 13.4813f, 4.0714f, 13.6412f, 3.7665f, 13.8606f)
                lineTo(3.0248f, 13.1154f)
                lineTo(3.555f, 12.5828f)
                lineTo(2.848f, 11.8726f)
                lineTo(1.0805f, 13.6481f)
                lineTo(1.7874f, 14.3582f)
                lineTo(2.3179f, 13.8256f)
                lineTo(3.061f, 14.5722f)
                curveTo(2.7983f, 14.9404f, 2.6221f, 15.3632f, 2.5454f, 15.809f)
                horizontalLineTo(1.4999f)
                verticalLineTo(15.0557f)
                horizontalLineTo(0.5f)
                verticalLineTo(17.5668f)
                horizontalLineTo(1.4999f)
                verticalLineTo(16.8134f)
                horizontalLineTo(2.5449f)
                curveTo(2.6198f, 17.2605f, 2.795f, 17.6849f, 3.0572f, 18.0546f)
                lineTo(2.3179f, 18.7974f)
                lineTo(1.7874f, 18.2647f)
                lineTo(1.0805f, 18.9748f)
                lineTo(2.8481f, 20.7503f)
                lineTo(3.555f, 20.0401f)
                lineTo(3.0248f, 19.5075f)
                lineTo(3.7642f, 18.7648f)
                curveTo(4.1315f, 19.0279f, 4.5539f, 19.2038f, 4.9993f, 19.2792f)
                verticalLineTo(20.329f)
                horizontalLineTo(4.2494f)
                verticalLineTo(21.3334f)
                horizontalLineTo(6.7491f)
                verticalLineTo(20.329f)
                horizontalLineTo(5.9992f)
                verticalLineTo(19.2792f)
                curveTo(6.4447f, 19.2038f, 6.8672f, 19.0279f, 7.2345f, 18.7648f)
                lineTo(7.9739f, 19.5075f)
                lineTo(7.4436f, 20.0401f)
                lineTo(8.1505f, 20.7503f)
                lineTo(9.9181f, 18.9748f)
                lineTo(9.2111f, 18.2647f)
                lineTo(8.6808f, 18.7974f)
                lineTo(7.9414f, 18.0546f)
                curveTo(8.1773f, 17.7233f, 8.3434f, 17.3475f, 8.4295f, 16.95f)
                curveTo(9.42f, 17.4065f, 10.4991f, 17.6388f, 11.5898f, 17.6303f)
                curveTo(12.6805f, 17.6218f, 13.7558f, 17.3727f, 14.7391f, 16.9007f)
                // A straight edge runs from (14.74, 16.90) out to (19.65, 21.84), where the
                // rounded end of the bar begins. The curves then close back at the starting point
                // (22.84, 18.64).
                lineTo(19.6544f, 21.8386f)
                curveTo(20.0792f, 22.259f, 20.6533f, 22.4939f, 21.251f, 22.4917f)
                curveTo(21.8487f, 22.4895f, 22.4211f, 22.2504f, 22.8428f, 21.8268f)
                curveTo(23.2644f, 21.4032f, 23.5009f, 20.8297f, 23.5005f, 20.2321f)
                curveTo(23.5f, 19.6344f, 23.2625f, 19.0613f, 22.8402f, 18.6384f)
                close()
                // The second subpath is a closed shape around (5.5, 16.3) inside the spoked
                // figure, reaching from about x 3.5 to 7.5.
                moveTo(5.4993f, 18.3201f)
                curveTo(4.9847f, 18.3189f, 4.4903f, 18.1199f, 4.1185f, 17.7642f)
                curveTo(3.7466f, 17.4086f, 3.5258f, 16.9235f, 3.5017f, 16.4095f)
                curveTo(3.4777f, 15.8955f, 3.6523f, 15.392f, 3.9893f, 15.0031f)
                curveTo(4.3263f, 14.6143f, 4.8f, 14.37f, 5.3122f, 14.3208f)
                curveTo(5.8875f, 15.1644f, 6.627f, 15.8834f, 7.4865f, 16.4348f)
                curveTo(7.4573f, 16.9429f, 7.2355f, 17.4207f, 6.8663f, 17.771f)
                curveTo(6.497f, 18.1213f, 6.0082f, 18.3176f, 5.4993f, 18.3201f)
                close()
                // The third subpath traces the inside edge of the ring, from (5.0028, 10.0653)
                // round to (5.0027, 10.0653). The final horizontal step of 0.0001 and the close
                // bring it back to the exact start.
                moveTo(5.0028f, 10.0653f)
                curveTo(5.0087f, 8.775f, 5.3967f, 7.5153f, 6.118f, 6.4453f)
                curveTo(6.8392f, 5.3752f, 7.8612f, 4.5429f, 9.055f, 4.0532f)
                curveTo(10.2489f, 3.5635f, 11.5611f, 3.4384f, 12.8259f, 3.6938f)
                curveTo(14.0908f, 3.9492f, 15.2516f, 4.5736f, 16.162f, 5.4881f)
                curveTo(17.0723f, 6.4027f, 17.6913f, 7.5664f, 17.9408f, 8.8324f)
                curveTo(18.1904f, 10.0984f, 18.0593f, 11.41f, 17.5641f, 12.6016f)
                curveTo(17.0689f, 13.7932f, 16.2318f, 14.8113f, 15.1584f, 15.5276f)
                curveTo(14.0851f, 16.2439f, 12.8236f, 16.6261f, 11.5333f, 16.6261f)
                curveTo(9.7979f, 16.6201f, 8.1357f, 15.926f, 6.9114f, 14.6961f)
                curveTo(5.6871f, 13.4661f, 5.0007f, 11.8008f, 5.0027f, 10.0653f)
                horizontalLineTo(5.0028f)
                close()
                // The fourth subpath follows the inside of the bar and its rounded end. The bar's
                // inner edge runs from (15.648, 16.3935) to (22.1332, 19.3486).
                moveTo(22.1333f, 21.1284f)
                curveTo(22.017f, 21.245f, 21.879f, 21.3375f, 21.7269f, 21.4006f)
                curveTo(21.5749f, 21.4637f, 21.4119f, 21.4962f, 21.2473f, 21.4962f)
                curveTo(21.0827f, 21.4962f, 20.9197f, 21.4637f, 20.7676f, 21.4006f)
                curveTo(20.6156f, 21.3375f, 20.4775f, 21.245f, 20.3613f, 21.1284f)
                lineTo(15.648f, 16.3935f)
                curveTo(16.3518f, 15.9286f, 16.9732f, 15.3496f, 17.4867f, 14.6805f)
                lineTo(22.1332f, 19.3486f)
                curveTo(22.3682f, 19.5851f, 22.5001f, 19.905f, 22.5001f, 20.2385f)
                curveTo(22.5001f, 20.5719f, 22.3682f, 20.8918f, 22.1332f, 21.1284f)
                horizontalLineTo(22.1333f)
                close()
            }
            // The second path uses the same fill and rule as the first and is drawn after it, so
            // it paints over it wherever they overlap. Its points stay within the ring's inner
            // edge, from about x 5.8 to 17.1.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This draws a filled disc of radius about 5.6 around (11.53, 10.06): 17.124 minus
                // 11.5327 gives 5.59 across, and 10.06 minus 4.4483 gives 5.61 down.
                moveTo(11.5327f, 4.4483f)
                curveTo(10.4208f, 4.4433f, 9.3324f, 4.7684f, 8.4054f, 5.3825f)
                curveTo(7.4784f, 5.9966f, 6.7545f, 6.872f, 6.3255f, 7.8979f)
                curveTo(5.8965f, 8.9237f, 5.7816f, 10.0539f, 5.9955f, 11.1451f)
                curveTo(6.2093f, 12.2363f, 6.7422f, 13.2394f, 7.5267f, 14.0275f)
                curveTo(8.3112f, 14.8155f, 9.312f, 15.353f, 10.4022f, 15.5718f)
                curveTo(11.4924f, 15.7906f, 12.623f, 15.6808f, 13.6508f, 15.2565f)
                curveTo(14.6786f, 14.8321f, 15.5573f, 14.1122f, 16.1756f, 13.188f)
                curveTo(16.7939f, 12.2638f, 17.124f, 11.1769f, 17.124f, 10.0649f)
                curveTo(17.1257f, 8.5792f, 16.538f, 7.1534f, 15.4898f, 6.1004f)
                curveTo(14.4416f, 5.0475f, 13.0185f, 4.4533f, 11.5327f, 4.4483f)
                close()
                // This region covers the disc's lower-left part, from (6.94, 10.06) on the left to
                // (11.64, 14.67) at the bottom, with a curve on its inner side. Whether it shows
                // as an opening depends on its winding against the disc under NonZero.
                moveTo(6.9416f, 10.0649f)
                curveTo(6.9416f, 10.051f, 6.9436f, 10.0376f, 6.9438f, 10.0237f)
                curveTo(8.1708f, 10.0559f, 9.3393f, 10.5546f, 10.2115f, 11.4181f)
                curveTo(11.0838f, 12.2817f, 11.5941f, 13.4451f, 11.6387f, 14.6717f)
                curveTo(11.6031f, 14.6726f, 11.5685f, 14.6771f, 11.5327f, 14.6771f)
                curveTo(10.3128f, 14.6729f, 9.1442f, 14.1849f, 8.2836f, 13.3203f)
                curveTo(7.4229f, 12.4557f, 6.9403f, 11.2849f, 6.9416f, 10.0649f)
                close()
                // This is the remaining region. Its straight segments between (10.64, 6.83) and
                // (14.82, 11.03) form a narrow diagonal bar, and the closing lineTo differs from
                // the last curve's end only by 0.0001 in y.
                moveTo(12.6361f, 14.5368f)
                curveTo(12.5659f, 13.2762f, 12.0883f, 12.0724f, 11.2752f, 11.1065f)
                lineTo(12.7314f, 9.6436f)
                lineTo(14.1137f, 11.0321f)
                lineTo(14.8206f, 10.3219f)
                lineTo(11.3492f, 6.8348f)
                lineTo(10.6423f, 7.545f)
                lineTo(12.0245f, 8.9334f)
                lineTo(10.5697f, 10.3949f)
                curveTo(9.5878f, 9.5579f, 8.3536f, 9.0745f, 7.0645f, 9.0219f)
                curveTo(7.2524f, 8.2284f, 7.6482f, 7.4993f, 8.2112f, 6.9095f)
                curveTo(8.7743f, 6.3197f, 9.4842f, 5.8904f, 10.2681f, 5.6659f)
                curveTo(11.0519f, 5.4413f, 11.8815f, 5.4296f, 12.6714f, 5.6318f)
                curveTo(13.4613f, 5.8341f, 14.1831f, 6.243f, 14.7627f, 6.8166f)
                curveTo(15.3422f, 7.3903f, 15.7585f, 8.1079f, 15.9688f, 8.8957f)
                curveTo(16.1791f, 9.6835f, 16.1758f, 10.5131f, 15.9592f, 11.2992f)
                curveTo(15.7427f, 12.0854f, 15.3207f, 12.7996f, 14.7367f, 13.3687f)
                curveTo(14.1526f, 13.9377f, 13.4276f, 14.3409f, 12.6361f, 14.5369f)
                lineTo(12.6361f, 14.5368f)
                close()
            }
        }.build()
        // The assertion always holds here, because the field was assigned just above.
        return _earlyDetection!!
    }

/**
 * This field stores the cached icon. It is null until the first read, and nothing in this file
 * resets it.
 */
private var _earlyDetection: ImageVector? = null

/**
 * This preview is for design time only and is private, so callers cannot use it. It draws the icon
 * inside a Surface with a null content description, which marks the image as decorative to
 * accessibility services.
 */
@Preview
@Composable
private fun EarlyDetectionPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.EarlyDetection, contentDescription = null)
    }
}

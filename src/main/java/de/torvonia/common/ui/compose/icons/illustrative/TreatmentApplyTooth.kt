/*
 * Builds a 24 by 24 vector of three left-aligned bars, a rounded frame left open at its lower
 * right, and a separate outlined shape set into that opening. The vector is created the first time
 * the TreatmentApplyTooth property is read and cached for later reads. Every path uses the same
 * fixed fill and no stroke, and the private preview only renders the property inside a Surface.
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
 * Null until the property is first read; the getter then stores the built vector here and returns
 * it on every later read.
 */
private var cachedTreatmentApplyTooth: ImageVector? = null

val AppIcons.IllustrativeStyle.TreatmentApplyTooth: ImageVector
    get() {
        if(cachedTreatmentApplyTooth != null) {
            return cachedTreatmentApplyTooth!!
        }
        // The five paths are drawn in order, but none of them overlap, so their order does not
        // change the result.
        cachedTreatmentApplyTooth = ImageVector.Builder(
			name = "TreatmentApplyTooth",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
			).apply {
				path(
					fill = SolidColor(Color(0xFF293033)),
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f,
					pathFillType = PathFillType.NonZero,
				) {
					// Top bar runs from x 6 to 16 and y 7 to 8, so it is 10 long and 1 thick. The
					// next two bars keep the same left edge and thickness, shrink to 6 and 4
					// units, and each sits 3.5 units lower.
					moveTo(16f, 7f)
					horizontalLineTo(6f)
					verticalLineTo(8f)
					horizontalLineTo(16f)
					verticalLineTo(7f)
					close()
				}
				path(
					fill = SolidColor(Color(0xFF293033)),
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f,
					pathFillType = PathFillType.NonZero,
				) {
					moveTo(12f, 10.5f)
					horizontalLineTo(6f)
					verticalLineTo(11.5f)
					horizontalLineTo(12f)
					verticalLineTo(10.5f)
					close()
				}
				path(
					fill = SolidColor(Color(0xFF293033)),
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f,
					pathFillType = PathFillType.NonZero,
				) {
					moveTo(10f, 14f)
					horizontalLineTo(6f)
					verticalLineTo(15f)
					horizontalLineTo(10f)
					verticalLineTo(14f)
					close()
				}
				path(
					fill = SolidColor(Color(0xFF293033)),
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f,
					pathFillType = PathFillType.NonZero,
				) {
					// A single contour traces both edges of a 1-unit frame. Its outer edge runs
					// from x 2.5 to 19.5 with corner radius 2.5, and its inner edge returns 1 unit
					// inside. The contour never crosses itself, so it fills just that band without
					// any winding cancellation.
					moveTo(13f, 23.5f)
					horizontalLineTo(5f)
					curveTo(4.3372f, 23.4992f, 3.7018f, 23.2356f, 3.2331f, 22.7669f)
					curveTo(2.7644f, 22.2982f, 2.5008f, 21.6628f, 2.5f, 21f)
					verticalLineTo(3f)
					curveTo(2.5008f, 2.3372f, 2.7644f, 1.7018f, 3.2331f, 1.2331f)
					curveTo(3.7018f, 0.7644f, 4.3372f, 0.5008f, 5f, 0.5f)
					horizontalLineTo(17f)
					curveTo(17.6628f, 0.5008f, 18.2982f, 0.7644f, 18.7669f, 1.2331f)
					curveTo(19.2356f, 1.7018f, 19.4992f, 2.3372f, 19.5f, 3f)
					// The right side stops at y 11 instead of reaching the corner, then steps in
					// to x 18.5 to start the inner edge, leaving the lower right open.
					verticalLineTo(11f)
					horizontalLineTo(18.5f)
					verticalLineTo(3f)
					curveTo(18.4996f, 2.6023f, 18.3414f, 2.221f, 18.0602f, 1.9398f)
					curveTo(17.779f, 1.6586f, 17.3977f, 1.5004f, 17f, 1.5f)
					horizontalLineTo(5f)
					curveTo(4.6023f, 1.5004f, 4.221f, 1.6586f, 3.9398f, 1.9398f)
					curveTo(3.6586f, 2.221f, 3.5004f, 2.6023f, 3.5f, 3f)
					verticalLineTo(21f)
					curveTo(3.5004f, 21.3977f, 3.6586f, 21.779f, 3.9398f, 22.0602f)
					curveTo(4.221f, 22.3414f, 4.6023f, 22.4996f, 5f, 22.5f)
					// The inner bottom edge ends at x 13, and the drop to y 23.5 squares off the
					// band. This keeps the area right of x 13 and below y 11 free for the last
					// path.
					horizontalLineTo(13f)
					verticalLineTo(23.5f)
					close()
				}
				path(
					fill = SolidColor(Color(0xFF293033)),
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f,
					pathFillType = PathFillType.NonZero,
				) {
					// Outer outline spans x 12.5 to 22 and y 12.5 to 23.5 and is traced clockwise
					// on screen. It goes up the left side, over two rounded lobes whose dip at x
					// 17.25 reaches y 13.2149, down the right side, and back along a bottom that
					// rises to a notch at (17.25, 20.0928) between two tapering ends.
					moveTo(15.165f, 23.5f)
					curveTo(15.1259f, 23.5f, 15.0868f, 23.4981f, 15.0478f, 23.4942f)
					curveTo(14.7568f, 23.4626f, 14.4861f, 23.3295f, 14.2833f, 23.1184f)
					curveTo(14.0805f, 22.9073f, 13.9584f, 22.6315f, 13.9385f, 22.3394f)
					curveTo(13.9097f, 22.0366f, 13.6577f, 20.1182f, 13.2652f, 17.2075f)
					curveTo(13.2028f, 16.9844f, 13.1123f, 16.7701f, 12.9956f, 16.5698f)
					curveTo(12.7221f, 16.1286f, 12.5526f, 15.6308f, 12.5f, 15.1143f)
					curveTo(12.501f, 14.421f, 12.7769f, 13.7564f, 13.2673f, 13.2663f)
					curveTo(13.7577f, 12.7762f, 14.4224f, 12.5006f, 15.1157f, 12.5f)
					curveTo(15.5832f, 12.5008f, 16.0416f, 12.6293f, 16.4414f, 12.8716f)
					curveTo(16.5321f, 12.9181f, 16.6202f, 12.9693f, 16.7056f, 13.0249f)
					curveTo(16.8604f, 13.1479f, 17.0523f, 13.2149f, 17.25f, 13.2149f)
					curveTo(17.4477f, 13.2149f, 17.6396f, 13.1479f, 17.7944f, 13.0249f)
					curveTo(17.8892f, 12.9658f, 17.9858f, 12.9058f, 18.0952f, 12.8516f)
					curveTo(18.4853f, 12.6202f, 18.9307f, 12.4987f, 19.3843f, 12.5f)
					curveTo(20.0776f, 12.5006f, 20.7423f, 12.7762f, 21.2327f, 13.2663f)
					curveTo(21.7231f, 13.7564f, 21.999f, 14.421f, 22f, 15.1143f)
					curveTo(21.9474f, 15.6307f, 21.7777f, 16.1283f, 21.5039f, 16.5693f)
					curveTo(21.3968f, 16.7559f, 21.3089f, 16.9529f, 21.2417f, 17.1572f)
					lineTo(21.2314f, 17.2344f)
					curveTo(20.8345f, 20.1758f, 20.5903f, 22.0366f, 20.5615f, 22.3399f)
					curveTo(20.5415f, 22.6319f, 20.4194f, 22.9076f, 20.2166f, 23.1186f)
					curveTo(20.0138f, 23.3296f, 19.7432f, 23.4626f, 19.4522f, 23.4942f)
					curveTo(19.1286f, 23.5154f, 18.8081f, 23.4206f, 18.5482f, 23.2268f)
					curveTo(18.2883f, 23.0329f, 18.106f, 22.7527f, 18.0342f, 22.4365f)
					curveTo(17.9766f, 22.2446f, 17.7988f, 21.6895f, 17.2529f, 20.0928f)
					curveTo(16.979f, 20.8882f, 16.5894f, 22.0259f, 16.4658f, 22.4365f)
					curveTo(16.397f, 22.7326f, 16.2321f, 22.9976f, 15.9967f, 23.19f)
					curveTo(15.7614f, 23.3824f, 15.4689f, 23.4914f, 15.165f, 23.5f)
					close()
					// Inner outline lies about 1 unit inside, with its top at 13.5, sides at 13.5
					// and 21, and notch peak at 18.4609, and it is traced counterclockwise. Under
					// NonZero its winding cancels the outer one, so the middle stays empty and the
					// band is about 1.6 units tall at the notch.
					moveTo(15.1157f, 13.5f)
					curveTo(14.6875f, 13.5003f, 14.2769f, 13.6704f, 13.974f, 13.973f)
					curveTo(13.6711f, 14.2756f, 13.5006f, 14.6861f, 13.5f, 15.1143f)
					curveTo(13.5658f, 15.4676f, 13.6962f, 15.8058f, 13.8848f, 16.1118f)
					curveTo(14.0545f, 16.3947f, 14.1776f, 16.703f, 14.2495f, 17.0249f)
					curveTo(14.4912f, 18.8169f, 14.8921f, 21.8071f, 14.9336f, 22.2451f)
					curveTo(14.9546f, 22.4634f, 15.102f, 22.4946f, 15.1465f, 22.499f)
					curveTo(15.2969f, 22.52f, 15.4385f, 22.3804f, 15.5078f, 22.1484f)
					curveTo(15.6621f, 21.6367f, 16.1777f, 20.1431f, 16.4546f, 19.3408f)
					curveTo(16.5342f, 19.1104f, 16.5884f, 18.9531f, 16.5981f, 18.9229f)
					curveTo(16.6441f, 18.7871f, 16.7318f, 18.6694f, 16.8487f, 18.5864f)
					curveTo(16.9656f, 18.5035f, 17.1057f, 18.4596f, 17.249f, 18.4609f)
					curveTo(17.3918f, 18.4596f, 17.5316f, 18.5024f, 17.6492f, 18.5835f)
					curveTo(17.7667f, 18.6646f, 17.8563f, 18.7801f, 17.9058f, 18.9141f)
					lineTo(17.9375f, 19.0059f)
					curveTo(18.5078f, 20.6646f, 18.8726f, 21.751f, 18.9922f, 22.1484f)
					curveTo(19.0615f, 22.3799f, 19.1982f, 22.5205f, 19.3535f, 22.499f)
					curveTo(19.3979f, 22.4946f, 19.5454f, 22.4634f, 19.5664f, 22.2456f)
					curveTo(19.6074f, 21.813f, 20.0063f, 18.8364f, 20.2402f, 17.1006f)
					lineTo(20.2505f, 17.0235f)
					curveTo(20.3224f, 16.7018f, 20.4455f, 16.3939f, 20.6152f, 16.1114f)
					curveTo(20.8038f, 15.8055f, 20.9342f, 15.4675f, 21f, 15.1143f)
					curveTo(20.9994f, 14.6861f, 20.8289f, 14.2756f, 20.526f, 13.973f)
					curveTo(20.2231f, 13.6704f, 19.8125f, 13.5003f, 19.3843f, 13.5f)
					curveTo(19.0988f, 13.5008f, 18.819f, 13.5797f, 18.5752f, 13.728f)
					curveTo(18.4897f, 13.7715f, 18.4065f, 13.8196f, 18.3262f, 13.8721f)
					curveTo(18.0116f, 14.0951f, 17.6356f, 14.2149f, 17.25f, 14.2149f)
					curveTo(16.8645f, 14.2149f, 16.4884f, 14.0951f, 16.1739f, 13.8721f)
					curveTo(16.1054f, 13.8268f, 16.0345f, 13.7854f, 15.9614f, 13.7481f)
					curveTo(15.7078f, 13.589f, 15.4151f, 13.5032f, 15.1157f, 13.5f)
					close()
				}
			}.build()

		// The value is non-null here because it was assigned just above; the !! only satisfies the
		// nullable type of the backing var.
		return cachedTreatmentApplyTooth!!
}

@Preview(showBackground = false)
@Composable
private fun TreatmentApplyToothPreview() {
    // Surface gives the icon a themed background, and Image applies no tint, so the fixed fill
    // shows as it is.
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.TreatmentApplyTooth, contentDescription = null)
    }
}

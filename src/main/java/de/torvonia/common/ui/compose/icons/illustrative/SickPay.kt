/*
 * Draws a 24 by 24 illustrative icon as an ImageVector and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The getter builds four filled paths once and stores the result in a
 * private file-level variable. It then returns that same instance on every later read, so the
 * building cost is paid only on first access. A preview composable renders the icon inside a
 * Surface for the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The first read builds the vector and every later read returns the cached one, so the builder
 * block below runs once unless the backing variable is set back to null.
 */
public val AppIcons.IllustrativeStyle.SickPay: ImageVector
	get() {
		if (sickPayIcon != null) {
			// The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
			// null check.
			return sickPayIcon!!
		}
		// Viewport and default size are both 24, so one path unit equals 1 dp at the default size.
		// An Icon drawn at 48 dp scales each unit to 2 dp.
		sickPayIcon = Builder(name = "SickPay", defaultWidth = 24.0.dp, defaultHeight =
				24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			// All four paths share this fill color and have no stroke, so the cap, join and miter
			// settings have no visible effect.
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
					NonZero) {
				// This path is a single closed outline about one unit thick. The outer curve
				// leaves (11.09, 23.5) and the inner one returns along y 22.5, so the fill is a
				// band rather than a solid shape.
				moveTo(11.0933f, 23.5001f)
				curveTo(9.8698f, 23.4988f, 8.6595f, 23.2462f, 7.5377f, 22.7579f)
				curveTo(6.4158f, 22.2697f, 5.4061f, 21.5562f, 4.5713f, 20.6617f)
				lineTo(5.3037f, 19.981f)
				curveTo(6.0449f, 20.7749f, 6.9412f, 21.4082f, 7.937f, 21.8415f)
				curveTo(8.9329f, 22.2748f, 10.0072f, 22.499f, 11.0933f, 22.5001f)
				curveTo(12.7205f, 22.504f, 14.3085f, 22.0004f, 15.6361f, 21.0593f)
				curveTo(16.9636f, 20.1181f, 17.9645f, 18.7864f, 18.4995f, 17.2496f)
				curveTo(16.2026f, 16.0925f, 13.6652f, 15.4931f, 11.0933f, 15.5001f)
				curveTo(9.5843f, 15.5002f, 8.0823f, 15.7044f, 6.628f, 16.107f)
				lineTo(6.3614f, 15.1432f)
				curveTo(7.9025f, 14.7166f, 9.4942f, 14.5003f, 11.0933f, 14.5001f)
				curveTo(13.9696f, 14.4908f, 16.8026f, 15.1998f, 19.3355f, 16.5626f)
				// These two short segments join the inner and outer curves at the band's right
				// end, near (19.68, 16.75), before the last curves run back to the start point.
				lineTo(19.6756f, 16.7511f)
				lineTo(19.577f, 17.1271f)
				curveTo(19.0481f, 18.9673f, 17.9338f, 20.585f, 16.4029f, 21.735f)
				curveTo(14.872f, 22.885f, 13.008f, 23.5047f, 11.0933f, 23.5001f)
				close()
			}
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
					NonZero) {
				// The outer contour is a circle of radius 4 around (11, 9), traced bottom, left,
				// top, right.
				moveTo(11.0f, 13.0f)
				curveTo(10.2089f, 13.0f, 9.4355f, 12.7654f, 8.7777f, 12.3259f)
				curveTo(8.1199f, 11.8864f, 7.6072f, 11.2616f, 7.3045f, 10.5307f)
				curveTo(7.0017f, 9.7998f, 6.9225f, 8.9956f, 7.0769f, 8.2196f)
				curveTo(7.2312f, 7.4437f, 7.6122f, 6.731f, 8.1716f, 6.1716f)
				curveTo(8.731f, 5.6122f, 9.4437f, 5.2312f, 10.2196f, 5.0769f)
				curveTo(10.9956f, 4.9225f, 11.7998f, 5.0017f, 12.5307f, 5.3045f)
				curveTo(13.2616f, 5.6072f, 13.8864f, 6.1199f, 14.3259f, 6.7777f)
				curveTo(14.7654f, 7.4355f, 15.0f, 8.2089f, 15.0f, 9.0f)
				curveTo(14.9988f, 10.0605f, 14.577f, 11.0772f, 13.8271f, 11.8271f)
				curveTo(13.0772f, 12.577f, 12.0605f, 12.9988f, 11.0f, 13.0f)
				close()
				// The inner contour is a radius 3 circle around the same center, traced top, left,
				// bottom, right, which is the opposite direction. Under NonZero the windings
				// cancel inside it, so the fill is a ring one unit wide instead of a disc.
				moveTo(11.0f, 6.0f)
				curveTo(10.4067f, 6.0f, 9.8266f, 6.176f, 9.3333f, 6.5056f)
				curveTo(8.8399f, 6.8352f, 8.4554f, 7.3038f, 8.2284f, 7.852f)
				curveTo(8.0013f, 8.4001f, 7.9419f, 9.0033f, 8.0576f, 9.5853f)
				curveTo(8.1734f, 10.1672f, 8.4591f, 10.7018f, 8.8787f, 11.1213f)
				curveTo(9.2982f, 11.5409f, 9.8328f, 11.8266f, 10.4147f, 11.9424f)
				curveTo(10.9967f, 12.0581f, 11.5999f, 11.9987f, 12.1481f, 11.7716f)
				curveTo(12.6962f, 11.5446f, 13.1648f, 11.1601f, 13.4944f, 10.6667f)
				curveTo(13.8241f, 10.1734f, 14.0f, 9.5934f, 14.0f, 9.0f)
				curveTo(13.9991f, 8.2046f, 13.6828f, 7.4421f, 13.1204f, 6.8796f)
				curveTo(12.5579f, 6.3172f, 11.7954f, 6.0009f, 11.0f, 6.0f)
				close()
			}
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
					NonZero) {
				// This path is one closed outline: an arc opening to the right, plus two steps out
				// to x 16 that form horizontal bars from x 16 to 21 at y 3 to 4 and y 5.5 to 6.5.
				moveTo(21.6292f, 8.0825f)
				curveTo(21.0647f, 8.0818f, 20.51f, 7.9358f, 20.0183f, 7.6587f)
				curveTo(19.5266f, 7.3815f, 19.1145f, 6.9825f, 18.8217f, 6.5f)
				horizontalLineTo(21.0f)
				verticalLineTo(5.5f)
				horizontalLineTo(18.4169f)
				curveTo(18.3048f, 5.0054f, 18.3121f, 4.4912f, 18.4382f, 4.0f)
				horizontalLineTo(21.0f)
				verticalLineTo(3.0f)
				horizontalLineTo(18.872f)
				curveTo(19.2757f, 2.377f, 19.8783f, 1.909f, 20.5818f, 1.672f)
				curveTo(21.2853f, 1.4351f, 22.0482f, 1.4431f, 22.7466f, 1.6948f)
				lineTo(23.0869f, 0.7544f)
				curveTo(22.0757f, 0.3896f, 20.9644f, 0.418f, 19.9731f, 0.8339f)
				curveTo(18.9819f, 1.2498f, 18.183f, 2.0229f, 17.7349f, 3.0f)
				horizontalLineTo(16.0f)
				verticalLineTo(4.0f)
				horizontalLineTo(17.4143f)
				curveTo(17.3169f, 4.4949f, 17.3126f, 5.0035f, 17.4015f, 5.5f)
				horizontalLineTo(16.0f)
				verticalLineTo(6.5f)
				horizontalLineTo(17.6949f)
				curveTo(18.1283f, 7.4974f, 18.9239f, 8.2932f, 19.9213f, 8.7267f)
				curveTo(20.9186f, 9.1602f, 22.0432f, 9.199f, 23.0681f, 8.8355f)
				lineTo(22.7336f, 7.8931f)
				curveTo(22.379f, 8.0188f, 22.0054f, 8.0829f, 21.6292f, 8.0825f)
				close()
			}
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
					NonZero) {
				// The outer contour is a rounded column from x 1 to 5.5 and y 7.5 to 20, narrowing
				// below y 17.24 to the span from x 1.75 to 4.75, 3 units wide.
				moveTo(3.25f, 7.5f)
				curveTo(2.6535f, 7.5006f, 2.0815f, 7.7379f, 1.6597f, 8.1597f)
				curveTo(1.2379f, 8.5815f, 1.0007f, 9.1535f, 1.0f, 9.75f)
				verticalLineTo(15.5625f)
				curveTo(1.0004f, 15.8786f, 1.0674f, 16.1911f, 1.1967f, 16.4795f)
				curveTo(1.3259f, 16.768f, 1.5144f, 17.026f, 1.75f, 17.2368f)
				verticalLineTo(18.5f)
				curveTo(1.75f, 18.8978f, 1.908f, 19.2794f, 2.1893f, 19.5607f)
				curveTo(2.4706f, 19.842f, 2.8522f, 20.0f, 3.25f, 20.0f)
				curveTo(3.6478f, 20.0f, 4.0294f, 19.842f, 4.3107f, 19.5607f)
				curveTo(4.592f, 19.2794f, 4.75f, 18.8978f, 4.75f, 18.5f)
				verticalLineTo(17.2363f)
				curveTo(4.9856f, 17.0257f, 5.1741f, 16.7677f, 5.3033f, 16.4793f)
				curveTo(5.4325f, 16.1909f, 5.4996f, 15.8785f, 5.5f, 15.5625f)
				verticalLineTo(9.75f)
				curveTo(5.4994f, 9.1535f, 5.2621f, 8.5815f, 4.8403f, 8.1597f)
				curveTo(4.4185f, 7.7379f, 3.8465f, 7.5006f, 3.25f, 7.5f)
				close()
				// The inner contour is traced in the opposite direction to the outer one, so
				// NonZero cuts it out and leaves a wall about one unit thick on each side.
				moveTo(3.9634f, 16.5864f)
				lineTo(3.75f, 16.7358f)
				verticalLineTo(18.5f)
				curveTo(3.75f, 18.6326f, 3.6973f, 18.7598f, 3.6035f, 18.8536f)
				curveTo(3.5098f, 18.9473f, 3.3826f, 19.0f, 3.25f, 19.0f)
				curveTo(3.1174f, 19.0f, 2.9902f, 18.9473f, 2.8965f, 18.8536f)
				curveTo(2.8027f, 18.7598f, 2.75f, 18.6326f, 2.75f, 18.5f)
				verticalLineTo(16.7353f)
				lineTo(2.5364f, 16.5864f)
				curveTo(2.3712f, 16.4714f, 2.2363f, 16.3183f, 2.1429f, 16.1401f)
				curveTo(2.0496f, 15.9618f, 2.0005f, 15.7637f, 2.0f, 15.5625f)
				verticalLineTo(9.75f)
				curveTo(2.0f, 9.4185f, 2.1317f, 9.1005f, 2.3661f, 8.8661f)
				curveTo(2.6005f, 8.6317f, 2.9185f, 8.5f, 3.25f, 8.5f)
				curveTo(3.5815f, 8.5f, 3.8995f, 8.6317f, 4.1339f, 8.8661f)
				curveTo(4.3683f, 9.1005f, 4.5f, 9.4185f, 4.5f, 9.75f)
				// Between y 10 and 15 the inner edge steps left from x 4.5 to 3.25 on alternate
				// units (10 to 11, 12 to 13, 14 to 15). This leaves three solid ticks attached to
				// the right wall.
				verticalLineTo(10.0f)
				horizontalLineTo(3.25f)
				verticalLineTo(11.0f)
				horizontalLineTo(4.5f)
				verticalLineTo(12.0f)
				horizontalLineTo(3.25f)
				verticalLineTo(13.0f)
				horizontalLineTo(4.5f)
				verticalLineTo(14.0f)
				horizontalLineTo(3.25f)
				verticalLineTo(15.0f)
				horizontalLineTo(4.5f)
				verticalLineTo(15.5625f)
				curveTo(4.4994f, 15.7637f, 4.4504f, 15.9619f, 4.3569f, 16.1401f)
				curveTo(4.2635f, 16.3183f, 4.1285f, 16.4714f, 3.9634f, 16.5864f)
				close()
			}
		}.build()
		// This line is reached only after the assignment above, so the cached value is non-null
		// here.
		return sickPayIcon!!
	}

/**
 * This is the backing cache for the getter, null until the first read of SickPay.
 */
private var sickPayIcon: ImageVector? = null

@Preview
@Composable
private fun SickPayPreview() {
	Surface {
		// Icon tints with the current content color by default, so in the preview the Surface's
		// content color replaces the path fill color. A null contentDescription gives the icon no
		// accessibility label.
		Icon(
			imageVector = AppIcons.IllustrativeStyle.SickPay,
			contentDescription = null,
		)
	}

}

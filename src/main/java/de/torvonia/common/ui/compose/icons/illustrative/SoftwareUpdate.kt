/*
 * Defines a 24 by 24 dp vector icon, an outlined gear above a horizontal bar with a short filled
 * segment, as an extension property on AppIcons.IllustrativeStyle. The getter builds the
 * ImageVector from four filled paths on first access, keeps it in a private file-level variable
 * and returns that same instance on later reads. Each outlined shape is drawn as two nested
 * contours with opposite winding, so the NonZero fill leaves only the band between them. A private
 * preview renders the icon inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import androidx.compose.material.Icon

/**
 * Reads go through the cached value, so the paths are parsed and built once rather than on every
 * recomposition that uses the icon.
 */
public val AppIcons.IllustrativeStyle.SoftwareUpdate: ImageVector
	get() {
		if (_softwareUpdate != null) {
			return _softwareUpdate!!
		}
		// Viewport and default size are both 24, so one path unit maps to one dp at the default
		// size.
		_softwareUpdate = Builder(name = "SoftwareUpdate", defaultWidth = 24.0.dp, defaultHeight =
				24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			// All four paths share the same solid fill with no stroke, so the stroke cap, join and
			// miter settings have no visible effect.
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// This inner rounded rectangle spans x 3 to 21 and y 21 to 23 and runs clockwise
				// on screen, while the outer one below runs the other way.
				moveTo(20.0f, 21.0f)
				curveTo(20.5523f, 21.0f, 21.0f, 21.4477f, 21.0f, 22.0f)
				curveTo(21.0f, 22.5523f, 20.5523f, 23.0f, 20.0f, 23.0f)
				horizontalLineTo(4.0f)
				curveTo(3.4477f, 23.0f, 3.0f, 22.5523f, 3.0f, 22.0f)
				curveTo(3.0f, 21.4477f, 3.4477f, 21.0f, 4.0f, 21.0f)
				horizontalLineTo(20.0f)
				close()
				// The outer rectangle spans x 2 to 22 and y 20 to 24, one unit beyond the inner
				// one on every side, so NonZero fills only a 1-unit-wide frame.
				moveTo(4.0f, 20.0f)
				curveTo(2.8954f, 20.0f, 2.0f, 20.8954f, 2.0f, 22.0f)
				curveTo(2.0f, 23.1046f, 2.8954f, 24.0f, 4.0f, 24.0f)
				horizontalLineTo(20.0f)
				curveTo(21.1046f, 24.0f, 22.0f, 23.1046f, 22.0f, 22.0f)
				curveTo(22.0f, 20.8954f, 21.1046f, 20.0f, 20.0f, 20.0f)
				horizontalLineTo(4.0f)
				close()
			}
			// A single clockwise contour, so the whole pill is filled.
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// The pill runs from x 3.5 to 10 with half-unit rounded ends, inside the frame's
				// open interior of x 3 to 21.
				moveTo(3.5f, 22.0f)
				curveTo(3.5f, 21.7239f, 3.7239f, 21.5f, 4.0f, 21.5f)
				horizontalLineTo(9.5f)
				curveTo(9.7761f, 21.5f, 10.0f, 21.7239f, 10.0f, 22.0f)
				curveTo(10.0f, 22.2761f, 9.7761f, 22.5f, 9.5f, 22.5f)
				horizontalLineTo(4.0f)
				curveTo(3.7239f, 22.5f, 3.5f, 22.2761f, 3.5f, 22.0f)
				close()
			}
			// A ring centered at (12, 10), the same center the gear below turns around.
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// Outer circle of radius 4; each quarter arc uses control points offset by 4 ×
				// 0.5523 = 2.2091, the usual cubic approximation of a circle.
				moveTo(16.0f, 10.0f)
				curveTo(16.0f, 12.2091f, 14.2091f, 14.0f, 12.0f, 14.0f)
				curveTo(9.7909f, 14.0f, 8.0f, 12.2091f, 8.0f, 10.0f)
				curveTo(8.0f, 7.7909f, 9.7909f, 6.0f, 12.0f, 6.0f)
				curveTo(14.2091f, 6.0f, 16.0f, 7.7909f, 16.0f, 10.0f)
				close()
				// Inner circle of radius 3 (offset 3 × 0.5523 ≈ 1.6569), drawn in the opposite
				// direction so the fill leaves a 1-unit ring.
				moveTo(15.0f, 10.0f)
				curveTo(15.0f, 8.3432f, 13.6569f, 7.0f, 12.0f, 7.0f)
				curveTo(10.3431f, 7.0f, 9.0f, 8.3432f, 9.0f, 10.0f)
				curveTo(9.0f, 11.6569f, 10.3431f, 13.0f, 12.0f, 13.0f)
				curveTo(13.6569f, 13.0f, 15.0f, 11.6569f, 15.0f, 10.0f)
				close()
			}
			// Gear outline: an outer toothed contour and an inner one offset about one unit
			// inward, with opposite windings, so only the band between them is filled.
			path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// The outer contour has eight teeth, each three straight segments joined to the
				// next by a curve, and spans x 3 to 21 and y 1 to 19 around (12, 10).
				moveTo(6.0639f, 13.3433f)
				lineTo(4.6061f, 15.3357f)
				lineTo(6.6681f, 17.3962f)
				lineTo(8.6598f, 15.9364f)
				curveTo(9.1302f, 16.2011f, 9.6307f, 16.4083f, 10.1505f, 16.5536f)
				lineTo(10.3817f, 19.0f)
				lineTo(13.4609f, 18.9992f)
				lineTo(13.8365f, 16.5555f)
				curveTo(14.3613f, 16.41f, 14.8664f, 16.2009f, 15.3406f, 15.933f)
				lineTo(17.3346f, 17.3927f)
				lineTo(19.395f, 15.3308f)
				lineTo(17.9345f, 13.3379f)
				curveTo(18.2026f, 12.8635f, 18.4119f, 12.3582f, 18.5578f, 11.8331f)
				lineTo(21.0f, 11.4552f)
				lineTo(20.9992f, 8.5395f)
				lineTo(18.557f, 8.1627f)
				curveTo(18.4111f, 7.6372f, 18.202f, 7.1314f, 17.9341f, 6.6563f)
				lineTo(19.3916f, 4.6643f)
				lineTo(17.33f, 2.6042f)
				lineTo(15.3402f, 4.0616f)
				curveTo(14.8698f, 3.7966f, 14.3693f, 3.5887f, 13.8495f, 3.4426f)
				lineTo(13.6183f, 1.0f)
				lineTo(10.376f, 1.0008f)
				lineTo(10.1474f, 3.4422f)
				curveTo(9.6262f, 3.5882f, 9.1246f, 3.7966f, 8.6533f, 4.0628f)
				lineTo(6.6635f, 2.6072f)
				lineTo(4.6031f, 4.6693f)
				lineTo(6.0605f, 6.6586f)
				curveTo(5.7919f, 7.1343f, 5.5824f, 7.6411f, 5.4369f, 8.1677f)
				lineTo(3.0f, 8.5448f)
				lineTo(3.0008f, 11.4605f)
				lineTo(5.4395f, 11.8373f)
				curveTo(5.5861f, 12.3627f, 5.7958f, 12.8683f, 6.0639f, 13.3433f)
				close()
				// The inner contour follows the same eight teeth one unit in, for example top tip
				// y 2 against outer y 1.
				moveTo(8.5884f, 14.7489f)
				lineTo(6.9993f, 15.9136f)
				lineTo(6.0884f, 15.0034f)
				lineTo(7.2518f, 13.4133f)
				lineTo(6.9348f, 12.8517f)
				curveTo(6.7063f, 12.447f, 6.5276f, 12.0161f, 6.4027f, 11.5685f)
				lineTo(6.2294f, 10.9475f)
				lineTo(4.0005f, 10.6031f)
				lineTo(4.0002f, 9.4019f)
				lineTo(6.2285f, 9.057f)
				lineTo(6.4007f, 8.4341f)
				curveTo(6.5245f, 7.9862f, 6.7027f, 7.555f, 6.9313f, 7.1504f)
				lineTo(7.2486f, 6.5883f)
				lineTo(5.9163f, 4.7698f)
				lineTo(6.765f, 3.9205f)
				lineTo(8.5835f, 5.2507f)
				lineTo(9.1451f, 4.9335f)
				curveTo(9.5463f, 4.7068f, 9.9734f, 4.5294f, 10.4172f, 4.4051f)
				lineTo(11.079f, 4.2197f)
				lineTo(11.2867f, 2.0006f)
				lineTo(12.7085f, 2.0002f)
				lineTo(12.9186f, 4.2197f)
				lineTo(13.5789f, 4.4053f)
				curveTo(14.0219f, 4.5298f, 14.4484f, 4.7069f, 14.8493f, 4.9328f)
				lineTo(15.411f, 5.2494f)
				lineTo(17.2295f, 3.9174f)
				lineTo(18.0784f, 4.7657f)
				lineTo(16.7465f, 6.586f)
				lineTo(17.0631f, 7.1475f)
				curveTo(17.2911f, 7.552f, 17.4692f, 7.9827f, 17.5934f, 8.4302f)
				lineTo(17.7662f, 9.0525f)
				lineTo(19.9995f, 9.3971f)
				lineTo(19.9998f, 10.598f)
				lineTo(17.767f, 10.9436f)
				lineTo(17.5943f, 11.5654f)
				curveTo(17.4702f, 12.0122f, 17.2921f, 12.4422f, 17.0639f, 12.8459f)
				lineTo(16.7462f, 13.4082f)
				lineTo(18.0817f, 15.2304f)
				lineTo(17.2334f, 16.0793f)
				lineTo(15.4106f, 14.7449f)
				lineTo(14.8487f, 15.0624f)
				curveTo(14.4454f, 15.2902f, 14.0157f, 15.4681f, 13.5693f, 15.5919f)
				lineTo(12.9464f, 15.7646f)
				lineTo(12.6028f, 17.9995f)
				lineTo(11.2916f, 17.9998f)
				lineTo(11.0814f, 15.7755f)
				lineTo(10.4197f, 15.5905f)
				curveTo(9.977f, 15.4667f, 9.5507f, 15.2903f, 9.1501f, 15.0649f)
				lineTo(8.5884f, 14.7489f)
				close()
			}
		}
			.build()
		// The cache was set just above, so the non-null assertion cannot fail on this path.
		return _softwareUpdate!!
	}

// Built on first access and reused afterwards.
private var _softwareUpdate: ImageVector? = null

/**
 * Preview only; being private, it is not reachable from other files.
 */
@Composable
@Preview
private fun SoftwareUpdatePreview() {
	Surface {
		val icon = AppIcons.IllustrativeStyle.SoftwareUpdate
		// Material Icon applies its default tint, so the preview shows the shapes in the surface's
		// content color rather than the path fill.
		Icon(imageVector = icon, contentDescription = null)
	}
}

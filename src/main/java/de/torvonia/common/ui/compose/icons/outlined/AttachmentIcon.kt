/*
 * Adds the outlined Attachment icon as a lazily built extension property on
 * AppIcons.OutlinedStyle, plus a design-time preview. The first read runs ImageVector.Builder over
 * a single path and stores the result in the file-private attachmentVector. Later reads return
 * that stored instance, so they skip building the path nodes again.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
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
 Cached instance of the icon, built on first access.
 */
private var attachmentVector: ImageVector? = null

/**
 Returns the ImageVector for AppIcons.OutlinedStyle.Attachment. Gets the cached version if available,
 otherwise builds a new instance and stores it in the cache.
 */
val AppIcons.OutlinedStyle.Attachment: ImageVector
	get() {
		// This null check is the cache hit. The `!!` is still needed because Kotlin cannot
		// smart-cast a mutable top-level var after checking it.
		if (attachmentVector != null) {
			return attachmentVector!!
		}

		// The default size and the viewport are both 24, so one path unit equals one dp at default
		// size; drawn at 48dp, every coordinate below is doubled.
		val image = ImageVector.Builder(
			name = "Attachment",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			// There is no stroke, so the stroke width, cap, join and miter values have no visible
			// effect. EvenOdd paints a point only when a ray from it crosses the outline an odd
			// number of times, whatever the drawing direction. The fill color's alpha byte FF
			// makes it opaque.
			path(
				fill = SolidColor(Color(0xFF293033)),
				stroke = null,
				strokeLineWidth = 0.0f,
				strokeLineCap = StrokeCap.Companion.Butt,
				strokeLineJoin = StrokeJoin.Companion.Miter,
				strokeLineMiter = 4.0f,
				pathFillType = PathFillType.Companion.EvenOdd
			) {
				moveTo(17.7067f, 12.2562f)
				// A straight diagonal from (17.7067, 12.2562) to (11.1991, 18.7639), a step of
				// about -6.508 in x and +6.508 in y, so it runs at 45 degrees. Each curveTo after
				// it gives two control points and then an end point.
				lineTo(11.1991f, 18.7639f)
				curveTo(10.6691f, 19.2877f, 10.099f, 19.6297f, 9.4889f, 19.7899f)
				curveTo(8.885f, 19.9563f, 8.2903f, 19.9533f, 7.7049f, 19.7807f)
				curveTo(7.1256f, 19.6143f, 6.611f, 19.3031f, 6.1611f, 18.8471f)
				curveTo(5.7051f, 18.3972f, 5.3939f, 17.8826f, 5.2275f, 17.3034f)
				curveTo(5.0611f, 16.7179f, 5.0581f, 16.1232f, 5.2183f, 15.5193f)
				curveTo(5.3785f, 14.9092f, 5.7236f, 14.3392f, 6.2536f, 13.8092f)
				lineTo(15.2294f, 4.8334f)
				curveTo(15.5129f, 4.5499f, 15.8364f, 4.3404f, 16.2f, 4.2048f)
				curveTo(16.5697f, 4.0631f, 16.9364f, 4.023f, 17.3f, 4.0846f)
				curveTo(17.6698f, 4.1463f, 18.0025f, 4.3219f, 18.2983f, 4.6115f)
				curveTo(18.6003f, 4.9197f, 18.779f, 5.2586f, 18.8345f, 5.6284f)
				curveTo(18.8899f, 5.992f, 18.8468f, 6.3555f, 18.7051f, 6.7191f)
				curveTo(18.5695f, 7.0827f, 18.36f, 7.4063f, 18.0765f, 7.6897f)
				lineTo(9.1839f, 16.6008f)
				curveTo(9.0483f, 16.7426f, 8.9066f, 16.8042f, 8.7587f, 16.7857f)
				curveTo(8.6108f, 16.7672f, 8.4875f, 16.7117f, 8.3889f, 16.6193f)
				curveTo(8.3027f, 16.5269f, 8.2503f, 16.4098f, 8.2318f, 16.268f)
				curveTo(8.2133f, 16.1201f, 8.2749f, 15.9753f, 8.4167f, 15.8336f)
				lineTo(14.6008f, 9.6494f)
				lineTo(13.1957f, 8.2536f)
				lineTo(6.9839f, 14.4562f)
				curveTo(6.6326f, 14.8137f, 6.4015f, 15.2142f, 6.2906f, 15.6579f)
				curveTo(6.1796f, 16.1017f, 6.1796f, 16.5392f, 6.2906f, 16.9706f)
				curveTo(6.4015f, 17.402f, 6.6141f, 17.7748f, 6.9284f, 18.0891f)
				curveTo(7.2673f, 18.428f, 7.6494f, 18.653f, 8.0746f, 18.7639f)
				curveTo(8.506f, 18.8748f, 8.9374f, 18.8686f, 9.3688f, 18.7454f)
				curveTo(9.8001f, 18.6221f, 10.1915f, 18.3818f, 10.5427f, 18.0244f)
				lineTo(19.4908f, 9.0763f)
				curveTo(20.107f, 8.4724f, 20.5138f, 7.8192f, 20.711f, 7.1166f)
				curveTo(20.9143f, 6.4141f, 20.9236f, 5.7239f, 20.7387f, 5.046f)
				curveTo(20.56f, 4.3619f, 20.1995f, 3.7488f, 19.6572f, 3.2065f)
				curveTo(19.121f, 2.6703f, 18.5109f, 2.3129f, 17.8269f, 2.1342f)
				curveTo(17.149f, 1.9493f, 16.4526f, 1.9555f, 15.7378f, 2.1527f)
				curveTo(15.0291f, 2.3437f, 14.3728f, 2.7412f, 13.7688f, 3.3451f)
				lineTo(4.7191f, 12.4134f)
				curveTo(4.1337f, 12.9988f, 3.6992f, 13.6397f, 3.4157f, 14.3361f)
				curveTo(3.1384f, 15.0263f, 2.9998f, 15.7288f, 2.9998f, 16.4437f)
				curveTo(3.0059f, 17.1585f, 3.1507f, 17.8518f, 3.4342f, 18.5235f)
				curveTo(3.7177f, 19.1953f, 4.1306f, 19.7992f, 4.6729f, 20.3353f)
				curveTo(5.2152f, 20.8776f, 5.8191f, 21.2875f, 6.4847f, 21.5648f)
				curveTo(7.1564f, 21.8482f, 7.8497f, 21.9931f, 8.5646f, 21.9992f)
				curveTo(9.2856f, 22.0116f, 9.9912f, 21.876f, 10.6814f, 21.5925f)
				curveTo(11.3778f, 21.309f, 12.0187f, 20.8746f, 12.6041f, 20.2891f)
				lineTo(19.1765f, 13.726f)
				// This segment ends exactly on the moveTo start point, so close() adds no visible
				// edge.
				lineTo(17.7067f, 12.2562f)
				close()
			}
		}.build()

		// Kept for every later read; nothing shown resets it to null.
		attachmentVector = image
		return attachmentVector!!
	}

@Preview
@Composable
private fun AttachmentPreview() {
	Surface() {
		val icon = AppIcons.OutlinedStyle.Attachment
		// Material Icon tints with the current content color by default, so in this preview the
		// Surface's content color replaces the path's own fill.
		Icon(imageVector = icon, contentDescription = null)
	}
}

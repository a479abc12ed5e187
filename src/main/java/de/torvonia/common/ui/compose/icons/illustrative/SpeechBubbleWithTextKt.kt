/*
 * Draws a speech bubble outline with three filled text bars inside a 24 by 24 viewport and exposes
 * it as an extension property on AppIcons.IllustrativeStyle. As with the other illustrative icons,
 * the getter returns the cached ImageVector when present. Otherwise it builds one group of four
 * paths, stores the result and returns it. The preview only reads the property and renders it
 * through Icon at 32dp.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * A speech bubble with three horizontal text lines inside; built on first access and cached.
 */
private var cachedSpeechBubbleWithText: ImageVector? = null

public val AppIcons.IllustrativeStyle.SpeechBubbleWithText: ImageVector
	get() {
		// Non-null cache ends the getter here, so the builder runs only while the cache is still
		// null.
		cachedSpeechBubbleWithText?.let { return it }

		val result =
			ImageVector
				.Builder(
					name = "SpeechBubbleWithText",
					defaultWidth = 24.dp,
					defaultHeight = 24.dp,
					viewportWidth = 24f,
					viewportHeight = 24f,
				).apply {
					// Rotation 0, scale 1, translation 0 and an empty clip list leave the group
					// without any transform or clipping, so its paths draw in plain viewport
					// coordinates.
					group(
						rotate = 0f,
						pivotX = 0f,
						pivotY = 0f,
						scaleX = 1f,
						scaleY = 1f,
						translationX = 0f,
						translationY = 0f,
						clipPathData = emptyList(),
					) {
						// First text bar: a 10 by 1 rectangle from x 7 to 17 at y 8.75 to 9.75.
						// The second bar is the same width and sits 3.25 units lower.
						path(
							fill = SolidColor(Color(0xFF293033)),
							stroke = null,
							strokeLineWidth = 0f,
							strokeLineCap = StrokeCap.Butt,
							strokeLineJoin = StrokeJoin.Miter,
							strokeLineMiter = 4f,
							pathFillType = PathFillType.NonZero,
						) {
							moveTo(17f, 8.75f)
							horizontalLineTo(7f)
							verticalLineTo(9.75f)
							horizontalLineTo(17f)
							verticalLineTo(8.75f)
							close()
						}
						path(
							fill = SolidColor(Color(0xFF293033)),
							stroke = null,
							strokeLineWidth = 0f,
							strokeLineCap = StrokeCap.Butt,
							strokeLineJoin = StrokeJoin.Miter,
							strokeLineMiter = 4f,
							pathFillType = PathFillType.NonZero,
						) {
							moveTo(17f, 12f)
							horizontalLineTo(7f)
							verticalLineTo(13f)
							horizontalLineTo(17f)
							verticalLineTo(12f)
							close()
						}
						// Third bar ends at x 14 instead of 17, so it is 7 units long and marks
						// the last, shorter line of text.
						path(
							fill = SolidColor(Color(0xFF293033)),
							stroke = null,
							strokeLineWidth = 0f,
							strokeLineCap = StrokeCap.Butt,
							strokeLineJoin = StrokeJoin.Miter,
							strokeLineMiter = 4f,
							pathFillType = PathFillType.NonZero,
						) {
							moveTo(14f, 15.25f)
							horizontalLineTo(7f)
							verticalLineTo(16.25f)
							horizontalLineTo(14f)
							verticalLineTo(15.25f)
							close()
						}
						// Bubble outline as two subpaths under NonZero filling. The first traces
						// the outer edge counter-clockwise on screen, from the top through the
						// left, bottom and right sides.
						path(
							fill = SolidColor(Color(0xFF293033)),
							stroke = null,
							strokeLineWidth = 0f,
							strokeLineCap = StrokeCap.Butt,
							strokeLineJoin = StrokeJoin.Miter,
							strokeLineMiter = 4f,
							pathFillType = PathFillType.NonZero,
						) {
							moveTo(11.9447f, 0.5f)
							horizontalLineTo(11.883f)
							curveTo(10.3821f, 0.497f, 8.8956f, 0.7914f, 7.5092f, 1.3663f)
							curveTo(6.1228f, 1.9411f, 4.864f, 2.785f, 3.8056f, 3.8491f)
							curveTo(2.7473f, 4.9132f, 1.9102f, 6.1765f, 1.3429f, 7.5659f)
							curveTo(0.7756f, 8.9554f, 0.4892f, 10.4436f, 0.5003f, 11.9444f)
							// Two straight lines replace the rounded bottom-left quarter, leaving
							// a square corner near (0.56, 23.44) that serves as the bubble's tail.
							lineTo(0.5609f, 23.4395f)
							lineTo(12.0556f, 23.5f)
							horizontalLineTo(12.1173f)
							curveTo(13.6182f, 23.503f, 15.1047f, 23.2085f, 16.4911f, 22.6337f)
							curveTo(17.8774f, 22.0588f, 19.1361f, 21.215f, 20.1945f, 20.1509f)
							curveTo(21.2529f, 19.0868f, 22.0899f, 17.8235f, 22.6573f, 16.434f)
							curveTo(23.2246f, 15.0446f, 23.511f, 13.5565f, 23.5f, 12.0557f)
							curveTo(23.4738f, 8.9991f, 22.248f, 6.0751f, 20.0867f, 3.9136f)
							curveTo(17.9253f, 1.7522f, 15.0013f, 0.5263f, 11.9447f, 0.5f)
							close()
							// Inner edge, traced clockwise from the lower right: opposite in
							// winding to the outer edge, so NonZero leaves the inside unfilled.
							// Only a ring about one unit thick is filled, for example from x 0.5
							// to 1.5 on the left side.
							moveTo(19.466f, 19.4654f)
							curveTo(18.4946f, 20.4369f, 17.3396f, 21.2055f, 16.0683f, 21.7265f)
							curveTo(14.797f, 22.2475f, 13.4348f, 22.5104f, 12.0609f, 22.5f)
							lineTo(1.5555f, 22.4444f)
							lineTo(1.5003f, 11.9395f)
							curveTo(1.4899f, 10.5704f, 1.7509f, 9.2129f, 2.2682f, 7.9453f)
							curveTo(2.7856f, 6.6777f, 3.5491f, 5.5252f, 4.5145f, 4.5545f)
							curveTo(5.48f, 3.5838f, 6.6283f, 2.814f, 7.893f, 2.2897f)
							curveTo(9.1577f, 1.7654f, 10.5139f, 1.497f, 11.883f, 1.5f)
							horizontalLineTo(11.9394f)
							curveTo(14.7328f, 1.5239f, 17.4051f, 2.6442f, 19.3804f, 4.6195f)
							curveTo(21.3557f, 6.5949f, 22.476f, 9.2671f, 22.5f, 12.0606f)
							curveTo(22.513f, 13.4347f, 22.2513f, 14.7976f, 21.7303f, 16.0691f)
							curveTo(21.2093f, 17.3407f, 20.4394f, 18.4954f, 19.466f, 19.4654f)
							close()
						}
					}
				}.build()
		// Saved before returning so the next access hits the early return.
		cachedSpeechBubbleWithText = result
		return result
	}

@Preview
@Composable
private fun SpeechBubbleWithTextPreview() {
	Surface {
		// Icon tints the vector with the Surface content color by default, so the preview shows
		// shape and size rather than the path's fill color.
		Icon(
			imageVector = AppIcons.IllustrativeStyle.SpeechBubbleWithText,
			contentDescription = "SpeechBubbleWithText",
			modifier = Modifier.size(32.dp),
		)
	}
}

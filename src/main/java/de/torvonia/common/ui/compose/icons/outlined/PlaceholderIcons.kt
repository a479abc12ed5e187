/*
 * Defines a cached outlined placeholder icon as an extension property on AppIcons.OutlinedStyle,
 * plus a design-time preview. The getter builds the ImageVector once and stores it in a
 * file-private nullable field, so every later access returns that same instance. The vector has a
 * 24×24 viewport holding one group of solid-filled paths: a dashed square frame one unit thick
 * along the outer edge, and four shapes set on a common line near y = 15 inside it. The preview is
 * the only shown caller and reads the property the same way app code would.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Outlined placeholder icon; built on first access and cached afterwards.
 */
public val AppIcons.OutlinedStyle.Placeholder: ImageVector
	get() {
		// Fast path once the field is filled; the only assignment in this file stores a non-null
		// result, so the !! cannot fail after the first build.
		if (placeholderIcon != null) return placeholderIcon!!
		// A 24dp default size over a 24-unit viewport maps one viewport unit to 1dp. At other
		// sizes it scales evenly: at the preview's 64dp, one unit is about 2.67dp, so the one-unit
		// frame draws about 2.67dp thick.
		placeholderIcon = Builder(name = "Placeholder", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
				viewportHeight = 24.0f).apply {
			// The group has no transform or clip arguments, so it only collects the paths. Paths
			// paint in the order they are added, and none of them overlap.
			group {
				// Every path uses the same fully opaque fill and a null stroke, so the stroke
				// width, cap, join and miter values have no visible effect. Only the fill area
				// draws. This first path is the top-left corner: an L whose arms run 2.7143 units
				// along the top and left edges and are 1 unit thick.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 2.7143f, y = 0.0f)
					verticalLineTo(1.0f)
					horizontalLineTo(x = 1.0f)
					verticalLineTo(2.7143f)
					horizontalLineTo(x = 0.0f)
					verticalLineTo(0.0f)
					horizontalLineTo(x = 2.7143f)
					close()
				}
				// Top-edge dashes: this path and the next fill y 0–1 between x 5.2857–10.7143 and
				// 13.2857–18.7143. Each dash is 5.4286 long, and each gap is 2.5714 (for example
				// 5.2857 − 2.7143), so the frame looks the same from both ends.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 5.2857f, y = 1.0f)
					verticalLineTo(0.0f)
					horizontalLineTo(x = 10.7143f)
					verticalLineTo(1.0f)
					horizontalLineTo(x = 5.2857f)
					close()
				}
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 13.2857f, y = 1.0f)
					verticalLineTo(0.0f)
					horizontalLineTo(x = 18.7143f)
					verticalLineTo(1.0f)
					horizontalLineTo(x = 13.2857f)
					close()
				}
				// Top-right corner, mirroring the top-left one. Its arm along the top covers x
				// 21.2857–24 and its arm down the right edge covers y 0–2.7143, both 1 unit thick.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 23.0f, y = 1.0f)
					horizontalLineTo(x = 21.2857f)
					verticalLineTo(0.0f)
					horizontalLineTo(x = 24.0f)
					verticalLineTo(2.7143f)
					horizontalLineTo(x = 23.0f)
					verticalLineTo(1.0f)
					close()
				}
				// Right-edge dashes at x 23–24. This path and the next use the same y spans as the
				// top dashes, 5.2857–10.7143 and 13.2857–18.7143, so the gaps match on every side.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 23.0f, y = 5.2857f)
					horizontalLineTo(x = 24.0f)
					verticalLineTo(10.7143f)
					horizontalLineTo(x = 23.0f)
					verticalLineTo(5.2857f)
					close()
				}
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 23.0f, y = 13.2857f)
					horizontalLineTo(x = 24.0f)
					verticalLineTo(18.7143f)
					horizontalLineTo(x = 23.0f)
					verticalLineTo(13.2857f)
					close()
				}
				// Bottom-right corner. Its arms reach from 24 back to 21.2857 along the bottom and
				// right edges.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 23.0f, y = 23.0f)
					verticalLineTo(21.2857f)
					horizontalLineTo(x = 24.0f)
					verticalLineTo(24.0f)
					horizontalLineTo(x = 21.2857f)
					verticalLineTo(23.0f)
					horizontalLineTo(x = 23.0f)
					close()
				}
				// Bottom-edge dashes at y 23–24. They are drawn right to left, but they repeat the
				// x spans of the top dashes.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 18.7143f, y = 23.0f)
					verticalLineTo(24.0f)
					horizontalLineTo(x = 13.2857f)
					verticalLineTo(23.0f)
					horizontalLineTo(x = 18.7143f)
					close()
				}
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 10.7143f, y = 23.0f)
					verticalLineTo(24.0f)
					horizontalLineTo(x = 5.2857f)
					verticalLineTo(23.0f)
					horizontalLineTo(x = 10.7143f)
					close()
				}
				// Bottom-left corner. This completes the four L-shapes at the frame's corners.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 2.7143f, y = 23.0f)
					verticalLineTo(24.0f)
					horizontalLineTo(x = 0.0f)
					verticalLineTo(21.2857f)
					horizontalLineTo(x = 1.0f)
					verticalLineTo(23.0f)
					horizontalLineTo(x = 2.7143f)
					close()
				}
				// Left-edge dashes at x 0–1, drawn from bottom to top. They reuse the same two y
				// spans, closing the dashed frame.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 1.0f, y = 18.7143f)
					horizontalLineTo(x = 0.0f)
					verticalLineTo(13.2857f)
					horizontalLineTo(x = 1.0f)
					verticalLineTo(18.7143f)
					close()
				}
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 1.0f, y = 10.7143f)
					horizontalLineTo(x = 0.0f)
					verticalLineTo(5.2857f)
					horizontalLineTo(x = 1.0f)
					verticalLineTo(10.7143f)
					close()
				}
				// From here on the paths form the inner shapes. Each spans roughly y 10.59–15.08
				// and sits slightly below the viewport's vertical centre of 12. This one is a
				// plain rectangle: 0.9375 wide (4.8747 to 5.8122) and reaching from y 9.2891 down
				// to 15.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 4.8747f, y = 9.2891f)
					verticalLineTo(15.0f)
					horizontalLineTo(x = 5.8122f)
					verticalLineTo(9.2891f)
					horizontalLineTo(x = 4.8747f)
					close()
				}
				// A band of cubic curves that opens to the right. Its outer edge runs from the
				// bottom end at (10.3072, 14.8008) around the left side to the top end near
				// (10.4087, 10.8555). Its inner edge comes back through x ≈ 8.04.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 8.0259f, y = 14.8398f)
					curveTo(x1 = 8.3254f, y1 = 14.9987f, x2 = 8.6796f, y2 = 15.0781f, x3 = 9.0884f, y3 = 15.0781f)
					curveTo(x1 = 9.3619f, y1 = 15.0781f, x2 = 9.5923f, y2 = 15.0547f, x3 = 9.7798f, y3 = 15.0078f)
					curveTo(x1 = 9.9673f, y1 = 14.9635f, x2 = 10.1431f, y2 = 14.8945f, x3 = 10.3072f, y3 = 14.8008f)
					// This vertical step is the band's lower cut end. The lineTo further down is
					// its upper end, and the shape is open between these two edges.
					verticalLineTo(14.0039f)
					curveTo(x1 = 10.1405f, y1 = 14.0951f, x2 = 9.9634f, y2 = 14.1693f, x3 = 9.7759f, y3 = 14.2266f)
					curveTo(x1 = 9.5884f, y1 = 14.2839f, x2 = 9.3762f, y2 = 14.3125f, x3 = 9.1392f, y3 = 14.3125f)
					curveTo(x1 = 8.8996f, y1 = 14.3125f, x2 = 8.6978f, y2 = 14.2578f, x3 = 8.5337f, y3 = 14.1484f)
					curveTo(x1 = 8.3697f, y1 = 14.0365f, x2 = 8.246f, y2 = 13.8724f, x3 = 8.1627f, y3 = 13.6562f)
					curveTo(x1 = 8.0793f, y1 = 13.4375f, x2 = 8.0377f, y2 = 13.1693f, x3 = 8.0377f, y3 = 12.8516f)
					curveTo(x1 = 8.0377f, y1 = 12.5234f, x2 = 8.078f, y2 = 12.2487f, x3 = 8.1587f, y3 = 12.0273f)
					curveTo(x1 = 8.2421f, y1 = 11.806f, x2 = 8.3671f, y2 = 11.6393f, x3 = 8.5337f, y3 = 11.5273f)
					curveTo(x1 = 8.703f, y1 = 11.4154f, x2 = 8.914f, y2 = 11.3594f, x3 = 9.1666f, y3 = 11.3594f)
					curveTo(x1 = 9.3202f, y1 = 11.3594f, x2 = 9.4804f, y2 = 11.3815f, x3 = 9.647f, y3 = 11.4258f)
					curveTo(x1 = 9.8137f, y1 = 11.4701f, x2 = 9.9765f, y2 = 11.5247f, x3 = 10.1353f, y3 = 11.5898f)
					lineTo(x = 10.4087f, y = 10.8555f)
					curveTo(x1 = 10.2629f, y1 = 10.7826f, x2 = 10.0845f, y2 = 10.7214f, x3 = 9.8736f, y3 = 10.6719f)
					curveTo(x1 = 9.6653f, y1 = 10.6198f, x2 = 9.4322f, y2 = 10.5938f, x3 = 9.1744f, y3 = 10.5938f)
					curveTo(x1 = 8.7681f, y1 = 10.5938f, x2 = 8.4074f, y2 = 10.6732f, x3 = 8.0923f, y3 = 10.832f)
					curveTo(x1 = 7.7798f, y1 = 10.9909f, x2 = 7.535f, y2 = 11.237f, x3 = 7.358f, y3 = 11.5703f)
					curveTo(x1 = 7.1809f, y1 = 11.9036f, x2 = 7.0923f, y2 = 12.3333f, x3 = 7.0923f, y3 = 12.8594f)
					curveTo(x1 = 7.0923f, y1 = 13.3646f, x2 = 7.1731f, y2 = 13.7812f, x3 = 7.3345f, y3 = 14.1094f)
					curveTo(x1 = 7.496f, y1 = 14.4375f, x2 = 7.7265f, y2 = 14.681f, x3 = 8.0259f, y3 = 14.8398f)
					close()
				}
				// Uses even-odd filling because this path has two closed contours. The outer
				// outline spans x 11.1889–15.2709, and the inner one spans x 12.1342–14.3256. With
				// even-odd, the area inside both contours is left unfilled whatever their winding
				// direction, so the result is a ring.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = EvenOdd) {
					moveTo(x = 15.2709f, y = 12.8281f)
					curveTo(x1 = 15.2709f, y1 = 13.1875f, x2 = 15.2241f, y2 = 13.5065f, x3 = 15.1303f, y3 = 13.7852f)
					curveTo(x1 = 15.0366f, y1 = 14.0638f, x2 = 14.8998f, y2 = 14.2995f, x3 = 14.7202f, y3 = 14.4922f)
					curveTo(x1 = 14.5405f, y1 = 14.6823f, x2 = 14.3243f, y2 = 14.8281f, x3 = 14.0717f, y3 = 14.9297f)
					curveTo(x1 = 13.8191f, y1 = 15.0286f, x2 = 13.534f, y2 = 15.0781f, x3 = 13.2162f, y3 = 15.0781f)
					curveTo(x1 = 12.9194f, y1 = 15.0781f, x2 = 12.6472f, y2 = 15.0286f, x3 = 12.3998f, y3 = 14.9297f)
					curveTo(x1 = 12.1524f, y1 = 14.8281f, x2 = 11.9376f, y2 = 14.6823f, x3 = 11.7553f, y3 = 14.4922f)
					curveTo(x1 = 11.5756f, y1 = 14.2995f, x2 = 11.4363f, y2 = 14.0638f, x3 = 11.3373f, y3 = 13.7852f)
					curveTo(x1 = 11.2384f, y1 = 13.5065f, x2 = 11.1889f, y2 = 13.1875f, x3 = 11.1889f, y3 = 12.8281f)
					curveTo(x1 = 11.1889f, y1 = 12.3516f, x2 = 11.2709f, y2 = 11.9479f, x3 = 11.435f, y3 = 11.6172f)
					curveTo(x1 = 11.6017f, y1 = 11.2839f, x2 = 11.8386f, y2 = 11.0299f, x3 = 12.1459f, y3 = 10.8555f)
					curveTo(x1 = 12.4532f, y1 = 10.681f, x2 = 12.8191f, y2 = 10.5938f, x3 = 13.2436f, y3 = 10.5938f)
					curveTo(x1 = 13.642f, y1 = 10.5938f, x2 = 13.9936f, y2 = 10.681f, x3 = 14.2983f, y3 = 10.8555f)
					curveTo(x1 = 14.603f, y1 = 11.0299f, x2 = 14.8412f, y2 = 11.2839f, x3 = 15.0131f, y3 = 11.6172f)
					curveTo(x1 = 15.185f, y1 = 11.9505f, x2 = 15.2709f, y2 = 12.3542f, x3 = 15.2709f, y3 = 12.8281f)
					close()
					// Starts the inner contour. Its bottom point is 14.3281 against the outer
					// 15.0781, so the ring is 0.75 units thick at the bottom.
					moveTo(x = 12.1342f, y = 12.8281f)
					curveTo(x1 = 12.1342f, y1 = 13.1432f, x2 = 12.172f, y2 = 13.4128f, x3 = 12.2475f, y3 = 13.6367f)
					curveTo(x1 = 12.3256f, y1 = 13.8607f, x2 = 12.4454f, y2 = 14.0326f, x3 = 12.6069f, y3 = 14.1523f)
					curveTo(x1 = 12.7683f, y1 = 14.2695f, x2 = 12.9767f, y2 = 14.3281f, x3 = 13.2319f, y3 = 14.3281f)
					curveTo(x1 = 13.4871f, y1 = 14.3281f, x2 = 13.6954f, y2 = 14.2695f, x3 = 13.8569f, y3 = 14.1523f)
					curveTo(x1 = 14.0183f, y1 = 14.0326f, x2 = 14.1368f, y2 = 13.8607f, x3 = 14.2123f, y3 = 13.6367f)
					curveTo(x1 = 14.2879f, y1 = 13.4128f, x2 = 14.3256f, y2 = 13.1432f, x3 = 14.3256f, y3 = 12.8281f)
					curveTo(x1 = 14.3256f, y1 = 12.513f, x2 = 14.2879f, y2 = 12.2461f, x3 = 14.2123f, y3 = 12.0273f)
					curveTo(x1 = 14.1368f, y1 = 11.806f, x2 = 14.0183f, y2 = 11.638f, x3 = 13.8569f, y3 = 11.5234f)
					curveTo(x1 = 13.6954f, y1 = 11.4062f, x2 = 13.4858f, y2 = 11.3477f, x3 = 13.228f, y3 = 11.3477f)
					curveTo(x1 = 12.8478f, y1 = 11.3477f, x2 = 12.5704f, y2 = 11.4753f, x3 = 12.3959f, y3 = 11.7305f)
					curveTo(x1 = 12.2215f, y1 = 11.9857f, x2 = 12.1342f, y2 = 12.3516f, x3 = 12.1342f, y3 = 12.8281f)
					close()
				}
				// One closed outline forming an arch. It has a left stem at x 16.4456–17.3636 and
				// a right stem at x 19.3284–20.2464, both reaching down to y = 15, joined by a
				// curved top. It uses non-zero filling because it has a single contour.
				path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(x = 19.8363f, y = 10.9727f)
					curveTo(x1 = 19.5654f, y1 = 10.7201f, x2 = 19.1865f, y2 = 10.5938f, x3 = 18.6995f, y3 = 10.5938f)
					curveTo(x1 = 18.512f, y1 = 10.5938f, x2 = 18.331f, y2 = 10.6185f, x3 = 18.1566f, y3 = 10.668f)
					curveTo(x1 = 17.9847f, y1 = 10.7174f, x2 = 17.8284f, y2 = 10.7917f, x3 = 17.6878f, y3 = 10.8906f)
					curveTo(x1 = 17.5498f, y1 = 10.987f, x2 = 17.4339f, y2 = 11.1107f, x3 = 17.3402f, y3 = 11.2617f)
					// These three steps form a small notch at the top of the left stem. The edge
					// moves left to 17.2894 and then slopes up to (17.1605, 10.6758) before the
					// stem drops straight to y = 15.
					horizontalLineTo(x = 17.2894f)
					lineTo(x = 17.1605f, y = 10.6758f)
					horizontalLineTo(x = 16.4456f)
					verticalLineTo(15.0f)
					horizontalLineTo(x = 17.3636f)
					verticalLineTo(12.8516f)
					// The inner curve under the arch begins at y 12.8516. The opening between the
					// stems is therefore bounded above there, and below it runs down to 15 along
					// both stems.
					curveTo(x1 = 17.3636f, y1 = 12.362f, x2 = 17.4443f, y2 = 11.9883f, x3 = 17.6058f, y3 = 11.7305f)
					curveTo(x1 = 17.7698f, y1 = 11.4727f, x2 = 18.0615f, y2 = 11.3438f, x3 = 18.4808f, y3 = 11.3438f)
					curveTo(x1 = 18.7698f, y1 = 11.3438f, x2 = 18.9834f, y2 = 11.4284f, x3 = 19.1214f, y3 = 11.5977f)
					curveTo(x1 = 19.2594f, y1 = 11.7643f, x2 = 19.3284f, y2 = 12.0156f, x3 = 19.3284f, y3 = 12.3516f)
					verticalLineTo(15.0f)
					horizontalLineTo(x = 20.2464f)
					verticalLineTo(12.1797f)
					curveTo(x1 = 20.2464f, y1 = 11.625f, x2 = 20.1097f, y2 = 11.2227f, x3 = 19.8363f, y3 = 10.9727f)
					close()
				}
			}
		}.build()
		// Returns the value built and stored just above; any later call takes the early return
		// instead.
		return placeholderIcon!!
	}

/**
 * Holds the built icon for the lifetime of the process. It is private to this file, so only the
 * getter above reads or writes it.
 */
private var placeholderIcon: ImageVector? = null

@Preview
@Composable
@Suppress(names = ["Unused", "PrivatePropertyName"])
private fun PlaceholderPreview() {
	// Surface supplies a content colour as the default tint for Icon, so the preview shows the
	// vector in the current theme's colour rather than the path fill colour.
	Surface {
		// Reads the icon through the public extension property, so the preview exercises the same
		// caching path as app code. The null content description marks the icon as decorative, and
		// the 64dp size scales the 24-unit viewport by about 2.67.
		Icon(AppIcons.OutlinedStyle.Placeholder, null, Modifier.size(64.dp))
	}
}

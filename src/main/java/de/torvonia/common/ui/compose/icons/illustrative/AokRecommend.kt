/*
 * Builds a 24 by 24 vector icon from two filled paths and caches it, so the extension property
 * creates the ImageVector once and returns that same instance on later reads. The getter checks
 * the file-private cachedIcon field and runs ImageVector.Builder only while the field is null,
 * then stores and returns the result. A private preview composable reads the property inside a
 * Surface so the icon can be viewed in the IDE.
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

val AppIcons.IllustrativeStyle.AokRecommend: ImageVector
	get() {
		if (cachedIcon != null) {
			// The double-bang is needed because Kotlin does not smart-cast a mutable top-level
			// property after a null check, even though the value was just tested non-null.
			return cachedIcon!!
		}
		// Reached only on the first read; the built image is kept so later reads skip all the path
		// construction below.
		cachedIcon =
			ImageVector.Builder(name = "AokRecommend", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
				group {
					// Fill only: stroke is null, so the stroke width, cap, join and miter settings
					// draw nothing. Under the NonZero fill type, a later subpath cuts a gap where
					// it overlaps an earlier one only if it winds in the opposite direction.
					path(fill = SolidColor(Color(4280889395)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
						strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
						moveTo(12.2476f, 17.2496f)
						lineTo(6.9468f, 11.9523f)
						curveTo(6.3485f, 11.3532f, 6.0126f, 10.5411f, 6.0127f, 9.6945f)
						curveTo(6.0128f, 8.8478f, 6.349f, 8.0358f, 6.9474f, 7.4368f)
						curveTo(7.5458f, 6.8379f, 8.3574f, 6.5009f, 9.2041f, 6.4999f)
						curveTo(10.0507f, 6.499f, 10.8631f, 6.8341f, 11.4629f, 7.4318f)
						lineTo(12.2459f, 8.2144f)
						lineTo(13.0305f, 7.4303f)
						curveTo(13.3267f, 7.1304f, 13.6794f, 6.8921f, 14.0682f, 6.7291f)
						curveTo(14.4569f, 6.566f, 14.8741f, 6.4816f, 15.2956f, 6.4805f)
						curveTo(15.7172f, 6.4794f, 16.1348f, 6.5617f, 16.5244f, 6.7228f)
						curveTo(16.914f, 6.8838f, 17.2679f, 7.1203f, 17.5656f, 7.4187f)
						curveTo(17.8634f, 7.7171f, 18.0992f, 8.0714f, 18.2595f, 8.4613f)
						curveTo(18.4197f, 8.8512f, 18.5012f, 9.269f, 18.4993f, 9.6906f)
						curveTo(18.4973f, 10.1121f, 18.412f, 10.5291f, 18.2482f, 10.9175f)
						curveTo(18.0844f, 11.306f, 17.8454f, 11.6582f, 17.5449f, 11.9538f)
						lineTo(12.2476f, 17.2496f)
						close()
						// Starts a second contour in the same path, filled together with the first
						// one under the NonZero rule set above.
						moveTo(9.2039f, 7.5038f)
						curveTo(8.9155f, 7.5023f, 8.6295f, 7.558f, 8.3627f, 7.6676f)
						curveTo(8.0959f, 7.7773f, 7.8535f, 7.9388f, 7.6495f, 8.1428f)
						curveTo(7.4412f, 8.3443f, 7.2757f, 8.5858f, 7.1629f, 8.8528f)
						curveTo(7.0501f, 9.1198f, 6.9923f, 9.4068f, 6.993f, 9.6966f)
						curveTo(6.9938f, 9.9864f, 7.0529f, 10.2731f, 7.167f, 10.5396f)
						curveTo(7.2811f, 10.806f, 7.4478f, 11.0467f, 7.657f, 11.2472f)
						lineTo(12.2476f, 15.8344f)
						lineTo(16.8421f, 11.2411f)
						curveTo(17.2501f, 10.8282f, 17.478f, 10.2705f, 17.4757f, 9.6901f)
						curveTo(17.4735f, 9.1096f, 17.2414f, 8.5537f, 16.8303f, 8.144f)
						curveTo(16.4191f, 7.7343f, 15.8624f, 7.5042f, 15.2819f, 7.504f)
						curveTo(14.7015f, 7.5038f, 14.1446f, 7.7336f, 13.7332f, 8.143f)
						lineTo(12.2459f, 9.6295f)
						lineTo(10.7601f, 8.1447f)
						curveTo(10.556f, 7.9403f, 10.3133f, 7.7785f, 10.0462f, 7.6684f)
						curveTo(9.7791f, 7.5584f, 9.4928f, 7.5025f, 9.2039f, 7.5038f)
						close()
					}
					// Emitted after the first path, so it is painted over it wherever the two
					// overlap.
					path(fill = SolidColor(Color(4280889395)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
						strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
						strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
						moveTo(4.5094f, 23.5003f)
						curveTo(3.4281f, 23.5003f, 2.2648f, 23.4929f, 1.01f, 23.4815f)
						lineTo(0.5191f, 23.4768f)
						lineTo(0.515f, 22.9863f)
						curveTo(0.4081f, 10.5629f, 0.8046f, 7.0141f, 3.9768f, 3.8435f)
						curveTo(6.1219f, 1.6984f, 9.0312f, 0.4932f, 12.0649f, 0.4932f)
						curveTo(15.0985f, 0.4931f, 18.0079f, 1.6982f, 20.153f, 3.8432f)
						curveTo(22.2982f, 5.9883f, 23.5033f, 8.8976f, 23.5034f, 11.9313f)
						curveTo(23.5034f, 14.9649f, 22.2984f, 17.8743f, 20.1533f, 20.0194f)
						curveTo(17.2294f, 22.9414f, 14.107f, 23.5003f, 4.5094f, 23.5003f)
						close()
						// Second contour of this path, closed on its own like the first.
						moveTo(1.5104f, 22.4867f)
						curveTo(13.9459f, 22.5889f, 16.6671f, 22.0908f, 19.4468f, 19.3127f)
						curveTo(20.4161f, 18.3433f, 21.185f, 17.1925f, 21.7096f, 15.926f)
						curveTo(22.2342f, 14.6595f, 22.5042f, 13.302f, 22.5041f, 11.9311f)
						curveTo(22.5041f, 10.5603f, 22.2341f, 9.2028f, 21.7094f, 7.9363f)
						curveTo(21.1848f, 6.6698f, 20.4158f, 5.519f, 19.4465f, 4.5497f)
						curveTo(18.4771f, 3.5803f, 17.3263f, 2.8114f, 16.0597f, 2.2868f)
						curveTo(14.7932f, 1.7622f, 13.4357f, 1.4923f, 12.0649f, 1.4923f)
						curveTo(10.694f, 1.4923f, 9.3365f, 1.7624f, 8.07f, 2.287f)
						curveTo(6.8035f, 2.8116f, 5.6527f, 3.5806f, 4.6834f, 4.55f)
						curveTo(1.9137f, 7.3183f, 1.4163f, 10.0402f, 1.5104f, 22.4867f)
						close()
					}
				}
			}.build()
		return cachedIcon!!
	}

@Preview
@Composable
private fun AokRecommendPreview() {
	// Icon tints by default with the current content color, which Surface provides, so the preview
	// shows that color instead of the path fill color.
	Surface {
		// A null content description marks the icon as decorative for accessibility.
		Icon(imageVector = AppIcons.IllustrativeStyle.AokRecommend, contentDescription = null)
	}
}

/**
 * File-private, so only the getter above reads and writes it; it stays null until the first
 * access.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null

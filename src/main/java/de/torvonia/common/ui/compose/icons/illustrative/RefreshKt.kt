/*
 * Draws two curved arrows, each a filled band ending in a chevron, into a 24 by 24 viewport and
 * exposes the result as an extension property on AppIcons.IllustrativeStyle. The getter checks a
 * file-level cache first and runs the builder only while it is null, so every later read returns
 * the same ImageVector instance.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var cachedRefresh: ImageVector? = null

public val AppIcons.IllustrativeStyle.Refresh: ImageVector
	get() {
		// Early return: after the first build, no path data is processed again.
		cachedRefresh?.let { return it }

		// Viewport and default size are both 24, so one path unit is one dp at default size; at
		// the preview's 32dp, each unit draws as about 1.33dp.
		val result =
			ImageVector
				.Builder(
					name = "Refresh",
					defaultWidth = 24.dp,
					defaultHeight = 24.dp,
					viewportWidth = 24f,
					viewportHeight = 24f,
				).apply {
					// Upper arrow: a band about one unit thick that sweeps from the upper left
					// over the top to the right edge.
					path(
						fill = SolidColor(Color(0xFF293033)),
						stroke = null,
						strokeLineWidth = 0f,
						strokeLineCap = StrokeCap.Butt,
						strokeLineJoin = StrokeJoin.Miter,
						strokeLineMiter = 4f,
						pathFillType = PathFillType.EvenOdd,
					) {
						moveTo(17.5813f, 6.8319f)
						curveTo(16.3868f, 5.4596f, 14.734f, 4.5684f, 12.9311f, 4.3247f)
						curveTo(11.7781f, 4.1652f, 10.6038f, 4.279f, 9.5029f, 4.6571f)
						curveTo(8.4653f, 5.0134f, 7.5204f, 5.595f, 6.7356f, 6.3592f)
						lineTo(5.9805f, 5.6186f)
						curveTo(7.1503f, 4.4811f, 8.6226f, 3.7013f, 10.2239f, 3.3736f)
						curveTo(11.8906f, 3.0326f, 13.6212f, 3.1969f, 15.194f, 3.8455f)
						curveTo(16.7667f, 4.4941f, 18.11f, 5.5974f, 19.0518f, 7.0142f)
						curveTo(19.9936f, 8.431f, 20.491f, 10.0967f, 20.4803f, 11.7979f)
						// The outline leaves the band, spreads to the chevron's outer corners and
						// meets at the tip (19.9596, 14.2987), so this arrow points downward.
						lineTo(20.4772f, 12.2851f)
						lineTo(22.8464f, 9.9157f)
						lineTo(23.5946f, 10.6638f)
						lineTo(19.9596f, 14.2987f)
						lineTo(16.3243f, 10.6638f)
						lineTo(17.0725f, 9.9157f)
						lineTo(19.421f, 12.2639f)
						lineTo(19.423f, 11.7839f)
						curveTo(19.4304f, 9.9644f, 18.7758f, 8.2044f, 17.5813f, 6.8319f)
						close()
					}
					// Lower arrow: each point is the upper arrow's point rotated 180 degrees about
					// (11.94, 11.75). For example, the start gives 17.5813 + 6.2992 = 23.88 and
					// 6.8319 + 16.6686 = 23.5, and its tip at (3.9209, 9.2018) points upward.
					path(
						fill = SolidColor(Color(0xFF293033)),
						stroke = null,
						strokeLineWidth = 0f,
						strokeLineCap = StrokeCap.Butt,
						strokeLineJoin = StrokeJoin.Miter,
						strokeLineMiter = 4f,
						pathFillType = PathFillType.EvenOdd,
					) {
						moveTo(6.2992f, 16.6686f)
						curveTo(7.4937f, 18.0409f, 9.1465f, 18.932f, 10.9494f, 19.1758f)
						curveTo(12.1024f, 19.3353f, 13.2767f, 19.2215f, 14.3776f, 18.8434f)
						curveTo(15.4152f, 18.4871f, 16.3601f, 17.9055f, 17.1449f, 17.1413f)
						lineTo(17.9f, 17.8819f)
						curveTo(16.7302f, 19.0194f, 15.2579f, 19.7992f, 13.6566f, 20.1269f)
						curveTo(11.9899f, 20.4679f, 10.2593f, 20.3036f, 8.6865f, 19.655f)
						curveTo(7.1138f, 19.0064f, 5.7705f, 17.903f, 4.8287f, 16.4863f)
						curveTo(3.8869f, 15.0695f, 3.3895f, 13.4038f, 3.4002f, 11.7026f)
						lineTo(3.4033f, 11.2154f)
						lineTo(1.0341f, 13.5848f)
						lineTo(0.2859f, 12.8367f)
						lineTo(3.9209f, 9.2018f)
						lineTo(7.5562f, 12.8367f)
						lineTo(6.808f, 13.5848f)
						lineTo(4.4595f, 11.2366f)
						lineTo(4.4575f, 11.7166f)
						curveTo(4.4501f, 13.5361f, 5.1047f, 15.2961f, 6.2992f, 16.6686f)
						close()
					}
				}.build()
		// Stored before returning so the next read takes the early-return branch.
		cachedRefresh = result
		return result
	}

@Preview
@Composable
private fun RefreshPreview() {
	Surface {
		// Icon's default tint comes from the Surface's content color and replaces the path's own
		// fill color in this preview.
		Icon(
			imageVector = AppIcons.IllustrativeStyle.Refresh,
			contentDescription = "Refresh",
			modifier = Modifier.size(32.dp),
		)
	}
}

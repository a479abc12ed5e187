/*
 * Adds the outlined Warning icon as a lazily built, cached extension property on
 * AppIcons.OutlinedStyle, plus a preview. The first read builds one path out of several subpaths
 * and stores it in warningVector; later reads return that instance. Which areas show as filled or
 * empty depends on the NonZero fill rule and on the direction each subpath is drawn.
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
private var warningVector: ImageVector? = null

val AppIcons.OutlinedStyle.Warning: ImageVector
	get() {
		// Cache hit. The `!!` is needed because a mutable top-level var cannot be smart-cast after
		// its null check.
		if (warningVector != null) {
			return warningVector!!
		}

		val image = ImageVector.Builder(
			name = "Warning",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			// With NonZero, an inner subpath drawn opposite to the outer one sums to zero winding
			// and stays empty. One drawn the same way is filled again. The stroke settings have no
			// effect because stroke is null.
			path(
				fill = SolidColor(Color(0xFF293033)),
				stroke = null,
				strokeLineWidth = 0.0f,
				strokeLineCap = StrokeCap.Companion.Butt,
				strokeLineJoin = StrokeJoin.Companion.Miter,
				strokeLineMiter = 4.0f,
				pathFillType = PathFillType.Companion.NonZero
			) {
				// The outer outline runs from the right edge up to the top near (12, 4), down the
				// left side and back along y 19.2661, which is counterclockwise on screen.
				moveTo(20.0f, 16.8788f)
				curveTo(20.0f, 16.4618f, 19.8824f, 16.0357f, 19.6779f, 15.6575f)
				lineTo(13.9712f, 5.2116f)
				curveTo(13.5378f, 4.4149f, 12.7849f, 4.0f, 12.0f, 4.0f)
				curveTo(11.2171f, 4.0f, 10.4553f, 4.4133f, 10.0283f, 5.2125f)
				lineTo(4.324f, 15.6541f)
				curveTo(4.0998f, 16.0477f, 4.0f, 16.4683f, 4.0f, 16.8788f)
				curveTo(4.0f, 17.5319f, 4.2097f, 18.1299f, 4.6125f, 18.5677f)
				curveTo(5.0179f, 19.0084f, 5.6004f, 19.2661f, 6.3011f, 19.2661f)
				horizontalLineTo(17.6989f)
				curveTo(18.3996f, 19.2661f, 18.9821f, 19.0084f, 19.3875f, 18.5677f)
				curveTo(19.7903f, 18.1299f, 20.0f, 17.5319f, 20.0f, 16.8788f)
				close()
				// This subpath goes out and back over nearly the same points, for example y
				// 18.9724 and then 18.9725, so it encloses almost no area. Later out-and-back
				// subpaths do the same.
				moveTo(19.5685f, 17.7046f)
				curveTo(19.2969f, 18.4596f, 18.6365f, 18.9724f, 17.6989f, 18.9724f)
				horizontalLineTo(6.3011f)
				curveTo(5.051f, 18.9724f, 4.2936f, 18.0608f, 4.2936f, 16.8787f)
				curveTo(4.2936f, 16.7569f, 4.3035f, 16.6343f, 4.3242f, 16.5119f)
				curveTo(4.3035f, 16.6343f, 4.2936f, 16.757f, 4.2936f, 16.8788f)
				curveTo(4.2936f, 18.0608f, 5.051f, 18.9725f, 6.3011f, 18.9725f)
				horizontalLineTo(17.6989f)
				curveTo(18.6365f, 18.9725f, 19.2969f, 18.4597f, 19.5685f, 17.7046f)
				close()
				moveTo(11.2941f, 5.9392f)
				curveTo(11.4485f, 5.6533f, 11.7279f, 5.5297f, 12.0f, 5.5297f)
				curveTo(12.2721f, 5.5297f, 12.5442f, 5.6533f, 12.6986f, 5.9392f)
				lineTo(18.3975f, 16.3844f)
				curveTo(18.4784f, 16.5466f, 18.5152f, 16.7243f, 18.5152f, 16.8711f)
				curveTo(18.5152f, 16.93f, 18.5101f, 16.988f, 18.5003f, 17.0446f)
				curveTo(18.5101f, 16.988f, 18.5152f, 16.9299f, 18.5152f, 16.871f)
				curveTo(18.5152f, 16.7242f, 18.4784f, 16.5465f, 18.3975f, 16.3843f)
				lineTo(12.6986f, 5.9391f)
				curveTo(12.5442f, 5.6532f, 12.2721f, 5.5296f, 12.0f, 5.5296f)
				curveTo(11.7279f, 5.5296f, 11.4485f, 5.6532f, 11.2941f, 5.9391f)
				lineTo(11.2941f, 5.9392f)
				close()
				// This subpath is left open before the next moveTo, but filling treats it as
				// closed.
				moveTo(5.5674f, 16.4379f)
				curveTo(5.5759f, 16.4172f, 5.5851f, 16.3968f, 5.5951f, 16.3766f)
				lineTo(5.5952f, 16.3766f)
				// This outline runs from (12.44, 6.08) down the right side, left along y 17.466
				// and back up, which is clockwise. Being opposite to the outer outline, its inside
				// stays unfilled.
				moveTo(12.4409f, 6.0798f)
				lineTo(18.137f, 16.5198f)
				curveTo(18.1955f, 16.6392f, 18.2216f, 16.7699f, 18.2216f, 16.8711f)
				curveTo(18.2216f, 17.2152f, 17.9966f, 17.466f, 17.6842f, 17.466f)
				horizontalLineTo(6.3084f)
				curveTo(5.9937f, 17.466f, 5.7784f, 17.2208f, 5.7784f, 16.8711f)
				curveTo(5.7784f, 16.7591f, 5.8015f, 16.6231f, 5.8557f, 16.512f)
				lineTo(11.5524f, 6.0787f)
				curveTo(11.6468f, 5.9039f, 11.816f, 5.8233f, 12.0f, 5.8233f)
				curveTo(12.1809f, 5.8233f, 12.3452f, 5.9026f, 12.4409f, 6.0798f)
				close()
				moveTo(11.3352f, 8.9177f)
				curveTo(11.3266f, 8.9656f, 11.3225f, 9.0159f, 11.3235f, 9.0681f)
				lineTo(11.4191f, 13.1473f)
				curveTo(11.4264f, 13.5413f, 11.6323f, 13.7653f, 12.0f, 13.7653f)
				curveTo(12.2827f, 13.7653f, 12.471f, 13.6266f, 12.5386f, 13.365f)
				curveTo(12.471f, 13.6266f, 12.2827f, 13.7653f, 12.0f, 13.7653f)
				curveTo(11.6323f, 13.7653f, 11.4264f, 13.5412f, 11.4191f, 13.1472f)
				lineTo(11.3235f, 9.068f)
				curveTo(11.3225f, 9.0159f, 11.3266f, 8.9656f, 11.3352f, 8.9177f)
				close()
				// This narrow subpath spans x 11.03 to 12.96 and y 8.09 to 14.06. It goes down the
				// left side and up the right, counterclockwise like the outer outline, so it is
				// filled inside the empty area.
				moveTo(11.03f, 9.075f)
				lineTo(11.1255f, 13.1527f)
				curveTo(11.1302f, 13.3968f, 11.1973f, 13.6305f, 11.3599f, 13.8045f)
				curveTo(11.5262f, 13.9824f, 11.755f, 14.0589f, 12.0f, 14.0589f)
				curveTo(12.2381f, 14.0589f, 12.4637f, 13.984f, 12.6282f, 13.8063f)
				curveTo(12.7886f, 13.633f, 12.8551f, 13.3992f, 12.8597f, 13.1526f)
				lineTo(12.9627f, 9.0832f)
				lineTo(12.9627f, 9.0813f)
				curveTo(12.9732f, 8.5208f, 12.5445f, 8.0946f, 11.9926f, 8.0946f)
				curveTo(11.4315f, 8.0946f, 11.0196f, 8.5165f, 11.03f, 9.075f)
				close()
				// This round subpath centers near (12, 15.47) with a radius of about 1.09. It is
				// drawn bottom, right, top, left, also counterclockwise, so it is filled too.
				moveTo(12.0f, 16.5698f)
				curveTo(12.5879f, 16.5698f, 13.0878f, 16.0837f, 13.0878f, 15.4727f)
				curveTo(13.0878f, 14.854f, 12.5952f, 14.3757f, 12.0f, 14.3757f)
				curveTo(11.403f, 14.3757f, 10.9122f, 14.8635f, 10.9122f, 15.4727f)
				curveTo(10.9122f, 16.0741f, 11.4102f, 16.5698f, 12.0f, 16.5698f)
				close()
				moveTo(11.2299f, 15.2753f)
				curveTo(11.2142f, 15.3383f, 11.2058f, 15.4044f, 11.2058f, 15.4726f)
				curveTo(11.2058f, 15.913f, 11.5735f, 16.2761f, 12.0f, 16.2761f)
				curveTo(12.3615f, 16.2761f, 12.6808f, 16.0208f, 12.7697f, 15.6701f)
				curveTo(12.6808f, 16.0208f, 12.3615f, 16.2762f, 12.0f, 16.2762f)
				curveTo(11.5735f, 16.2762f, 11.2058f, 15.9131f, 11.2058f, 15.4727f)
				curveTo(11.2058f, 15.4044f, 11.2142f, 15.3383f, 11.2299f, 15.2753f)
				close()
			}
		}.build()

		// Kept for every later read; nothing shown clears it.
		warningVector = image
		return warningVector!!
	}

@Preview
@Composable
private fun WarningPreview() {
	Surface {
		// The default Icon tint uses the Surface's content color, so the fill color set above does
		// not show here.
		Icon(imageVector = AppIcons.OutlinedStyle.Warning, contentDescription = null)
	}
}

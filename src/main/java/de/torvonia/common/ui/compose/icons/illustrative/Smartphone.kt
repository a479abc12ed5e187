/*
 * Builds a 24 by 24 vector of a hollow rounded rectangle with a small dot near its bottom the
 * first time the Smartphone property is read, and returns that stored instance on every later
 * read. The hollow centre comes from two contours of opposite winding in one path, and the dot is
 * a separate circle path.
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

private var cachedSmartphone: ImageVector? = null

val AppIcons.IllustrativeStyle.Smartphone: ImageVector
    get() {
        if(cachedSmartphone != null) {
            return cachedSmartphone!!
        }
        // Built only when the cache is empty; stroke width 0 with no stroke brush means each shape
        // comes from its fill alone.
        cachedSmartphone = ImageVector.Builder(
			name = "Smartphone",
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
					// Circle of radius 1 centred at (12, 20), built from four cubic quarter arcs;
					// it lies in the frame's empty centre, so nothing covers it.
					moveTo(12f, 21f)
					curveTo(12.5523f, 21f, 13f, 20.5523f, 13f, 20f)
					curveTo(13f, 19.4477f, 12.5523f, 19f, 12f, 19f)
					curveTo(11.4477f, 19f, 11f, 19.4477f, 11f, 20f)
					curveTo(11f, 20.5523f, 11.4477f, 21f, 12f, 21f)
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
					// Outer edge spans x 5.25 to 18.75 and y 0.5 to 23.5 with corner radius 2.5,
					// traced clockwise on screen.
					moveTo(16.25f, 23.5f)
					horizontalLineTo(7.75f)
					curveTo(7.0872f, 23.4992f, 6.4518f, 23.2356f, 5.9831f, 22.7669f)
					curveTo(5.5144f, 22.2982f, 5.2508f, 21.6628f, 5.25f, 21f)
					verticalLineTo(3f)
					curveTo(5.2508f, 2.3372f, 5.5144f, 1.7018f, 5.9831f, 1.2331f)
					curveTo(6.4518f, 0.7644f, 7.0872f, 0.5008f, 7.75f, 0.5f)
					horizontalLineTo(16.25f)
					curveTo(16.9128f, 0.5008f, 17.5482f, 0.7644f, 18.0169f, 1.2331f)
					curveTo(18.4856f, 1.7018f, 18.7492f, 2.3372f, 18.75f, 3f)
					verticalLineTo(21f)
					curveTo(18.7492f, 21.6628f, 18.4856f, 22.2982f, 18.0169f, 22.7669f)
					curveTo(17.5482f, 23.2356f, 16.9128f, 23.4992f, 16.25f, 23.5f)
					close()
					// Inner edge sits 1 unit in with corner radius 1.5 and is traced the other
					// way, so under NonZero its winding cancels the outer one and only the 1-unit
					// band fills.
					moveTo(7.75f, 1.5f)
					curveTo(7.3523f, 1.5004f, 6.971f, 1.6586f, 6.6898f, 1.9398f)
					curveTo(6.4086f, 2.221f, 6.2504f, 2.6023f, 6.25f, 3f)
					verticalLineTo(21f)
					curveTo(6.2504f, 21.3977f, 6.4086f, 21.779f, 6.6898f, 22.0602f)
					curveTo(6.971f, 22.3414f, 7.3523f, 22.4996f, 7.75f, 22.5f)
					horizontalLineTo(16.25f)
					curveTo(16.6477f, 22.4996f, 17.029f, 22.3414f, 17.3102f, 22.0602f)
					curveTo(17.5914f, 21.779f, 17.7496f, 21.3977f, 17.75f, 21f)
					verticalLineTo(3f)
					curveTo(17.7496f, 2.6023f, 17.5914f, 2.221f, 17.3102f, 1.9398f)
					curveTo(17.029f, 1.6586f, 16.6477f, 1.5004f, 16.25f, 1.5f)
					horizontalLineTo(7.75f)
					close()
				}
			}.build()

		return cachedSmartphone!!
}

@Preview(showBackground = false)
@Composable
private fun SmartphonePreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Smartphone, contentDescription = null)
    }
}

/*
 * Builds a 24 by 24 vector image from three filled paths the first time the CalenderWithDate
 * extension property is read, and keeps it in a private file-level variable so that later reads
 * return the same ImageVector without rebuilding it. The getter checks that variable and builds
 * through ImageVector.Builder only while it is null. It then returns the stored value. The private
 * preview composable reads the property inside Surface and Icon so the IDE can render it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Pure graphical icon for CalenderWithDate.
 */
public val AppIcons.IllustrativeStyle.CalenderWithDate: ImageVector
	get() {
		// This returns the stored instance on every read after the first, so the builder below
		// runs only while the variable is still null.
		if (_calenderWithDate != null) {
			return _calenderWithDate!!
		}
		// Viewport and default size are both 24, so one path unit is one dp at default size: for
		// example, the point (22.5, 20.7778) sits 22.5 dp from the left edge.
		_calenderWithDate = ImageVector.Builder(
				name = "CalenderWithDate",
				defaultWidth = 24.dp,
				defaultHeight = 24.dp,
				viewportWidth = 24f,
				viewportHeight = 24f
			).apply {
				// The fill is opaque (alpha byte FF) and all three paths use this one color. This
				// contour is a closed outline made mostly of cubic curves, where each curveTo
				// gives two control points and then the end point, broken by two straight steps
				// and a vertical and horizontal jog.
				path(fill = SolidColor(Color(0xFF293033))) {
					moveTo(10.6118f, 15.3189f)
					curveTo(11.0312f, 15.1988f, 11.4016f, 14.9485f, 11.6696f, 14.6043f)
					curveTo(11.9377f, 14.2601f, 12.0895f, 13.8397f, 12.1033f, 13.4036f)
					curveTo(12.1033f, 12.2594f, 11.038f, 11.4999f, 9.7368f, 11.4999f)
					curveTo(9.1946f, 11.4844f, 8.6592f, 11.6246f, 8.1941f, 11.9037f)
					curveTo(7.729f, 12.1829f, 7.3535f, 12.5895f, 7.1122f, 13.0753f)
					lineTo(8.0992f, 13.7098f)
					curveTo(8.2502f, 13.4337f, 8.4723f, 13.203f, 8.7424f, 13.0416f)
					curveTo(9.0126f, 12.8801f, 9.3209f, 12.7939f, 9.6356f, 12.7917f)
					curveTo(10.2419f, 12.7917f, 10.7239f, 13.109f, 10.7239f, 13.7209f)
					curveTo(10.7239f, 14.503f, 10.0509f, 14.911f, 8.8062f, 14.911f)
					verticalLineTo(16.0215f)
					horizontalLineTo(9.1536f)
					curveTo(10.3535f, 16.0215f, 11.038f, 16.4405f, 11.038f, 17.2226f)
					curveTo(11.038f, 17.8909f, 10.4772f, 18.2535f, 9.8042f, 18.2535f)
					curveTo(9.4522f, 18.2541f, 9.109f, 18.1439f, 8.8231f, 17.9385f)
					curveTo(8.5372f, 17.7332f, 8.3232f, 17.443f, 8.2114f, 17.1093f)
					lineTo(7.0f, 17.7438f)
					curveTo(7.2285f, 18.2765f, 7.6114f, 18.7284f, 8.0992f, 19.0414f)
					curveTo(8.587f, 19.3544f, 9.1574f, 19.5141f, 9.7368f, 19.4999f)
					curveTo(11.1841f, 19.4999f, 12.3954f, 18.605f, 12.3954f, 17.2226f)
					curveTo(12.3954f, 16.2481f, 11.7673f, 15.5455f, 10.6118f, 15.3189f)
					close()
				}
				// This path uses straight edges only: a six-sided closed polygon whose narrow
				// column runs from x 14.382 to 15.75, 1.368 units wide, down to y 19.432.
				path(fill = SolidColor(Color(0xFF293033))) {
					moveTo(13.249f, 12.905f)
					horizontalLineTo(14.382f)
					verticalLineTo(19.432f)
					horizontalLineTo(15.75f)
					verticalLineTo(11.6135f)
					horizontalLineTo(13.249f)
					verticalLineTo(12.905f)
					close()
				}
				// The first subpath is the outer border. Every later subpath runs the opposite way
				// round, so the builder's default non-zero fill rule leaves them unfilled where
				// they overlap it.
				path(fill = SolidColor(Color(0xFF293033))) {
					moveTo(19.7778f, 2.5f)
					horizontalLineTo(17.625f)
					verticalLineTo(0.5f)
					horizontalLineTo(14.125f)
					verticalLineTo(2.5f)
					horizontalLineTo(9.875f)
					verticalLineTo(0.5f)
					horizontalLineTo(6.375f)
					verticalLineTo(2.5f)
					horizontalLineTo(4.2222f)
					// These two curves round the top-left corner from (4.2222, 2.5) to (1.5,
					// 5.2222), which is 2.7222 units on each axis; the other three outer corners
					// repeat the same shape.
					curveTo(3.5005f, 2.5008f, 2.8085f, 2.7879f, 2.2982f, 3.2982f)
					curveTo(1.7879f, 3.8085f, 1.5008f, 4.5005f, 1.5f, 5.2222f)
					verticalLineTo(20.7778f)
					curveTo(1.5008f, 21.4995f, 1.7879f, 22.1915f, 2.2982f, 22.7018f)
					curveTo(2.8085f, 23.2121f, 3.5005f, 23.4992f, 4.2222f, 23.5f)
					horizontalLineTo(19.7778f)
					curveTo(20.4995f, 23.4992f, 21.1915f, 23.2121f, 21.7018f, 22.7018f)
					curveTo(22.2121f, 22.1915f, 22.4992f, 21.4995f, 22.5f, 20.7778f)
					verticalLineTo(5.2222f)
					curveTo(22.4992f, 4.5005f, 22.2121f, 3.8085f, 21.7018f, 3.2982f)
					curveTo(21.1915f, 2.7879f, 20.4995f, 2.5008f, 19.7778f, 2.5f)
					close()
					moveTo(15.125f, 1.5f)
					horizontalLineTo(16.625f)
					verticalLineTo(4.5f)
					horizontalLineTo(15.125f)
					verticalLineTo(1.5f)
					close()
					moveTo(7.375f, 1.5f)
					horizontalLineTo(8.875f)
					verticalLineTo(4.5f)
					horizontalLineTo(7.375f)
					verticalLineTo(1.5f)
					close()
					// This opening is traced clockwise on screen, against the outer border, so the
					// band between the top edge and y 8.1113 stays empty; the band steps down to y
					// 5.5 under each raised part.
					moveTo(4.2222f, 3.5f)
					horizontalLineTo(6.375f)
					verticalLineTo(5.5f)
					horizontalLineTo(9.875f)
					verticalLineTo(3.5f)
					horizontalLineTo(14.125f)
					verticalLineTo(5.5f)
					horizontalLineTo(17.625f)
					verticalLineTo(3.5f)
					horizontalLineTo(19.7778f)
					curveTo(20.2344f, 3.5005f, 20.6722f, 3.6821f, 20.9951f, 4.005f)
					curveTo(21.3179f, 4.3278f, 21.4995f, 4.7656f, 21.5f, 5.2222f)
					verticalLineTo(8.1113f)
					horizontalLineTo(2.5f)
					verticalLineTo(5.2222f)
					curveTo(2.5005f, 4.7656f, 2.6821f, 4.3278f, 3.005f, 4.005f)
					curveTo(3.3278f, 3.6821f, 3.7656f, 3.5005f, 4.2222f, 3.5f)
					close()
					// This lower opening also runs opposite to the outer border. Together with the
					// upper opening, it leaves a filled bar one unit thick, from y 8.1113 to
					// 9.1113.
					moveTo(19.7778f, 22.5f)
					horizontalLineTo(4.2222f)
					curveTo(3.7656f, 22.4995f, 3.3278f, 22.3179f, 3.005f, 21.9951f)
					curveTo(2.6821f, 21.6722f, 2.5005f, 21.2344f, 2.5f, 20.7778f)
					verticalLineTo(9.1113f)
					horizontalLineTo(21.5f)
					verticalLineTo(20.7778f)
					curveTo(21.4995f, 21.2344f, 21.3179f, 21.6722f, 20.9951f, 21.9951f)
					curveTo(20.6722f, 22.3179f, 20.2344f, 22.4995f, 19.7778f, 22.5f)
					close()
				}
			}.build()
		// The value is non-null here because it was either found above or assigned just before
		// this line.
		return _calenderWithDate!!
	}

// Built once on first access, then reused
private var _calenderWithDate: ImageVector? = null

/**
 * This renders the icon for the IDE preview only; because it is private, no other file can call
 * it.
 */
@Preview
@Composable
private fun CalenderWithDatePreview() {
	Surface {
		Icon(
			imageVector = AppIcons.IllustrativeStyle.CalenderWithDate,
			contentDescription = "CalenderWithDate"
		)
	}
}

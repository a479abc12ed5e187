/*
 * Builds a 24 by 24 vector icon of an office building beside a handheld device the first time the
 * OfficeOnline property on AppIcons.IllustrativeStyle is read, caches it in a file-private
 * variable and returns that instance on later reads. The picture is layered from six window
 * squares, a building outline with hollow sections, a round button and a device frame, all filled
 * with the same dark color. The windows lie inside one hollow of the building outline and stay
 * visible, because a hole leaves only its own path unfilled and does not erase other paths. A
 * preview composable shows the icon inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the getter first builds the vector; only that getter assigns it.
 */
private var _officeOnline: ImageVector? = null

/**
 * Returns the illustrative office-online icon
 */
public val AppIcons.IllustrativeStyle.OfficeOnline: ImageVector
    get() {
        // A set cache skips the build, so every read after the first returns the identical
        // ImageVector.
        if (_officeOnline != null) return _officeOnline!!
        _officeOnline = ImageVector.Builder(
            name = "OfficeOnline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Building windows
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Top row, left
                moveTo(13.5f, 2.75f)
                // Each window is a 1.25-unit square traced right to left. The columns start at x
                // 12.25 and 14.5 (pitch 2.25) and the rows at y 2.75, 5.25 and 7.75 (pitch 2.5).
                horizontalLineTo(12.25f)
                verticalLineTo(4.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(2.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Top row, right
                moveTo(15.75f, 2.75f)
                horizontalLineTo(14.5f)
                verticalLineTo(4.0f)
                horizontalLineTo(15.75f)
                verticalLineTo(2.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Second row, left
                moveTo(13.5f, 5.25f)
                horizontalLineTo(12.25f)
                verticalLineTo(6.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(5.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Second row, right
                moveTo(15.75f, 5.25f)
                horizontalLineTo(14.5f)
                verticalLineTo(6.5f)
                horizontalLineTo(15.75f)
                verticalLineTo(5.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Third row, left
                moveTo(13.5f, 7.75f)
                horizontalLineTo(12.25f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(7.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Third row, right
                moveTo(15.75f, 7.75f)
                horizontalLineTo(14.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.75f)
                verticalLineTo(7.75f)
                close()
            }
            // Building outline
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // The outer outline is a tower from x 10 to 18 with one-unit rounded top corners,
                // plus an annex out to x 22 whose roof slopes from y 2.93 down to 5.21. Both parts
                // rest on y 12.
                moveTo(22.0f, 12.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(1.5f)
                curveTo(10.0003f, 1.2349f, 10.1057f, 0.9807f, 10.2932f, 0.7932f)
                curveTo(10.4807f, 0.6057f, 10.7349f, 0.5003f, 11.0f, 0.5f)
                horizontalLineTo(17.0f)
                curveTo(17.2651f, 0.5003f, 17.5193f, 0.6057f, 17.7068f, 0.7932f)
                curveTo(17.8943f, 0.9807f, 17.9997f, 1.2349f, 18.0f, 1.5f)
                verticalLineTo(2.9299f)
                lineTo(22.0f, 5.2095f)
                verticalLineTo(12.0f)
                close()
                // Both inner shapes wind against the outer one, so the non-zero rule hollows them
                // and leaves a one-unit wall. The tower hollow (x 11 to 17, y 1.5 to 11) holds all
                // six windows.
                moveTo(18.0f, 11.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(5.7905f)
                lineTo(18.0f, 4.0808f)
                verticalLineTo(11.0f)
                close()
                moveTo(11.0f, 11.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(1.5f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.0f)
                close()
            }
            // Device button
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // Circle of radius 1 centred at (8.25, 20), built from four cubic quarter arcs
                // whose handles sit 0.5523 units out, the usual factor for approximating a
                // circular arc with a cubic.
                moveTo(8.25f, 21.0f)
                curveTo(8.8023f, 21.0f, 9.25f, 20.5523f, 9.25f, 20.0f)
                curveTo(9.25f, 19.4477f, 8.8023f, 19.0f, 8.25f, 19.0f)
                curveTo(7.6977f, 19.0f, 7.25f, 19.4477f, 7.25f, 20.0f)
                curveTo(7.25f, 20.5523f, 7.6977f, 21.0f, 8.25f, 21.0f)
                close()
            }
            // Device frame
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // The device frame is one band one unit wide. Its outer edge runs from x 2 to 14.5
                // with radius 2.5 corners, and its inner edge from x 3 to 13.5 with radius 1.5
                // corners.
                moveTo(12.0f, 23.5f)
                horizontalLineTo(4.5f)
                curveTo(3.8372f, 23.4992f, 3.2018f, 23.2356f, 2.7331f, 22.7669f)
                curveTo(2.2644f, 22.2982f, 2.0008f, 21.6628f, 2.0f, 21.0f)
                verticalLineTo(5.0f)
                curveTo(2.0008f, 4.3372f, 2.2644f, 3.7018f, 2.7331f, 3.2331f)
                curveTo(3.2018f, 2.7644f, 3.8372f, 2.5008f, 4.5f, 2.5f)
                // The top edge stops at x 8.5, and the right edge resumes only at y 13.5. Against
                // the building's left side at x 10 and base at y 12, this keeps a 1.5-unit gap
                // between the two shapes.
                horizontalLineTo(8.5f)
                verticalLineTo(3.5f)
                horizontalLineTo(4.5f)
                curveTo(4.1023f, 3.5004f, 3.721f, 3.6586f, 3.4398f, 3.9398f)
                curveTo(3.1586f, 4.221f, 3.0004f, 4.6023f, 3.0f, 5.0f)
                verticalLineTo(21.0f)
                curveTo(3.0004f, 21.3977f, 3.1586f, 21.779f, 3.4398f, 22.0602f)
                curveTo(3.721f, 22.3414f, 4.1023f, 22.4996f, 4.5f, 22.5f)
                horizontalLineTo(12.0f)
                curveTo(12.3977f, 22.4996f, 12.779f, 22.3414f, 13.0602f, 22.0602f)
                curveTo(13.3414f, 21.779f, 13.4996f, 21.3977f, 13.5f, 21.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(14.5f)
                verticalLineTo(21.0f)
                curveTo(14.4992f, 21.6628f, 14.2356f, 22.2982f, 13.7669f, 22.7669f)
                curveTo(13.2982f, 23.2356f, 12.6628f, 23.4992f, 12.0f, 23.5f)
                close()
            }
        }.build()
        return _officeOnline!!
    }

@Preview
@Composable
private fun OfficeOnlinePreview() {
    Surface {
        // Icon's default tint replaces the vector's dark fill with the surrounding content color
        // in this preview.
        androidx.compose.material.Icon(
            imageVector = AppIcons.IllustrativeStyle.OfficeOnline,
            contentDescription = "OfficeOnline illustrative icon",
            modifier = Modifier
        )
    }
}

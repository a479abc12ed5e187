/*
 * Supplies a 24-by-24 dp icon, built from one filled path of four contours, as an extension
 * property on AppIcons.OutlinedStyle, with a preview that draws it inside a Surface. The first
 * read builds the ImageVector and stores it in the file-private cache, and every later read
 * returns that stored instance without rebuilding.
 */
package de.torvonia.common.ui.compose.icons.outlined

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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun renderPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Print, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.Print: ImageVector
    get() {
        val localIcon = cachedIcon
        if (localIcon != null) return localIcon
        return ImageVector.Builder(
            name = "Print",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The path uses the default non-zero fill, so the three inner contours, each traced
            // opposite to the outer one, come out as holes instead of filled areas.
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(19.0f, 2.0f)
                verticalLineTo(8.0f)
                // Control points at 20.6569 and 9.3432 approximate a quarter circle of radius 3
                // from 19,8 to 22,11, and the other rounded outer corners repeat this.
                curveTo(20.6569f, 8.0f, 22.0f, 9.3432f, 22.0f, 11.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 17.6569f, 20.6569f, 19.0f, 19.0f, 19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3431f, 19.0f, 2.0f, 17.6569f, 2.0f, 16.0f)
                verticalLineTo(11.0f)
                curveTo(2.0f, 9.3432f, 3.3431f, 8.0f, 5.0f, 8.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(19.0f)
                close()
                // This cuts an opening of 8 by 6 units inside the lower band, leaving a 2-unit
                // frame between x 6 and x 18.
                moveTo(8.0f, 20.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(20.0f)
                close()
                // This hollows the body to a 1-unit wall, but steps up to y 12 between x 6 and x
                // 18 so the lower band stays filled.
                moveTo(19.0f, 10.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4872f, 10.0f, 4.0645f, 10.386f, 4.0067f, 10.8834f)
                lineTo(4.0f, 11.0f)
                verticalLineTo(16.0f)
                curveTo(4.0f, 16.5128f, 4.386f, 16.9355f, 4.8834f, 16.9933f)
                lineTo(5.0f, 17.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5128f, 17.0f, 19.9355f, 16.614f, 19.9933f, 16.1166f)
                lineTo(20.0f, 16.0f)
                verticalLineTo(11.0f)
                curveTo(20.0f, 10.4872f, 19.614f, 10.0645f, 19.1166f, 10.0067f)
                lineTo(19.0f, 10.0f)
                close()
                moveTo(17.0f, 4.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(4.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

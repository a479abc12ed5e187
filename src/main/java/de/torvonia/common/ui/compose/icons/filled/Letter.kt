/*
 * Builds a sheet standing above an envelope-shaped body, with a slot cut into the sheet, as an
 * ImageVector extension on AppIcons.FilledStyle. The getter builds the vector on its first read,
 * caches it in the file-private _letter and returns the cached instance afterwards. Its three
 * subpaths share one fill, and their winding directions decide which areas stay empty.
 */
package de.torvonia.common.ui.compose.icons.filled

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

@Preview
@Composable
private fun LetterPreview() = Surface { Icon(AppIcons.FilledStyle.Letter, contentDescription = null) }

val AppIcons.FilledStyle.Letter: ImageVector
    get() {
        if (_letter != null) {
            return _letter!!
        }
        _letter = ImageVector.Builder(
            name = "Letter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF293033))) {
            // First outline: a sheet spanning x 5 to 19 with rounded top corners at y 2, whose
            // lower edge forms a V down to (12.02, 14.54).
            moveTo(16f, 2f)
            curveTo(17.654f, 2f, 19f, 3.346f, 19f, 5f)
            verticalLineTo(7f)
            verticalLineTo(8f)
            verticalLineTo(9.3543f)
            lineTo(12.0189f, 14.5402f)
            lineTo(5f, 8.992f)
            verticalLineTo(8f)
            verticalLineTo(7f)
            verticalLineTo(5f)
            curveTo(5f, 3.346f, 6.346f, 2f, 8f, 2f)
            horizontalLineTo(16f)
            close()
            // Second outline: the body spanning x 2 to 22 down to y 22, with rounded lower
            // corners. Its top edge dips to a V at (11.98, 17.06), about 2.5 units below the
            // sheet's point, so the two shapes never overlap.
            moveTo(3f, 10f)
            verticalLineTo(9.9604f)
            lineTo(2.4074f, 9.492f)
            curveTo(2.1485f, 9.9353f, 2f, 10.4507f, 2f, 11f)
            verticalLineTo(19f)
            curveTo(2f, 20.654f, 3.346f, 22f, 5f, 22f)
            horizontalLineTo(19f)
            curveTo(20.654f, 22f, 22f, 20.654f, 22f, 19f)
            verticalLineTo(11f)
            curveTo(22f, 10.5746f, 21.9109f, 10.1695f, 21.7505f, 9.8025f)
            lineTo(11.9811f, 17.0598f)
            lineTo(3.0501f, 10f)
            horizontalLineTo(3f)
            close()
            // The rectangle from x 9 to 15 and y 7 to 9 runs opposite to the sheet's direction, so
            // the default non-zero fill rule leaves it as a slot cut into the sheet.
            moveTo(14.999f, 9f)
            verticalLineTo(6.999f)
            horizontalLineTo(9f)
            verticalLineTo(9f)
            horizontalLineTo(14.999f)
            close()
            }
        }.build()

        return _letter!!
    }

@Suppress("ObjectPropertyName")
private var _letter: ImageVector? = null

/*
 * Builds a 16-by-16 outlined dropdown icon as an extension property on AppIcons.OutlinedStyle. The
 * first read draws one filled path and stores the result in a file-private variable, and later
 * reads return that stored ImageVector. The preview function renders DropdownComposables.content
 * inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@Preview
private fun DropdownPreview() = Surface(content = DropdownComposables.content)

val AppIcons.OutlinedStyle.Dropdown: ImageVector
    get() {
        if (_dropdown != null) {
            return _dropdown!!
        }
        _dropdown = ImageVector.Builder(
            name = "Dropdown",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // One filled contour traces a downward chevron with rounded arm ends: from the left
            // arm at (4.45, 6.19) down to the tip near (8, 10.8), up to the right arm, then back
            // along the inner edge through (8.0, 8.96).
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(4.4544f, 6.1911f)
                curveTo(4.0628f, 5.8849f, 3.4972f, 5.9541f, 3.1911f, 6.3457f)
                curveTo(2.8849f, 6.7372f, 2.9541f, 7.3029f, 3.3457f, 7.609f)
                lineTo(7.4423f, 10.8123f)
                curveTo(7.7679f, 11.0669f, 8.2251f, 11.067f, 8.5508f, 10.8125f)
                lineTo(12.6507f, 7.6093f)
                curveTo(13.0424f, 7.3032f, 13.1119f, 6.7376f, 12.8059f, 6.3459f)
                curveTo(12.4998f, 5.9543f, 11.9342f, 5.8848f, 11.5425f, 6.1908f)
                lineTo(7.9969f, 8.961f)
                lineTo(4.4544f, 6.1911f)
                close()
            }
        }.build()
        // When this line is reached, _dropdown was just assigned, so the non-null assertion cannot
        // fail here.
        return _dropdown!!
    }

/**
 * Null until the first read of Dropdown. Only the getter above assigns it.
 */
private var _dropdown: ImageVector? = null

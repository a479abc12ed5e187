package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.OutlinedStyle
import preview.DefaultPreview

/**
 * The property is named CalendarIcon, not Calendar as this file and preview are.
 */
@DefaultPreview
@Composable
private fun CalendarPreview() {
    Surface {
        Icon(
            imageVector = OutlinedStyle.Calendar,
            contentDescription = null
        )
    }
}

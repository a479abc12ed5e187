/*
 * Holds a reusable composable lambda that draws the outlined Dropdown icon as decorative, with no
 * content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DropdownComposables {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Dropdown,
            contentDescription = null
        )
    }
}

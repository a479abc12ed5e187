package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the Location icon without a content description.
object LocationIconHolder {
    /**
     * A null description keeps accessibility services from announcing this icon.
     */
    val content: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Location, contentDescription = null)
    }
}

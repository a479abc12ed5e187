package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

// Preview content showing the Location icon without a content description.
object LocationIconHolder {
    /**
     * A null description keeps accessibility services from announcing this icon.
     */
    val content: @Composable () -> Unit = {
        Icon(AokIcons.OutlinedStyle.Location, contentDescription = null)
    }
}

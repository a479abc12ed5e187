package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the Toggle icon without a content description.
object ToggleIconHolder {
    /**
     * With no description, accessibility services treat this icon as decorative.
     */
    val content: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Switch, contentDescription = null)
    }
}

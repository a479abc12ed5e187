package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

// Preview content showing the Toggle icon without a content description.
object ToggleIconHolder {
    /**
     * With no description, accessibility services treat this icon as decorative.
     */
    val content: @Composable () -> Unit = {
        Icon(AokIcons.OutlinedStyle.Toggle, contentDescription = null)
    }
}
